/*
 * Builds a contact form whose seven text fields become vCard 3.0 text for a code. onCreateView
 * inflates the layout and gathers the fields into binding. onViewCreated then hooks the name and
 * phone fields to watchers that post event 10002 on each edit, and posts that event once itself.
 * isInputValid and buildCodeText read the current text back out of binding. Every read falls back
 * to an empty string when the binding, field or text is null, so a missing field acts as blank
 * instead of throwing.
 */
package app.createcode;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.compat.EventPoster;
import androidx.viewbinding.ViewBindings;
import app.viewbinding.ScrollFormBinding;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

public final class ContactCodeFragment extends BaseCreateCodeFragment {

    /**
     * Set in onCreateView and null until then; every later read checks it, so a call made before
     * the view exists sees blank text rather than failing.
     */
    @Nullable
    public ScrollFormBinding binding;

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle inState) {
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // root to the container itself.
        View v = inflater.inflate(R.layout.fragment_create_contact_code, container, false);
        // i always holds the ID of the lookup about to run, so a null result can be named in the
        // exception below; e.g. if the email field is absent, i is etCreateCodeContactEmail at the
        // throw.
        int i = R.id.etCreateCodeContactAddress;
        EditText etAddress = (EditText) ViewBindings.findChildViewById(v, R.id.etCreateCodeContactAddress);
        // Lookups run in the order address, email, group, home page, job, name, phone, and the
        // first one that returns null ends the chain.
        if (etAddress != null) {
            i = R.id.etCreateCodeContactEmail;
            EditText etEmail = (EditText) ViewBindings.findChildViewById(v, R.id.etCreateCodeContactEmail);
            if (etEmail != null) {
                i = R.id.etCreateCodeContactGroup;
                EditText etGroup = (EditText) ViewBindings.findChildViewById(v, R.id.etCreateCodeContactGroup);
                if (etGroup != null) {
                    i = R.id.etCreateCodeContactHomePage;
                    EditText etHomePage = (EditText) ViewBindings.findChildViewById(v, R.id.etCreateCodeContactHomePage);
                    if (etHomePage != null) {
                        i = R.id.etCreateCodeContactJob;
                        EditText etJob = (EditText) ViewBindings.findChildViewById(v, R.id.etCreateCodeContactJob);
                        if (etJob != null) {
                            i = R.id.etCreateCodeContactName;
                            EditText etName = (EditText) ViewBindings.findChildViewById(v, R.id.etCreateCodeContactName);
                            if (etName != null) {
                                i = R.id.etCreateCodeContactPhone;
                                EditText etPhone = (EditText) ViewBindings.findChildViewById(v, R.id.etCreateCodeContactPhone);
                                if (etPhone != null) {
                                    // The layout's root must be a NestedScrollView; any other root
                                    // type makes this cast throw ClassCastException.
                                    NestedScrollView root = (NestedScrollView) v;
                                    // Later methods read sixthField as the name, seventhField as
                                    // the phone, tertiaryView as the group, fifthField as the job,
                                    // secondField as the email, firstField as the address and
                                    // fourthField as the home page, so this argument order must
                                    // stay in step with those reads.
                                    this.binding = new ScrollFormBinding(root, etAddress, etEmail, etGroup, etHomePage, etJob, etName, etPhone);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the stored ID into its full
        // resource name for the message.
        String name = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding is read again for each field; if onCreateView never set it, no watcher is added,
        // but the event below is still posted.
        ScrollFormBinding scrollFormBinding = this.binding;
        if (scrollFormBinding != null) {
            EditText etName = (EditText) scrollFormBinding.sixthField;
            if (etName != null) {
                // ContactNameWatcher posts event 10002 after every edit of the name; the phone
                // field gets the same through ContactPhoneWatcher, and no other contact field has
                // a watcher.
                etName.addTextChangedListener(new ContactNameWatcher());
            }
        }
        ScrollFormBinding scrollFormBinding2 = this.binding;
        if (scrollFormBinding2 != null) {
            EditText etPhone = (EditText) scrollFormBinding2.seventhField;
            if (etPhone != null) {
                etPhone.addTextChangedListener(new ContactPhoneWatcher());
            }
        }
        // Posted once after setup, so a receiver hears from this screen before the user edits
        // anything, not only after an edit.
        EventPoster.postEvent(10002, null, 2, EventBus.getDefault());
    }

    @Override
    public boolean isInputValid() {
        // Starts as the empty string, so a missing binding, field or text counts as blank.
        String name = "";
        ScrollFormBinding scrollFormBinding = this.binding;
        if (scrollFormBinding != null) {
            EditText etName = (EditText) scrollFormBinding.sixthField;
            if (etName != null) {
                Editable text = etName.getText();
                if (text != null) {
                    String value = text.toString();
                    if (value != null) {
                        name = value;
                    }
                }
            }
        }
        // Read with the same fallback as the name; e.g. name "  " and phone "" are both blank, so
        // the result is false, while phone "1" alone makes it true.
        String phone = "";
        ScrollFormBinding scrollFormBinding2 = this.binding;
        if (scrollFormBinding2 != null) {
            EditText etPhone = (EditText) scrollFormBinding2.seventhField;
            if (etPhone != null) {
                Editable text2 = etPhone.getText();
                if (text2 != null) {
                    String value2 = text2.toString();
                    if (value2 != null) {
                        phone = value2;
                    }
                }
            }
        }
        // Either a name or a phone number is enough for a contact code
        return !kotlin.text.StringsKt.isBlank(name) || !kotlin.text.StringsKt.isBlank(phone);
    }

    @Override
    @NotNull
    public String buildCodeText() {
        // All seven values are read the same way as in isInputValid, each defaulting to "" when
        // anything on the way is null.
        String name = "";
        ScrollFormBinding scrollFormBinding = this.binding;
        if (scrollFormBinding != null) {
            EditText etName = (EditText) scrollFormBinding.sixthField;
            if (etName != null) {
                Editable text = etName.getText();
                if (text != null) {
                    String value = text.toString();
                    if (value != null) {
                        name = value;
                    }
                }
            }
        }
        String group = "";
        ScrollFormBinding scrollFormBinding2 = this.binding;
        if (scrollFormBinding2 != null) {
            // The group text comes from tertiaryView and is written as the ORG line.
            EditText etGroup = (EditText) scrollFormBinding2.tertiaryView;
            if (etGroup != null) {
                Editable text2 = etGroup.getText();
                if (text2 != null) {
                    String value2 = text2.toString();
                    if (value2 != null) {
                        group = value2;
                    }
                }
            }
        }
        String job = "";
        ScrollFormBinding scrollFormBinding3 = this.binding;
        if (scrollFormBinding3 != null) {
            // The job text is written as the TITLE line.
            EditText etJob = (EditText) scrollFormBinding3.fifthField;
            if (etJob != null) {
                Editable text3 = etJob.getText();
                if (text3 != null) {
                    String value3 = text3.toString();
                    if (value3 != null) {
                        job = value3;
                    }
                }
            }
        }
        String phone = "";
        ScrollFormBinding scrollFormBinding4 = this.binding;
        if (scrollFormBinding4 != null) {
            EditText etPhone = (EditText) scrollFormBinding4.seventhField;
            if (etPhone != null) {
                Editable text4 = etPhone.getText();
                if (text4 != null) {
                    String value4 = text4.toString();
                    if (value4 != null) {
                        phone = value4;
                    }
                }
            }
        }
        String email = "";
        ScrollFormBinding scrollFormBinding5 = this.binding;
        if (scrollFormBinding5 != null) {
            EditText etEmail = (EditText) scrollFormBinding5.secondField;
            if (etEmail != null) {
                Editable text5 = etEmail.getText();
                if (text5 != null) {
                    String value5 = text5.toString();
                    if (value5 != null) {
                        email = value5;
                    }
                }
            }
        }
        String address = "";
        ScrollFormBinding scrollFormBinding6 = this.binding;
        if (scrollFormBinding6 != null) {
            EditText etAddress = (EditText) scrollFormBinding6.firstField;
            if (etAddress != null) {
                Editable text6 = etAddress.getText();
                if (text6 != null) {
                    String value6 = text6.toString();
                    if (value6 != null) {
                        address = value6;
                    }
                }
            }
        }
        String homePage = "";
        ScrollFormBinding scrollFormBinding7 = this.binding;
        if (scrollFormBinding7 != null) {
            EditText etHomePage = (EditText) scrollFormBinding7.fourthField;
            if (etHomePage != null) {
                Editable text7 = etHomePage.getText();
                if (text7 != null) {
                    String value7 = text7.toString();
                    if (value7 != null) {
                        homePage = value7;
                    }
                }
            }
        }
        // Lines come in a fixed order: N, ORG, TITLE, TEL, EMAIL, ADR, URL. A field is written
        // only when kotlin.text.StringsKt.isBlank returns false for it, and values go in as typed. Name "Ann" and phone
        // "555" give the lines BEGIN:VCARD, VERSION:3.0, N:Ann, TEL:555, END:VCARD.
        StringBuilder codeText = new StringBuilder();
        // The header lines are written even when every field is blank, so all-blank input yields
        // only BEGIN:VCARD, VERSION:3.0 and END:VCARD.
        codeText.append("BEGIN:VCARD");
        codeText.append("\n");
        codeText.append("VERSION:3.0");
        codeText.append("\n");
        // A whitespace-only value such as "  " is skipped just like an empty one.
        if (!kotlin.text.StringsKt.isBlank(name)) {
            codeText.append("N:").append(name).append("\n");
        }
        if (!kotlin.text.StringsKt.isBlank(group)) {
            codeText.append("ORG:").append(group).append("\n");
        }
        if (!kotlin.text.StringsKt.isBlank(job)) {
            codeText.append("TITLE:").append(job).append("\n");
        }
        if (!kotlin.text.StringsKt.isBlank(phone)) {
            codeText.append("TEL:").append(phone).append("\n");
        }
        if (!kotlin.text.StringsKt.isBlank(email)) {
            codeText.append("EMAIL:").append(email).append("\n");
        }
        if (!kotlin.text.StringsKt.isBlank(address)) {
            codeText.append("ADR:").append(address).append("\n");
        }
        if (!kotlin.text.StringsKt.isBlank(homePage)) {
            codeText.append("URL:").append(homePage).append("\n");
        }
        // END:VCARD closes the text with no trailing newline, unlike every line before it.
        codeText.append("END:VCARD");
        String sb = codeText.toString();
        return sb;
    }
}
