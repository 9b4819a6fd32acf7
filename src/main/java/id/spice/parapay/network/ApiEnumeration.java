/*
 * Defines a fixed catalog of server endpoints. Each constant pairs an absolute URL, an integer
 * apiType and the response class a parsed reply should be. Base URLs come from ApiConfig and are
 * joined once, when the enum class initializes; two entries use literal absolute URLs instead. A
 * caller may store a postfix with setPostFixUrl and then call buildUrl, which appends it only for
 * constants built with the editable flag. Enum constants are single shared instances, so that
 * postfix is state that every later user of the same constant sees.
 */
package id.spice.parapay.network;

import id.spice.parapay.util.ApiConfig;
import id.spice.parapay.network.response.BankListModel;
import id.spice.parapay.network.response.BaseParserInterface;
import id.spice.parapay.network.response.TransactionResponseModel;
import id.spice.parapay.network.response.biller.BillerCoreResponseModel;
import id.spice.parapay.network.response.cms.CmsLanguageResponse;
import id.spice.parapay.network.response.cms.CmsResponseAppLaunchModel;
import id.spice.parapay.network.response.cms.CmsResponseLanguageModel;
import id.spice.parapay.network.response.cms.CmsResponseModel;
import id.spice.parapay.network.response.cms.CmsResponseToken;
import id.spice.parapay.network.response.cms.CountryModel;
import id.spice.parapay.network.response.cms.EntityModel;
import id.spice.parapay.network.response.cms.GetUserSettingResponseModel;
import id.spice.parapay.network.response.cms.InboxNotificationResponseModel;
import id.spice.parapay.network.response.cms.RateAppResponseModel;
import id.spice.parapay.network.response.cms.SaveSettingsResponseModel;
import id.spice.parapay.network.response.core.AddMoneyHistoryModel;
import id.spice.parapay.network.response.core.AppliedCouponModel;
import id.spice.parapay.network.response.core.ApplyCouponModel;
import id.spice.parapay.network.response.core.BankListAddMoney;
import id.spice.parapay.network.response.core.CoreArrayResponse;
import id.spice.parapay.network.response.core.CoreOtpResponse;
import id.spice.parapay.network.response.core.CoreResponseModel;
import id.spice.parapay.network.response.core.GetTransactionLimit;
import id.spice.parapay.network.response.core.KycResponse;
import id.spice.parapay.network.response.core.LogoutModel;
import id.spice.parapay.network.response.core.PaymentMethodModel;
import id.spice.parapay.network.response.core.PendingMoneyResponseModel;
import id.spice.parapay.network.response.core.PromoCodeModel;
import id.spice.parapay.network.response.core.ProvinceResponse;
import id.spice.parapay.network.response.core.RegisterMandiriResponseModel;
import id.spice.parapay.network.response.core.SavedPaymentMethodsModel;
import id.spice.parapay.network.response.core.SetDefaultPaymentMethodModel;
import id.spice.parapay.network.response.core.SuccessCancelResponseModel;
import id.spice.parapay.network.response.core.UserDetailsResponseModel;

/**
 * Enumration to cover all api for the application
 */
public enum ApiEnumeration {

    //-------------------------------------------CMS_SERVICES---------------------------------------------------//

