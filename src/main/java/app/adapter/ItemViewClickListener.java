package app.adapter;

import android.view.View;

/**
 * Per-row click handler that captures the row's position at bind time and forwards the click to
 * the adapter's item click listener.
 */
public final class ItemViewClickListener implements View.OnClickListener {
    public final BeautifyOptionAdapter adapter;
    public final int position;

    public ItemViewClickListener(BeautifyOptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // If no listener is set, the click is dropped without effect.
        BeautifyOptionAdapter.ItemClickListener itemClickListener = this.adapter.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(this.position, view);
        }
    }
}
