/*
 * Behaves like CustomDialog but uses R.style.CustomTransparentDialog: the given view fills the
 * window width, and a keyboard opened by a focused text view is closed on dismiss.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import qr.bar.code.scanner.scan.reader.qrcodescanner.R

class CustomTransparentDialog(context: Context, view: View) :
    Dialog(context, R.style.CustomTransparentDialog) {
    init {
        setContentView(view)
        window!!.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun dismiss() {
        // If nothing has focus, or the focused view is not a TextView, the keyboard step is
        // skipped and the dialog goes straight to super.dismiss.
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
