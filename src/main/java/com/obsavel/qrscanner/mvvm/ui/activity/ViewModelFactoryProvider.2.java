package com.obsavel.qrscanner.mvvm.ui.activity;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the factory ViewModelLazy uses to create the view model. It is called only on first
 * access.
 */
public final class ViewModelFactoryProvider
        extends Lambda
        implements Function0
{
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(final ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // The activity's default factory, which creates view models through their no-arg or
        // application constructors.
        final ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
