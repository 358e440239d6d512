package com.obsavel.qrscanner.mvvm.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider.Factory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Returns the activity's default view-model factory, read at the time g() is called, for building
 * the view model.
 */
public final class ViewModelFactoryGetter extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object g() {
        Factory factory = this.activity.getDefaultViewModelProviderFactory();
        return factory;
    }

    public ViewModelFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
