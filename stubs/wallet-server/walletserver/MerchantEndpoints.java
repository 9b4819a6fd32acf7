package walletserver;

/**
 * Part of the wallet stand-in: the merchant offers, merchant lookup and coupon calls.
 */
class MerchantEndpoints {

    static void register(WalletServer server) {
    }
}