    RU_COUNTRY_LIST(ApiConfig.BASE_URL_PRIMARY + "/mfs-transaction-management/userManagement/countryCodeList", 0, CountryModel.class),
    /**
     * Built with the three-argument constructor, so isEditURL stays false and buildUrl returns
     * this URL unchanged even if a postfix was set.
     */
    RU_DELETE_NOTIFICATION(ApiConfig.BASE_URL_PRIMARY + "/subscriber/notification/delete", 1, CmsResponseModel.class),
    /**
     * Editable entry whose URL ends in a slash, so the postfix becomes a path segment: with
     * postfix "42", buildUrl returns the base followed by "/community/questions/42".
     */
    RU_QUESTION_LIST(ApiConfig.BASE_URL_PRIMARY + "/community/questions/", 0, CmsResponseLanguageModel.class, true),
    /**
     * Not editable, unlike the entry above, so the trailing slash stays in the built URL and any
     * postfix is ignored.
     */
    RU_LANGUAGE_LIST(ApiConfig.BASE_URL_PRIMARY + "/subscriber/questions/", 0, CmsResponseModel.class),
    RU_SCREEN_DATA(ApiConfig.BASE_URL_PRIMARY + "/community/screen", 1, CmsResponseModel.class),
    RU_APP_LAUNCH(ApiConfig.BASE_URL_PRIMARY + "/community/b2b/app/launch", 0, CmsResponseAppLaunchModel.class),
    RU_LANG_LIST(ApiConfig.BASE_URL_PRIMARY + "/community/languages", 0, CmsLanguageResponse.class),
    RU_RATE_US(ApiConfig.BASE_URL_PRIMARY + "/community/app/rating", 1, RateAppResponseModel.class),
    RU_NOTIFICATION_INBOX(ApiConfig.BASE_URL_PRIMARY + "/community/notification/inbox", 1, InboxNotificationResponseModel.class),
    RU_SAVE_DEVICE_TOKEN(ApiConfig.BASE_URL_PRIMARY + "/community/app/device/token/save", 1, CmsResponseToken.class),
    /**
     * Editable; a postfix set here is appended after the trailing slash and stays until
     * setPostFixUrl is called again with another value or null.
     */
    RU_GET_USER_SETTINGS(ApiConfig.BASE_URL_PRIMARY + "/community/app/settings/B2B/", 0, GetUserSettingResponseModel.class, true),

    RU_SAVE_USER_SETTINGS(ApiConfig.BASE_URL_PRIMARY + "/community/app/settings/save", 1, SaveSettingsResponseModel.class),
    /**
     * Editable; while no postfix is set (null), buildUrl falls back to the bare url, which still
     * ends in the slash.
     */
    RU_REMOVE_DEVICE_TOKEN(ApiConfig.BASE_URL_PRIMARY + "/community/app/device/token/remove/", 0, CmsResponseModel.class, true),
    RU_UPDATE_REQUEST(ApiConfig.BASE_URL_PRIMARY + "/subscriber/money/request/status/update", 1, CmsResponseModel.class),


//----------------------------------------   CMS SERVICES END------------------------------------------------------///////


//----------------------------------------CORE SERVICES START-----------------------------------------------------///////

