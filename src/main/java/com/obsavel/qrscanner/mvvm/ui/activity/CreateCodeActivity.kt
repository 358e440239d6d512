package com.obsavel.qrscanner.mvvm.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager

import app.viewbinding.PagerBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.obsavel.qrscanner.widget.RobotoRegularTextView

import event.HistoryChangedEvent
import app.ui.listener.BaseSheet
import app.ui.listener.CreateCodeClickListener
import app.ui.listener.CreateCodeImageTarget
import app.ui.listener.CreateCodePermissionObserver
import app.adapter.ViewListPagerAdapter
import com.permissionx.guolindev.PermissionMediator
import me.relex.circleindicator.CircleIndicator
import app.createcode.BaseCreateCodeFragment
import app.createcode.ContactCodeFragment
import app.createcode.CreateCalendarCodeFragment
import app.createcode.CreateCodeFragment
import app.createcode.EmailCodeFragment
import app.createcode.PhoneCodeFragment
import app.createcode.SmsCodeFragment
import app.createcode.TextCodeFragment
import app.createcode.WifiCodeCreateFragment
import app.viewmodel.MainViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.scanner.tools.PermissionUtils
import qr.bar.code.scanner.scan.reader.qrcodescanner.R
import wb.AdCacheItem
import app.analytics.AnalyticsLogger

@Route(path = "/app/CreateCodeActivity")
class CreateCodeActivity : BaseSheet(), View.OnClickListener {
    private lateinit var binding: PagerBinding
    val viewModel: MainViewModel by viewModels()
    private var selectedView: View? = null
    /**
     * iconResIds, labelResIds and fragmentNames are parallel lists indexed by the same type
     * position (0 text, 1 URL, 2 Wi-Fi, 3 contact, 4 email, 5 SMS, 6 phone, 7 event). Reordering
     * or adding to one without the others mismatches icon, label and form.
     */
    private val iconResIds = listOf(
        R.drawable.ic_history_test, R.drawable.ic_history_url, R.drawable.ic_history_wifi,
        R.drawable.ic_history_contact, R.drawable.ic_history_mail, R.drawable.ic_history_message,
        R.drawable.ic_history_phone, R.drawable.ic_history_date
    )
    private val labelResIds = listOf(
        R.string.str_type_text, R.string.str_type_website, R.string.str_type_wifi,
        R.string.str_contact, R.string.str_email, R.string.str_sms,
        R.string.str_type_phone, R.string.str_type_event
    )
    private val fragmentNames = arrayOf(
        "CreateTextCodeFragment", "CreateUrlCodeFragment", "CreateWifiCodeFragment", "CreateContactCodeFragment",
        "CreateEmailCodeFragment", "CreateSMSCodeFragment", "CreatePhoneCodeFragment", "CreateCalendarCodeFragment"
    )
    /**
     * Absolute index of the shown type in the parallel lists, not a slot within a page.
     */
    private var selectedIndex = ZERO
    private var currentFragment: BaseCreateCodeFragment? = null

