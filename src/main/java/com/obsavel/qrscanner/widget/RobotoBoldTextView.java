/*
 * A text view that sets its typeface to bold sans-serif, whichever of the three constructors
 * creates it.
 */
package com.obsavel.qrscanner.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view in Roboto Bold (the system sans-serif family).
 */
public class RobotoBoldTextView extends AppCompatTextView {

    public RobotoBoldTextView(@NonNull Context context) {
        super(context);
        init();
    }

    public RobotoBoldTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RobotoBoldTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this after super, so views built in code and views built from layout
     * XML both get the bold face.
     */
    private void init() {
        setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
    }
}
