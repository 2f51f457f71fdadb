/*
 * Binds the hawker creation screen's views to fields of a HawkerCreateActivity and releases them
 * again. The two-argument constructor resolves each layout id in a root view and writes the typed
 * view into the matching activity field. These are text inputs for personal, contact, identity and
 * bank details, two buttons, four image views with a caption text view each, plus the toolbar,
 * loader and container. unbind nulls the same set of fields and refuses to run twice.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.nps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public class HawkerCreateActivity_ViewBinding implements Unbinder {
  private HawkerCreateActivity target;

  public HawkerCreateActivity_ViewBinding(HawkerCreateActivity target) {
    // Uses the window's decor view as the search root, so the layout must be inflated before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public HawkerCreateActivity_ViewBinding(HawkerCreateActivity target, View source) {
    // Kept so unbind can reach the activity; its being non-null is also what marks the bindings as
    // live.
    this.target = target;

    // Each lookup throws if the id is absent from the root or the view is not of the given class;
    // the quoted field name appears only in that error message.
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", ImageView.class);
    // Unlike the base screen, the container here comes from the parentContainer id and is typed as
    // a LinearLayout, so the activity's mContentParent field must accept that type.
    target.mContentParent = Utils.findRequiredViewAsType(source, R.id.parentContainer, "field 'mContentParent'", LinearLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.hawker_name = Utils.findRequiredViewAsType(source, R.id.hawker_name, "field 'hawker_name'", TextInputEditText.class);
    target.hawker_email = Utils.findRequiredViewAsType(source, R.id.hawker_email, "field 'hawker_email'", TextInputEditText.class);
    target.hawker_mobile1 = Utils.findRequiredViewAsType(source, R.id.hawker_mobile1, "field 'hawker_mobile1'", TextInputEditText.class);
    target.hawker_mobile2 = Utils.findRequiredViewAsType(source, R.id.hawker_mobile2, "field 'hawker_mobile2'", TextInputEditText.class);
    target.hawker_address1 = Utils.findRequiredViewAsType(source, R.id.hawker_address1, "field 'hawker_address1'", TextInputEditText.class);
    target.hawker_address2 = Utils.findRequiredViewAsType(source, R.id.hawker_address2, "field 'hawker_address2'", TextInputEditText.class);
    target.hawker_adhar_no = Utils.findRequiredViewAsType(source, R.id.hawker_adhar_no, "field 'hawker_adhar_no'", TextInputEditText.class);
    target.hawker_pan_no = Utils.findRequiredViewAsType(source, R.id.hawker_pan_no, "field 'hawker_pan_no'", TextInputEditText.class);
    target.hawker_bank = Utils.findRequiredViewAsType(source, R.id.hawker_bank, "field 'hawker_bank'", TextInputEditText.class);
    target.hawker_account_no = Utils.findRequiredViewAsType(source, R.id.hawker_account_no, "field 'hawker_account_no'", TextInputEditText.class);
    target.hw_father_name = Utils.findRequiredViewAsType(source, R.id.hw_father_name, "field 'hw_father_name'", TextInputEditText.class);
    target.hawkr_education = Utils.findRequiredViewAsType(source, R.id.hawkr_education, "field 'hawkr_education'", TextInputEditText.class);
    target.bank_ifsc = Utils.findRequiredViewAsType(source, R.id.bank_ifsc, "field 'bank_ifsc'", TextInputEditText.class);
    // The two date fields are bound as MaterialButton rather than as text inputs.
    target.hawker_dob = Utils.findRequiredViewAsType(source, R.id.hawker_dob, "field 'hawker_dob'", MaterialButton.class);
    target.hawker_dom = Utils.findRequiredViewAsType(source, R.id.hawker_dom, "field 'hawker_dom'", MaterialButton.class);
    // The four image views and the four caption text views further down pair up by name: photo,
    // identity proof, address proof and passbook proof.
    target.hawker_photo = Utils.findRequiredViewAsType(source, R.id.hawker_photo, "field 'hawker_photo'", ImageView.class);
    target.hawker_indentity_proof = Utils.findRequiredViewAsType(source, R.id.hawker_indentity_proof, "field 'hawker_indentity_proof'", ImageView.class);
    target.hawker_address_proof = Utils.findRequiredViewAsType(source, R.id.hawker_address_proof, "field 'hawker_address_proof'", ImageView.class);
    target.hawker_passbook_proof = Utils.findRequiredViewAsType(source, R.id.hawker_passbook_proof, "field 'hawker_passbook_proof'", ImageView.class);
    target.txt_hawker_photo = Utils.findRequiredViewAsType(source, R.id.txt_hawker_photo, "field 'txt_hawker_photo'", TextView.class);
    target.txt_hawker_indentity_proof = Utils.findRequiredViewAsType(source, R.id.txt_hawker_indentity_proof, "field 'txt_hawker_indentity_proof'", TextView.class);
    target.txt_hawker_address_proof = Utils.findRequiredViewAsType(source, R.id.txt_hawker_address_proof, "field 'txt_hawker_address_proof'", TextView.class);
    target.txt_hawker_passbook_proof = Utils.findRequiredViewAsType(source, R.id.txt_hawker_passbook_proof, "field 'txt_hawker_passbook_proof'", TextView.class);
  }

  @Override
  public void unbind() {
    HawkerCreateActivity target = this.target;
    // A null target means unbind already ran; throwing stops a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder no longer holds the activity once unbinding begins.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to one list must be added
    // to the other, or the activity keeps a view reference after unbinding.
    target.mLocation = null;
    target.submit = null;
    target.mContentParent = null;
    target.loader = null;
    target.mToolbar = null;
    target.hawker_name = null;
    target.hawker_email = null;
    target.hawker_mobile1 = null;
    target.hawker_mobile2 = null;
    target.hawker_address1 = null;
    target.hawker_address2 = null;
    target.hawker_adhar_no = null;
    target.hawker_pan_no = null;
    target.hawker_bank = null;
    target.hawker_account_no = null;
    target.hw_father_name = null;
    target.hawkr_education = null;
    target.bank_ifsc = null;
    target.hawker_dob = null;
    target.hawker_dom = null;
    target.hawker_photo = null;
    target.hawker_indentity_proof = null;
    target.hawker_address_proof = null;
    target.hawker_passbook_proof = null;
    target.txt_hawker_photo = null;
    target.txt_hawker_indentity_proof = null;
    target.txt_hawker_address_proof = null;
    target.txt_hawker_passbook_proof = null;
  }
}
