/*
 * Carries the payload of a money-service reply as Gson reads it. Each annotated private field is
 * filled from the JSON key named in its @SerializedName, and callers read values back through
 * getters, since the class has no setters. Nearly every value is kept as a string, including
 * amounts, fees, commissions and flags, so callers must parse them. Only the timestamps and timer
 * are long, flag is boolean, and three fields hold nested objects: TransactionListInfo, WalletInfo
 * and a CountryObject list. Any key missing from a reply leaves its field at the Java default:
 * null for objects, 0 for the longs, false for flag.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MfsResponseInfo {

    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Amount bounds arrive as text, so compare them only after parsing; a plain string comparison
     * puts "100" before "20".
     */
    @Expose
    @SerializedName("minAmt")
    private String minAmt;
    @Expose
    @SerializedName("commission")
    private String commission;
    @Expose
    @SerializedName("maxAmt")
    private String maxAmt;

    @Expose
    @SerializedName("firstQuestion")
    private String firstQuestion;
    @Expose
    @SerializedName("mpinFlag")
    private String mpinFlag;
    @Expose
    @SerializedName("storageGalleryStatus")
    private String storageGalleryStatus;


    @Expose
    @SerializedName("mdrAmt")
    private String mdrAmt;
    @Expose
    @SerializedName("loyality")
    private String loyality;
    @Expose
    @SerializedName("secondQueDesc")
    private String secondQueDesc;
    @Expose
    @SerializedName("firstQueDesc")
    private String firstQueDesc;
    @Expose
    @SerializedName("secondQuestion")
    private String secondQuestion;
    @Expose
    @SerializedName("transactionAmount")
    private String transactionAmount;
    @Expose
    @SerializedName("tax")
    private String tax;
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    @Expose
    @SerializedName("userFees")
    private String userFees;
    @Expose
    @SerializedName("transactionInfo")
    private String transactionInfo;
    @Expose
    @SerializedName("bonus")
    private String bonus;
    @Expose
    @SerializedName("issuerName")
    private String issuerName;


    @Expose
    @SerializedName("transactionListInfo")
    private TransactionListInfo transactionListInfo;


    @Expose
    @SerializedName("custRef")
    private String custRef;


    @Expose
    @SerializedName("statusDescription")
    private String statusDescription;

    private String entitySubType;
    private String entityType;
    @Expose
    @SerializedName("noteMessage")
    private String noteMessage;
    private MfsEntityDetailsListInfo mfsEntityDetailsListInfo;


    @Expose
    @SerializedName("senderMsisdn")
    private String senderMsisdn;


    /**
     * Reads kycStatus, which is declared just below; Java lets a method use a field declared later
     * in the class.
     */
    public String getKycStatus() {
        return kycStatus;
    }

    @Expose
    @SerializedName("kycStatus")
    private String kycStatus;
    @Expose
    @SerializedName("paymentMethod")
    private String paymentMethod;
    @Expose
    @SerializedName("coustomerRefNumber")
    private String coustomerRefNumber;
    @Expose
    @SerializedName("amountCode")
    private String amountCode;


    public String getPaymentMethod() {
        return paymentMethod;
    }


    @Expose
    @SerializedName("meterId")
    private String meterId;


    public String getMdrAmt() {
        return mdrAmt;
    }

    @Expose
    @SerializedName("deviceId")
    private String deviceId;
    @Expose
    @SerializedName("transactionNumber")
    private String transactionNumber;
    @Expose
    @SerializedName("senderName")
    private String senderName;
    @Expose
    @SerializedName("promoCode")
    private String promoCode;
    @Expose
    @SerializedName("promoAmount")
    private String promoAmount;


    @Expose
    @SerializedName("statusDesc")
    private String statusDesc;
    /**
     * This is a primitive long, so an absent expiryTimestamp reads as 0 rather than null; callers
     * cannot tell a missing value from an explicit zero.
     */
    @Expose
    @SerializedName("expiryTimestamp")
    private long expiryTimestamp;
    @Expose
    @SerializedName("trxDateTime")
    private String trxDateTime;


    @Expose
    @SerializedName("timerValue")
    private long timerValue;

    @Expose
    @SerializedName("passwordFlag")
    private String passwordFlag;
    private String status;
    @Expose
    @SerializedName("twoStepAuthentication")
    private String twoStepAuthentication;
    @Expose
    @SerializedName("regexp")
    private String regexp;
    @Expose
    @SerializedName("promoName")
    private String promoName;
    @Expose
    @SerializedName("promoCodeFlag")
    private String promoCodeFlag;
    @Expose
    @SerializedName("updateCode")
    private String updateCode;
    @Expose
    @SerializedName("promocodeAmount")
    private String promocodeAmount;
    @Expose
    @SerializedName("transactionName")
    private String transactionName;
    @Expose
    @SerializedName("commRoundOffValue")
    private String commRoundOffValue;
    @Expose
    @SerializedName("bonusP1")
    private String bonusP1;
    @Expose
    @SerializedName("bonusP2")
    private String bonusP2;
    @Expose
    @SerializedName("bonusP3")
    private String bonusP3;
    @Expose
    @SerializedName("msisdn")
    private String msisdn;
    @Expose
    @SerializedName("receiverName")
    private String receiverName;
    @Expose
    @SerializedName("amount")
    private String amount;
    private String entityId;
    @Expose
    @SerializedName("receiverMsisdn")
    private String receiverMsisdn;
    /**
     * The field name and the key differ in case, and only the key "timeStamp" fills this field.
     * getTimestamp returns it, or 0 when the key is absent.
     */
    @Expose
    @SerializedName("timeStamp")
    private long timestamp;
    @Expose
    @SerializedName("transactionId")
    private String transactionId;
    @Expose
    @SerializedName("transactionType")
    private String transactionType;
    @Expose
    @SerializedName("transactionTypeId")
    private String transactionTypeId;
    @Expose
    @SerializedName("ticketId")
    private String ticketId;
    /**
     * Filled from the key "email" and read through getEmailID.
     */
    @Expose
    @SerializedName("email")
    private String emailID;
    @Expose
    @SerializedName("emailStatus")
    private String emailStatus;
    @Expose
    @SerializedName("token")
    private String token;


    @Expose
    @SerializedName("paymentMode")
    private String paymentMode;
    @Expose
    @SerializedName("promoCodetype")
    private String promoCodetype;
    @Expose
    @SerializedName("promoCodeName")
    private String promoCodeName;
    @Expose
    @SerializedName("customerName")
    private String customerName;
    @Expose
    @SerializedName("destinationName")
    private String destinationName;
    @Expose
    @SerializedName("fees")
    private String fees;
    /**
     * A missing key leaves flag false, which looks the same as an explicit false.
     */
    @Expose
    @SerializedName("flag")
    private boolean flag;
    @Expose
    @SerializedName("transactionCharges")
    private String transactionCharges;
    @Expose
    @SerializedName("transactionCommissionAmount")
    private String transactionCommissionAmount;
    @Expose
    @SerializedName("walletInfo")
    private WalletInfo walletInfo;


    /**
     * The generic key "object" maps to this list, and Gson builds an ArrayList because that is the
     * declared type. The list stays null when the key is absent or null, so callers null-check it
     * before iterating.
     */
    @Expose
    @SerializedName("object")
    private ArrayList<CountryObject> countryObjectArrayList = null;

    public ArrayList<CountryObject> getCountryObjectArrayList() {
        return countryObjectArrayList;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getPromoAmount() {
        return promoAmount;
    }

    public String getCustRef() {
        return custRef;
    }

    public MfsEntityDetailsListInfo getMfsEntityDetailsListInfo() {
        return mfsEntityDetailsListInfo;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getAmount() {
        return amount;
    }


    public String getTransactionNumber() {
        return transactionNumber;
    }


    public String getTrxDateTime() {
        return trxDateTime;
    }

    public String getStorageGalleryStatus() {
        return storageGalleryStatus;
    }

    public String getReceiverName() {
        return receiverName;
    }

    /**
     * Returns transactionStatus, which is separate from status, statusDesc and statusDescription;
     * each is filled only from its own key.
     */
    public String getTransactionStatus() {
        return transactionStatus;
    }

    @Expose
    @SerializedName("transactionStatus")
    private String transactionStatus;

    public String getSenderMsisdn() {
        return senderMsisdn;
    }

    public String getReceiverMsisdn() {
        return receiverMsisdn;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEmailStatus() {
        return emailStatus;
    }

    /**
     * securityQuestions is a single string, not a list; callers that need separate questions must
     * split it themselves.
     */
    public String getSecurityQuestions() {
        return securityQuestions;
    }

    @Expose
    @SerializedName("securityQuestions")
    private String securityQuestions;





    public String getMsisdn() {
        return msisdn;
    }





    public String getToken() {
        return token;
    }


    public TransactionListInfo getTransactionListInfo() {
        return transactionListInfo;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getEntitySubType() {
        return entitySubType;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getMpinFlag() {
        return mpinFlag;
    }

    @Expose
    @SerializedName("remarks")
    private String remarks;

    @Expose
    @SerializedName("entityName")
    private String entityName;

    public String getDescription() {
        return description;
    }

    public String getTransactionName() {
        return transactionName;
    }

    /**
     * Named getFee, but it returns the fees field, which is filled from the key "fees".
     */
    public String getFee() {
        return fees;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getEntityName() {
        return entityName;
    }
}
