/*
 * Lists the coupons available for one payment and applies the one the user taps. The amount and
 * merchant entity id arrive as intent extras and go with both the list request and the apply
 * request. When a coupon's discount leaves a positive amount to pay, it is returned to the caller
 * with result code 101 and its code, promo log id and discount as string extras. Otherwise a
 * message is shown and the screen stays open.
 */
package id.spice.parapay.ui.payToMerchant;

import android.content.Intent;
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
import id.spice.parapay.network.ApiCallback;
import id.spice.parapay.network.ApiEnumeration;
import id.spice.parapay.network.ApiResponseHandler;
import id.spice.parapay.network.request.core.CoreServiceRequest;
import id.spice.parapay.network.response.core.AppliedCouponModel;
import id.spice.parapay.network.response.core.ApplyCouponModel;
import id.spice.parapay.network.response.core.ApplyCouponObject;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.ui.adapters.CouponAdapter;
import id.spice.parapay.ui.base.BaseActivity;
import id.spice.parapay.utilities.AppUtils;

import java.util.ArrayList;

import org.json.JSONException;

public class ApplyCouponActivity extends BaseActivity {

    /**
     * These fields are filled by ApplyCouponActivity_ViewBinding when ButterKnife.bind runs, so
     * they are null until that call in onCreate.
     */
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
     * The initial, empty list given to the adapter; server results are handed over later through
     * setCoupons.
     */
    private ArrayList<ApplyCouponObject> coupons = new ArrayList<>();
    private CouponAdapter couponAdapter;
    /**
     * Replaced from the "AMOUNT" extra and parsed as a double in applyCoupon; a missing extra
     * leaves it null.
     */
    private String amount = "";
    private String merchantEntityId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_coupon_listing_activity_layout);
        // Must follow setContentView, because binding looks up views in the installed layout.
        ButterKnife.bind(this);
        readIntentExtras();
    }

    private void readIntentExtras() {
        amount = getIntent().getStringExtra("AMOUNT");
        merchantEntityId = getIntent().getStringExtra("MERCHANT_ENTITY_ID");
        tvScreenName.setText(getString(R.string.apply_coupon));
        // The adapter is built before the fetch starts, so the success callback always finds
        // couponAdapter set.
        setupRecyclerView();
        fetchCouponList();
    }

    private void fetchCouponList() {

        CoreServiceRequest coreServiceRequest = createCoreServiceRequest();
        // Only the list request clears the assisted-transaction part; applyCoupon leaves it as
        // createCoreServiceRequest built it.
        coreServiceRequest.getMfsCommonServiceRequest().setMfsAssistedTransaction(null);
        coreServiceRequest.getMfsCommonServiceRequest().getMfsTransactionInfo().setServiceType("506");
        coreServiceRequest.getMfsRequestInfo().setEntityId(PreferenceHelper.getInstance().getString("entityId"));
        coreServiceRequest.getMfsRequestInfo().setMerchantEntityId(merchantEntityId);
        coreServiceRequest.getMfsRequestInfo().setAmount(amount);
        try {
            new ApiResponseHandler(new ApiCallback<ApplyCouponModel>() {
                @Override
                public void onSuccess(ApplyCouponModel couponModel, ApiEnumeration apiEnumeration) {
                    // The list is shown only for a "Success" status, in any letter case, with at
                    // least one coupon. Every other reply, including an empty list, shows the
                    // error view.
                    if (couponModel != null && !TextUtils.isEmpty(couponModel.getStatus()) &&
                            couponModel.getStatus().equalsIgnoreCase("Success") && couponModel.getObject() != null &&
                            couponModel.getObject().size() > 0) {
                        couponAdapter.setCoupons(couponModel.getObject());
                        recyclerView.setVisibility(View.VISIBLE);
                        tvErrorView.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        tvErrorView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(String errorMessage, ApiEnumeration apiEnumeration) {
                    AppUtils.showSnackbar(errorMessage, parentView);
                    recyclerView.setVisibility(View.GONE);
                    tvErrorView.setVisibility(View.VISIBLE);
                }
            }, ApplyCouponActivity.this).sendRequest(ApiEnumeration.RU_COUPON_LIST, coreServiceRequest, true, "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void setupRecyclerView() {
        couponAdapter = new CouponAdapter(ApplyCouponActivity.this, coupons, new CouponAdapter.OnCouponClickListener() {
            @Override
            public void onItemClick(ApplyCouponObject object) {

                // Tapping a coupon sends the apply request immediately; there is no confirmation
                // step.
                applyCoupon(object.getPromocode());

            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ApplyCouponActivity.this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(couponAdapter);
    }

    private void applyCoupon(final String couponCode) {

        CoreServiceRequest coreServiceRequest = createCoreServiceRequest();
        coreServiceRequest.getMfsCommonServiceRequest().getMfsTransactionInfo().setServiceType("506");
        coreServiceRequest.getMfsRequestInfo().setEntityId(PreferenceHelper.getInstance().getString("entityId"));
        coreServiceRequest.getMfsRequestInfo().setMerchantEntityId(merchantEntityId);
        coreServiceRequest.getMfsRequestInfo().setAmount(amount);
        // Same request as the list fetch, plus the chosen promo code.
        coreServiceRequest.getMfsRequestInfo().setPromoCode(couponCode);
        try {
            new ApiResponseHandler(new ApiCallback<AppliedCouponModel>() {
                @Override
                public void onSuccess(AppliedCouponModel couponModel, ApiEnumeration apiEnumeration) {


                    // A reply without a discount amount goes to the message branch below.
                    if (couponModel != null && couponModel.getObject() != null &&
                            !TextUtils.isEmpty(couponModel.getObject().getAmount())) {

                        try {
                            // Payable amount is rounded up. For example, amount "100" with
                            // discount "30.5" gives 69.5, which becomes 70. A discount equal to or
                            // above the amount gives 0 or less, and the offer is refused, as it is
                            // when either value fails to parse.
                            int payAmount = (int) Math.ceil(Double.parseDouble(amount) - Double.parseDouble(couponModel.getObject().getAmount()));

                            if (payAmount > 0) {

                                Intent intent = new Intent();
                                intent.putExtra("COUPON_CODE", couponCode);
                                // Concatenating with "" turns each value into a string for the
                                // caller.
                                intent.putExtra("PROMO_LOG_ID", "" + couponModel.getObject().getPromoLogId());
                                intent.putExtra("DISCOUNT", "" + couponModel.getObject().getAmount());
                                // The caller identifies an applied coupon by result code 101.
                                setResult(101, intent);
                                finish();


                            } else {
                                AppUtils.showSnackbar(getString(R.string.sorry_can_not_avail_this_offer), parentView);
                            }
                        } catch (Exception ex) {
                            AppUtils.showSnackbar(getString(R.string.sorry_can_not_avail_this_offer), parentView);
                        }

                    } else {
                        // Shown when no discount comes back; the server message is displayed as it
                        // is, or the generic error when there is no response.
                        AppUtils.showSnackbar(couponModel != null ? "" + couponModel.getMessage() : getString(R.string.error), parentView);
                    }
                }

                @Override
                public void onError(String errorMessage, ApiEnumeration apiEnumeration) {

                    AppUtils.showSnackbar(errorMessage, parentView);
                }
            }, ApplyCouponActivity.this).sendRequest(ApiEnumeration.RU_APPLY_COUPON_CODE, coreServiceRequest, true, "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        // Finishing without setResult leaves the caller with the cancelled result.
        finish();
    }
}
