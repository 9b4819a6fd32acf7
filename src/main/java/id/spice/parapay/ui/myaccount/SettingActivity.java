/*
 * Shows and edits the user's settings: notification, transaction-email and gallery switches, plus
 * a language spinner. The language list is requested first, and only its successful response
 * starts the user-settings request, so a stored language code can be matched to a name in that
 * list. One listener serves the switches; it asks the user to confirm turning notifications off,
 * or to verify their email. Email verification stores its result under "isEmailValid", which is
 * the preference that listener reads. Saving posts every switch and the chosen code, and also
 * updates the user record when the code changed.
 */
package id.spice.parapay.ui.myaccount;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import id.spice.parapay.R;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.data.account.AccountInfoProvider;
import id.spice.parapay.util.ApiConfig;
import id.spice.parapay.logging.AppLogger;
import id.spice.parapay.network.ApiEnumeration;
import id.spice.parapay.network.ApiResponseHandler;
import id.spice.parapay.network.ApiCallback;
import id.spice.parapay.network.request.cms.CmsServiceRequest;
import id.spice.parapay.network.request.core.CoreServiceRequest;
import id.spice.parapay.network.request.core.Info;
import id.spice.parapay.network.response.cms.CmsLanguageResponse;
import id.spice.parapay.network.response.cms.ContentUserSettingResponse;
import id.spice.parapay.network.response.cms.GetUserSettingResponseModel;
import id.spice.parapay.network.response.cms.LanguageModel;
import id.spice.parapay.network.response.cms.SaveSettingsResponseModel;
import id.spice.parapay.network.response.core.CoreResponseModel;
import id.spice.parapay.ui.base.BaseActivity;
import id.spice.parapay.ui.home.DashboardActivity;
import id.spice.parapay.utilities.AppUtils;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Activity Class for handling the settings-screen.
 * <p>
 * This will have Switches and a Combo box
 */
