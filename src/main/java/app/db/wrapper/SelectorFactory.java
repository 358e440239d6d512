/*
 * Groups several single-method callbacks into one class, with shared instances picked by kind.
 * createExtractors and fromBundle branch on kind. apply reports whether a database is read-only,
 * and extract returns the app's target SDK version as text. The shared instances run from kind 1
 * to 9.
 */
package app.db.wrapper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.aq;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.e.b0_2;

import java.util.Map;

import library.LibraryVersion;
import mapping.Mapper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SelectorFactory implements Mapper, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.e.l_2, LibraryVersion.Extractor {

    public static final SelectorFactory SELECTOR_1 = new SelectorFactory(1);
    public static final SelectorFactory SELECTOR_2 = new SelectorFactory(2);
    public static final SelectorFactory SELECTOR_3 = new SelectorFactory(3);
    public static final SelectorFactory SELECTOR_4 = new SelectorFactory(4);
    public static final SelectorFactory SELECTOR_5 = new SelectorFactory(5);
    public static final SelectorFactory SELECTOR_6 = new SelectorFactory(6);
    public static final SelectorFactory SELECTOR_7 = new SelectorFactory(7);
    public static final SelectorFactory SELECTOR_8 = new SelectorFactory(8);
    public static final SelectorFactory SELECTOR_9 = new SelectorFactory(9);
    // Selects which of the implemented roles this shared instance serves.
    public final int kind;

    public SelectorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // The boolean is boxed to fit the Object return type.
        return ((SupportSQLiteDatabase) obj).isReadOnly();
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Kinds 4 and 5 have their own extractor sets; kinds 1 to 3 and 6 to 9 get the default.
        switch (this.kind) {
            case 4:
                return com.applovin.exoplayer2.e.a.a_2.e();
            case 5:
                return com.applovin.exoplayer2.e.g.e_2.e();
            default:
                return com.applovin.exoplayer2.e.i.c_2.b();
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return b0_2.a(this, uri, map);
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Kinds 1, 2, 3 and 7 use their own factories; among the constants, the default covers
        // kinds 4, 5, 6, 8 and 9.
        switch (this.kind) {
            case 1:
                return ac_2.b(bundle);
            case 2:
                return aq.b(bundle);
            case 3:
                return ba_2.c_2.b(bundle);
            case 7:
                return com.applovin.exoplayer2.j.c_2.e_2.b(bundle);
            default:
                return com.applovin.exoplayer2.m.o_2.b(bundle);
        }
    }

    @Override
    public final String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // Unlike the minimum SDK version, targetSdkVersion is read on every API level; only a null
        // ApplicationInfo yields the empty string.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }
}
