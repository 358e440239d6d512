/*
 * Shows image folders as rows with a cover picture, the folder name and the number of files in the
 * folder. onCreateViewHolder inflates the category layout and looks up its three child views in
 * turn. If one is missing it throws with the id of the first one absent. onBindViewHolder loads
 * the first file's Uri as the cover, sets the name and count texts, and attaches a click listener
 * for the position. Folders with no files get a blank cover instead of a load.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obsavel.qrscanner.mvvm.model.bean.FolderData;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;
import app.viewbinding.ImageFolderBinding;

public final class ImageFolderAdapter extends BeautifyOptionAdapter {

    @NotNull
    public final List<FolderData> items;

    public ImageFolderAdapter(@NotNull List<FolderData> dataList) {
        super();
        this.items = dataList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderData folderData = items.get(position);
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;

        androidx.viewbinding.ViewBinding viewBinding = bindingViewHolder.binding;
        if (viewBinding instanceof ImageFolderBinding) {
            ImageFolderBinding imageFolderBinding = (ImageFolderBinding) viewBinding;
            // An empty folder skips the load and clears the ImageView, so a recycled holder does
            // not keep an earlier cover.
            if (folderData.getFiles().size() > 0) {
                // Example: for a folder with 3 files, files.get(0) is the cover and the count
                // reads 3.
                Glide.with(holder.itemView.getContext()).
                        load(folderData.getFiles().get(0).getUri())
                        .into(imageFolderBinding.imageView);
            } else {
                // Clearing through Glide first cancels any pending load for the holder's earlier
                // folder. Without it, that load could fill the view after it is blanked.
                Glide.with(holder.itemView.getContext()).clear(imageFolderBinding.imageView);
                imageFolderBinding.imageView.setImageDrawable(null);
            }

            imageFolderBinding.imageThumb.setText(folderData.getFolderName());
            // The count is turned into a String first. A bare int would be taken as a string
            // resource id.
            imageFolderBinding.imageNum.setText(String.valueOf(folderData.getFiles().size()));
        }

        holder.itemView.setOnClickListener(new ItemViewClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View view = from.inflate(R.layout.item_image_category, parent, false);
        // id is reassigned before each lookup, so when the chain fails it holds the first missing
        // view. For example, if iv is found but tvImageNum is not, the message names tvImageNum.
        int id = R.id.iv;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv);
        if (imageView != null) {
            id = R.id.tvImageNum;
            RobotoRegularTextView imageNum = (RobotoRegularTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvImageNum);
            if (imageNum != null) {
                id = R.id.tvImageThumb;
                RobotoRegularTextView imageThumb = (RobotoRegularTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvImageThumb);
                if (imageThumb != null) {
                    ImageFolderBinding imageFolderBinding = new ImageFolderBinding((ConstraintLayout) view, imageView, imageNum, imageThumb);
                    return new BindingViewHolder(imageFolderBinding);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
