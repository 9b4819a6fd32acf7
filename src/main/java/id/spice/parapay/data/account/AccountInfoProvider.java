package id.spice.parapay.data.account;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The account store: numbered slots kept in the app's private storage, so they are read back
 * across screens and restarts. Slot 1 holds the number as typed, slot 2 the credential or account
 * info, slot 3001 the cached screen data.
 */
public class AccountInfoProvider {

    private static AccountInfoProvider instance;

    public static synchronized AccountInfoProvider getInstance() {
        if (instance == null) {
            instance = new AccountInfoProvider();
        }
        return instance;
    }

    private SharedPreferences store(Context context) {
        return context.getSharedPreferences("account_info", Context.MODE_PRIVATE);
    }

    /**
     * A null value empties the slot.
     */
    public void saveEntry(Context context, int slot, String value) {
        store(context).edit().putString("slot_" + slot, value).commit();
    }

    public Entry getEntry(Context context, int slot) {
        return new Entry(store(context).getString("slot_" + slot, null));
    }

    /**
     * What one slot holds; the value is null for an empty slot.
     */
    public static class Entry {
        private final String value;

        Entry(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
