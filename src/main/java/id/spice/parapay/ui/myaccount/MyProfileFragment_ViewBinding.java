/*
 * Binds MyProfileFragment's annotated fields to views in its inflated layout and sends clicks on
 * the calendar icon and the save button to the single onViewClicked, which tells them apart by
 * view id. unbind clears every field and detaches both listeners, and it may run only once.
 */
package id.spice.parapay.ui.myaccount;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.spice.parapay.R;

public class MyProfileFragment_ViewBinding implements Unbinder {
    private MyProfileFragment target;

    private View imgCalenderView;
    private View cvSaveProfileView;

    public MyProfileFragment_ViewBinding(MyProfileFragment target, View source) {
        this.target = target;

        // A missing id makes the lookup fail with an error naming the field, so every one of these
        // views must exist in the layout.
        target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", AppCompatImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
        target.etEmailId = Utils.findRequiredViewAsType(source, R.id.et_email_id, "field 'etEmailId'", EditText.class);
        target.tvVerifyEmailid = Utils.findRequiredViewAsType(source, R.id.tv_verify_emailid, "field 'tvVerifyEmailid'", TextView.class);
        target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.et_mobile_no, "field 'etMobileNo'", EditText.class);
        target.etDob = Utils.findRequiredViewAsType(source, R.id.et_dob, "field 'etDob'", EditText.class);
        target.dobWrapper = Utils.findRequiredViewAsType(source, R.id.dobWrapper, "field 'dobWrapper'", TextInputLayout.class);
        View view;
        // Both clickable views pass the clicked view to the same handler, and its id picks the
        // case in onViewClicked.
        view = Utils.findRequiredView(source, R.id.img_calender, "field 'imgCalender' and method 'onViewClicked'");
        target.imgCalender = Utils.castView(view, R.id.img_calender, "field 'imgCalender'", AppCompatImageView.class);
        // Kept so unbind can still detach the listener after the target's field is nulled.
        imgCalenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_save_profile, "field 'cvSaveProfile' and method 'onViewClicked'");
        target.cvSaveProfile = Utils.castView(view, R.id.cv_save_profile, "field 'cvSaveProfile'", TextView.class);
        cvSaveProfileView = view;
        // Debouncing drops taps that come in quick succession, so a double tap on save calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // parentView is the anchor for every snackbar the fragment shows, including those from
        // request callbacks.
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyProfileFragment target = this.target;
        // A second call throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgProfile = null;
        target.tvUserName = null;
        target.etFirstName = null;
        target.etEmailId = null;
        target.tvVerifyEmailid = null;
        target.etMobileNo = null;
        target.etDob = null;
        target.dobWrapper = null;
        target.imgCalender = null;
        target.cvSaveProfile = null;
        target.parentView = null;

        // The listeners capture the fragment, so removing them drops the views' hold on it.
        imgCalenderView.setOnClickListener(null);
        imgCalenderView = null;
        cvSaveProfileView.setOnClickListener(null);
        cvSaveProfileView = null;

    }
}
