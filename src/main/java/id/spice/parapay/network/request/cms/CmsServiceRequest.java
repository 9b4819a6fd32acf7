/*
 * Flat request body where every field is written by Gson under the key in its @SerializedName.
 * Callers set only the fields a given call needs through the setters. The rest stay null and Gson
 * omits them by default, so one class serves many request shapes. Fields without a setter can only
 * be filled by reflection.
 */
package id.spice.parapay.network.request.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.request.ApiMarkerInterface;

import java.util.ArrayList;

public class CmsServiceRequest implements ApiMarkerInterface {



    /**
     * Boxed, so an unset rating is null and left out, whereas a primitive int would always be sent
     * as 0.
     */
    @SerializedName("rating")
    @Expose
    private Integer rating;
    @SerializedName("platform")
    @Expose
    private String platform;
    @SerializedName("screenName")
    @Expose
    private String screenName;
    @SerializedName("resolution")
    @Expose
    private String resolution;
    @SerializedName("contentId")
    @Expose
    private String contentId;
    @SerializedName("sourceType")
    @Expose
    private String sourceType;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("channel")
    @Expose
    private String channel;
    @SerializedName("serviceName")
    @Expose
    private String serviceName;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Holds whatever list setIds passes in; the reference itself is stored, so changes made to
     * that list before serialization show up in the JSON.
     */
    @SerializedName("ids")
    @Expose
    private ArrayList<String> ids;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Gson takes the key from this string, so renaming the Java field leaves the JSON unchanged,
     * while editing the string changes the key that is sent.
     */
    @SerializedName("transacionDate")
    @Expose
    private String transacionDate;
    /**
     * Paging values are strings, so they serialize as JSON strings such as "10" rather than as
     * numbers.
     */
    @SerializedName("noOfRecords")
    @Expose
    private String noOfRecords;
    @SerializedName("start")
    @Expose
    private String start;
    @SerializedName("review")
    @Expose
    private String review;
    @SerializedName("lang")
    @Expose
    private String lang;
    @SerializedName("requestId")
    @Expose
    private String requestId;
    @SerializedName("senderMsisdn")
    @Expose
    private String senderMsisdn;
    @SerializedName("emailForTransaction")
    @Expose
    private String emailForTransaction;
    /**
     * Flag-like values here and below are strings, so whatever text the caller sets goes out
     * unchanged as text, not as a JSON boolean.
     */
    @SerializedName("twoStepAuthentication")
    @Expose
    private String twoStepAuthentication;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("appType")
    @Expose
    private String appType;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("billerType")
    @Expose
    private String billerType;
    @SerializedName("senderName")
    @Expose
    private String senderName;
    @SerializedName("accountNo")
    @Expose
    private String accountNo;
    @SerializedName("receiverName")
    @Expose
    private String receiverName;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("receiverMsisdn")
    @Expose
    private String receiverMsisdn;
    @SerializedName("billerId")
    @Expose
    private String billerId;
    @SerializedName("mpin")
    @Expose
    private String mpin;
    @SerializedName("fromUserId")
    @Expose
    private String fromUserId;
    @SerializedName("fromUserName")
    @Expose
    private String fromUserName;
    @SerializedName("isUpdatedOnAppStore")
    @Expose
    private String isUpdatedOnAppStore;
    @SerializedName("storageGalleryStatus")
    @Expose
    private String storageGalleryStatus;
    @SerializedName("allowNotification")
    @Expose
    private String allowNotification;
    @SerializedName("info")
    @Expose
    private String info;
    /**
     * lang and language are separate keys with separate setters; setting one does not fill the
     * other.
     */
    @SerializedName("language")
    @Expose
    private String language;

    /**
     * Setters store the value with no checks; passing null clears the field so it drops out of the
     * JSON.
     */
    public void setStorageGalleryStatus(String storageGalleryStatus) {
        this.storageGalleryStatus = storageGalleryStatus;
    }

    public void setAllowNotification(String allowNotification) {
        this.allowNotification = allowNotification;
    }


    public void setEmailForTransaction(String emailForTransaction) {
        this.emailForTransaction = emailForTransaction;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setNoOfRecords(String noOfRecords) {
        this.noOfRecords = noOfRecords;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    /**
     * The token is stored as given, and Gson includes it in the body whenever it is non-null.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setIds(ArrayList<String> ids) {
        this.ids = ids;
    }


}
