package com.obsavel.qrscanner.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.obsavel.qrscanner.db.AppDatabase;
import com.obsavel.qrscanner.mvvm.model.bean.TranslateLangData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.adapter.TranslateLangAdapter;
import app.code.TextTranslate;
import app.scanner.tools.TranslateLanguages;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;
import standin.translate.TranslateServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextTranslateActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TranslateServer server;
    private TextTranslateActivity activity;

    @Before
    public void open() throws Exception {
        server = TranslateServer.start(0);
        System.setProperty("translate.base.url", server.baseUrl());
        registry.Routes.ready(app);
        app.getSharedPreferences("scanner_info", 0).edit().putBoolean("is_vip", true).commit();
        TranslateLanguages.languages.clear();
        activity = Robolectric.buildActivity(TextTranslateActivity.class).setup().get();
        waitFor(() -> !TranslateLanguages.languages.isEmpty());
    }

    @After
    public void close() {
        server.stop();
        System.clearProperty("translate.base.url");
        AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
    }

    /** Runs the main looper (2 s steps, the poll period) while the IO threads talk to the stand-in. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Thread.sleep(20);
        }
    }

    @Test
    public void translateShowsTheServersAnswerAndSavesThePair() throws Exception {
        activity.binding.etTextTranOrigin.setText("good morning");
        activity.findViewById(R.id.cLTextTran).performClick();
        waitFor(() -> "good morning".contentEquals(activity.binding.tvTextTranTarget.getText()));
        assertEquals("good morning", activity.binding.tvTextTranTarget.getText().toString());
        List<TextTranslate> rows = AppDatabase.getInstance(app).textTranslateDao().getAll();
        assertEquals(1, rows.size());
        assertEquals("good morning", rows.get(0).targetContent);
        assertEquals("en", rows.get(0).targetTag);

        activity.findViewById(R.id.lLTextTranExport).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lLDialogTextExportText).performClick();
        Intent export = shadowOf(app).getNextStartedActivity();
        assertTrue(export.getStringExtra("fileName").matches("CScan_\\d+_TR\\.txt"));
        try (InputStream in = app.getContentResolver().openInputStream(export.getParcelableExtra("fileUri", Uri.class))) {
            assertEquals("good morning\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void recentLanguagesLeadThePickerNextTime() {
        activity.findViewById(R.id.cLMyBarTargetLang).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rvDialogTextTranslate);
        TranslateLangAdapter adapter = (TranslateLangAdapter) list.getAdapter();
        int french = -1;
        for (int i = 0; i < adapter.dataList.size(); i++) {
            if ("fr".equals(adapter.dataList.get(i).getTranslateLanguageTag())) french = i;
        }
        adapter.itemClickListener.onItemClick(french, list);
        assertEquals("Français", activity.binding.tvMyBarTargetLang.getText().toString());

        List<TranslateLangData> next = new ArrayList<>();
        activity.fillLanguages(false, next, null);
        assertEquals(app.getString(R.string.str_recently_used), next.get(0).getLangStr());
        assertEquals("fr", next.get(1).getTranslateLanguageTag());
        assertEquals(app.getString(R.string.str_choose_a_language), next.get(2).getLangStr());
    }
}
