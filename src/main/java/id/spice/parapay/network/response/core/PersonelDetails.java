/*
 * Personal profile data as Gson reads it: names, contact numbers and e-mails, birth and address
 * data, photo ids, work and referral data, and a list of extra entries. The class has only private
 * fields and no methods. Its values are therefore reachable only through reflection, such as Gson
 * writing it back to JSON. Every scalar is held as a string, including counts, ids and dates.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonelDetails {

    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("motherName")
    private String motherName;
    @Expose
    @SerializedName("alternateEmail")
    private String alternateEmail;

    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("operator")
    private String operator;
    @Expose
    @SerializedName("countryId")
    private String countryId;
    /**
     * childCount is text, not a number, so parse it before doing any arithmetic.
     */
    @Expose
    @SerializedName("childCount")
    private String childCount;
    @Expose
    @SerializedName("userName")
    private String userName;

    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("userMnoType")
    private String userMnoType;
    @Expose
    @SerializedName("msisdn")
    private String msisdn;
    @Expose
    @SerializedName("mpin")
    private String mpin;
    /**
     * photoId, selfiePhotoId and photoUserId come from separate keys, and each is null when its
     * own key is absent.
     */
    @Expose
    @SerializedName("photoId")
    private String photoId;
    @Expose
    @SerializedName("selfiePhotoId")
    private String selfiePhotoId;
    @Expose
    @SerializedName("photoUserId")
    private String photoUserId;
    /**
     * profilePictureYN is kept as the raw string the reply sends.
     */
    @Expose
    @SerializedName("profilePictureYN")
    private String profilePictureYN;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    /**
     * dob, expiryDate, insertDate and lastModifiedDate are all plain strings; no date parsing
     * happens in this class.
     */
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("currentAgentId")
    private String currentAgentId;
    @Expose
    @SerializedName("createdBy")
    private String createdBy;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("lastModifiedDate")
    private String lastModifiedDate;
    @Expose
    @SerializedName("birthPlace")
    private String birthPlace;
    @Expose
    @SerializedName("expiryDate")
    private String expiryDate;
    @Expose
    @SerializedName("alternateMsisdn")
    private String alternateMsisdn;
    @Expose
    @SerializedName("promoCode")
    private String promoCode;
    @Expose
    @SerializedName("fatherName")
    private String fatherName;
    @Expose
    @SerializedName("middleName")
    private String middleName;
    /**
     * cityName and cityId, like country and countryId, arrive as separate keys and are not checked
     * against each other here.
     */
    @Expose
    @SerializedName("cityName")
    private String cityName;
    @Expose
    @SerializedName("insertDate")
    private String insertDate;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("workId")
    private String workId;
    @Expose
    @SerializedName("cityId")
    private String cityId;
    @Expose
    @SerializedName("workName")
    private String workName;
    @Expose
    @SerializedName("referralCode")
    private String referralCode;
    @Expose
    @SerializedName("language")
    private String language;
    /**
     * Gson fills a List<AddMore>, which is null rather than empty when the key is absent.
     */
    @Expose
    @SerializedName("addMore")
    private List<AddMore> addMore;
}
