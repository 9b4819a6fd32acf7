package walletserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import static walletserver.WalletServer.Access.PUBLIC;
import static walletserver.WalletServer.Access.REFRESH;
import static walletserver.WalletServer.Access.SIGNED_IN;
import static walletserver.WalletServer.Envelope.CMS;
import static walletserver.WalletServer.Envelope.CORE;
import static walletserver.WalletServer.core;
import static walletserver.WalletServer.coreOk;
import static walletserver.WalletServer.cmsOk;
import static walletserver.WalletServer.obj;

/**
 * Part of the wallet stand-in: the calls before sign-in (countries, languages, the number check,
 * OTPs, registration, PIN check and reset) and the token refresh.
 */
class RegistrationEndpoints {

    static void register(final WalletServer server) {
        final WalletState state = server.state;

        server.route("/mfs-transaction-management/userManagement/countryCodeList", CORE, PUBLIC, call -> {
            List<Object> countries = new ArrayList<>();
            for (JsonElement country : state.array("countries")) {
                countries.add(country);
            }
            return coreOk(obj("object", countries));
        });

        server.route("/community/languages", CMS, PUBLIC, call -> cmsOk(state.array("languages")));

        // With an old PIN it is a change by the signed-in user, which must know the old one;
        // without, a reset after the number's OTP was checked.
        server.route("/paypro/transaction/loginManagement/manageMpin", CORE, SIGNED_IN, call -> {
            WalletState.Account account = call.account();
            String oldMpin = call.info("oldMpin");
            if (oldMpin != null && !oldMpin.equals(account.mpinHash)) {
                return core(101, "Your old PIN is incorrect", null);
            }
            account.mpinHash = call.info("newMpin");
            account.mpinStatus = "S";
            account.wrongPins = 0;
            return coreOk(obj("token", oldMpin != null ? null : state.newSession(account.countryCode, account.msisdn).token));
        });

        // A stale token gets a fresh one for the same number and account.
        server.route("/paypro/transaction/authManagement/get", CORE, REFRESH, call -> {
            WalletState.Session session = state.newSession(call.session.countryCode, call.session.msisdn);
            state.sessions.remove(call.token);
            return coreOk(obj("token", session.token));
        });
    }
}
