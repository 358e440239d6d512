/*
 * Supplies ViewModelLazy with its store: each invoke returns the held activity's ViewModelStore.
 * Intrinsics throws, naming the expression, if the store is null. super(0) marks the Kotlin lambda
 * as taking no arguments.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BeautifyCodeDropActivity$ViewModelStoreGetter extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public BeautifyCodeDropActivity$ViewModelStoreGetter(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      ViewModelStore viewModelStore = this.activity.getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
      return viewModelStore;
   }
}
