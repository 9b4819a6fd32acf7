/*
 * Account-level profile data as Gson reads it: KYC and profile status, entity type and subtype,
 * wallet and parent ids, province, and audit fields. The class declares no accessors.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileDetails {

    @Expose
    @SerializedName("kycStatus")
    private String kycStatus;
    @Expose
    @SerializedName("segment")
    private String segment;
    @Expose
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("province")
    private String province;
    @Expose
    @SerializedName("rank")
    private String rank;
    /**
     * Type and subtype each arrive as an id with a matching name key: entityTypeId with
     * entityTypeName, and entitySubTypeId with entitySubTypeIdName. Nothing here keeps each pair
     * consistent.
     */
    @Expose
    @SerializedName("entityTypeId")
    private String entityTypeId;
    @Expose
    @SerializedName("entitySubTypeIdName")
    private String entitySubTypeIdName;
    @Expose
    @SerializedName("profileCompleteStatus")
    private String profileCompleteStatus;
    /**
     * statusName and status are separate keys, and either can be null independently.
     */
    @Expose
    @SerializedName("statusName")
    private String statusName;
    @Expose
    @SerializedName("walletId")
    private String walletId;
    @Expose
    @SerializedName("createdBy")
    private String createdBy;
    @Expose
    @SerializedName("entityId")
    private String entityId;
    @Expose
    @SerializedName("emailStatus")
    private String emailStatus;
    /**
     * insertDate and lastModifiedDate are strings, not parsed dates.
     */
    @Expose
    @SerializedName("insertDate")
    private String insertDate;
    @Expose
    @SerializedName("lastModifiedDate")
    private String lastModifiedDate;
    @Expose
    @SerializedName("provinceCode")
    private String provinceCode;
    @Expose
    @SerializedName("parentId")
    private String parentId;
    @Expose
    @SerializedName("entitySubTypeId")
    private String entitySubTypeId;
    @Expose
    @SerializedName("entityTypeName")
    private String entityTypeName;
    @Expose
    @SerializedName("status")
    private String status;

}
