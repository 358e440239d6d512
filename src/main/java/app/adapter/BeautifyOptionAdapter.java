package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters: holds the listener that row clicks are forwarded to.
 */
public abstract class BeautifyOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives row clicks; when null, clicks are dropped.
     */
    public ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(int pos, View v);
    }
}
