package com.midtrans.sdk.corekit.models.snap;

/**
 * Stand-in for the card-payment SDK (billing is not rebuilt): card options of an order.
 */
public class CreditCard {
    private boolean saveCard;
    private String authentication;

    public void setSaveCard(boolean saveCard) {
        this.saveCard = saveCard;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }
}
