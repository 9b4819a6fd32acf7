/*
 * Lists promotions grouped by merchant: each PromoObject row shows the merchant name, a banner and
 * one inflated sub-row per offer. Tapping a whole row sends the PromoObject to
 * OnPromoClickListener. Tapping an offer sub-row opens a dialog built by showOfferDialog with that
 * offer's descriptions, expiry and validity hours. The banner comes from the first offer's image
 * URL or, without one, from a stock image chosen by position.
 */
package id.spice.parapay.ui.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.spice.parapay.R;
import id.spice.parapay.network.response.core.PromoObject;
import id.spice.parapay.network.response.core.PromoOffer;
import id.spice.parapay.utilities.AppUtils;

import java.util.ArrayList;
import java.util.Objects;

public class PromoAdapter extends RecyclerView.Adapter<PromoAdapter.PromoViewHolder>
{
    private ArrayList<PromoObject> promos;
    private OnPromoClickListener listener;
    private Context context;

    public PromoAdapter(Context context, ArrayList<PromoObject> promos, OnPromoClickListener listener)
    {
        this.promos = promos;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Replaces the list reference and rebinds all rows. loadBanner also reads this list by
     * position.
     */
    public void setPromos(ArrayList<PromoObject> promos)
    {
        this.promos = promos;
        notifyDataSetChanged();
    }

    @Override
    public PromoViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return  new PromoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.merchant_list_item_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(PromoViewHolder holder, int position)
    {
        holder.bind(promos.get(position), position);
    }

    @Override
    public int getItemCount()
    {
        return promos.size();
    }

    public interface OnPromoClickListener
    {
        public void onItemClick(PromoObject promo);
    }

    public class PromoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public PromoObject promo;

        public TextView merchantNameText;

        public LinearLayout promoCodesLayout;
        public ImageView bannerImage;

        public PromoViewHolder(View view)
        {
            super(view);
            // The whole row is the click target for onItemClick. Offer sub-rows set their own
            // listeners in bind, so taps on them open the dialog instead.
            view.setOnClickListener(this);
            merchantNameText = view.findViewById(R.id.tvMerchantName);
            promoCodesLayout = view.findViewById(R.id.ll_merchant_promo_codes);
            bannerImage = view.findViewById(R.id.ivBanner);
        }

        public void bind(PromoObject promo, int position)
        {
            this.promo = promo;
            merchantNameText.setText(promo.getName());
            loadBanner(position);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A recycled holder still holds the sub-rows of its previous promo, so they are
            // removed before this promo's offers are added.
            promoCodesLayout.removeAllViews();
            for (int i = 0; i < promo.getOffers().size(); i++)
            {
                final String offerShortDesc = promo.getOffers().get(i).getShortDesc();
                final String offerLongDesc = promo.getOffers().get(i).getLongDesc();
                // Concatenating with an empty string turns the date and hours into text, so a null
                // value becomes the text null.
                final String offerValidTo = promo.getOffers().get(i).getValidityToDate()+"";
                final String offerValidityHours = promo.getOffers().get(i).getValidityHours()+"";
                // Each sub-row is inflated without a parent and then added to promoCodesLayout,
                // one per offer in list order.
                View view = inflater.inflate(R.layout.merchant_list_item_sub_layout, null);
                TextView longDesc =  view.findViewById(R.id.tvLongDesc);
                TextView shortDesc =  view.findViewById(R.id.tvShortDesc);
                // The promo code is shown in the view with id tvOldPrice.
                TextView promoCode =  view.findViewById(R.id.tvOldPrice);

                longDesc.setText(promo.getOffers().get(i).getLongDesc());
                shortDesc.setText(promo.getOffers().get(i).getShortDesc());
                promoCode.setText(promo.getOffers().get(i).getPromocode());

                // The captured final strings let each sub-row's listener open the dialog for its
                // own offer, independent of i.
                view.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        showOfferDialog(offerShortDesc, offerLongDesc, offerValidTo, offerValidityHours);
                    }
                });

