/*
 * Pairs a country name with its phone code, and implements Serializable so instances can go
 * through Java serialization.
 */
package id.spice.parapay.network.response.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryObject implements Serializable {

    @SerializedName("countryName")
    @Expose
    private String countryName;
    @SerializedName("phoneCode")
    @Expose
    private String phoneCode;

    /**
     * Takes phoneCode first and countryName second, the reverse of the field order. Both are
     * Strings, so swapped arguments compile unnoticed.
     */
    public CountryObject(String phoneCode, String countryName) {
        this.phoneCode = phoneCode;
        this.countryName = countryName;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getCountryName() {
        return countryName;
    }
}
