/*
 * Sets each @BindView field of the summary activity by looking up its id in a view tree and
 * casting it to the field's type, and clears those fields again in unbind. The one-argument
 * constructor searches the activity's decor view, so the content view must be set before it runs.
 * findRequiredViewAsType throws, naming the field, when a required id is absent or has the wrong
 * type. Fields without the annotation, such as btnShowAbsentHawker, are not touched here.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class DepotCloseSummaryActivity_ViewBinding
  implements Unbinder
{
  /**
   * Holds the activity while bound; unbind sets it back to null, which is how a repeated unbind is
   * detected.
   */
  private DepotCloseSummaryActivity target;
  
  public DepotCloseSummaryActivity_ViewBinding(DepotCloseSummaryActivity activity)
  {
    // The decor view covers the whole window, so views from setContentView can be found by id.
    this(activity, activity.getWindow().getDecorView());
  }
  
  public DepotCloseSummaryActivity_ViewBinding(DepotCloseSummaryActivity target, View view)
  {
    this.target = target;
    // Every field here is required: if its view is missing the constructor throws and the activity
    // is not bound.
    target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.loader = Utils.findRequiredViewAsType(view, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.parent_copy_report = Utils.findRequiredViewAsType(view, R.id.parent_copy_report, "field 'parent_copy_report'", LinearLayout.class);
    target.mContentParent = Utils.findRequiredViewAsType(view, R.id.contentParent, "field 'mContentParent'", LinearLayout.class);
    target.cash_cash = Utils.findRequiredViewAsType(view, R.id.cash_cash, "field 'cash_cash'", TextView.class);
    target.cash_coupon = Utils.findRequiredViewAsType(view, R.id.cash_coupon, "field 'cash_coupon'", TextView.class);
    target.cash_credit = Utils.findRequiredViewAsType(view, R.id.cash_credit, "field 'cash_credit'", TextView.class);
    target.cash_wallet = Utils.findRequiredViewAsType(view, R.id.cash_wallet, "field 'cash_wallet'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(view, R.id.submit, "field 'submit'", Button.class);
    target.mTime = Utils.findRequiredViewAsType(view, R.id.time, "field 'mTime'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(view, R.id.location, "field 'mLocation'", TextView.class);
    target.close = Utils.findRequiredViewAsType(view, R.id.close, "field 'close'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    DepotCloseSummaryActivity target = this.target;
    // Unbinding a second time throws instead of silently nulling fields on a released activity.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is released before the view fields are cleared, so the binder holds no reference
    // to the activity afterwards.
    this.target = null;
    target.mToolbar = null;
    target.loader = null;
    target.parent_copy_report = null;
    target.mContentParent = null;
    target.cash_cash = null;
    target.cash_coupon = null;
    target.cash_credit = null;
    target.cash_wallet = null;
    target.submit = null;
    target.mTime = null;
    target.mLocation = null;
    target.close = null;
  }
}
