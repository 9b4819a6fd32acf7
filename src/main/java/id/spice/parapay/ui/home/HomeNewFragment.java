/*
 * Runs the home tab: it shows service tiles and an offers pager from CMS screen data, the wallet
 * balance, and links to the payment, history, merchant and pay screens. Each onResume loads the
 * CMS data, from the cache entry when there is one and from the network otherwise, and also loads
 * the user's wallet details; pull-to-refresh repeats only the wallet load. The wallet response
 * also stores the name, email and QR code URL preferences and sets paymentMethodCount. A known
 * count of zero opens the add-card dialog, at most once per fragment instance. Tile views carry
 * their CMS model as a tag, which onClick reads to choose what to open.
 */
package id.spice.parapay.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;

import id.spice.parapay.R;
import id.spice.parapay.data.account.AccountInfoProvider;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.network.ApiCallback;
import id.spice.parapay.network.ApiEnumeration;
import id.spice.parapay.network.ApiResponseHandler;
import id.spice.parapay.network.request.cms.CmsServiceRequest;
import id.spice.parapay.network.request.core.CoreServiceRequest;
import id.spice.parapay.network.response.cms.BaseScreenDataModel;
import id.spice.parapay.network.response.cms.CmsResponseModel;
import id.spice.parapay.network.response.core.CoreResponseModel;
import id.spice.parapay.ui.adapters.OffersPagerAdapter;
import id.spice.parapay.ui.base.BaseFragment;
import id.spice.parapay.ui.merchantlisting.MerchantListingActivity;
import id.spice.parapay.ui.payToMerchant.PayViaMerchantActivity;
import id.spice.parapay.ui.paymentmethods.AddPaymentMethodsActivity;
import id.spice.parapay.ui.paymentmethods.PaymentMethodsActivity;
import id.spice.parapay.ui.transactionhistory.TransactionHistoryActivityNew;
import id.spice.parapay.ui.webview.CommonWebViewActivity;
import id.spice.parapay.utilities.AppUtils;

import java.util.ArrayList;
import java.util.Objects;

import me.relex.circleindicator.CircleIndicator;

