/*
 * Exercises the pay screen a scanned merchant opens, from amount entry through coupons to the
 * payment-method hand-off. open builds the screen from a MerchantUserModel filled from the
 * server's account for the given number. coupons types an amount, taps apply coupon and builds the
 * coupon list from the request this starts. It then waits for the list to load and lays it out so
 * its rows exist, and coupon finds a row's card by promo code. The tests check the discounted
 * amount and extras sent to PaymentMethodsActivity, dropping the coupon on an amount change,
 * refusing a coupon worth the whole amount, and the 10000 minimum.
 */
package id.spice.parapay.ui.payToMerchant;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import id.spice.parapay.R;
import id.spice.parapay.WalletTestBase;
import id.spice.parapay.model.MerchantUserModel;
import id.spice.parapay.ui.paymentmethods.PaymentMethodsActivity;
import walletserver.WalletState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PayViaQRActivityTest extends WalletTestBase {

    /**
     * Set by open and read by the promo-log and forwarded-extra assertions.
     */
    private WalletState.Account user;
    private WalletState.Account merchant;

    /** The pay screen as the scanner opens it for the merchant with this number. */
    private PayViaQRActivity open(String merchantNumber) {
        user = signIn("Ana", "8", "123456");
        MerchantUserModel model = new MerchantUserModel();
        synchronized (server.state) {
            // The account lookup happens under the server-state lock.
            merchant = server.state.account("62", merchantNumber);
        }
        model.setMsisdn(merchant.msisdn);
        model.setEntityId(merchant.entityId);
        // The display name is first and last name joined by one space.
        model.setName(merchant.firstName + " " + merchant.lastName);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayViaQRActivity.class).putExtra("merchantUserModel", model);
        return Robolectric.buildActivity(PayViaQRActivity.class, intent).setup().get();
    }

    /** Apply coupon with the amount typed: the coupon list it opens, once the coupons arrived. */
    private static ApplyCouponActivity coupons(PayViaQRActivity pay, String amount, ShadowActivity.IntentForResult[] request) {
        ((EditText) pay.findViewById(R.id.et_enter_amount)).setText(amount);
        click(pay.findViewById(R.id.ll_apply_coupon));
        // request is a one-element array, so the caller also gets back the request intent, needed
        // later to deliver the coupon result.
        request[0] = shadowOf(pay).getNextStartedActivityForResult();
        // 101 is the screen's request code for the coupon list. The list also returns 101 as its
        // result code.
        assertEquals(101, request[0].requestCode);
        ApplyCouponActivity coupons = Robolectric.buildActivity(ApplyCouponActivity.class, request[0].intent).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recycler_view);
        // Waits until the adapter has rows or the list is hidden, so an empty result does not
        // stall the wait.
        waitFor(() -> list.getAdapter().getItemCount() > 0 || list.getVisibility() == View.GONE);
        // Robolectric does not lay views out by itself. Measuring and laying out at 1000 by 3000
        // creates the view holders coupon() reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return coupons;
    }

    private static View coupon(ApplyCouponActivity coupons, String code) {
        RecyclerView list = coupons.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Relies on the layout done in coupons(); a row outside the laid-out area would have
            // no view holder.
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            if (code.equals(((TextView) item.findViewById(R.id.tvPromoCode)).getText().toString())) {
                // Returns the card inside the row, which the tests click.
                return item.findViewById(R.id.cv_card_coupon);
            }
        }
        throw new AssertionError("No coupon " + code);
    }

    @Test
    public void aPickedCouponLowersTheAmountToPayAndPayNowHandsAllOnToThePaymentMethods() {
        PayViaQRActivity pay = open("811000001");
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        ApplyCouponActivity coupons = coupons(pay, "15000", request);
        assertEquals("15000", request[0].intent.getStringExtra("AMOUNT"));
        assertEquals(merchant.entityId, request[0].intent.getStringExtra("MERCHANT_ENTITY_ID"));
        // Three coupons are offered for this merchant; the other merchant is offered two.
        assertEquals(3, ((RecyclerView) coupons.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("Expires on 31/12/2027", text(coupon(coupons, "KOPI10"), R.id.tvValidToDate));

        click(coupon(coupons, "KOPI10"));
        // Picking a coupon records a promo log on the server before the list finishes with its
        // result.
        waitFor(coupons::isFinishing);
        WalletState.PromoLog log;
        synchronized (server.state) {
            // The result's PROMO_LOG_ID is the key into the server's promo log map.
            log = server.state.promoLogs.get(shadowOf(coupons).getResultIntent().getStringExtra("PROMO_LOG_ID"));
        }
        assertEquals("KOPI10", log.code);
        assertEquals(user.entityId, log.payerEntityId);
        assertEquals(merchant.entityId, log.merchantEntityId);
        assertEquals("15000", log.amount);
        assertEquals(101, shadowOf(coupons).getResultCode());
        Intent applied = shadowOf(coupons).getResultIntent();
        assertEquals("KOPI10", applied.getStringExtra("COUPON_CODE"));
        // KOPI10 on 15000 gives a discount of 1500, ten percent.
        assertEquals("1500", applied.getStringExtra("DISCOUNT"));

        shadowOf(pay).receiveResult(request[0].intent, 101, applied);
        View screen = pay.getWindow().getDecorView();
        assertEquals("KOPI10", text(screen, R.id.tvSelectCouponCode));
        // Amounts display with "Rp" and dot thousands separators: 1500 is "Rp 1.500", and 15000 -
        // 1500 = 13500 is "Rp 13.500".
        assertEquals("Rp 1.500", text(screen, R.id.tvSelectCouponCodeBenefit));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.llCouponBenefit).getVisibility());
        assertEquals("Amount to pay: Rp 13.500", text(screen, R.id.tvEffectivePrice));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tvEffectivePrice).getVisibility());
        assertEquals(pay.getString(R.string.change_coupon), text(screen, R.id.tvTextApplyCoupon));

        // Pay now forwards the net amount, the original total, the coupon details and the
        // merchant, with FOR_ADDITION false.
        click(pay.findViewById(R.id.tvPayNow));
        Intent methods = shadowOf(pay).getNextStartedActivity();
        assertEquals(PaymentMethodsActivity.class.getName(), methods.getComponent().getClassName());
        assertEquals("13500", methods.getStringExtra("AMOUNT_TO_BE_PAID"));
        assertEquals("15000", methods.getStringExtra("TOTAL_AMOUNT"));
        assertEquals("1500", methods.getStringExtra("DISCOUNT"));
        assertEquals("KOPI10", methods.getStringExtra("COUPON_CODE"));
        assertEquals(log.id, methods.getStringExtra("PROMO_LOG_ID"));
        assertEquals(merchant.entityId, methods.getStringExtra("MERCHANT_ENTITY_ID"));
        assertEquals("Kopi Nusantara", methods.getStringExtra("MERCHANT_NAME"));
        assertEquals("811000001", methods.getStringExtra("MERCHANT_NUMBER"));
        assertFalse(methods.getBooleanExtra("FOR_ADDITION", true));
    }

    @Test
    public void aChangedAmountDropsTheAppliedCoupon() {
        PayViaQRActivity pay = open("811000001");
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        ApplyCouponActivity coupons = coupons(pay, "30000", request);
        click(coupon(coupons, "KOPI10"));
        waitFor(coupons::isFinishing);
        shadowOf(pay).receiveResult(request[0].intent, 101, shadowOf(coupons).getResultIntent());

        ((EditText) pay.findViewById(R.id.et_enter_amount)).setText("15000");
        click(pay.findViewById(R.id.tvPayNow));
        Intent methods = shadowOf(pay).getNextStartedActivity();
        assertEquals("15000", methods.getStringExtra("AMOUNT_TO_BE_PAID"));
        assertEquals("", methods.getStringExtra("DISCOUNT"));
        assertEquals("", methods.getStringExtra("COUPON_CODE"));
        assertEquals("", methods.getStringExtra("PROMO_LOG_ID"));
    }

    @Test
    public void aCouponWorthTheWholeAmountIsRefused() {
        PayViaQRActivity pay = open("811000002");
        ApplyCouponActivity coupons = coupons(pay, "20000", new ShadowActivity.IntentForResult[1]);
        // The other merchant's coupon is not offered here.
        assertEquals(2, ((RecyclerView) coupons.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // BIG50 is worth the whole 20000, so it is refused with a snackbar and the list stays open
        // without a result.
        click(coupon(coupons, "BIG50"));
        waitFor(() -> snackbarText(coupons) != null);
        assertEquals(coupons.getString(R.string.sorry_can_not_avail_this_offer), snackbarText(coupons));
        assertFalse(coupons.isFinishing());
    }

    @Test
    public void applyCouponAndPayNowNeedAnAmountOfAtLeast10000() {
        PayViaQRActivity pay = open("811000001");
        // Each row holds the typed amount, the view to tap and the expected snackbar. Blank gives
        // please_enter_amont, and 9999, one below the minimum, gives enter_amount_greater_100.
        String[][] cases = {
                {"", "ll_apply_coupon", pay.getString(R.string.please_enter_amont)},
                {"9999", "ll_apply_coupon", pay.getString(R.string.enter_amount_greater_100)},
                {"", "tvPayNow", pay.getString(R.string.please_enter_amont)},
                {"9999", "tvPayNow", pay.getString(R.string.enter_amount_greater_100)}};
        for (String[] tap : cases) {
            ((EditText) pay.findViewById(R.id.et_enter_amount)).setText(tap[0]);
            click(pay.findViewById(tap[1].equals("tvPayNow") ? R.id.tvPayNow : R.id.ll_apply_coupon));
            // Lets the snackbar appear before its text is read.
            settle();
            assertEquals(tap[1] + " with '" + tap[0] + "'", tap[2], snackbarText(pay));
        }
        // None of the refused taps may start another screen.
        assertNull(shadowOf(pay).getNextStartedActivity());
    }
}
