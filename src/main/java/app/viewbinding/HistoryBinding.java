package app.viewbinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the four history lists (fragment_create_code_history,
 * fragment_scanner_code_history, fragment_text_ocr_history, fragment_text_translate_history): a
 * ConstraintLayout holding the RecyclerView rv. variant tells which list built it.
 */
public final class HistoryBinding implements ViewBinding {
    public final int variant;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    public HistoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
