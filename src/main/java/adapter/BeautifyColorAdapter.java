package adapter;

import java.util.List;

import app.adapter.BeautifyIconAdapter;

/**
 * Lists the beautify editor's logo-text colour swatches as drawable resource IDs.
 */
public final class BeautifyColorAdapter extends BeautifyIconAdapter {

    public BeautifyColorAdapter(List<Integer> drawableIds) {
        super(drawableIds);
    }
}