    /**
     * Filled by ARouter.inject from the "isBeautify" extra. It stays false until inject runs in
     * onCreate, so nothing may read it before that.
     */
    @JvmField
    @Autowired
    var isBeautify: Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code is ignored. Only the result code decides what happens.
        when (requestCode) {
            else -> {
                when (resultCode) {
                    // an image was chosen; load it as the code source
                    10001 -> {
                        val picPath = data?.getStringExtra("imgUri")
                        // The 640x640 override caps the decoded size of the picked image before it
                        // reaches the target.
                        Glide.with(this).asBitmap().load(picPath).override(640, 640)
                            .into(
                                CreateCodeImageTarget(
                                    this@CreateCodeActivity
                                )
                            )
                    }
                    else -> {}
                }
            }
        }
        // The superclass runs after local handling, so fragments and base classes still see every
        // result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iBtnBack -> {
                finish()
            }
            R.id.iBtnCreateCodeChooseImage -> {
                val permissions = PermissionUtils.getStoragePermissions()
                PermissionMediator(this).permissions(*permissions)
                    .request(CreateCodePermissionObserver(this, 0))
            }
            R.id.iBtnComplete -> {
                // Selected state acts as the enabled flag here. An unselected button returns
                // without building, logging or closing.
                if (v?.isSelected != true) {
                    return
                }
                var text = currentFragment?.buildCodeText()
                // Beautify mode hands the text to the beautify screen. Otherwise a QR result is
                // built directly for display.
                if (isBeautify) {
                    if (selectedIndex < fragmentNames.size) {
                        when (fragmentNames[selectedIndex]) {
                            "CreateTextCodeFragment" -> {
                                AnalyticsLogger.getInstance(this@CreateCodeActivity)
                                    .logEvent("文本_美化", "文本__美化")
                            }
                            "CreateContactCodeFragment" -> {
                                AnalyticsLogger.getInstance(this@CreateCodeActivity)
                                    .logEvent("联系人_美化", "联系人_美化")
                            }
                            "CreateUrlCodeFragment" -> {
                                AnalyticsLogger.getInstance(this@CreateCodeActivity)
                                    .logEvent("URL_美化", "URL_美化")
                            }
                            "CreatePhoneCodeFragment" -> {
                                AnalyticsLogger.getInstance(this@CreateCodeActivity)
                                    .logEvent("电话_美化", "电话_美化")
                            }
                            "CreateEmailCodeFragment" -> {
                                AnalyticsLogger.getInstance(this@CreateCodeActivity)
                                    .logEvent("邮件_美化", "邮件_美化")
                            }
                            "CreateCalendarCodeFragment" -> {
                                AnalyticsLogger.getInstance(this@CreateCodeActivity)
                                    .logEvent("日程_美化", "日程_美化")
                            }
                            "CreateSMSCodeFragment" -> {
                                AnalyticsLogger.getInstance(this@CreateCodeActivity)
                                    .logEvent("SMS_美化", "SMS_美化")
                            }
                            "CreateWifiCodeFragment" -> {
                                AnalyticsLogger.getInstance(this@CreateCodeActivity)
                                    .logEvent("WIFI_美化", "WIFI_美化")
                            }
                        }
                    }

                    ARouter.getInstance().build("/app/BeautifyCodeActivity")
                        .withString("contentStr", text.toString()).navigation()
                } else {
                    AnalyticsLogger.getInstance(this@CreateCodeActivity).logEvent("总开始创建", "总开始创建")
                    // Only the text and format are set. Raw bytes and result points are null,
                    // since nothing was scanned.
                    var rawResult = Result(
                        text.toString(),
                        null,
                        null,
                        BarcodeFormat.QR_CODE
                    )
                    // showCodeType 1 tells the display screen that this result was created rather
                    // than scanned.
                    ARouter.getInstance().build("/app/ShowCodeActivity")
                        .withObject(
                            "rawResult",
                            rawResult
                        ).withInt("showCodeType", 1).navigation()
                }
                // Both branches close this screen after navigating, so back returns past it.
                finish()
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Children are looked up by hand. A missing one throws with its resource name, the same as
        // a generated binding would.
        val rootView = layoutInflater.inflate(R.layout.activity_create_code, null, false)
        val indicator = ViewBindings.findChildViewById<CircleIndicator>(rootView, R.id.cIndicator)
            ?: throw missingViewException(rootView, R.id.cIndicator)
        val bottomLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.cLCreateCodeBottom)
            ?: throw missingViewException(rootView, R.id.cLCreateCodeBottom)
        val backButton = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.iBtnBack)
            ?: throw missingViewException(rootView, R.id.iBtnBack)
        val completeButton = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.iBtnComplete)
            ?: throw missingViewException(rootView, R.id.iBtnComplete)
        val chooseImageButton =
            ViewBindings.findChildViewById<ImageButton>(rootView, R.id.iBtnCreateCodeChooseImage)
                ?: throw missingViewException(rootView, R.id.iBtnCreateCodeChooseImage)
        val contentLayout = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.rLCreateCodeContent)
            ?: throw missingViewException(rootView, R.id.rLCreateCodeContent)
        val adLayout = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.rlAd)
            ?: throw missingViewException(rootView, R.id.rlAd)
        val barLayout = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.rlMyBar)
            ?: throw missingViewException(rootView, R.id.rlMyBar)
        val titleView = ViewBindings.findChildViewById<RobotoRegularTextView>(rootView, R.id.tvMyBarTitle)
            ?: throw missingViewException(rootView, R.id.tvMyBarTitle)
        val barView = ViewBindings.findChildViewById<View>(rootView, R.id.viewBar)
            ?: throw missingViewException(rootView, R.id.viewBar)
        val pager = ViewBindings.findChildViewById<ViewPager>(rootView, R.id.vpCreateCodeType)
            ?: throw missingViewException(rootView, R.id.vpCreateCodeType)
        val root = rootView as ConstraintLayout
        binding = PagerBinding(
            root, indicator, bottomLayout, backButton, completeButton, chooseImageButton,
            contentLayout, adLayout, barLayout, titleView, barView, pager
        )
        setContentView(root)
        // Injection must precede the isBeautify checks below and the switchType(0) call, whose
        // analytics event depends on that flag.
        ARouter.getInstance().inject(this)
        // Registration is paired with the unregister in onDestroy. Without it the bus would keep a
        // reference to a destroyed activity.
        EventBus.getDefault().register(this)
        viewModel.analyzeResult.observe(this, CreateCodePermissionObserver(this, 1))
        AdCacheItem.getInstance().loadBanner(this@CreateCodeActivity, binding.bottomBar)
        binding.prevButton.setOnClickListener(this)
        binding.nextButton.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
        // The close button keeps its layout visibility unless beautify mode is on.
        if (isBeautify) {
            binding.closeButton.visibility = View.VISIBLE
        }
        // Takes the shorter of the icon and label lists, so no slot index can exceed either list.
        val createTypeIds =
            if (iconResIds.size > labelResIds.size) labelResIds else iconResIds
        val dataSize = createTypeIds.size
        if (dataSize > 0) {
            val viewList = ArrayList<View>()
            // three code types per page
            val pageSize = (dataSize - 1) / 3 + 1
            for (i in 0 until pageSize) {
                val view = LayoutInflater.from(this)
                    .inflate(R.layout.item_create_code_type, binding.viewPager, false)
                val typeLayout01 = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cLCreateCodeType01)
                    ?: throw missingViewException(view, R.id.cLCreateCodeType01)
                val typeLayout02 = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cLCreateCodeType02)
                    ?: throw missingViewException(view, R.id.cLCreateCodeType02)
                val typeLayout03 = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cLCreateCodeType03)
                    ?: throw missingViewException(view, R.id.cLCreateCodeType03)
                val typeImageView01 = ViewBindings.findChildViewById<ImageView>(view, R.id.ivCreateCodeType01)
                    ?: throw missingViewException(view, R.id.ivCreateCodeType01)
                val typeImageView02 = ViewBindings.findChildViewById<ImageView>(view, R.id.ivCreateCodeType02)
                    ?: throw missingViewException(view, R.id.ivCreateCodeType02)
                val typeImageView03 = ViewBindings.findChildViewById<ImageView>(view, R.id.ivCreateCodeType03)
                    ?: throw missingViewException(view, R.id.ivCreateCodeType03)
                val typeText01 =
                    ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tvCreateCodeType01)
                        ?: throw missingViewException(view, R.id.tvCreateCodeType01)
                val typeText02 =
                    ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tvCreateCodeType02)
                        ?: throw missingViewException(view, R.id.tvCreateCodeType02)
                val typeText03 =
                    ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tvCreateCodeType03)
                        ?: throw missingViewException(view, R.id.tvCreateCodeType03)
                val itemRoot = view as ConstraintLayout
                // The first type is selected and shown once, while the first page is built. Later
                // pages skip this.
                if (i == 0) {
                    selectedIndex = 0
                    typeLayout01.isSelected = true
                    selectedView = typeLayout01
                    switchType(selectedIndex)
                }
                // Each slot's tag holds its absolute type index, which selectType reads back as an
                // Int. With i = 2, the slots carry 6, 7 and 8, and 8 is left unfilled.
                val firstIndex = i * 3
                if (firstIndex < dataSize) {
                    // Only filled slots are made visible. An unused slot keeps whatever visibility
                    // the item layout gives it.
                    typeLayout01.visibility = View.VISIBLE
                    typeLayout01.tag = firstIndex
                    typeLayout01.setOnClickListener(CreateCodeClickListener(this@CreateCodeActivity, 0))
                    typeImageView01.setImageResource(iconResIds[firstIndex])
                    typeText01.setText(labelResIds[firstIndex])
                }
                val seconIndex = i * 3 + 1
                if (seconIndex < dataSize) {
                    typeLayout02.visibility = View.VISIBLE
                    typeLayout02.tag = seconIndex
                    typeLayout02.setOnClickListener(CreateCodeClickListener(this@CreateCodeActivity, 1))
                    typeImageView02.setImageResource(iconResIds[seconIndex])
                    typeText02.setText(labelResIds[seconIndex])
                }
                val thirtIndex = i * 3 + 2
                if (thirtIndex < dataSize) {
                    typeLayout03.visibility = View.VISIBLE
                    typeLayout03.tag = thirtIndex
                    typeLayout03.setOnClickListener(CreateCodeClickListener(this@CreateCodeActivity, 2))
                    typeImageView03.setImageResource(iconResIds[thirtIndex])
                    typeText03.setText(labelResIds[thirtIndex])
                }
                viewList.add(itemRoot)
            }
            binding.viewPager.adapter = ViewListPagerAdapter(viewList)
            // The indicator needs the adapter already set, so it can count pages.
            binding.indicator.setViewPager(binding.viewPager)
        }
    }

    // Same failure that view binding raises when a layout lacks an expected child
    private fun missingViewException(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    override fun onDestroy() {
        // Unregistered before super so no event arrives while the activity is being torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread because both branches touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HistoryChangedEvent) {
        when (event.type) {
            // input of the current form changed: update the complete button
            10002 -> {
                // With no current form, the elvis return leaves the button state unchanged.
                binding.nextButton.isSelected = currentFragment?.isInputValid() ?: return
            }
            // reload the banner ad
            10001 -> {
                AdCacheItem.getInstance().loadBanner(this@CreateCodeActivity, binding.bottomBar)
            }
        }
    }

    fun selectType(v: View) {
        // Tapping the already selected type does nothing. This avoids a repeat analytics event and
        // redundant fragment transactions.
        if (v.isSelected) {
            return
        }
        // The tag must be the Int set in onCreate, or this cast throws.
        selectedIndex = v.tag as Int
        selectedView?.isSelected = false
        v.isSelected = true
        selectedView = v
        switchType(selectedIndex)
    }

    /**
     * Indexes beyond fragmentNames are ignored, so nothing is logged or switched.
     */
    fun switchType(index: Int) {
        if (index < fragmentNames.size) {
            // Each type logs one event, with a prefixed name in beautify mode.
            when (fragmentNames[index]) {
                "CreateTextCodeFragment" -> {
                    if (isBeautify) {
                        AnalyticsLogger.getInstance(this@CreateCodeActivity)
                            .logEvent("快速美化_创建文本", "快速美化_创建文本")
                    } else {
                        AnalyticsLogger.getInstance(this@CreateCodeActivity)
                            .logEvent("创建文本", "创建文本")
                    }
                }
                "CreateContactCodeFragment" -> {
                    if (isBeautify) {
                        AnalyticsLogger.getInstance(this@CreateCodeActivity)
                            .logEvent("快速美化_创建联系人", "快速美化_创建联系人")
                    } else {
                        AnalyticsLogger.getInstance(this@CreateCodeActivity)
                            .logEvent("创建联系人", "创建联系人")
                    }
                }
                "CreateUrlCodeFragment" -> {
                    if (isBeautify) {
                        AnalyticsLogger.getInstance(this@CreateCodeActivity)
                            .logEvent("快速美化_创建URL", "快速美化_创建URL")
                    } else {
                        AnalyticsLogger.getInstance(this@CreateCodeActivity)
                            .logEvent("创建URL", "创建URL")
                    }
                }
                "CreatePhoneCodeFragment" -> {
                    if (isBeautify) {
                        AnalyticsLogger.getInstance(this@CreateCodeActivity)
                            .logEvent("快速美化_创建电话", "快速美化_创建电话")
                    } else {
                        AnalyticsLogger.getInstance(this@CreateCodeActivity)
                            .logEvent("创建电话", "创建电话")
                    }
                }
                "CreateEmailCodeFragment" -> {
                    if (isBeautify) {
                        AnalyticsLogger.getInstance(this@CreateCodeActivity)
                            .logEvent("快速美化_创建邮件", "快速美化_创建邮件")
                    } else {
                        AnalyticsLogger.getInstance(this@CreateCodeActivity)
                            .logEvent("创建邮件", "创建邮件")
                    }
                }
                "CreateCalendarCodeFragment" -> {
                    if (isBeautify) {
                        AnalyticsLogger.getInstance(this@CreateCodeActivity)
                            .logEvent("快速美化_创建日程", "快速美化_创建日程")
                    } else {
                        AnalyticsLogger.getInstance(this@CreateCodeActivity)
                            .logEvent("创建日程", "创建日程")
                    }
                }
                "CreateSMSCodeFragment" -> {
                    if (isBeautify) {
                        AnalyticsLogger.getInstance(this@CreateCodeActivity)
                            .logEvent("快速美化_创建SMS", "快速美化_创建SMS")
                    } else {
                        AnalyticsLogger.getInstance(this@CreateCodeActivity)
                            .logEvent("创建SMS", "创建SMS")
                    }
                }
                "CreateWifiCodeFragment" -> {
                    if (isBeautify) {
                        AnalyticsLogger.getInstance(this@CreateCodeActivity)
                            .logEvent("快速美化_创建WIFI", "快速美化_创建WIFI")
                    } else {
                        AnalyticsLogger.getInstance(this@CreateCodeActivity)
                            .logEvent("创建WIFI", "创建WIFI")
                    }
                }
            }
            // The bar title follows the label of the chosen type.
            binding.titleText.setText(labelResIds[index])
            // The previous form is hidden, not removed, so its instance and typed input survive
            // switching back.
            if (currentFragment != null) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.hide(currentFragment!!)
                transaction.commit()
            }
            // Fragments are tagged with their fragmentNames entry, which is how a later switch
            // finds the existing instance.
            var fragment = supportFragmentManager.findFragmentByTag(fragmentNames[index])
            if (fragment == null) {
                // Every entry in fragmentNames needs a branch here. An unmatched name leaves
                // fragment null and the !! below throws. The URL entry maps to CreateCodeFragment.
                when (fragmentNames[index]) {
                    "CreateTextCodeFragment" -> fragment = TextCodeFragment()
                    "CreateContactCodeFragment" -> fragment = ContactCodeFragment()
                    "CreateUrlCodeFragment" -> fragment = CreateCodeFragment()
                    "CreatePhoneCodeFragment" -> fragment = PhoneCodeFragment()
                    "CreateEmailCodeFragment" -> fragment = EmailCodeFragment()
                    "CreateCalendarCodeFragment" -> fragment = CreateCalendarCodeFragment()
                    "CreateSMSCodeFragment" -> fragment = SmsCodeFragment()
                    "CreateWifiCodeFragment" -> fragment = WifiCodeCreateFragment()
                }
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(
                    R.id.rLCreateCodeContent,
                    fragment!!,
                    fragmentNames[index]
                )
                transaction.commit()
            } else {
                // Only this reuse branch refreshes the complete state from the form's current
                // input. A newly added form leaves the button state as it was.
                val transaction = supportFragmentManager.beginTransaction()
                transaction.show(fragment)
                transaction.commit()
                binding.nextButton.isSelected = (fragment as BaseCreateCodeFragment).isInputValid()
            }
            // The cast assumes every created or found fragment extends BaseCreateCodeFragment.
            currentFragment = fragment as BaseCreateCodeFragment
        }
    }

    companion object {
        const val ZERO = 0
    }
}
