/*
 * Shows image files in a RecyclerView, one row per FileData, each loaded by Glide from the file's
 * Uri. onCreateViewHolder inflates the image item layout and checks that it has its ImageView
 * before wrapping it in a BindingViewHolder. onBindViewHolder loads the Uri at the row's position
 * and sets a click listener made from the adapter and that position. The count is the size of the
 * caller's list, which is stored without copying.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obsavel.qrscanner.mvvm.model.bean.FileData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;
import app.viewbinding.ImagePanelBinding;

public final class ImageAdapter extends BeautifyOptionAdapter {

    @NotNull
    public final List<FileData> items;

    public ImageAdapter(@NotNull List<FileData> dataList) {
        super();
        this.items = dataList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read before the binding check, so a position outside the list throws even if the binding
        // is not an ImagePanelBinding.
        FileData fileData = items.get(position);
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;

        androidx.viewbinding.ViewBinding viewBinding = bindingViewHolder.binding;
        if (viewBinding instanceof ImagePanelBinding) {
            ImagePanelBinding imagePanelBinding = (ImagePanelBinding) viewBinding;
            // Glide cancels any earlier request made into the same ImageView, so a recycled row
            // does not get filled by the file it showed before.
            Glide.with(holder.itemView.getContext()).
                    load(fileData.getUri())
                    .into(imagePanelBinding.imageView);
        }

        // Set on every bind, replacing the recycled holder's listener with one for this position.
        holder.itemView.setOnClickListener(new ItemViewClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View view = from.inflate(R.layout.item_image, parent, false);
        int id = R.id.iv;
        // Returns null when the inflated layout lacks the iv child, which leads to the exception
        // that names iv.
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv);
        if (imageView != null) {
            ImagePanelBinding imagePanelBinding = new ImagePanelBinding((ConstraintLayout) view, imageView);
            return new BindingViewHolder(imagePanelBinding);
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
