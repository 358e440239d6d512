/*
 * Gathers several single-method callbacks into one class, with shared instances chosen by kind.
 * apply and fromBundle branch on kind, then converts a finished task's fetch result, and the
 * remaining members forward to media-library helpers. DelegatingOpenHelper.openSession reads
 * VARIANT_0.
 */
package app.db.wrapper;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.i.ac_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

import components.ComponentDefaults;
import convert.Converter;
import convert.Wrappers;
import fetch.FetchResult;
import inject.LazyValue;
import inject.Result;
import mapping.Mapper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VariantFactory implements Mapper, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.g.e.g_2.a_2, com.applovin.exoplayer2.e.l_2, LazyValue.ProviderCallback, Continuation {

    public static final VariantFactory VARIANT_0 = new VariantFactory(0);
    public static final VariantFactory VARIANT_1 = new VariantFactory(1);
    public static final VariantFactory VARIANT_2 = new VariantFactory(2);
    public static final VariantFactory VARIANT_3 = new VariantFactory(3);
    public static final VariantFactory VARIANT_4 = new VariantFactory(4);
    public static final VariantFactory VARIANT_5 = new VariantFactory(5);
    public static final VariantFactory VARIANT_6 = new VariantFactory(6);
    public static final VariantFactory VARIANT_7 = new VariantFactory(7);
    public static final VariantFactory VARIANT_8 = new VariantFactory(8);
    public static final VariantFactory VARIANT_9 = new VariantFactory(9);
    public static final VariantFactory VARIANT_10 = new VariantFactory(10);
    public static final VariantFactory VARIANT_11 = new VariantFactory(11);
    // Selects which of the implemented roles this shared instance serves.
    public final int kind;

    public VariantFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 treats the argument as a database and yields null; every other kind runs the
        // argument as an update or delete statement and returns the affected-row count boxed as an
        // Integer.
        switch (this.kind) {
            case 0: {
                SupportSQLiteDatabase database = (SupportSQLiteDatabase) obj;
                return null;
            }
            default:
                return ((SupportSQLiteStatement) obj).executeUpdateDelete();
        }
    }

    @Override
    public final Object then(Task task) {
        // getResult throws if the task failed or has not finished, so this must only run once the
        // task completes. The result is cast to FetchResult, and its value is converted and then
        // wrapped.
        return Wrappers.wrap(new Converter().convert(((FetchResult) task.getResult()).value));
    }

    @Override
    public final void observe(Result result) {
        LazyValue.ProviderCallback<Object> callback = ComponentDefaults.PROVIDER_CALLBACK;
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Returns the same extractor set for every kind.
        return ac_2.e();
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return b0_2.a(this, uri, map);
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Kinds 2, 3, 4, 7 and 8 each have a dedicated factory; kinds 0, 1, 5, 6, 9, 10 and 11
        // fall to the default.
        switch (this.kind) {
            case 2:
                return ab_2.e_2.b(bundle);
            case 3:
                return an.e_2.b(bundle);
            case 4:
                return ba_2.a_2.b(bundle);
            case 7:
                return com.applovin.exoplayer2.h.a.a_2.a_3.b(bundle);
            case 8:
                return com.applovin.exoplayer2.j.c_2.c_3.d(bundle);
            default:
                return com.applovin.exoplayer2.m.b_2.b(bundle);
        }
    }

    @Override
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Passes the five ints straight to a static helper and returns its answer; kind plays no
        // part.
        return com.applovin.exoplayer2.e.f.d_2.f(i, i2, i3, i4, i5);
    }
}
