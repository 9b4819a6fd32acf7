/*
 * Data holder that Gson turns into the JSON request body for many different MFS operations, with
 * one String field per possible key. Callers fill only the fields their operation needs through
 * setters, and any field left null is simply absent from the JSON under Gson's default null
 * handling. The setters for mpin, oldMpin, newMpin and accessCode run the value through MD5Hasher
 * before storing it, so those keys carry the hasher's output rather than what the user typed. The
 * nested cancelCardRequest is created up front and reached through its getter, not replaced.
 */
package id.spice.parapay.network.request.core;

import com.crypto.hash.MD5Hasher;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.security.NoSuchAlgorithmException;

/**
 * The class exposes setters and one getter. Apart from cancelCardRequest, the contents can only be
 * read back by serializing the object.
 */
public class MfsRequestInfo {

    @Expose
    @SerializedName("bankWalletId")
    private String bankWalletId;

    /**
     * Created eagerly so getCancelCardRequest never returns null. Callers fill this instance in
     * place, because the class has no setter that replaces it.
     */
    @Expose
    @SerializedName("cancelCardRequest")
    private CancelCardRequest cancelCardRequest = new CancelCardRequest();

    @Expose
    @SerializedName("merchantEntityId")
    private String merchantEntityId;

    @Expose
    @SerializedName("paymentMethod")
    private String paymentMethod;

    @Expose
    @SerializedName("promoLogId")
    private String promoLogId;

    @Expose
    @SerializedName("briMaskDetails")
    private String briMaskDetails;

    /**
     * Several keys on the wire use snake_case (customer_key, registration_id, payment_ref_1,
     * a_party, b_party), while their setters use camelCase names. Search by the setter name, not
     * the key, when tracing who sets them.
     */
    @Expose
    @SerializedName("customer_key")
    private String customer_key;

    @Expose
    @SerializedName("registration_id")
    private String registration_id;

    @Expose
    @SerializedName("payment_ref_1")
    private String payment_ref_1;

    @Expose
    @SerializedName("a_party")
    private String a_party;

    @Expose
    @SerializedName("b_party")
    private String b_party;

    @Expose
    @SerializedName("bin")
    private String bin;

    @Expose
    @SerializedName("bankName")
    private String bankName;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("cityName")
    private String cityName;

    @Expose
    @SerializedName("transactionInfo")
    private String transactionInfo;

    @Expose
    @SerializedName("firstQuestion")
    private String firstQuestion;

    @Expose
    @SerializedName("firstAnswer")
    private String firstAnswer;

    @Expose
    @SerializedName("secondAnswer")
    private String secondAnswer;

    @Expose
    @SerializedName("secondQuestion")
    private String secondQuestion;

    @Expose
    @SerializedName("transactionId")
    private String transactionId;

    @Expose
    @SerializedName("operatorId")
    private String operatorId;

    @Expose
    @SerializedName("userEntityId")
    private String userEntityId;

    @Expose
    @SerializedName("qrCode")
    private String qrCode;

    @Expose
    @SerializedName("paymentMode")
    private String paymentMode;

    /**
     * The serialized key includes a trailing space, so the JSON property is literally "toMsisdn "
     * and the receiving side must match that exact key.
     */
    @Expose
    @SerializedName("toMsisdn ")
    private String toMsisdn;

    @Expose
    @SerializedName("regionCode")
    private String regionCode;

    @Expose
    @SerializedName("identityId")
    private String identityId;

    @Expose
    @SerializedName("transactionStatus")
    private String transactionStatus;

    /**
     * Stores a hashed value whenever setOldMpin is used, never the raw PIN, except in the fallback
     * case described in that setter.
     */
    @Expose
    @SerializedName("oldMpin")
    private String oldMpin;

    @Expose
    @SerializedName("serviceId")
    private String serviceId;

    @Expose
    @SerializedName("walletTypeToCredit")
    private String walletTypeToCredit;

    @Expose
    @SerializedName("walletTypeToDeduct")
    private String walletTypeToDeduct;

    @Expose
    @SerializedName("customerMsisdn")
    private String customerMsisdn;

    @Expose
    @SerializedName("transactionTypeId")
    private String transactionTypeId;

    @Expose
    @SerializedName("notificationFlag")
    private String notificationFlag;

    @Expose
    @SerializedName("billerId")
    private String billerId;

    /**
     * Amounts are kept as strings, so a caller passing "15000" produces the JSON string "15000"
     * rather than a number.
     */
    @Expose
    @SerializedName("transactionAmount")
    private String transactionAmount;

    /**
     * As with toMsisdn, the key carries a trailing space and is sent as "merchantCode ".
     */
    @Expose
    @SerializedName("merchantCode ")
    private String merchantCode;

    @Expose
    @SerializedName("userSegment")
    private String userSegment;

    @Expose
    @SerializedName("bankId")
    private String bankId;

    @Expose
    @SerializedName("cardTrxRefId")
    private String cardTrxRefId;

