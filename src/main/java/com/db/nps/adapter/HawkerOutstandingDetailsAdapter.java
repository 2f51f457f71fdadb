/*
 * Shows a hawker's outstanding payment records in a RecyclerView, one row per record with payment
 * date, total, cash and the credit worked out from them, and lets the list be narrowed by hawker
 * code or name. The full list is kept in mList2, while mList holds what is displayed. The Filter
 * builds a new matching list from mList2 on a worker thread and swaps it into mList on the UI
 * thread, after which the row count and bindings follow the new list.
 */
package com.db.nps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.db.nps.R;
import com.db.nps.model.HawkerOutstandingDetails;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HawkerOutstandingDetailsAdapter extends
        RecyclerView.Adapter<HawkerOutstandingDetailsAdapter.MyViewHolder> implements Filterable {

    private Context context;
    /**
     * mList is the currently displayed list and is replaced by each filter result; mList2 keeps
     * the list passed to the constructor, so every search runs over all records and not just the
     * last result.
     */
    private List<HawkerOutstandingDetails> mList;
    private List<HawkerOutstandingDetails> mList2;
    private int flag;
    private String dateId;
    private long mLastClickTime;
    private final OnEditClickListener onEditClickListener;
    private String date;
    private static DecimalFormat df2 = new DecimalFormat("#.##");

    public HawkerOutstandingDetailsAdapter(Context context, List<HawkerOutstandingDetails> mList,
                                           int flag, OnEditClickListener onEditClickListener) {
        this.context = context;
        this.mList = mList;
        this.mList2 = mList;
        this.flag = flag;
        this.onEditClickListener = onEditClickListener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.hawkertanding_list_layout, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        if (mList == null) {
            Toast.makeText(context, "No hawkers found", Toast.LENGTH_LONG).show();
            return;
        }
        if (mList.size() <= 0) {
            Toast.makeText(context, "No hawkers found", Toast.LENGTH_LONG).show();
            return;
        }
        final HawkerOutstandingDetails pojo = mList.get(position);

        // Amounts get a rupee prefix; trimming and collapsing runs of whitespace keep stray spaces
        // in the data out of the row.
        holder.TOTALAMOUNT.setText("₹ " + pojo.getTOTALAMOUNT().trim().replaceAll("\\s+", " "));
        holder.PAYMENTDATE.setText(pojo.getPAYMENTDATE().trim().replaceAll("\\s+", " "));

        holder.CASHAMOUNT.setText("₹ " + pojo.getCASHAMOUNT().trim().replaceAll("\\s+", " "));
        holder.CASHAMOUNT.setText("₹ " + pojo.getCASHAMOUNT().trim().replaceAll("\\s+", " "));
        // Credit is derived, not read: the raw total and cash strings are parsed as floats and
        // subtracted, e.g. total "150" and cash "100.5" give 49.5, shown as "₹ 49.5".
        float total = Float.parseFloat(pojo.getTOTALAMOUNT());
        float cash = Float.parseFloat(pojo.getCASHAMOUNT());
        float credit = total-cash;

        holder.CREDIT.setText("₹ " + String.valueOf(credit).trim().replaceAll("\\s+", " "));


    }

    @Override
    public int getItemCount() {
        // The toast appears on every call while the list is null, and the adapter then reports
        // zero rows.
        if (mList == null) {
            Toast.makeText(context, "No hawkers found", Toast.LENGTH_LONG).show();
            return 0;
        }
        return (mList != null) ? mList.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Matching is a case-insensitive substring test on hawker code or name, so "ram"
                // keeps a record whose name is "Ramesh" or whose code is "RAM01".
                String charString = constraint.toString().toLowerCase();
                if (mList2 == null && mList == null) {
                    return new FilterResults();
                }
                FilterResults oReturn = new FilterResults();
                int size = mList2.size();
                List<HawkerOutstandingDetails> results = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    HawkerOutstandingDetails pojo = mList2.get(i);
                    if(mList2.get(i).getHAWKERCODE().toLowerCase().contains(charString) ||
                            mList2.get(i).getHAWKERNAME().toLowerCase().contains(charString)) {
                        results.add(pojo);
                    }
                }
                oReturn.values = results;
                oReturn.count = results.size();
                return oReturn;            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after filtering; the new list replaces mList and
                // notifyDataSetChanged rebinds every visible row from it.
                mList = (List<HawkerOutstandingDetails>) results.values;
                notifyDataSetChanged();
            }


        };
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.PAYMENTDATE)
        TextView PAYMENTDATE;
        @BindView(R.id.TOTALAMOUNT)
        TextView TOTALAMOUNT;
        @BindView(R.id.CASHAMOUNT)
        TextView CASHAMOUNT;
        @BindView(R.id.CREDIT)
        TextView CREDIT;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public interface OnEditClickListener {
        void onEditClick(HawkerOutstandingDetails item);
    }
}
