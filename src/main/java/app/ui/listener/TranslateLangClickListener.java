/*
 * Click listener for the two tabs of the language picker dialog on the translate screen, one for
 * the source language and one for the target. A tap on a tab that is not already selected sets the
 * Ref.BooleanRef flag for that side. It then flips the selected state of the seventhField and
 * sixthField tab views and refills the language list through fillLanguages, passing the flag and
 * the text of the dialog's secondField. Finally it tells the adapter which language is current for
 * that side and redraws it.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;

import app.adapter.TranslateLangAdapter;
import app.viewbinding.ScrollFormBinding;
import com.obsavel.qrscanner.mvvm.ui.activity.TextTranslateActivity;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

public final class TranslateLangClickListener implements View.OnClickListener {
    /**
     * 0 makes this the source tab handler; any other value makes it the target tab handler.
     */
    public final int mode;
    /**
     * True while the source side is being picked, as the mode-0 branch sets it. The other branch
     * sets it false.
     */
    public final Ref.BooleanRef sourceState;
    public final ScrollFormBinding dialogBinding;
    public final TextTranslateActivity activity;
    public final ArrayList langList;
    public final TranslateLangAdapter adapter;

    public TranslateLangClickListener(Ref.BooleanRef state, ScrollFormBinding binding,
                                      TextTranslateActivity activity, ArrayList langList,
                                      TranslateLangAdapter adapter, int mode) {
        this.mode = mode;
        this.sourceState = state;
        this.dialogBinding = binding;
        this.activity = activity;
        this.langList = langList;
        this.adapter = adapter;
    }
@Override
public final void onClick(View view) {
    switch (this.mode) {
        case 0:
        Ref.BooleanRef isSelectSource = this.sourceState;
        ScrollFormBinding dialogBinding = this.dialogBinding;
        TextTranslateActivity translateActivity = this.activity;
        ArrayList translateLangDataList = this.langList;
        TranslateLangAdapter adapter = this.adapter;
        int i = TextTranslateActivity.REQUEST_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(isSelectSource, "$isSelectSource");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogBinding, "$dialogBinding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translateActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translateLangDataList, "$translateLangDataList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "$adapter");
        // A tap on the tab that is already selected does nothing, so the list is not rebuilt.
        if (!view.isSelected()) {
            isSelectSource.element = true;
            ((RobotoRegularTextView) dialogBinding.seventhField).setSelected(true);
            ((RobotoRegularTextView) dialogBinding.sixthField).setSelected(!isSelectSource.element);
            // fillLanguages runs after the flag is set, so it builds the list for the source side.
            // setSelectedLang and notifyDataSetChanged follow it, so the adapter marks the source
            // language within the new list.
            translateActivity.fillLanguages(isSelectSource.element, translateLangDataList, ((EditText) dialogBinding.secondField).getText().toString());
            adapter.setSelectedLang(translateActivity.sourceLang.getLangStr());
            adapter.notifyDataSetChanged();
            return;
        }
        return;
        default:
        Ref.BooleanRef isSelectSource2 = this.sourceState;
        ScrollFormBinding dialogBinding2 = this.dialogBinding;
        TextTranslateActivity translateActivity2 = this.activity;
        ArrayList translateLangDataList2 = this.langList;
        TranslateLangAdapter adapter2 = this.adapter;
        int i2 = TextTranslateActivity.REQUEST_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(isSelectSource2, "$isSelectSource");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogBinding2, "$dialogBinding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translateActivity2, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translateLangDataList2, "$translateLangDataList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter2, "$adapter");
        // The target branch mirrors mode 0: the flag becomes false, seventhField is deselected,
        // sixthField is selected, and targetLang is marked in the adapter.
        if (!view.isSelected()) {
            isSelectSource2.element = false;
            ((RobotoRegularTextView) dialogBinding2.seventhField).setSelected(false);
            ((RobotoRegularTextView) dialogBinding2.sixthField).setSelected(!isSelectSource2.element);
            translateActivity2.fillLanguages(isSelectSource2.element, translateLangDataList2, ((EditText) dialogBinding2.secondField).getText().toString());
            adapter2.setSelectedLang(translateActivity2.targetLang.getLangStr());
            adapter2.notifyDataSetChanged();
            return;
        }
        return;
        }
}
}
