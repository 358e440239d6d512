package adapter;

import java.util.List;

import app.adapter.BeautifyIconAdapter;

/**
 * Lists the beautify editor's dot style choices as drawable resource IDs.
 */
public final class BeautifyDropOptionAdapter extends BeautifyIconAdapter {

    public BeautifyDropOptionAdapter(List<Integer> drawableIds) {
        super(drawableIds);
    }
}
