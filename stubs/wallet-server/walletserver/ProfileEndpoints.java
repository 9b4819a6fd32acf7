package walletserver;

/**
 * Part of the wallet stand-in: the profile, PIN change and settings calls.
 */
class ProfileEndpoints {

    static void register(WalletServer server) {
    }
}
