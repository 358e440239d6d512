/*
 * Requests native ads through EnjoyAds.loadAds and keeps the latest non-empty batch in a shared
 * static list. The listener passed with the builder gets the results: a successful load replaces
 * the list's contents, a click reads the list, and errors and shows change nothing. The list stays
 * empty until loadNativeAds has been called and a load has succeeded.
 */
package nativeads;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lornelio.ads.AdError;
import com.lornelio.ads.EAdBuilder;
import com.lornelio.ads.EnjoyAds;
import com.lornelio.ads.IAdListener;
import com.lornelio.ads.NativeAd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class NativeAdManager {
  @NotNull public static final NativeAdManager INSTANCE = null;
  /**
   * Shared by every caller and written only by onAdLoadSuccess, so it starts empty.
   */
  @NotNull public static final ArrayList<NativeAd> nativeAds = new ArrayList<>();

  public static final void loadNativeAds(@NotNull Context context) {
    EnjoyAds.loadAds(new EAdBuilder(context, "2185", 0, 10, new IAdListener() {
      @Override
      public void onAdLoadSuccess(@NotNull List<NativeAd> ads) {
        Intrinsics.checkNotNullParameter(ads, "ads");
        // An empty batch leaves the previous ads in place.
        if(ads.size() > 0) {
          NativeAdManager instance = NativeAdManager.INSTANCE;
          ArrayList<NativeAd> loadedAds = NativeAdManager.nativeAds;
          // Clearing before addAll replaces rather than appends: 3 old ads followed by a batch of
          // 2 leaves 2.
          loadedAds.clear();
          loadedAds.addAll(ads);
        }
      }

      @Override
      public void onAdError(@NotNull AdError ade) {
        // A null error throws here; any other error leaves nativeAds unchanged.
        Intrinsics.checkNotNullParameter(ade, "ade");
      }

      @Override
      public void onAdClicked() {
        NativeAdManager instance = NativeAdManager.INSTANCE;
        ArrayList<NativeAd> loadedAds = NativeAdManager.nativeAds;
        // With no ads loaded, the click does nothing.
        if(loadedAds.size() > 0) {
          // Collects the package names of the loaded ads; the result is not used.
          Collection packageNames = (Collection)(new ArrayList());
          Iterator iterator = ((Iterable)loadedAds).iterator();

          while(iterator.hasNext()) {
            Object element = iterator.next();
            com.lornelio.ads.NativeAd ad = (com.lornelio.ads.NativeAd)element;
            packageNames.add(ad.getPackageName());
          }
        }
      }

      @Override
      public void onAdShowed() {
      }
    }));
  }
}
