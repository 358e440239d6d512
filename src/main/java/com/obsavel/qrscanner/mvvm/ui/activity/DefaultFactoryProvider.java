package com.obsavel.qrscanner.mvvm.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.h0_2;

import gd.a_2;

import hd.g_2;

/**
 * Supplies the activity's default view-model factory when it is asked for, not when it is
 * constructed.
 */
public final class DefaultFactoryProvider extends g_2 implements a_2 {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object g() {
        final h0_2 defaultViewModelProviderFactory = this.activity.k();
        return defaultViewModelProviderFactory;
    }
}
