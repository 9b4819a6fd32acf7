package com.midtrans.sdk.corekit.core;

/**
 * Stand-in for the card-payment SDK (billing is not rebuilt): the settings of its payment pages.
 */
public class UIKitCustomSetting {
    private boolean skipCustomerDetailsPages;
    private boolean saveCardChecked;
    private boolean showPaymentStatus = true;

    public void setSkipCustomerDetailsPages(boolean skipCustomerDetailsPages) {
        this.skipCustomerDetailsPages = skipCustomerDetailsPages;
    }

    public void setSaveCardChecked(boolean saveCardChecked) {
        this.saveCardChecked = saveCardChecked;
    }

    public void setShowPaymentStatus(boolean showPaymentStatus) {
        this.showPaymentStatus = showPaymentStatus;
    }
}
