package walletserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static walletserver.WalletServer.Access.SIGNED_IN;
import static walletserver.WalletServer.Envelope.CMS;
import static walletserver.WalletServer.cms;
import static walletserver.WalletServer.cmsOk;
import static walletserver.WalletServer.obj;

/**
 * Part of the wallet stand-in: the merchant offers, merchant lookup and coupon calls. Merchants
 * and their offers, and the coupons, come from the seed; a coupon names the merchant it is for
 * (or none: any merchant), its minimum amount and its discount. The lookup of a merchant by its
 * number is getUserInfo's (HomeEndpoints).
 */
class MerchantEndpoints {

    static void register(final WalletServer server) {
        final WalletState state = server.state;

        // Each seeded merchant, named as its account is, with its offers.
        server.route("/mfs-transaction-management/balanceManagement/get/offers", CMS, SIGNED_IN, call -> {
            List<Object> merchants = new ArrayList<>();
            for (JsonElement element : state.array("merchants")) {
                WalletState.Account account = byNumber(state, element.getAsJsonObject().get("msisdn").getAsString());
                merchants.add(obj("name", account.fullName(), "offers", element.getAsJsonObject().get("offers")));
            }
            return cmsOk(merchants);
        });

        server.route("/mfs-transaction-management/balanceManagement/get/user/promo/list", CMS, SIGNED_IN, call -> {
            WalletState.Account merchant = state.accountById(String.valueOf(call.info("merchantEntityId")));
            if (merchant == null) {
                return cms(101, "Failed", "No such merchant", null);
            }
            List<Object> coupons = new ArrayList<>();
            for (JsonElement element : state.array("coupons")) {
                if (refusal(element.getAsJsonObject(), merchant, call.info("amount")) == null) {
                    JsonObject coupon = element.getAsJsonObject().deepCopy();
                    coupon.remove("discount");
                    coupon.remove("minAmount");
                    coupon.remove("merchant");
                    coupons.add(coupon);
                }
            }
            return cmsOk(coupons);
        });

        // A coupon that applies gives its discount and a promo log id, which the payment names.
        server.route("/mfs-transaction-management/balanceManagement/apply/promocode", CMS, SIGNED_IN, call -> {
            WalletState.Account merchant = state.accountById(String.valueOf(call.info("merchantEntityId")));
            JsonObject coupon = null;
            for (JsonElement element : state.array("coupons")) {
                if (element.getAsJsonObject().get("promocode").getAsString().equals(call.info("promocode"))) {
                    coupon = element.getAsJsonObject();
                }
            }
            String refusal = coupon == null ? "No such coupon" : merchant == null ? "No such merchant"
                    : refusal(coupon, merchant, call.info("amount"));
            if (refusal != null) {
                return cms(101, "Failed", refusal, null);
            }
            WalletState.PromoLog log = new WalletState.PromoLog();
            log.id = state.newId("PL");
            log.code = call.info("promocode");
            log.payerEntityId = call.account().entityId;
            log.merchantEntityId = merchant.entityId;
            log.amount = call.info("amount");
            log.discount = coupon.get("discount").getAsString();
            state.promoLogs.put(log.id, log);
            return cmsOk(obj("amount", log.discount, "entityId", log.payerEntityId, "promoLogId", log.id));
        });
    }

    /** Why the coupon does not apply to this merchant and amount, or null when it does. */
    private static String refusal(JsonObject coupon, WalletState.Account merchant, String amount) {
        if (!coupon.get("merchant").isJsonNull() && !coupon.get("merchant").getAsString().equals(merchant.msisdn)) {
            return "This coupon is not valid for this merchant";
        }
        try {
            if (Double.parseDouble(amount) < coupon.get("minAmount").getAsDouble()) {
                return "This coupon needs a payment of at least " + coupon.get("minAmount").getAsString();
            }
        } catch (NullPointerException | NumberFormatException e) {
            return "Invalid amount";
        }
        return null;
    }

    private static WalletState.Account byNumber(WalletState state, String msisdn) {
        for (WalletState.Account account : state.accounts.values()) {
            if (account.msisdn.equals(msisdn)) {
                return account;
            }
        }
        return null;
    }
}
