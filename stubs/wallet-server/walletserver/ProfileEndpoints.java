package walletserver;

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
 * Part of the wallet stand-in: the profile, PIN change and settings calls. The profile itself
 * comes from getUserInfo (HomeEndpoints), the PIN change from manageMpin (RegistrationEndpoints).
 */
class ProfileEndpoints {

    static void register(final WalletServer server) {
        final WalletState state = server.state;

        // Stores the profile fields that are sent; the settings screen sends none of them. A new
        // e-mail is not verified.
        server.route("/paypro/transaction/userManagement/updateUser", CORE, SIGNED_IN, call -> {
            WalletState.Account account = call.account();
            if (call.info("firstName") != null) {
                account.firstName = call.info("firstName");
            }
            if (call.info("email") != null && !call.info("email").equals(account.email)) {
                account.email = call.info("email");
                account.emailVerified = false;
            }
            if (call.info("dob") != null) {
                account.dob = call.info("dob");
            }
            return coreOk(null);
        });

        // The path ends in the user id: the number, in the signed-in user's country.
        server.route("/community/app/settings/B2B/", CMS, SIGNED_IN, call -> {
            WalletState.Account account = state.account(call.account().countryCode, call.rest);
            if (account == null) {
                return cms(101, "Failed", "No user " + call.rest, null);
            }
            List<Object> settings = new ArrayList<>();
            settings.add(settings(account));
            return cmsOk(settings);
        });

        server.route("/community/app/settings/save", CMS, SIGNED_IN, call -> {
            WalletState.Account account = state.account(call.account().countryCode, call.field("userId"));
            if (account == null) {
                return cms(101, "Failed", "No user " + call.field("userId"), null);
            }
            account.language = call.field("language");
            account.allowNotification = call.field("allowNotification");
            account.emailForTransaction = call.field("emailForTransaction");
            account.storageGalleryStatus = call.field("storageGalleryStatus");
            return cmsOk(settings(account));
        });

        server.route("/paypro/transaction/notificationManagement/verify/email", CORE, SIGNED_IN, call -> {
            WalletState.Account account = state.account(call.account().countryCode, call.info("accId"));
            if (account == null || account.email == null || !account.emailVerified) {
                return core(101, "The e-mail is not verified", null);
            }
            return coreOk(obj("email", account.email));
        });
    }

    private static Map<String, Object> settings(WalletState.Account account) {
        return obj("_id", account.entityId, "userId", account.msisdn, "appType", "B2B",
                "allowNotification", account.allowNotification, "language", account.language,
                "emailForTransaction", account.emailForTransaction, "twoStepAuthentication", "No",
                "storageGalleryStatus", account.storageGalleryStatus,
                "updatedTimeStamp", String.valueOf(System.currentTimeMillis()));
    }
}
