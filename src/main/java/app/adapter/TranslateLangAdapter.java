package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.viewbinding.LangItemBinding;
import app.viewbinding.TextItemBinding;

import com.obsavel.qrscanner.mvvm.model.bean.TranslateLangData;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

public final class TranslateLangAdapter extends BeautifyOptionAdapter {
    public final List<TranslateLangData> dataList;
    /**
     * Holds the language string of the selected row. It starts as an empty string and is compared
     * by equality against each row's getLangStr().
     */
    public String selectedLang;

    public TranslateLangAdapter(@NotNull List<TranslateLangData> list) {
        this.dataList = list;
        this.selectedLang = "";
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    @Override
    public int getItemViewType(int i) {
        // The view type is the item's type, so 1 selects the title layout and anything else
        // selects the language layout.
        return this.dataList.get(i).getType();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        BindingViewHolder dataBindingViewHolder = (BindingViewHolder) viewHolder;
        TranslateLangData translateLangData = this.dataList.get(i);
        ViewBinding binding = dataBindingViewHolder.binding;
        // A title row only gets its text. Its binding is checked before the cast.
        if (this.dataList.get(i).getType() == 1) {
            if (binding instanceof TextItemBinding) {
                ((TextItemBinding) binding).textView.setText(translateLangData.getLangStr());
            }
        } else if (binding instanceof LangItemBinding) {
            // Both branches set the text colors and the background, so a recycled row does not
            // keep the highlight of the row it showed before. Passing 0 to setBackgroundResource
            // removes the background.
            if (Intrinsics.areEqual(translateLangData.getLangStr(), this.selectedLang)) {
                ((LangItemBinding) binding).langText.setTextColor(ContextCompat.getColor(dataBindingViewHolder.itemView.getContext(), R.color.color_3554CF));
                ((LangItemBinding) binding).englishText.setTextColor(ContextCompat.getColor(dataBindingViewHolder.itemView.getContext(), R.color.color_3554CF));
                ((LangItemBinding) binding).layout.setBackgroundResource(R.drawable.shape_bg_trans_lang);
            } else {
                ((LangItemBinding) binding).langText.setTextColor(ContextCompat.getColor(dataBindingViewHolder.itemView.getContext(), R.color.color_99000000));
                ((LangItemBinding) binding).englishText.setTextColor(ContextCompat.getColor(dataBindingViewHolder.itemView.getContext(), R.color.color_99000000));
                ((LangItemBinding) binding).layout.setBackgroundResource(0);
            }
            ((LangItemBinding) binding).langText.setText(translateLangData.getLangStr());
            ((LangItemBinding) binding).englishText.setVisibility(View.VISIBLE);
            ((LangItemBinding) binding).englishText.setText(translateLangData.getLangEnglishStr());
        }
        // A listener is attached to every row, titles included. Title rows and the selected row
        // are filtered out when tapped, not here.
        dataBindingViewHolder.itemView.setOnClickListener(new LangItemClickListener(this, i, translateLangData));
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        // A title row needs only the tvItemLangData text view. If it is missing, the exception
        // names it.
        if (i == 1) {
            View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_text_translate_lang_title, viewGroup, false);
            RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) ViewBindings.findChildViewById(viewInflate, R.id.tvItemLangData);
            if (robotoRegularTextView != null) {
                return new BindingViewHolder(new TextItemBinding((ConstraintLayout) viewInflate, robotoRegularTextView));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.tvItemLangData)));
        }
        View viewInflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_text_translate_lang_data, viewGroup, false);
        // i2 tracks the ID being looked up, so the exception below names the first view that is
        // missing.
        int i2 = R.id.tvItemLangData;
        RobotoRegularTextView robotoRegularTextView2 = (RobotoRegularTextView) ViewBindings.findChildViewById(viewInflate2, R.id.tvItemLangData);
        if (robotoRegularTextView2 != null) {
            i2 = R.id.tvItemLangDataEnglish;
            RobotoRegularTextView robotoRegularTextView3 = (RobotoRegularTextView) ViewBindings.findChildViewById(viewInflate2, R.id.tvItemLangDataEnglish);
            if (robotoRegularTextView3 != null) {
                // The root is passed twice: once as the binding root and once as the layout whose
                // background marks the selected row.
                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate2;
                return new BindingViewHolder(new LangItemBinding(constraintLayout, constraintLayout, robotoRegularTextView2, robotoRegularTextView3));
            }
        }
        // This is reached only if one of the two text views is missing from the language row
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(i2)));
    }

    /**
     * Only stores the value. The caller must refresh the rows for the highlight to move, and the
     * list's click filtering uses the new value immediately.
     */
    public final void setSelectedLang(@NotNull String str) {
        this.selectedLang = str;
    }
}
