/*
 * Supplies ViewModelLazy with its factory: each invoke returns the held activity's default
 * ViewModelProvider.Factory. Intrinsics throws, naming the expression, if the factory is null.
 * super(0) marks the Kotlin lambda as taking no arguments.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BeautifyCodeDropActivity$DefaultFactoryGetter extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public BeautifyCodeDropActivity$DefaultFactoryGetter(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
      Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
      return factory;
   }
}
