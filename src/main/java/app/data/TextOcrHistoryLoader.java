/*
 * Turns the stored OCR text records into a flat list ready for a history view with day sections.
 * Each record becomes a type 1 item. Whenever a record's yyyy.MM.dd day string differs from the
 * previous record's, a type 0 header is added first. The header is labeled with the today or
 * yesterday string resource, or with the date itself. No records yield an empty list.
 */
package app.data;

import android.content.Context;

import com.obsavel.qrscanner.db.AppDatabase;
import com.obsavel.qrscanner.mvvm.model.bean.TextOcrHistoryData;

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

import app.code.TextOcr;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

@DebugMetadata(c = "com.obsavel.qrscanner.mvvm.model.CodeHistoryRepository$getTextOcrData$2", f = "CodeHistoryRepository.kt", l = {}, m = "invokeSuspend")
public final class TextOcrHistoryLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return new TextOcrHistoryLoader(this.$context, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public TextOcrHistoryLoader(Context context, Continuation<? super TextOcrHistoryLoader> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TextOcrHistoryLoader(this.$context, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        List<TextOcrHistoryData> arrayList = new ArrayList();
        // The last day string that received a header, updated only when a header is added.
        String str = "";
        // A day header (type 0) precedes the entries (type 1) of each new day
        for (TextOcr textOcr : AppDatabase.Companion.getInstance(this.$context).textOcrDao().getAll()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            // Date reads the record time as epoch milliseconds, and it is formatted in the default
            // time zone.
            String format = simpleDateFormat.format(new Date(textOcr.time));
            if (!Intrinsics.areEqual(format, str)) {
                Intrinsics.checkNotNullExpressionValue(format, "textOcrDayStr");
                TextOcrHistoryData textOcrHistoryData = new TextOcrHistoryData();
                textOcrHistoryData.setType(0);
                String format2 = simpleDateFormat.format(new Date());
                // Example: at 00:30, a record from 23:50 the evening before matches yesterday,
                // because now minus 24 hours lands on that previous day.
                String format3 = simpleDateFormat.format(new Date(System.currentTimeMillis() - ((long) 86400000)));
                // The checks run in order: today first, then yesterday, and otherwise the
                // formatted date itself is shown.
                if (Intrinsics.areEqual(format, format2)) {
                    String string = this.$context.getResources().getString(R.string.str_history_today);
                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026string.str_history_today)");
                    textOcrHistoryData.setTimeStr(string);
                } else if (Intrinsics.areEqual(format, format3)) {
                    String string = this.$context.getResources().getString(R.string.str_history_yesterday);
                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026ng.str_history_yesterday)");
                    textOcrHistoryData.setTimeStr(string);
                } else {
                    textOcrHistoryData.setTimeStr(format);
                }
                arrayList.add(textOcrHistoryData);
                str = format;
            }
            TextOcrHistoryData textOcrHistoryData2 = new TextOcrHistoryData();
            textOcrHistoryData2.setType(1);
            // The entry item stores the record reference taken from the DAO list.
            textOcrHistoryData2.setTextOcr(textOcr);
            arrayList.add(textOcrHistoryData2);
        }
        return arrayList;
    }
}
