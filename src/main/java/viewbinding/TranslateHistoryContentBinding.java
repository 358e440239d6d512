package viewbinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obsavel.qrscanner.widget.RobotoRegularTextView;

/** View binding of item_code_history_translate_content. */
public final class TranslateHistoryContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout ivCodeHistory;
    @NonNull
    public final ImageView ivTranslateHistoryTag;
    @NonNull
    public final RobotoRegularTextView timeText;
    @NonNull
    public final RobotoRegularTextView titleText;
    @NonNull
    public final RobotoRegularTextView sourceContent;
    @NonNull
    public final RobotoRegularTextView sourceTag;
    @NonNull
    public final RobotoRegularTextView targetContent;
    @NonNull
    public final RobotoRegularTextView targetTag;

    public TranslateHistoryContentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ivCodeHistory, @NonNull ImageView ivTranslateHistoryTag, @NonNull RobotoRegularTextView tvCodeHistoryTime, @NonNull RobotoRegularTextView tvCodeHistoryType, @NonNull RobotoRegularTextView tvTranslateHistorySource, @NonNull RobotoRegularTextView tvTranslateHistorySourceTag, @NonNull RobotoRegularTextView tvTranslateHistoryTarget, @NonNull RobotoRegularTextView tvTranslateHistoryTargetTag) {
        this.rootView = rootView;
        this.ivCodeHistory = ivCodeHistory;
        this.ivTranslateHistoryTag = ivTranslateHistoryTag;
        this.timeText = tvCodeHistoryTime;
        this.titleText = tvCodeHistoryType;
        this.sourceContent = tvTranslateHistorySource;
        this.sourceTag = tvTranslateHistorySourceTag;
        this.targetContent = tvTranslateHistoryTarget;
        this.targetTag = tvTranslateHistoryTargetTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
