/*
 * Lists saved payment methods as cards, choosing the label text, brand icon and card image from
 * each SavedPaymentObject's bank or wallet ID. Each holder keeps the object it was last bound to.
 * A tap on the card container calls onItemClick with it, and a tap on the delete icon calls
 * onDeleteCard with it. The showViewDetails flag given at construction decides whether credit or
 * debit entries show their view-details text. The annotated view fields on the adapter itself are
 * filled and cleared by PaymentMethodsRecyclerViewAdapter_ViewBinding, while rows use the holder's
 * own fields found with findViewById.
 */
package id.spice.parapay.ui.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import id.spice.parapay.R;
import id.spice.parapay.network.response.core.SavedPaymentObject;

import java.util.ArrayList;

public class PaymentMethodsRecyclerViewAdapter extends RecyclerView.Adapter<PaymentMethodsRecyclerViewAdapter.PaymentMethodViewHolder>
{
    @BindView(R.id.imgCard)
    ImageView imgCard;
    @BindView(R.id.imgCardName)
    ImageView imgCardName;
    @BindView(R.id.imgErase)
    ImageView imgErase;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvCardNumber)
    TextView tvCardNumber;
    @BindView(R.id.tvCardType)
    TextView tvCardType;
    @BindView(R.id.tvValidity)
    TextView tvValidity;

    private ArrayList<SavedPaymentObject> cards;
    private OnPaymentMethodListener listener;
    private Context context;
    /**
     * Fixed at construction and consulted only by rows that take the credit/debit branch in bind.
     */
    private boolean showViewDetails;

    public PaymentMethodsRecyclerViewAdapter(Context context, ArrayList<SavedPaymentObject> cards, OnPaymentMethodListener listener, boolean showViewDetails)
    {
        this.cards = cards;
        this.listener = listener;
        this.context = context;
        this.showViewDetails = showViewDetails;
    }

    /**
     * Swaps the list reference and asks the RecyclerView to rebind every row. Items are read from
     * this list by position.
     */
    public void setCards(ArrayList<SavedPaymentObject> cards)
    {
        this.cards = cards;
        notifyDataSetChanged();
    }

    @Override
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return  new PaymentMethodViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.saved_card_item_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(PaymentMethodViewHolder holder, int position)
    {
        holder.bind(cards.get(position), position);
    }

    @Override
    public int getItemCount()
    {
        return cards.size();
    }

    /**
     * onItemClick comes from the card container and onDeleteCard from the delete icon. Both
     * receive the holder's current payment object, and both are skipped when no listener was
     * given.
     */
    public interface OnPaymentMethodListener
    {
        public void onItemClick(SavedPaymentObject card);
        public void onDeleteCard(SavedPaymentObject card);
    }

    public class PaymentMethodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public SavedPaymentObject payment;

        public ImageView cardNameIcon;

        public TextView cardTypeText;

        public TextView cardNumberText;

        public ImageView cardImage;

        public TextView validityText;

        public ImageView eraseButton;

        public ImageView defaultBadge;

        public TextView bankNameText;

        public LinearLayout cardContainer;

        public TextView viewDetailsText;

        public PaymentMethodViewHolder(View view)
        {
            super(view);

            cardNumberText = view.findViewById(R.id.tvCardNumber);
            bankNameText = view.findViewById(R.id.tvBankName);
            cardTypeText = view.findViewById(R.id.tvCardType);
            validityText = view.findViewById(R.id.tvValidity);
            cardNameIcon = view.findViewById(R.id.imgCardName);
            cardImage = view.findViewById(R.id.imgCard);
            eraseButton = view.findViewById(R.id.imgErase);
            defaultBadge = view.findViewById(R.id.imgDefault);
            cardContainer = view.findViewById(R.id.cvPaymentMethodItem);
            // The holder is the container's click listener, so only taps on the container reach
            // onClick.
            cardContainer.setOnClickListener(this);

            viewDetailsText = view.findViewById(R.id.tvCardViewDetails);
            // The delete handler reads payment at tap time, so it acts on the object from the
            // latest bind, not the one present when the holder was created.
            eraseButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if(listener != null)
                    {
                        listener.onDeleteCard(payment);
                    }
                }
            });
        }

        public void bind(SavedPaymentObject payment, int position)
        {
            this.payment = payment;

            // The container background, delete-icon tint and number colour are set on every bind,
            // so a recycled row never keeps another row's styling. The default badge ends up
            // hidden whatever the flag says.
            if(payment.getDefaultFlag() != null && payment.getDefaultFlag().equalsIgnoreCase("Y"))
            {
                defaultBadge.setVisibility(View.GONE);
                cardContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_purple));
                eraseButton.setColorFilter(ContextCompat.getColor(context, R.color.dark_gray));
                cardNumberText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
            }
            else
            {
                defaultBadge.setVisibility(View.GONE);
                cardContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_purple));
                eraseButton.setColorFilter(ContextCompat.getColor(context, R.color.dark_gray));
                cardNumberText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
            }

            // A recycled holder starts again from the layout's delete icon, details text and card
            // image, which the branches below change.
            eraseButton.setVisibility(View.VISIBLE);
            viewDetailsText.setVisibility(View.GONE);
            cardImage.setImageDrawable(null);

            // The bank or wallet ID, compared ignoring case, selects which payment reference is
            // shown as the number, along with the brand icon and the card image. A null ID reaches
            // the final else.
            if (payment.getBankWalletId() != null && payment.getBankWalletId().equalsIgnoreCase("109000000002"))
            {
                cardNumberText.setText(payment.getPaymentRef1());
                cardNameIcon.setVisibility(View.VISIBLE);
                cardNameIcon.setImageResource(R.drawable.bni);
                cardImage.setImageResource(R.drawable.yap_icon);
            }
            else if (payment.getBankWalletId() != null && payment.getBankWalletId().equalsIgnoreCase("109000000004"))
            {
                // This branch shows the fourth payment reference instead of the first.
                cardNumberText.setText(payment.getPaymentRef4());
                cardNameIcon.setVisibility(View.VISIBLE);
                cardNameIcon.setImageResource(R.drawable.bri);
                cardImage.setImageResource(R.drawable.myqrtbank);
            }
            else if (payment.getBankWalletId() != null && payment.getBankWalletId().equalsIgnoreCase("109000000001"))
            {
                cardNumberText.setText(payment.getPaymentRef1());
                cardNameIcon.setVisibility(View.VISIBLE);
                cardNameIcon.setImageResource(R.drawable.mandiri);
                cardImage.setImageResource(R.drawable.ecash_icon);
            }
            else if (payment.getBankWalletId() != null && payment.getBankWalletId().equalsIgnoreCase("109000000003"))
            {
                // This ID shows a fixed credit/debit label instead of a reference, with no brand
                // icon and no delete icon. The details text appears only when showViewDetails was
                // true.
                cardNumberText.setText(R.string.credit_debit_card);
                cardNameIcon.setVisibility(View.GONE);
                eraseButton.setVisibility(View.GONE);
                if(showViewDetails)
                {
                    viewDetailsText.setVisibility(View.VISIBLE);
                }
                else
                {
                    viewDetailsText.setVisibility(View.GONE);
                }

            }
            else
            {
                // Unrecognised IDs show the first reference with no brand icon and no delete icon.
                // The card image stays empty from the reset above.
                cardNameIcon.setVisibility(View.GONE);
                cardNumberText.setText(payment.getPaymentRef1());
                eraseButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view)
        {
            if(listener != null)
            {
                listener.onItemClick(payment);
            }
        }
    }
}
