/*
 * Holds the app-launch configuration that CmsResponseAppLaunchModel carries under its object key:
 * help and legal page URLs, referral text, update flags and link, splash settings, contact
 * details, a rating flag, a pack name and a token. Gson fills the fields by their serialized
 * names, so absent booleans stay false and an absent splashDelay stays 0. Getters exist only for
 * the update flags, contact, update link, pack name, FAQ, terms and privacy URLs.
 */
package id.spice.parapay.network.response.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppLaunchResponseModel {

@Expose
@SerializedName("addMoneyHelpUrl")
private String addMoneyHelpUrl;
@Expose
@SerializedName("addMoneyMerchantHelpUrl")
private String addMoneyMerchantHelpUrl;
@Expose
@SerializedName("referralMsg")
private String referralMsg;
@Expose
@SerializedName("isUpdateAvailable")
private boolean isUpdateAvailable;
/**
 * This flag is parsed independently of isUpdateAvailable, and nothing here enforces that a forced
 * update implies an available one.
 */
@Expose
@SerializedName("isForceUpdate")
private boolean isForceUpdate;

@Expose
@SerializedName("splashUrl")
private String splashUrl;

@Expose
@SerializedName("splashDelay")
private int splashDelay;

@Expose
@SerializedName("contact")
private Contact contact;

@Expose
@SerializedName("ratingRequired")
private boolean ratingRequired;

@Expose
@SerializedName("updateLink")
private String updateLink;

@Expose
@SerializedName("faqUrl")
private String faqUrl;

/**
 * The JSON key must match termsAndContionsURL exactly as spelled. The getter exposes the value as
 * getTermsAndConditionsURL.
 */
@Expose
@SerializedName("termsAndContionsURL")
private String termsAndContionsURL;

@Expose
@SerializedName("privacyURL")
private String privacyURL;

@Expose
@SerializedName("creditProPackName")
private String creditProPackName;

@Expose
@SerializedName("token")
private String token;

public boolean isIsUpdateAvailable() {
    return isUpdateAvailable;
}

public boolean isIsForceUpdate() {
    return isForceUpdate;
}

public Contact getContact() {
    return contact;
}

    public String getUpdateLink() {
        return updateLink;
    }

    public String getCreditProPackName() {
        return creditProPackName;
    }

    public String getFaqUrl() {
        return faqUrl;
    }

    public String getTermsAndConditionsURL() {
        return termsAndContionsURL;
    }

    public String getPrivacyURL() {
        return privacyURL;
    }
}
