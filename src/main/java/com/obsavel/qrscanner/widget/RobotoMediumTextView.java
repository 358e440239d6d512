/*
 * A text view that, whichever constructor builds it, sets its typeface to the system sans-serif
 * medium family.
 */
package com.obsavel.qrscanner.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view in Roboto Medium (the system sans-serif family).
 */
public class RobotoMediumTextView extends AppCompatTextView {

    public RobotoMediumTextView(@NonNull Context context) {
        super(context);
        init();
    }

    public RobotoMediumTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RobotoMediumTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // This runs after super, so it replaces any typeface or text style that the XML attributes
        // or the theme applied, and a fontFamily set in a layout has no effect.
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
