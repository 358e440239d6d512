/*
 * Screen for translating text that is typed in or passed in, between two chosen languages, opened
 * through an ARouter route. onCreate builds the view binding and injects the route extras. It then
 * sets the default languages, automatic detection to English, and wires the clicks; a passed-in
 * TextTranslate restores both languages and both texts. The language picker dialog edits
 * sourceLang and targetLang in place and rebuilds one shared list through fillLanguages on every
 * open, pick and search. The translate button calls translate() at once for VIP users; other users
 * first see a rewarded-ad guide, and onEvent calls translate() later when the matching AdEvents
 * arrive.
 */
package com.obsavel.qrscanner.mvvm.ui.activity

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.adapter.BeautifyOptionAdapter
import app.adapter.TranslateLangAdapter
import ads.config.AdLoadTask
import app.analytics.AnalyticsLogger
import app.dialog.CustomDialog
import app.dialog.DialogHelper
import app.code.SourceTranLang
import app.code.TargetTranLang
import app.code.TextTranslate
import events.AdEvent
import app.scanner.tools.ScannerPrefs
import tools.ShareHelper
import app.scanner.tools.TranslateLanguages
import app.ui.listener.BaseSheet
import ui.DialogClickListener
import app.ui.listener.TextTranslateDismissListener
import app.ui.listener.TranslateExportObserver
import app.ui.listener.TranslateLangClickListener
import app.ui.listener.TranslateResultObserver
import app.ui.listener.TranslateTextWatcher
import app.viewbinding.ResultBinding
import app.viewbinding.ScrollFormBinding
import viewmodel.LanguageViewModel
import app.viewmodel.tran
import app.viewmodel.TransViewModel
import app.viewmodel.launch

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obsavel.qrscanner.db.AppDatabase
import com.obsavel.qrscanner.mvvm.model.bean.ShowReward
import com.obsavel.qrscanner.mvvm.model.bean.TranslateLangData
import com.obsavel.qrscanner.widget.RobotoRegularTextView

import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import qr.bar.code.scanner.scan.reader.qrcodescanner.R
import java.util.Locale

@Route(path = "/app/TextTranslateActivity")
class TextTranslateActivity : BaseSheet(), View.OnClickListener {

    /**
     * Text from the originStr extra; when it is not blank it goes into the input box on create and
     * on every new intent.
     */
    @JvmField
    @Autowired
    var originStr: String? = null

    /**
     * A saved translation to restore; when present, its content replaces the originStr text, and
     * each language is replaced only if its tag is found.
     */
    @JvmField
    @Autowired
    var textTranslate: TextTranslate? = null

    /**
     * Assigned first thing in onCreate; reading it before that throws, because it is lateinit.
     */
    lateinit var binding: ResultBinding

    /**
     * Passed to the rewarded-ad guide dialog; onEvent acts on ad events only while its
     * isShowReward flag is set.
     */
    private var rewardState = ShowReward()
    /**
     * Set by AdEvent 1003 and consumed by 1004, so translate() runs once, and only if 1003 arrived
     * before 1004.
     */
    private var translateOnReward = false

    /**
     * Current source language; onCreate gives it type 0 with the automatic-detection label, and
     * the picker overwrites its fields in place.
     */
    @JvmField
    var sourceLang = TranslateLangData()
    /**
     * Current target language, type 2, starting as English; the picker also overwrites its fields
     * in place.
     */
    @JvmField
    var targetLang = TranslateLangData()

    /** A copy of a language list entry: the picker writes into this screen's languages, not the list. */
    private fun copyOf(language: TranslateLangData) = TranslateLangData().also {
        it.type = language.type
        it.langStr = language.langStr
        it.langEnglishStr = language.langEnglishStr
        it.translateLanguageTag = language.translateLanguageTag
    }
    /**
     * Markers passed to showLangDialog; only equality with source is checked, so any other value
     * opens the target side.
     */
    private val source = "source"
    private val target = "target"

    @JvmField
    var loadingDialog: Dialog? = null

