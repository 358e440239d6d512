/*
 * Shows a list of drawable resource ids as image rows in a RecyclerView, one row per id.
 * onCreateViewHolder inflates the icon item layout and wraps it in a BindingViewHolder.
 * onBindViewHolder reads the id at the row's position, has Glide load it into the bound ImageView
 * and sets a click listener built from the adapter and that position. The caller's list is stored
 * as is, so later changes to it show up in the count and the bound ids.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;
import app.viewbinding.ImageLayoutBinding;

public class BeautifyIconAdapter extends BeautifyOptionAdapter {

    @NotNull
    public final List<Integer> items;

    public BeautifyIconAdapter(@NotNull List<Integer> dataList) {
        super();
        this.items = dataList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unboxes the stored id, so a null entry in the list throws here.
        int i = items.get(position);
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;

        androidx.viewbinding.ViewBinding viewBinding = bindingViewHolder.binding;
        // Every holder from onCreateViewHolder carries an ImageLayoutBinding, so the load runs for
        // every row.
        if (viewBinding instanceof ImageLayoutBinding) {
            ImageLayoutBinding imageItemBinding = (ImageLayoutBinding) viewBinding;
            Glide.with(holder.itemView.getContext()).
                    load(Integer.valueOf(i))
                    .into(imageItemBinding.imageView);
        }

        // Each bind sets a new listener over the recycled holder's old one, so the captured
        // position is the one just bound.
        holder.itemView.setOnClickListener(new ItemViewClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View view = from.inflate(R.layout.item_beautify_code_icon, parent, false);
        // Kept only so the exception below can name the missing view.
        int id = R.id.iv;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv);
        if (imageView != null) {
            ImageLayoutBinding imageLayoutBinding = new ImageLayoutBinding((ConstraintLayout) view, imageView);
            return new BindingViewHolder(imageLayoutBinding);
        } else {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
