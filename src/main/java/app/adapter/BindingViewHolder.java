package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps the binding so adapters can test its concrete class with instanceof when binding a row.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final androidx.viewbinding.ViewBinding binding;

    public BindingViewHolder(@NotNull androidx.viewbinding.ViewBinding binding) {
        super(binding.a());
        this.binding = binding;
    }
}
