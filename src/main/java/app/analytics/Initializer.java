package app.analytics;

import gd.ValueFactory;

import hd.BaseLambda;

/**
 * Stateless factory that the lazy holder calls to build the single RemoteAdConfig.
 */
public final class Initializer extends BaseLambda implements ValueFactory {
   public static final Initializer INSTANCE = new Initializer();

   public Initializer() {
      super(0);
   }

   @Override
   public final RemoteAdConfig invoke() {
      return new RemoteAdConfig();
   }
}
