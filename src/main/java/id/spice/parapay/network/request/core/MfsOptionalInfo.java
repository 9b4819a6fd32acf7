package id.spice.parapay.network.request.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The optional part of a core request: a list of key/value pairs, left out while null.
 */
public class MfsOptionalInfo {
    @SerializedName("info")
    @Expose
    private ArrayList<Info> info;

    public void setInfos(ArrayList<Info> info) {
        this.info = info;
    }
}
