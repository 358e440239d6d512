package app.db.wrapper;

import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.d.d0_2;
import com.applovin.exoplayer2.e.b0_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.obsavel.qrscanner.mvvm.ui.activity.CameraActivity;

import java.util.Map;
import java.util.Objects;

import mapping.Mapper;
import payload.Payload;
import com.alibaba.android.arouter.launcher.ARouter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Shared instances differ only in kind, which steers createExtractors and fromBundle; the other
 * methods ignore it.
 */
public final class TranslateNavigator implements Mapper, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.d.h_2.a_2, com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.l.p_2.a_2, Continuation, Observer {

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

    private com.applovin.exoplayer2.e.h_2[] defaultExtractors() {
        return b0_2.b();
    }

    @Override
    public final Object apply(Object obj) {
        // Returns the insert result boxed, the same for every kind.
        return ((SupportSQLiteStatement) obj).executeInsert();
    }

    @Override
    public final Object then(Task task) throws Exception {
        // A failed task rethrows its own exception unwrapped; a successful one must carry a
        // non-null Payload or NullPointerException is thrown, and the continuation's result is
        // always null.
        if (task.isSuccessful()) {
            Objects.requireNonNull((Payload) task.getResult());
            return null;
        }
        throw task.getException();
    }

    @Override
    public final void invoke(Object obj) {
        ((an.b_2) obj).b();
    }

    @Override
    public final void release() {
        d0_2.a();
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Kinds 5 and 6 have their own extractor sets; every other kind uses the default set from
        // b0_2.
        switch (this.kind) {
            case 5:
                return com.applovin.exoplayer2.e.f.d_2.e();
            case 6:
                return com.applovin.exoplayer2.e.i.a_2.b();
            default:
                return defaultExtractors();
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return b0_2.a(this, uri, map);
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Kinds 1, 2, 3, 8 and 9 map to dedicated restorers; any other value falls to the default.
        switch (this.kind) {
            case 1:
                return ab_2.c_2.b(bundle);
            case 2:
                return an.a_2.b(bundle);
            case 3:
                return ba_2.b(bundle);
            case 8:
                return com.applovin.exoplayer2.h.a.a_2.b(bundle);
            case 9:
                return com.applovin.exoplayer2.i.a_2.b(bundle);
            default:
                return com.applovin.exoplayer2.x_2.c(bundle);
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // A non-String value fails here with ClassCastException; a null passes through as the
        // extra.
        String text = (String) obj;
        int i = CameraActivity.DEFAULT_INDEX;
        // Route path and extra key are matched as plain strings, so renaming either one on only
        // one side breaks the hand-off.
        ARouter.getInstance().build("/app/TextTranslateActivity").withString("originStr", text).navigation();
    }
}
