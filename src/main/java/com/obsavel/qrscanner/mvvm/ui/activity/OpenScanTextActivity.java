/*
 * Receives content shared with the SEND action. When the intent has a MIME type and a stream URI,
 * it forwards that URI to /app/MainActivity with enterType 20001, the same value the home screen's
 * OCR tile sends. It finishes at once in every case.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.net.Uri;
import android.os.Bundle;

import app.ui.listener.BaseSheet;

import kotlin.jvm.internal.Intrinsics;
import com.alibaba.android.arouter.launcher.ARouter;

import org.jetbrains.annotations.Nullable;

public final class OpenScanTextActivity extends BaseSheet {
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (Intrinsics.areEqual("android.intent.action.SEND", getIntent().getAction()) && getIntent().getType() != null) {
            Uri uri = (Uri) getIntent().getParcelableExtra("android.intent.extra.STREAM");
            if (uri != null) {
                // The read-permission flag hands access to the shared URI on to MainActivity.
                // Transition 0,0 opens it without an animation.
                ARouter.getInstance().build("/app/MainActivity").withInt("enterType", 20001).withParcelable("imageUri", uri).withFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION).withTransition(0, 0).navigation();
            }
        }
        finish();
    }
}
