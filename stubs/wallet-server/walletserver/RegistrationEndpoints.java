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

        // The OTP comes back in the response, as the app expects.
        server.route("/paypro/transaction/tokenManagement/get", CORE, PUBLIC, call -> {
            String number = call.info("msisdn") != null ? call.info("msisdn") : call.info("accId");
            return coreOk(obj("token", state.newOtp(call.info("countryCode"), number)));
        });

        // The PIN arrives as its MD5. The third wrong PIN in a row answers 106.
        server.route("/paypro/transaction/loginManagement/verifyMpin", CORE, PUBLIC, call -> {
            WalletState.Account account = state.account(call.info("countryCode"), call.info("accId"));
            if (account == null) {
                return core(101, "No account for this number", obj("errorMessage", "No account for this number"));
            }
            if (!account.mpinHash.equals(call.info("mpin"))) {
                account.wrongPins++;
                if (account.wrongPins >= 3) {
                    String message = "You entered a wrong PIN 3 times. Please reset your PIN.";
                    return core(106, message, obj("errorMessage", message));
                }
                String message = "Wrong PIN, " + (3 - account.wrongPins) + " attempts left";
                return core(101, message, obj("errorMessage", message));
            }
            account.wrongPins = 0;
            return coreOk(obj("entityId", account.entityId, "status", account.status, "flag", "FALSE",
                    "token", state.newSession(account.countryCode, account.msisdn).token));
        });

        server.route("/mfs-transaction-management/userManagement/updateDeviceId", CORE, SIGNED_IN, call -> {
            call.account().deviceIp = call.info("deviceIp");
            call.account().deviceId = call.info("deviceId");
            return coreOk(null);
        });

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

        // A stale token gets a fresh one for the same number and account. The stale one stays
        // known, so calls that went stale together each get their refresh.
        server.route("/paypro/transaction/authManagement/get", CORE, REFRESH,
                call -> coreOk(obj("token", state.newSession(call.session.countryCode, call.session.msisdn).token)));
    }
}
