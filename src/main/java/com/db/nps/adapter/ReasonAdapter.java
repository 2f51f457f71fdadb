/*
 * Builds the rows of a reduction-reason list for an ArrayAdapter. Each row inflates
 * item_reason_adapter and puts the item's reduction reason into its reason TextView.
 */
package com.db.nps.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.db.nps.R;
import com.db.nps.pojo.ReductionReason;

import java.util.List;

public class ReasonAdapter extends ArrayAdapter<ReductionReason.Data> {

    /**
     * Taken from the Activity once in the constructor and used for every row.
     */
    LayoutInflater flater;

    public ReasonAdapter(Activity context, int resouceId, int textviewId, List<ReductionReason.Data> list) {

        super(context, resouceId, textviewId, list);
        flater = context.getLayoutInflater();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ReductionReason.Data rowItem = getItem(position);

        // A new row is inflated on every call and convertView is never reused. With a null root,
        // the attach flag has no effect and the XML root's layout params are not applied.
        View rowview = flater.inflate(R.layout.item_reason_adapter, null, true);
        TextView txtTitle = rowview.findViewById(R.id.reason);
        txtTitle.setText(rowItem.getReduction_reason());

        return rowview;
    }
}
