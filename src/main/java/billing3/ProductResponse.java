/*
 * Gson-mapped server response about a purchase, where each annotated field accepts either its
 * camelCase key or an alternate key. The no-argument constructor and the field initializers supply
 * defaults, which remain when the JSON lacks a key. toString renders a short status line with
 * Chinese labels.
 */
package billing3;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public final class ProductResponse implements Serializable {

    @SerializedName(alternate = {"product_id"}, value = "productId")
    @NotNull
    private String productId = "";

    @NotNull
    public String orderId = "";

    @NotNull
    public String receipt = "";
    @SerializedName(alternate = {"retMsg"}, value = "message")
    @NotNull
    private final String message;


    @SerializedName(alternate = {"product_type"}, value = "productType")
    private int productType;

    /**
     * vipStatus defaults to 2 and notificationType to -2; toString singles out only vipStatus 1
     * and notificationType 5, so these defaults fall into the other branch.
     */
    @SerializedName(alternate = {"vip_status"}, value = "vipStatus")
    private int vipStatus = 2;
    @SerializedName(alternate = {"notification_type"}, value = "notificationType")
    private int notificationType = -2;

    @SerializedName(alternate = {"expires_date"}, value = "expiresDate")
    @NotNull
    private final String expiresDate;

    @SerializedName(alternate = {"failStatus"}, value = "failCode")
    private final int failCode;

    @SerializedName(alternate = {"retCode"}, value = "responseCode")
    private int responseCode;

    public long timestamp;

    /**
     * Only the three final fields are set here; the other defaults come from field initializers,
     * which run before this body.
     */
    public ProductResponse() {
        expiresDate = "";
        failCode = -1;
        message = "";
    }

    public final int getNotificationType() {
        return this.notificationType;
    }

    @NotNull
    public final String getProductId() {
        return this.productId;
    }

    public final int getProductType() {
        return this.productType;
    }

    public final int getVipStatus() {
        return this.vipStatus;
    }

    public final void setProductId(@NotNull String str) {
        this.productId = str;
    }

    public final void setProductType(int productType) {
        this.productType = productType;
    }


    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder("商品id:");
        sb.append(this.productId);
        sb.append(", 订单id:");
        sb.append(this.orderId);
        sb.append(", vip状态:");
        // Any vipStatus other than 1 prints the second label, and the line ends with a trailing
        // space.
        sb.append(this.vipStatus == 1 ? "有效" : "无效");
        sb.append(", 账号保留状态:");
        return sb.append(this.notificationType == 5 ? "是" : "否").append(' ').toString();
    }
}
