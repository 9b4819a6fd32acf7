/*
 * Hosts the transaction history list: onCreate sets the layout and header title, hides the
 * header's history icon and places a new TransactionHistoryFragment in frame_layout. The fragment
 * gets no arguments, so it sends no service or type filter and uses its default content id; back
 * closes the activity.
 */
package id.spice.parapay.ui.transactionhistory;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import id.spice.parapay.R;
import id.spice.parapay.databinding.TransactionFromWalletBinding;
import id.spice.parapay.ui.base.BaseActivity;
import id.spice.parapay.ui.listeners.ToolbarClickListener;

public class TransactionHistoryActivityNew extends BaseActivity implements ToolbarClickListener {

    private TransactionFromWalletBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.transactionfromwallet);
        binding.setHandler(this);
        binding.headerviewBinding.screenNameText.setText(getString(R.string.transaction_histroy));
        binding.headerviewBinding.historyImage.setVisibility(View.GONE);
        showHistoryFragment();
    }

    private void showHistoryFragment() {
        TransactionHistoryFragment transactionHistoryFragment = new TransactionHistoryFragment();
        // replace swaps out any fragment already in frame_layout rather than adding a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, transactionHistoryFragment).commit();

    }

    @Override
    public void backClick(View v) {
        finish();
    }

    @Override
    public void historyClick(View v) {

    }

    @Override
    public void cancelClick(View v) {

    }
}
