package app.scanner.tools;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextExportTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void txtExportHoldsTheTextInUtf8() throws Exception {
        Uri uri = MediaSaver.saveTextToMediaStore(context, "Printed words \u00e9\n", "CScan_1_OCR.txt", "QrScanner");
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            assertEquals("Printed words \u00e9\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void docxExportHoldsTheTextInOneParagraph() throws Exception {
        Uri uri = MediaSaver.saveWordToMediaStore(context, "Printed words\n", "CScan_1_OCR.docx", "QrScanner");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             XWPFDocument document = new XWPFDocument(in)) {
            assertEquals(1, document.getParagraphs().size());
            assertEquals("Printed words", new XWPFWordExtractor(document).getText().trim());
        }
    }
}
