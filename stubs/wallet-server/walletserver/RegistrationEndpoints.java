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
import static walletserver.WalletServer.cms;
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

        // The app reads only the support contact: its numbers and e-mail.
        server.route("/community/b2b/app/launch", CMS, PUBLIC, call -> cmsOk(obj("contact", state.seed.get("contact"))));

        // msisdn "S" marks an existing user; then its account status, role and MPIN status.
        server.route("/paypro/transaction/loginManagement/validateUser", CORE, PUBLIC, call -> {
            WalletState.Account account = state.account(call.info("countryCode"), call.info("msisdn"));
            if (account == null) {
                return coreOk(obj("msisdn", "F"));
            }
            return coreOk(obj("msisdn", "S", "entityId", account.entityId, "status", account.status,
                    "entityType", account.entityType, "entitySubType", account.entitySubType, "mpinFlag", account.mpinStatus,
                    "emailStatus", account.emailVerified ? "S" : "F",
                    "storageGalleryStatus", "Yes".equals(account.storageGalleryStatus) ? "S" : "F"));
        });

        // The OTP comes back in the response, as the app expects.
        server.route("/paypro/transaction/tokenManagement/get", CORE, PUBLIC, call -> {
            String number = call.info("msisdn") != null ? call.info("msisdn") : call.info("accId");
            return coreOk(obj("token", state.newOtp(call.info("countryCode"), number)));
        });

        // The third wrong code in a row uses the OTP up. A right one opens a session for the number.
        server.route("/paypro/transaction/tokenManagement/validate", CORE, PUBLIC, call -> {
            String key = WalletState.key(call.info("countryCode"), call.info("accId"));
            WalletState.Otp otp = state.otps.get(key);
            if (otp == null) {
                return core(101, "Please request a new OTP", null);
            }
            if (!otp.code.equals(call.info("token"))) {
                if (++otp.failures >= 3) {
                    state.otps.remove(key);
                    return core(101, "You have exceeded the maximum OTP attempts. Please try again later.", null);
                }
                return core(101, "Invalid OTP, " + (3 - otp.failures) + " attempts left", null);
            }
            state.otps.remove(key);
            return coreOk(obj("token", state.newSession(call.info("countryCode"), call.info("accId")).token));
        });

        // The path ends "<email>/<entity type>".
        server.route("/mfs-transaction-management/userManagement/verifyEmail/", CORE, PUBLIC, call -> {
            String email = call.rest.substring(0, call.rest.lastIndexOf('/'));
            return emailTaken(state, email, call.rest.substring(call.rest.lastIndexOf('/') + 1))
                    ? core(101, "This e-mail is already registered", null) : coreOk(null);
        });

        // Only for the number whose OTP this session checked, and only once.
        server.route("/paypro/transaction/userManagement/userRegistration", CORE, PUBLIC, call -> {
            String countryCode = call.info("countryCode");
            String number = call.info("accId");
            if (call.session == null || !WalletState.key(countryCode, number).equals(WalletState.key(call.session.countryCode, call.session.msisdn))) {
                return core(101, "Please verify your number first", null);
            }
            if (state.account(countryCode, number) != null) {
                return core(101, "This number is already registered", null);
            }
            if (emailTaken(state, call.info("email"), call.info("entityType"))) {
                return core(101, "This e-mail is already registered", null);
            }
            WalletState.Account account = state.newAccount(countryCode, number, call.info("entityType"));
            account.entitySubType = call.info("entitySubType");
            account.firstName = call.info("firstName");
            account.email = call.info("email");
            account.mpinHash = call.info("mpin");
            account.deviceId = call.info("deviceId");
            account.deviceIp = call.info("deviceIp");
            state.message(account, "Welcome to ParaPay", "Hi " + account.firstName + ", your ParaPay account is ready.");
            return coreOk(obj("entityId", account.entityId, "token", state.newSession(countryCode, number).token,
                    "walletInfo", obj("wallet", HomeEndpoints.wallets(account))));
        });

        // The path is "<country code>/<number>/<entity type>".
        server.route("/mfs-transaction-management/loginManagement/getEntityId/", CMS, SIGNED_IN, call -> {
            String[] parts = call.rest.split("/");
            WalletState.Account account = parts.length == 3 ? state.account(parts[0], parts[1]) : null;
            if (account == null || !account.entityType.equals(parts[2])) {
                return cms(101, "Failed", "No account for this number", null);
            }
            List<Object> entities = new ArrayList<>();
            entities.add(obj("entityId", account.entityId, "entityType", account.entityType));
            return cmsOk(entities);
        });

        // The PIN arrives as its MD5. The third wrong PIN in a row answers 106.
        server.route("/paypro/transaction/loginManagement/verifyMpin", CORE, PUBLIC, call -> {
            WalletState.Account account = state.account(call.info("countryCode"), call.info("accId"));
            if (account == null) {
                return core(101, "No account for this number", obj("errorMessage", "No account for this number"));
            }
            // After three wrong PINs the PIN is locked, even the right one, until it is reset.
            if (account.wrongPins >= 3 || !account.mpinHash.equals(call.info("mpin"))) {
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

    static boolean emailTaken(WalletState state, String email, String entityType) {
        for (WalletState.Account account : state.accounts.values()) {
            if (account.entityType.equals(entityType) && email != null && email.equalsIgnoreCase(account.email)) {
                return true;
            }
        }
        return false;
    }
}
