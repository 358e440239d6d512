package com.obsavel.qrscanner.mvvm.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    /**
     * getViewModelStore is read only in g(), because the store is not available before the
     * activity is attached.
     */
    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object g() {
        final ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
