package com.db.nps.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.adapter.HawkersAdapter;

/**
 * The depot's hawkers, searchable by name or code. The "flag" extra (a decimal string, "15" from
 * SamplingCopy) is the HawkersAdapter flag that decides what a tap opens.
 */
public class AllSearcHingHawkers extends AllHawkersActivity {

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new HawkersAdapter(this, mList, Integer.parseInt(getIntent().getStringExtra("flag")));
    }

    @Override
    protected String getDepotId() {
        return sp.getDepotId("DEPOT_ID");
    }
}
