/*
 * Shows the text recognized from a scanned image in an editable field, next to the source image,
 * which can be shown or hidden. It offers copy, share, export, translate and confirm actions on
 * that text. In onCreate, ARouter fills rawResult and scanFile from the launch intent; Glide then
 * decodes scanFile into OcrImageTarget, and rawResult seeds the text field. The TextOcrViewModel's
 * state and ocrResult live data are observed through TextOcrCallback instances tagged 0 and 1. The
 * copy, share, translate and confirm actions read the current trimmed text from etTextOcrContent,
 * so they act on the user's edits rather than the original result.
 */
package com.obsavel.qrscanner.mvvm.ui.activity

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels

import app.analytics.AnalyticsLogger
import app.compat.EventPoster
import app.viewbinding.ActivityTextOcrBinding
import app.dialog.DialogHelper
import app.code.TextOcr
import app.scanner.tools.ScannerPrefs
import tools.ShareHelper
import app.ui.listener.BaseSheet
import ui.ExportClickListener
import app.ui.listener.OcrImageTarget
import app.ui.listener.OcrTextWatcher
import app.ui.listener.TextOcrCallback
import app.viewmodel.TextOcrViewModel

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obsavel.qrscanner.db.AppDatabase
import com.obsavel.qrscanner.mvvm.model.bean.ShowReward

import java.io.File

import org.greenrobot.eventbus.EventBus

import qr.bar.code.scanner.scan.reader.qrcodescanner.R

// 文字识别返回内容页
@Route(path = "/app/TextOcrActivity")
class TextOcrActivity : BaseSheet(), View.OnClickListener {
    /**
     * Lazily created and scoped to this activity by the viewModels delegate; exposed to other
     * classes through getTextOcrViewModel.
     */
    private val ocrViewModel by viewModels<TextOcrViewModel>()

    init {
        ShowReward()
    }

    /**
     * Recognized text passed by the caller, set by ARouter injection; when it stays null the text
     * field is not filled from it.
     */
    @Autowired
    @JvmField
    var rawResult: String? = null

    /**
     * Image file the text was read from, injected from the intent's serializable extra and loaded
     * by Glide for the preview.
     */
    @Autowired
    @JvmField
    var scanFile: File? = null

    @JvmField
    var loadingDialog: Dialog? = null
    @JvmField
    var bitmap: Bitmap? = null
    lateinit var binding: ActivityTextOcrBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTextOcrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection has to run before the Glide load and the rawResult check below, or both
        // scanFile and rawResult would still be null there.
        ARouter.getInstance().inject(this)
        binding.iBtnBack.setOnClickListener(this)
        binding.etTextOcrContent.addTextChangedListener(OcrTextWatcher(this))

        // Memory and disk caching are both turned off so the file is decoded afresh on each load,
        // and override asks for a 640 by 640 target size instead of the size of a view.
        Glide.with(this)
            .asBitmap()
            .load(scanFile)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .override(640, 640)
            .into(OcrImageTarget(this))

        binding.rLTextOcrShowPic.setOnClickListener(this)
        if (rawResult != null) {
            binding.etTextOcrContent.setText(rawResult)
        }

