/*
 * Collects several unrelated single-method callbacks in one class, with shared instances selected
 * by kind. createExtractors and fromBundle branch on kind; the other members act the same for
 * every instance. apply lists a database's attached databases, and collectComponents reads a
 * Firebase registrar's components. then returns an already completed task, and extract reports the
 * app's minimum SDK version as text.
 */
package app.db.wrapper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.applovin.exoplayer2.aj;
import com.applovin.exoplayer2.ax;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.h.ac_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.ComponentRegistrar;

import java.util.List;
import java.util.Map;

import components.RegistrarProcessor;
import library.LibraryVersion;
import mapping.Mapper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MinSdkProvider implements Mapper, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h_2, com.applovin.exoplayer2.e.l_2, LibraryVersion.Extractor, RegistrarProcessor, SuccessContinuation {

    public static final MinSdkProvider MIN_SDK_0 = new MinSdkProvider(0);
    public static final MinSdkProvider MIN_SDK_1 = new MinSdkProvider(1);
    public static final MinSdkProvider MIN_SDK_2 = new MinSdkProvider(2);
    public static final MinSdkProvider MIN_SDK_3 = new MinSdkProvider(3);
    public static final MinSdkProvider MIN_SDK_4 = new MinSdkProvider(4);
    public static final MinSdkProvider MIN_SDK_5 = new MinSdkProvider(5);
    public static final MinSdkProvider MIN_SDK_6 = new MinSdkProvider(6);
    public static final MinSdkProvider MIN_SDK_7 = new MinSdkProvider(7);
    public static final MinSdkProvider MIN_SDK_8 = new MinSdkProvider(8);
    public static final MinSdkProvider MIN_SDK_9 = new MinSdkProvider(9);
    public static final MinSdkProvider MIN_SDK_10 = new MinSdkProvider(10);
    public static final MinSdkProvider MIN_SDK_11 = new MinSdkProvider(11);
    public static final MinSdkProvider MIN_SDK_12 = new MinSdkProvider(12);
    // Selects which of the implemented roles this shared instance serves.
    public final int kind;

    public MinSdkProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final List collectComponents(ComponentRegistrar componentRegistrar) {
        // Returns whatever list the registrar yields, without filtering.
        return componentRegistrar.getComponents();
    }

    @Override
    public final Object apply(Object obj) {
        // Returns the attached-database list from SupportSQLiteDatabase.getAttachedDbs.
        return ((SupportSQLiteDatabase) obj).getAttachedDbs();
    }

    @Override
    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.c_2.a_2 response = (com.google.firebase.remoteconfig.internal.c_2.a_2) obj;
        // Produces a task already completed with a null result, so chained work runs without
        // waiting; the argument is only cast, and any other type throws ClassCastException.
        return Tasks.forResult(null);
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Kinds 4 and 5 get their own extractor sets; every other kind gets the default.
        switch (this.kind) {
            case 4:
                return com.applovin.exoplayer2.e.b.b_2.d();
            case 5:
                return com.applovin.exoplayer2.e.g.g_2.g();
            default:
                return com.applovin.exoplayer2.e.i.e_2.b();
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return b0_2.a(this, uri, map);
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Kinds 1, 2, 7 and 8 each use their own bundle factory; every other kind, including 0,
        // uses the default.
        switch (this.kind) {
            case 1:
                return aj.c(bundle);
            case 2:
                return ax.c(bundle);
            case 7:
                return ac_2.b(bundle);
            case 8:
                return com.applovin.exoplayer2.j.i_2.b(bundle);
            default:
                return com.applovin.exoplayer2.o_2.b(bundle);
        }
    }

    @Override
    public final void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).c();
    }

    @Override
    public final String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists from API 24, so older devices get the empty string,
        // as does a null ApplicationInfo. On API 30 with minSdkVersion 21 the result is "21".
        return (applicationInfo != null && Build.VERSION.SDK_INT >= 24) ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }
}
