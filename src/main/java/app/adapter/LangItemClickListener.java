/*
 * Handles a tap on one row of the language list. The adapter, the row position and the row data
 * are captured when the row is bound. On a click, the adapter's item click listener is called
 * unless the row is a type 1 title or its language equals the adapter's selected language.
 */
package app.adapter;

import android.view.View;

import com.obsavel.qrscanner.mvvm.model.bean.TranslateLangData;

import kotlin.jvm.internal.Intrinsics;

public final class LangItemClickListener implements View.OnClickListener {
    public final TranslateLangAdapter adapter;
    public final TranslateLangData langData;
    public final int position;

    public LangItemClickListener(TranslateLangAdapter translateLangAdapter, int i, TranslateLangData translateLangData) {
        this.adapter = translateLangAdapter;
        this.position = i;
        this.langData = translateLangData;
    }

    @Override
    public final void onClick(View view) {
        // Title rows and the already selected language are not forwarded
        if (this.adapter.dataList.get(this.position).getType() != 1 && !Intrinsics.areEqual(this.langData.getLangStr(), this.adapter.selectedLang)) {
            BeautifyOptionAdapter.ItemClickListener itemClickListener = this.adapter.itemClickListener;
            // If no listener has been set on the adapter, the tap is ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(this.position, view);
            }
        }
    }
}
