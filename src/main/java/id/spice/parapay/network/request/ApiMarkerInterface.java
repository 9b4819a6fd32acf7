package id.spice.parapay.network.request;

/**
 * Marker interface implemented by network request models.
 */
public interface ApiMarkerInterface {
}
