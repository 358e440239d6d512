/*
 * Shows a caller-supplied view in a dialog themed by R.style.CustomDialog, stretched to full
 * window width, and closes the soft keyboard when dismissed.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import qr.bar.code.scanner.scan.reader.qrcodescanner.R

class CustomDialog(context: Context, view: View) : Dialog(context, R.style.CustomDialog) {
    init {
        setContentView(view)
        window!!.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun dismiss() {
        // Hides the keyboard before super.dismiss, while the focused view's window token is still
        // live; EditText subclasses TextView, so input fields count.
        currentFocus?.let {
            if (it is TextView) {
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
        super.dismiss()
    }
}
