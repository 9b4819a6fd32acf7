package id.spice.parapay.network.response.core;

/**
 * A merchant's settlement details; no field of it is read.
 */
public class Settlement {
}
