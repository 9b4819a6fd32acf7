/*
 * Connects EnterNumberActivity's @BindView fields and its onViewClicked handler to views found
 * under a given root view, and undoes this in unbind. The constructor looks up each required id
 * and assigns the field. It attaches a DebouncingOnClickListener to the three clickable views and
 * keeps references to them so unbind can detach those listeners later.
 */
package id.spice.parapay.ui.registration;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.spice.parapay.R;

public class EnterNumberActivity_ViewBinding implements Unbinder {
  private EnterNumberActivity target;

  private View btnNextView;

  private View changeLanguageView;

  private View llCountryView;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing under source, using the
   * quoted field description in the message.
   */
  public EnterNumberActivity_ViewBinding(final EnterNumberActivity target, View source) {
    this.target = target;

    View view;
    target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.etMobileNumber, "field 'etMobileNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", TextView.class);
    btnNextView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap on Next sends a single validation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", LinearLayout.class);
    target.languageList = Utils.findRequiredViewAsType(source, R.id.language_list, "field 'languageList'", RecyclerView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_, "field 'bottomSheet'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.change_language, "field 'changeLanguage' and method 'onViewClicked'");
    target.changeLanguage = Utils.castView(view, R.id.change_language, "field 'changeLanguage'", LinearLayout.class);
    changeLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectedCountry = Utils.findRequiredViewAsType(source, R.id.tvSelectedCountry, "field 'tvSelectedCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_country, "field 'llCountry' and method 'onViewClicked'");
    target.llCountry = Utils.castView(view, R.id.ll_country, "field 'llCountry'", LinearLayout.class);
    llCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EnterNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobileNumber = null;
    target.btnNext = null;
    target.parentView = null;
    target.languageList = null;
    target.bottomSheet = null;
    target.changeLanguage = null;
    target.tvSelectedCountry = null;
    target.llCountry = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    changeLanguageView.setOnClickListener(null);
    changeLanguageView = null;
    llCountryView.setOnClickListener(null);
    llCountryView = null;
  }
}
