package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.obsavel.qrscanner.mvvm.ui.activity.TextOcrResultActivity;

/**
 * Lets contentText scroll inside a scrolling parent. It always returns false so the view's own
 * touch handling still runs.
 */
public final class TextOcrTouchListener implements View.OnTouchListener {
    public final TextOcrResultActivity activity;

    public TextOcrTouchListener(TextOcrResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Nothing to scroll: let the parent handle the gesture as usual
        if (!activity.binding.tvOcrResultContent.canScrollVertically(-1)
                && !activity.binding.tvOcrResultContent.canScrollVertically(0)) {
            v.performClick();
            return false;
        }
        // Keep the parent from stealing the scroll until the finger is lifted
        v.getParent().requestDisallowInterceptTouchEvent(true);
        // ACTION_UP gives interception back to the parent so the next gesture is handled normally.
        if (event.getAction() == 1) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        v.performClick();
        return false;
    }
}
