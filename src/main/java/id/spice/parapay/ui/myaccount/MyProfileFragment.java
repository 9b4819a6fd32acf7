/*
 * Shows and edits the user's profile: name, email, mobile number and date of birth. At view
 * creation it locks every field for one stored subtype, then fetches the user detail, fills the
 * fields and records the fetched values as a baseline. The activity compares the fields against
 * that baseline through hasUnsavedChanges, and it refills them by passing getProfileInfo to
 * fillProfileFields. Save runs a chain of checks and, when they pass, sends an update whose
 * success dialog returns to the dashboard; the calendar icon opens a date picker that writes back
 * through onDateSet.
 */
package id.spice.parapay.ui.myaccount;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import id.spice.parapay.R;
import id.spice.parapay.util.ApiConfig;
import id.spice.parapay.util.ValidationPatterns;
import id.spice.parapay.data.account.AccountInfoProvider;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.logging.AppLogger;
import id.spice.parapay.network.ApiCallback;
import id.spice.parapay.network.ApiEnumeration;
import id.spice.parapay.network.ApiResponseHandler;
import id.spice.parapay.network.request.core.CoreServiceRequest;
import id.spice.parapay.network.request.core.Info;
import id.spice.parapay.network.response.core.CoreResponseModel;
import id.spice.parapay.network.response.core.MfsEntityInfo;
import id.spice.parapay.ui.base.BaseFragment;
import id.spice.parapay.ui.home.DashboardActivity;
import id.spice.parapay.utilities.AppUtils;
import id.spice.parapay.utilities.DateEnum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;