public class HomeNewFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private View rootView;
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.tvWalletBalance)
    TextView tvWalletBalance;
    @BindView(R.id.ll_TransactionHistory)
    LinearLayout llTransactionHistory;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.ll_paymentMethods)
    LinearLayout llPaymentMethods;
    @BindView(R.id.parent_view)
    LinearLayout parentView;
    @BindView(R.id.imgScanHomeIcon)
    AppCompatImageView imgScanHomeIcon;
    @BindView(R.id.title_events)
    TextView titleEvents;
    @BindView(R.id.title_sports)
    TextView titleSports;
    @BindView(R.id.ll_events)
    LinearLayout llEvents;
    @BindView(R.id.ll_sports)
    LinearLayout llSports;
    @BindView(R.id.title_schedule)
    TextView titleSchedule;
    @BindView(R.id.title_standings)
    TextView titleStandings;
    @BindView(R.id.ll_schedule)
    LinearLayout llSchedule;
    @BindView(R.id.ll_standings)
    LinearLayout llStandings;
    @BindView(R.id.ll_merchant_offers)
    LinearLayout llMerchantOffers;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_add_payment_method)
    LinearLayout llAddPaymentMethod;
    @BindView(R.id.ll_walletBalance)
    LinearLayout llWalletBalance;
    /**
     * The parsed payment method count. A value of 0 triggers the add-card dialog; it is -1 until a
     * load gives the count.
     */
    private int paymentMethodCount = -1;
    /**
     * Set to true before the dialog is built and never reset in this class, so the dialog appears
     * at most once per fragment instance, even across later resumes and refreshes, and a dialog
     * that fails to build is not retried.
     */
    private boolean cardDialogShown = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setupClickListeners();
        return rootView;
    }

    private void setupClickListeners() {
        llPaymentMethods.setOnClickListener(this);
        llAddPaymentMethod.setOnClickListener(this);
        llTransactionHistory.setOnClickListener(this);
        llMerchantOffers.setOnClickListener(this);
        swipeToRefresh.setOnRefreshListener(this);
        // The wallet balance row shows only when ENTITY_SUB_TYPE_VALUE equals "9", ignoring case;
        // a null or empty value, or any other value, hides it.
        if (!TextUtils.isEmpty(PreferenceHelper.getInstance().getString("ENTITY_SUB_TYPE_VALUE")) && PreferenceHelper.getInstance().getString("ENTITY_SUB_TYPE_VALUE").equalsIgnoreCase("9")) {
            llWalletBalance.setVisibility(View.VISIBLE);
        } else {
            llWalletBalance.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads repeat on every resume, so returning from a payment-method screen fetches a
        // fresh payment method count.
        loadHomeScreenData();
        loadWalletDetails();
    }

    private void loadHomeScreenData() {

        // Cached CMS home data is stored under key 3001; the request is only sent when nothing is cached
        if (!TextUtils.isEmpty(AccountInfoProvider.getInstance().getEntry(getActivity(), 3001).getValue())) {
            try {
                // A parse or render failure here is swallowed, leaving the tiles and pager as they
                // were.
                String cmsString = AccountInfoProvider.getInstance().getEntry(getActivity(), 3001).getValue();
                Gson gson = new Gson();
                CmsResponseModel cmsResponseModel = gson.fromJson(cmsString, CmsResponseModel.class);
                renderHomeScreen(cmsResponseModel);
            } catch (Exception ignored) {
            }
        } else {
            CmsServiceRequest cmsServiceRequest = new CmsServiceRequest();
            cmsServiceRequest.setLang(AppUtils.getLanguageCode());
            cmsServiceRequest.setPlatform("Android");
            cmsServiceRequest.setResolution(AppUtils.getDensityBucket(getActivity()));
            // Uses the same "9" check as setupClickListeners, so the requested CMS screen matches
            // whether the wallet row is shown.
            if (!TextUtils.isEmpty(PreferenceHelper.getInstance().getString("ENTITY_SUB_TYPE_VALUE")) && PreferenceHelper.getInstance().getString("ENTITY_SUB_TYPE_VALUE").equalsIgnoreCase("9")) {
                cmsServiceRequest.setScreenName("merchant-QR-Code");
            } else {
                cmsServiceRequest.setScreenName("home");
            }
            try {
                new ApiResponseHandler(new ApiCallback<CmsResponseModel>() {
                    @Override
                    public void onSuccess(CmsResponseModel response, ApiEnumeration apiEnum) {
                        if (response != null) {
                            // Only a status equal to "Success", ignoring case, is cached and
                            // rendered; any other status shows the server's message, and a null
                            // response shows the generic error text.
                            if (!TextUtils.isEmpty(response.getStatus()) && response.getStatus().equalsIgnoreCase("Success")) {
                                Gson gson = new Gson();
                                String data = gson.toJson(response);
                                // Saving before rendering means the next resume takes the cached
                                // branch even if rendering here fails.
                                AccountInfoProvider.getInstance().saveEntry(getActivity(), 3001, data);
                                renderHomeScreen(response);
                            } else {
                                AppUtils.showSnackbar(response.getMessage(), parentView);
                            }
                        } else {
                            AppUtils.showSnackbar(getString(R.string.error), parentView);
                        }
                    }

                    @Override
                    public void onError(String errorMessage, ApiEnumeration apiEnum) {
                        AppUtils.showSnackbar(errorMessage, parentView);
                    }
                }, getActivity()).sendRequest(ApiEnumeration.RU_SCREEN_DATA, cmsServiceRequest, false, getString(R.string.please_wait));

            } catch (Exception ignored) {
            }
        }
    }

    private void loadWalletDetails() {
        CoreServiceRequest serviceRequest = createCoreServiceRequest();
        // The account id comes from cache entry key 1; the mpin and token fields are sent as null
        // for this request.
        serviceRequest.getMfsRequestInfo().setAccountId(AccountInfoProvider.getInstance().getEntry(getActivity(), 1).getValue());
        serviceRequest.getMfsRequestInfo().setMpin(null);
        serviceRequest.getMfsRequestInfo().setCountryCode(PreferenceHelper.getInstance().getString("KEY_SELECTED_COUNTRY_CODE"));
        serviceRequest.getMfsRequestInfo().setToken(null);
        try {
            new ApiResponseHandler(new ApiCallback<CoreResponseModel>() {
                @Override
                public void onSuccess(CoreResponseModel response, ApiEnumeration apiEnum) {
                    // Stopped first so the refresh spinner ends whether or not the response turns
                    // out to be valid.
                    swipeToRefresh.setRefreshing(false);
                    if (response != null && isValidResponse(response, parentView)) {
                        if (response.getMfsResponseInfo() != null) {
                            try {
                                // All three preference writes read the first entity; a missing
                                // entity or field throws into the catch, which skips any write
                                // after the failing one. The QR code URL stored here is what
                                // DownloadQrCodeActivity loads.
                                PreferenceHelper.getInstance().putString("username", response.getMfsResponseInfo().getMfsEntityDetailsListInfo().getMfsEntityInfo().get(0).getFirstName());
                                PreferenceHelper.getInstance().putString("USER_EMAIL", response.getMfsResponseInfo().getMfsEntityDetailsListInfo().getMfsEntityInfo().get(0).getEmail());
                                PreferenceHelper.getInstance().putString("QR_CODE_URL", response.getMfsResponseInfo().getMfsEntityDetailsListInfo().getMfsEntityInfo().get(0).getQrCode());
                            } catch (Exception ignored) {

                            }
                            String curBalance = "";
                            String payMethodCount = "";

                            // Balance and payment method count come from the wallet of type 1
                            for (int i = 0; i < response.getMfsResponseInfo().getMfsEntityDetailsListInfo().getMfsEntityInfo().get(0).getWalletInfo().getWalletList().size(); i++) {
                                // If several wallets have type 1 the last one wins; with none,
                                // both values stay empty strings.
                                if (response.getMfsResponseInfo().getMfsEntityDetailsListInfo().getMfsEntityInfo().get(0).getWalletInfo().getWalletList().get(i).getWalletType().intValue() == 1) {
                                    curBalance = response.getMfsResponseInfo().getMfsEntityDetailsListInfo().getMfsEntityInfo().get(0).getWalletInfo().getWalletList().get(i).getCurBalance();
                                    payMethodCount = response.getMfsResponseInfo().getMfsEntityDetailsListInfo().getMfsEntityInfo().get(0).getWalletInfo().getWalletList().get(i).getPayMethodCount();
                                }
                            }

                            try {
                                // A count that is not a number, including the empty string left
                                // when no type-1 wallet exists, becomes 0 and opens the add-card
                                // dialog; for example, "2" gives 2 and no dialog, while "" gives 0
                                // and the dialog.
                                paymentMethodCount = Integer.parseInt(payMethodCount);
                            } catch (Exception ignored) {
                                paymentMethodCount = 0;
                            }
                            tvWalletBalance.setText(AppUtils.formatCurrency(getActivity(), curBalance));

                            // The cast assumes the host is DashboardActivity, and any other host
                            // makes it throw a ClassCastException; the header is updated only
                            // while the fragment is attached.
                            DashboardActivity activity = (DashboardActivity) getActivity();

                            if (activity != null) {
                                activity.updateHeaderInfo(response.getMfsResponseInfo().getMfsEntityDetailsListInfo().getMfsEntityInfo().get(0).getFirstName(), response.getMfsResponseInfo().getMfsEntityDetailsListInfo().getMfsEntityInfo().get(0).getGender());
                            }
                            // Also reached on pull-to-refresh, but cardDialogShown stops the
                            // dialog from showing a second time.
                            if (paymentMethodCount == 0) {
                                showAddCardDialog();
                            }
                        }
                    }
                }

                @Override
                public void onError(String errorMessage, ApiEnumeration apiEnum) {
                    AppUtils.showSnackbar(errorMessage, parentView);
                    swipeToRefresh.setRefreshing(false);
                    // paymentMethodCount stays -1 until a load gives the count, so only a known count
                    // of 0 shows the dialog.
                    if (paymentMethodCount == 0) {
                        showAddCardDialog();
                    }
                }
            }, getActivity()).sendRequest(ApiEnumeration.RU_GET_USER_DETAIL, serviceRequest, false, getString(R.string.please_wait));
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds a title-less dialog stretched to full width, anchored to the bottom, with a
     * transparent window background so only the dialog_add_card layout shows. The yes view opens
     * AddPaymentMethodsActivity with FOR_ADDITION set; the close view only dismisses.
     */
    private void showAddCardDialog() {
        try {
            if (!cardDialogShown) {
                cardDialogShown = true;
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_add_card);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                // requireNonNull throws when the dialog has no window; the outer catch swallows
                // it, and because cardDialogShown is already true, no dialog appears for this
                // fragment.
                layoutParams.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.BOTTOM;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.cv_yes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent intent = new Intent(getActivity(), AddPaymentMethodsActivity.class);
                        intent.putExtra("FOR_ADDITION", true);
                        startActivity(intent);
                    }
                });
                dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The first four services fill the events, sports, schedule and standings tiles by position;
     * later services are ignored, and null entries leave their tile unchanged. Tiles are only ever
     * made visible here, so a tile shown by an earlier render stays visible even if newer data has
     * fewer services. For example, two services fill and show events and sports, while schedule
     * and standings keep their layout or earlier visibility.
     */
    private void renderHomeScreen(CmsResponseModel cmsResponseModel) {
        llEvents.setOnClickListener(this);
        llSports.setOnClickListener(this);
        llSchedule.setOnClickListener(this);
        llStandings.setOnClickListener(this);
        ArrayList<BaseScreenDataModel> primaryList = toModelList(cmsResponseModel.getScreenData().getServices());
        for (int i = 0; i < primaryList.size(); i++) {
            BaseScreenDataModel baseScreenDataModel = primaryList.get(i);
            if (baseScreenDataModel != null) {
                switch (i) {
                    case 0:
                        titleEvents.setText(baseScreenDataModel.getTitle());
                        llEvents.setVisibility(View.VISIBLE);
                        // The tag carries the whole model so onClick can read its title and URL
                        // later.
                        llEvents.setTag(baseScreenDataModel);
                        break;
                    case 1:
                        titleSports.setText(baseScreenDataModel.getTitle());
                        llSports.setVisibility(View.VISIBLE);
                        llSports.setTag(baseScreenDataModel);
                        break;
                    case 2:
                        titleSchedule.setText(baseScreenDataModel.getTitle());
                        llSchedule.setVisibility(View.VISIBLE);
                        llSchedule.setTag(baseScreenDataModel);
                        break;
                    case 3:
                        titleStandings.setText(baseScreenDataModel.getTitle());
                        llStandings.setVisibility(View.VISIBLE);
                        llStandings.setTag(baseScreenDataModel);
                        break;
                    default:
                        break;
                }
            }
        }
        OffersPagerAdapter adapter = new OffersPagerAdapter(cmsResponseModel.getScreenData().getOffers(), getActivity());
        viewpager.setAdapter(adapter);
        // The indicator is bound after the adapter is set so it reads the pager's page count; an
        // offscreen limit of 3 keeps up to three pages on each side of the current one alive.
        indicator.setViewPager(viewpager);
        viewpager.setOffscreenPageLimit(3);
    }

    /**
     * Copies the array into a new list in order, keeping null entries; a null or empty array gives
     * an empty list.
     */
    public ArrayList<BaseScreenDataModel> toModelList(BaseScreenDataModel[] objects) {
        ArrayList<BaseScreenDataModel> list = new ArrayList<>();
        if (objects != null) {
            try {
                if (objects.length > 0) {
                    for (int i = 0; i < objects.length; i++) {
                        list.add(objects[i]);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Read for every clicked view before the switch; the payment, history and offers branches
        // do not use it.
        BaseScreenDataModel baseScreenDataModel = (BaseScreenDataModel) v.getTag();
        switch (v.getId()) {
            case R.id.ll_events:
                if (baseScreenDataModel != null) {
                    // A tile with a null model or an empty URL does nothing when tapped.
                    if (!TextUtils.isEmpty(baseScreenDataModel.getUrl())) {
                        intent = new Intent(getActivity(), CommonWebViewActivity.class);
                        intent.putExtra("WEB_VIEW_SCREEN_NAME", baseScreenDataModel.getTitle());
                        intent.putExtra("WEB_VIEW_LOAD_URL", baseScreenDataModel.getUrl());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.ll_sports:
                if (baseScreenDataModel != null) {
                    if (!TextUtils.isEmpty(baseScreenDataModel.getUrl())) {
                        intent = new Intent(getActivity(), CommonWebViewActivity.class);
                        intent.putExtra("WEB_VIEW_SCREEN_NAME", baseScreenDataModel.getTitle());
                        intent.putExtra("WEB_VIEW_LOAD_URL", baseScreenDataModel.getUrl());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.ll_schedule:
                if (baseScreenDataModel != null) {
                    if (!TextUtils.isEmpty(baseScreenDataModel.getUrl())) {
                        intent = new Intent(getActivity(), CommonWebViewActivity.class);
                        intent.putExtra("WEB_VIEW_SCREEN_NAME", baseScreenDataModel.getTitle());
                        intent.putExtra("WEB_VIEW_LOAD_URL", baseScreenDataModel.getUrl());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.ll_standings:
                if (baseScreenDataModel != null) {
                    if (!TextUtils.isEmpty(baseScreenDataModel.getUrl())) {
                        // Unlike the other three tiles, standings opens its URL through
                        // ACTION_VIEW, leaving the choice of app to the system, instead of using
                        // the in-app web view.
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(baseScreenDataModel.getUrl()));
                        startActivity(intent);
                    }
                }
                break;
            case R.id.ll_paymentMethods:
                intent = new Intent(getActivity(), PaymentMethodsActivity.class);
                // Both payment screens receive FOR_ADDITION set to true.
                intent.putExtra("FOR_ADDITION", true);
                startActivity(intent);
                break;
            case R.id.ll_add_payment_method:
                intent = new Intent(getActivity(), AddPaymentMethodsActivity.class);
                intent.putExtra("FOR_ADDITION", true);
                startActivity(intent);
                break;
            case R.id.ll_TransactionHistory:
                startActivity(new Intent(getActivity(), TransactionHistoryActivityNew.class));
                break;
            case R.id.ll_merchant_offers:
                startActivity(new Intent(getActivity(), MerchantListingActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, which must have run first because it is where
        // unbinder is set.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        loadWalletDetails();
    }

    @OnClick(R.id.ll_pay)
    public void onViewClicked() {
        // ll_pay is handled here through the ButterKnife click binding rather than through the
        // fragment's onClick.
        startActivity(new Intent(getActivity(), PayViaMerchantActivity.class));
    }
}
