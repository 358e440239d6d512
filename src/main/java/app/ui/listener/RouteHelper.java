/*
 * Chains a parcelable Uri extra and a string extra onto an ARouter postcard, then starts the
 * navigation.
 */
package app.ui.listener;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;

public final class RouteHelper {
	public static void navigate(Postcard card, String extraName, Uri data, String key, String value) {
		card.withParcelable(extraName, data).withString(key, value).navigation();
	}
}
