/*
 * Supplies rows of DepotWiseEdnPojo.DepotEdtnPojo items to an AdapterView. getView inflates an
 * item_reason_adapter row and writes the edition name into its reason text view. Only getView is
 * overridden, so ArrayAdapter keeps using resouceId and textviewId for its other views, such as
 * drop-down rows.
 */
package com.db.nps.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.db.nps.R;
import com.db.nps.pojo.DepotWiseEdnPojo;

import java.util.List;

public class EditionAdapter extends ArrayAdapter<DepotWiseEdnPojo.DepotEdtnPojo> {

    LayoutInflater flater;

    public EditionAdapter(Activity context, int resouceId, int textviewId, List<DepotWiseEdnPojo.DepotEdtnPojo> list) {

        super(context, resouceId, textviewId, list);
        // Taken from the activity once and used by getView to inflate every row.
        flater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DepotWiseEdnPojo.DepotEdtnPojo rowItem = getItem(position);
        // A fresh row is inflated on every call, and convertView is not reused.
        View rowview = flater.inflate(R.layout.item_reason_adapter, null, true);
        TextView txtEdition = rowview.findViewById(R.id.reason);
        txtEdition.setText(rowItem.getEdtn_name());
        return rowview;

    }
}
