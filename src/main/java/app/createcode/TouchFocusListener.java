package app.createcode;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets a multi-line field scroll inside the form's scrolling parent. It returns false so the
 * field's own touch handling still runs.
 */
public final class TouchFocusListener implements View.OnTouchListener {
    public static final TouchFocusListener INSTANCE = new TouchFocusListener();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a field that can scroll keeps the gesture from its parent, until the finger is lifted.
        if (v.canScrollVertically(-1) || v.canScrollVertically(1)) {
            v.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
        }
        return false;
    }
}
