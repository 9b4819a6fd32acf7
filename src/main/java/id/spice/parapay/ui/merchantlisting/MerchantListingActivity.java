/*
 * Shows merchant promotions fetched from the server in a vertical list. onCreate inflates the
 * layout and binds the annotated views. initViews then sets the title, builds the adapter and
 * RecyclerView, and only after that starts the request, so the success callback always has an
 * adapter to fill. The request carries the entity id read from preferences. The callback either
 * hands the promos to the adapter and shows the list, or shows the error text when the status is
 * not "Success", the list is empty, or the call fails. The back button closes the screen.
 */
package id.spice.parapay.ui.merchantlisting;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import id.spice.parapay.R;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.network.ApiCallback;
import id.spice.parapay.network.ApiEnumeration;
import id.spice.parapay.network.ApiResponseHandler;
import id.spice.parapay.network.request.core.CoreServiceRequest;
import id.spice.parapay.network.response.core.PromoCodeModel;
import id.spice.parapay.network.response.core.PromoObject;
import id.spice.parapay.ui.adapters.PromoAdapter;
import id.spice.parapay.ui.base.BaseActivity;
import id.spice.parapay.utilities.AppUtils;

import java.util.ArrayList;

import org.json.JSONException;

public class MerchantListingActivity extends BaseActivity {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.parent_view)
    LinearLayout parentView;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tv_screen_name)
    TextView tvScreenName;
    @BindView(R.id.tv_error_view)
    TextView tvErrorView;
    /**
     * Empty list given to the adapter when it is built; results arrive through setPromos on the
     * adapter rather than being added here.
     */
    private ArrayList<PromoObject> promoList = new ArrayList<>();
    /**
     * Assigned in setupRecyclerView; it stays null until then, so the fetch callback depends on
     * that method having run first.
     */
    private PromoAdapter merchantAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_listing_activity_layout);
        // Must follow setContentView because the views are looked up in the inflated layout; every
        // @BindView field is null before this call.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvScreenName.setText(getString(R.string.merchant_listing));
        setupRecyclerView();
        // Runs last so the RecyclerView and adapter exist before any response can come back.
        fetchPromoList();
    }

    private void fetchPromoList() {
        CoreServiceRequest request = createCoreServiceRequest();
        // The entity id is read from preferences under "entityId" each time the request is built.
        request.getMfsRequestInfo().setEntityId(PreferenceHelper.getInstance().getString("entityId"));
        try {
            ApiResponseHandler responseHandler = new ApiResponseHandler(new ApiCallback<PromoCodeModel>() {
                @Override
                public void onSuccess(final PromoCodeModel response, final ApiEnumeration callType) {
                    // Only a non-null response whose status equals "Success", ignoring case,
                    // counts as success; a null response or a blank status falls to the else
                    // branch.
                    if (response != null && !TextUtils.isEmpty(response.getStatus())
                            && response.getStatus().equalsIgnoreCase("Success")) {
                        // A successful status with a null or zero-size object list still shows the
                        // error view instead of an empty list.
                        if (response.getObject() != null && response.getObject().size() > 0) {
                            merchantAdapter.setPromos(response.getObject());
                            tvErrorView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            tvErrorView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        tvErrorView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(final String errorMessage, final ApiEnumeration callType) {
                    tvErrorView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    // The error view and a snackbar both appear; the snackbar is anchored to the
                    // root layout and shows the callback's message text.
                    AppUtils.showSnackbar(errorMessage, parentView);
                }
            }, this);
            // The catch below covers both building the handler and sending; on a JSONException
            // only a stack trace is printed and the screen keeps its initial view visibility.
            responseHandler.sendRequest(ApiEnumeration.RU_MERCHANT_PROMO_LIST, request, true, "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setupRecyclerView() {
        merchantAdapter = new PromoAdapter(this, promoList, new PromoAdapter.OnPromoClickListener() {

            @Override
            public void onItemClick(PromoObject object) {
            }
        });
        // A vertical LinearLayoutManager lays out one promo per row.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(merchantAdapter);
    }

    /**
     * Bound to back_btn; finishing pops this screen off the back stack.
     */
    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