public class SettingActivity extends BaseActivity {
    /**
     * Bound by the generated view binding, which also sends this view's clicks to onViewClicked.
     */
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tv_screen_name)
    TextView tvScreenName;
    @BindView(R.id.switch_notifications)
    SwitchCompat switchNotifications;
    @BindView(R.id.spinner_language)
    AppCompatSpinner spinnerLanguage;
    @BindView(R.id.switch_transaction)
    SwitchCompat switchTransaction;
    @BindView(R.id.switch_authentication)
    SwitchCompat switchAuthentication;
    @BindView(R.id.switch_save_gallery)
    SwitchCompat switchSaveGallery;
    @BindView(R.id.lnr_content)
    LinearLayout lnrContent;
    @BindView(R.id.parent_view)
    RelativeLayout parentView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Language entries from the server, used to turn a name shown in the spinner into its code and
     * a fetched code back into its name.
     */
    private ArrayList<LanguageModel> languageModels = new ArrayList<>();
    /**
     * Backing list of the spinner adapter: index 0 holds the prompt text, and later entries are
     * the server language names in order.
     */
    private ArrayList<String> languageNames = new ArrayList<>();
    private ArrayAdapter<String> languageAdapter;
    /**
     * selectedLanguageCode is the code sent on save, set only when the spinner reports a real
     * language; savedLanguageName is the name that matches the language code returned by the
     * settings request.
     */
    private String selectedLanguageCode, savedLanguageName;
    /**
     * Text of the item the spinner last reported, which can be the prompt; it is stored as the
     * language name preference after a successful save.
     */
    private String selectedLanguageName;
    /**
     * Set only while the notification switch is turned off from loaded settings, so that change
     * does not ask the user to confirm.
     */
    private boolean ignoreNotificationChange = false;
    /**
     * Shared by the notification, transaction and authentication switches, dispatching on view id;
     * the authentication switch has no case, so its changes do nothing here. A setChecked call
     * that changes the state also reaches this listener, synchronously.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
            switch (buttonView.getId())
            {
                case R.id.switch_notifications:
                    // Only a change to off asks for confirmation; the flag suppresses the dialog
                    // while loaded settings turn the switch off.
                    if(!isChecked && !ignoreNotificationChange) {
                        showNotificationOffDialog();
                    }
                    break;

                case R.id.switch_transaction:
                    // Transaction emails need a verified address: unless the stored flag equals
                    // "S" ignoring case (missing and "F" both fail), show the verification prompt
                    // and force the switch off. A successful verifyEmail later sets the flag and
                    // checks the switch.
                    if(TextUtils.isEmpty(PreferenceHelper.getInstance().getString("isEmailValid")) || !PreferenceHelper.getInstance().getString("isEmailValid").equalsIgnoreCase("S"))
                    {
                        showEmailVerifyDialog();
                        switchTransaction.setChecked(false);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Layout and binding must precede setupViews, which uses the bound views.
        setContentView(R.layout.settings_activity_layout);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        tvScreenName.setText(R.string.settings);
        tvCancel.setText(getString(R.string.save));
        // The language request's callback fills languageNames and calls notifyDataSetChanged on
        // the adapter that setupLanguageSpinner builds over that same list.
        fetchLanguages();
        setupLanguageSpinner();
        // The initial transaction state comes from the cached verification flag; fetched settings
        // overwrite it later. Listeners are already attached, so a change here passes through
        // checkedChangeListener, which finds the flag is "S" and does nothing.
        if(!TextUtils.isEmpty(PreferenceHelper.getInstance().getString("isEmailValid")) && PreferenceHelper.getInstance().getString("isEmailValid").equalsIgnoreCase
                ("S")) {
            switchTransaction.setChecked(true);
        }
        else
        {
            switchTransaction.setChecked(false);
        }
    }

    private void setupLanguageSpinner() {
        // The adapter wraps languageNames itself, so later changes to that list appear once
        // notifyDataSetChanged is called.
        languageAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                languageNames);
        languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerLanguage.setAdapter(languageAdapter);
        attachListeners();
    }

    private void attachListeners() {
        // The save-gallery switch gets no listener; its state is only read when saving.
        spinnerLanguage.setOnItemSelectedListener(languageSelectedListener);
        switchNotifications.setOnCheckedChangeListener(checkedChangeListener);
        switchTransaction.setOnCheckedChangeListener(checkedChangeListener);
        switchAuthentication.setOnCheckedChangeListener(checkedChangeListener);
    }

    private AdapterView.OnItemSelectedListener languageSelectedListener = new AdapterView
            .OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Runs for every selection, including the prompt at position 0, so this name may be
            // the prompt text.
            selectedLanguageName = spinnerLanguage.getSelectedItem().toString();
            // Position 0 is the prompt that fetchLanguages inserts; selecting it leaves
            // selectedLanguageCode at its previous value.
            if (spinnerLanguage.getSelectedItemPosition() != 0) {
                // look up the code of the selected language name
                 for (int i = 0; i < languageModels.size(); i++) {
                    if (selectedLanguageName.equalsIgnoreCase(languageModels.get(i).getName())) {
                        selectedLanguageCode = languageModels.get(i).getCode();
                    }
                }

                ((TextView)spinnerLanguage.getSelectedView()).setTypeface(Typeface.DEFAULT_BOLD);
                ((TextView)spinnerLanguage.getSelectedView()).setTextColor(getResources().getColor
                        (R.color.black));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private void showNotificationOffDialog() {
        // The sheet is not cancelable, so the user must answer: No turns the switch back on, and
        // Yes leaves it off.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.bottom_sheet, null, false));
        dialog.setCancelable(false);
        TextView tvTitle = dialog.findViewById(R.id.title_text);
        TextView contentText = dialog.findViewById(R.id.content_text);
        contentText.setText(getString(R.string.are_you_sure_you_want_to_turn_off));
        ImageView imgCancel = dialog.findViewById(R.id.imgCancel);
        TextView cancelButton = dialog.findViewById(R.id.cancel_button);
        TextView confirmButton = dialog.findViewById(R.id.confirm_button);
        imgCancel.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(getString(R.string.no_));
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText(R.string.yes_);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Turning it back on fires the listener with isChecked true, which shows nothing.
                switchNotifications.setChecked(true);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The switch is already off here, so this call changes nothing and does not fire
                // the listener.
                switchNotifications.setChecked(false);
            }
        });
        dialog.show();
    }

    public void showEmailVerifyDialog(){
        // Confirm runs verifyEmail; cancel only closes the sheet, and the transaction switch stays
        // off.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.bottom_sheet, null, false));
        dialog.setCancelable(false);
        TextView tvTitle = dialog.findViewById(R.id.title_text);
        tvTitle.setText("");
        TextView contentText = dialog.findViewById(R.id.content_text);
        contentText.setText(R.string.verify_email_to_enable_feature);
        ImageView imgCancel = dialog.findViewById(R.id.imgCancel);
        imgCancel.setVisibility(View.GONE);
        TextView cancelButton = dialog.findViewById(R.id.cancel_button);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(getString(R.string.no_));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView continueButton = dialog.findViewById(R.id.confirm_button);
        continueButton.setVisibility(View.VISIBLE);
        continueButton.setText(getString(R.string.verify_email));
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                verifyEmail();
            }
        });
        dialog.show();
    }

    /**
     * Only a response with status code 100 and a non-null list fills the spinner and starts
     * fetchUserSettings; any other result leaves just the prompt and loads no settings.
     */
    private void fetchLanguages() {
        try {
            new ApiResponseHandler(new ApiCallback<CmsLanguageResponse>() {
                @Override
                public void onSuccess(CmsLanguageResponse response, ApiEnumeration apiEnumeration) {
                    if (response != null && response.getStatusCode() == 100 && response
                            .getLanguageResponseList() != null) {
                        // Names are rebuilt with the prompt first; for example, two languages A
                        // and B give [prompt, A, B] at spinner positions 0 to 2.
                        languageNames.clear();
                        languageModels.addAll(response.getLanguageResponseList());
                        languageNames.add(0, getString(R.string.select_language));
                        for (int i = 0; i < response.getLanguageResponseList().size(); i++) {
                            languageNames.add(response.getLanguageResponseList().get(i).getName());
                        }
                        languageAdapter.notifyDataSetChanged();
                        fetchUserSettings();
                    }
                }

                @Override
                public void onError(String errorMessage, ApiEnumeration apiEnumeration) {

                }
            }, this).sendRequest(ApiEnumeration.RU_LANG_LIST, null, false,
                    getString(R.string.please_wait));
        } catch (JSONException e) {
            // A JSONException while building the request is only logged.
            AppLogger.logException("JSON", e);
        }
    }
    
    private void fetchUserSettings() {
        // The account entry 1 value is set as the URL suffix on the enum constant itself before
        // sending.
        ApiEnumeration.RU_GET_USER_SETTINGS.setPostFixUrl(AccountInfoProvider.getInstance().getEntry(this, 1).getValue());
        try {
            new ApiResponseHandler(new ApiCallback<GetUserSettingResponseModel>() {
                @Override
                public void onSuccess(GetUserSettingResponseModel response, ApiEnumeration
                        apiEnumeration) {
                    if (response != null && response.getContentUserSettings() != null &&
                            response.getContentUserSettings().size() > 0) {
                        // Only the first settings entry is read.
                        String selectedLanguage = response.getContentUserSettings().get(0).getLanguage();
                        // With no language on the server, fall back to the name cached by an
                        // earlier save.
                        if(TextUtils.isEmpty(selectedLanguage) || selectedLanguage == null) {
                            String selectedLanguageName= PreferenceHelper.getInstance().getString("language_selection");
                                if(!TextUtils.isEmpty(selectedLanguageName))
                                {
                                    int spinnerPosition = languageAdapter.getPosition(selectedLanguageName);
                                    spinnerLanguage.setSelection(spinnerPosition);
                                }
                        }else {
                            // Otherwise map the code to its name, ignoring case; when nothing
                            // matches, savedLanguageName keeps any earlier value.
                            for(int i=0; i<languageModels.size(); i++) {
                                if(selectedLanguage.equalsIgnoreCase(languageModels.get(i).getCode())) {
                                    savedLanguageName = languageModels.get(i).getName();
                                }
                            }
                        }
                        // ArrayAdapter.getPosition returns -1 for a name that is not in the list.
                        if(!TextUtils.isEmpty(savedLanguageName)) {
                            int spinnerPosition = languageAdapter.getPosition(savedLanguageName);
                            spinnerLanguage.setSelection(spinnerPosition);
                        }
                        // "Yes" in any case means on; any other value means off.
                        if (response.getContentUserSettings().get(0).getAllowNotification()
                                .equalsIgnoreCase("Yes")) {
                            switchNotifications.setChecked(true);
                        } else {
                            // The flag is raised only around this call, because setChecked fires
                            // the listener synchronously and would otherwise ask the user to
                            // confirm turning notifications off.
                            ignoreNotificationChange = true;
                            switchNotifications.setChecked(false);
                            ignoreNotificationChange = false;
                        }
                        // Server state replaces the state that setupViews set from the cached
                        // flag.
                        if (response.getContentUserSettings().get(0).getEmailForTransaction()
                                .equalsIgnoreCase("Yes")) {
                            switchTransaction.setChecked(true);
                        } else {
                            switchTransaction.setChecked(false);
                        }
                        // A missing gallery status counts as off.
                        if(!TextUtils.isEmpty(response.getContentUserSettings().get(0).getStorageGalleryStatus())
                                && response.getContentUserSettings().get(0).getStorageGalleryStatus().equalsIgnoreCase("Yes")) {
                            switchSaveGallery.setChecked(true);
                        }else {
                            switchSaveGallery.setChecked(false);
                        }
                    }
                    // Runs whether or not settings came back, and a cached language name overrides
                    // the server's language. For example, a server code for A and a cached name B
                    // leave B selected.
                    String selectedLanguageName= PreferenceHelper.getInstance().getString
                            ("language_selection");
                    if(!TextUtils.isEmpty(selectedLanguageName)) {
                        int spinnerPosition = languageAdapter.getPosition(selectedLanguageName);
                        spinnerLanguage.setSelection(spinnerPosition);
                    }
                }

                @Override
                public void onError(String errorMessage, ApiEnumeration apiEnumeration) {
                    AppUtils.showSnackbar(errorMessage, parentView);
                }
            }, this).sendRequest(ApiEnumeration.RU_GET_USER_SETTINGS, null, false,
                    getString(R.string.please_wait));
        } catch (JSONException e) {
            AppLogger.logException("JSON", e);
        }
    }

    /**
     * The verification result is cached in "isEmailValid" as "S" or "F" and shown on the
     * transaction switch.
     */
    private void verifyEmail() {
        CoreServiceRequest request = createCoreServiceRequest();
        request.getMfsRequestInfo().setAccountId(AccountInfoProvider.getInstance().getEntry(this, 1).getValue());
        try {
            new ApiResponseHandler(new ApiCallback<CoreResponseModel>() {
                @Override
                public void onSuccess(CoreResponseModel response, ApiEnumeration apiEnumeration) {
                    if(response.getMfsCommonServiceResponse().getMfsStatusInfo().getStatus().equalsIgnoreCase("Success")) {
                        // "S" is stored before the switch is checked, so the listener sees a
                        // verified email and does not prompt again.
                        PreferenceHelper.getInstance().putString("isEmailValid", "S");
                        switchTransaction.setChecked(true);
                    }else
                    {
                        // Type 2 only closes the dialog, so the user stays on this screen.
                        showMessageDialog(getString(R.string.email_doesnot_exist), 2);
                        PreferenceHelper.getInstance().putString("isEmailValid", "F");
                        switchTransaction.setChecked(false);
                    }
                }

                @Override
                public void onError(String errorMessage, ApiEnumeration apiEnumeration) {
                    // A failed request is handled the same way as a negative answer.
                    PreferenceHelper.getInstance().putString("isEmailValid", "F");
                    switchTransaction.setChecked(false);
                    showMessageDialog(getString(R.string.email_doesnot_exist), 2);
                }
            }, this).sendRequest(ApiEnumeration.RU_VERIFY_EMAIL,
                    request, true, getString(R.string.please_wait));
        } catch (JSONException e) {
            AppLogger.logException("JSON", e);
        }
    }

    /**
     * Switch states are sent as "Yes" or "No"; onViewClicked calls this only while a real language
     * is selected.
     */
    private void saveSettings() {
        CmsServiceRequest request = new CmsServiceRequest();
        request.setUserId(AccountInfoProvider.getInstance().getEntry(this, 1).getValue());
        request.setAllowNotification(switchNotifications.isChecked()? "Yes" : "No");
        request.setEmailForTransaction(switchTransaction.isChecked()? "Yes" : "No");
        // Code set by languageSelectedListener when the spinner last reported a real language.
        request.setLanguage(selectedLanguageCode);
        request.setAppType("B2B");
        request.setStorageGalleryStatus(switchSaveGallery.isChecked()? "Yes" : "No");
        try {
            new ApiResponseHandler(new ApiCallback<SaveSettingsResponseModel>() {
                @Override
                public void onSuccess(SaveSettingsResponseModel response, ApiEnumeration apiEnumeration) {
                    if(response != null) {
                        // Read before it is overwritten below, so the final comparison sees the
                        // code stored by the previous save.
                        String previousSavedLanguageCode = PreferenceHelper.getInstance()
                                .getString("language_selection_code");
                        PreferenceHelper.getInstance().putString("language_selection", selectedLanguageName);
                        // Stores the code returned by the server, not selectedLanguageCode.
                        PreferenceHelper.getInstance().putString("language_selection_code", response.getContentUserSetting().getLanguage());
                        AccountInfoProvider.getInstance().saveEntry(SettingActivity.this, 3001,null);
                        setAppLanguage(selectedLanguageName, response.getContentUserSetting().getLanguage());
                        if(switchSaveGallery.isChecked()) {
                            PreferenceHelper.getInstance().putString("isStorageGallerystatus", "S");
                        }
                        else{
                            PreferenceHelper.getInstance().putString("isStorageGallerystatus", "F");
                        }
                        // The same code as before, ignoring case, ends with the success dialog; a
                        // changed code, or a first save with nothing stored, also runs updateUser.
                        // For example, previous "en" and selected "EN" skip updateUser, while a
                        // null previous code always runs it.
                        if(selectedLanguageCode != null && previousSavedLanguageCode != null && previousSavedLanguageCode.equalsIgnoreCase(selectedLanguageCode)) {
                            showMessageDialog(getString(R.string.save_settings_successfully), 1);
                        }else {
                            updateUser();
                        }
                    }
                }
                @Override
                public void onError(String errorMessage, ApiEnumeration apiEnumeration) {

                }
            }, this).sendRequest(ApiEnumeration.RU_SAVE_USER_SETTINGS, request, true, getString(R.string.please_wait));
        } catch (Exception e) {}
    }
    
    /**
     * Sends a user update for the stored entityId, with empty remarks, additional info and
     * description and one optional platform entry. A valid response shows the success dialog that
     * leads to the dashboard; otherwise the description or error message goes to a snackbar.
     */
    private void updateUser() {
        CoreServiceRequest request = createCoreServiceRequest();
        request.getMfsRequestInfo().setEntityId(PreferenceHelper.getInstance().getString(
                "entityId"));
        request.getMfsRequestInfo().setEntitySubType(ApiConfig.getEntitySubType());
        request.getMfsRequestInfo().setDeviceIp(AppUtils.getIpAddress(this));
        request.getMfsRequestInfo().setRemarks("");
        request.getMfsRequestInfo().setAdditionalInfo("");
        request.getMfsRequestInfo().setDescription("");
        ArrayList<Info> optionalInfos = new ArrayList<>();
        optionalInfos.add(new Info("platform", "1"));
        request.getMfsOptionalInfo().setInfos(optionalInfos);

        try {
            new ApiResponseHandler(new ApiCallback<CoreResponseModel>() {
                @Override
                public void onSuccess(CoreResponseModel response, ApiEnumeration apiEnumeration) {
                    try {
                        // isValidResponse comes from the base class; any exception while handling
                        // the response is only logged as a warning.
                        if (isValidResponse(response, parentView)) {
                            showMessageDialog(getString(R.string.save_settings_successfully), 1);
                        } else {
                            AppUtils.showSnackbar(response.getDescription(), parentView);
                        }
                    } catch (Exception e) {
                        AppLogger.logWarning("", e.getMessage());
                    }
                }

                @Override
                public void onError(String errorMessage, ApiEnumeration apiEnumeration) {
                    AppUtils.showSnackbar(errorMessage, parentView);
                }
            }, this).sendRequest(ApiEnumeration.RU_UPDATE_USER, request, true,
                    getString(R.string.please_wait));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * type == 1 returns to DashboardActivity after OK. Any other value only dismisses.
     */
    private void showMessageDialog(String message, int type) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.bottom_sheet, null, false));
        dialog.setCancelable(false);
        TextView tvTitle = dialog.findViewById(R.id.title_text);
        tvTitle.setText("");
        TextView contentText = dialog.findViewById(R.id.content_text);
        contentText.setText(message);
        ImageView cancelMsg = dialog.findViewById(R.id.imgCancel);
        cancelMsg.setVisibility(View.GONE);
        // The cancel-button slot serves as OK; this method does not change the confirm button.
        TextView okButton = dialog.findViewById(R.id.cancel_button);
        okButton.setVisibility(View.VISIBLE);
        okButton.setText(getString(R.string.ok));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                switch (type) {
                    case 1:
                        Intent intent = new Intent(SettingActivity.this, DashboardActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
                        // dashboard in the task, this one included, instead of stacking another
                        // copy on top.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                }

            }
        });

        dialog.show();
    }


    @OnClick({R.id.back_btn, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;

            case R.id.tv_cancel:
                // tv_cancel is relabelled Save in setupViews; saving needs a real language,
                // because position 0 is the prompt.
                if (spinnerLanguage.getSelectedItemPosition() != 0) {
                    saveSettings();
                }else {
                    AppUtils.showSnackbar(getString(R.string.select_language_message), parentView);
                }
                break;

        }
    }
}
