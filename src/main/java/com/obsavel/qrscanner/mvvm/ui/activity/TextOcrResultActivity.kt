/*
 * Shows one text-recognition result: ARouter injects a TextOcr object, and the screen displays its
 * time and content and sends taps on its action views through one onClick. In onCreate, the layout
 * is bound and set as content first, then textOcr is injected, then EventBus is registered, and
 * only then are the views filled. The copy, share, export and translate listeners are attached
 * only when textOcr is non-null, so those rows do nothing otherwise. An ad is tried in rlAd right
 * away, retried once after 8 seconds if that fails, and tried again on each HistoryChangedEvent of
 * type 10001. onDestroy unregisters from EventBus and cancels a pending retry.
 */
package com.obsavel.qrscanner.mvvm.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.viewbinding.DialogBinding
import app.code.TextOcr
import app.dialog.DialogHelper
import tools.ShareHelper
import app.ui.listener.BaseSheet
import app.ui.listener.DialogClickListener
import app.ui.listener.TextOcrTouchListener

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obsavel.qrscanner.mvvm.model.bean.ShowReward
import com.obsavel.qrscanner.widget.RobotoMediumTextView
import com.obsavel.qrscanner.widget.RobotoRegularTextView

import event.HistoryChangedEvent

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import qr.bar.code.scanner.scan.reader.qrcodescanner.R

import ads.AdCacheItem

/**
 * ARouter reaches this screen by this path; the ISyringe class in
 * TextOcrResultActivityAutowired.kt fills textOcr for it.
 */
