/*
 * Hosts the settings screen, which turns five saved scanner preferences into switches and gives
 * rows for sharing, rating, the privacy policy, recommended apps and subscription management.
 * onCreate builds the binding by hand, shows the view and injects router arguments. It then loads
 * the switch states and attaches listeners, and may show a guide dialog. onClick handles each row
 * by logging an analytics event before navigating. The subscription row first reads a remote flag
 * off the main thread.
 */
package com.obsavel.qrscanner.mvvm.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsLogger
import app.analytics.RemoteAdConfig
import app.dialog.CustomDialog
import app.dialog.DialogButtonClickListener
import app.dialog.DialogHelper
import app.scanner.tools.ScannerPrefs
import tools.ShareHelper
import app.ui.listener.BaseSheet
import app.ui.listener.SettingsToggleListener
import app.viewbinding.ActivityBeautifyCodeBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obsavel.qrscanner.widget.RobotoMediumTextView
import com.obsavel.qrscanner.widget.RobotoRegularTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import qr.bar.code.scanner.scan.reader.qrcodescanner.R

/**
 * ARouter opens this screen through this path; callers pass settingGuideType as an int extra.
 */
@Route(path = "/app/SettingActivity")
class SettingActivity : BaseSheet(), View.OnClickListener {

    /**
     * 引导类型，默认0
     * 为1时显示引导弹窗
     */
    @JvmField
    @Autowired(name = "settingGuideType")
    var guideType = DEFAULT_TYPE
    /**
     * DEFAULT_TYPE is the value guideType keeps when the launching intent carries no
     * settingGuideType extra.
     */
    companion object {
        const val DEFAULT_TYPE = 0
    }


