package tools;

import android.content.Context;
import android.content.Intent;

/**
 * Shares text with other apps through the system chooser.
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    /**
     * Sends text as text/plain; title heads the chooser.
     */
    public static void share(Context context, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, title));
    }
}