    @Expose
    @SerializedName("entityType")
    private String entityType;

    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    @Expose
    @SerializedName("accId")
    private String accId;

    @Expose
    @SerializedName("fromEntityId")
    private String fromEntityId;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("identityType")
    private String identityType;

    @Expose
    @SerializedName("mask")
    private String mask;

    @Expose
    @SerializedName("expiryTime")
    private String expiryTime;

    @Expose
    @SerializedName("length")
    private String length;

    @Expose
    @SerializedName("offSet")
    private String offSet;

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("identifier")
    private String identifier;

    /**
     * Holds the hashed access code set by setAccessCode.
     */
    @Expose
    @SerializedName("accessCode")
    private String accessCode;

    @Expose
    @SerializedName("benificiaryAccount")
    private String benificiaryAccount;

    @Expose
    @SerializedName("walletType")
    private String walletType;

    @Expose
    @SerializedName("count")
    private String count;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("countryCode")
    private String countryCode;

    /**
     * The key has a trailing space too and is sent as "fromMsisdn ".
     */
    @Expose
    @SerializedName("fromMsisdn ")
    private String fromMsisdn;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("remarks")
    private String remarks;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("remark")
    private String remark;

    private BankDetailModel bankDetails = new BankDetailModel();

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("promocode")
    private String promoCode;

    @Expose
    @SerializedName("entitySubType")
    private String entitySubType;

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("msisdn")
    private String msisdn;

    @Expose
    @SerializedName("countryId")
    private String countryId;

    @Expose
    @SerializedName("deviceIp")
    private String deviceIp;

    @Expose
    @SerializedName("middleName")
    private String middleName;

    @Expose
    @SerializedName("dob")
    private String dob;

    @Expose
    @SerializedName("defaultFlag")
    private String defaultFlag;

    @Expose
    @SerializedName("motherName")
    private String motherName;

    @Expose
    @SerializedName("creationMode")
    private String creationMode;

    @Expose
    @SerializedName("newMpin")
    private String newMpin;

    private FieldListModel fieldList = new FieldListModel();

    @Expose
    @SerializedName("entityId")
    private String entityId;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("toEntityId")
    private String toEntityId;

    @Expose
    @SerializedName("token")
    private String token;

    /**
     * Receives the hashed PIN from setMpin. MfsSourceInfo has its own mpin field, and that field
     * is not hashed by any code there.
     */
    @Expose
    @SerializedName("mpin")
    private String mpin;

    @Expose
    @SerializedName("bankCode")
    private String bankCode;

    @Expose
    @SerializedName("fromDate")
    private String fromDate;

    @Expose
    @SerializedName("toDate")
    private String toDate;

    @Expose
    @SerializedName("additionalInfo")
    private String additionalInfo;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("pageNumber")
    private String pageNumber;

    public void setBriMaskDetails(String briMaskDetails){
        this.briMaskDetails = briMaskDetails;
    }

    /**
     * Writes the snake_case field, so the value goes out under the key "registration_id".
     */
    public void setRegistrationId(String registration_id){
        this.registration_id = registration_id;
    }

    public void setCustomerKey(String customer_key){
        this.customer_key = customer_key;
    }

    /**
     * Returns the live nested object, so changes the caller makes to it appear in this request's
     * JSON.
     */
    public CancelCardRequest getCancelCardRequest() {
        return cancelCardRequest;
    }

    public void setBankWalletId(String bankWalletId){
        this.bankWalletId = bankWalletId;
    }

    public void setMerchantEntityId(String merchantEntityId){
        this.merchantEntityId = merchantEntityId;
    }

    public void setPaymentMethod(String paymentMethod){
        this.paymentMethod = paymentMethod;
    }

    public void setPromoLogId(String promoLogId){
        this.promoLogId = promoLogId;
    }

    public void setUserEntityId(String userEntityId){
        this.userEntityId = userEntityId;
    }

    public void setIdentifier(String identifier){
        this.identifier = identifier;
    }

    public void setCountryCode(String countryCode){
        this.countryCode = countryCode;
    }

    public void setTransactionId(String transactionId){
        this.transactionId = transactionId;
    }

    /**
     * Maps to the "a_party" key. setBParty below maps to "b_party".
     */
    public void setAParty(String a_party){
        this.a_party = a_party;
    }

    public void setMask(String mask){
        this.mask = mask;
    }

    public void setCardTrxRefId(String cardTrxRefId){
        this.cardTrxRefId = cardTrxRefId;
    }

    public void setBankId(String bankId){
        this.bankId = bankId;
    }

    public void setDefaultFlag(String defaultFlag){
        this.defaultFlag = defaultFlag;
    }

    public void setId(String id){
        this.id = id;
    }

    public void setPaymentMode(String paymentMode){
        this.paymentMode = paymentMode;
    }

    /**
     * Sets the "payment_ref_1" key.
     */
    public void setPaymentRef1(String payment_ref_1){
        this.payment_ref_1 = payment_ref_1;
    }

