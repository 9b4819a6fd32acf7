/*
 * Is the CMS envelope for the app-launch call: status, message and statusCode sit alongside an
 * AppLaunchResponseModel parsed from the object key. getAppLaunchResponseModel unwraps the launch
 * settings, such as update flags and legal URLs.
 */
package id.spice.parapay.network.response.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.spice.parapay.network.response.BaseParserInterface;

/**
 * Create this class Parapay for responseParser for App Launch
 */

public class CmsResponseAppLaunchModel implements BaseParserInterface {

        private
        @Expose
        @SerializedName("status")
        String status;
        private
        @Expose
        @SerializedName("message")
        String message;
        private
        @Expose
        @SerializedName("statusCode")
        Integer statusCode;
        private
        @Expose
        @SerializedName("object")
        AppLaunchResponseModel appLaunchResponseModel;

        public String getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public AppLaunchResponseModel getAppLaunchResponseModel() {
        return appLaunchResponseModel;
    }

        @Override
        public int getStatusCode() {
            // Unboxes statusCode with no null default, so the JSON must carry statusCode before
            // this is called.
            return statusCode;
        }


}
