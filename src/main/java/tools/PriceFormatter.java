package tools;

import android.content.Context;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/** Price texts of the subscribe screen, by the period word (year, month, week) in a product id. */
public final class PriceFormatter {
    /** "%s / month" and the like for sku; "%s" when sku names no period. */
    public static String getPriceFormat(Context context, String sku) {
        if (sku.contains("year")) {
            return context.getString(R.string.str_vip_year);
        } else if (sku.contains("month")) {
            return context.getString(R.string.str_vip_month);
        } else if (sku.contains("week")) {
            return context.getString(R.string.str_vip_week);
        }
        return "%s";
    }

    /** The period word of sku ("month"), or "". */
    public static String getPriceText(Context context, String sku) {
        if (sku.contains("year")) {
            return context.getString(R.string.str_year);
        } else if (sku.contains("month")) {
            return context.getString(R.string.str_month);
        } else if (sku.contains("week")) {
            return context.getString(R.string.str_week);
        }
        return "";
    }

    /** The amount in a formatted price: "$2.99" gives 2.99, "2,99 €" gives 2.99. */
    public static double parseAmount(String formattedPrice) {
        return Double.parseDouble(formattedPrice.replace(',', '.').replaceAll("[^0-9.]", ""));
    }
}
