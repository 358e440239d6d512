/*
 * Wraps a click listener so that each click first runs it, if there is one, and then dismisses the
 * popup held in the static OcrGuidePopup.popupWindow field. The variant value picks a switch
 * branch, but all three branches, default included, do the same two steps in the same order.
 */
package app.scanner.tools;

import android.view.View;
import android.widget.PopupWindow;

// Forwards the click to the wrapped listener, then dismisses the shared popup window.
public final class ClickDismissListener implements View.OnClickListener {
   /**
    * This value picks the branch in onClick; any int is accepted, and values other than 0 and 1
    * fall to default.
    */
   public final int variant;
   public final View.OnClickListener listener;

   /**
    * Both constructor paths store the same listener, and a null listener is allowed because
    * onClick skips it.
    */
   public ClickDismissListener(View.OnClickListener listener, int variant) {
      this.variant = variant;
      if (variant != 1) {
         this.listener = listener;
         return;
      }
      this.listener = listener;
   }

   @Override
   public final void onClick(View view) {
      switch (variant) {
         case 0:
            {
               View.OnClickListener listener = this.listener;
               if (listener != null) {
                  listener.onClick(view);
               }
               // The shared field is read at click time, so whichever popup is stored there at
               // that moment is dismissed, and nothing happens when it is null.
               PopupWindow popupWindow = OcrGuidePopup.popupWindow;
               if (popupWindow != null) {
                  popupWindow.dismiss();
               }
               return;
            }
         case 1:
            {
               View.OnClickListener listener = this.listener;
               if (listener != null) {
                  listener.onClick(view);
               }
               PopupWindow popupWindow = OcrGuidePopup.popupWindow;
               if (popupWindow != null) {
                  popupWindow.dismiss();
               }
               return;
            }
         default:
            {
               View.OnClickListener listener = this.listener;
               if (listener != null) {
                  listener.onClick(view);
               }
               PopupWindow popupWindow = OcrGuidePopup.popupWindow;
               if (popupWindow != null) {
                  popupWindow.dismiss();
               }
               return;
            }
      }
   }
}
