/*
 * Two outcome values, SUCCESS and FAILED, carrying no other data.
 */
package id.spice.parapay.network;

public enum ResponseType {
    SUCCESS, FAILED
}
