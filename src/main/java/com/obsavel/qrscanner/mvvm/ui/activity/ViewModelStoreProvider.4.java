package com.obsavel.qrscanner.mvvm.ui.activity;

import a0.e_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import gd.a_2;

import hd.g_2;

/**
 * Supplies the ViewModelStore of the given activity.
 */
public final class ViewModelStoreProvider extends g_2 implements a_2 {
    public final ComponentActivity activity;

    /**
     * The lazy view model reads this store, so the view model is held by this activity and
     * survives configuration changes.
     */
    @Override
    public Object g() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        e_2.d(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
