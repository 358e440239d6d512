package adapter;

import java.util.List;

import app.adapter.BeautifyIconAdapter;

/**
 * Lists the beautify editor's eye style choices as drawable resource IDs.
 */
public final class BeautifyEyeOptionAdapter extends BeautifyIconAdapter {

    public BeautifyEyeOptionAdapter(List<Integer> drawableIds) {
        super(drawableIds);
    }
}
