/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument function, so
 * ViewModelLazy fetches the factory only when the view model is first created. invoke fails with a
 * null-check error if the activity returns no factory.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactory extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public DefaultViewModelFactory(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
