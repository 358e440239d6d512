package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ad.AdManager;
import app.code.TextTranslate;
import kotlin.text.StringsKt;
import app.viewbinding.AdItemBinding;
import app.viewbinding.DateItemBinding;
import app.viewbinding.TranslateHistoryContentBinding;

import com.obsavel.qrscanner.mvvm.model.bean.TextTranslateHistoryData;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

public final class TextTranslateHistoryAdapter extends BeautifyOptionAdapter {
    public final List<TextTranslateHistoryData> dataList;

    public TextTranslateHistoryAdapter(@NotNull List<TextTranslateHistoryData> list) {
        this.dataList = list;
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    @Override
    public int getItemViewType(int i) {
        // The view type passed to onCreateViewHolder is the item's own type.
        return this.dataList.get(i).getType();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        BindingViewHolder dataBindingViewHolder = (BindingViewHolder) viewHolder;
        TextTranslateHistoryData textTranslateHistoryData = this.dataList.get(i);
        ViewBinding binding = dataBindingViewHolder.binding;
        // The type and the binding class must both match. Otherwise the row falls through to the
        // next branch.
        if (this.dataList.get(i).getType() == 0 && (binding instanceof DateItemBinding)) {
            ((DateItemBinding) binding).dateText.setText(textTranslateHistoryData.getTimeStr());
        } else if (this.dataList.get(i).getType() == 2 && (binding instanceof AdItemBinding)) {
            // An ad is requested from the AdManager singleton each time this row is bound.
            AdManager.getInstance().showAd(dataBindingViewHolder.itemView.getContext(), ((AdItemBinding) binding).adContainer);
        } else if (binding instanceof TranslateHistoryContentBinding) {
            TextTranslate textTranslate = textTranslateHistoryData.getTextTranslate();
            // A null translation leaves the row unchanged and sets no click listener.
            if (textTranslate != null) {
                ((TranslateHistoryContentBinding) binding).titleText.setText(R.string.str_translate);
                // The stored source tag is shown unless it is missing.
                String sourceTag = textTranslate.sourceTag;
                // A null, empty or whitespace-only tag, for example "  ", is shown as "auto". Any
                // other tag is shown exactly as stored.
                if (sourceTag == null || StringsKt.isBlank(sourceTag)) {
                    ((TranslateHistoryContentBinding) binding).sourceTag.setText("auto");
                } else {
                    ((TranslateHistoryContentBinding) binding).sourceTag.setText(textTranslate.sourceTag);
                }
                ((TranslateHistoryContentBinding) binding).targetTag.setText(textTranslate.targetTag);
                ((TranslateHistoryContentBinding) binding).sourceContent.setText(textTranslate.sourceContent);
                ((TranslateHistoryContentBinding) binding).targetContent.setText(textTranslate.targetContent);
                ((TranslateHistoryContentBinding) binding).timeText.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(textTranslate.time)));
                // The listener captures the adapter and the position of this bind.
                dataBindingViewHolder.itemView.setOnClickListener(new ItemViewClickListener(this, i));
            }
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        View viewInflate;
        // A date header is returned right away, so the later branches handle only types other than
        // 0.
        if (i == 0) {
            return new BindingViewHolder(DateItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }
        // Any type other than 0 and 2 builds the translation record row, so type 1 ends up here.
        if (i != 2) {
            viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_code_history_translate_content, viewGroup, false);
            // i2 always holds the ID of the lookup about to run. If that lookup returns null, the
            // exception message names it. For example, a layout without tvCodeHistoryTime fails
            // with that resource name.
            int i2 = R.id.ivCodeHistory;
            // Each child must exist before the next is looked up. The nested checks stop at the
            // first one missing.
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.ivCodeHistory);
            if (constraintLayout != null) {
                i2 = R.id.ivTranslateHistoryTag;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivTranslateHistoryTag);
                if (imageView != null) {
                    i2 = R.id.tvCodeHistoryTime;
                    RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) ViewBindings.findChildViewById(viewInflate, R.id.tvCodeHistoryTime);
                    if (robotoRegularTextView != null) {
                        i2 = R.id.tvCodeHistoryType;
                        RobotoRegularTextView robotoRegularTextView2 = (RobotoRegularTextView) ViewBindings.findChildViewById(viewInflate, R.id.tvCodeHistoryType);
                        if (robotoRegularTextView2 != null) {
                            i2 = R.id.tvTranslateHistorySource;
                            RobotoRegularTextView robotoRegularTextView3 = (RobotoRegularTextView) ViewBindings.findChildViewById(viewInflate, R.id.tvTranslateHistorySource);
                            if (robotoRegularTextView3 != null) {
                                i2 = R.id.tvTranslateHistorySourceTag;
                                RobotoRegularTextView robotoRegularTextView4 = (RobotoRegularTextView) ViewBindings.findChildViewById(viewInflate, R.id.tvTranslateHistorySourceTag);
                                if (robotoRegularTextView4 != null) {
                                    i2 = R.id.tvTranslateHistoryTarget;
                                    RobotoRegularTextView robotoRegularTextView5 = (RobotoRegularTextView) ViewBindings.findChildViewById(viewInflate, R.id.tvTranslateHistoryTarget);
                                    if (robotoRegularTextView5 != null) {
                                        i2 = R.id.tvTranslateHistoryTargetTag;
                                        RobotoRegularTextView robotoRegularTextView6 = (RobotoRegularTextView) ViewBindings.findChildViewById(viewInflate, R.id.tvTranslateHistoryTargetTag);
                                        if (robotoRegularTextView6 != null) {
                                            // The root is cast to ConstraintLayout and passed
                                            // first. The eight child views follow in the order the
                                            // binding constructor takes them.
                                            return new BindingViewHolder(new TranslateHistoryContentBinding((ConstraintLayout) viewInflate, constraintLayout, imageView, robotoRegularTextView, robotoRegularTextView2, robotoRegularTextView3, robotoRegularTextView4, robotoRegularTextView5, robotoRegularTextView6));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This is reached only when one of the lookups above returned null. The message is
            // built from the resource name of i2.
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
        }
        // Only type 2 reaches here and gets an ad row.
        return new BindingViewHolder(AdItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}
