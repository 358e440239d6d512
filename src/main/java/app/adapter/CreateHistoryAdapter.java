/*
 * Lists CreateCodeHistoryData items as a mixed RecyclerView of date headers, ad slots and entry
 * rows. getItemViewType returns each item's getType, so onCreateViewHolder inflates the matching
 * layout and onBindViewHolder tells rows apart by their binding's class. Entry rows map the code's
 * codeType to an icon and a type label, show the title and the time as hours and minutes, and get
 * a click listener tied to their position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ad.AdManager;

import app.code.CreateCode;

import com.obsavel.qrscanner.mvvm.model.bean.CreateCodeHistoryData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;
import app.viewbinding.AdItemBinding;
import app.viewbinding.CodeHistoryContentBinding;
import app.viewbinding.DateItemBinding;

public final class CreateHistoryAdapter extends BeautifyOptionAdapter {

    @NotNull
    public final List<CreateCodeHistoryData> items;

    public CreateHistoryAdapter(@NotNull List<CreateCodeHistoryData> dataList) {
        super();
        this.items = dataList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read once. The branches below call items.get again and get the same object.
        CreateCodeHistoryData modelData = items.get(position);
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        androidx.viewbinding.ViewBinding viewBinding = bindingViewHolder.binding;
        int dateType = 0;
        // getItemViewType returns this same getType, so the holder bound at a position was made
        // for its type. The instanceof checks guard the casts.
        if (items.get(position).getType() == dateType && viewBinding instanceof DateItemBinding) {
            ((DateItemBinding) viewBinding).dateText.setText(modelData.getTimeStr());
        } else if (items.get(position).getType() == 2 && viewBinding instanceof AdItemBinding) {
            AdItemBinding adItemBinding = (AdItemBinding) viewBinding;
            // The ad is requested into the row's container on every bind, including when a
            // recycled ad row scrolls back into view.
            AdManager.getInstance().showAd(holder.itemView.getContext(), adItemBinding.adContainer);
        } else if (viewBinding instanceof CodeHistoryContentBinding) {
            // Website icon and label are the starting values, and codeType 1 keeps them.
            int i = R.drawable.ic_history_url_168;
            int i1 = R.string.str_type_website;

            CreateCode createCode = modelData.getCreateCode();
            // A null CreateCode clears the row's icon, texts and click listener, so nothing from
            // what the recycled holder last showed remains.
            if (createCode != null) {
                // Unknown code types are shown as plain text.
                switch (createCode.codeType) {
                    // Example: a codeType of 0 or 9 lands here and gets the text icon and the text
                    // label.
                    default: {
                        i = R.drawable.ic_history_test_168;
                        i1 = R.string.str_type_text;
                        break;
                    }
                    case 1: {
                        break;
                    }
                    case 2: {
                        i = R.drawable.ic_history_phone_168;
                        i1 = R.string.str_type_phone;
                        break;
                    }
                    case 3: {
                        i = R.drawable.ic_history_date_168;
                        i1 = R.string.str_type_event;
                        break;
                    }
                    case 4: {
                        i = R.drawable.ic_history_commodity_168;
                        i1 = R.string.str_type_product;
                        break;
                    }
                    case 5: {
                        i = R.drawable.ic_history_wifi_168;
                        i1 = R.string.str_type_wifi;
                        break;
                    }
                    case 6: {
                        i = R.drawable.ic_history_contact_168;
                        i1 = R.string.str_contact;
                        break;
                    }
                    case 7:
                        i = R.drawable.ic_history_message_168;
                        i1 = R.string.str_sms;
                        break;
                    case 8:
                        i = R.drawable.ic_history_mail_168;
                        i1 = R.string.str_email;
                        break;
                }
                CodeHistoryContentBinding binding = (CodeHistoryContentBinding) viewBinding;
                binding.iconView.setImageResource(i);
                binding.typeText.setText(i1);
                binding.titleText.setText(createCode.title);

                // 24-hour format in the device locale. The time is read as epoch milliseconds, so
                // an entry made at 2:05 pm local time shows 14:05. A new formatter is built on
                // each bind.
                SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
                binding.timeText.setText(format.format(new Date(createCode.time)));

                // The listener keeps the position from this bind. An item that moves needs a
                // rebind before clicks report its new position.
                holder.itemView.setOnClickListener(new ItemViewClickListener(this, position));
            } else {
                CodeHistoryContentBinding binding = (CodeHistoryContentBinding) viewBinding;
                binding.iconView.setImageDrawable(null);
                binding.typeText.setText("");
                binding.titleText.setText("");
                binding.timeText.setText("");
                holder.itemView.setOnClickListener(null);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type 0 is a date header, 2 an ad slot, anything else a history entry.
        switch (viewType) {
            case 0: {
                DateItemBinding inflate = DateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new BindingViewHolder(inflate);
                break;
            }
            // Any type other than 0 and 2, such as 1, lands here, which matches the last branch of
            // onBindViewHolder.
            default: {
                CodeHistoryContentBinding inflate = CodeHistoryContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new BindingViewHolder(inflate);
                break;
            }
            case 2: {
                AdItemBinding inflate = AdItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new BindingViewHolder(inflate);
                break;
            }
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Must stay in step with the cases in onCreateViewHolder and the checks in
        // onBindViewHolder, or rows get the wrong layout.
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
