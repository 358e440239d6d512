package com.obsavel.qrscanner.mvvm.ui.activity;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the store ViewModelLazy reads from. Using the activity's own store scopes the view
 * model to that activity.
 */
public final class ViewModelStoreProvider
        extends Lambda
        implements Function0
{
    public final ComponentActivity activity;

    public ViewModelStoreProvider(final ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // The same store is kept across configuration changes, so the view model survives
        // rotation.
        final ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
