/*
 * Bundles several single-method callbacks into one class, with shared instances distinguished by
 * kind. Only createExtractors branches on kind. apply reports whether write-ahead logging is on,
 * fromBundle and the media hooks forward to static helpers, and extract reports the app's
 * installer package.
 */
package app.db.wrapper;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.e.b0_2;
import com.google.firebase.FirebaseCommonRegistrar;

import java.util.Map;

import library.LibraryVersion;
import mapping.Mapper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class InstallerInfoFactory implements Mapper, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h_2, com.applovin.exoplayer2.e.l_2, LibraryVersion.Extractor {

    public static final InstallerInfoFactory INSTALLER_0 = new InstallerInfoFactory(0);
    public static final InstallerInfoFactory INSTALLER_1 = new InstallerInfoFactory(1);
    public static final InstallerInfoFactory INSTALLER_2 = new InstallerInfoFactory(2);
    public static final InstallerInfoFactory INSTALLER_3 = new InstallerInfoFactory(3);
    public static final InstallerInfoFactory INSTALLER_4 = new InstallerInfoFactory(4);
    public static final InstallerInfoFactory INSTALLER_5 = new InstallerInfoFactory(5);
    public static final InstallerInfoFactory INSTALLER_6 = new InstallerInfoFactory(6);
    public static final InstallerInfoFactory INSTALLER_7 = new InstallerInfoFactory(7);
    // Selects which of the implemented roles this shared instance serves.
    public final int kind;

    public InstallerInfoFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // The boolean result is boxed to Boolean to fit the Object return type.
        return ((SupportSQLiteDatabase) obj).isWriteAheadLoggingEnabled();
    }

    @Override
    public final void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).b();
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Kinds 3 and 4 have their own extractor sets; every other kind, 0 through 2 and 5 through
        // 7, gets the default.
        switch (this.kind) {
            case 3:
                return com.applovin.exoplayer2.e.e.d_2.i();
            case 4:
                return com.applovin.exoplayer2.e.h.c_2.b();
            default:
                return com.applovin.exoplayer2.e.j.a_2.d();
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return b0_2.a(this, uri, map);
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Uses the same factory for every kind.
        return com.applovin.exoplayer2.b.d_2.b(bundle);
    }

    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        // Queries the platform for the package that installed this app.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // When the platform reports no installer the result is the empty string; otherwise the
        // name goes through FirebaseCommonRegistrar.a first.
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }
}
