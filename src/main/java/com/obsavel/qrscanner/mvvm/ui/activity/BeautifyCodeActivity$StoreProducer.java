/*
 * Supplies the activity's ViewModelStore on demand. The lazy view model in BeautifyCodeActivity
 * keeps BeautifyCodeViewModel in that store, so later reads get the instance already stored there.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BeautifyCodeActivity$StoreProducer extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public BeautifyCodeActivity$StoreProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
