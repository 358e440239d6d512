/*
 * Sends events to Firebase Analytics through one process-wide logger and tracks ad revenue. Each
 * paid impression is logged and then added to a per-day total kept in preferences. Whenever that
 * total crosses one of five remotely configured thresholds, an event named after that threshold is
 * logged. A second running total is logged as one revenue event once it reaches 0.01, and is then
 * reset. getInstance must first be called with a non-null context, because logEvent and
 * trackAdRevenue read the static instance.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;


import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.scanner.tools.ScannerPrefs;

public class AnalyticsLogger {
   /**
    * Shared by all callers. If FirebaseAnalytics.getInstance throws, this stays null and the next
    * getAnalytics call tries again.
    */
   public static FirebaseAnalytics analytics;
   public static AnalyticsLogger instance;
   /**
    * The context is held weakly. Once it has been collected, get() returns null and that null is
    * passed on to Firebase and the preference calls.
    */
   public final WeakReference<Context> contextRef;

   public AnalyticsLogger(Context context) {
      this.contextRef = new WeakReference<>(context);
   }

   public final FirebaseAnalytics getAnalytics() {
      if (analytics == null) {
         try {
            analytics = FirebaseAnalytics.getInstance((Context)this.contextRef.get());
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return analytics;
   }

   /**
    * The first non-null context creates the logger, and later contexts are ignored. Calling with
    * null before any context has been given returns null.
    */
   public static AnalyticsLogger getInstance(Context context) {
      if (instance == null && context != null) {
         instance = new AnalyticsLogger(context);
      }

      return instance;
   }

   public void logEvent(String name, String action) {
      FirebaseAnalytics firebase = instance.getAnalytics();
      Bundle params = new Bundle();
      String value;
      // The action value is cut to its first 100 characters. Null and empty values are stored
      // unchanged.
      if (!TextUtils.isEmpty(action) && action.length() > 100) {
         value = action.substring(0, 100);
      } else {
         value = action;
      }
      params.putString("action", value);
      if (!TextUtils.isEmpty(name)) {
         // Prefixing happens before truncation, so the final name is still at most 40 characters.
         if (!Character.isLetter(name.charAt(0))) {
            name = "K" + name;
         }
         if (name.length() > 40) {
            name = name.substring(0, 40);
         }

         // Every character that is not a letter, digit or underscore becomes an underscore. For
         // example, "1st-open" becomes "K1st-open" and then "K1st_open".
         for(int i = 0; i < name.length(); ++i) {
            if (!Character.isLetterOrDigit(name.charAt(i)) && name.charAt(i) != '_') {
               // replace swaps every occurrence of that character at once and keeps the length
               // unchanged, so the loop index stays valid.
               name = name.replace(name.charAt(i), '_');
            }
         }
      }

      firebase.logEvent(name, params);
   }

   public void trackAdRevenue(AdValue adValue, String adNetwork) {
      FirebaseAnalytics firebase = instance.getAnalytics();
      Bundle params = new Bundle();
      // Converts micros to currency units; for example, 1,500,000 micros becomes 1.5.
      params.putDouble("value", (double)adValue.getValueMicros() / 1000000.0);
      params.putString("currency", adValue.getCurrencyCode());
      params.putInt("precisionType", adValue.getPrecisionType());
      params.putString("adNetwork", adNetwork);
      firebase.logEvent("Ad_Impression_Revenue", params);
      double revenue = (double)adValue.getValueMicros() / 1000000.0;
      // Days are keyed as yyyyMMdd strings and compared as text.
      SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
      String today = format.format(new Date(System.currentTimeMillis()));
      String cachedDate = ScannerPrefs.getString2((Context)this.contextRef.get(), "TaichitCPAOnedayAdRevenueCacheDate");
      // Stays 0 unless a different cached date parses and is at least one day earlier.
      long daysPassed = 0L;

      // a new day resets the daily revenue total
      if (!TextUtils.isEmpty(cachedDate) && cachedDate != null && !today.equalsIgnoreCase(cachedDate)) {
         try {
            Date endDate = format.parse(today);
            Date beginDate = format.parse(cachedDate);
            if (beginDate != null && endDate != null) {
               Intrinsics.checkNotNull(beginDate, "beginDate");
               Intrinsics.checkNotNull(endDate, "endDate");
               Calendar begin = Calendar.getInstance();
               begin.setTime(beginDate);
               Calendar end = Calendar.getInstance();
               end.setTime(endDate);
               // Rounding to whole days absorbs clock shifts. Consecutive days 86,400,000 ms apart
               // give 1, and a 23-hour day also rounds to 1.
               daysPassed = Math.round((double)(end.getTimeInMillis() - begin.getTimeInMillis()) / 86400000.0);
               // If the cached date is later than today, the difference is negative: the total is
               // not reset and the block below is skipped, so the daily total is not updated.
               if (daysPassed >= 1L) {
                  ScannerPrefs.putFloat2((Context)this.contextRef.get(), "TaichitCPAOnedayAdRevenueCache", 0.0F);
               }
            }

            Log.e("qqq", "--------------distanceDate:" + daysPassed);
         } catch (ParseException e) {
            e.printStackTrace();
         }
      }

      // Entered on first use, on the same day, or after a reset. On a new day previousTotal is
      // therefore read as 0.
      if (TextUtils.isEmpty(cachedDate) || today.equalsIgnoreCase(cachedDate) || daysPassed >= 1L) {
         ScannerPrefs.putString2((Context)this.contextRef.get(), "TaichitCPAOnedayAdRevenueCacheDate", today);
         double previousTotal = ScannerPrefs.getFloat2((Context)this.contextRef.get(), "TaichitCPAOnedayAdRevenueCache", 0.0F);
         float newTotal = (float)(previousTotal + revenue);
         ScannerPrefs.putFloat2((Context)this.contextRef.get(), "TaichitCPAOnedayAdRevenueCache", newTotal);
         String currencyCode = adValue.getCurrencyCode();
         RemoteAdConfig.Companion companion = RemoteAdConfig.Companion;
         double top50 = companion.getInstance().getThreshold(RemoteAdConfig.top50Key);
         double top40 = companion.getInstance().getThreshold(RemoteAdConfig.top40Key);
         double top30 = companion.getInstance().getThreshold(RemoteAdConfig.top30Key);
         double top20 = companion.getInstance().getThreshold(RemoteAdConfig.top20Key);
         double top10 = companion.getInstance().getThreshold(RemoteAdConfig.top10Key);
         Log.e("a", "----\u83b7\u53d6\u914d\u7f6e--top50Threshold:" + top50 + "--top40Threshold:" + top40
               + "---top30Threshold:" + top30 + "--------top20Threshold:" + top20 + "-------to10Threshold:" + top10
               + "--------");
         // All five thresholds must be positive. An unset remote value reads as 0 and turns off
         // every threshold event.
         if (!(top50 <= 0.0) && !(top40 <= 0.0) && !(top30 <= 0.0) && !(top20 <= 0.0) && !(top10 <= 0.0)) {
            double[] thresholds = new double[]{top50, top40, top30, top20, top10};

            // report every threshold that this impression pushed the daily total past
            for(int i = 0; i < 5; ++i) {
               // A threshold fires only on the impression that crosses it. For example, with a
               // threshold of 0.5, a previous total of 0.4 and a new total of 0.6, it fires once.
               // A large impression can cross several thresholds at once.
               if (previousTotal < thresholds[i] && newTotal >= thresholds[i]) {
                  Bundle thresholdParams = new Bundle();
                  thresholdParams.putDouble("value", thresholds[i]);
                  thresholdParams.putString("currency", currencyCode);
                  String eventName;
                  // Index 0 through 4 maps to top50 through top10, and the event name is the
                  // remote config key itself.
                  if (i != 0) {
                     if (i != 1) {
                        if (i != 2) {
                           if (i != 3) {
                              eventName = RemoteAdConfig.top10Key;
                           } else {
                              eventName = RemoteAdConfig.top20Key;
                           }
                        } else {
                           eventName = RemoteAdConfig.top30Key;
                        }
                     } else {
                        eventName = RemoteAdConfig.top40Key;
                     }
                  } else {
                     eventName = RemoteAdConfig.top50Key;
                  }
                  analytics.logEvent(eventName, thresholdParams);
               }
            }
         } else {
            Log.e("a", "----\u83b7\u53d6\u914d\u7f6e\u5931\u8d25----------------------------");
         }
      }

      // Independent of the day: amounts accumulate across impressions. For example, 0.004 stays
      // stored, then adding 0.007 gives 0.011, which is logged and reset to 0.
      float troasTotal = (float)(ScannerPrefs.getFloat2((Context)this.contextRef.get(), "TaichiTroasCache", 0.0F) + revenue);
      double pending = troasTotal;
      if (pending >= 0.01D) {
         String currency = adValue.getCurrencyCode();
         Bundle totalParams = new Bundle();
         totalParams.putDouble("value", pending);
         totalParams.putString("currency", currency);
         analytics.logEvent("Total_Ads_Revenue_001", totalParams);
         ScannerPrefs.putFloat2((Context)this.contextRef.get(), "TaichiTroasCache", 0.0F);
      } else {
         ScannerPrefs.putFloat2((Context)this.contextRef.get(), "TaichiTroasCache", troasTotal);
      }
   }
}
