/*
 * Supplies the activity's default ViewModelProvider.Factory on demand. The lazy view model in
 * BeautifyCodeActivity uses it to build BeautifyCodeViewModel only when the model is first read.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BeautifyCodeActivity$FactoryProducer extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public BeautifyCodeActivity$FactoryProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
