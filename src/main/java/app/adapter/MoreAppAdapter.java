/*
 * Lists NativeAd entries as rows with an icon, a name and a description. onCreateViewHolder
 * inflates the more-app item layout and finds its four child views in turn. If one is missing, it
 * throws with the id of the first one absent. onBindViewHolder takes the ad at the position, calls
 * its onDestroy, sets the name and description texts, registers the row's root view with the ad
 * and has Glide load the icon URL. No click listener is set on these rows.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornelio.ads.NativeAd;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;
import app.viewbinding.MoreAppItemBinding;

public final class MoreAppAdapter extends BeautifyOptionAdapter {

    @NotNull
    public final ArrayList<NativeAd> items;

    public MoreAppAdapter(@NotNull ArrayList<NativeAd> dataList) {
        super();
        this.items = dataList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        androidx.viewbinding.ViewBinding viewBinding = bindingViewHolder.binding;
        if (viewBinding instanceof MoreAppItemBinding) {
            // Fetched inside the check, so a holder with another binding leaves the ad untouched.
            NativeAd nativeAd = items.get(position);
            // Called on each bind of this position before the ad's fields are read and its view is
            // registered, including when the same ad is bound again after scrolling.
            nativeAd.onDestroy();

            MoreAppItemBinding moreAppItemBinding = (MoreAppItemBinding) viewBinding;
            moreAppItemBinding.nameText.setText(nativeAd.getName());
            moreAppItemBinding.descriptionText.setText(nativeAd.getDescription());

            // The whole row is registered, not a single child such as the download text.
            nativeAd.registerView(holder.itemView);
            Glide.with(holder.itemView.getContext()).
                    load(nativeAd.getIconUrl())
                    .into(moreAppItemBinding.iconView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View view = from.inflate(R.layout.item_more_app, parent, false);
        // id follows each lookup. For example, if ivItemMoreApp and tvItemMoreAppDes are found but
        // tvItemMoreAppDownload is not, the error names tvItemMoreAppDownload.
        int id = R.id.ivItemMoreApp;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivItemMoreApp);
        if (imageView != null) {
            id = R.id.tvItemMoreAppDes;
            RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvItemMoreAppDes);
            if (robotoRegularTextView != null) {
                id = R.id.tvItemMoreAppDownload;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvItemMoreAppDownload);
                if (textView != null) {
                    id = R.id.tvItemMoreAppName;
                    RobotoRegularTextView robotoRegularTextView2 = (RobotoRegularTextView)
                            androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvItemMoreAppName);
                    if (robotoRegularTextView2 != null) {
                        // Views are passed in the order icon, description, download text, name.
                        MoreAppItemBinding moreAppItemBinding = new MoreAppItemBinding((ConstraintLayout) view,
                                imageView, robotoRegularTextView, textView, robotoRegularTextView2);
                        return new BindingViewHolder(moreAppItemBinding);
                    }
                }
            }
        }

        // Reached only when one of the four lookups returned null.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
