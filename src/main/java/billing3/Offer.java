/*
 * Holds one priced phase of a subscription offer in mutable public fields, with value equality
 * over all seven fields. ProductMapper builds it from the first of several pricing phases, and
 * Product keeps it in its nullable offer field, so Offer's equals and hashCode feed into
 * Product's.
 */
package billing3;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * All fields are public and non-final, so changing one after the object is used as a hash key
 * changes its hashCode.
 */
public final class Offer implements Serializable {

    @NotNull
    public String offerType;

    @NotNull
    public String formattedPrice;

    /**
     * Price in millionths of the currency unit, for example 1990000 for 1.99; formattedPrice holds
     * the display text separately.
     */
    public long priceAmountMicros;

    @NotNull
    public String priceCurrencyCode;

    @NotNull
    public PeriodUnit cycleUnit;

    public int cycleCount;

    @NotNull
    public String description;

    /**
     * Stores the arguments as given, with no null checks, unlike Product's constructor; hashCode
     * dereferences every String field and cycleUnit, so these must be non-null.
     */
    public Offer(@NotNull String offerType,
                 @NotNull String formattedPrice,
                 long priceAmountMicros,
                 @NotNull String priceCurrencyCode,
                 @NotNull PeriodUnit cycleUnit,
                 int cycleCount,
                 @NotNull String description
    ) {
        this.offerType = offerType;
        this.formattedPrice = formattedPrice;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
        this.cycleUnit = cycleUnit;
        this.cycleCount = cycleCount;
        this.description = description;

    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Offer)) {
            return false;
        }
        Offer offer = (Offer) other;
        // Intrinsics.areEqual is a null-safe equals, so two null fields count as equal.
        if (!Intrinsics.areEqual(this.offerType, offer.offerType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formattedPrice, offer.formattedPrice)) {
            return false;
        }
        if (this.priceAmountMicros != offer.priceAmountMicros) {
            return false;
        }
        if (!Intrinsics.areEqual(this.priceCurrencyCode, offer.priceCurrencyCode)) {
            return false;
        }
        // Enum constants are singletons, so a reference comparison is enough.
        if (this.cycleUnit != offer.cycleUnit) {
            return false;
        }
        if (this.cycleCount != offer.cycleCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, offer.description)) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        // Folds the fields with a multiplier of 31 in the same order equals compares them, so
        // equal offers hash equally.
        int result = offerType.hashCode() * 31;
        result = (formattedPrice.hashCode() + result) * 31;
        // The long price becomes an int by xoring its two halves; for 1990000 the high half is 0,
        // so the fold is 1990000 itself.
        result = (priceCurrencyCode.hashCode() + (result + ((int) (priceAmountMicros ^ (priceAmountMicros >>> 32)))) * 31) * 31;
        result = ((cycleUnit.hashCode() + result) * 31 + cycleCount) * 31;
        return description.hashCode() + result;
    }


    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder("Offer(type=");
        sb.append(this.offerType);
        sb.append(", price=");
        sb.append(this.formattedPrice);
        sb.append(", priceAmountMicros=");
        sb.append(this.priceAmountMicros);
        sb.append(", priceCurrencyCode=");
        sb.append(this.priceCurrencyCode);
        sb.append(", cycleUnit=");
        sb.append(this.cycleUnit);
        sb.append(", cycleCount=");
        sb.append(this.cycleCount);
        sb.append(", describe=");
        return sb.append(this.description).append(')').toString();
    }
}
