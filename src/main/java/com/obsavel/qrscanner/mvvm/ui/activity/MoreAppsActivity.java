/*
 * Shows native ads from NativeAdManager in a vertical RecyclerView, with a back button that closes
 * the screen. onCreate checks the four required views, builds a RecyclerPanelBinding, then
 * attaches the back-button listener, the layout manager and the adapter, in that order. Every path
 * that closes the screen goes through finish, which first asks NativeAdManager to load native ads.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MoreAppAdapter;
import app.ui.listener.BaseSheet;
import app.viewbinding.RecyclerPanelBinding;

import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import nativeads.NativeAdManager;

import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class MoreAppsActivity extends BaseSheet implements View.OnClickListener {
    /**
     * Built in onCreate over NativeAdManager.nativeAds and null before that. The RecyclerView is
     * given this same instance.
     */
    @Nullable
    public MoreAppAdapter adapter;
    /**
     * Set in onCreate only after every required view is found. Each later access in onCreate
     * checks it for null first.
     */
    public RecyclerPanelBinding binding;

    /**
     * Every finish call, including the one from the back button, starts a native ad load before
     * the activity closes.
     */
    @Override
    public void finish() {
        NativeAdManager.loadNativeAds(this);
        super.finish();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(@Nullable View view) {
        // Only the back button's id has an effect. A null view or any other id is ignored.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.iBtnBack) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // i5 starts at the back button's id so the error names it if that first lookup fails. Each
        // later failure sets i5 to the id that was missing before reaching the throw.
        int i5 = R.id.iBtnBack;
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_more_apps, null, false);
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.iBtnBack);
        if (imageButton != null) {
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlMyBar);
            if (relativeLayout != null) {
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvMoreApps);
                if (recyclerView != null) {
                    RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) ViewBindings.findChildViewById(inflate, R.id.tvMyBarTitle);
                    if (robotoRegularTextView != null) {
                        // The inflated root is cast to ConstraintLayout, so the layout's root must
                        // be one. The arguments are positional and must match
                        // RecyclerPanelBinding's constructor.
                        RecyclerPanelBinding recyclerPanelBinding = new RecyclerPanelBinding((ConstraintLayout) inflate, imageButton, relativeLayout, recyclerView, robotoRegularTextView, 1);
                        this.binding = recyclerPanelBinding;
                        setContentView(recyclerPanelBinding.getLayoutRoot());
                        RecyclerPanelBinding recyclerPanelBinding2 = this.binding;
                        if (recyclerPanelBinding2 != null) {
                            recyclerPanelBinding2.actionButton.setOnClickListener(this);
                            NativeAdManager nativeAdManager = NativeAdManager.INSTANCE;
                            // The adapter is built from the nativeAds list as read at this moment.
                            this.adapter = new MoreAppAdapter(NativeAdManager.nativeAds);
                            RecyclerPanelBinding recyclerPanelBinding3 = this.binding;
                            if (recyclerPanelBinding3 != null) {
                                // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps
                                // the items in normal order, from top to bottom.
                                recyclerPanelBinding3.listView.setLayoutManager(new LinearLayoutManager(this, 1, false));
                                RecyclerPanelBinding recyclerPanelBinding4 = this.binding;
                                if (recyclerPanelBinding4 != null) {
                                    recyclerPanelBinding4.listView.setAdapter(this.adapter);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    i5 = R.id.tvMyBarTitle;
                } else {
                    i5 = R.id.rvMoreApps;
                }
            } else {
                i5 = R.id.rlMyBar;
            }
        }
        // Any missing view ends onCreate here, with a message naming its resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i5)));
    }
}
