/*
 * Packs several unrelated single-method callbacks into one class, with shared instances told apart
 * by kind. Only createExtractors and fromBundle branch on kind; the other methods behave the same
 * for every instance. They cover a database-path mapper, forwarding hooks into a media library,
 * and extract, which classifies the device from its system features.
 */
package app.db.wrapper;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.az;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.h.ad_2;

import java.util.Map;

import library.LibraryVersion;
import mapping.Mapper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DeviceTypeProvider implements Mapper, com.applovin.exoplayer2.l.p_2.b_2, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h_2, com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.g.e.g_2.a_2, LibraryVersion.Extractor {

    /**
     * Reusing these constants avoids a new allocation per callback; kind is the only state.
     */
    public static final DeviceTypeProvider DEVICE_0 = new DeviceTypeProvider(0);
    public static final DeviceTypeProvider DEVICE_1 = new DeviceTypeProvider(1);
    public static final DeviceTypeProvider DEVICE_2 = new DeviceTypeProvider(2);
    public static final DeviceTypeProvider DEVICE_3 = new DeviceTypeProvider(3);
    public static final DeviceTypeProvider DEVICE_4 = new DeviceTypeProvider(4);
    public static final DeviceTypeProvider DEVICE_5 = new DeviceTypeProvider(5);
    public static final DeviceTypeProvider DEVICE_6 = new DeviceTypeProvider(6);
    public static final DeviceTypeProvider DEVICE_7 = new DeviceTypeProvider(7);
    public static final DeviceTypeProvider DEVICE_8 = new DeviceTypeProvider(8);
    public static final DeviceTypeProvider DEVICE_9 = new DeviceTypeProvider(9);
    public static final DeviceTypeProvider DEVICE_10 = new DeviceTypeProvider(10);
    // Selects which of the implemented roles this shared instance serves.
    public final int kind;

    public DeviceTypeProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object obj, com.applovin.exoplayer2.l.m_2 events) {
        // Casts the first argument and forwards both arguments to a static helper; a wrong type
        // throws ClassCastException.
        com.applovin.exoplayer2.a.a_2.i0((com.applovin.exoplayer2.a.b_2) obj, events);
    }

    @Override
    public final Object apply(Object obj) {
        // Maps a SupportSQLiteDatabase to its file path string.
        return ((SupportSQLiteDatabase) obj).getPath();
    }

    @Override
    public final void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).a();
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Only kind 5 takes its own extractor set; every other kind, including 0, gets the
        // default.
        switch (this.kind) {
            case 5:
                return com.applovin.exoplayer2.e.c.b_2.e();
            default:
                return com.applovin.exoplayer2.e.i.w_2.b();
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Hands this instance, together with the Uri and map, to a static helper and returns its
        // result unchanged.
        return b0_2.a(this, uri, map);
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Kinds 2, 3 and 8 each build from the bundle with their own factory; every other kind
        // falls back to the default one.
        switch (this.kind) {
            case 2:
                return new ak(bundle);
            case 3:
                return az.c(bundle);
            case 8:
                return ad_2.b(bundle);
            default:
                return com.applovin.exoplayer2.p_2.b(bundle);
        }
    }

    @Override
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return com.applovin.exoplayer2.g.e.g_2.c(i, i2, i3, i4, i5);
    }

    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        int i = Build.VERSION.SDK_INT;
        // Checks run in a fixed order and the first match wins: television, then watch, then
        // automotive on API 23 or later, then embedded on API 26 or later, otherwise the empty
        // string. For example, an API 22 device reporting only the automotive feature returns the
        // empty string, because that check is skipped below 23.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : (i < 23 || !context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) ? (i < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded" : "auto";
    }
}
