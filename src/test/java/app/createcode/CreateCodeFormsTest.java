package app.createcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.scanner.tools.OcrGuidePopup;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/** Each create form: the code text it builds from the typed fields, and when it is valid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CreateCodeFormsTest {

    private static <F extends BaseCreateCodeFragment> F show(F form) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
        return form;
    }

    private static void type(BaseCreateCodeFragment form, int id, String text) {
        ((EditText) form.requireView().findViewById(id)).setText(text);
    }

    @Test
    public void textFormGivesTheTextAsTyped() {
        TextCodeFragment form = show(new TextCodeFragment());
        type(form, R.id.etCreateCodeText, "   ");
        assertFalse(form.isInputValid());
        type(form, R.id.etCreateCodeText, "hello, world");
        assertTrue(form.isInputValid());
        assertEquals("hello, world", form.buildCodeText());
    }

    @Test
    public void urlFormGivesTheUrlWithNoSchemeAdded() {
        CreateCodeFragment form = show(new CreateCodeFragment());
        assertFalse(form.isInputValid());
        type(form, R.id.etCreateCodeText, "www.example.org/a");
        assertTrue(form.isInputValid());
        assertEquals("www.example.org/a", form.buildCodeText());
    }

    @Test
    public void phoneFormGivesTheBareNumber() {
        PhoneCodeFragment form = show(new PhoneCodeFragment());
        type(form, R.id.etCreateCodeText, " ");
        assertFalse(form.isInputValid());
        type(form, R.id.etCreateCodeText, "+4930123456");
        assertTrue(form.isInputValid());
        assertEquals("+4930123456", form.buildCodeText());
    }

    @Test
    public void smsFormGivesSmstoNumberAndMessage() {
        SmsCodeFragment form = show(new SmsCodeFragment());
        type(form, R.id.etCreateCodeText, "see you at 8");
        assertFalse("a message with no number", form.isInputValid());
        type(form, R.id.etCreateCodeSmsNumber, "5550100");
        assertTrue(form.isInputValid());
        assertEquals("SMSTO:5550100:see you at 8", form.buildCodeText());
    }

    @Test
    public void emailFormGivesMailtoWithSubjectAndBody() {
        EmailCodeFragment form = show(new EmailCodeFragment());
        type(form, R.id.etCreateCodeEmailSubject, "Hi");
        assertFalse("a subject with no address", form.isInputValid());
        type(form, R.id.etCreateCodeEmailAddress, "ann@example.org");
        type(form, R.id.etCreateCodeText, "Lunch?");
        assertTrue(form.isInputValid());
        assertEquals("mailto:ann@example.org?subject=Hi&body=Lunch?", form.buildCodeText());
    }

    @Test
    public void contactFormGivesAVcard() {
        ContactCodeFragment form = show(new ContactCodeFragment());
        type(form, R.id.etCreateCodeContactJob, "Engineer");
        assertFalse("neither name nor phone", form.isInputValid());
        type(form, R.id.etCreateCodeContactName, "Ann Lee");
        type(form, R.id.etCreateCodeContactPhone, "5550100");
        type(form, R.id.etCreateCodeContactEmail, "ann@example.org");
        assertTrue(form.isInputValid());
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nN:Ann Lee\nTITLE:Engineer\nTEL:5550100\nEMAIL:ann@example.org\nEND:VCARD",
                form.buildCodeText());
    }

    @Test
    public void wifiFormNeedsAPasswordUnlessTheNetworkIsOpen() {
        WifiCodeCreateFragment form = show(new WifiCodeCreateFragment());
        type(form, R.id.etCreateCodeWifiName, "Home");
        assertFalse("WPA/WPA2 with no password", form.isInputValid());
        type(form, R.id.etCreateCodeWifiPw, "abc123");
        assertTrue(form.isInputValid());
        assertEquals("WIFI:S:Home;T:WPA;P:abc123;;", form.buildCodeText());

        // The type row opens the popup; picking "—" hides the password and makes the network open.
        form.requireView().findViewById(R.id.rLCreateWifiCodeType).performClick();
        OcrGuidePopup.popupWindow.getContentView().findViewById(R.id.tvCreateWifiType03).performClick();
        assertEquals(View.GONE, form.requireView().findViewById(R.id.etCreateCodeWifiPw).getVisibility());
        type(form, R.id.etCreateCodeWifiPw, "");
        assertTrue(form.isInputValid());
        assertEquals("WIFI:S:Home;T:nopass;P:;;", form.buildCodeText());
    }
}
