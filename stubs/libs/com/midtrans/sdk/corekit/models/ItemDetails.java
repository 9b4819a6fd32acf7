package com.midtrans.sdk.corekit.models;

/**
 * Stand-in for the card-payment SDK (billing is not rebuilt): one line of an order.
 */
public class ItemDetails {
    private final String id;
    private final int price;
    private final int quantity;
    private final String name;

    public ItemDetails(String id, int price, int quantity, String name) {
        this.id = id;
        this.price = price;
        this.quantity = quantity;
        this.name = name;
    }
}
