/*
 * Request root built from three nested parts, each created up front and returned live by its
 * getter so callers fill them in place.
 */
package id.spice.parapay.network.request.core;

import id.spice.parapay.network.request.ApiMarkerInterface;

public class CoreServiceRequest implements ApiMarkerInterface {

    private MfsCommonServiceRequest mfsCommonServiceRequest = new MfsCommonServiceRequest();
    private MfsRequestInfo mfsRequestInfo = new MfsRequestInfo();
    private MfsOptionalInfo mfsOptionalInfo = new MfsOptionalInfo();


    public MfsCommonServiceRequest getMfsCommonServiceRequest() {
        return mfsCommonServiceRequest;
    }

    public MfsRequestInfo getMfsRequestInfo() {
        return mfsRequestInfo;
    }

    public MfsOptionalInfo getMfsOptionalInfo() {
        return mfsOptionalInfo;
    }

    /**
     * Prints only the common request part.
     */
    @Override
    public String toString() {
        return "ClassPojo [mfsCommonServiceRequest = " + mfsCommonServiceRequest + "]";
    }

}
