/*
 * Builds the scan history list from all stored scanned-code records. Every record is wrapped as a
 * type 1 item, and a type 0 header item goes before the first record of each local calendar day.
 * The header text is the today or yesterday resource string when the day matches, and otherwise
 * the day in yyyy.MM.dd form. An empty table gives an empty list, and the body finishes without
 * any suspension point.
 */
package app.data;

import android.content.Context;

import com.obsavel.qrscanner.db.AppDatabase;
import com.obsavel.qrscanner.mvvm.model.bean.ScannerCodeHistoryData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.code.ScannerCode;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

@DebugMetadata(c = "com.obsavel.qrscanner.mvvm.model.CodeHistoryRepository$getScannerCodeData$2", f = "CodeHistoryRepository.kt", l = {}, m = "invokeSuspend")
public final class ScannerCodeHistoryLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return new ScannerCodeHistoryLoader(this.$context, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public ScannerCodeHistoryLoader(Context context, Continuation<? super ScannerCodeHistoryLoader> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScannerCodeHistoryLoader(this.$context, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        List<ScannerCodeHistoryData> arrayList = new ArrayList();
        // Holds the day string of the last header written. A record needs a new header only when
        // its day differs from this one.
        String str = "";
        // A day header (type 0) precedes the entries (type 1) of each new day
        for (ScannerCode scannerCode : AppDatabase.Companion.getInstance(this.$context).scannerCodeDao().getAll()) {
            // The formatter uses the default locale and time zone, so these decide where one day
            // ends and the next begins.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            String format = simpleDateFormat.format(new Date(scannerCode.time));
            if (!Intrinsics.areEqual(format, str)) {
                Intrinsics.checkNotNullExpressionValue(format, "scannerCodeDayStr");
                ScannerCodeHistoryData scannerCodeHistoryData = new ScannerCodeHistoryData();
                scannerCodeHistoryData.setType(0);
                // The today and yesterday strings are recomputed only when a header is made, from
                // the clock at that moment.
                String format2 = simpleDateFormat.format(new Date());
                // Yesterday means exactly 86,400,000 ms (24 hours) before now, formatted with the
                // same pattern.
                String format3 = simpleDateFormat.format(new Date(System.currentTimeMillis() - ((long) 86400000)));
                if (Intrinsics.areEqual(format, format2)) {
                    String string = this.$context.getResources().getString(R.string.str_history_today);
                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026string.str_history_today)");
                    scannerCodeHistoryData.setTimeStr(string);
                } else if (Intrinsics.areEqual(format, format3)) {
                    String string = this.$context.getResources().getString(R.string.str_history_yesterday);
                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026ng.str_history_yesterday)");
                    scannerCodeHistoryData.setTimeStr(string);
                } else {
                    scannerCodeHistoryData.setTimeStr(format);
                }
                arrayList.add(scannerCodeHistoryData);
                str = format;
            }
            ScannerCodeHistoryData scannerCodeHistoryData2 = new ScannerCodeHistoryData();
            scannerCodeHistoryData2.setType(1);
            scannerCodeHistoryData2.setScannerCode(scannerCode);
            arrayList.add(scannerCodeHistoryData2);
        }
        return arrayList;
    }
}