                // The last offer's separator view is hidden so no divider trails the list.
                if(i == promo.getOffers().size() -1)
                {
                    view.findViewById(R.id.view_sub_item_merchant).setVisibility(View.GONE);
                }
                promoCodesLayout.addView(view);
            }
        }

        /**
         * Uses the first offer's image URL. Without one, or without offers, a stock banner is picked
         * by position modulo 5; for example, position 7 gets mbanner3.
         */
        private void loadBanner(int position)
        {
            if (!promos.get(position).getOffers().isEmpty() && !TextUtils.isEmpty(promos.get(position).getOffers().get(0).getImageUrl()))
            {
                AppUtils.loadImage(context, promos.get(position).getOffers().get(0).getImageUrl(), bannerImage);
            }
            else
            {
                // Any exception while setting the stock image is caught, and the banner is left as
                // it was.
                try
                {
                    switch (position % 5)
                    {
                        case 0:
                            bannerImage.setImageResource(R.drawable.mbanner1);
                            break;

                        case 1:
                            bannerImage.setImageResource(R.drawable.mbanner2);
                            break;

                        case 2:
                            bannerImage.setImageResource(R.drawable.mbanner3);
                            break;

                        case 3:
                            bannerImage.setImageResource(R.drawable.mbanner4);
                            break;

                        case 4:
                            bannerImage.setImageResource(R.drawable.mbanner5);
                            break;

                        default:
                            bannerImage.setImageResource(R.drawable.mbanner1);
                            break;

                    }

                }
                catch (Exception e)
                {
                }
            }
        }

        @Override
        public void onClick(View view)
        {
            if(listener != null)
            {
                listener.onItemClick(promo);
            }
        }
    }

    /**
     * Builds and shows a full-width, title-less dialog for one offer, filling the short and long
     * descriptions, an expiry line and a time line built from validityHours. Any exception while
     * building it is caught, and then no dialog is shown.
     */
    private void showOfferDialog(final String shortDesc,final String longDesc, final String validTo, String validityHours)
    {
        try
        {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.merchant_offer_pop_up);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // requireNonNull throws if the dialog has no window, and the outer catch then ends the
            // method without showing anything.
            lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The window background is made transparent so only the inflated layout draws.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.getWindow().setAttributes(lp);

            ((TextView) dialog.findViewById(R.id.tvShortDesc)).setText(shortDesc);
            ((TextView) dialog.findViewById(R.id.tvLongDesc)).setText(longDesc);
            ((TextView) dialog.findViewById(R.id.tvExpiry)).setText(context.getString(R.string.expires_on) + " " + validTo);

            String times = "";
            String[] hours;
            // validityHours is a comma-separated list of slots, each either start-end or a single
            // hour. The end, or the single hour, is parsed and one is added, and one-digit hours
            // gain a leading zero. For example, 9-17,20 yields 09:00 - 18:00 Hrs, 20:00 - 21:00
            // Hrs.
            hours = validityHours.split(",");
            // A slot that is empty or not a number makes parseInt throw. The catch leaves tvTime
            // with its layout text, and the rest of the dialog is still shown.
            try
            {
                for (int i = 0; i < hours.length; i++)
                {
                    String[] hour = hours[i].split("-");
                    String currentTimeSlot = "";
                    if(hour != null && hour.length > 1)
                    {
                        String startTime = hour[0];
                        // The start of a range is padded but never parsed, so text such as 09 is
                        // kept as written.
                        if(startTime.length() == 1)
                        {
                            startTime = "0" + startTime;
                        }
                        startTime = hour[0].replace(hour[0], startTime + ":00");
                        // An end of 23 gives 24:00 Hrs, since one is added without wrapping.
                        String time = Integer.parseInt(hour[1]) + 1 + "";
                        if(time.length() == 1)
                        {
                            time = "0" + time;
                        }
                        String finalTime = hour[1].replace(hour[1], time + ":00 Hrs");
                        currentTimeSlot = startTime + " - " + finalTime;
                    }
                    else if(hour != null && hour.length > 0)
                    {
                        String pretime = Integer.parseInt(hour[0]) + 1 + "";
                        if(pretime.length() == 1)
                        {
                            pretime = "0" + pretime;
                        }
                        String startHour = Integer.parseInt(hour[0]) + "";
                        if(startHour.length() == 1)
                        {
                            startHour = "0" + startHour;
                        }
                        pretime = hour[0].replace(hour[0], startHour + ":" + "00") + " - " + pretime + ":00 Hrs";
                        currentTimeSlot = pretime;
                    }

                    // Every slot after the first is appended to the running text after a comma and
                    // a space.
                    if(i != 0)
                    {
                        currentTimeSlot = times + ", " + currentTimeSlot;
                    }

                    times = currentTimeSlot;
                }

                ((TextView) dialog.findViewById(R.id.tvTime)).setText(times);
            }
            catch (Exception e)
            {
            }

            dialog.findViewById(R.id.cvClose).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
        catch (Exception e)
        {
        }
    }
}
