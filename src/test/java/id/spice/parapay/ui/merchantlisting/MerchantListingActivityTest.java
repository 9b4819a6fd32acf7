/*
 * Robolectric tests for the merchant listing, driven by the merchants array in the test server's
 * seed data. open() signs in, starts the activity and waits until the list either has rows or has
 * been hidden, which covers both a filled and an empty answer. The tests check merchant names,
 * each merchant's offer rows and their dividers, the offer dialog's expiry and hours text, a
 * merchant with no offers, and the error text when the seed has no merchants. Tests that change
 * the shared seed restore it in finally, so a failed assertion does not carry the change into
 * later tests.
 */
package id.spice.parapay.ui.merchantlisting;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import id.spice.parapay.R;
import id.spice.parapay.WalletTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MerchantListingActivityTest extends WalletTestBase {

    private MerchantListingActivity open() {
        signIn("Ana", "8", "123456");
        MerchantListingActivity activity = Robolectric.buildActivity(MerchantListingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The wait also ends on a hidden list because the no-merchant case hides the list instead
        // of adding rows.
        waitFor(() -> list.getAdapter().getItemCount() > 0 || list.getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void theMerchantsAreListedWithTheirOffersAndAnOfferTapShowsItsDetail() {
        MerchantListingActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // measure(0, 0) passes unspecified specs; the 1000x3000 layout is tall enough to bind both
        // merchant rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_error_view).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        View kopi = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Kopi Nusantara", text(kopi, R.id.tvMerchantName));
        assertEquals("Toko Buku Pelangi", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tvMerchantName));
        ViewGroup offers = kopi.findViewById(R.id.ll_merchant_promo_codes);
        assertEquals(2, offers.getChildCount());
        // In offer row 0, tvOldPrice holds the promo code KOPI10.
        assertEquals("KOPI10", text(offers.getChildAt(0), R.id.tvOldPrice));
        assertEquals("Rp 5.000 off", text(offers.getChildAt(1), R.id.tvShortDesc));
        // Only the last offer row has no divider below it.
        assertEquals(View.VISIBLE, offers.getChildAt(0).findViewById(R.id.view_sub_item_merchant).getVisibility());
        assertEquals(View.GONE, offers.getChildAt(1).findViewById(R.id.view_sub_item_merchant).getVisibility());

        click(offers.getChildAt(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("10% off coffee", ((TextView) dialog.findViewById(R.id.tvShortDesc)).getText().toString());
        assertEquals("10% off any coffee, up to Rp 5.000", ((TextView) dialog.findViewById(R.id.tvLongDesc)).getText().toString());
        assertEquals("Expires on 31/12/2027", ((TextView) dialog.findViewById(R.id.tvExpiry)).getText().toString());
        // "9-17,20": each slot ends an hour after its last hour.
        assertEquals("09:00 - 18:00 Hrs, 20:00 - 21:00 Hrs", ((TextView) dialog.findViewById(R.id.tvTime)).getText().toString());
        click(dialog.findViewById(R.id.cvClose));
        assertFalse(dialog.isShowing());

        click(offers.getChildAt(1));
        // Each click opens a new dialog, so the latest dialog is looked up again for the second
        // offer.
        assertEquals("Expires on 30/06/2027", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvExpiry)).getText().toString());
        assertEquals("10:00 - 22:00 Hrs", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTime)).getText().toString());
    }

    @Test
    public void aMerchantWithoutOffersIsListedWithAStockBanner() {
        JsonObject books;
        JsonElement offers;
        synchronized (server.state) {
            // Index 1 of the seed's merchants is Toko Buku Pelangi, the second row in the list.
            books = server.state.seed.getAsJsonArray("merchants").get(1).getAsJsonObject();
            // The removed offers are kept so finally can put them back; add with the same key
            // replaces the empty array.
            offers = books.remove("offers");
            books.add("offers", new JsonArray());
        }
        try {
            RecyclerView list = open().findViewById(R.id.recycler_view);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 3000);
            View row = list.findViewHolderForAdapterPosition(1).itemView;
            assertEquals("Toko Buku Pelangi", text(row, R.id.tvMerchantName));
            assertEquals(0, ((ViewGroup) row.findViewById(R.id.ll_merchant_promo_codes)).getChildCount());
            // With no offers the row gets no offer children but still shows a banner image.
            assertNotNull(((ImageView) row.findViewById(R.id.ivBanner)).getDrawable());
        } finally {
            synchronized (server.state) {
                books.add("offers", offers);
            }
        }
    }

    @Test
    public void withNoMerchantsTheErrorTextShows() {
        JsonElement merchants;
        synchronized (server.state) {
            // The whole merchants member is removed, not emptied; finally adds it back.
            merchants = server.state.seed.remove("merchants");
        }
        try {
            MerchantListingActivity activity = open();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_error_view).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());
            // The error text is read within parent_view and must be the no_offers string.
            assertEquals(activity.getString(R.string.no_offers), text(activity.findViewById(R.id.parent_view), R.id.tv_error_view));
        } finally {
            synchronized (server.state) {
                server.state.seed.add("merchants", merchants);
            }
        }
    }
}
