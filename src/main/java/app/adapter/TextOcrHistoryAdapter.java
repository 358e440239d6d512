package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ad.AdManager;
import app.code.TextOcr;
import app.viewbinding.AdItemBinding;
import app.viewbinding.CodeHistoryContentBinding;
import app.viewbinding.DateItemBinding;

import com.obsavel.qrscanner.mvvm.model.bean.TextOcrHistoryData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

public final class TextOcrHistoryAdapter extends BeautifyOptionAdapter {
    public final List<TextOcrHistoryData> dataList;

    public TextOcrHistoryAdapter(@NotNull List<TextOcrHistoryData> list) {
        this.dataList = list;
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    @Override
    public int getItemViewType(int i) {
        // The item's type becomes the view type that onCreateViewHolder switches on.
        return this.dataList.get(i).getType();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        BindingViewHolder dataBindingViewHolder = (BindingViewHolder) viewHolder;
        TextOcrHistoryData textOcrHistoryData = this.dataList.get(i);
        ViewBinding binding = dataBindingViewHolder.binding;
        // The row is filled only when the binding class matches the item's type. Otherwise the
        // next branch is tried.
        if (this.dataList.get(i).getType() == 0 && (binding instanceof DateItemBinding)) {
            ((DateItemBinding) binding).dateText.setText(textOcrHistoryData.getTimeStr());
        } else if (this.dataList.get(i).getType() == 2 && (binding instanceof AdItemBinding)) {
            // AdManager is asked to show an ad in this row's container on every bind.
            AdManager.getInstance().showAd(dataBindingViewHolder.itemView.getContext(), ((AdItemBinding) binding).adContainer);
        } else if (binding instanceof CodeHistoryContentBinding) {
            TextOcr textOcr = textOcrHistoryData.getTextOcr();
            // A null record leaves the row untouched and attaches no click listener.
            if (textOcr != null) {
                ((CodeHistoryContentBinding) binding).iconView.setImageResource(R.drawable.ic_history_identify_168);
                ((CodeHistoryContentBinding) binding).typeText.setText(R.string.str_ocr);
                ((CodeHistoryContentBinding) binding).titleText.setText(textOcr.content);
                ((CodeHistoryContentBinding) binding).timeText.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(textOcr.time)));
                // The position is captured at bind time and handed to the listener together with
                // this adapter.
                dataBindingViewHolder.itemView.setOnClickListener(new ItemViewClickListener(this, i));
            }
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        // Type 0 gives a date header, type 2 an ad row, and every other type a content row that
        // shares its layout with the scan history.
        return i != 0 ? i != 2 ? new BindingViewHolder(CodeHistoryContentBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false)) : new BindingViewHolder(AdItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false)) : new BindingViewHolder(DateItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}
