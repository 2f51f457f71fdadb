/*
 * Shows ReportPojo reports in a RecyclerView with report_list_layout rows, filling in amounts,
 * copies, exchange, publication and an identifier, and supports text filtering. The constructor
 * keeps the caller's list as mList for display and copies its items into a separate mList2 for
 * searching. Each filter pass scans mList2, publishes a new list of matches into mList and
 * redraws, so mList2 keeps every report given at construction.
 */
package com.db.nps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.db.nps.R;
import com.db.nps.pojo.ReportPojo;

import java.util.ArrayList;
import java.util.List;

public class ReportsAdapter extends RecyclerView.Adapter<ReportsAdapter.MyViewHolder> implements Filterable {

    private List<ReportPojo> mList;
    private List<ReportPojo> mList2;
    private Context context;

    public ReportsAdapter(Context context, List<ReportPojo> mList) {
        this.context = context;
        this.mList = mList;
        // Copying into a new ArrayList keeps the search source fixed even if the caller later
        // changes its list; the list passed in must not be null, because addAll on null throws.
        this.mList2 = new ArrayList<>();
        this.mList2.addAll(mList);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.report_list_layout, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        ReportPojo mReportPojo = mList.get(position);
        holder.name.setText(mReportPojo.getName());
        holder.SampleCopiesId.setText(mReportPojo.getSAMPLECOPIES());
        // Money fields get a rupee sign prefix, e.g. an amount of 120 shows as "₹ 120"; the same
        // amount fills both amount and amountTop.
        holder.SampleAmountId.setText("₹ " + mReportPojo.getSAMPLEAMOUNT());
        holder.supply.setText(mReportPojo.getSupplyCopy());
        holder.amount.setText("₹ " + mReportPojo.getAmount());
        holder.amountTop.setText("₹ " + mReportPojo.getAmount());
        holder.exchange.setText(mReportPojo.getExchange());
        holder.publication.setText(mReportPojo.getPUBLICATIONNAME());
        // The id view shows the hawker code and falls back to getId only when the code is null.
        if (mReportPojo.getHowkercode() != null) {
            holder.id.setText(mReportPojo.getHowkercode());
        } else {
            holder.id.setText(mReportPojo.getId());
        }


    }

    @Override
    public int getItemCount() {
        // After filtering, this is the number of matches, since the filter result replaces mList.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        Button name;
        @BindView(R.id.supply)
        TextView supply;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.amountTop)
        TextView amountTop;
        @BindView(R.id.exchange)
        TextView exchange;
        @BindView(R.id.publication)
        TextView publication;
        @BindView(R.id.id)
        TextView id;
        @BindView(R.id.SampleCopiesId)
        TextView SampleCopiesId;

        @BindView(R.id.SampleAmountId)
        TextView SampleAmountId;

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
                // Matching is a case-insensitive substring test; an empty constraint is contained
                // in every string, so it keeps all reports.
                String filterString = constraint.toString().toLowerCase();
                FilterResults results = null;
                if (mList2 != null || mList != null) {
                    results = new FilterResults();
                    // The constructor always sets mList2, so results is created here and the loop
                    // covers every stored report.
                    final int count = mList2.size();

                    final List<ReportPojo> list = new ArrayList<>();

                    for (int i = 0; i < count; i++) {
                        final ReportPojo mCustomerPojo = mList2.get(i);

                        // Reports without a hawker code are matched by name and publication only
                        if ((mList2.get(i).getHowkercode() != null && mList2.get(i).getHowkercode().toLowerCase().contains(filterString)) || mList2.get(i).getName().toLowerCase().contains(filterString) || mList2.get(i).getPUBLICATIONNAME().toLowerCase().contains(filterString)) {
                            // Example: constraint "ti" keeps a report whose publication name
                            // contains "TI", even when its hawker code is null.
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
                List<ReportPojo> itemList = (List<ReportPojo>) results.values;
                // Runs on the main thread; mList becomes the list of matches, and getItemCount and
                // onBindViewHolder read that list from then on.
                mList = itemList;
                notifyDataSetChanged();
            }
        };
    }
}
