/*
 * Wraps Firebase Remote Config to supply the five daily ad-revenue thresholds read by the
 * analytics logger. One instance is created lazily on the first getInstance call, through
 * Initializer. Its constructor sets a one-hour minimum fetch interval. getThreshold maps each
 * known key to its remote double, and returns 0 for unknown keys or a missing config; the logger
 * treats 0 as unset.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;


import kotlin.jvm.internal.DefaultConstructorMarker;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RemoteAdConfig {
   @NotNull
   public static final RemoteAdConfig.Companion Companion = new RemoteAdConfig.Companion((DefaultConstructorMarker)null);
   @NotNull
   public static final Lazy<RemoteAdConfig> instance;
   /**
    * Each key serves both as the remote parameter name and as the event name that AnalyticsLogger
    * logs when that threshold is crossed.
    */
   @NotNull
   public static final String top50Key;
   @NotNull
   public static final String top40Key;
   @NotNull
   public static final String top30Key;
   @NotNull
   public static final String top20Key;
   @NotNull
   public static final String top10Key;
   public final String tag;
   @Nullable
   public FirebaseRemoteConfig remoteConfig;

   static {
      Initializer initializer = Initializer.INSTANCE;
      Intrinsics.checkNotNull(initializer, "initializer");
      instance = LazyKt.lazy(initializer);
      top50Key = "AdLTV_OneDay_Top50Percent";
      top40Key = "AdLTV_OneDay_Top40Percent";
      top30Key = "AdLTV_OneDay_Top30Percent";
      top20Key = "AdLTV_OneDay_Top20Percent";
      top10Key = "AdLTV_OneDay_Top10Percent";
   }

   public RemoteAdConfig() {
      this.tag = RemoteAdConfig.class.getSimpleName();
      this.remoteConfig = FirebaseRemoteConfig.getInstance();
      FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
      // 3600 seconds: remote values are fetched from the server at most once an hour.
      builder.setMinimumFetchIntervalInSeconds(3600L);
      FirebaseRemoteConfigSettings settings = builder.build();
      FirebaseRemoteConfig config = this.remoteConfig;
      // Settings are applied only when a default config exists. The task runs asynchronously,
      // so this constructor does not wait for it.
      if (config != null) {
         config.setConfigSettingsAsync(settings);
      }
   }

   /**
    * Each of the five branches reads the parameter named by its own key. The boxed value is null
    * only when no config exists, and that case becomes 0.
    */
   public final double getThreshold(@NotNull String key) {
      Intrinsics.checkNotNull(key, "key");
      Double value;
      double threshold;
      FirebaseRemoteConfig config;
      if (Intrinsics.areEqual(key, top50Key)) {
         config = this.remoteConfig;
         if (config != null) {
            value = config.getDouble(top50Key);
         } else {
            value = null;
         }

         if (value != null) {
            threshold = value;
         } else {
            threshold = 0.0D;
         }
      } else if (Intrinsics.areEqual(key, top40Key)) {
         config = this.remoteConfig;
         if (config != null) {
            value = config.getDouble(top40Key);
         } else {
            value = null;
         }

         if (value != null) {
            threshold = value;
         } else {
            threshold = 0.0D;
         }
      } else if (Intrinsics.areEqual(key, top30Key)) {
         config = this.remoteConfig;
         if (config != null) {
            value = config.getDouble(top30Key);
         } else {
            value = null;
         }

         if (value != null) {
            threshold = value;
         } else {
            threshold = 0.0D;
         }
      } else if (Intrinsics.areEqual(key, top20Key)) {
         config = this.remoteConfig;
         if (config != null) {
            value = config.getDouble(top20Key);
         } else {
            value = null;
         }

         if (value != null) {
            threshold = value;
         } else {
            threshold = 0.0D;
         }
      } else if (Intrinsics.areEqual(key, top10Key)) {
         config = this.remoteConfig;
         if (config != null) {
            value = config.getDouble(top10Key);
         } else {
            value = null;
         }

         if (value != null) {
            threshold = value;
         } else {
            threshold = 0.0D;
         }
      } else {
         // Unknown keys also give 0, so callers cannot tell an unknown key from an unset one.
         threshold = 0.0D;
      }

      return threshold;
   }

   /**
    * The same instance for Kotlin callers, which resolve RemoteAdConfig.Companion to the nested
    * class rather than to the field.
    */
   @NotNull
   public static RemoteAdConfig getInstance() {
      return Companion.getInstance();
   }

   /**
    * Holds the accessor for the lazily created instance; the marker argument is ignored.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }

      @NotNull
      public final RemoteAdConfig getInstance() {
         // The first call runs Initializer.invoke, and later calls return the same object.
         return (RemoteAdConfig)RemoteAdConfig.instance.getValue();
      }
   }
}
