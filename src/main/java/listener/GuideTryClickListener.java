/*
 * Closes the OCR guide popup through the static window field that OcrGuidePopup holds, then clears
 * that field so no dismissed window stays referenced.
 */
package listener;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import app.scanner.tools.OcrGuidePopup;

/**
 * The OCR guide's "try" button: closes the guide popup.
 */
public final class GuideTryClickListener implements View.OnClickListener {
    public final Context context;

    public GuideTryClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        PopupWindow popupWindow = OcrGuidePopup.popupWindow;
        // The field is null when the guide was never shown or is already closed, and then only the
        // clearing runs.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        OcrGuidePopup.popupWindow = null;
    }
}
