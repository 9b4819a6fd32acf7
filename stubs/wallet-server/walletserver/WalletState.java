package walletserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the wallet stand-in: everything it knows, in memory. Seed data (countries, languages,
 * screen content, merchants and their offers, coupons, payment methods and accounts in given
 * states) comes from seed.json beside this file.
 */
public class WalletState {

    /** How long an auth token stays fresh. */
    public static final long TOKEN_LIFETIME_MILLIS = 30 * 60 * 1000L;

    public static class Account {
        public String countryCode;
        public String msisdn;
        public String entityId;
        public String entityType = "85";
        public String entitySubType = "8";
        /** "1" and "6" are active; 3 suspended, 7 closed, 5 frozen, 8 pending, 4 deleted, 0 inactive, 9 blocked. */
        public String status = "1";
        public String firstName;
        public String lastName;
        public String email;
        public boolean emailVerified;
        public String dob;
        public String gender;
        /** MD5 hex of the PIN. */
        public String mpinHash;
        /** "S" once the PIN is set; anything else sends the user through a PIN reset. */
        public String mpinStatus = "S";
        public int wrongPins;
        public String deviceId;
        public String deviceIp;
        public double balance;
        public String language = "en";
        public String allowNotification = "Yes";
        public String emailForTransaction = "No";
        public String storageGalleryStatus = "Yes";
        public final List<SavedMethod> savedMethods = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>();

        /** First name, and the last name when there is one. */
        public String fullName() {
            return firstName + (lastName == null ? "" : " " + lastName);
        }
    }

    public static class Session {
        public String token;
        public String countryCode;
        public String msisdn;
        /** Null until the number has an account. */
        public Account account;
        public long expiresAt;

        public boolean expired() {
            return System.currentTimeMillis() > expiresAt;
        }
    }

    public static class Otp {
        public String code;
        public int failures;
    }

    public static class SavedMethod {
        public String id;
        public String bankWalletId;
        public String bankName;
        public String paymentMode;
        public String paymentRef1;
        public String paymentRef4;
        public String defaultFlag = "N";
        /** A bank whose registration page has not reported success yet is not listed. */
        public boolean registered;
    }

    public static class Message {
        public String id;
        public String subject;
        public String body;
        public long timestamp;
    }

    public static class Transaction {
        public String id;
        public String name;
        public Account payer;
        public Account merchant;
        public String amount;
        public String discount;
        public String fee = "0";
        public String promoLogId;
        public String couponCode;
        public String method;
        public String reference;
        public String remarks;
        public String description;
        public String status = "SUCCESS";
        public long date;
    }

    public static class PromoLog {
        public String id;
        public String code;
        public String payerEntityId;
        public String merchantEntityId;
        public String amount;
        public String discount;
        public boolean used;
    }

    public final JsonObject seed;
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    public final Map<String, Otp> otps = new HashMap<>();
    public final List<Transaction> transactions = new ArrayList<>();
    public final Map<String, PromoLog> promoLogs = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    private long nextId = 1;

    public WalletState(JsonObject seed) {
        this.seed = seed;
        for (JsonElement element : array("accounts")) {
            JsonObject data = element.getAsJsonObject();
            Account account = newAccount(data.get("countryCode").getAsString(), data.get("msisdn").getAsString(),
                    data.get("entityType").getAsString());
            account.entitySubType = data.get("entitySubType").getAsString();
            account.status = data.get("status").getAsString();
            account.firstName = data.get("firstName").getAsString();
            account.lastName = data.has("lastName") ? data.get("lastName").getAsString() : null;
            account.email = data.get("email").getAsString();
            account.emailVerified = true;
            account.mpinHash = md5(data.get("pin").getAsString());
            account.balance = data.get("balance").getAsDouble();
        }
    }

    /** The state with the seed data of stubs/wallet-server/seed.json (or -Dparapay.seed). */
    public static WalletState seeded() throws IOException {
        String path = System.getProperty("parapay.seed", "stubs/wallet-server/seed.json");
        return new WalletState(JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    public JsonArray array(String key) {
        return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
    }

    public static String key(String countryCode, String msisdn) {
        return countryCode + ":" + msisdn;
    }

    public Account account(String countryCode, String msisdn) {
        return accounts.get(key(countryCode, msisdn));
    }

    public Account accountById(String entityId) {
        for (Account account : accounts.values()) {
            if (account.entityId.equals(entityId)) {
                return account;
            }
        }
        return null;
    }

    /** A new account with an entity id of its type, e.g. "85000000001" for a customer. */
    public Account newAccount(String countryCode, String msisdn, String entityType) {
        Account account = new Account();
        account.countryCode = countryCode;
        account.msisdn = msisdn;
        account.entityType = entityType;
        account.entityId = entityType + String.format("%09d", nextId++);
        accounts.put(key(countryCode, msisdn), account);
        return account;
    }

    /** A fresh token for the number, bound to its account when it has one. */
    public Session newSession(String countryCode, String msisdn) {
        Session session = new Session();
        session.token = UUID.randomUUID().toString();
        session.countryCode = countryCode;
        session.msisdn = msisdn;
        session.account = account(countryCode, msisdn);
        session.expiresAt = System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS;
        sessions.put(session.token, session);
        return session;
    }

    /** Makes a token stale, as time would. */
    public void expire(String token) {
        sessions.get(token).expiresAt = System.currentTimeMillis() - 1;
    }

    public String newId(String prefix) {
        return prefix + (nextId++);
    }

    public String newOtp(String countryCode, String msisdn) {
        Otp otp = new Otp();
        otp.code = String.format("%06d", random.nextInt(1000000));
        otps.put(key(countryCode, msisdn), otp);
        return otp.code;
    }

    /** Writes a message to the account's inbox. */
    public Message message(Account account, String subject, String body) {
        Message message = new Message();
        message.id = newId("MSG");
        message.subject = subject;
        message.body = body;
        message.timestamp = System.currentTimeMillis();
        account.messages.add(message);
        return message;
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
