package walletserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static walletserver.WalletServer.Access.SIGNED_IN;
import static walletserver.WalletServer.Envelope.CMS;
import static walletserver.WalletServer.Envelope.CORE;
import static walletserver.WalletServer.cmsOk;
import static walletserver.WalletServer.core;
import static walletserver.WalletServer.coreOk;
import static walletserver.WalletServer.obj;

/**
 * Part of the wallet stand-in: the inbox, transaction history and transaction detail calls.
 */
class InboxEndpoints {

    static void register(final WalletServer server) {
        final WalletState state = server.state;

        // The signed-in user's messages, newest first, from start for noOfRecords.
        server.route("/community/notification/inbox", CMS, SIGNED_IN, call -> {
            List<WalletState.Message> messages = new ArrayList<>(call.account().messages);
            Collections.reverse(messages);
            messages.sort(Comparator.comparingLong((WalletState.Message message) -> message.timestamp).reversed());
            List<Object> page = new ArrayList<>();
            for (WalletState.Message message : page(messages, call.field("start"), call.field("noOfRecords"))) {
                page.add(obj("_id", message.id, "subject", message.subject, "body", message.body,
                        "timestampNum", String.valueOf(message.timestamp)));
            }
            return cmsOk(obj("notifications", page, "totalNotifications", messages.size()));
        });

        // The given ids, or every message when none are given.
        server.route("/subscriber/notification/delete", CMS, SIGNED_IN, call -> {
            JsonArray ids = call.body.has("ids") && call.body.get("ids").isJsonArray() ? call.body.getAsJsonArray("ids") : null;
            if (ids == null) {
                call.account().messages.clear();
            } else {
                Set<String> deleted = new HashSet<>();
                for (JsonElement id : ids) {
                    deleted.add(id.getAsString());
                }
                call.account().messages.removeIf(message -> deleted.contains(message.id));
            }
            return cmsOk(null);
        });

        // The user's transactions as payer or merchant, newest first, from offSet for count. With
        // none on the page the response carries no info.
        server.route("/paypro/transaction/transactionManagement/history", CORE, SIGNED_IN, call -> {
            List<WalletState.Transaction> own = new ArrayList<>();
            for (WalletState.Transaction transaction : state.transactions) {
                if (involves(transaction, call.account())) {
                    own.add(transaction);
                }
            }
            Collections.reverse(own);
            own.sort(Comparator.comparingLong((WalletState.Transaction transaction) -> transaction.date).reversed());
            List<Object> rows = new ArrayList<>();
            for (WalletState.Transaction transaction : page(own, call.info("offSet"), call.info("count"))) {
                rows.add(obj("transactionId", transaction.id, "transactionName", transaction.name,
                        "receiverMsisdn", transaction.merchant == null ? null : transaction.merchant.msisdn,
                        "amount", transaction.amount, "fee", transaction.fee, "transactionDate", String.valueOf(transaction.date)));
            }
            return coreOk(rows.isEmpty() ? null : obj("transactionListInfo", obj("transactions", rows)));
        });

        // One of the user's transactions by id.
        server.route("/paypro/transaction/transactionManagement/status", CORE, SIGNED_IN, call -> {
            for (WalletState.Transaction transaction : state.transactions) {
                if (transaction.id.equals(call.info("transactionId")) && involves(transaction, call.account())) {
                    return coreOk(obj("transactionId", transaction.id, "transactionName", transaction.name,
                            "senderMsisdn", transaction.payer == null ? null : transaction.payer.msisdn,
                            "receiverName", transaction.merchant == null ? null : transaction.merchant.fullName(),
                            "custRef", transaction.reference, "amount", transaction.amount, "fees", transaction.fee,
                            "remarks", transaction.remarks, "description", transaction.description,
                            "status", transaction.status, "trxDateTime", String.valueOf(transaction.date)));
                }
            }
            return core(101, "No such transaction", null);
        });
    }

    private static boolean involves(WalletState.Transaction transaction, WalletState.Account account) {
        return transaction.payer == account || transaction.merchant == account;
    }

    /** The part of the list from start for size entries (all when size is missing). */
    private static <T> List<T> page(List<T> list, String start, String size) {
        int from = Math.min(start == null ? 0 : Integer.parseInt(start), list.size());
        int to = size == null ? list.size() : Math.min(from + Integer.parseInt(size), list.size());
        return list.subList(from, to);
    }
}