        binding.lLTextOcrBottomCopy.setOnClickListener(this)
        binding.lLTextOcrBottomExport.setOnClickListener(this)
        binding.lLTextOcrBottomShare.setOnClickListener(this)
        binding.lLTextOcrBottomTran.setOnClickListener(this)
        binding.iBtnComplete.setOnClickListener(this)
        getTextOcrViewModel().apply {
            // One callback class serves both live data streams; the second argument tells the
            // instance which stream it is observing.
            state.observe(this@TextOcrActivity, TextOcrCallback(this@TextOcrActivity, 0))
            ocrResult.observe(this@TextOcrActivity, TextOcrCallback(this@TextOcrActivity, 1))
        }
    }

    fun getTextOcrViewModel(): TextOcrViewModel {
        return ocrViewModel
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //返回
            R.id.iBtnBack -> finish()

            //显示隐藏原图
            R.id.rLTextOcrShowPic -> {
                // The selected flag of the label is the only record of whether the picture is
                // shown, so it is flipped in step with the visibility.
                if (binding.tvTextOcrShowPic.isSelected) {
                    // 隐藏原图
                    AnalyticsLogger.getInstance(this)
                    .logEvent("文字识别页隐藏原图","文字识别页隐藏原图")
                    binding.tvTextOcrShowPic.isSelected = false
                    binding.lLTextOcrPic.visibility = View.GONE
                } else {
                    // 显示原图

                    AnalyticsLogger.getInstance(this)
                        .logEvent("文字识别页显示原图","文字识别页显示原图");
                    binding.tvTextOcrShowPic.isSelected = true
                    binding.lLTextOcrPic.visibility = View.VISIBLE
                }
            }

            //复制
            R.id.lLTextOcrBottomCopy -> {
                AnalyticsLogger.getInstance(this)
                    .logEvent("文字识别页点击复制","文字识别页点击复制");
                var content = binding.etTextOcrContent.text.toString()
                content = content.trim()
                // Stays true unless getting the clipboard service or setting the clip throws, so
                // the toast appears only after a successful copy.
                var handle = true
                try {
                    // 获取剪贴板管理器
                    val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // 创建普通字符型ClipData
                    val mClipData = ClipData.newPlainText("label", content)
                    // 将ClipData内容放到系统剪贴板里。
                    cmb.setPrimaryClip(mClipData)
                } catch (e: Exception) {
                    handle = false
                }
                if (handle) {
                    Toast.makeText(this, R.string.str_set_copy_to_clipboard, Toast.LENGTH_SHORT)
                        .show()
                }
            }

            //分享
            R.id.lLTextOcrBottomShare -> {
                AnalyticsLogger.getInstance(this)
                .logEvent("文字识别页点击分享","文字识别页点击分享");
                var content = binding.etTextOcrContent.text.toString()
                content = content.trim()

                ShareHelper.share(this, content, resources.getString(R.string.str_result_operate_share))
            }

            //导出
            R.id.lLTextOcrBottomExport -> {
                AnalyticsLogger.getInstance(this)
                .logEvent("文字识别页点击导出","文字识别页点击导出");
                // The export dialog reports the chosen option to an ExportClickListener built
                // around this activity.
                DialogHelper.INSTANCE.showTextExportDialog(
                    this,ExportClickListener(this)
                )
            }

            //翻译
            R.id.lLTextOcrBottomTran -> {
                AnalyticsLogger.getInstance(this)
                    .logEvent("文字识别页点击翻译","文字识别页点击翻译");
                var content = binding.etTextOcrContent.text.toString()
                content = content.trim()
                // Hands the trimmed, possibly edited text to the translation screen under the
                // originStr key.
                ARouter.getInstance().build("/app/TextTranslateActivity")
                        .withString("originStr", content)
                        .navigation()
            }

            R.id.iBtnComplete -> {

                AnalyticsLogger.getInstance(this)
                    .logEvent("文字识别页点击确定","文字识别页点击确定");
                val content = binding.etTextOcrContent.text.toString().trim()
                // History saving counts as on when the preference has never been set.
                val isSaveHistory = ScannerPrefs.getBoolean2(this, "is_save_history", true)
                // Stamped with the current time in milliseconds at the moment of confirming.
                val textOcr = TextOcr(
                    content,
                    System.currentTimeMillis()
                )

                // When history saving is off, nothing is inserted and no event is posted, but the
                // result screen below still opens with the unsaved record.
                if (isSaveHistory) {
                    AppDatabase.getInstance(this).textOcrDao().insert(textOcr)
                    EventPoster.postEvent(10003, null, 2, EventBus.getDefault())
                }
                // withObject passes textOcr through ARouter's SerializationService, so the result
                // screen receives a serialized form of the record.
                ARouter.getInstance().build("/app/TextOcrResultActivity")
                        .withObject("textOcr", textOcr)
                        .navigation()
                return
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_CODE = 0
    }

}
