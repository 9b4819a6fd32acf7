/*
 * Wraps a list of field name/response pairs under the field key.
 */
package id.spice.parapay.network.request.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FieldListModel {
    @SerializedName("field")
    @Expose
    private List<FieldModel> field;
}
