package viewbinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obsavel.qrscanner.widget.RobotoRegularTextView;

/** View binding of activity_web. */
public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageButton iBtnBack;
    @NonNull
    public final RelativeLayout rlMyBar;
    @NonNull
    public final RobotoRegularTextView tvMyBarTitle;
    @NonNull
    public final WebView wv;

    public ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton iBtnBack, @NonNull RelativeLayout rlMyBar, @NonNull RobotoRegularTextView tvMyBarTitle, @NonNull WebView wv) {
        this.rootView = rootView;
        this.iBtnBack = iBtnBack;
        this.rlMyBar = rlMyBar;
        this.tvMyBarTitle = tvMyBarTitle;
        this.wv = wv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
