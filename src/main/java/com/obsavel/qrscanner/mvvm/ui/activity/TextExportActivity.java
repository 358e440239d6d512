/*
 * Shows a saved file's name, its path and a doc or txt icon, with buttons that open the home,
 * subscription, main, code creation and translation screens or share the file. onCreate inflates
 * the layout and confirms every required child view exists, then wraps them in a DialogBinding.
 * ARouter then copies the intent extras into fileName, filePath, fileType and fileUri, and
 * onCreate displays them. The seven clickable views all report to onClick, which logs an analytics
 * event and picks a route by view id. The activity stays registered with EventBus from onCreate
 * until onDestroy.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.analytics.AnalyticsLogger;
import app.viewbinding.DialogBinding;
import app.ui.listener.BaseSheet;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.button.MaterialButton;
import com.obsavel.qrscanner.mvvm.model.bean.ShowReward;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import event.HistoryChangedEvent;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

@Route(path = "/app/TextExportActivity")
public final class TextExportActivity extends BaseSheet implements View.OnClickListener {
    /**
     * Created in onCreate only after every required child view is found; each later use checks it
     * for null and throws UninitializedPropertyAccessException if onCreate has not set it.
     */
    public DialogBinding binding;

    /**
     * Copied from the "fileName" string extra by ARouter.inject; when null, onCreate leaves the
     * name text untouched.
     */
    @Autowired
    @Nullable
    public String fileName;

    /**
     * Copied from the "filePath" string extra; when null, onCreate leaves the path text untouched.
     */
    @Autowired
    @Nullable
    public String filePath;

    /**
     * Copied from the "fileType" string extra; onCreate shows the doc icon only for the exact
     * value "doc" and the txt icon for any other non-null value.
     */
    @Autowired
    @Nullable
    public String fileType;

    /**
     * Copied from the "fileUri" Parcelable extra; it is the content handed to the share chooser,
     * and when null the share button only logs its click.
     */
    @Autowired
    @Nullable
    public Uri fileUri;

    public TextExportActivity() {
        new ShowReward();
    }

    /**
     * Called on the main thread for each HistoryChangedEvent posted while this activity is
     * registered, between onCreate and onDestroy; beyond rejecting a null event it takes no
     * action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(@NotNull HistoryChangedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    /**
     * Routes a click by the view's id; a null view yields a null id, which matches no branch, so
     * nothing happens. Each matched branch first logs an analytics event whose name and value are
     * the same fixed string, then starts another screen through ARouter or offers a share chooser.
     */
    @Override
    public void onClick(@Nullable View view) {
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;

        if (viewId != null && viewId.intValue() == R.id.iBtnHome) {
            AnalyticsLogger.getInstance(this).logEvent("保存成功页点击主页", "保存成功页点击主页");
            // Only this branch passes the activity as the navigation context; the others call
            // navigation() with no argument.
            ARouter.getInstance().build("/app/HomeActivity").navigation(this);
        } else {
            if (viewId != null && viewId.intValue() == R.id.iBtnVip) {
                AnalyticsLogger.getInstance(this).logEvent("保存成功页点击订阅", "保存成功页点击订阅");
                // vipShowType 0 goes to SubscribeActivity as an int extra; the return ends the
                // method here, as the beautify branch does further down.
                ARouter.getInstance().build("/app/SubscribeActivity").withInt("vipShowType", 0).navigation();
                return;
            }
            if (viewId != null && viewId.intValue() == R.id.btnTextExportShare) {
                AnalyticsLogger.getInstance(this).logEvent("保存成功页点击分享", "保存成功页点击分享");
                // The share branch depends on fileUri; if the intent carried no URI, the click is
                // logged and nothing else happens.
                Uri uri = this.fileUri;
                if (uri != null) {
                    // Localized text used as the chooser title.
                    String string = getResources().getString(R.string.str_result_operate_share);
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        // EXTRA_STREAM carries the URI itself, and FLAG_GRANT_READ_URI_PERMISSION
                        // lets whichever app the user picks read a content URI owned by this app.
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setType("*/*");
                        Intent createChooser = Intent.createChooser(intent, string);
                        // resolveActivity is asked about the plain send intent rather than the
                        // chooser; when no installed activity can take it, nothing starts and the
                        // user sees no feedback.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(createChooser);
                        }
                    } catch (Exception e) {
                        // Any exception raised while building or starting the intent is only
                        // printed, so the page stays open.
                        e.printStackTrace();
                    }
                }
            } else {
                if (viewId != null && viewId.intValue() == R.id.btnTextExportGoOn) {
                    AnalyticsLogger.getInstance(this).logEvent("保存成功页点击继续识别", "保存成功页点击继续识别");
                    // enterType 20001 is sent to MainActivity as an int extra; what it selects is
                    // decided by the receiving screen.
                    ARouter.getInstance().build("/app/MainActivity").withInt("enterType", 20001).navigation();
                } else {
                    if (viewId != null && viewId.intValue() == R.id.lLTextExportCreateCode) {
                        AnalyticsLogger.getInstance(this).logEvent("保存成功页点击创建二维码", "保存成功页点击创建二维码");
                        // Create and beautify open the same CreateCodeActivity route; only the
                        // beautify branch below adds isBeautify true, so this one relies on the
                        // receiver's default.
                        ARouter.getInstance().build("/app/CreateCodeActivity").navigation();
                    } else {
                        if (viewId != null && viewId.intValue() == R.id.lLTextExportBeautifyCode) {
                            AnalyticsLogger.getInstance(this).logEvent("保存成功页点击美化二维码", "保存成功页点击美化二维码");
                            ARouter.getInstance().build("/app/CreateCodeActivity").withBoolean("isBeautify", true).navigation();
                            return;
                        }
                        if (viewId != null && viewId.intValue() == R.id.lLTextExportTranslate) {
                            AnalyticsLogger.getInstance(this).logEvent("保存成功页点击翻译", "保存成功页点击翻译");
                            // No extras are attached, so the translate screen receives none of
                            // this page's file fields.
                            ARouter.getInstance().build("/app/TextTranslateActivity").navigation();
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds the view binding by hand, failing fast if the layout lacks a required child, then
     * injects the route extras, registers with EventBus, shows the file details and wires the
     * click listeners. The order matters: binding must exist before any of its views are touched,
     * and injection must precede reading fileName, filePath and fileType.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and attachToRoot false, so the returned view is the layout root,
        // later cast to ConstraintLayout and passed to setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_text_export, null, false);
        // Holds the id of the view being looked up, reported if it is missing
        int missingId = R.id.btnTextExportGoOn;
        // Lookups are nested so each runs only after the previous one succeeded; missingId is
        // updated before every lookup, so a null result drops out of all the nested ifs with
        // missingId naming the view that was not found.
        MaterialButton btnTextExportGoOn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnTextExportGoOn);
        if (btnTextExportGoOn != null) {
            missingId = R.id.btnTextExportShare;
            MaterialButton btnTextExportShare = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnTextExportShare);
            if (btnTextExportShare != null) {
                missingId = R.id.iBtnHome;
                ImageButton iBtnHome = (ImageButton) ViewBindings.findChildViewById(view, R.id.iBtnHome);
                if (iBtnHome != null) {
                    missingId = R.id.iBtnVip;
                    ImageButton iBtnVip = (ImageButton) ViewBindings.findChildViewById(view, R.id.iBtnVip);
                    if (iBtnVip != null) {
                        missingId = R.id.ivTextExportTag;
                        ImageView ivTextExportTag = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTextExportTag);
                        if (ivTextExportTag != null) {
                            missingId = R.id.ivTextExportType;
                            ImageView ivTextExportType = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTextExportType);
                            if (ivTextExportType != null) {
                                missingId = R.id.lLTextExportBeautifyCode;
                                LinearLayout lLTextExportBeautifyCode = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lLTextExportBeautifyCode);
                                if (lLTextExportBeautifyCode != null) {
                                    missingId = R.id.lLTextExportCreateCode;
                                    LinearLayout lLTextExportCreateCode = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lLTextExportCreateCode);
                                    if (lLTextExportCreateCode != null) {
                                        missingId = R.id.lLTextExportOpt;
                                        LinearLayout lLTextExportOpt = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lLTextExportOpt);
                                        if (lLTextExportOpt != null) {
                                            missingId = R.id.lLTextExportTranslate;
                                            LinearLayout lLTextExportTranslate = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lLTextExportTranslate);
                                            if (lLTextExportTranslate != null) {
                                                missingId = R.id.rLTextExportType;
                                                RelativeLayout rLTextExportType = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rLTextExportType);
                                                if (rLTextExportType != null) {
                                                    missingId = R.id.rlMyBar;
                                                    RelativeLayout rlMyBar = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlMyBar);
                                                    if (rlMyBar != null) {
                                                        missingId = R.id.tvMyBarTitle;
                                                        RobotoRegularTextView tvMyBarTitle = (RobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.tvMyBarTitle);
                                                        if (tvMyBarTitle != null) {
                                                            missingId = R.id.tvTextExportAddress;
                                                            RobotoRegularTextView tvTextExportAddress = (RobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.tvTextExportAddress);
                                                            if (tvTextExportAddress != null) {
                                                                missingId = R.id.tvTextExportName;
                                                                RobotoRegularTextView tvTextExportName = (RobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.tvTextExportName);
                                                                if (tvTextExportName != null) {
                                                                    missingId = R.id.tvTextExportOther;
                                                                    RobotoRegularTextView tvTextExportOther = (RobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.tvTextExportOther);
                                                                    if (tvTextExportOther != null) {
                                                                        missingId = R.id.viewTextExport;
                                                                        View viewTextExport = ViewBindings.findChildViewById(view, R.id.viewTextExport);
                                                                        if (viewTextExport != null) {
                                                                            // The root goes first, followed by the seventeen
                                                                            // children in the same order they were looked up.
                                                                            this.binding = new DialogBinding((ConstraintLayout) view, btnTextExportGoOn, btnTextExportShare, iBtnHome, iBtnVip, ivTextExportTag, ivTextExportType, lLTextExportBeautifyCode, lLTextExportCreateCode, lLTextExportOpt, lLTextExportTranslate, rLTextExportType, rlMyBar, tvMyBarTitle, tvTextExportAddress, tvTextExportName, tvTextExportOther, viewTextExport);
                                                                            setContentView(this.binding.getRoot());
                                                                            // Copies fileName, filePath, fileType and fileUri
                                                                            // from the launching intent through its injector
                                                                            // class; it must run before the reads just below,
                                                                            // which would otherwise see only null.
                                                                            ARouter.getInstance().inject(this);
                                                                            // Paired with unregister in onDestroy; from here
                                                                            // until then HistoryChangedEvent posts reach
                                                                            // onEvent.
                                                                            EventBus.getDefault().register(this);
                                                                            String fileName = this.fileName;
                                                                            // A missing name leaves the view's existing text
                                                                            // instead of clearing it; the path and type blocks
                                                                            // below follow the same rule.
                                                                            if (fileName != null) {
                                                                                DialogBinding dialogBinding = this.binding;
                                                                                if (dialogBinding != null) {
                                                                                    dialogBinding.fileNameView.setText(fileName);
                                                                                } else {
                                                                                    // binding was assigned a few lines above, so this
                                                                                    // guard does not fire here; the throw null after it
                                                                                    // is unreachable because
                                                                                    // throwUninitializedPropertyAccessException always
                                                                                    // throws.
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                            }
                                                                            String filePath = this.filePath;
                                                                            if (filePath != null) {
                                                                                DialogBinding dialogBinding = this.binding;
                                                                                if (dialogBinding != null) {
                                                                                    dialogBinding.filePathView.setText(filePath);
                                                                                } else {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                            }
                                                                            String fileType = this.fileType;
                                                                            if (fileType != null) {
                                                                                DialogBinding dialogBinding = this.binding;
                                                                                if (dialogBinding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                // Intrinsics.areEqual is a null-safe equals, so only
                                                                                // the exact, case-sensitive "doc" picks the doc
                                                                                // icon. Example: "doc" shows ic_result_doc, while
                                                                                // "DOC", "txt" or "pdf" show ic_result_txt.
                                                                                dialogBinding.fileTypeIcon.setImageResource(Intrinsics.areEqual(fileType, "doc") ? R.drawable.ic_result_doc : R.drawable.ic_result_txt);
                                                                            }

                                                                            DialogBinding dialogBinding = this.binding;
                                                                            if (dialogBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            // All seven listeners are this activity, so onClick
                                                                            // tells them apart only by view id; a clickable view
                                                                            // added to the layout needs both a listener line
                                                                            // here and a branch there.
                                                                            dialogBinding.homeButton.setOnClickListener(this);
                                                                            dialogBinding = this.binding;
                                                                            if (dialogBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            dialogBinding.vipButton.setOnClickListener(this);
                                                                            dialogBinding = this.binding;
                                                                            if (dialogBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            dialogBinding.shareButton.setOnClickListener(this);
                                                                            dialogBinding = this.binding;
                                                                            if (dialogBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            dialogBinding.goOnButton.setOnClickListener(this);
                                                                            dialogBinding = this.binding;
                                                                            if (dialogBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            dialogBinding.createCodeLayout.setOnClickListener(this);
                                                                            dialogBinding = this.binding;
                                                                            if (dialogBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            dialogBinding.beautifyCodeLayout.setOnClickListener(this);
                                                                            dialogBinding = this.binding;
                                                                            if (dialogBinding != null) {
                                                                                dialogBinding.translateLayout.setOnClickListener(this);
                                                                                // Successful setup returns here, so the throw at the
                                                                                // end of the method is reached only when some lookup
                                                                                // returned null.
                                                                                return;
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:id/name form, so the message names the missing
        // view. Example: with tvTextExportName absent, missingId equals R.id.tvTextExportName and
        // the message ends with ":id/tvTextExportName".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so EventBus stops delivering events and drops its
        // reference to this activity; without it the destroyed activity would stay reachable from
        // EventBus.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
