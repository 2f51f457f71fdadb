/*
 * Fills the HawkerUpdateActivity fields from its layout. These cover a location label and hawker
 * id label, a toolbar and loader, text inputs for personal, contact, bank and identity details,
 * two date buttons, and image views with matching text labels for a photo and proof documents.
 * Unlike the sibling bindings, it attaches no click listeners, so it keeps only the target, and
 * unbind just clears the fields. Every lookup is required, so if the layout lacks any of these
 * ids, or uses a different view class for one, the constructor throws before the activity can use
 * its fields.
 */
package com.db.nps.activity;

import android.view.View;
import android.widget.Button;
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

public class HawkerUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it first so a repeat call is rejected.
   */
  private HawkerUpdateActivity target;

  public HawkerUpdateActivity_ViewBinding(HawkerUpdateActivity target) {
    // Uses the window's decor view as the search root, so it depends on the content view already
    // being set.
    this(target, target.getWindow().getDecorView());
  }

  public HawkerUpdateActivity_ViewBinding(HawkerUpdateActivity target, View source) {
    // Here target is not final, because no anonymous listener captures it.
    this.target = target;

    // The field names do not always match the ids: mLocation comes from location and
    // mContentParent from parentContainer. A layout id rename therefore has to change the R.id
    // reference here, not the field name.
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", ImageView.class);
    target.mContentParent = Utils.findRequiredViewAsType(source, R.id.parentContainer, "field 'mContentParent'", LinearLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mHawkerId = Utils.findRequiredViewAsType(source, R.id.hawker_id, "field 'mHawkerId'", TextView.class);
    // These lookups also check the class. An id that points to a plain EditText fails, because
    // TextInputEditText is the narrower type.
    target.hawker_name = Utils.findRequiredViewAsType(source, R.id.hawker_name, "field 'hawker_name'", TextInputEditText.class);
    target.hawker_email = Utils.findRequiredViewAsType(source, R.id.hawker_email, "field 'hawker_email'", TextInputEditText.class);
    target.hawker_mobile1 = Utils.findRequiredViewAsType(source, R.id.hawker_mobile1, "field 'hawker_mobile1'", TextInputEditText.class);
    target.hawker_mobile2 = Utils.findRequiredViewAsType(source, R.id.hawker_mobile2, "field 'hawker_mobile2'", TextInputEditText.class);
    target.hawker_address2 = Utils.findRequiredViewAsType(source, R.id.hawker_address2, "field 'hawker_address2'", TextInputEditText.class);
    target.hawker_address1 = Utils.findRequiredViewAsType(source, R.id.hawker_address1, "field 'hawker_address1'", TextInputEditText.class);
    target.hawker_bank = Utils.findRequiredViewAsType(source, R.id.hawker_bank, "field 'hawker_bank'", TextInputEditText.class);
    target.hawker_account_no = Utils.findRequiredViewAsType(source, R.id.hawker_account_no, "field 'hawker_account_no'", TextInputEditText.class);
    target.bank_ifsc = Utils.findRequiredViewAsType(source, R.id.bank_ifsc, "field 'bank_ifsc'", TextInputEditText.class);
    target.hawker_adhar_no = Utils.findRequiredViewAsType(source, R.id.hawker_adhar_no, "field 'hawker_adhar_no'", TextInputEditText.class);
    target.hawker_pan_no = Utils.findRequiredViewAsType(source, R.id.hawker_pan_no, "field 'hawker_pan_no'", TextInputEditText.class);
    target.hw_father_name = Utils.findRequiredViewAsType(source, R.id.hw_father_name, "field 'hw_father_name'", TextInputEditText.class);
    // Both date fields are bound as MaterialButton, so the layout must declare that class, or a
    // subclass, for these ids.
    target.hawker_dob = Utils.findRequiredViewAsType(source, R.id.hawker_dob, "field 'hawker_dob'", MaterialButton.class);
    target.hawker_dom = Utils.findRequiredViewAsType(source, R.id.hawker_dom, "field 'hawker_dom'", MaterialButton.class);
    target.hawkr_education = Utils.findRequiredViewAsType(source, R.id.hawkr_education, "field 'hawkr_education'", TextInputEditText.class);
    // The class check accepts any ImageView subclass, so an AppCompatImageView in the layout also
    // passes.
    target.hawker_photo = Utils.findRequiredViewAsType(source, R.id.hawker_photo, "field 'hawker_photo'", ImageView.class);
    target.hawker_indentity_proof = Utils.findRequiredViewAsType(source, R.id.hawker_indentity_proof, "field 'hawker_indentity_proof'", ImageView.class);
    target.hawker_address_proof = Utils.findRequiredViewAsType(source, R.id.hawker_address_proof, "field 'hawker_address_proof'", ImageView.class);
    target.hawker_passbook_proof = Utils.findRequiredViewAsType(source, R.id.hawker_passbook_proof, "field 'hawker_passbook_proof'", ImageView.class);
    target.txt_hawker_photo = Utils.findRequiredViewAsType(source, R.id.txt_hawker_photo, "field 'txt_hawker_photo'", TextView.class);
    target.txt_hawker_indentity_proof = Utils.findRequiredViewAsType(source, R.id.txt_hawker_indentity_proof, "field 'txt_hawker_indentity_proof'", TextView.class);
    target.txt_hawker_address_proof = Utils.findRequiredViewAsType(source, R.id.txt_hawker_address_proof, "field 'txt_hawker_address_proof'", TextView.class);
    target.txt_hawker_passbook_proof = Utils.findRequiredViewAsType(source, R.id.txt_hawker_passbook_proof, "field 'txt_hawker_passbook_proof'", TextView.class);
    // dateDemo is typed as a plain Button, so any Button subclass, MaterialButton included,
    // satisfies the check.
    target.dateDemo = Utils.findRequiredViewAsType(source, R.id.dateDemo, "field 'dateDemo'", Button.class);
  }

  @Override
  public void unbind() {
    HawkerUpdateActivity target = this.target;
    // Guards against clearing twice; the exception makes a double unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so any later use of these
    // fields sees null rather than a detached view.
    target.mLocation = null;
    target.submit = null;
    target.mContentParent = null;
    target.loader = null;
    target.mToolbar = null;
    target.mHawkerId = null;
    target.hawker_name = null;
    target.hawker_email = null;
    target.hawker_mobile1 = null;
    target.hawker_mobile2 = null;
    target.hawker_address2 = null;
    target.hawker_address1 = null;
    target.hawker_bank = null;
    target.hawker_account_no = null;
    target.bank_ifsc = null;
    target.hawker_adhar_no = null;
    target.hawker_pan_no = null;
    target.hw_father_name = null;
    target.hawker_dob = null;
    target.hawker_dom = null;
    target.hawkr_education = null;
    target.hawker_photo = null;
    target.hawker_indentity_proof = null;
    target.hawker_address_proof = null;
    target.hawker_passbook_proof = null;
    target.txt_hawker_photo = null;
    target.txt_hawker_indentity_proof = null;
    target.txt_hawker_address_proof = null;
    target.txt_hawker_passbook_proof = null;
    target.dateDemo = null;
  }
}
