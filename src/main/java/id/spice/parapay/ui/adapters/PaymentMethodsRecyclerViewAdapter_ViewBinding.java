/*
 * Binds and unbinds the seven annotated view fields of a PaymentMethodsRecyclerViewAdapter against
 * a given root view, following the ButterKnife Unbinder contract. The constructor looks up each
 * field by id in source, and unbind sets them all back to null.
 */
package id.spice.parapay.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.spice.parapay.R;

public class PaymentMethodsRecyclerViewAdapter_ViewBinding implements Unbinder
{
  private PaymentMethodsRecyclerViewAdapter target;

  public PaymentMethodsRecyclerViewAdapter_ViewBinding(PaymentMethodsRecyclerViewAdapter target,
      View source)
  {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or the view is not of the
    // requested type, and it names the field in the message.
    target.imgCardName = Utils.findRequiredViewAsType(source, R.id.imgCardName, "field 'imgCardName'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tvCardType, "field 'tvCardType'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", TextView.class);
    target.imgCard = Utils.findRequiredViewAsType(source, R.id.imgCard, "field 'imgCard'", ImageView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tvValidity, "field 'tvValidity'", TextView.class);
    target.imgErase = Utils.findRequiredViewAsType(source, R.id.imgErase, "field 'imgErase'", ImageView.class);
  }

  @Override
  public void unbind()
  {
    PaymentMethodsRecyclerViewAdapter target = this.target;
    // Clearing target first makes a second unbind call throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCardName = null;
    target.tvBankName = null;
    target.tvCardType = null;
    target.tvCardNumber = null;
    target.imgCard = null;
    target.tvValidity = null;
    target.imgErase = null;
  }
}
