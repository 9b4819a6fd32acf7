/*
 * Shows coupons in a RecyclerView, one card per ApplyCouponObject, with merchant name, long and
 * short descriptions, promo code and an expiry line. Each holder remembers the coupon it was last
 * bound to. Tapping the card passes that coupon to the OnCouponClickListener given to the
 * constructor. setCoupons swaps in a new list and redraws every row.
 */
package id.spice.parapay.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.spice.parapay.R;
import id.spice.parapay.network.response.core.ApplyCouponObject;

import java.util.ArrayList;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder>
{
    /**
     * Backing list read by position in onBindViewHolder and getItemCount. The reference is stored
     * as given, so the caller and this adapter share the same list object.
     */
    private ArrayList<ApplyCouponObject> coupons;
    private OnCouponClickListener listener;
    private Context context;

    public CouponAdapter(Context context, ArrayList<ApplyCouponObject> coupons, OnCouponClickListener listener)
    {
        this.coupons = coupons;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Replaces the whole list and asks the RecyclerView to rebind every row, because no finer
     * change notification is sent.
     */
    public void setCoupons(ArrayList<ApplyCouponObject> coupons)
    {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return  new CouponViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.apply_coupon_list_item_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position)
    {
        holder.bind(coupons.get(position));
    }

    @Override
    public int getItemCount()
    {
        return coupons.size();
    }

    public interface OnCouponClickListener
    {
        public void onItemClick(ApplyCouponObject coupon);
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public ApplyCouponObject coupon;

        public TextView merchantNameText;

        public TextView longDescText;

        public TextView shortDescText;
        public TextView promoCodeText;
        public TextView validToDateText;

        public CouponViewHolder(View view)
        {
            super(view);

            // Only the card view inside the row reports taps. The holder itself is the listener
            // and reads its coupon field at the moment of the click.
            view.findViewById(R.id.cv_card_coupon).setOnClickListener(this);
            merchantNameText = view.findViewById(R.id.tvMerchantName);
            longDescText = view.findViewById(R.id.tvLongDesc);
            shortDescText = view.findViewById(R.id.tvShortDesc);
            promoCodeText = view.findViewById(R.id.tvPromoCode);
            validToDateText = view.findViewById(R.id.tvValidToDate);

        }

        public void bind(ApplyCouponObject coupon)
        {
            this.coupon = coupon;

            merchantNameText.setText(coupon.getName());
            longDescText.setText(coupon.getLongDesc());
            shortDescText.setText(coupon.getShortDesc());
            promoCodeText.setText(coupon.getPromocode());
            // The expiry line is the localized expires_on string, a space, then the validity date
            // as the coupon returns it.
            validToDateText.setText(context.getString(R.string.expires_on) + " " + coupon.getValidityToDate());

        }

        @Override
        public void onClick(View view)
        {
            // With a null listener, taps do nothing.
            if(listener != null)
            {
                listener.onItemClick(coupon);
            }
        }
    }
}
