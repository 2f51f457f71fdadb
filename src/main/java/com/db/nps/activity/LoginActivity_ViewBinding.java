/*
 * Connects the login screen's layout to its fields. The constructor looks up ten required views by
 * id, from the decor view by default, and assigns each to a field of the login activity. unbind
 * sets the same ten fields back to null. Unlike the home screen binding, it attaches no click
 * listeners, so all click handling for these views must be set up elsewhere.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Delegates with the window's decor view, so every view set by setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // type, so the layout must contain all ten ids.
    target.mContentParent = Utils.findRequiredViewAsType(source, R.id.contentParent, "field 'mContentParent'", LinearLayout.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", RelativeLayout.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.mobileno, "field 'mMobile'", TextInputEditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", TextInputEditText.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mLogin'", MaterialButton.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.mForgotPassword = Utils.findRequiredViewAsType(source, R.id.forgetpassword, "field 'mForgotPassword'", MaterialButton.class);
    target.tvChangeLoginType = Utils.findRequiredViewAsType(source, R.id.tvChangeLoginType, "field 'tvChangeLoginType'", MaterialButton.class);
    target.textinputlayoutMobile = Utils.findRequiredViewAsType(source, R.id.textinputlayoutMobile, "field 'textinputlayoutMobile'", TextInputLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are set back to null so the activity no longer holds its views after unbinding.
    target.mContentParent = null;
    target.mLoader = null;
    target.mMobile = null;
    target.mPassword = null;
    target.mLogin = null;
    target.version = null;
    target.mForgotPassword = null;
    target.tvChangeLoginType = null;
    target.textinputlayoutMobile = null;
    target.footer = null;
  }
}
