/*
 * Observes string values and, on each change, opens the text translation screen through ARouter
 * with the new text as its input.
 */
package app.db.wrapper;


import androidx.lifecycle.Observer;

import com.obsavel.qrscanner.mvvm.ui.activity.CameraActivity;


import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Shared instances differ only in kind, which onChanged ignores.
 */
public final class TranslateNavigator implements Observer {

    public static final TranslateNavigator NAVIGATOR_0 = new TranslateNavigator(0);
    public static final TranslateNavigator NAVIGATOR_1 = new TranslateNavigator(1);
    public static final TranslateNavigator NAVIGATOR_2 = new TranslateNavigator(2);
    public static final TranslateNavigator NAVIGATOR_3 = new TranslateNavigator(3);
    public static final TranslateNavigator NAVIGATOR_4 = new TranslateNavigator(4);
    public static final TranslateNavigator NAVIGATOR_5 = new TranslateNavigator(5);
    public static final TranslateNavigator NAVIGATOR_6 = new TranslateNavigator(6);
    public static final TranslateNavigator NAVIGATOR_7 = new TranslateNavigator(7);
    public static final TranslateNavigator NAVIGATOR_8 = new TranslateNavigator(8);
    public static final TranslateNavigator NAVIGATOR_9 = new TranslateNavigator(9);
    public static final TranslateNavigator NAVIGATOR_10 = new TranslateNavigator(10);
    public static final TranslateNavigator NAVIGATOR_11 = new TranslateNavigator(11);
    public static final TranslateNavigator NAVIGATOR_12 = new TranslateNavigator(12);
    public static final TranslateNavigator NAVIGATOR_13 = new TranslateNavigator(13);
    // Selects which of the implemented roles this shared instance serves.
    public final int kind;

    public TranslateNavigator(int kind) {
        this.kind = kind;
    }

    /**
     * Runs on each emitted value; the route is fixed and only the text varies.
     */
    @Override
    public final void onChanged(Object obj) {
        // The observed value must be a String or null; any other type throws ClassCastException
        // here.
        String text = (String) obj;
        int i = CameraActivity.DEFAULT_INDEX;
        // Every change issues a fresh navigation call, carrying the text under the "originStr" key
        // for the target route to read.
        ARouter.getInstance().build("/app/TextTranslateActivity").withString("originStr", text).navigation();
    }
}
