package id.spice.parapay.model;

import java.io.Serializable;

/**
 * The merchant being paid, as found from its QR code or its number; passed between the payment
 * screens.
 */
public class MerchantUserModel implements Serializable {

    private String msisdn;
    private String entityId;
    private String emailId;
    private String name;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