    @JvmField
    var pendingText: String? = null
    /**
     * Activity-scoped view models, which outlive configuration changes; the observers added in
     * onCreate follow this activity's lifecycle.
     */
    val transViewModel: TransViewModel by viewModels()
    val languageViewModel: LanguageViewModel by viewModels()
    // Polls of the current translate request; translate() starts it again at 0 for each request.
    val countdown = kotlin.jvm.internal.Ref.IntRef()

    companion object {
        @JvmField
        val REQUEST_CODE = 0
    }

    /**
     * Shared handler for the click listeners set in onCreate; any id not listed here does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iBtnBack -> {
                finish()
            }

            R.id.cLMyBarSourceLang -> {
                showLangDialog(source)
            }

            R.id.cLMyBarTargetLang -> {
                showLangDialog(target)
            }

            R.id.ivTextTranTakePic -> {
                AnalyticsLogger.getInstance(this).logEvent("翻译页点击相机", "翻译页点击相机")
                // Opens the camera screen through its route, passing no extras.
                ARouter.getInstance().build("/app/CameraActivity").navigation()
                
            }

            R.id.cLTextTran -> {
                AnalyticsLogger.getInstance(this).logEvent("翻译页点击翻译", "翻译页点击翻译")
                
                // VIP users translate right away; for others the translation happens only later,
                // in onEvent, after the reward events.
                var isVip = ScannerPrefs.getBooleanOrDefault(this, "is_vip")
                if (isVip) {
                    translate()
                } else {
                    DialogHelper.INSTANCE.showGuideRewardedAd(this, rewardState, 2)
                }
            }

            // 复制
            R.id.lLTextTranCopy -> {
                AnalyticsLogger.getInstance(this).logEvent("翻译页翻译结果点击复制", "翻译页翻译结果点击复制")
                // Copies the trimmed result; an empty result still puts an empty clip on the
                // clipboard.
                val text = binding.tvTextTranTarget.text.toString().trim()
                var copy = false
                // Any exception from the clipboard service is swallowed, so the toast shows only
                // when setPrimaryClip returned normally.
                try {
                    val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("label", text)
                    manager.setPrimaryClip(clipData)
                    copy = true
                } catch (ignored: Exception) {
                }
                if (copy) {
                    Toast.makeText(this, R.string.str_set_copy_to_clipboard, Toast.LENGTH_SHORT).show()
                }
            }
            // 分享
            R.id.lLTextTranShare -> {
                AnalyticsLogger.getInstance(this).logEvent("翻译页翻译结果点击分享", "翻译页翻译结果点击分享")
                
                // Shares the trimmed result text through ShareHelper, with the share string from
                // resources as the chooser title.
                val content = binding.tvTextTranTarget.text.toString().trim()
                ShareHelper.share(this, content, resources.getString(R.string.str_result_operate_share));
                
            }

            // 导出
            R.id.lLTextTranExport -> {
                AnalyticsLogger.getInstance(this).logEvent("翻译页翻译结果点击导出", "翻译页翻译结果点击导出")
                
                DialogHelper.INSTANCE.showTextExportDialog(this, DialogClickListener(this))
                
            }
        }
    }

    

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_text_translate, null, false)
        // 查找布局中必需的子视图，缺失时抛出异常
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Each listed child must exist in the layout, or requireChild throws and names the missing
        // resource; the argument order must match the ResultBinding constructor.
        binding = ResultBinding(
            view as ConstraintLayout,
            requireChild(R.id.cLMyBarSourceLang),
            requireChild(R.id.cLMyBarTargetLang),
            requireChild(R.id.cLTextTran),
            requireChild(R.id.cLTextTranTarget),
            requireChild(R.id.etTextTranOrigin),
            requireChild(R.id.iBtnBack),
            requireChild(R.id.ivMiddle),
            requireChild(R.id.ivMyBarSourceLang),
            requireChild(R.id.ivMyBarTargetLang),
            requireChild(R.id.ivTextTran),
            requireChild(R.id.ivTextTranTakePic),
            requireChild(R.id.lLTextTranCopy),
            requireChild(R.id.lLTextTranExport),
            requireChild(R.id.lLTextTranOrigin),
            requireChild(R.id.lLTextTranShare),
            requireChild(R.id.rlMyBar),
            requireChild(R.id.tvMyBarSourceLang),
            requireChild(R.id.tvMyBarTargetLang),
            requireChild(R.id.tvTextTran),
            requireChild(R.id.tvTextTranNum),
            requireChild(R.id.tvTextTranTarget),
            requireChild(R.id.viewBar),
            requireChild(R.id.viewTextTranTarget)
        )
        setContentView(binding.root)
        // Must run before originStr and textTranslate are read below; until it runs, both are
        // still null.
        ARouter.getInstance().inject(this)
        // Paired with the unregister in onDestroy; onEvent receives AdEvent on the main thread.
        EventBus.getDefault().register(this)

        // Automatic detection is type 0, the same type as the row the picker adds for the source
        // side.
        sourceLang.type = 0
        sourceLang.langStr = resources.getString(R.string.str_automatic_detection)

        targetLang.type = 2
        // Uses the English entry from the loaded language list; if the list has not loaded yet, it
        // falls back to fixed values with the tag en.
        val targetLanguageEntity = TranslateLanguages.instance.findByTag("en")
        if (targetLanguageEntity != null) {
            targetLang.langStr = targetLanguageEntity.langStr
            targetLang.langEnglishStr = targetLanguageEntity.langEnglishStr
            targetLang.translateLanguageTag = targetLanguageEntity.translateLanguageTag
        } else {
            targetLang.langStr = resources.getString(R.string.str_lang_english)
            targetLang.langEnglishStr = "English"
            targetLang.translateLanguageTag = "en"
        }

        // 源文本字数统计
        binding.cLTextTran.setOnClickListener(this)
        // Counter before any text is set; the watcher is attached before setText below, so it also
        // sees the injected originStr.
        binding.tvTextTranNum.text = "0/5000"
        binding.etTextTranOrigin.addTextChangedListener(TranslateTextWatcher(this))
        if (!originStr.isNullOrBlank()) {
            binding.etTextTranOrigin.setText(originStr)
        }

        // The restored translation overrides originStr: sourceContent replaces the input, and an
        // unknown tag leaves that side on its default.
        if (textTranslate != null) {
            // 源语言
            val sourceLanguageEntity = TranslateLanguages.instance.findByTag(textTranslate!!.sourceTag)
            if (sourceLanguageEntity != null) {
                sourceLang = copyOf(sourceLanguageEntity)
            }
            // 目标语言
            val targetLanguageEntity = TranslateLanguages.instance.findByTag(textTranslate!!.targetTag)
            if (targetLanguageEntity != null) {
                targetLang = copyOf(targetLanguageEntity)
            }
            // 源内容
            binding.etTextTranOrigin.setText(textTranslate!!.sourceContent)

            // 目标内容
            binding.tvTextTranTarget.text = textTranslate!!.targetContent
        }
        // Lets the result text scroll when it is longer than the view.
        binding.tvTextTranTarget.movementMethod = ScrollingMovementMethod.getInstance();
        // Set after any restore, so the bar labels show the final languages.
        binding.tvMyBarSourceLang.text = sourceLang.langStr
        binding.tvMyBarTargetLang.text = targetLang.langStr

        binding.iBtnBack.setOnClickListener(this)
        binding.cLMyBarSourceLang.setOnClickListener(this)
        binding.cLMyBarTargetLang.setOnClickListener(this)
        binding.ivTextTranTakePic.setOnClickListener(this)
        binding.lLTextTranCopy.setOnClickListener(this)
        binding.lLTextTranShare.setOnClickListener(this)
        binding.lLTextTranExport.setOnClickListener(this)

        transViewModel.state.observe(this, TranslateExportObserver(this, 0))

        // 创建事件主线程Handler对象
        val mainHandler = Handler(Looper.getMainLooper())
        
        

        // AdLoadTask holds the same countdown object, so the reset in translate() is visible to it
        // without any re-wiring.
        val loadTask = AdLoadTask(countdown, this)
        // Both result observers get the same handler and load task, and so share one countdown.
        transViewModel.message.observe(this, TranslateResultObserver(this, mainHandler, loadTask))
        transViewModel.transResult.observe(this, TranslateResultObserver(mainHandler, loadTask, this))

        

        // Requests the language list only when the cache is empty; the region comes from the
        // default locale, for example "en-US".
        if (TranslateLanguages.languages.isNullOrEmpty()) {
            val region = Locale.getDefault().language + "-" + Locale.getDefault().country
            languageViewModel.loadLanguages(region, "qr.bar.code.scanner.scan.reader.qrcodescanner")
        }

    }

    /**
     * Unregistering here matches the register in onCreate, so EventBus keeps no reference to this
     * activity after it is destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AdEvent) {
        // Both codes are ignored while isShowReward is false; a translation needs 1003 first and
        // 1004 afterwards.
        when (event.code) {
            1003 -> {
                if (rewardState.isShowReward) {
                    translateOnReward = true
                }
            }
            1004 -> {
                if (rewardState.isShowReward) {
                    if (translateOnReward) {
                        translate()
                        translateOnReward = false
                    }
                    // Cleared on 1004 even if no translation ran, so later events do nothing until
                    // isShowReward is set again.
                    rewardState.isShowReward = false
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent);
        // setIntent must come before inject; otherwise inject would read the old intent's extras.
        setIntent(intent);
        ARouter.getInstance().inject(this)
        // Only originStr is applied here; a newly injected textTranslate is not shown again.
        if (!originStr.isNullOrBlank()) {
            binding.etTextTranOrigin.setText(originStr)
        }
    }

    

    /**
     * Rebuilds translateLanguages in place, so an adapter that holds the same list sees the change
     * after notifyDataSetChanged. With a blank search, it adds a type 1 "recently used" header and
     * the recent languages when any are stored. Next come a type 1 "choose a language" header, a
     * type 0 automatic-detection row on the source side only, and then every loaded language. A
     * non-blank search gives only the matching languages, with no headers.
     */
    fun fillLanguages(isSource: Boolean, translateLanguages: MutableList<TranslateLangData>, searchStr: String?) {

        translateLanguages.clear()
        if (searchStr.isNullOrBlank()) {
            if (isSource) {
                val sourceTranLangDao = AppDatabase.getInstance(this).sourceTranLangDao()
                val translateResults: List<SourceTranLang> = sourceTranLangDao.getAll()
                // The header is added whenever the table has rows, even if no stored tag resolves;
                // tags missing from the loaded list are skipped.
                if (translateResults.size > 0) {
                    val recently = resources.getString(R.string.str_recently_used)
                    TranslateLanguages
                            .addLanguage(recently, "", "", translateLanguages, 1)
                    for (translateTag in translateResults) {
                        val translateLanguageEntity =
                            TranslateLanguages.instance.findByTag(translateTag.langTag)
                        if (translateLanguageEntity != null) {
                            
                            translateLanguages.add(translateLanguageEntity)
                        }
                    }
                }
                val chooseALanguage = resources.getString(R.string.str_choose_a_language)

                TranslateLanguages
                        .addLanguage(chooseALanguage, "", "", translateLanguages, 1)

                val automaticDetection = resources.getString(R.string.str_automatic_detection)
                TranslateLanguages
                        .addLanguage(automaticDetection, "Automatic Detection", "", translateLanguages, 0)

                
                // A recent language therefore appears twice, once under each header.
                translateLanguages.addAll(TranslateLanguages.languages)
            } else {
                val targetTranLangDao = AppDatabase.getInstance(this).targetTranLangDao()
                val translateResults: List<TargetTranLang> = targetTranLangDao.getAll()
                if (translateResults.size > 0) {
                    val recently = resources.getString(R.string.str_recently_used)
                    TranslateLanguages
                            .addLanguage(recently, "", "", translateLanguages, 1)
                    for (translateTag in translateResults) {
                        val translateLanguageEntity =
                            TranslateLanguages.instance.findByTag(translateTag.langTag)
                        if (translateLanguageEntity != null) {
                            
                            translateLanguages.add(translateLanguageEntity)
                        }
                    }
                }
                val chooseALanguage = resources.getString(R.string.str_choose_a_language)
                TranslateLanguages
                        .addLanguage(chooseALanguage, "", "", translateLanguages, 1)
                translateLanguages.addAll(TranslateLanguages.languages)
            }
        } else {
            // Case-insensitive substring match on either name under the default locale; for
            // example, "ger" matches an entry whose English name is German.
            val searchResults = ArrayList<TranslateLangData>()
            for (translateLanguage in TranslateLanguages.languages) {
                if (translateLanguage.langStr.lowercase(Locale.getDefault()).contains(searchStr.lowercase(Locale.getDefault())) || translateLanguage.langEnglishStr.lowercase(Locale.getDefault()).contains(searchStr.lowercase(Locale.getDefault()))) {
                    searchResults.add(translateLanguage)
                }
            }
            // Search results never include automatic detection, so it cannot be picked while
            // search text is present.
            translateLanguages.addAll(searchResults)
        }

    }

