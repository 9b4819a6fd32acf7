package id.spice.parapay.network.response.core;

/**
 * The wallet details of a user, in the core envelope.
 */
public class UserDetailsResponseModel extends CoreResponseModel {
}
