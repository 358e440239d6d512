package app.adapter;

import java.util.List;

/**
 * Lists the beautify editor's caption colour swatches as drawable resource IDs.
 */
public final class ColorAdapter extends BeautifyIconAdapter {

    public ColorAdapter(List<Integer> drawableIds) {
        super(drawableIds);
    }
}
