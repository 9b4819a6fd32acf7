/*
 * A field name paired with its response, readable from JSON through Gson and passable between
 * Android components as a Parcelable.
 */
package id.spice.parapay.network.request.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FieldModel implements Parcelable {
    @SerializedName("fieldResponse")
    @Expose
    private String fieldResponse;
    @SerializedName("fieldname")
    @Expose
    private String fieldname;

    /**
     * Reads in the same order writeToParcel writes, fieldResponse then fieldname; changing the
     * order on one side only swaps the two values.
     */
    protected FieldModel(Parcel in) {
        fieldResponse = in.readString();
        fieldname = in.readString();
    }

    public static final Creator<FieldModel> CREATOR = new Creator<FieldModel>() {
        @Override
        public FieldModel createFromParcel(Parcel in) {
            return new FieldModel(in);
        }

        @Override
        public FieldModel[] newArray(int size) {
            return new FieldModel[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fieldResponse);
        dest.writeString(fieldname);
    }
}
