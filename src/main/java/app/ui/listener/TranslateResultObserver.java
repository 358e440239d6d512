/*
 * Observes two LiveData streams of the translate screen, and the constructor's argument order
 * picks which one. Mode 0 takes a String, stores it as the activity's pendingText and posts the
 * given Runnable after 2000 ms. Mode 1 takes a TransResponseBean. Code 409 posts the same Runnable
 * again after 2000 ms. Code 0 with non-blank data hides the loading dialog, shows the translation,
 * and may save it to the database and post a history event. Other codes, or null or blank data,
 * hide the dialog, copy the source text into the result view and show a failure toast. A null bean
 * shows the same failure output but leaves the dialog alone.
 */
package app.ui.listener;

import android.app.Dialog;
import android.os.Handler;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.code.TextTranslate;
import app.scanner.tools.ScannerPrefs;
import app.viewbinding.ResultBinding;
import com.obsavel.qrscanner.db.AppDatabase;
import com.obsavel.qrscanner.mvvm.model.bean.response.TransResponseBean;
import com.obsavel.qrscanner.mvvm.ui.activity.TextTranslateActivity;

import event.HistoryChangedEvent;

import org.greenrobot.eventbus.EventBus;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

public final class TranslateResultObserver implements Observer {
    /**
     * Fixed by the constructor used: (handler, runnable, activity) gives 1 and (activity, handler,
     * runnable) gives 0.
     */
    public final int mode;
    public final TextTranslateActivity activity;
    public final Handler handler;
    public final Runnable runnable;

    /**
     * Handler-first argument order selects the TransResponseBean path.
     */
    public TranslateResultObserver(Handler handler, Runnable runnable, TextTranslateActivity activity) {
        this.mode = 1;
        this.handler = handler;
        this.runnable = runnable;
        this.activity = activity;
    }

    public TranslateResultObserver(TextTranslateActivity activity, Handler handler, Runnable runnable) {
        this.mode = 0;
        this.activity = activity;
        this.handler = handler;
        this.runnable = runnable;
    }
@Override
public final void onChanged(Object obj) {
    switch (this.mode) {
        case 0:
        TextTranslateActivity translateActivity = this.activity;
        Handler handler = this.handler;
        Runnable runnable = this.runnable;
        String str = (String) obj;
        int i = TextTranslateActivity.REQUEST_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translateActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$handler");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(runnable, "$runnable");

        // A null string is ignored. Each non-null string posts another delayed run, and nothing in
        // this method removes earlier posts.
        if (str != null) {
            translateActivity.pendingText = str;
            handler.postDelayed(runnable, 2000);
        }
        return;
        default:
        Handler handler2 = this.handler;
        Runnable runnable2 = this.runnable;
        TextTranslateActivity translateActivity2 = this.activity;
        TransResponseBean transResponseBean = (TransResponseBean) obj;
        int i2 = TextTranslateActivity.REQUEST_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler2, "$handler");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(runnable2, "$runnable");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translateActivity2, "this$0");
        // A null response skips the code switch and goes to the failure display at the end,
        // without touching the loading dialog.
        if (transResponseBean != null) {
            switch (transResponseBean.getCode()) {
                // 409 retries: the same runnable is posted again after 2000 ms, and the loading
                // dialog stays up.
                case 409:
                    handler2.postDelayed(runnable2, 2000);
                    break;

                // Every code other than 0 and 409 lands here, even though this label appears
                // before case 0.
                default:
                    Dialog dialog = translateActivity2.loadingDialog;
                    // The dialog is dismissed only while the activity is not finishing and the
                    // dialog exists and is showing. An exception from dismiss is printed, not
                    // rethrown.
                    if (!translateActivity2.isFinishing() && dialog != null && dialog.isShowing()) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    ResultBinding binding = translateActivity2.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The failure display puts the original input into the result view, so any
                    // earlier result there is replaced by the source text.
                    binding.tvTextTranTarget.setText(binding.etTextTranOrigin.getText());
                    Toast.makeText(translateActivity2, R.string.str_translate_fail_tip, Toast.LENGTH_SHORT).show();
                    break;

                case 0:
                    Dialog dialog2 = translateActivity2.loadingDialog;
                    if (!translateActivity2.isFinishing() && dialog2 != null && dialog2.isShowing()) {
                        try {
                            dialog2.dismiss();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    // For code 0, a null data string falls back like a failure, and so does any
                    // text for which kotlin.text.StringsKt.isBlank holds.
                    String str2 = (String) transResponseBean.getData();
                    if (str2 != null) {
                        if (kotlin.text.StringsKt.isBlank(str2)) {
                            ResultBinding binding2 = translateActivity2.binding;
                            if (binding2 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding2.tvTextTranTarget.setText(binding2.etTextTranOrigin.getText());
                            Toast.makeText(translateActivity2, R.string.str_translate_fail_tip, Toast.LENGTH_SHORT).show();
                            break;
                        } else {
                            ResultBinding binding3 = translateActivity2.binding;
                            if (binding3 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // On success the result view shows the translation, and the source
                            // text is read back from the input field for the history record.
                            binding3.tvTextTranTarget.setText(str2);
                            ResultBinding binding4 = translateActivity2.binding;
                            if (binding4 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            String content = binding4.etTextTranOrigin.getText().toString();
                            // History is saved unless the "is_save_history" preference is false.
                            // The call passes true as the value to use when the key is unset.
                            boolean isSaveHistory = ScannerPrefs.getBoolean2(translateActivity2, "is_save_history", true);
                            // The record is built from the language tags of both sides, the source
                            // text, the translated text, and the current time in milliseconds.
                            TextTranslate textTranslate = new TextTranslate(translateActivity2.sourceLang.getTranslateLanguageTag(), translateActivity2.targetLang.getTranslateLanguageTag(), content, str2, System.currentTimeMillis());
                            if (isSaveHistory) {
                                // The event is posted only after insert returns, so subscribers
                                // that reload history can see the new record.
                                AppDatabase.Companion.getInstance(translateActivity2).textTranslateDao().insert(textTranslate);
                                EventBus.getDefault().post(new HistoryChangedEvent(10003, null, 2));
                                return;
                            }
                            return;
                        }
                    } else {
                        ResultBinding binding5 = translateActivity2.binding;
                        if (binding5 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding5.tvTextTranTarget.setText(binding5.etTextTranOrigin.getText());
                        Toast.makeText(translateActivity2, R.string.str_translate_fail_tip, Toast.LENGTH_SHORT).show();
                        break;
                    }
            }
        } else {
            ResultBinding binding6 = translateActivity2.binding;
            if (binding6 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding6.tvTextTranTarget.setText(binding6.etTextTranOrigin.getText());
            Toast.makeText(translateActivity2, R.string.str_translate_fail_tip, Toast.LENGTH_SHORT).show();
            return;
        }
        return;
    }


}
}