public class MyProfileFragment extends BaseFragment implements
        DatePickerDialog.OnDateSetListener {
    @BindView(R.id.img_profile)
    AppCompatImageView imgProfile;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.et_first_name)
    EditText etFirstName;
    @BindView(R.id.et_email_id)
    EditText etEmailId;
    @BindView(R.id.tv_verify_emailid)
    TextView tvVerifyEmailid;
    @BindView(R.id.et_mobile_no)
    EditText etMobileNo;
    @BindView(R.id.et_dob)
    EditText etDob;
    @BindView(R.id.dobWrapper)
    TextInputLayout dobWrapper;
    @BindView(R.id.img_calender)
    AppCompatImageView imgCalender;
    @BindView(R.id.cv_save_profile)
    TextView cvSaveProfile;
    @BindView(R.id.parent_view)
    RelativeLayout parentView;
    Unbinder unbinder;
    private View rootView;
    /**
     * The last date chosen in the picker, handed back to showDatePicker; each is zero until the
     * first pick.
     */
    private int selectedYear, selectedMonth, selectedDay; // For the date picker dialog
    /**
     * Drops the whole inserted chunk if any character in it is a UTF-16 surrogate, as characters
     * outside the Basic Multilingual Plane are. For example, pasting a letter together with an
     * emoji returns "", so nothing is inserted. Text without surrogates returns null, which keeps
     * the source unchanged.
     */
    private static InputFilter noSurrogateFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // loop over all the chars in this String.
            for (int i = start; i < end; i++) {
                // get the Unicode category of this char.
                int type = Character.getType(source.charAt(i));

                // filter out Unicode Surrogates.
                if (type == Character.SURROGATE)
                    return "";
            }
            // Accepting this String as is, since it contains no surrogates.
            return null;
        }
    };
    /**
     * Baseline values from the fetch. Each is set only when the server value is non-empty, so a
     * field returned empty keeps its earlier value, which starts as null.
     */
    private String savedFirstName;
    private String savedEmail;
    private String savedMobile;
    private String savedDob;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.my_profile_fragment_layout, container, false);
        // Views are bound before setupViews, which reads and changes them.
        unbinder = ButterKnife.bind(this, rootView);

        setupViews();

        return rootView;
    }

    private void setupViews() {
        // When the stored subtype equals "9", all four fields become read-only and grey and the
        // save button is hidden.
        if (!TextUtils.isEmpty(PreferenceHelper.getInstance().getString("ENTITY_SUB_TYPE_VALUE")) && PreferenceHelper.getInstance().getString("ENTITY_SUB_TYPE_VALUE").equalsIgnoreCase("9")) {
            etFirstName.setFocusable(false);
            etFirstName.setEnabled(false);
            etFirstName.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));
            etEmailId.setFocusable(false);
            etEmailId.setEnabled(false);
            etEmailId.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));
            etMobileNo.setFocusable(false);
            etMobileNo.setEnabled(false);
            etMobileNo.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));
            etDob.setFocusable(false);
            etDob.setEnabled(false);
            etDob.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));
            // This runs after ButterKnife.bind has attached the calendar listener in onCreateView,
            // so clearing it here is what disables the calendar.
            imgCalender.setOnClickListener(null);
            cvSaveProfile.setVisibility(View.GONE);
        }
        fetchUserDetail();
        // setFilters replaces the email field's whole filter array, so this filter ends up as the
        // only one.
        etEmailId.setFilters(new InputFilter[]{noSurrogateFilter});
    }

    private void fetchUserDetail() {
        CoreServiceRequest request = createCoreServiceRequest();
        request.getMfsRequestInfo().setCountryCode(PreferenceHelper.getInstance().getString("KEY_SELECTED_COUNTRY_CODE"));
        request.getMfsRequestInfo().setAccountId(AccountInfoProvider.getInstance().getEntry(getActivity(), 1).getValue());
        // Country code and account id come from stored session data, and the date range is sent as
        // null.
        request.getMfsRequestInfo().setFromDate(null);
        request.getMfsRequestInfo().setToDate(null);
        try {
            new ApiResponseHandler(new ApiCallback<CoreResponseModel>() {
                @Override
                public void onSuccess(CoreResponseModel result, ApiEnumeration type) {
                    try {
                        if (isValidResponse(result, parentView)) {
                            // Only the first entity in the list is used; a null or empty list
                            // leaves the fields and profileInfo unchanged.
                            if (result.getMfsResponseInfo().getMfsEntityDetailsListInfo().getMfsEntityInfo() != null && result.getMfsResponseInfo().getMfsEntityDetailsListInfo().getMfsEntityInfo().size() > 0) {
                                profileInfo = result.getMfsResponseInfo().getMfsEntityDetailsListInfo().getMfsEntityInfo().get(0);
                                fillProfileFields(profileInfo);
                            }
                        } else {
                            AppUtils.showSnackbar(result.getDescription(), parentView);
                        }
                    } catch (Exception e) {
                        // An exception while reading the response, such as a missing nested
                        // object, is only logged, and the fields stay unfilled.
                        AppLogger.logWarning("", e.getMessage());
                    }
                }

                @Override
                public void onError(final String errorMessage, ApiEnumeration type) {
                    AppUtils.showSnackbar(errorMessage, parentView);
                }
            }, getActivity()).sendRequest(ApiEnumeration.RU_GET_USER_DETAIL, request, true, getString(R.string.please_wait));

        } catch (JSONException e) {
            // A JSONException while sending is only printed, and the user sees no message.
            e.printStackTrace();
        }
    }

    /**
     * Writes each non-empty value into its field with the cursor at the end and records that value
     * as the new baseline. An empty value clears the field but keeps the old baseline. A null info
     * changes nothing.
     */
    public void fillProfileFields(MfsEntityInfo info) {
        if (info != null) {
            if (!TextUtils.isEmpty(info.getFirstName())) {
                savedFirstName = info.getFirstName();
                etFirstName.setText(info.getFirstName());
                etFirstName.setSelection(etFirstName.getText().toString().length());
            } else {
                etFirstName.setText("");
            }

            if (!TextUtils.isEmpty(info.getEmail())) {
                savedEmail = info.getEmail();
                etEmailId.setText(info.getEmail());
                etEmailId.setSelection(etEmailId.getText().toString().length());
                // The verify-email label is hidden whether or not an email is present.
                tvVerifyEmailid.setVisibility(View.GONE);
            } else {
                etEmailId.setText("");
                tvVerifyEmailid.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(info.getMsisdn())) {
                savedMobile = info.getMsisdn();
                if (!TextUtils.isEmpty(info.getCountryCode())) {
                    // The mobile baseline includes the country code when there is one. For
                    // example, "62" and "8123" give "628123" in both the field and the baseline.
                    savedMobile = info.getCountryCode() + info.getMsisdn();
                }
                etMobileNo.setText(savedMobile);
                etMobileNo.setSelection(savedMobile.length());
            } else {
                etMobileNo.setText("");
            }

            if (!TextUtils.isEmpty(info.getDob())) {
                savedDob = info.getDob();
                etDob.setText(info.getDob());
                etDob.setSelection(etDob.getText().toString().length());
            } else {
                etDob.setText("");
            }
        }
    }

    private boolean hasClearedRequiredField() {
        // && binds tighter than ||, so each pair is tested on its own: a name or email that had a
        // baseline value but whose field is now empty.
        return !TextUtils.isEmpty(savedFirstName) && TextUtils.isEmpty(etFirstName.getText().toString())
                || !TextUtils.isEmpty(savedEmail) && TextUtils.isEmpty(etEmailId.getText().toString());
    }

    public boolean hasUnsavedChanges() {
        // Compares the trimmed field text with the baseline, ignoring case, so "Ana " against
        // "ana" is no change. A null baseline always counts as a change, so this returns true
        // before any successful fetch. Date of birth is not compared.
        return (savedFirstName == null || !savedFirstName.equalsIgnoreCase(etFirstName.getText().toString().trim()))
                || (savedEmail == null || !savedEmail.equalsIgnoreCase(etEmailId.getText().toString().trim()))
                || (savedMobile == null || !savedMobile.equalsIgnoreCase(etMobileNo.getText().toString().trim()));
    }

    private void updateProfile() {
        CoreServiceRequest request = createCoreServiceRequest();
        request.getMfsRequestInfo().setEntityId(PreferenceHelper.getInstance().getString("entityId"));
        request.getMfsRequestInfo().setEntitySubType(ApiConfig.getEntitySubType());
        request.getMfsRequestInfo().setDeviceIp(AppUtils.getIpAddress(getActivity()));
        // The untrimmed field text is sent; the mobile number is not part of this update.
        request.getMfsRequestInfo().setFirstName(etFirstName.getText().toString());
        request.getMfsRequestInfo().setEmail(etEmailId.getText().toString());
        request.getMfsRequestInfo().setDob(etDob.getText().toString());

        ArrayList<Info> infos = new ArrayList<>();
        infos.add(new Info("platform", "1"));
        request.getMfsOptionalInfo().setInfos(infos);
        try {
            new ApiResponseHandler(new ApiCallback<CoreResponseModel>() {
                @Override
                public void onSuccess(CoreResponseModel result, ApiEnumeration type) {
                    try {
                        if (isValidResponse(result, parentView)) {
                            // A valid response opens the success dialog; an invalid one shows the
                            // server's description in a snackbar.
                            showUpdateSuccessDialog();
                        } else {
                            AppUtils.showSnackbar(result.getDescription(), parentView);
                        }
                    } catch (Exception e) {
                        AppLogger.logWarning("", e.getMessage());
                    }
                }

                @Override
                public void onError(final String errorMessage, ApiEnumeration type) {
                    AppUtils.showSnackbar(errorMessage, parentView);
                }
            }, getActivity()).sendRequest(ApiEnumeration.RU_UPDATE_USER, request, true, getString(R.string.please_wait));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showUpdateSuccessDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(getLayoutInflater(new Bundle()).inflate(R.layout.bottom_sheet, null));
        // Not cancelable, so the only way out is the OK button, which uses the layout's
        // cancel_button slot.
        dialog.setCancelable(false);
        TextView titleText = dialog.findViewById(R.id.title_text);
        TextView contentText = dialog.findViewById(R.id.content_text);
        contentText.setText(R.string.update_profile);

        TextView okButton = dialog.findViewById(R.id.cancel_button);
        okButton.setVisibility(View.VISIBLE);
        okButton.setText(getString(R.string.ok));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), DashboardActivity.class);
                // If a dashboard already exists in the task, CLEAR_TOP finishes the activities
                // above it, this account screen among them, and brings the dashboard forward.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the activity's hasUnsavedChanges reads them, so it must not
        // run after this.
        unbinder.unbind();
    }

    @OnClick({R.id.cv_save_profile, R.id.img_calender})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_save_profile:
                // The checks run in order and the first failure shows its message: empty name,
                // name shorter than the name_min_length resource, empty email, then an email that
                // does not match EMAIL_PATTERN. Once name and email pass, the update is sent; date
                // of birth is optional.
                if (TextUtils.isEmpty(etFirstName.getText().toString())) {
                    AppUtils.showSnackbar(getString(R.string.enter_your_name), parentView);
                } else if (!TextUtils.isEmpty(etFirstName.getText().toString()) && etFirstName.getText().toString().length() < getResources().getInteger(R.integer.name_min_length)) {
                    AppUtils.showSnackbar(getString(R.string.first_name_too_short), parentView);
                } else if (TextUtils.isEmpty(etEmailId.getText().toString())) {
                    AppUtils.showSnackbar(getString(R.string.enter_your_email), parentView);
                } else if ((!TextUtils.isEmpty(etEmailId.getText().toString())
                        && !ValidationPatterns.EMAIL_PATTERN.matcher(etEmailId.getText().toString()).matches())) {
                    AppUtils.showSnackbar(getString(R.string.enter_valid_email), parentView);
                } else if (hasClearedRequiredField()) {
                    AppUtils.showSnackbar(getString(R.string.you_cannot_left_any_previously_filled_field_empty), parentView);
                } else if (!TextUtils.isEmpty(etFirstName.getText().toString())
                        && !TextUtils.isEmpty(etEmailId.getText().toString())) {
                    updateProfile();
                } else if (!TextUtils.isEmpty(etDob.getText().toString())) {
                    AppUtils.showSnackbar(getString(R.string.dob_empty), parentView);
                } else {
                    AppUtils.showSnackbar(getString(R.string.empty_input), parentView);
                }
                break;
            case R.id.img_calender:
                // The picker is capped by DateEnum.MAX_DATE and opens on the last chosen date;
                // this fragment receives the result in onDateSet.
                AppUtils.showDatePicker(this, DateEnum.MAX_DATE, Calendar.getInstance(), getActivity(), selectedYear, selectedMonth, selectedDay);
                break;
        }
    }

    /**
     * The entity from the last successful fetch, or null until one succeeds; the activity passes
     * it back to fillProfileFields to discard edits.
     */
    private MfsEntityInfo profileInfo;

    public MfsEntityInfo getProfileInfo() {
        return profileInfo;
    }

    //Handle Date Picker
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Calendar.MONTH and the picker's month are both zero-based, so the month passes through
        // unchanged: 1990, 4, 7 becomes "07/05/1990". Locale.US keeps the digits ASCII.
        Calendar newDate = Calendar.getInstance();
        newDate.set(Calendar.YEAR, year);
        newDate.set(Calendar.MONTH, month);
        newDate.set(Calendar.DAY_OF_MONTH, day);
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        etDob.setText(dateFormatter.format(newDate.getTime()));
        // The chosen values are kept so the next picker opens on this date.
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }
}
