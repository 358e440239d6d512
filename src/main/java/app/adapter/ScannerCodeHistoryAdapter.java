package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ad.AdManager;
import app.code.ScannerCode;
import app.viewbinding.AdItemBinding;
import app.viewbinding.CodeHistoryContentBinding;
import app.viewbinding.DateItemBinding;

import com.obsavel.qrscanner.mvvm.model.bean.ScannerCodeHistoryData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

public final class ScannerCodeHistoryAdapter extends BeautifyOptionAdapter {
    public final List<ScannerCodeHistoryData> dataList;

    /**
     * Stores the caller's list itself. Later changes to it appear on the next bind, but
     * RecyclerView must still be notified of them.
     */
    public ScannerCodeHistoryAdapter(@NotNull List<ScannerCodeHistoryData> list) {
        this.dataList = list;
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    @Override
    public int getItemViewType(int i) {
        // The view type equals the item's type, so onCreateViewHolder receives the same value. For
        // example, an item of type 2 gets an AdItemBinding holder.
        return this.dataList.get(i).getType();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        BindingViewHolder dataBindingViewHolder = (BindingViewHolder) viewHolder;
        ScannerCodeHistoryData scannerCodeHistoryData = this.dataList.get(i);
        ViewBinding binding = dataBindingViewHolder.binding;
        // The type and the binding class are both tested. If a holder's class does not match its
        // type, the cast is skipped and the later branches are tried instead of throwing
        // ClassCastException.
        if (this.dataList.get(i).getType() == 0 && (binding instanceof DateItemBinding)) {
            ((DateItemBinding) binding).dateText.setText(scannerCodeHistoryData.getTimeStr());
        } else if (this.dataList.get(i).getType() == 2 && (binding instanceof AdItemBinding)) {
            // The ad is requested from the AdManager singleton every time this row is bound, using
            // the row's context and its container view.
            AdManager.getInstance().showAd(dataBindingViewHolder.itemView.getContext(), ((AdItemBinding) binding).adContainer);
        } else if (binding instanceof CodeHistoryContentBinding) {
            ScannerCode scannerCode = scannerCodeHistoryData.getScannerCode();
            // When the code is null, nothing is set on the row and no click listener is attached.
            if (scannerCode != null) {
                // codeType values 1 to 8 each pick their own icon and label. Any other value, such
                // as 0 or 9, falls to the default generic text icon and label.
                switch (scannerCode.codeType) {
                    case 1:
                        ((CodeHistoryContentBinding) binding).iconView.setImageResource(R.drawable.ic_history_url_168);
                        ((CodeHistoryContentBinding) binding).typeText.setText(R.string.str_type_website);
                        break;
                    case 2:
                        ((CodeHistoryContentBinding) binding).iconView.setImageResource(R.drawable.ic_history_phone_168);
                        ((CodeHistoryContentBinding) binding).typeText.setText(R.string.str_type_phone);
                        break;
                    case 3:
                        ((CodeHistoryContentBinding) binding).iconView.setImageResource(R.drawable.ic_history_date_168);
                        ((CodeHistoryContentBinding) binding).typeText.setText(R.string.str_type_event);
                        break;
                    case 4:
                        ((CodeHistoryContentBinding) binding).iconView.setImageResource(R.drawable.ic_history_commodity_168);
                        ((CodeHistoryContentBinding) binding).typeText.setText(R.string.str_type_product);
                        break;
                    case 5:
                        ((CodeHistoryContentBinding) binding).iconView.setImageResource(R.drawable.ic_history_wifi_168);
                        ((CodeHistoryContentBinding) binding).typeText.setText(R.string.str_type_wifi);
                        break;
                    case 6:
                        ((CodeHistoryContentBinding) binding).iconView.setImageResource(R.drawable.ic_history_contact_168);
                        ((CodeHistoryContentBinding) binding).typeText.setText(R.string.str_contact);
                        break;
                    case 7:
                        ((CodeHistoryContentBinding) binding).iconView.setImageResource(R.drawable.ic_history_message_168);
                        ((CodeHistoryContentBinding) binding).typeText.setText(R.string.str_sms);
                        break;
                    case 8:
                        ((CodeHistoryContentBinding) binding).iconView.setImageResource(R.drawable.ic_history_mail_168);
                        ((CodeHistoryContentBinding) binding).typeText.setText(R.string.str_email);
                        break;
                    default:
                        ((CodeHistoryContentBinding) binding).iconView.setImageResource(R.drawable.ic_history_test_168);
                        ((CodeHistoryContentBinding) binding).typeText.setText(R.string.str_type_text);
                        break;
                }
                ((CodeHistoryContentBinding) binding).titleText.setText(scannerCode.title);
                ((CodeHistoryContentBinding) binding).timeText.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(scannerCode.time)));
                // The time above is hour and minute only, for example 14:05, formatted with the
                // default locale. The listener receives this adapter and the position as it was
                // when the row was bound.
                dataBindingViewHolder.itemView.setOnClickListener(new ItemViewClickListener(this, i));
            }
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        // View type 0 inflates a date header and 2 inflates an ad row. Every other value, for
        // example 1, inflates a code history row. Each is inflated without attaching to the
        // parent, because RecyclerView attaches it.
        return i != 0 ? i != 2 ? new BindingViewHolder(CodeHistoryContentBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false)) : new BindingViewHolder(AdItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false)) : new BindingViewHolder(DateItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}
