/*
 * Connects AddExtraCopyActivity's view fields to the views in its layout, and releases them
 * afterwards. The one-argument constructor searches the activity's decor view. The two-argument
 * constructor looks up each id in the given root and casts it to the field's type. unbind nulls
 * the same eight fields and may run only once per binding.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;

public class AddExtraCopyActivity_ViewBinding implements Unbinder {
  private AddExtraCopyActivity target;

  @UiThread
  public AddExtraCopyActivity_ViewBinding(AddExtraCopyActivity target) {
    // The decor view is the root of the whole window, so every id set by setContentView can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddExtraCopyActivity_ViewBinding(AddExtraCopyActivity target, View source) {
    this.target = target;

    // Throws when the id is absent or the view has another type; the error names the field given
    // in the string.
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mHawkerName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mHawkerName'", EditText.class);
    target.mHawkerMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mHawkerMobile'", EditText.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSave'", Button.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mContentParent = Utils.findRequiredViewAsType(source, R.id.contentParent, "field 'mContentParent'", LinearLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddExtraCopyActivity target = this.target;
    // A second call to unbind fails here, because the line below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this object no longer holds the activity.
    this.target = null;

    target.mLocation = null;
    target.mHawkerName = null;
    target.mHawkerMobile = null;
    target.mTime = null;
    target.mSave = null;
    target.mToolbar = null;
    target.mContentParent = null;
    target.loader = null;
  }
}
