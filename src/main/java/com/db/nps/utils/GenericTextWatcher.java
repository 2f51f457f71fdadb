/*
 * Moves focus between four one-character code fields as the user types or deletes. One watcher is
 * attached to each field's view. On every change it looks up the sibling fields from the root
 * view. A filled field then advances focus to the next field, and an emptied field steps back to
 * the previous one.
 */
package com.db.nps.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.db.nps.R;

public class GenericTextWatcher implements TextWatcher {

	private View view;

	private EditText et1;
	private EditText et2;
	private EditText et3;
	private EditText et4;
	private EditText et5;

	public GenericTextWatcher(View view) { // take edit text
		this.view = view;
	}

	private void findFields() {
		View root = view.getRootView();
		et1 = root.findViewById(R.id.otp1);
		et2 = root.findViewById(R.id.otp2);
		et3 = root.findViewById(R.id.otp3);
		et4 = root.findViewById(R.id.otp4);
		// The view after otp4 is found by forward focus search rather than by id; if that view is
		// not an EditText, et5 stays null and the otp4 case keeps focus in place.
		View next = et4 != null ? et4.focusSearch(View.FOCUS_FORWARD) : null;
		et5 = next instanceof EditText ? (EditText) next : null;
	}

	public void afterTextChanged(Editable editable) {
		String text = editable.toString();
		findFields();
		switch (view.getId()) {

		// otp1 has no earlier field, so clearing it leaves focus where it is.
		case R.id.otp1:
			if (text.length() == 1)
				et2.requestFocus();
			break;
		case R.id.otp2:
			if (text.length() == 1)
				et3.requestFocus();
			else if (text.length() == 0)
				et1.requestFocus();
			break;
		case R.id.otp3:
			if (text.length() == 1)
				et4.requestFocus();
			else if (text.length() == 0)
				et2.requestFocus();
			break;
		case R.id.otp4:
			if (text.length() == 1 && et5 != null)
				et5.requestFocus();
			else if (text.length() == 0)
				et3.requestFocus();
			break;
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