    RU_TRANSACTION_DETAILS(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/transactionManagement/status", 1, CoreResponseModel.class),
    /**
     * The stored url is the string joined when the enum class initializes, so it does not follow
     * any later change to a base value.
     */
    RU_GET_CHARGES(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/transactionManagement/getCharges", 1, CoreResponseModel.class),
    RU_VERIFY_EMAIL(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/notificationManagement/verify/email", 1, CoreResponseModel.class),

    RU_VALIDATE_USER(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/loginManagement/validateUser", 1, CoreResponseModel.class),
    RU_VALIDATE_PASSWORD(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/loginManagement/verifyMpin", 1, CoreResponseModel.class),



//2.Token Management

    RU_GENERATE_OTP(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/tokenManagement/get", 1, CoreResponseModel.class),
    /**
     * The one token entry typed as CoreOtpResponse; the generate call just above it uses the
     * general CoreResponseModel.
     */
    RU_VALIDATE_OTP(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/tokenManagement/validate", 1, CoreOtpResponse.class),




    RU_USER_REGISTRATION(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/userManagement/userRegistration", 1, CoreResponseModel.class),
    RU_SAVE_QUESTION(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/loginManagement/saveQuestion", 1, CoreResponseModel.class),
    RU_GET_SAVED_SECURITY_QUESTION(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/loginManagement/fetchUserQuestions", 1, CoreResponseModel.class),
    RU_VALIDATE_SECURITY_ANSWER(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/loginManagement/validateQuestions", 1, CoreResponseModel.class),
    /**
     * RU_RESET_PASSWORD, RU_CHANGE_PIN and RU_CHANGE_PASSWORD share this URL and response class,
     * so buildUrl and getReferenceClass return the same results for all three; only the constant
     * differs.
     */
    RU_RESET_PASSWORD(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/loginManagement/manageMpin", 1, CoreResponseModel.class),
    RU_RESET_PASSWORD_VIA_EMAIL(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/notificationManagement/forgetEmailUrl", 1, CoreResponseModel.class),
    /**
     * ApiResponseHandler sends this constant itself when a reply needs a new token, and gives its
     * reply its own branch in onResponse.
     */
    RU_NEW_AUTH_TOKEN(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/authManagement/get", 1, CoreResponseModel.class),
    RU_UPDATE_USER(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/userManagement/updateUser", 1, CoreResponseModel.class),

    RU_RECHARGE_NOW(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/billerManagement/payBill", 1, CoreResponseModel.class),
    /**
     * Operator lookup and the denomination entry below are parsed as BillerCoreResponseModel
     * rather than CoreResponseModel.
     */
    RU_GET_OPERATOR_FOR_MOBILE_NO(ApiConfig.BASE_URL_SECONDARY + "/paypro/biller/operator/list/msisdn", 1, BillerCoreResponseModel.class),
    RU_GET_PACK_FOR_OPERATOR(ApiConfig.BASE_URL_SECONDARY + "/paypro/biller/operator/denominations", 1, BillerCoreResponseModel.class),
    /**
     * RU_PAY_VIA_MOBILE, RU_PAY_VIA_QR_CODE and RU_GET_USER_DETAIL all resolve to this same
     * getUserInfo URL.
     */
    RU_PAY_VIA_MOBILE(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/userManagement/getUserInfo", 1, CoreResponseModel.class),
    RU_PAY_VIA_QR_CODE(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/userManagement/getUserInfo", 1, CoreResponseModel.class),


    /**
     * Both history constants point to one URL with the same response class.
     */
    RU_PAY_TO_MERCHANT_TRANSACTION_HISTORY(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/transactionManagement/history", 1, CoreResponseModel.class),
    RU_TRANSACTION_HISTORY(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/transactionManagement/history", 1, CoreResponseModel.class),
    /**
     * RU_PAY_TO_MERCHANT, RU_SEND_MONEY and RU_BANKTRANSFER_MONEY share this transfer URL.
     */
    RU_PAY_TO_MERCHANT(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/balanceManagement/transfer", 1, CoreResponseModel.class),
    RU_SEND_MONEY(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/balanceManagement/transfer", 1, CoreResponseModel.class),

    RU_CURRENT_WALLET(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/balanceManagement/enquiry", 1, CoreResponseModel.class),
    /**
     * Editable and ending in a slash, so the postfix becomes the last path segment, after the
     * fixed number already in the path.
     */
    RU_GET_TRANSACTION_LIMIT(ApiConfig.BASE_URL_SECONDARY + "/paypro/ruleset/checkUserLimits/501/", 0, GetTransactionLimit.class, true),
    RU_CHANGE_PIN(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/loginManagement/manageMpin", 1, CoreResponseModel.class),
    RU_CHANGE_PASSWORD(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/loginManagement/manageMpin", 1, CoreResponseModel.class),
    RU_GET_USER_DETAIL(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/userManagement/getUserInfo", 1, CoreResponseModel.class),
    RU_GET_USER_FULL_DETAILS(ApiConfig.BASE_URL_SECONDARY + "/paypro/wallet/getWallet", 1, UserDetailsResponseModel.class),

    //----------------------------------------CORE SERVICES END-----------------------------------------------------///////


    RU_LOGOUT(ApiConfig.BASE_URL_TERTIARY + "/paypro/authentication/app/logout", 0, LogoutModel.class),

    RU_GET_KYC_ID(ApiConfig.BASE_URL_SECONDARY + "/paypro/wallet/getKycType", 0, KycResponse.class),

    RU_BANK_LIST(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/balanceManagement/bank/list", 0, BankListAddMoney.class),
    CREATE_TICKET_ADD_MONEY(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/balanceManagement/createTicket", 1, CoreResponseModel.class),
    ADD_MONEY_HISTORY(ApiConfig.BASE_URL_SECONDARY + "/paypro//transaction/balanceManagement/addMoney/search/history", 1, AddMoneyHistoryModel.class),
    /**
     * Editable; with postfix "7", buildUrl yields the base followed by
     * ".../addMoney/ticket/pending/7".
     */
    CHECK_FOR_PENDING_ADD_MONEY(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/balanceManagement/addMoney/ticket/pending/", 0, PendingMoneyResponseModel.class, true),
    /**
     * Editable like the pending check above; the two keep separate postfixes because each constant
     * has its own postFixURL field.
     */
    CANCEL_REQUEST_ADD_MONEY(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/balanceManagement/addMoney/cancel/", 0, CoreResponseModel.class, true),

    /**
     * The path ends in a fixed segment and the constant is not editable, so nothing can be
     * appended to it.
     */
    RU_GET_SERVICE_LIMITS(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/transactionManagement/getServiceByLimit/508", 0, CoreArrayResponse.class),
    RU_GET_PROVINCE(ApiConfig.BASE_URL_SECONDARY + "/paypro/wallet/getProvince", 0, ProvinceResponse.class),


    RU_QUERY_BILLS(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/billerManagement/queryBill", 1, CoreResponseModel.class),
    RU_BANKNAME_LIST(ApiConfig.BASE_URL_SECONDARY + "/paypro/wallet/bankNameList", 0, BankListModel.class),
    RU_BANKTRANSFER_MONEY(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/balanceManagement/transfer", 1, CoreResponseModel.class),
    RU_GENERATE_TOKEN(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/tokenManagement/create", 1, CoreResponseModel.class),
    /**
     * One of the few editable entries with apiType 1; its postfix follows the trailing slash like
     * the others.
     */
    RU_VERIFY_NEW_EMAIL(ApiConfig.BASE_URL_SECONDARY + "/mfs-transaction-management/userManagement/verifyEmail/", 1, CoreResponseModel.class, true),
    RU_UPDATE_DEVICE_IP(ApiConfig.BASE_URL_SECONDARY + "/mfs-transaction-management/userManagement/updateDeviceId", 1, CoreResponseModel.class),
    RU_GET_ENTITY_ID(ApiConfig.BASE_URL_SECONDARY + "/mfs-transaction-management/loginManagement/getEntityId/", 0, EntityModel.class, true),


    /**
     * A literal absolute URL instead of an ApiConfig base, so no base-URL setting affects it.
     */
    RU_CHARGE_MID_TRANS("https://demo.payments.example/charge/", 1, TransactionResponseModel.class),
    RU_COUPON_LIST(ApiConfig.BASE_URL_SECONDARY + "/mfs-transaction-management/balanceManagement/get/user/promo/list", 1, ApplyCouponModel.class),
    RU_MERCHANT_PROMO_LIST(ApiConfig.BASE_URL_SECONDARY + "/mfs-transaction-management/balanceManagement/get/offers", 1, PromoCodeModel.class),
    RU_PAYMENT_METHODS(ApiConfig.BASE_URL_SECONDARY + "/mfs-transaction-management/balanceManagement/get/bank/master", 0, PaymentMethodModel.class),
    RU_GET_SAVED_PAYMENT_METHODS(ApiConfig.BASE_URL_SECONDARY + "/mfs-transaction-management/balanceManagement/get/user/payment/info", 1, SavedPaymentMethodsModel.class),
    RU_VALIDATE_BANK(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/balanceManagement/bank/balanceInquiry", 1, CoreResponseModel.class),

    RU_APPLY_COUPON_CODE(ApiConfig.BASE_URL_SECONDARY + "/mfs-transaction-management/balanceManagement/apply/promocode", 1, AppliedCouponModel.class),
    RU_SET_DEFAULT_PAYMENT_METHOD(ApiConfig.BASE_URL_SECONDARY + "/mfs-transaction-management/balanceManagement/set/user/payment/info", 1, SetDefaultPaymentMethodModel.class),
    RU_PAYMENT_BNI_MANDIRI(ApiConfig.BASE_URL_SECONDARY + "/mfs-transaction-management/billerManagement/pay/to/merchant", 1, CoreResponseModel.class),
    RU_REGISTER_MANDIRI(ApiConfig.BASE_URL_SECONDARY + "/mandiri-payment/mandiri/get/user/ticket", 1, RegisterMandiriResponseModel.class),
    RU_DELETE_SAVED_METHOD(ApiConfig.BASE_URL_SECONDARY + "/mfs-transaction-management/balanceManagement/delete/user/payment/info", 1, SetDefaultPaymentMethodModel.class),
    RU_PAY_VIA_QR(ApiConfig.BASE_URL_SECONDARY + "/mfs-transaction-management/api/v1/merchantTransfer", 1, CoreResponseModel.class),
    /**
     * Also a literal absolute URL, and editable, so buildUrl returns it with the postfix appended.
     */
    RU_CANCEL_MIDTRANS_PAYMENT("https://api.sandbox.midtrans.com/v2/", 1, SuccessCancelResponseModel.class, true),
    RU_UPDATE_MANDIRI_REG_STATUS(ApiConfig.BASE_URL_SECONDARY + "/mfs-transaction-management/balanceManagement/update/user/payment/info", 1, SetDefaultPaymentMethodModel.class),
    RU_VALIDATE_PAYMENT_PIN(ApiConfig.BASE_URL_SECONDARY + "/paypro/transaction/loginManagement/verifyMpinAG", 1, CoreResponseModel.class);


    /**
     * Full endpoint without the postfix; assigned once in a constructor and never reassigned here.
     */
    private String url;
    /**
     * Every constant passes 0 or 1. It is only read back through getApiType, and this enum gives
     * the values no meaning itself.
     */
    private int apiType;
    /**
     * The type a reply should be parsed into; the bound limits it to BaseParserInterface
     * implementations.
     */
    private Class<? extends BaseParserInterface> referenceClass;
    /**
     * When false, buildUrl ignores postFixURL entirely; false is the default for constants made
     * with the three-argument constructor.
     */
    private boolean isEditURL;
    /**
     * The one field that changes after construction. It is set through setPostFixUrl and shared by
     * every caller of the same constant, so the last value set wins until it is replaced.
     */
    private String postFixURL;

    /**
     * Constructor for fixed endpoints; leaves isEditURL false and postFixURL null.
     */
    ApiEnumeration(String url, int apiType, Class<? extends BaseParserInterface> referenceClass) {
        this.url = url;
        this.apiType = apiType;
        this.referenceClass = referenceClass;
    }

    /**
     * Constructor for entries whose URL takes a postfix; each use in this enum passes true.
     */
    ApiEnumeration(String url, int apiType, Class<? extends BaseParserInterface> referenceClass, boolean isEditURL) {
        this.url = url;
        this.apiType = apiType;
        this.referenceClass = referenceClass;
        this.isEditURL = isEditURL;
    }

    /**
     * Appends the postfix only when the constant is editable and a postfix is non-null. For
     * example, RU_GET_ENTITY_ID with postfix "9" returns its base ending in "getEntityId/9", while
     * RU_BANK_LIST with the same postfix returns its plain url. An empty postfix is not null, so
     * it is appended and leaves the URL as it was.
     */
    public String buildUrl() {
        if (isEditURL && postFixURL != null)
            return url + postFixURL;
        else
            return url;
    }

    public int getApiType() {
        return apiType;
    }

    /**
     * Returns the class fixed at construction; it never changes after the enum initializes.
     */
    public Class<? extends BaseParserInterface> getReferenceClass() {
        return referenceClass;
    }

    /**
     * Stores the postfix without checking isEditURL, so it is accepted even where buildUrl will
     * ignore it; passing null turns appending off again.
     */
    public void setPostFixUrl(String postFixUrl) {
        this.postFixURL = postFixUrl;
    }
}
