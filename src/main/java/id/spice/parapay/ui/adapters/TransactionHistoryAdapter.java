/*
 * Shows one data-bound row per transaction: name, rupiah amount and fee, id, receiver number and
 * formatted date. A tap on the row starts TransactionDetailActivity with the transaction id and
 * the content id given to the constructor. The adapter keeps the caller's list reference, and that
 * list's size gives the item count.
 */
package id.spice.parapay.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.spice.parapay.R;
import id.spice.parapay.databinding.InflateTransactionHistoryItemBinding;
import id.spice.parapay.model.TransactionModel;
import id.spice.parapay.ui.transactionhistory.TransactionDetailActivity;
import id.spice.parapay.utilities.AppUtils;

import java.util.ArrayList;

/**
 * Rows of the transaction history. A tap opens the transaction's detail.
 */
public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.TransactionViewHolder> {

    private final Context context;
    private final ArrayList<TransactionModel> transactions;
    /**
     * Passed unchanged to every detail screen as the "content_id" extra.
     */
    private final String contentId;

    public TransactionHistoryAdapter(Context context, ArrayList<TransactionModel> transactions, String contentId) {
        this.context = context;
        this.transactions = transactions;
        this.contentId = contentId;
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // DataBindingUtil returns the generated binding, which the holder keeps, so binding a row
        // sets its views directly without lookups.
        InflateTransactionHistoryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.inflate_transaction_history_item, parent, false);
        return new TransactionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        // Final so the click listener below can capture the transaction this row shows.
        final TransactionModel transaction = transactions.get(position);
        holder.binding.serviceNameText.setText(transaction.getTransactionName());
        // formatCurrency turns "12500" into a rupiah string with grouping and returns non-numeric
        // text unchanged. The fee below is formatted the same way.
        holder.binding.transactionAmountText.setText(AppUtils.formatCurrency(context, transaction.getAmount()));
        holder.binding.transactionIdText.setText(transaction.getTransactionId());
        holder.binding.receiverMsisdnText.setText(transaction.getReceiverMsisdn());
        holder.binding.transactionCommissionText.setText(AppUtils.formatCurrency(context, transaction.getFee()));
        // The date is epoch milliseconds as text. formatDate shows it as day, month, year and
        // time, or returns the text unchanged when it is not a number.
        holder.binding.transactionDateText.setText(AppUtils.formatDate(transaction.getTransactionDate()));
        // A fresh listener is set on every bind, so a recycled row opens the transaction it
        // currently shows, not the one it showed before.
        holder.binding.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TransactionDetailActivity.class);
                intent.putExtra("transaction_id", transaction.getTransactionId());
                intent.putExtra("content_id", contentId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    static class TransactionViewHolder extends RecyclerView.ViewHolder {
        final InflateTransactionHistoryItemBinding binding;

        TransactionViewHolder(InflateTransactionHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
