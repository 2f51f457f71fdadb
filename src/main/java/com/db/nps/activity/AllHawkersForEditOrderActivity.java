package com.db.nps.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.adapter.HawkersAdapterEdit;

/**
 * The depot's hawkers, searchable by name or code, to pick one for an order. Without a "flag"
 * extra a tap opens HomeActivity to add extra copies; flag "3" (CIOrderActivity) reopens
 * CIOrderActivity with the hawker (HawkersAdapterEdit).
 */
public class AllHawkersForEditOrderActivity extends AllHawkersActivity {

    @Override
    protected RecyclerView.Adapter createAdapter() {
        int flag = getIntent().hasExtra("flag") ? Integer.parseInt(getIntent().getStringExtra("flag")) : 0;
        return new HawkersAdapterEdit(this, mList, flag);
    }

    @Override
    protected String getDepotId() {
        return sp.getDepotId("DEPOT_ID");
    }
}
