package billing3;

import android.util.Log;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import app.text.StringUtils;
import app.text.TextUtils;
import wc.CollectionUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ProductMapper {

    // Converts an ISO-8601 billing period (e.g. P1Y2M) into a count of its smallest unit; 1 on failure.
    public static final int parseDays(String str) {
        int days;
        try {
            String period = (String) StringUtils.split(str, new String[]{"P"}, false, 0, 6).get(1);
            // Each missing unit is prefixed as 0Y, 0M, 0W or 0D, so every split yields a number
            // and a remainder. P1Y2M gives 12 + 2 = 14 months, and P1M2W gives 4 + 2 = 6 weeks.
            List yearParts = StringUtils.split(StringUtils.contains(period, "Y", false, 2) ? period : "0Y" + period, new String[]{"Y"}, false, 0, 6);
            Log.e("dbg y", yearParts.toString());
            int year = Integer.parseInt((String) yearParts.get(0));
            Log.e("dbg year", String.valueOf(year));
            String month = (String) yearParts.get(1);
            List monthParts = StringUtils.split(StringUtils.contains(month, "M", false, 2) ? month : "0M" + month, new String[]{"M"}, false, 0, 6);
            Log.e("dbg m", monthParts.toString());
            int monthCount = Integer.parseInt((String) monthParts.get(0));
            Log.e("dbg month", String.valueOf(monthCount));
            String week = (String) monthParts.get(1);
            List weekParts = StringUtils.split(StringUtils.contains(week, "W", false, 2) ? week : "0W" + week, new String[]{"W"}, false, 0, 6);
            Log.e("dbg w", weekParts.toString());
            int weekCount = Integer.parseInt((String) weekParts.get(0));
            Log.e("dbg week", String.valueOf(weekCount));
            String day = (String) weekParts.get(1);
            List dayParts = StringUtils.split(StringUtils.contains(day, "D", false, 2) ? day : "0D" + day, new String[]{"D"}, false, 0, 6);
            Log.e("dbg d", dayParts.toString());
            int dayCount = Integer.parseInt((String) dayParts.get(0));
            Log.e("dbg day", String.valueOf(dayCount));
            // The smallest nonzero unit picks the scale. Days use 30-day months and 365-day years,
            // and weeks use 4 per month and 52 per year.
            if (dayCount != 0) {
                days = (weekCount * 7) + dayCount + (monthCount * 30);
                year *= 365;
            } else if (weekCount != 0) {
                days = weekCount + (monthCount * 4);
                year *= 52;
            } else if (monthCount != 0) {
                days = monthCount;
                year *= 12;
            } else {
                // When only years are present, P2Y returns 2. When every part is zero, it returns
                // 1.
                if (year != 0) {
                    return year;
                }
                return 1;
            }
            return days + year;
        } catch (Throwable th) {
            Log.e("dbg error", String.valueOf(th.getMessage()));
            return 1;
        }
    }

    /**
     * Single-letter string hash codes equal their char codes, so the checks on 68, 77 and 87 pick
     * D, M and W. Anything else, including Y, becomes YEAR.
     */
    public static final PeriodUnit parseUnit(String str) {
        int hashCode = str.hashCode();
        if (hashCode != 68) {
            if (hashCode != 77) {
                if (hashCode == 87) {
                    if (str.equals("W")) {
                        return PeriodUnit.WEEK;
                    }
                }
            } else if (str.equals("M")) {
                return PeriodUnit.MONTH;
            }
        } else if (str.equals("D")) {
            return PeriodUnit.DAY;
        }
        return PeriodUnit.YEAR;
    }

    @Nullable
    public static final Product toProduct(@NotNull ProductDetails productDetails) {
        Offer offer;
        if (Intrinsics.areEqual(productDetails.getProductType(), "subs")) {
            List<ProductDetails.SubscriptionOfferDetails> list = productDetails.getSubscriptionOfferDetails();
            // Only the first subscription offer is used, and its token becomes the purchase token.
            ProductDetails.SubscriptionOfferDetails details = list != null ? list.get(0) : null;
            if (details == null) {
                return null;
            }
            List<ProductDetails.PricingPhase> list2 = details.getPricingPhases().getPricingPhaseList();
            Intrinsics.checkNotNullExpressionValue(list2, "details.pricingPhases.pricingPhaseList");
            // The last phase is the regular price, the first one a possible intro offer.
            ProductDetails.PricingPhase basicPhase = list2.isEmpty() ? null : list2.get(list2.size() - 1);
            if (basicPhase == null) {
                return null;
            }
            // With a single phase this is the same phase as basicPhase, so no Offer is built.
            ProductDetails.PricingPhase offerPhase = (ProductDetails.PricingPhase) CollectionUtils.firstOrNull(list2);
            if (offerPhase == null) {
                return null;
            }
            if (list2.size() != 1) {
                // A zero-price intro phase is typed freeTrial, and any other price is typed offer.
                Offer offer2 = new Offer(offerPhase.getPriceAmountMicros() == 0L ? "freeTrial" : "offer", offerPhase.getFormattedPrice(), offerPhase.getPriceAmountMicros(), offerPhase.getPriceCurrencyCode(), parseUnit(String.valueOf(TextUtils.lastChar(offerPhase.getBillingPeriod()))), parseDays(offerPhase.getBillingPeriod()), "");

                offer = offer2;
            } else {
                offer = null;
            }
            return new Product(productDetails.getProductId(), productDetails.getProductType(), details.getOfferToken(), basicPhase.getFormattedPrice(), basicPhase.getPriceAmountMicros(), basicPhase.getPriceCurrencyCode(), parseUnit(String.valueOf(TextUtils.lastChar(basicPhase.getBillingPeriod()))), parseDays(basicPhase.getBillingPeriod()), "", offer);
        }
        ProductDetails.OneTimePurchaseOfferDetails oneTimeDetails = productDetails.getOneTimePurchaseOfferDetails();
        if (oneTimeDetails != null) {
            // One-time purchases have no token or cycle, so they get an empty token, DAY and count
            // 1.
            return new Product(productDetails.getProductId(), productDetails.getProductType(), "", oneTimeDetails.getFormattedPrice(), oneTimeDetails.getPriceAmountMicros(), oneTimeDetails.getPriceCurrencyCode(), PeriodUnit.DAY, 1, productDetails.getDescription(), null);
        }
        return null;
    }
}
