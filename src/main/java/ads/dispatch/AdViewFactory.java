/*
 * Logs an analytics event through the logger for logContext and then builds a new AdView on
 * context, so the event is recorded before the view exists. The two contexts may differ, and
 * createAdView just forwards to create.
 */
package ads.dispatch;

import android.content.Context;

import com.google.android.gms.ads.AdView;

import app.analytics.AnalyticsLogger;

/**
 * 横幅广告视图工厂：先记录“开始加载”事件，再创建 AdView。
 */
public final class AdViewFactory {

    private AdViewFactory() {
    }

    public static AdView create(Context logContext, String eventName, String eventValue, Context context) {
        AnalyticsLogger.getInstance(logContext).logEvent(eventName, eventValue);
        return new AdView(context);
    }

    public static AdView createAdView(Context logContext, String eventName, String eventValue, Context context) {
        return create(logContext, eventName, eventValue, context);
    }
}