    /**
     * Opens the picker for one side. langSelectState is a mutable holder shared with the tab
     * listeners, so after they switch sides the item click and search handlers act on the new
     * side.
     */
    private fun showLangDialog(languageSelected: String) {
        val langSelectState = Ref.BooleanRef()
        langSelectState.element = languageSelected == source

        // 语言条目
        val langList = ArrayList<TranslateLangData>()

        // 加载弹窗视图
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_text_translate, null, false)
        val dialogRoot = dialogView as ConstraintLayout
        // 查找弹窗布局中必需的子视图，缺失时抛出异常
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(dialogView, id)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))
        val searchEdit: EditText = requireChild(R.id.etDialogTextTranslateSearch)
        val searchIcon: ImageView = requireChild(R.id.ivDialogTextTranslateSearch)
        val middleIcon: ImageView = requireChild(R.id.ivMiddle)
        val langRecycler: RecyclerView = requireChild(R.id.rvDialogTextTranslate)
        val sourceText: RobotoRegularTextView = requireChild(R.id.tvDialogTextTranslateSource)
        val targetText: RobotoRegularTextView = requireChild(R.id.tvDialogTextTranslateTarget)
        val scrollFormBinding =
            ScrollFormBinding(dialogRoot, dialogRoot, searchEdit, searchIcon, middleIcon, langRecycler, sourceText, targetText)
        val dialog = CustomDialog(this, scrollFormBinding.root)

        // Starting list for the chosen side, with no search applied.
        fillLanguages(langSelectState.element, langList, null)

        // RecyclerView的适配器
        val translateLangAdapter = TranslateLangAdapter(langList)
        // selectedLang holds a display name, so it is taken from langStr of the active side.
        translateLangAdapter.selectedLang = if (langSelectState.element) sourceLang.langStr else targetLang.langStr

        langRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        langRecycler.adapter = translateLangAdapter

        translateLangAdapter.itemClickListener =
            object : BeautifyOptionAdapter.ItemClickListener {
                override fun onItemClick(position: Int, view: View) {
                    // position indexes the shared list, so each rebuild of langList is followed by
                    // notifyDataSetChanged to keep the adapter in step.
                    val langElement = langList[position]
                    if (langSelectState.element) {
                        AnalyticsLogger.getInstance(this@TextTranslateActivity).logEvent("翻译页修改源语言","翻译页修改源语言")

                        // Copies the fields rather than the reference, so later edits to
                        // sourceLang leave the list entry unchanged.
                        sourceLang.type = langElement.type
                        sourceLang.langStr = langElement.langStr
                        sourceLang.langEnglishStr = langElement.langEnglishStr
                        sourceLang.translateLanguageTag = langElement.translateLanguageTag

                        (scrollFormBinding.seventhField as RobotoRegularTextView).text = sourceLang.langStr
                        binding.tvMyBarSourceLang.text = sourceLang.langStr

                        // Only real languages (type 2) are stored as recent; an id of 0 means no
                        // row exists yet and a row is inserted, otherwise only the timestamp is
                        // updated.
                        if (sourceLang.type == 2) {
                            val sourceTranLangDao = AppDatabase.getInstance(this@TextTranslateActivity).sourceTranLangDao()
                            val id = sourceTranLangDao.findIdByLangTag(sourceLang.translateLanguageTag)
                            if (id == 0L) {
                                sourceTranLangDao.insert(
                                    SourceTranLang(
                                        sourceLang.translateLanguageTag,
                                        System.currentTimeMillis()
                                    )
                                )
                            } else {
                                sourceTranLangDao.updateTime(id, System.currentTimeMillis())
                            }
                        }
                    } else {
                        
                        AnalyticsLogger.getInstance(this@TextTranslateActivity).logEvent("翻译页修改目标语言","翻译页修改目标语言")

                        targetLang.type = langElement.type
                        targetLang.langStr = langElement.langStr
                        targetLang.langEnglishStr = langElement.langEnglishStr
                        targetLang.translateLanguageTag = langElement.translateLanguageTag

                        (scrollFormBinding.sixthField as RobotoRegularTextView).text = targetLang.langStr
                        binding.tvMyBarTargetLang.text = targetLang.langStr

                        // Same recent-use bookkeeping as on the source side, kept in the target
                        // table.
                        if (targetLang.type == 2) {
                            val targetTranLangDao = AppDatabase.getInstance(this@TextTranslateActivity).targetTranLangDao()
                            val id = targetTranLangDao.findIdByLangTag(targetLang.translateLanguageTag)
                            if (id == 0L) {
                                targetTranLangDao.insert(
                                    TargetTranLang(
                                        targetLang.translateLanguageTag,
                                        System.currentTimeMillis()
                                    )
                                )
                            } else {
                                targetTranLangDao.updateTime(id, System.currentTimeMillis())
                            }
                        }
                    }
                    
                    // Rebuilding with the current search text keeps the filter and also brings in
                    // the recent entry saved just above.
                    fillLanguages(langSelectState.element, langList, (scrollFormBinding.secondField as EditText).text.toString())
                    translateLangAdapter.selectedLang = langElement.langStr
                    translateLangAdapter.notifyDataSetChanged()

                }
            }

        // Stretches the dialog to the full window height; nothing happens if the dialog has no
        // window.
        dialog.window.run {
            this?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        }

        scrollFormBinding.root.setOnClickListener(DialogClickListener(dialog))

        sourceText.text = sourceLang.langStr
        targetText.text = targetLang.langStr

        // Only the active side's tab is marked as selected.
        sourceText.isSelected = langSelectState.element
        targetText.isSelected = !langSelectState.element
        // Both tabs share the same state, list and adapter; only the last argument differs, 0 here
        // and 1 for the target tab.
        sourceText.setOnClickListener(
            TranslateLangClickListener(langSelectState, scrollFormBinding, this, langList, translateLangAdapter, 0))
        targetText.setOnClickListener(
            TranslateLangClickListener(langSelectState, scrollFormBinding, this, langList, translateLangAdapter, 1))

        // 搜索框文字变化，更新条目
        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {


            }

            // Each edit rebuilds the list for the current side, so clearing the box brings back
            // the headers and recent rows.
            override fun afterTextChanged(source: Editable?) {
                val searchStr = source.toString()

                fillLanguages(langSelectState.element, langList, searchStr)
                translateLangAdapter.notifyDataSetChanged()

            }

        })
        
        dialog.setOnDismissListener(TextTranslateDismissListener.INSTANCE)
        dialog.show()
    }


    /**
     * Reads the input when called, so a translation delayed by the ad flow uses whatever text is
     * there when the events arrive.
     */
    private fun translate() {
        val textToTranslate = binding.etTextTranOrigin.text.toString()
        // 输入空白，清除译文
        if (textToTranslate.isBlank()) {
            binding.tvTextTranTarget.text = ""
            return
        }

        // The tags are read now, so a language picked later does not change this request.
        var tempSourceLangTag = sourceLang.translateLanguageTag
        var tempTargetLangTag = targetLang.translateLanguageTag

        countdown.element = 0
        // Runs in the view model scope; failures are printed by its ExceptionHandler.
        // TextTranslateCoroutine takes the target tag before the source tag.
        transViewModel.launch({ tran(transViewModel, tempTargetLangTag, tempSourceLangTag, textToTranslate) })
    }
}
