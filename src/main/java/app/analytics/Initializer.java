/*
 * Zero-argument Kotlin function object that builds a new RemoteAdConfig. RemoteAdConfig's lazy
 * holder uses it to create its single instance.
 */
package app.analytics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class Initializer extends Lambda implements Function0 {
   public static final Initializer INSTANCE = new Initializer();

   public Initializer() {
      super(0);
   }

   @Override
   public final RemoteAdConfig invoke() {
      return new RemoteAdConfig();
   }
}
