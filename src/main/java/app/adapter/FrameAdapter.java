package app.adapter;

import java.util.List;

/**
 * Lists the beautify editor's frame choices as drawable resource IDs.
 */
public final class FrameAdapter extends BeautifyIconAdapter {

    public FrameAdapter(List<Integer> drawableIds) {
        super(drawableIds);
    }
}
