/*
 * One saved payment method, either filled by Gson from a list entry or built and edited through
 * its setters. It is Serializable, so it can pass through Java object serialization. The JSON uses
 * snake_case keys for the four payment references, while the fields use camelCase.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes that value and makes earlier serialized forms unreadable.
 */
public class SavedPaymentObject implements Serializable {

    @Expose
    @SerializedName("defaultFlag")
    private String defaultFlag;
    @Expose
    @SerializedName("bankWalletId")
    private String bankWalletId;
    @Expose
    @SerializedName("bankName")
    private String bankName;
    @Expose
    @SerializedName("entityId")
    private String entityId;
    @Expose
    @SerializedName("payment_ref_1")
    private String paymentRef1;
    @Expose
    @SerializedName("payment_ref_3")
    private String paymentRef3;
    @Expose
    @SerializedName("payment_ref_4")
    private String paymentRef4;
    @Expose
    @SerializedName("paymentMode")
    private String paymentMode;
    @Expose
    @SerializedName("bankId")
    private String bankId;
    /**
     * Typed Object, so Gson may store a String, Double, Boolean, List or Map here. Java
     * serialization of the whole object then fails with NotSerializableException if the stored
     * value is not Serializable.
     */
    @Expose
    @SerializedName("payment_ref_2")
    private Object paymentRef2;
    @Expose
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPaymentRef1() {
        return paymentRef1;
    }

    public void setPaymentRef1(String paymentRef1) {
        this.paymentRef1 = paymentRef1;
    }

    public void setPaymentRef2(Object paymentRef2) {
        this.paymentRef2 = paymentRef2;
    }

    public String getPaymentRef3() {
        return paymentRef3;
    }

    public void setPaymentRef3(String paymentRef3) {
        this.paymentRef3 = paymentRef3;
    }

    public String getPaymentRef4() {
        return paymentRef4;
    }

    public void setPaymentRef4(String paymentRef4) {
        this.paymentRef4 = paymentRef4;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String getBankWalletId() {
        return bankWalletId;
    }

    public void setBankWalletId(String bankWalletId) {
        this.bankWalletId = bankWalletId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
