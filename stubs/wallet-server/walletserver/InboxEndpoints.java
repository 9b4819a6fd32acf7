package walletserver;

/**
 * Part of the wallet stand-in: the inbox, transaction history and transaction detail calls.
 */
class InboxEndpoints {

    static void register(WalletServer server) {
    }
}
