package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps the binding so adapters can test its concrete class with instanceof when binding a row.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final y1.a_2 binding;

    public BindingViewHolder(@NotNull y1.a_2 binding) {
        super(binding.a());
        this.binding = binding;
    }
}
