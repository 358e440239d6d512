package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import com.obsavel.qrscanner.db.AppDatabase;
import com.obsavel.qrscanner.db.FreshDatabase;
import com.obsavel.qrscanner.mvvm.model.bean.ScannerCodeHistoryData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.code.CreateCode;
import app.code.ScannerCode;
import app.code.TextOcr;
import app.code.TextTranslate;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CodeHistoryViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        FreshDatabase.close();
    }

    private CodeHistoryViewModel load() {
        CodeHistoryViewModel viewModel = new CodeHistoryViewModel();
        viewModel.getHistoryCodeData(app);
        long end = System.currentTimeMillis() + 10_000;
        while (!(viewModel.state.getValue() instanceof UiState.Success) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
        assertTrue(viewModel.state.getValue() instanceof UiState.Success);
        return viewModel;
    }

    @Test
    public void eachListLoadsNewestFirstUnderTodayYesterdayAndDateHeaders() {
        long now = System.currentTimeMillis();
        long day = 86_400_000L;
        AppDatabase db = AppDatabase.Companion.getInstance(app);
        // saved as the result, show-code, OCR and translate screens save them
        db.scannerCodeDao().insert(new ScannerCode(0, 11, "three days ago", "three days ago", now - 3 * day));
        db.scannerCodeDao().insert(new ScannerCode(1, 11, "https://example.org", "https://example.org", now - day));
        db.scannerCodeDao().insert(new ScannerCode(0, 11, "today", "today", now));
        db.createCodeDao().insert(new CreateCode(2, 11, "12345", "12345", now));
        db.textOcrDao().insert(new TextOcr("recognised", now));
        db.textTranslateDao().insert(new TextTranslate("en", "fr", "hello", "bonjour", now));

        CodeHistoryViewModel viewModel = load();

        List<ScannerCodeHistoryData> scans = viewModel.scannerCodeHistory.getValue();
        assertEquals(6, scans.size());
        assertEquals("Today", scans.get(0).getTimeStr());
        assertEquals("today", scans.get(1).getScannerCode().content);
        assertEquals("Yesterday", scans.get(2).getTimeStr());
        assertEquals("https://example.org", scans.get(3).getScannerCode().content);
        assertEquals(new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date(now - 3 * day)), scans.get(4).getTimeStr());
        assertEquals(0, scans.get(4).getType());
        assertEquals(1, scans.get(5).getType());

        assertEquals("12345", viewModel.createCodeHistory.getValue().get(1).getCreateCode().content);
        assertEquals("recognised", viewModel.textOcrHistory.getValue().get(1).getTextOcr().content);
        assertEquals("bonjour", viewModel.textTranslateHistory.getValue().get(1).getTextTranslate().targetContent);
    }
}
