package app.viewbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obsavel.qrscanner.widget.RobotoRegularTextView;

/** View binding of item_more_app. */
public final class MoreAppItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RobotoRegularTextView descriptionText;
    @NonNull
    public final TextView downloadText;
    @NonNull
    public final RobotoRegularTextView nameText;

    public MoreAppItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemMoreApp, @NonNull RobotoRegularTextView tvItemMoreAppDes, @NonNull TextView tvItemMoreAppDownload, @NonNull RobotoRegularTextView tvItemMoreAppName) {
        this.rootView = rootView;
        this.iconView = ivItemMoreApp;
        this.descriptionText = tvItemMoreAppDes;
        this.downloadText = tvItemMoreAppDownload;
        this.nameText = tvItemMoreAppName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
