/*
 * Full-screen page that shows a web address in a WebView under a bar with a back button and a
 * title. onCreate inflates the layout and binds its four required views. It then lets ARouter fill
 * the title and url fields from the launch extras, configures the WebView and loads the url. A
 * click on the back button closes the page.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.ActivityWebBinding;

import app.ui.listener.BaseSheet;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.launcher.ARouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/**
 * implement the web content
 */
@Route(path = "/app/WebActivity")
public final class WebActivity extends BaseSheet implements View.OnClickListener{
    /**
     * Assigned only once every required view is found in onCreate; it stays null when a view is
     * missing and the exception is thrown.
     */
    public ActivityWebBinding binding;

    @Override
    public void onClick(@Nullable View view) {
        // A null view gives a null id, so nothing happens; clicks on any view other than the back
        // button are ignored as well.
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;
        if (id != null && id.intValue() == R.id.iBtnBack) {
            finish();
        }
    }

    /**
     * Filled from the "title" extra by ARouter injection in onCreate; stays empty when the extra
     * is absent.
     */
    @Autowired
    @NotNull
    public String title = "";
    /**
     * Filled from the "url" extra in the same way; with no extra, the empty string is what gets
     * passed to loadUrl.
     */
    @Autowired
    @NotNull
    public String url = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_web, null, false);
        // binds the layout's views; the first one that is missing is reported by its resource name
        int missingId = R.id.iBtnBack;
        ImageButton iBtnBack = (ImageButton) ViewBindings.findChildViewById(root, R.id.iBtnBack);
        if (iBtnBack != null) {
            missingId = R.id.rlMyBar;
            RelativeLayout rlMyBar = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.rlMyBar);
            if (rlMyBar != null) {
                missingId = R.id.tvMyBarTitle;
                RobotoRegularTextView tvMyBarTitle = (RobotoRegularTextView) ViewBindings.findChildViewById(root, R.id.tvMyBarTitle);
                if (tvMyBarTitle != null) {
                    missingId = R.id.wv;
                    WebView wv = (WebView) ViewBindings.findChildViewById(root, R.id.wv);
                    if (wv != null) {
                        binding = new ActivityWebBinding((ConstraintLayout) root, iBtnBack, rlMyBar, tvMyBarTitle, wv);
                        setContentView(binding.getRoot());
                        // Injection must run before the title is shown and the url is loaded; if
                        // it ran later, both would still hold their empty defaults.
                        ARouter.getInstance().inject(this);
                        binding.iBtnBack.setOnClickListener(this);
                        binding.tvMyBarTitle.setText(title);
                        WebSettings settings = binding.wv.getSettings();
                        settings.setJavaScriptEnabled(true);
                        // Cached content is used whenever present, even if expired, and the
                        // network only when nothing is cached.
                        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                        settings.setUseWideViewPort(true);
                        settings.setLoadWithOverviewMode(true);
                        settings.setSupportZoom(true);
                        settings.setBuiltInZoomControls(true);
                        settings.setDisplayZoomControls(false);
                        settings.setSupportMultipleWindows(true);
                        settings.setLoadsImagesAutomatically(true);
                        settings.setDomStorageEnabled(true);
                        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                        binding.wv.loadUrl(url);
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the id of that first
        // missing view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
