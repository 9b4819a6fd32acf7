/*
 * Hosts the inbox screen. On creation it empties the stored push-notification message and counter,
 * inflates the data-bound layout, sets up the shared header and places an InboxFragment in
 * frame_layout. The header's cancel text is relabelled as a clear-all control and starts hidden;
 * the fragment toggles it through hideClearAllButton and showClearAllButton as its list loads or
 * empties. Tapping it opens a bottom sheet whose confirming button calls the fragment's clearAll.
 */
package id.spice.parapay.ui.inbox;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import id.spice.parapay.R;
import id.spice.parapay.session.PreferenceHelper;
import id.spice.parapay.databinding.InboxActivityBinding;
import id.spice.parapay.ui.base.BaseActivity;
import id.spice.parapay.ui.listeners.ToolbarClickListener;

public class InboxActivityNew extends BaseActivity implements ToolbarClickListener {

    private InboxActivityBinding binding;
    /**
     * Kept so the clear-all dialog can reach the fragment this activity created; it is set only in
     * showInboxFragment.
     */
    private InboxFragment inboxFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    private void initialize() {
        // Opening the inbox resets the stored pending push message to null and its count to zero
        // before any view is built.
        PreferenceHelper.getInstance().putString("push_notification_messages", null);
        PreferenceHelper.getInstance().putInt("push_notification", 0);
        bindViews();
    }

    private void bindViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.inboxactivity);
        // Makes this activity the handler object the layout's bindings use.
        binding.setHandler(this);
        // Stays hidden until the fragment calls showClearAllButton after a non-empty page arrives.
        binding.headerviewBinding.cancelText.setVisibility(View.GONE);
        binding.headerviewBinding.historyImage.setVisibility(View.GONE);
        binding.headerviewBinding.screenNameText.setText(getString(R.string.inbox));
        binding.headerviewBinding.cancelText.setText(getString(R.string.clear_all));
        binding.headerviewBinding.cancelText.setTextColor(getResources().getColor(R.color.black));
        showInboxFragment();
    }

    public void hideClearAllButton() {
        binding.headerviewBinding.cancelText.setVisibility(View.GONE);
    }

    public void showClearAllButton() {
        binding.headerviewBinding.cancelText.setVisibility(View.VISIBLE);
    }

    private void showInboxFragment() {
        // A new fragment is made on each call; replace removes whatever fragment frame_layout
        // already holds.
        inboxFragment = new InboxFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, inboxFragment).commit();
    }

    @Override
    public void backClick(View view) {
        finish();
    }

    @Override
    public void historyClick(View view) {

    }

    @Override
    public void cancelClick(View view) {
        showClearAllDialog();
    }

    private void showClearAllDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(InboxActivityNew.this);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.bottom_sheet, null));
        // Back press and taps outside do not close the sheet; only its two buttons do.
        dialog.setCancelable(false);
        TextView titleTextView = dialog.findViewById(R.id.title_text);
        TextView contentTextView = dialog.findViewById(R.id.content_text);
        contentTextView.setText(R.string.do_you_want_to_clear_all);
        ImageView closeImageView = dialog.findViewById(R.id.imgCancel);
        closeImageView.setVisibility(View.GONE);
        // The view with id cancel_button is labelled OK and performs the clear, while
        // confirm_button is labelled as cancel and only dismisses.
        TextView cancelButton = dialog.findViewById(R.id.cancel_button);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(getString(R.string.ok));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Closes the sheet first, then asks the fragment to send its delete request with
                // no ids.
                inboxFragment.clearAll();
            }
        });
        TextView confirmButton = dialog.findViewById(R.id.confirm_button);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText(R.string.cancel_);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
