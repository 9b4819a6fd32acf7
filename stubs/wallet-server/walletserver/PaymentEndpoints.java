package walletserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import static walletserver.WalletServer.Access.SIGNED_IN;
import static walletserver.WalletServer.Envelope.CMS;
import static walletserver.WalletServer.Envelope.CORE;
import static walletserver.WalletServer.cms;
import static walletserver.WalletServer.cmsOk;
import static walletserver.WalletServer.core;
import static walletserver.WalletServer.coreOk;
import static walletserver.WalletServer.obj;

/**
 * Part of the wallet stand-in: the payment method and payment calls.
 */
class PaymentEndpoints {

    /** The card's wallet id; the other payment methods are banks. */
    static final String CARD_WALLET_ID = "109000000003";

    static void register(final WalletServer server) {
        final WalletState state = server.state;

        server.route("/mfs-transaction-management/balanceManagement/get/bank/master", CMS, SIGNED_IN, call -> cmsOk(state.array("paymentMethods")));

        // Records the method as the user's, pending for the banks with a registration page
        // (MANDIRI, BRI), which come back with that page and the URLs it ends on.
        server.route("/mfs-transaction-management/balanceManagement/set/user/payment/info", CMS, SIGNED_IN, call -> {
            JsonObject master = null;
            for (JsonElement element : state.array("paymentMethods")) {
                if (element.getAsJsonObject().get("id").getAsString().equals(call.info("id"))) {
                    master = element.getAsJsonObject();
                }
            }
            String bank = call.info("bankCode");
            if (master == null || call.info("accId") == null || call.info("accId").isEmpty()
                    || !master.get("bankName").getAsString().equals(bank)) {
                return cms(101, "Failed", "This payment method cannot be added", null);
            }
            WalletState.SavedMethod method = new WalletState.SavedMethod();
            method.id = state.newId("PM");
            method.bankWalletId = master.get("walletId").getAsString();
            method.bankName = bank;
            method.paymentMode = call.info("paymentMode");
            method.defaultFlag = call.info("defaultFlag");
            method.paymentRef1 = call.info("accId");
            method.paymentRef4 = "BRI".equals(bank) ? call.info("accId") : null;
            method.registered = !"MANDIRI".equals(bank) && !"BRI".equals(bank);
            // A new registration with the bank replaces one left pending.
            call.account().savedMethods.removeIf(old -> !old.registered && old.bankName.equals(bank));
            call.account().savedMethods.add(method);
            if (method.registered) {
                return cms(100, "Success", bank + " has been added to your payment methods", null);
            }
            String success = server.baseUrl() + "/bank/registered/" + method.id;
            String failure = server.baseUrl() + "/bank/failed/" + method.id;
            String page = server.baseUrl() + "/bank/register?success=" + URLEncoder.encode(success, "UTF-8")
                    + "&failure=" + URLEncoder.encode(failure, "UTF-8");
            return cmsOk(obj("webViewUrl", page, "successUrl", success, "failureUrl", failure));
        });

        // The bank's registration page reported success: the pending method of that bank and
        // reference is registered.
        server.route("/mfs-transaction-management/balanceManagement/update/user/payment/info", CMS, SIGNED_IN, call -> {
            for (WalletState.SavedMethod method : call.account().savedMethods) {
                if (!method.registered && method.bankName.equals(call.info("bankCode")) && method.paymentRef1.equals(call.info("accId"))) {
                    method.registered = true;
                    return cms(100, "Success", method.bankName + " has been registered as your payment method", null);
                }
            }
            String message = "No pending registration for " + call.info("bankCode");
            return cms(101, "Failed", message, obj("errorMessage", message));
        });

        // A bank whose registration page has not reported success yet is not listed.
        server.route("/mfs-transaction-management/balanceManagement/get/user/payment/info", CMS, SIGNED_IN, call -> {
            List<Object> methods = new ArrayList<>();
            for (WalletState.SavedMethod method : call.account().savedMethods) {
                if (method.registered) {
                    methods.add(obj("id", method.id, "entityId", call.account().entityId, "bankWalletId", method.bankWalletId,
                            "bankName", method.bankName, "paymentMode", method.paymentMode, "defaultFlag", method.defaultFlag,
                            "payment_ref_1", method.paymentRef1, "payment_ref_4", method.paymentRef4));
                }
            }
            return cmsOk(methods);
        });

        server.route("/mfs-transaction-management/balanceManagement/delete/user/payment/info", CMS, SIGNED_IN, call -> {
            WalletState.SavedMethod method = savedMethod(call.account(), call.info("id"));
            if (method == null) {
                return cms(101, "Failed", "No such payment method", null);
            }
            call.account().savedMethods.remove(method);
            return cmsOk(null);
        });

        // Pays the merchant with a saved bank method, or with the card (wallet 109000000003) once
        // the card SDK took the money: the transaction is recorded for payer and merchant, the
        // merchant's wallet credited, the coupon's promo log used up and the payer told.
        server.route("/mfs-transaction-management/billerManagement/pay/to/merchant", CORE, SIGNED_IN, call -> {
            WalletState.Account payer = call.account();
            if (!"506".equals(call.transactionInfo("serviceType"))) {
                return core(101, "Unknown service", null);
            }
            if ("ADDCARD".equals(call.info("type"))) {
                return addCard(payer, call.body.getAsJsonObject("mfsRequestInfo").getAsJsonObject("cancelCardRequest"), state);
            }
            WalletState.Account merchant = state.accountById(call.info("merchantEntityId"));
            if (merchant == null) {
                return core(101, "No such merchant", null);
            }
            double amount;
            try {
                amount = Double.parseDouble(call.info("amount"));
            } catch (NumberFormatException | NullPointerException e) {
                amount = 0;
            }
            if (amount <= 0) {
                return core(101, "Invalid amount", null);
            }
            String reference;
            String method;
            if (CARD_WALLET_ID.equals(call.info("bankWalletId"))) {
                reference = call.info("cardTrxRefId");
                method = "CARD";
                if (reference == null || reference.isEmpty()) {
                    return core(101, "The card payment was not made", null);
                }
            } else {
                WalletState.SavedMethod saved = savedMethod(payer, call.info("id"));
                if (saved == null || !saved.registered || !saved.bankWalletId.equals(call.info("bankWalletId"))) {
                    return core(101, "This payment method is not registered", null);
                }
                reference = saved.paymentRef1;
                method = saved.bankName;
            }
            WalletState.PromoLog promo = null;
            if (call.info("promoLogId") != null && !call.info("promoLogId").isEmpty()) {
                promo = state.promoLogs.get(call.info("promoLogId"));
                if (promo == null || promo.used || !payer.entityId.equals(promo.payerEntityId)) {
                    return core(101, "This coupon cannot be used", null);
                }
            }
            WalletState.Transaction transaction = new WalletState.Transaction();
            transaction.id = state.newId("TRX");
            transaction.name = "Pay to merchant";
            transaction.payer = payer;
            transaction.merchant = merchant;
            transaction.amount = plain(amount);
            transaction.discount = promo == null ? "0" : promo.discount;
            transaction.promoLogId = promo == null ? null : promo.id;
            transaction.couponCode = promo == null ? null : promo.code;
            transaction.method = method;
            transaction.reference = reference;
            transaction.description = "Payment to " + merchant.fullName();
            transaction.date = System.currentTimeMillis();
            state.transactions.add(transaction);
            merchant.balance += amount;
            if (promo != null) {
                promo.used = true;
            }
            state.message(payer, "Payment successful", "You paid Rp " + transaction.amount + " to " + merchant.fullName()
                    + " with " + method + ". Transaction ID " + transaction.id + ".");
            return coreOk(obj("transactionId", transaction.id, "amount", transaction.amount, "paymentMode", method,
                    "trxDateTime", String.valueOf(transaction.date), "receiverName", merchant.fullName(),
                    "receiverMsisdn", merchant.msisdn, "promoCode", transaction.couponCode, "promoAmount", transaction.discount));
        });
    }

    /**
     * Saves the card of an add-card payment the card SDK reports taken (captured or settled), as
     * the signed-in user's card method.
     */
    static Object addCard(WalletState.Account account, JsonObject details, WalletState state) {
        String status = details == null || !details.has("transaction_status") ? "" : details.get("transaction_status").getAsString();
        if (!status.equals("capture") && !status.equals("settlement")) {
            return core(101, "The card payment was not made", null);
        }
        WalletState.SavedMethod card = new WalletState.SavedMethod();
        card.id = state.newId("PM");
        card.bankWalletId = CARD_WALLET_ID;
        card.bankName = "CARD";
        card.paymentMode = "CARD";
        card.paymentRef1 = details.has("masked_card") ? details.get("masked_card").getAsString() : null;
        card.registered = true;
        account.savedMethods.add(card);
        return core(100, "Your card has been added", null);
    }

    static WalletState.SavedMethod savedMethod(WalletState.Account account, String id) {
        for (WalletState.SavedMethod method : account.savedMethods) {
            if (method.id.equals(id)) {
                return method;
            }
        }
        return null;
    }

    /** An amount without a needless ".0", e.g. 13500.0 gives "13500". */
    static String plain(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
    }
}
