package com.db.nps.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.db.nps.R;

/**
 * A small dialog holding only a circular progress spinner.
 */
public class CircularDialog extends Dialog {

    public CircularDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.circular_dialog);
    }
}
