package com.db.nps.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.adapter.HawkersAdapter;

/**
 * The depot's hawkers who have an order today, searchable by name or code. A tap opens
 * OrderCancelActivity for that hawker (HawkersAdapter flag 3).
 */
public class AllHawkerForOrderCancelActivity extends AllHawkersActivity {

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new HawkersAdapter(this, mList, 3);
    }

    @Override
    protected String getUrl() {
        return "https://api.example/api-v2/depot/depotOrderHawker";
    }
}
