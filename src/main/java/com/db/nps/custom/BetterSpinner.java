package com.db.nps.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * A drop-down field: the text cannot be typed, a tap opens the whole list, and a picked item's
 * text fills the field. The list is never filtered, so a clicked position is the index in the
 * adapter's list.
 */
public class BetterSpinner extends AutoCompleteTextView {

    public BetterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKeyListener(null);
        setOnClickListener(v -> showDropDown());
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // no filtering: the whole list stays in the drop-down
    }
}
