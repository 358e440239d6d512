/*
 * Shows a single tip popup for text recognition just above a given anchor view. showOcrGuide first
 * dismisses any popup still held in the shared static field. It then inflates the tip layout,
 * finds its button, image and text view, fills the text from a formatted string resource and sets
 * a GuideTryClickListener on the button. Finally it configures the new window, measures the
 * content to learn its height and shows it shifted upward from the anchor. If any of the three
 * child views is absent from the layout, it throws instead of showing anything.
 */
package app.scanner.tools;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import java.util.Arrays;

import androidx.viewbinding.ViewBindings;
import app.dialog.StringResources;
import listener.GuideTryClickListener;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;
import androidx.core.widget.PopupWindowCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OcrGuidePopup {
    /**
     * Shared across calls so that each call can close the popup an earlier call left on screen
     * before replacing it with a new window.
     */
    @Nullable
    public static PopupWindow popupWindow = null;

    /**
     * The context is used without a null check for inflation and dimension lookups, so a real
     * Context is required despite the annotation.
     */
    public static final void showOcrGuide(@Nullable Context context, @NotNull View anchorView) {
        // A guide popup that is still showing is dismissed before a new one is built
        PopupWindow current = popupWindow;
        if (current != null && current.isShowing()) {
            PopupWindow showing = popupWindow;
            if (showing != null) {
                showing.dismiss();
            }
            popupWindow = null;
        }
        popupWindow = new PopupWindow();
        View rootView = LayoutInflater.from(context).inflate(R.layout.pop_ocr_guide_tips, (ViewGroup) null, false);
        // id is reassigned before each lookup so that, if a lookup fails, it still holds the ID of
        // the view that was missing when the exception below is built.
        int id = R.id.btnPopOcrGuideTry;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (materialButton != null) {
            id = R.id.ivPopOcrGuide;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.tvPopOcrGuideTips;
                RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView, id);
                if (robotoRegularTextView != null) {
                    // The inflated root itself becomes the popup's content view.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    // The resource string is formatted with one argument, the fixed text naming
                    // Word (docx) and txt.
                    String format = String.format(StringResources.getResourceString(context, R.string.str_text_recognition_remind, "context.resources.getStr…_text_recognition_remind)"), Arrays.copyOf(new Object[]{"Word（docx）、txt"}, 1));
                    robotoRegularTextView.setText(format);
                    materialButton.setOnClickListener(new GuideTryClickListener(context));
                    PopupWindow popupForContent = popupWindow;
                    if (popupForContent != null) {
                        popupForContent.setContentView(constraintLayout);
                    }
                    PopupWindow popupForHeight = popupWindow;
                    if (popupForHeight != null) {
                        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the window takes the size
                        // of its content in both directions.
                        popupForHeight.setHeight(-2);
                    }
                    PopupWindow popupForWidth = popupWindow;
                    if (popupForWidth != null) {
                        popupForWidth.setWidth(-2);
                    }
                    PopupWindow popupForOutsideTouch = popupWindow;
                    if (popupForOutsideTouch != null) {
                        // Outside-touchable together with focusable lets a tap outside the window
                        // dismiss it.
                        popupForOutsideTouch.setOutsideTouchable(true);
                    }
                    PopupWindow popupForFocus = popupWindow;
                    if (popupForFocus != null) {
                        popupForFocus.setFocusable(true);
                    }
                    PopupWindow popupForTouch = popupWindow;
                    if (popupForTouch != null) {
                        popupForTouch.setTouchable(true);
                    }
                    PopupWindow popupForBackground = popupWindow;
                    if (popupForBackground != null) {
                        // A PaintDrawable with color 0 gives the window a background that draws
                        // nothing visible.
                        popupForBackground.setBackgroundDrawable(new PaintDrawable(0));
                    }
                    // Both specs of 0 mean UNSPECIFIED, so the layout reports its natural size
                    // before it is shown. Without this step getMeasuredHeight would still be 0.
                    constraintLayout.measure(0, 0);
                    int xOffset = context.getResources().getDimensionPixelOffset(R.dimen.dp_56);
                    // Combined height of the popup and the anchor, so the popup ends up above the anchor
                    int measuredHeight = constraintLayout.getMeasuredHeight() + anchorView.getHeight();
                    // showAsDropDown places the popup below the anchor, so subtracting the popup
                    // height, the anchor height and a small gap lifts it above the anchor.
                    // Example: a 300 px popup, a 120 px anchor and dp_4 at 8 px give yOffset -428,
                    // which puts the popup's bottom 8 px above the anchor's top.
                    int yOffset = -(measuredHeight + context.getResources().getDimensionPixelOffset(R.dimen.dp_4));
                    PopupWindow popupToShow = popupWindow;
                    if (popupToShow != null) {
                        PopupWindowCompat.showAsDropDown(popupToShow, anchorView, xOffset, yOffset, 80);
                        return;
                    }
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null. id still holds that view's ID,
        // so the message names the missing view by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
