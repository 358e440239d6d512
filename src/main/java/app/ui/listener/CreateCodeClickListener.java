/*
 * Click listener for the create-code screen that forwards the tapped view to the activity's
 * selectType. The mode passed to the constructor picks a switch branch. Modes 0, 1 and every other
 * value all run the same non-null checks and the same selectType call, so the class behaves
 * identically for every mode.
 */
package app.ui.listener;

import android.view.View;

import com.obsavel.qrscanner.mvvm.ui.activity.CreateCodeActivity;

public final class CreateCodeClickListener implements View.OnClickListener {
    public final int mode;
    public final CreateCodeActivity activity;

    public CreateCodeClickListener(CreateCodeActivity createCodeActivity, int i) {
        this.mode = i;
        this.activity = createCodeActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each branch asserts through Kotlin Intrinsics that the activity and the view are
        // non-null, which throws if either is null, and only then calls selectType with the view.
        switch (this.mode) {
            case 0:
                CreateCodeActivity codeActivity = this.activity;
                int i = CreateCodeActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(codeActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
                codeActivity.selectType(view);
                return;
            case 1:
                CreateCodeActivity codeActivity2 = this.activity;
                int i2 = CreateCodeActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(codeActivity2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
                codeActivity2.selectType(view);
                return;
            default:
                CreateCodeActivity codeActivity3 = this.activity;
                int i3 = CreateCodeActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(codeActivity3, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
                codeActivity3.selectType(view);
        }
    }
}
