/*
 * Hosts a two-tab account screen, with the profile tab at index 0 and the change-PIN tab at index
 * 1, shown through a ViewPager linked to a TabLayout. The activity holds a reference to the
 * profile fragment, taken when it creates the fragment or when the fragment manager reattaches
 * one, and asks it for unsaved changes before leaving. The header arrow, the system back key and
 * the cancel label each either finish at once or open a non-cancelable bottom sheet asking to
 * leave or discard.
 */
package id.spice.parapay.ui.myaccount;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import id.spice.parapay.R;
import id.spice.parapay.ui.adapters.TabPagerAdapter;
import id.spice.parapay.ui.base.BaseActivity;

public class MyAccountActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tv_screen_name)
    TextView tvScreenName;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Null until onAttachFragment or setupViewPager assigns it; back and cancel handling read it
     * without a null check.
     */
    MyProfileFragment profileFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account_activity_layout);
        // Binding runs before setupViews, because the page listener installed there writes to the
        // bound tvCancel.
        ButterKnife.bind(this);

        setupViews();
    }

    private void setupViews() {
        ((TextView) findViewById(R.id.tv_screen_name)).setText(getString(R.string.my_account));
        setupBackButton();
        setupViewPager();
    }

    private void setupBackButton() {
        // The arrow goes through onBackPressed, so the header arrow and the system back key share
        // one unsaved-changes check.
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only the profile tab can hold edits, so any other tab finishes at once. super is not
        // called, so finish is the only way this method closes the screen.
        if (viewPager.getCurrentItem() == 0) {
            if (profileFragment.hasUnsavedChanges()) {
                showLeaveDialog();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Cancel label above the pager; its click reaches onViewClicked through the binding class, and
     * onPageSelected shows it only on the profile tab.
     */
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Runs for fragments restored during super.onCreate as well as for new ones; only the
        // profile fragment is kept, and the PIN fragment is ignored.
        if (fragment instanceof MyProfileFragment) {
            profileFragment = (MyProfileFragment) fragment;
        }
    }

    private void setupViewPager() {

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Kept in a field so back and cancel query this same instance for unsaved edits. It is
        // added first, so it sits at index 0, which onBackPressed and onPageSelected rely on. After
        // a recreation the pager shows the restored fragment, which onAttachFragment has kept.
        if (profileFragment == null) {
            profileFragment = new MyProfileFragment();
        }
        adapter.addFragment(profileFragment, getString(R.string.my_profile));
        adapter.addFragment(new ChangePinFragment(), getString(R.string.change_pin));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // There are two pages, so a limit of 3 keeps both fragments and their views alive. Profile
        // edits therefore survive a switch to the PIN tab and back.
        viewPager.setOffscreenPageLimit(3);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This is called again and again during a swipe, so the keyboard closes as soon as
                // a tab change begins.
                hideKeyboard();
            }

            @Override
            public void onPageSelected(int position) {
                // Cancel belongs to the profile tab only; position 1, the change-PIN tab, hides
                // it.
                if (position == 0) {
                    tvCancel.setVisibility(View.VISIBLE);
                } else {
                    tvCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        // If nothing has changed the screen closes at once; otherwise the user must confirm the
        // discard.
        if (profileFragment.hasUnsavedChanges()) {
            showDiscardDialog();
        } else {
            finish();
        }
    }

    private void showDiscardDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.bottom_sheet, null));
        // Not cancelable, so back or a tap outside cannot close it; only its two buttons do.
        dialog.setCancelable(false);
        TextView titleText = dialog.findViewById(R.id.title_text);
        TextView contentText = dialog.findViewById(R.id.content_text);
        contentText.setText(R.string.do_you_want_to_discard_changes);

        ImageView imgCancel = dialog.findViewById(R.id.imgCancel);
        imgCancel.setVisibility(View.GONE);

        TextView cancelButton = dialog.findViewById(R.id.cancel_button);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(getString(R.string.yes_discard));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Discarding keeps the screen open and rewrites the fields from the last fetched
                // profile. If no fetch has succeeded, getProfileInfo is null and fillProfileFields
                // leaves the fields as they are.
                profileFragment.fillProfileFields(profileFragment.getProfileInfo());
            }
        });

        TextView confirmButton = dialog.findViewById(R.id.confirm_button);
        confirmButton.setVisibility(View.VISIBLE);
        // The confirm slot is labelled cancel here; it only closes the sheet and leaves the edits
        // in place.
        confirmButton.setText(R.string.cancel_);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void showLeaveDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.bottom_sheet, null));
        dialog.setCancelable(false);
        TextView titleText = dialog.findViewById(R.id.title_text);
        TextView contentText = dialog.findViewById(R.id.content_text);
        contentText.setText(R.string.do_you_want_to_leave);

        ImageView imgCancel = dialog.findViewById(R.id.imgCancel);
        imgCancel.setVisibility(View.GONE);

        TextView cancelButton = dialog.findViewById(R.id.cancel_button);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(getString(R.string.leave_this_page));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Leaving finishes the activity without sending the edited fields anywhere.
                finish();
            }
        });

        TextView confirmButton = dialog.findViewById(R.id.confirm_button);
        confirmButton.setVisibility(View.VISIBLE);
        // Stay closes the sheet and keeps the user on the profile tab with the edits intact.
        confirmButton.setText(R.string.stay);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
