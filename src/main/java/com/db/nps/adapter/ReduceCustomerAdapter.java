/*
 * Shows customer records from a ReduceCustomerPojo.Data list in a RecyclerView, one
 * item_reduce_customer_adapter row each, and narrows them with a text filter. getItemCount and
 * onBindViewHolder read mList, the visible list. The filter always searches mList2, the list given
 * at construction, and publishes a fresh list of matches into mList before asking the view to
 * redraw, so each new filter string starts from the full list rather than the previous result.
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
import com.db.nps.pojo.ReduceCustomerPojo;

import java.util.ArrayList;
import java.util.List;

public class ReduceCustomerAdapter extends RecyclerView.Adapter<ReduceCustomerAdapter.MyViewHolder> implements Filterable {


    /**
     * Rows currently shown; each published filter result replaces this list.
     */
    private List<ReduceCustomerPojo.Data> mList;
    /**
     * Source list for searching; it is set only in the constructor.
     */
    private List<ReduceCustomerPojo.Data> mList2;

    private Context context;

    public ReduceCustomerAdapter(Context context, List<ReduceCustomerPojo.Data> mList) {
        this.context = context;
        this.mList = mList;
        // Both fields start as the same list object, so until a filter publishes, mList and mList2
        // are one list and any change the caller makes to it shows in both.
        this.mList2 = mList;

    }

    @NonNull
    @Override
    public ReduceCustomerAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reduce_customer_adapter, parent, false);
        ReduceCustomerAdapter.MyViewHolder viewHolder = new ReduceCustomerAdapter.MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ReduceCustomerAdapter.MyViewHolder holder, int position) {
        if (mList == null) {
            Toast.makeText(context, "No hawkers found", Toast.LENGTH_LONG).show();
        } else if (mList.size() > 0) {
            ReduceCustomerPojo.Data data = mList.get(position);
            // Row text joins first name and mobile, e.g. first name A and mobile 98 give "Name : A
            // M.:98".
            holder.name.setText("Name : " + data.getFirst_name() + "     M.:" + data.getMobile_no());
        } else {
            Toast.makeText(context, "No hawkers found", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, and the toast shows again on every count request made
        // while the list is null.
        if (mList == null) {
            Toast.makeText(context, "No hawkers found", Toast.LENGTH_LONG).show();
            return 0;
        }
        return mList != null ? mList.size() : 0;
    }



    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.parent)
        RelativeLayout parent;

        @BindView(R.id.name)
        TextView name;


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
                // Lowercasing both the constraint and the fields makes matching case-insensitive;
                // an empty constraint is contained in every string, so it restores all rows.
                String filterString = constraint.toString().toLowerCase();
                FilterResults results = new FilterResults();
                if (mList2 != null || mList != null) {
                    results = new FilterResults();
                    final int count = mList2.size();

                    final List<ReduceCustomerPojo.Data> list = new ArrayList<>();

                    for (int i = 0; i < count; i++) {
                        final ReduceCustomerPojo.Data mCustomerPojo = mList2.get(i);

                        // An item matches if the text occurs in its first name, last name or
                        // mobile number, e.g. "98" keeps any item whose mobile contains 98.
                        if (mList2.get(i).getFirst_name().toLowerCase().contains(filterString) || mList2.get(i).getLast_name().toLowerCase().contains(filterString) || mList2.get(i).getMobile_no().toLowerCase().contains(filterString)) {
                            list.add(mCustomerPojo);
                        }
                    }
                    results.values = list;
                    results.count = list.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter calls this on the main thread after performFiltering has run on a worker
                // thread; values holds the list built there.
                List<ReduceCustomerPojo.Data> itemList = (List<ReduceCustomerPojo.Data>) results.values;
                mList = itemList;
                notifyDataSetChanged();
            }
        };
    }
}
