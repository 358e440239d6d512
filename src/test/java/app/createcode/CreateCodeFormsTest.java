/*
 * Puts each create-code form into a bare FragmentActivity, types into its fields by view id, and
 * checks isInputValid and the text buildCodeText gives: plain text, SMSTO, mailto, vCard, WIFI
 * strings and calendar events. The Wi-Fi test also drives the type popup through OcrGuidePopup's
 * shared popupWindow. The calendar test drives the date dialog through the form's own picker
 * binding.
 */
package app.createcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import registry.AppTestRunner;

import app.scanner.tools.OcrGuidePopup;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/** Each create form: the code text it builds from the typed fields, and when it is valid. */
@RunWith(AppTestRunner.class)
public class CreateCodeFormsTest {

    /**
     * commitNow attaches the fragment at once, so requireView works in the next line and typing
     * goes straight to live views.
     */
    private static <F extends BaseCreateCodeFragment> F show(F form) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
        return form;
    }

    /**
     * Setting the EditText's text is all the forms see; each test reads the result right after,
     * with no looper step.
     */
    private static void type(BaseCreateCodeFragment form, int id, String text) {
        ((EditText) form.requireView().findViewById(id)).setText(text);
    }

    @Test
    public void textFormGivesTheTextAsTyped() {
        TextCodeFragment form = show(new TextCodeFragment());
        // Blank text of spaces only must not count as input.
        type(form, R.id.etCreateCodeText, "   ");
        assertFalse(form.isInputValid());
        type(form, R.id.etCreateCodeText, "hello, world");
        assertTrue(form.isInputValid());
        assertEquals("hello, world", form.buildCodeText());
    }

    @Test
    public void urlFormGivesTheUrlWithNoSchemeAdded() {
        // An empty URL form starts out invalid. The typed address comes back unchanged, with no
        // http scheme put in front.
        CreateCodeFragment form = show(new CreateCodeFragment());
        assertFalse(form.isInputValid());
        type(form, R.id.etCreateCodeText, "www.example.org/a");
        assertTrue(form.isInputValid());
        assertEquals("www.example.org/a", form.buildCodeText());
    }

    @Test
    public void phoneFormGivesTheBareNumber() {
        PhoneCodeFragment form = show(new PhoneCodeFragment());
        // A single space is not a number.
        type(form, R.id.etCreateCodeText, " ");
        assertFalse(form.isInputValid());
        type(form, R.id.etCreateCodeText, "+4930123456");
        assertTrue(form.isInputValid());
        assertEquals("+4930123456", form.buildCodeText());
    }

    @Test
    public void smsFormGivesSmstoNumberAndMessage() {
        // The message alone is not enough. The output joins number and message with colons after
        // SMSTO.
        SmsCodeFragment form = show(new SmsCodeFragment());
        type(form, R.id.etCreateCodeText, "see you at 8");
        assertFalse("a message with no number", form.isInputValid());
        type(form, R.id.etCreateCodeSmsNumber, "5550100");
        assertTrue(form.isInputValid());
        assertEquals("SMSTO:5550100:see you at 8", form.buildCodeText());
    }

    @Test
    public void emailFormGivesMailtoWithSubjectAndBody() {
        // A subject without an address stays invalid.
        EmailCodeFragment form = show(new EmailCodeFragment());
        type(form, R.id.etCreateCodeEmailSubject, "Hi");
        assertFalse("a subject with no address", form.isInputValid());
        type(form, R.id.etCreateCodeEmailAddress, "ann@example.org");
        type(form, R.id.etCreateCodeText, "Lunch?");
        assertTrue(form.isInputValid());
        // The body's "?" is percent-encoded as %3F, while the address and the subject "Hi" need no
        // encoding.
        assertEquals("mailto:ann@example.org?subject=Hi&body=Lunch%3F", form.buildCodeText());
        // An empty subject drops the whole subject parameter, so body follows the "?" directly.
        type(form, R.id.etCreateCodeEmailSubject, "");
        assertEquals("a body with no subject", "mailto:ann@example.org?body=Lunch%3F", form.buildCodeText());
    }

    @Test
    public void contactFormGivesAVcard() {
        // A job title alone is not enough; name or phone is what makes the contact valid.
        ContactCodeFragment form = show(new ContactCodeFragment());
        type(form, R.id.etCreateCodeContactJob, "Engineer");
        assertFalse("neither name nor phone", form.isInputValid());
        type(form, R.id.etCreateCodeContactName, "Ann Lee");
        type(form, R.id.etCreateCodeContactPhone, "5550100");
        type(form, R.id.etCreateCodeContactEmail, "ann@example.org");
        type(form, R.id.etCreateCodeContactGroup, "Acme");
        type(form, R.id.etCreateCodeContactAddress, "1 Main St");
        type(form, R.id.etCreateCodeContactHomePage, "https://ann.example.org");
        assertTrue(form.isInputValid());
        // Lines follow a fixed order (N, ORG, TITLE, TEL, EMAIL, ADR, URL), whatever order the
        // fields were typed in.
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nN:Ann Lee\nORG:Acme\nTITLE:Engineer\nTEL:5550100\nEMAIL:ann@example.org\n"
                + "ADR:1 Main St\nURL:https://ann.example.org\nEND:VCARD", form.buildCodeText());
    }

    @Test
    public void wifiFormNeedsAPasswordUnlessTheNetworkIsOpen() {
        // The form starts on WPA, so a name with no password is invalid.
        WifiCodeCreateFragment form = show(new WifiCodeCreateFragment());
        type(form, R.id.etCreateCodeWifiName, "Home");
        assertFalse("WPA/WPA2 with no password", form.isInputValid());
        type(form, R.id.etCreateCodeWifiPw, "abc123");
        assertTrue(form.isInputValid());
        assertEquals("WIFI:S:Home;T:WPA;P:abc123;;", form.buildCodeText());

        // The type row opens the popup; picking "—" hides the password and makes the network open.
        form.requireView().findViewById(R.id.rLCreateWifiCodeType).performClick();
        // The popup is read from OcrGuidePopup's static field after the click shows it. The third
        // entry switches to nopass, after which an empty password is valid.
        OcrGuidePopup.popupWindow.getContentView().findViewById(R.id.tvCreateWifiType03).performClick();
        assertEquals(View.GONE, form.requireView().findViewById(R.id.etCreateCodeWifiPw).getVisibility());
        type(form, R.id.etCreateCodeWifiPw, "");
        assertTrue(form.isInputValid());
        assertEquals("WIFI:S:Home;T:nopass;P:;;", form.buildCodeText());

        form.requireView().findViewById(R.id.rLCreateWifiCodeType).performClick();
        OcrGuidePopup.popupWindow.getContentView().findViewById(R.id.tvCreateWifiType02).performClick();
        // Picking an entry also closes the popup, and WEP shows the password field again.
        assertFalse(OcrGuidePopup.popupWindow.isShowing());
        assertEquals(View.VISIBLE, form.requireView().findViewById(R.id.etCreateCodeWifiPw).getVisibility());
        assertFalse("WEP with no password", form.isInputValid());
        type(form, R.id.etCreateCodeWifiPw, "abc123");
        assertEquals("WIFI:S:Home;T:WEP;P:abc123;;", form.buildCodeText());

        // the field separators ; , : and \ inside a name or password are escaped, so scanners read them back
        type(form, R.id.etCreateCodeWifiName, "Cafe;Bar");
        type(form, R.id.etCreateCodeWifiPw, "a:b,c");
        // Each of ";" ":" "," gets a backslash before it. "Cafe;Bar" becomes Cafe\;Bar and "a:b,c"
        // becomes a\:b\,c.
        assertEquals("WIFI:S:Cafe\\;Bar;T:WEP;P:a\\:b\\,c;;", form.buildCodeText());
    }

    /** Picks a date in the calendar form's date dialog, opened from the start or end label. */
    private static void pickDate(CreateCalendarCodeFragment form, int label, int year, int month, int day) {
        // The label's click opens the date dialog. The picker is set directly, and the dialog's
        // positive button is pressed through the form's startTimeDialog field for both labels.
        form.requireView().findViewById(label).performClick();
        ((DatePicker) form.datePickerBinding.picker).updateDate(year, month, day);
        form.startTimeDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through the looper
    }

    /**
     * Reads a date label's shown text, which the form rewrites as the all-day box changes.
     */
    private static String label(CreateCalendarCodeFragment form, int id) {
        return ((TextView) form.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void calendarFormGivesAnAllDayEventThatEndsNoEarlierThanItStarts() {
        CreateCalendarCodeFragment form = show(new CreateCalendarCodeFragment());
        CheckBox allDay = form.requireView().findViewById(R.id.cbCreateCodeAllDayChoose);
        type(form, R.id.etCreateCodeText, "Holiday");
        type(form, R.id.etCreateCodeLocation, "Home");
        // Toggling all-day on and off before any date is picked still leaves the form invalid.
        allDay.setChecked(true);
        allDay.setChecked(false);
        assertFalse("no dates picked yet", form.isInputValid());

        allDay.setChecked(true);
        // DatePicker months count from zero, so (2025, 0, 3) is 3 January 2025, shown as 20250103.
        pickDate(form, R.id.tvCreateCodeStartTime, 2025, 0, 3);
        pickDate(form, R.id.tvCreateCodeEndTime, 2025, 0, 2);
        // End 2 January is before start 3 January, so the form rejects it; 4 January is then
        // accepted.
        assertFalse("ends before it starts", form.isInputValid());
        pickDate(form, R.id.tvCreateCodeEndTime, 2025, 0, 4);
        assertTrue(form.isInputValid());
        assertEquals("20250103", label(form, R.id.tvCreateCodeStartTime));
        // The built text is the failure message, so a mismatch prints the whole event.
        assertTrue(form.buildCodeText(), form.buildCodeText().contains("\nDTSTART:20250103\nDTEND:20250104\nLOCATION:Home\n"));

        // Off again, the days start and end at the form's times of day, and the labels say so.
        allDay.setChecked(false);
        // With all-day off, the start date gets time 000001 and the end date 000059. The event
        // text and both labels carry the same values.
        assertTrue(form.buildCodeText(), form.buildCodeText().contains("\nDTSTART:20250103T000001\nDTEND:20250104T000059\n"));
        assertEquals("20250103T000001", label(form, R.id.tvCreateCodeStartTime));
        assertEquals("20250104T000059", label(form, R.id.tvCreateCodeEndTime));
    }
}
