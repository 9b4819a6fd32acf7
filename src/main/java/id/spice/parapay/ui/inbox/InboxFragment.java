/*
 * Shows the user's inbox notifications as a paged list. It loads pages of 10 from the CMS inbox
 * service, appends them to one list shared with the adapter, and deletes one or all notifications
 * through the delete-notification service. loadNotifications starts at offset zero from
 * setupViews, pull-to-refresh and a successful delete, and a start of zero empties the list first.
 * Each non-empty page goes through addNotifications, which builds the adapter and click handlers
 * on its first real call and appends on later ones. It then attaches an endless-scroll listener
 * that requests the next page at an offset equal to the item count, until a short page sets
 * endReached.
 */
package id.spice.parapay.ui.inbox;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import id.spice.parapay.R;
import id.spice.parapay.data.account.AccountInfoProvider;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.databinding.LytInboxActivityBinding;
import id.spice.parapay.network.ApiCallback;
import id.spice.parapay.network.ApiEnumeration;
import id.spice.parapay.network.ApiResponseHandler;
import id.spice.parapay.network.request.cms.CmsServiceRequest;
import id.spice.parapay.network.response.cms.CmsResponseModel;
import id.spice.parapay.network.response.cms.InboxNotificationResponseModel;
import id.spice.parapay.network.response.cms.SubContentInboxModel;
import id.spice.parapay.ui.adapters.InboxAdapter;
import id.spice.parapay.ui.base.BaseFragment;
import id.spice.parapay.utilities.AppUtils;
import id.spice.parapay.utilities.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;

import org.json.JSONException;

