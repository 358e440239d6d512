package com.obsavel.qrscanner.mvvm.ui.activity;

import a0.e_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import gd.a_2;

import hd.g_2;

/**
 * Supplies the default ViewModel factory of the given activity.
 */
public final class DefaultViewModelFactoryProvider extends g_2 implements a_2 {
    public final ComponentActivity activity;

    /**
     * Returns the activity's default factory on each call; the lazy view model uses it when it
     * first builds the view model.
     */
    @Override
    public Object g() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        e_2.d(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public DefaultViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
