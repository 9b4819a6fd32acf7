/*
 * Has no fields, so Gson writes it as an empty object.
 */
package id.spice.parapay.network.request.core;

public class MfsAssistedTransaction {
}