    /**
     * Assigned in onCreate before any listener is attached, so onClick can use it without a check.
     */
    lateinit var binding: ActivityBeautifyCodeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached; the root is cast to ConstraintLayout below, so
        // the layout's root must be that type or the cast throws.
        val rootView = layoutInflater.inflate(R.layout.activity_setting, null, false)
        // Throws when a required child view is missing from the layout
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )
        // Each lookup falls back to missingView, so a layout without any one of these ids fails at
        // creation with the resource name in the message.
        val iBtnBack = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.iBtnBack)
            ?: missingView(R.id.iBtnBack)
        val rlManageSubscribe = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.rlManageSubscribe)
            ?: missingView(R.id.rlManageSubscribe)
        val rlMyBar = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.rlMyBar)
            ?: missingView(R.id.rlMyBar)
        val rlSettingAds = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.rlSettingAds)
            ?: missingView(R.id.rlSettingAds)
        val rlSettingPolicy = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.rlSettingPolicy)
            ?: missingView(R.id.rlSettingPolicy)
        val rlSettingRate = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.rlSettingRate)
            ?: missingView(R.id.rlSettingRate)
        val rlSettingShare = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.rlSettingShare)
            ?: missingView(R.id.rlSettingShare)
        val switchSetCopy = ViewBindings.findChildViewById<SwitchCompat>(rootView, R.id.switchSetCopy)
            ?: missingView(R.id.switchSetCopy)
        val switchSetOpenCamera = ViewBindings.findChildViewById<SwitchCompat>(rootView, R.id.switchSetOpenCamera)
            ?: missingView(R.id.switchSetOpenCamera)
        val switchSetSaveHistory = ViewBindings.findChildViewById<SwitchCompat>(rootView, R.id.switchSetSaveHistory)
            ?: missingView(R.id.switchSetSaveHistory)
        val switchSetSound = ViewBindings.findChildViewById<SwitchCompat>(rootView, R.id.switchSetSound)
            ?: missingView(R.id.switchSetSound)
        val switchSetVibrate = ViewBindings.findChildViewById<SwitchCompat>(rootView, R.id.switchSetVibrate)
            ?: missingView(R.id.switchSetVibrate)
        val tvMyBarTitle = ViewBindings.findChildViewById<RobotoRegularTextView>(rootView, R.id.tvMyBarTitle)
            ?: missingView(R.id.tvMyBarTitle)
        val tvSettingAds = ViewBindings.findChildViewById<RobotoMediumTextView>(rootView, R.id.tvSettingAds)
            ?: missingView(R.id.tvSettingAds)
        // Arguments are positional and must follow the constructor's order: the root first, then
        // the views in this sequence.
        binding = ActivityBeautifyCodeBinding(
            rootView as ConstraintLayout, iBtnBack, rlManageSubscribe, rlMyBar, rlSettingAds,
            rlSettingPolicy, rlSettingRate, rlSettingShare, switchSetCopy, switchSetOpenCamera,
            switchSetSaveHistory, switchSetSound, switchSetVibrate, tvMyBarTitle, tvSettingAds
        )
        setContentView(binding.root)
        // Injection fills guideType from the intent, and must run before the guideType check
        // further down or the guide dialog never appears.
        ARouter.getInstance().inject(this)
        binding.iBtnBack.setOnClickListener(this)

        binding.rlManageSubscribe.setOnClickListener(this)
        binding.rlSettingAds.setOnClickListener(this)
        binding.rlSettingPolicy.setOnClickListener(this)
        binding.rlSettingRate.setOnClickListener(this)
        binding.rlSettingShare.setOnClickListener(this)

        // Every preference defaults to true, so on first launch all five switches start on.
        val isSound = ScannerPrefs.getBoolean2(this, "is_sound", true)
        val isVibrate = ScannerPrefs.getBoolean2(this, "is_vibrate", true)
        val isCopy = ScannerPrefs.getBoolean2(this, "is_copy", true)
        val isSaveHistory = ScannerPrefs.getBoolean2(this, "is_save_history", true)
        val isOpenCamera = ScannerPrefs.getBoolean2(this, "is_open_camera", true)

        // States are set before any listener is attached, so these assignments do not trigger
        // SettingsToggleListener.
        binding.switchSetSound.isChecked = isSound
        binding.switchSetVibrate.isChecked = isVibrate
        binding.switchSetCopy.isChecked = isCopy
        binding.switchSetSaveHistory.isChecked = isSaveHistory
        binding.switchSetOpenCamera.isChecked = isOpenCamera

        // Handle switch state changes
        binding.switchSetSound.setOnCheckedChangeListener(SettingsToggleListener(this, 0))
        // The int tells SettingsToggleListener which switch changed: sound 0, vibrate 1, copy 2,
        // save history 3, open camera 4.
        binding.switchSetVibrate.setOnCheckedChangeListener(SettingsToggleListener(this, 1))
        binding.switchSetCopy.setOnCheckedChangeListener(SettingsToggleListener(this, 2))
        binding.switchSetSaveHistory.setOnCheckedChangeListener(SettingsToggleListener(this, 3))
        binding.switchSetOpenCamera.setOnCheckedChangeListener(SettingsToggleListener(this, 4))

        // The guide dialog shows only for guideType 1; 0 and any other value skip it.
        if (guideType == 1) {
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_guide_set_home, null, false)
            val idLLGuideSetHome = R.id.lLGuideSetHome
            // The result is not kept, but the lookup makes a layout without lLGuideSetHome fail at
            // once.
            ViewBindings.findChildViewById<LinearLayout>(view, idLLGuideSetHome)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(idLLGuideSetHome)}")
            val root = view as ConstraintLayout
            val dialog = CustomDialog(this, root)
            // The dialog is pinned to the top of the window.
            dialog.window?.setGravity(Gravity.TOP)
            // A tap anywhere on the dialog's root goes to DialogButtonClickListener with this
            // dialog and index 0.
            root.setOnClickListener(DialogButtonClickListener(this, dialog, 0))
            dialog.show()
        }
    }

    /**
     * Dispatches by view id; a null view or an unlisted id matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iBtnBack -> {
                finish()
            }

            R.id.rlSettingShare -> {
                AnalyticsLogger.getInstance(this).logEvent(
                    "设置页点击分享应用",
                    "设置页点击分享应用"
                )
                // The shared text is the localized share message with the store link for this
                // package appended; the second string is the chooser title.
                ShareHelper.share(
                    this,
                    resources.getString(R.string.str_share_app_content) + "https://play.google.com/store/apps/details?id=qr.bar.code.scanner.scan.reader.qrcodescanner",
                    resources.getString(R.string.str_set_share_this_application)
                )
            }
            R.id.rlSettingRate -> {
                AnalyticsLogger.getInstance(this).logEvent(
                    "设置页点击给我们评分",
                    "设置页点击给我们评分"
                )
                // The rating row only logs its event and opens the evaluate dialog.
                DialogHelper.INSTANCE.showEvaluateDialog(this)
            }

            R.id.rlSettingPolicy -> {
                AnalyticsLogger.getInstance(this).logEvent(
                    "设置页点击隐私条款",
                    "设置页点击隐私条款"
                )
                // The privacy policy opens in the in-app web screen through ARouter, with the
                // title and url passed as string extras.
                ARouter.getInstance().build("/app/WebActivity")
                    .withString("title", resources.getString(R.string.str_set_privacy_policy))
                    .withString("url", "https://cdn.example/privacy/privacy_policy.html").navigation()
            }

            R.id.rlSettingAds -> {
                AnalyticsLogger.getInstance(this).logEvent(
                    "设置页点击推荐应用",
                    "设置页点击推荐应用"
                )
                startActivity(Intent(this, MoreAppsActivity::class.java))
            }

            R.id.rlManageSubscribe -> {
                AnalyticsLogger.getInstance(this).logEvent(
                    "设置_订阅管理",
                    "设置_订阅管理"
                )
                // Runs in lifecycleScope on the IO dispatcher, so the remote config and preference
                // reads stay off the main thread, and the coroutine is cancelled when the activity
                // is destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    // With no remote config loaded, the flag falls back to true, so the store path
                    // is taken.
                    val sub = RemoteAdConfig.getInstance().remoteConfig
                        ?.getBoolean("subscription_manage_switch") ?: true
                    Log.d("SettingActivity", "sub = $sub")
                    // A true flag sends the user to the store's subscription page; a false flag
                    // opens SubscribeActivity instead.
                    if (sub) {
                        var urlStr = ""
                        // VIP users get a page narrowed to their purchased product, and other
                        // users get the general subscriptions list.
                        if (ScannerPrefs.getBooleanOrDefault(
                                this@SettingActivity,
                                "is_vip"
                            )
                        ) {
                            AnalyticsLogger.getInstance(this@SettingActivity).logEvent(
                                "设置_订阅管理_GP订阅_VIP",
                                "设置_订阅管理_GP订阅_VIP"
                            )
                            val sku =
                                ScannerPrefs.getString2(this@SettingActivity, "google_product_id")
                            val pkg = applicationContext?.packageName
                            // Both values are filled into the query by position; for example sku
                            // abc and package p give sku=abc&package=p.
                            urlStr =
                                "https://play.google.com/store/account/subscriptions?sku=%s&package=%s".format(
                                    sku,
                                    pkg
                                )
                        } else {
                            AnalyticsLogger.getInstance(this@SettingActivity).logEvent(
                                "设置_订阅管理_GP订阅_非VIP",
                                "设置_订阅管理_GP订阅_非VIP"
                            )
                            urlStr = "https://play.google.com/store/account/subscriptions"
                        }

                        // The ACTION_VIEW intent is started on the main dispatcher, after the IO
                        // work ends.
                        withContext(Dispatchers.Main) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(urlStr)
                            this@SettingActivity.startActivity(intent)
                        }
                    } else {
                        val intent = Intent()
                        intent.setClass(
                            this@SettingActivity,
                            SubscribeActivity::class.java
                        )
                        // The is_from_subscribe extra is set to true so SubscribeActivity can tell
                        // it was opened from this row.
                        intent.putExtra("is_from_subscribe", true)
                        this@SettingActivity.startActivity(
                            intent
                        )
                    }
                }
            }
        }
    }


}