    public void setBParty(String b_party){
        this.b_party = b_party;
    }

    public void setCountryId(String countryId){
        this.countryId = countryId;
    }

    public void setNotificationFlag(String notificationFlag){
        this.notificationFlag = notificationFlag;
    }

    /**
     * Hashes the new PIN before storing it, so the JSON never contains the value as typed unless
     * hashing fails.
     */
    public void setNewMpin(String newMpin){
        // The parameter is reassigned in place. If MD5Hasher.hash throws, the variable still holds
        // the original argument, and that is what gets stored below.
        try {
            newMpin = MD5Hasher.hash(newMpin);
        }catch (NoSuchAlgorithmException e){
            // keep the plain value when hashing is unavailable
        }
        // Reached on both paths. With setNewMpin("1234"), the field gets the hasher's output, or
        // "1234" itself if NoSuchAlgorithmException was thrown.
        this.newMpin = newMpin;
    }

    public void setEmail(String email){
        this.email = email;
    }

    public void setDob(String dob){
        this.dob = dob;
    }

    public void setDeviceIp(String deviceIp){
        this.deviceIp = deviceIp;
    }

    public void setLength(String length){
        this.length = length;
    }

    public void setEntityId(String entityId){
        this.entityId = entityId;
    }

    public void setEntityType(String entityType){
        this.entityType = entityType;
    }

    public void setDeviceId(String deviceId){
        this.deviceId = deviceId;
    }

    public void setMsisdn(String msisdn){
        this.msisdn = msisdn;
    }

    public void setToken(String token){
        this.token = token;
    }

    /**
     * Hashes the access code exactly as the PIN setters do. The field ends up with the MD5Hasher
     * result, or the raw argument if the algorithm is unavailable.
     */
    public void setAccessCode(String accessCode){

        try {
            accessCode = MD5Hasher.hash(accessCode);
        }catch (NoSuchAlgorithmException e){
            // keep the plain value when hashing is unavailable
        }

        // Runs after the try block, so the field is always assigned: hashed on success, unchanged
        // input on NoSuchAlgorithmException.
        this.accessCode = accessCode;
    }

    public void setType(String type){
        this.type = type;
    }

    public void setEntitySubType(String entitySubType){
        this.entitySubType = entitySubType;
    }

    public void setAmount(String amount){
        this.amount = amount;
    }

    public void setPromoCode(String promoCode){
        this.promoCode = promoCode;
    }

    public void setOffSet(String offSet){
        this.offSet = offSet;
    }

    public void setServiceId(String serviceId){
        this.serviceId = serviceId;
    }

    public void setCustomerMsisdn(String customerMsisdn){
        this.customerMsisdn = customerMsisdn;
    }

    public void setCount(String count){
        this.count = count;
    }

    public void setWalletType(String walletType){
        this.walletType = walletType;
    }

    /**
     * The same hash-then-store pattern, applied to the previous PIN. Any other exception from the
     * hasher is not caught and propagates to the caller, leaving the field unchanged.
     */
    public void setOldMpin(String oldMpin){
        try {
            oldMpin = MD5Hasher.hash(oldMpin);
        }catch (NoSuchAlgorithmException e){
            // keep the plain value when hashing is unavailable
        }
        this.oldMpin = oldMpin;
    }

    public void setFirstName(String firstName){
        this.firstName = firstName;
    }

    public void setCreationMode(String creationMode){
        this.creationMode = creationMode;
    }

    /**
     * Hashes the PIN before storing it. Calling this twice with an already hashed value would hash
     * it again, so pass the raw PIN.
     */
    public void setMpin(String mpin){
        try {
            mpin = MD5Hasher.hash(mpin);
        }catch (NoSuchAlgorithmException e){
            // keep the plain value when hashing is unavailable
        }
        this.mpin = mpin;
    }

    public void setLanguage(String language){
        this.language = language;
    }

    public void setTransactionTypeId(String transactionTypeId){
        this.transactionTypeId = transactionTypeId;
    }

    /**
     * Replaces the eagerly created BankDetailModel. Passing null stores null.
     */
    public void setBankDetails(BankDetailModel bankDetails) {
        this.bankDetails = bankDetails;
    }

    /**
     * The setter name differs from the field. It sets accId, which is sent under the key "accId".
     */
    public void setAccountId(String accId){
        this.accId = accId;
    }

    public void setRemarks(String remarks){
        this.remarks = remarks;
    }

    public void setBankCode(String bankCode){
        this.bankCode = bankCode;
    }

    public void setFromDate(String fromDate){
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate){
        this.toDate = toDate;
    }

    public void setAdditionalInfo(String additionalInfo){
        this.additionalInfo = additionalInfo;
    }

    public void setDescription(String description){
        this.description = description;
    }

    /**
     * Page numbers are sent as strings, for example "2" rather than 2.
     */
    public void setPageNumber(String pageNumber){
        this.pageNumber = pageNumber;
    }
}
