/*
 * Describes one entity of the core service: personal details, identity and KYC fields, location,
 * status, audit fields and a nested WalletInfo. Its fields carry no Gson annotations, unlike the
 * annotated classes beside it. Getters cover the entity id, wallet, gender, first and last names,
 * msisdn, country code, email, date of birth and qrCode. The other fields appear only in toString.
 */
package id.spice.parapay.network.response.core;

public class MfsEntityInfo
{
    private String gender;

    private String idType;

    private String cityId;

    private String segment;

    private String cityName;

    private String entityId;

    private String entitySubType;

    private String entityType;

    private WalletInfo walletInfo;

    /**
     * last_modified_date keeps a snake_case name, unlike the camelCase fields around it.
     */
    private String last_modified_date;

    private String firstName;

    private String middleName;

    private String idNo;

    private String regionCode;

    private String lastName;

    private String placeOfBirth;

    private String idPhoto;

    private String motherName;

    private String status;

    private String msisdn;

    private String idPhotoSelfie;

    private String countryCode;

    private String regionName;

    private String createdOn;

    private String kycRequest;

    private String createdBy;

    private String email;

    private String address;

    /**
     * dob and the other dates stay as strings, and no format is checked here.
     */
    private String dob;

    private String profilePic;

    private String language;

    private String qrCode;

    /**
     * qrCode has a getter but is left out of the toString output.
     */
    public String getQrCode() {
        return qrCode;
    }

    public String getEntityId() {
        return entityId;
    }

    /**
     * Returns the nested WalletInfo reference, which is null if none was set.
     */
    public WalletInfo getWalletInfo() {
        return walletInfo;
    }

    public String getGender() {
        return gender;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmail() {
        return email;
    }

    public String getDob() {
        return dob;
    }

    @Override
    public String toString()
    {
        // Concatenates every field except qrCode with its name. gender is printed after
        // walletInfo, not in declaration order.
        return "ClassPojo [idType = "+idType+", cityId = "+cityId+", segment = "+segment+", cityName = "+cityName+", entityId = "+entityId+", entitySubType = "+entitySubType+", entityType = "+entityType+", walletInfo = "+walletInfo+", gender = "+gender+", firstName = "+firstName+", middleName = "+middleName+", idNo = "+idNo+", regionCode = "+regionCode+", lastName = "+lastName+", placeOfBirth = "+placeOfBirth+", idPhoto = "+idPhoto+", motherName = "+motherName+", status = "+status+", msisdn = "+msisdn+", idPhotoSelfie = "+idPhotoSelfie+", countryCode = "+countryCode+", regionName = "+regionName+", createdOn = "+createdOn+", kycRequest = "+kycRequest+", last_modified_date = "+last_modified_date+", createdBy = "+createdBy+", email = "+email+", address = "+address+", dob = "+dob+", profilePic = "+profilePic+", language = "+language+"]";
    }
}
