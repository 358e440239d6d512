/*
 * Shows a rendered code image and lets the user share it, close the screen or jump to the main
 * screen. onCreate inflates the layout and checks each required view before building the binding.
 * It then lets ARouter fill codeUri and beautifyCodeBean from the intent, and only after that asks
 * the view model to render the code with those settings. The rendered bitmap arrives through the
 * view model's LiveData and goes into the preview image. The activity stays registered with
 * EventBus from onCreate until onDestroy.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.ui.listener.BaseSheet;
import app.qrcode.CaptureSettings;
import app.viewbinding.IncludedCodePreviewBinding;
import app.viewbinding.ScrollFormBinding;
import app.viewmodel.BeautifyCodeViewModel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import androidx.viewbinding.ViewBindings;
import com.alibaba.android.arouter.launcher.ARouter;
import event.HistoryChangedEvent;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

@Route(path = "/app/BeautifyCodeShareActivity")
public final class BeautifyCodeShareActivity extends BaseSheet implements View.OnClickListener {
    public ScrollFormBinding binding;

    /**
     * Content URI of the code image, filled from the intent by the ARouter injector; sharing does
     * nothing while it is null.
     */
    @Autowired
    @Nullable
    public Uri codeUri;

    /**
     * Rendering settings; the injector replaces this default instance only when a serialization
     * service is available.
     */
    @Autowired
    @NotNull
    public CaptureSettings beautifyCodeBean = new CaptureSettings();

    /**
     * Bitmap currently shown in the preview, kept so that it can be recycled when the view model
     * posts a new one.
     */
    @Nullable
    public Bitmap codeBitmap;

    /**
     * Built on the first getValue, scoped to this activity's view model store and created by its
     * default factory, so the same view model outlives configuration changes.
     */
    @NotNull
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BeautifyCodeViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactory(this));
    public static final int INITIAL_VALUE = 0;

    @Override
    public void onClick(@Nullable View view) {
        // Holds the clicked view's ID, or null for a null view, in which case none of the branches
        // below act.
        Integer num;
        if (view != null) {
            num = Integer.valueOf(view.getId());
        } else {
            num = null;
        }
        if (num != null) {
            int id = num.intValue();
            if (id == R.id.iBtnBack) {
                finish();
                return;
            }
        }
        if (num != null) {
            int id = num.intValue();
            if (id == R.id.iBtnComplete) {
                // Routes to the main screen with an enterType extra of 20000; this screen is not
                // finished here.
                ARouter.getInstance().build("/app/MainActivity").withInt("enterType", 20000).navigation();
                return;
            }
        }
        if (num != null) {
            int id = num.intValue();
            if (id == R.id.rLBeautifyCodeShare) {
                Uri uri = this.codeUri;
                if (uri != null) {
                    String string = getResources().getString(R.string.str_result_operate_share);
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        intent.setType("image/*");
                        Intent chooser = Intent.createChooser(intent, string);
                        // The chooser is started only when some app can receive the image send
                        // intent, so otherwise the tap does nothing.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(chooser);
                        }
                    } catch (Exception e) {
                        // Any failure while building or starting the share is printed and
                        // swallowed, and the screen stays open.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

        @Override
        public void onCreate(@Nullable Bundle bundle) {
            super.onCreate(bundle);
            // FLAG_SECURE: keep the code out of screenshots and recents
            getWindow().addFlags(8192);
            View rootView = getLayoutInflater().inflate(R.layout.activity_beautify_code_share, null, false);
            // Each required view is looked up in turn; the ID of the first missing one is reported below
            int missingViewId = R.id.iBtnBack;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.iBtnBack);
            if (backButton != null) {
                missingViewId = R.id.iBtnComplete;
                ImageButton completeButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.iBtnComplete);
                if (completeButton != null) {
                    missingViewId = R.id.includedCodePreview;
                    View codePreview = ViewBindings.findChildViewById(rootView, R.id.includedCodePreview);
                    if (codePreview != null) {
                        IncludedCodePreviewBinding codePreviewBinding = IncludedCodePreviewBinding.bind(codePreview);
                        missingViewId = R.id.rLBeautifyCodeShare;
                        RelativeLayout shareLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rLBeautifyCodeShare);
                        if (shareLayout != null) {
                            missingViewId = R.id.rLCodePreview;
                            RelativeLayout codePreviewLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rLCodePreview);
                            if (codePreviewLayout != null) {
                                missingViewId = R.id.rlMyBar;
                                RelativeLayout myBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlMyBar);
                                if (myBarLayout != null) {
                                    missingViewId = R.id.tvMyBarTitle;
                                    RobotoRegularTextView titleView = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView, R.id.tvMyBarTitle);
                                    if (titleView != null) {
                                        // Reached only when all seven lookups above succeed.
                                        this.binding = new ScrollFormBinding((ConstraintLayout) rootView, backButton, completeButton, codePreviewBinding, shareLayout, codePreviewLayout, myBarLayout, titleView);
                                        setContentView(this.binding.getRoot());
                                        // Injection runs after setContentView but before the
                                        // render request below, so getBeautifyCode sees the
                                        // intent's settings and not the default CaptureSettings.
                                        ARouter.getInstance().inject(this);
                                        // Registration relies on the @Subscribe method at the end
                                        // of this class and is paired with the unregister call in
                                        // onDestroy. The observer that follows recycles the
                                        // previously shown bitmap before storing and displaying
                                        // the new one, which frees the old bitmap's pixel memory.
                                        EventBus.getDefault().register(this);
                                        ((BeautifyCodeViewModel) this.viewModel.getValue()).codeBitmap.observe(this, bitmap -> { if (codeBitmap != null) codeBitmap.recycle(); codeBitmap = bitmap; ((IncludedCodePreviewBinding) binding.tertiaryView).imageView.setImageBitmap(bitmap); });
                                        // Each listener is attached through a fresh read of
                                        // binding, and each else branch throws an
                                        // uninitialized-property exception naming binding.
                                        ScrollFormBinding backBinding = this.binding;
                                        if (backBinding != null) {
                                            ((ImageButton) backBinding.firstField).setOnClickListener(this);
                                            ScrollFormBinding shareBinding = this.binding;
                                            if (shareBinding != null) {
                                                ((RelativeLayout) shareBinding.fourthField).setOnClickListener(this);
                                                ScrollFormBinding completeBinding = this.binding;
                                                if (completeBinding != null) {
                                                    ((ImageButton) completeBinding.secondField).setOnClickListener(this);
                                                    ((BeautifyCodeViewModel) this.viewModel.getValue()).getBeautifyCode(this, this.beautifyCodeBean, true);
                                                    return;
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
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
            // For example, if the rLCodePreview lookup returns null, missingViewId still holds
            // R.id.rLCodePreview, so that resource name goes into the exception message.
            String resourceName = rootView.getResources().getResourceName(missingViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy drops EventBus's reference to this activity and
        // matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(@NotNull HistoryChangedEvent event) {
        // Only validates the event; the method gives the class a subscriber method, which EventBus
        // requires at registration.
        Intrinsics.checkNotNullParameter(event, "event");
    }
}
