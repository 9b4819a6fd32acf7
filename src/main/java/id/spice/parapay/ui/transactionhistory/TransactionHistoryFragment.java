/*
 * Lists transactions for the entity id stored in preferences, page by page. fetchTransactions
 * requests ten rows at a given offset, and its callback hands non-empty pages to showTransactions,
 * which appends them to the shared transactions list and builds the adapter on the first page.
 * onTransactionsAdded attaches an endless scroll listener that requests the next offset while
 * hasMore is set. A swipe refresh resets the offset to zero, which clears the list before
 * refetching.
 */
package id.spice.parapay.ui.transactionhistory;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.spice.parapay.R;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.databinding.AllTransactionHistoryFromWalletBinding;
import id.spice.parapay.model.TransactionModel;
import id.spice.parapay.network.ApiCallback;
import id.spice.parapay.network.ApiEnumeration;
import id.spice.parapay.network.ApiResponseHandler;
import id.spice.parapay.network.request.core.CoreServiceRequest;
import id.spice.parapay.network.response.core.CoreResponseModel;
import id.spice.parapay.ui.adapters.TransactionHistoryAdapter;
import id.spice.parapay.ui.base.BaseFragment;
import id.spice.parapay.utilities.AppUtils;
import id.spice.parapay.utilities.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;

import org.json.JSONException;

public class TransactionHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private AllTransactionHistoryFromWalletBinding binding;
    private LinearLayoutManager layoutManager;
    /**
     * Set from each non-empty page: ten or more rows make it true, fewer make it false; reset to
     * false when a fetch starts at offset zero.
     */
    private boolean hasMore = false;
    /**
     * Offset of the latest request: zero on first load and on refresh, then the count the scroll
     * listener reports.
     */
    private int pageOffset = 0;
    private TransactionHistoryAdapter adapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    private String contentId;
    private ArrayList<TransactionModel> transactions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.all_transaction_history_from_wallet, container, false);
        initialize();
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        return binding.getRoot();
    }


    private void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }


    private void initialize() {

        fetchTransactions(pageOffset, false, true);
        // Without a content_id argument the default "SERVICE_000003" is used, as when
        // TransactionHistoryActivityNew adds this fragment with no arguments.
        if (getArguments() != null && getArguments().getString("content_id") != null) {
            contentId = getArguments().getString("content_id");
        } else
            contentId = "SERVICE_000003";
    }

    private void showTransactions(ArrayList<TransactionModel> transactions) {

        // The first non-empty page builds the adapter over this.transactions, so later pages only
        // append to that list and notify; a null page changes nothing.
        if (adapter == null) {
            if (this.transactions == null)
                this.transactions = new ArrayList<>();
            if (transactions != null) {
                this.transactions.addAll(transactions);
                adapter = new TransactionHistoryAdapter(getActivity(), this.transactions, contentId);
                layoutManager = new LinearLayoutManager(getActivity());
                binding.recyclerView.setLayoutManager(layoutManager);
                binding.recyclerView.setAdapter(adapter);
                onTransactionsAdded();
            }
        } else {
            if (this.transactions == null)
                this.transactions = new ArrayList<>();
            if (transactions != null) {
                this.transactions.addAll(transactions);
                if (adapter != null)
                    onTransactionsAdded();
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Scrolling to the end fetches the next page from the next offset while the last page came
     * back full.
     */
    private void onTransactionsAdded()
    {
        // The listener is created once, on the first page; on later pages it is handed the current
        // offset through setPreviousTotal.
        if (scrollListener == null) {
            scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount) {
                    if (hasMore) {
                        // The totalItemsCount the listener passes becomes both the stored offset
                        // and the offset of the next request.
                        pageOffset = totalItemsCount;
                        fetchTransactions(pageOffset, false, false);
                    }
                }
            };
            binding.recyclerView.addOnScrollListener(scrollListener);
        } else
            scrollListener.setPreviousTotal(pageOffset);
    }

    private void fetchTransactions(int pageOffset, boolean retry, boolean showLoading) {

        if(showLoading)
            showLoading();
        // Offset zero means a first load or a refresh: shown rows are cleared and hasMore is
        // reset, so the new first page replaces the list instead of extending it.
        if (pageOffset == 0) {
            try {
                if (transactions != null && adapter != null) {
                    transactions.clear();
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) { }
            hasMore = false;
        }

        CoreServiceRequest request = createCoreServiceRequest();
        request.getMfsRequestInfo().setEntityId(PreferenceHelper.getInstance().getString("entityId"));
        // Paging follows the offset alone; the page number stays "1" and each request asks for ten
        // rows, the same figure hasMore is tested against.
        request.getMfsRequestInfo().setPageNumber("1");
        request.getMfsRequestInfo().setCount("10");
        request.getMfsRequestInfo().setOffSet(String.valueOf(pageOffset));

        if (getArguments() != null && getArguments().getString("service_id") != null)
            request.getMfsRequestInfo().setServiceId(getArguments().getString("service_id"));
        // A transaction_type_id argument takes precedence and clears any service id set from the
        // service_id argument.
        if (getArguments() != null && getArguments().getString("transaction_type_id") != null) {
            request.getMfsRequestInfo().setTransactionTypeId(getArguments().getString("transaction_type_id"));
            request.getMfsRequestInfo().setServiceId(null);
        }

        try {
            new ApiResponseHandler(new ApiCallback<CoreResponseModel>() {
                @Override
                public void onSuccess(CoreResponseModel coreResponse, ApiEnumeration apiCommand) {
                    // Both callbacks stop the swipe spinner and hide the progress bar first,
                    // however the fetch was started.
                    binding.swipeRefreshLayout.setRefreshing(false);
                    hideLoading();
                    if (coreResponse != null) {
                        if (coreResponse.getMfsResponseInfo() != null) {
                            // The no-data text appears only when nothing is already listed, so an
                            // empty later page keeps the existing rows and leaves hasMore
                            // unchanged.
                            if (coreResponse.getMfsResponseInfo().getTransactionListInfo().getTransactions() != null
                                    && coreResponse.getMfsResponseInfo().getTransactionListInfo().getTransactions().size() > 0) {
                                // A page of ten rows, the requested count, sets hasMore so
                                // scrolling loads more; a page of seven rows clears it.
                                hasMore = coreResponse.getMfsResponseInfo().getTransactionListInfo().getTransactions().size() >= 10;

                                showTransactions(coreResponse.getMfsResponseInfo().getTransactionListInfo().getTransactions());
                                binding.noDataFoundText.setVisibility(View.GONE);
                            }
                            else if(transactions==null || transactions.size()==0)
                                binding.noDataFoundText.setVisibility(View.VISIBLE);
                        }
                        else if(transactions==null ||transactions.size()==0)
                            binding.noDataFoundText.setVisibility(View.VISIBLE);
                    }
                    else if(transactions==null ||transactions.size()==0)
                        binding.noDataFoundText.setVisibility(View.VISIBLE);

                }

                @Override
                public void onError(String error, ApiEnumeration command) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                    hideLoading();
                    // Errors are shown as a snackbar on the root layout; the list and hasMore stay
                    // as they were.
                    AppUtils.showSnackbar(error, binding.rootLayout);
                }
            }, getActivity()).sendRequest(ApiEnumeration.RU_TRANSACTION_HISTORY, request, retry, getString(R.string.please_wait));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRefresh() {
        // Offset zero makes fetchTransactions clear the current rows; the swipe spinner serves as
        // the loading indicator, so the progress bar is not shown.
        pageOffset = 0;
        fetchTransactions(pageOffset, false, false);
    }
}
