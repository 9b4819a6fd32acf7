package walletserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static walletserver.WalletServer.Access.SIGNED_IN;
import static walletserver.WalletServer.Envelope.CMS;
import static walletserver.WalletServer.Envelope.CORE;
import static walletserver.WalletServer.cms;
import static walletserver.WalletServer.cmsOk;
import static walletserver.WalletServer.core;
import static walletserver.WalletServer.coreOk;
import static walletserver.WalletServer.obj;

/**
 * Part of the wallet stand-in: the dashboard's calls: screen data and the signed-in user's
 * details, which also serve the lookup of a merchant by number.
 */
class HomeEndpoints {

    static void register(final WalletServer server) {
        final WalletState state = server.state;

        // The tiles ("services") and offers of the named screen, from the seed's screens.
        server.route("/community/screen", CMS, SIGNED_IN, call -> {
            String name = call.field("screenName");
            JsonObject screens = state.seed.getAsJsonObject("screens");
            if (name == null || screens == null || !screens.has(name)) {
                return cms(101, "Failed", "No screen named " + name, null);
            }
            return cmsOk(screens.get(name));
        });

        // customerMsisdn looks up another user (a merchant to pay); without it the signed-in
        // user's own details, wallets and QR code come back.
        server.route("/paypro/transaction/userManagement/getUserInfo", CORE, SIGNED_IN, call -> {
            String searched = call.info("customerMsisdn");
            if (searched != null) {
                String countryCode = call.info("countryCode") != null ? call.info("countryCode") : call.account().countryCode;
                WalletState.Account found = state.account(countryCode, searched);
                if (found == null) {
                    return core(101, "No user with the number " + searched, null);
                }
                return coreOk(entityList(entity(found, null)));
            }
            Map<String, Object> own = entity(call.account(), server.baseUrl() + "/qr/" + call.account().entityId + ".png");
            own.put("walletInfo", obj("wallet", wallets(call.account())));
            return coreOk(entityList(own));
        });
    }

    static Map<String, Object> entityList(Map<String, Object> entity) {
        List<Object> entities = new ArrayList<>();
        entities.add(entity);
        return obj("mfsEntityDetailsListInfo", obj("mfsEntityInfo", entities));
    }

    static Map<String, Object> entity(WalletState.Account account, String qrCode) {
        return obj("entityId", account.entityId, "entityType", account.entityType, "entitySubType", account.entitySubType,
                "status", account.status, "firstName", account.firstName, "lastName", account.lastName,
                "email", account.email, "msisdn", account.msisdn, "countryCode", account.countryCode,
                "dob", account.dob, "gender", account.gender, "language", account.language, "qrCode", qrCode);
    }

    /** Wallet 1 holds the balance and the number of registered payment methods. */
    static List<Object> wallets(WalletState.Account account) {
        int methods = 0;
        for (WalletState.SavedMethod method : account.savedMethods) {
            if (method.registered) {
                methods++;
            }
        }
        List<Object> wallets = new ArrayList<>();
        for (int type = 1; type <= 4; type++) {
            String balance = type == 1 ? String.valueOf((long) account.balance) : "0";
            wallets.add(obj("walletType", type, "curBalance", balance, "availBalance", balance, "reservedBalance", "0",
                    "currency", "IDR", "payMethodCount", String.valueOf(type == 1 ? methods : 0)));
        }
        return wallets;
    }
}
