/*
 * Describes a purchasable item in mutable public fields: its identity, its regular price and
 * billing cycle, and an optional introductory Offer. ProductMapper.toProduct creates it from Play
 * Billing ProductDetails. For a subscription, purchaseToken receives the offer token; for a
 * one-time product it is an empty string. Equality and hashing cover every field, including the
 * nested Offer.
 */
package billing3;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Product implements Serializable {

    /**
     * The three String fields share one declaration, so the annotation applies to all of them.
     */
    @NotNull
    public String productId, productType, purchaseToken;
    @NotNull
    public String formattedPrice;
    public long priceAmountMicros;

    @NotNull
    public String priceCurrencyCode;

    @NotNull
    public PeriodUnit cycleUnit;

    /**
     * For a subscription, this is the parseDays result for the base phase's period, counted in
     * cycleUnit units; one-time products use DAY with a count of 1.
     */
    public int cycleCount;

    @NotNull
    public String description;

    /**
     * Null when a subscription has a single pricing phase, and for one-time products.
     */
    @Nullable
    public Offer offer;

    /**
     * Every reference parameter except offer is checked first, so a null throws before any field
     * is assigned; offer alone may be null.
     */
    public Product(@NotNull String productId,
                   @NotNull String productType,
                   @NotNull String purchaseToken,
                   @NotNull String formattedPrice,
                   long priceAmountMicros,
                   @NotNull String priceCurrencyCode,
                   @NotNull PeriodUnit cycleUnit,
                   int cycleCount,
                   @NotNull String description,
                   @Nullable Offer offer
    ) {
        Intrinsics.checkNotNullParameter(productId, "id");
        Intrinsics.checkNotNullParameter(productType, "type");
        Intrinsics.checkNotNullParameter(purchaseToken, "token");
        Intrinsics.checkNotNullParameter(formattedPrice, "price");

        Intrinsics.checkNotNullParameter(priceCurrencyCode, "priceCurrencyCode");
        Intrinsics.checkNotNullParameter(cycleUnit, "cycleUnit");
        Intrinsics.checkNotNullParameter(description, "describe");
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
        this.formattedPrice = formattedPrice;

        this.priceAmountMicros = priceAmountMicros;

        this.priceCurrencyCode = priceCurrencyCode;
        this.cycleUnit = cycleUnit;
        this.cycleCount = cycleCount;
        this.description = description;
        this.offer = offer;

    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Product)) {
            return false;
        }
        Product product = (Product) other;
        if (!Intrinsics.areEqual(this.productId, product.productId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productType, product.productType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.purchaseToken, product.purchaseToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formattedPrice, product.formattedPrice)) {
            return false;
        }
        // Prices must match both as an exact micro amount and as formatted text, so the same
        // amount shown in a different format makes the products unequal.
        if (this.priceAmountMicros != product.priceAmountMicros) {
            return false;
        }
        if (!Intrinsics.areEqual(this.priceCurrencyCode, product.priceCurrencyCode)) {
            return false;
        }
        if (this.cycleUnit != product.cycleUnit) {
            return false;
        }
        if (this.cycleCount != product.cycleCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, product.description)) {
            return false;
        }
        // Delegates to Offer.equals, so two products whose offers differ in any field are unequal,
        // while two null offers are equal.
        if (!Intrinsics.areEqual(this.offer, product.offer)) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        // Uses the same 31-multiplier fold as Offer.hashCode, over the fields in the order equals
        // compares them.
        int result = this.productId.hashCode() * 31;
        result = (this.productType.hashCode() + result) * 31;
        result = (this.purchaseToken.hashCode() + result) * 31;
        result = (this.formattedPrice.hashCode() + result) * 31;
        result = (this.priceCurrencyCode.hashCode() + (result + ((int) (this.priceAmountMicros ^ (this.priceAmountMicros >>> 32)))) * 31) * 31;
        result = ((this.cycleUnit.hashCode() + result) * 31 + this.cycleCount) * 31;
        result = (this.description.hashCode() + result) * 31;
        // A null offer adds 0, which fits equals treating two null offers as equal.
        return result + (this.offer == null ? 0 : this.offer.hashCode());
    }


    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder("Product(id=");
        sb.append(this.productId);
        sb.append(", type=");
        sb.append(this.productType);
        sb.append(", token=");
        sb.append(this.purchaseToken);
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
        sb.append(this.description);
        sb.append(", offer=");
        // A null offer prints as "null"; otherwise Offer.toString is nested inside the
        // parentheses.
        sb.append(this.offer);
        sb.append(')');
        return sb.toString();
    }
}
