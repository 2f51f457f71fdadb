/*
 * Lists reduction records (ReducationListPojo.Data) in a RecyclerView using item_reduction_list
 * rows and lets a text filter narrow them. getItemCount and onBindViewHolder read mList, the
 * visible list. The filter scans mList2, which stays the list passed in, builds a new list of
 * matches, swaps it into mList and triggers a full redraw. Because the search source is never
 * replaced, each filter string is applied to the complete list.
 */
package com.db.nps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.db.nps.R;
import com.db.nps.pojo.ReducationListPojo;

import java.util.ArrayList;
import java.util.List;

public class ReductionListAdapter extends RecyclerView.Adapter<ReductionListAdapter.MyViewHolder> implements Filterable {


    /**
     * Visible rows; this starts as the constructor's list and later holds whichever filtered list
     * was published last.
     */
    private List<ReducationListPojo.Data> mList;
    private List<ReducationListPojo.Data> mList2;

    private Context context;

    public ReductionListAdapter(Context context, List<ReducationListPojo.Data> mList) {
        this.context = context;
        this.mList = mList;
        // mList2 refers to the same list object as mList, not a copy; filtering never changes that
        // list and only reassigns mList.
        this.mList2 = mList;

    }

    @NonNull
    @Override
    public ReductionListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reduction_list, parent, false);
        ReductionListAdapter.MyViewHolder viewHolder = new ReductionListAdapter.MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ReductionListAdapter.MyViewHolder holder, int position) {
        if (mList == null) {
            Toast.makeText(context, "No hawkers found", Toast.LENGTH_LONG).show();
        } else if (mList.size() > 0) {
            ReducationListPojo.Data data = mList.get(position);
            // The four getter values go straight to their text views with no formatting.
            holder.reducetype.setText(data.getREDUCTIONTYPE());
            holder.hawkername.setText(data.getHAWKERNAME());
            holder.reducecopy.setText(data.getREDUCECOPY());
            holder.hawkercode.setText(data.getHAWKERCODE());
        } else {
            Toast.makeText(context, "No hawkers found", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, and the toast shows each time the count is requested.
        if (mList == null) {
            Toast.makeText(context, "No hawkers found", Toast.LENGTH_LONG).show();
            return 0;
        }
        return mList != null ? mList.size() : 0;
    }



    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.parent)
        RelativeLayout parent;

        @BindView(R.id.reducetype)
        TextView reducetype;

        @BindView(R.id.hawkername)
        TextView hawkername;
        @BindView(R.id.reducecopy)
        TextView reducecopy;
        @BindView(R.id.hawkercode)
        TextView hawkercode;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Lowercasing both the constraint and the fields makes the match case-insensitive;
                // an empty constraint matches every item.
                String filterString = constraint.toString().toLowerCase();
                FilterResults results = new FilterResults();
                if (mList2 != null || mList != null) {
                    results = new FilterResults();
                    final int count = mList2.size();

                    final List<ReducationListPojo.Data> list = new ArrayList<>();

                    for (int i = 0; i < count; i++) {
                        final ReducationListPojo.Data mCustomerPojo = mList2.get(i);

                        // Matches on hawker name, reduce copy or reduction type, not on hawker
                        // code; e.g. constraint "Ab" keeps an item whose reduction type contains
                        // "ab" in any case.
                        if (mList2.get(i).getHAWKERNAME().toLowerCase().contains(filterString) || mList2.get(i).getREDUCECOPY().toLowerCase().contains(filterString) || mList2.get(i).getREDUCTIONTYPE().toLowerCase().contains(filterString)) {
                            list.add(mCustomerPojo);
                        }
                    }
                    results.values = list;
                    results.count = list.size();
                }
                // When both lists are null this returns a FilterResults with null values, which
                // publishResults stores as a null mList.
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                List<ReducationListPojo.Data> itemList = (List<ReducationListPojo.Data>) results.values;
                // mList now points to the list of matches, so the positions used in
                // onBindViewHolder index into that list.
                mList = itemList;
                notifyDataSetChanged();
            }
        };
    }
}