public class InboxFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private View rootView;
    LytInboxActivityBinding binding;
    private InboxAdapter adapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    private LinearLayoutManager layoutManager;
    /**
     * The same list instance is handed to InboxAdapter, so appends and clear() here change what
     * the adapter shows once it is notified; null until the first page arrives.
     */
    private ArrayList<SubContentInboxModel> notifications;
    private ProgressBar progressBar;
    /**
     * Becomes true when a page holds fewer than 10 items; a load starting at 0 resets it to false.
     */
    private boolean endReached = false;
    /**
     * Start index of the most recent request; scrolling sets it to the number of items already
     * listed.
     */
    private int offset = 0;
    private boolean hasMore = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.lyt_inbox_activity, container, false);
        rootView = binding.getRoot();
        setupViews();
        return rootView;
    }

    private void setupViews() {
        progressBar = rootView.findViewById(R.id.progressBar);
        // Resets the stored count to zero whenever the inbox view is created.
        PreferenceHelper.getInstance().putInt("count", 0);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        // Only this first load shows the progress bar; refresh, scroll and post-delete loads pass
        // false.
        loadNotifications(offset, false, true);
    }

    public void clearAll() {
        // Null leaves ids unset on the request, whereas a single-item delete sends a one-element
        // list.
        deleteNotifications(null);
    }

    private void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Serves two cases: reading a message (deleteOnConfirm false, ids null, so OK only dismisses)
     * and confirming a delete (true, with the ids to remove).
     */
    private void showConfirmDialog(String title, String desc, final boolean deleteOnConfirm, final ArrayList<String> ids) {
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(getLayoutInflater(new Bundle()).inflate(R.layout.bottom_sheet, null));
        dialog.setCancelable(false);
        TextView titleTextView = dialog.findViewById(R.id.title_text);
        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setText(title);
        TextView contentTextView = dialog.findViewById(R.id.content_text);
        contentTextView.setText(desc);
        ImageView closeImageView = dialog.findViewById(R.id.imgCancel);
        closeImageView.setVisibility(View.VISIBLE);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView okButton = dialog.findViewById(R.id.cancel_button);
        okButton.setVisibility(View.VISIBLE);
        okButton.setText(getString(R.string.ok));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteOnConfirm) {
                    // The delete request goes out before the dismiss; the sheet closes in both
                    // cases.
                    deleteNotifications(ids);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void addNotifications(ArrayList<SubContentInboxModel> messages) {

        // The setup branch runs only while adapter is null. If messages is null it returns before
        // creating the adapter, so the next non-null page takes this branch again.
        if (adapter == null) {
            if (notifications == null) {
                notifications = new ArrayList<>();
            }
            if (messages != null) {
                notifications.addAll(messages);
            } else {
                return;
            }
            // Gets the same notifications list, which is why positions from the adapter index it
            // directly below.
            adapter = new InboxAdapter(notifications, getActivity());
            layoutManager = new LinearLayoutManager(getActivity());
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
            binding.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new InboxAdapter.OnInboxItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    showConfirmDialog(notifications.get(position).getSubject(), notifications.get(position).getBody(), false, null);
                }
            });
            adapter.setOnItemLongClickListener(new InboxAdapter.OnInboxItemLongClickListener() {
                @Override
                public void onItemLongClick(View view, int position) {
                    ArrayList<String> ids = new ArrayList<>();
                    // A one-element id list so the delete request targets only the pressed item.
                    ids.add(notifications.get(position).getId());
                    showConfirmDialog(getString(R.string.delete_notification), getString(R.string.delete_notification), true, ids);
                }
            });
            // Attached only after layoutManager exists, since the scroll listener is built from
            // it.
            attachScrollListener();
        } else {
            if (notifications == null) {
                notifications = new ArrayList<>();
            }
            if (messages != null) {
                // Later pages are appended and notifyDataSetChanged redraws the whole list.
                notifications.addAll(messages);
                if (adapter != null) {
                    attachScrollListener();
                }
                adapter.notifyDataSetChanged();
            }
        }

    }

    private void deleteNotifications(final ArrayList<String> ids) {
        CmsServiceRequest cmsServiceRequest = new CmsServiceRequest();
        // The user id is the stored country code followed by the value of account entry 1, built
        // the same way as in loadNotifications.
        cmsServiceRequest.setUserId(PreferenceHelper.getInstance().getString("KEY_SELECTED_COUNTRY_CODE") + AccountInfoProvider.getInstance().getEntry(getActivity(), 1).getValue());
        cmsServiceRequest.setChannel("app");
        // A null or empty list leaves ids unset, exactly as clearAll does.
        if (ids != null && ids.size() > 0) {
            cmsServiceRequest.setIds(ids);
        }
        try {
            new ApiResponseHandler(new ApiCallback<CmsResponseModel>() {
                @Override
                public void onSuccess(CmsResponseModel cmsResponseModel, ApiEnumeration apiEnumeration) {

                    if (cmsResponseModel != null) {
                        if (!TextUtils.isEmpty(cmsResponseModel.getStatus()) && cmsResponseModel.getStatus().equalsIgnoreCase("Success")) {
                            // Reloads from offset 0, which empties the shared list and fetches the
                            // first page again so the view matches the service.
                            offset = 0;
                            loadNotifications(offset, false, false);
                            if (getActivity() != null) {
                                ((InboxActivityNew) getActivity()).hideClearAllButton();
                            }
                            hasMore = false;
                        } else {
                            // A status other than Success shows the service's own message in a
                            // snackbar.
                            AppUtils.showSnackbar(cmsResponseModel.getMessage(), binding.rootLayout);
                        }
                    } else {
                        AppUtils.showSnackbar(getString(R.string.error), binding.rootLayout);
                    }
                }

                @Override
                public void onError(String errorMessage, ApiEnumeration apiEnumeration) {

                }
            }, getActivity()).sendRequest(ApiEnumeration.RU_DELETE_NOTIFICATION, cmsServiceRequest, false, getString(R.string.please_wait));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * start is the item offset sent to the service; showProgress decides whether the progress bar
     * appears while it waits.
     */
    private void loadNotifications(int start, boolean received, boolean showProgress) {
        if (showProgress) {
            showProgress();
        }
        // Starting at 0 empties the list and clears endReached. A refresh or post-delete reload
        // then does not append onto old items, and scrolling can request pages again.
        if (start == 0) {
            try {
                // Both exist only after the first page has been shown; before that there is
                // nothing to clear.
                if (notifications != null && adapter != null) {
                    notifications.clear();
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception ignored) {

            }
            endReached = false;
        }

        CmsServiceRequest cmsServiceRequest = new CmsServiceRequest();
        cmsServiceRequest.setUserId(PreferenceHelper.getInstance().getString("KEY_SELECTED_COUNTRY_CODE")
                + AccountInfoProvider.getInstance().getEntry(getActivity(), 1).getValue());
        cmsServiceRequest.setChannel("app");
        // Start and page size are sent as strings.
        cmsServiceRequest.setStart(String.valueOf(start));
        // Must match the 10 compared in onSuccess. Otherwise a full page would be taken as the
        // last one.
        cmsServiceRequest.setNoOfRecords("10");
        cmsServiceRequest.setSourceType("B2B");

        try {
            new ApiResponseHandler(new ApiCallback<InboxNotificationResponseModel>() {
                @Override
                public void onSuccess(InboxNotificationResponseModel cmsResponseModel, ApiEnumeration apiEnumeration) {
                    // Every successful response stops both the pull-to-refresh spinner and the
                    // progress bar.
                    binding.swipeRefreshLayout.setRefreshing(false);
                    hideProgress();
                    if (cmsResponseModel != null && "Success".equalsIgnoreCase(cmsResponseModel.getStatus())) {
                        // For example, a page of 10 leaves endReached false, so scrolling can ask
                        // for more, while a page of 7 sets it true.
                        if (cmsResponseModel.getContentInbox().getNotifications() != null
                                && cmsResponseModel.getContentInbox().getNotifications().size() > 0) {
                            // A page shorter than the requested size means there is nothing more to load
                            if (cmsResponseModel.getContentInbox().getNotifications().size() < 10) {
                                endReached = true;
                            }
                            addNotifications(cmsResponseModel.getContentInbox().getNotifications());
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            binding.noNotificationText.setVisibility(View.GONE);
                            if (getActivity() != null) {
                                ((InboxActivityNew) getActivity()).showClearAllButton();
                            }

                        } else if (cmsResponseModel.getContentInbox().getNotifications() == null || notifications == null || notifications.size() == 0) {
                            binding.recyclerView.setVisibility(View.GONE);
                            if (getActivity() != null) {
                                ((InboxActivityNew) getActivity()).hideClearAllButton();
                            }
                            hasMore = false;
                            binding.noNotificationText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A null response or a non-Success status switches to the empty view and
                        // hides clear-all, even if items were already listed.
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.noNotificationText.setVisibility(View.VISIBLE);
                        if (getActivity() != null) {
                            ((InboxActivityNew) getActivity()).hideClearAllButton();
                        }
                        hasMore = false;
                    }
                }

                @Override
                public void onError(String errorMessage, ApiEnumeration apiEnumeration) {
                    hideProgress();
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
            }, getActivity()).sendRequest(ApiEnumeration.RU_NOTIFICATION_INBOX, cmsServiceRequest, false, getString(R.string.please_wait));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener is created once. Later calls reuse it, pass the current offset through
     * setPreviousTotal, and add it to the RecyclerView again.
     */
    private void attachScrollListener() {
        if (scrollListener == null) {
            scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount) {
                    if (!endReached) {
                        // For example, with 10 items loaded and offset 0, totalItemsCount 10 moves
                        // offset to 10 and requests start 10. A count of 0, as just after a clear,
                        // or a count below offset requests nothing.
                        if (offset <= totalItemsCount && totalItemsCount != 0) {
                            offset = totalItemsCount;
                            loadNotifications(offset, false, false);
                        }
                    }

                }
            };
        } else {
            scrollListener.setPreviousTotal(offset);
        }
        binding.recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onRefresh() {
        // Resets to the first page without the progress bar, since the swipe spinner is already
        // showing.
        offset = 0;
        loadNotifications(offset, false, false);
    }
}