@Route(path = "/app/TextOcrResultActivity")
class TextOcrResultActivity :
    BaseSheet(), View.OnClickListener {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Set by ARouter.inject in onCreate from the "textOcr" intent extra; it stays null when the
     * injector finds no SerializationService.
     */
    @Autowired
    @JvmField
    var textOcr: TextOcr? = null

    /**
     * Assigned in onCreate before EventBus registration and before any listener is attached, so
     * onClick and onEvent always see it initialized.
     */
    lateinit var binding: DialogBinding

    /**
     * Holds the delayed ad retry on the main thread so that onDestroy can cancel it with
     * removeCallbacksAndMessages.
     */
    private val adHandler = Handler(Looper.getMainLooper())

    init {
        ShowReward()
    }

    /**
     * A null view or an unknown id matches no branch and does nothing; branches that use textOcr
     * check it for null again.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iBtnBack -> finish()

            R.id.lLOcrResultCopy -> {
                textOcr?.let {
                    // Copies the recognized text to the clipboard; any failure just skips the toast
                    var clipped = false
                    try {
                        val clipboardManager = getSystemService("clipboard") as ClipboardManager
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("label", it.content))
                        clipped = true
                    } catch (e: Exception) {
                    }
                    if (clipped) {
                        Toast.makeText(
                            this,
                            R.string.str_set_copy_to_clipboard,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            R.id.lLOcrResultShare -> {
                textOcr?.let {
                    ShareHelper.share(
                        this, it.content,
                        resources.getString(R.string.str_result_operate_share)
                    )
                }
            }

            R.id.lLOcrResultExport -> {
                textOcr?.let {
                    // The export dialog's listener is built from this activity and the current
                    // TextOcr.
                    DialogHelper.INSTANCE.showTextExportDialog(this, DialogClickListener(this, it))
                }
            }

            R.id.lLOcrResultTran -> {
                textOcr?.let {
                    // Only the recognized text is passed on, under the "originStr" key.
                    ARouter.getInstance().build("/app/TextTranslateActivity")
                        .withString("originStr", it.content).navigation()
                }
            }

            R.id.iBtnVip -> ARouter.getInstance().build("/app/SubscribeActivity")
                .withInt("vipShowType", 0).navigation()

            // A tap anywhere on the bottom area opens MainActivity with enterType 20001.
            R.id.cLOcrResultBottom -> {
                ARouter.getInstance().build("/app/MainActivity").withInt(
                    "enterType",
                    20001
                ).navigation()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached; the cast at the DialogBinding call throws
        // ClassCastException if the layout's root is not a ConstraintLayout.
        val view = layoutInflater.inflate(R.layout.activity_text_ocr_result, null, false)

        // Looks up a required child view, failing with its resource name when the layout lacks it
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        val cLOcrResultBottom = requireChild<ConstraintLayout>(R.id.cLOcrResultBottom)
        val iBtnBack = requireChild<ImageButton>(R.id.iBtnBack)
        val iBtnVip = requireChild<ImageButton>(R.id.iBtnVip)
        val ivOcrContinue = requireChild<ImageView>(R.id.ivOcrContinue)
        val ivOcrResultType = requireChild<ImageView>(R.id.ivOcrResultType)
        val lLOcrResultCopy = requireChild<LinearLayout>(R.id.lLOcrResultCopy)
        val lLOcrResultExport = requireChild<LinearLayout>(R.id.lLOcrResultExport)
        val lLOcrResultShare = requireChild<LinearLayout>(R.id.lLOcrResultShare)
        val lLOcrResultTran = requireChild<LinearLayout>(R.id.lLOcrResultTran)
        val rlAd = requireChild<RelativeLayout>(R.id.rlAd)
        val rlMyBar = requireChild<RelativeLayout>(R.id.rlMyBar)
        val rlOcrResultType = requireChild<RelativeLayout>(R.id.rlOcrResultType)
        val tvMyBarTitle = requireChild<RobotoRegularTextView>(R.id.tvMyBarTitle)
        val tvOcrContinue = requireChild<RobotoMediumTextView>(R.id.tvOcrContinue)
        val tvOcrResultContent = requireChild<RobotoRegularTextView>(R.id.tvOcrResultContent)
        val tvOcrResultTime = requireChild<RobotoRegularTextView>(R.id.tvOcrResultTime)
        val tvOcrResultType = requireChild<RobotoMediumTextView>(R.id.tvOcrResultType)
        binding = DialogBinding(
            view as ConstraintLayout,
            cLOcrResultBottom, iBtnBack, iBtnVip, ivOcrContinue, ivOcrResultType,
            lLOcrResultCopy, lLOcrResultExport, lLOcrResultShare, lLOcrResultTran,
            rlAd, rlMyBar, rlOcrResultType, tvMyBarTitle, tvOcrContinue,
            tvOcrResultContent, tvOcrResultTime, tvOcrResultType
        )
        setContentView(binding.root)
        // This must come before the textOcr block below, or textOcr would still be null there and
        // no content or listeners would be set.
        ARouter.getInstance().inject(this)
        // Registered only after binding exists, because onEvent reads binding.rlAd.
        EventBus.getDefault().register(this)
        // When showAd returns false, a single retry is scheduled 8 * 1000 ms = 8 seconds later.
        if (!AdCacheItem.getInstance().showAd(this, binding.rlAd)) {
            val handler = adHandler
            handler.postDelayed({
                AdCacheItem.getInstance().showAd(this, binding.rlAd)
            }, 8 * 1000L)
        }
        // With this movement method the TextView scrolls its own text instead of relying on a
        // parent ScrollView.
        binding.tvOcrResultContent.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvOcrResultContent.setOnTouchListener(TextOcrTouchListener(this))
        textOcr?.let {
            // The pattern gives minute precision in the default locale and device time zone;
            // it.time is read as epoch milliseconds by Date(Long).
            val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
            binding.tvOcrResultTime.text = simpleDateFormat.format(Date(it.time))
            binding.tvOcrResultContent.text = it.content
            binding.lLOcrResultCopy.setOnClickListener(this)
            binding.lLOcrResultShare.setOnClickListener(this)
            binding.lLOcrResultExport.setOnClickListener(this)
            binding.lLOcrResultTran.setOnClickListener(this)
        }
        // Back, the bottom area and the VIP button work even when textOcr is null.
        binding.iBtnBack.setOnClickListener(this)
        binding.cLOcrResultBottom.setOnClickListener(this)
        binding.iBtnVip.setOnClickListener(this)
    }

    override fun onDestroy() {
        // Unregistering and clearing the handler before super stops any later event or the
        // 8-second retry from touching this destroyed activity's views.
        EventBus.getDefault().unregister(this)
        adHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * MAIN mode delivers events on the UI thread, so showAd may touch rlAd; types other than 10001
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HistoryChangedEvent) {
        when (event.type) {
            10001 -> {
                AdCacheItem.getInstance().showAd(this, binding.rlAd)
            }
        }
    }

}
