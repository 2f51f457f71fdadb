/*
 * Stand-in for com.llollox.androidtoggleswitch.widgets.ToggleSwitch (llollox/android-toggle-switch),
 * which no registry serves. A small working replacement: a row of choices, one checked at a time,
 * with only the members that PaymentActivity calls. The choices are the layout's android:entries.
 */
package com.llollox.androidtoggleswitch.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class ToggleSwitch extends LinearLayout {

    public interface OnChangeListener {
        void onToggleSwitchChanged(int position);
    }

    private OnChangeListener onChangeListener;

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        if (entries == null) {
            return;
        }
        for (int i = 0; i < entries.length; i++) {
            final int position = i;
            // Each choice is a plain RadioButton in this stub, unlike the library's ToggleSwitch,
            // which draws its own toggle buttons with checked and unchecked background colours.
            RadioButton choice = new RadioButton(context);
            choice.setText(entries[i]);
            choice.setOnClickListener(v -> {
                setCheckedPosition(position);
                if (onChangeListener != null) {
                    onChangeListener.onToggleSwitchChanged(position);
                }
            });
            addView(choice, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public void setCheckedPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((RadioButton) getChildAt(i)).setChecked(i == position);
        }
    }
}
