package id.spice.parapay.ui.base;

import android.support.v4.app.Fragment;
import android.view.View;

import id.spice.parapay.network.request.core.CoreServiceRequest;
import id.spice.parapay.network.response.core.CoreResponseModel;

/**
 * Base of the app's fragments: the base request and the response check of their BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    public CoreServiceRequest createCoreServiceRequest() {
        return ((BaseActivity) getActivity()).createCoreServiceRequest();
    }

    public boolean isValidResponse(CoreResponseModel response, View view) {
        return ((BaseActivity) getActivity()).isValidResponse(response, view);
    }
}
