package walletserver;

/**
 * Part of the wallet stand-in: the payment method and payment calls.
 */
class PaymentEndpoints {

    static void register(WalletServer server) {
    }
}
