/*
 * Shows outstanding amounts per hawker: code, name, received amount, total amount, and their
 * difference as the credit amount. Each amount is prefixed with the rupee sign. mList2 keeps the
 * full list given to the constructor. mList is the displayed list, which publishResults replaces
 * with entries whose hawker code or name contains the query. A tap on a row's card is passed to
 * the OnEditClickListener given at construction, or ignored when that listener is null.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.db.nps.R;
import com.db.nps.model.DepoOutstandingDetails;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DeptOutstandingAdapter extends RecyclerView.Adapter<DeptOutstandingAdapter.MyViewHolder> implements Filterable {
    private final OnEditClickListener onEditClickListener;
    private List<DepoOutstandingDetails> mList;
    private Context context;
    private int flag;
    private long mLastClickTime;
    private String date;
    private String dateId;
    private List<DepoOutstandingDetails> mList2;
    private static DecimalFormat df2 = new DecimalFormat("#.##");


    /**
     * mList and mList2 start as the same list object.
     */
    public DeptOutstandingAdapter(Context context, List<DepoOutstandingDetails> mList, int flag, OnEditClickListener edit) {
        this.context = context;
        this.mList = mList;
        this.mList2 = mList;
        this.flag = flag;
        this.onEditClickListener = edit;

    }

    @NonNull
    @Override
    public DeptOutstandingAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.deptoutstanding_list_layout, parent, false);
        DeptOutstandingAdapter.MyViewHolder vh = new DeptOutstandingAdapter.MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull DeptOutstandingAdapter.MyViewHolder holder, int position) {
        // A null list leaves the row unfilled and shows a toast instead.
        if (mList == null) {

            Toast.makeText(context, "No hawkers found", Toast.LENGTH_LONG).show();
        } else {

            if (mList.size() > 0) {
                final DepoOutstandingDetails details = mList.get(position);
                // Leading and trailing whitespace is trimmed, and inner runs of whitespace
                // collapse to one space. For example, "  AB   12 " becomes "AB 12".
                holder.HAWKERCODE.setText(details.getHAWKERCODE().trim().replaceAll("\\s+", " "));
                holder.HAWKERNAME.setText(details.getHAWKERNAME().trim().replaceAll("\\s+", " "));
                // The amount string is parsed as a float and printed back, so "150" shows as "₹
                // 150.0". Text that is not a number throws NumberFormatException during the bind.
                holder.RECIVEDAMOUNT.setText("\u20B9 " + String.valueOf(Float.parseFloat(details.getRECIVEDAMOUNT())));
                holder.TOTALAMOUNT.setText("\u20B9 " + String.valueOf(Float.parseFloat(details.getTOTALAMOUNT())));
                // Credit is total minus received in float arithmetic. For example, total "500" and
                // received "320.5" give 179.5, shown as "₹ 179.5".
                float answer = Float.parseFloat(details.getTOTALAMOUNT()) - Float.parseFloat(details.getRECIVEDAMOUNT());
                holder.creditAmount.setText("\u20B9 " + (String.valueOf(answer)). trim().replaceAll("\\s+"," "));
                // On a tap, the entry at this position is handed to the callback; with no listener
                // the tap does nothing.
                holder.opencard.setOnClickListener(v -> {
                    if (onEditClickListener != null) {
                        onEditClickListener.onEditClick(mList.get(position));
                    }
                });
            } else {
                Toast.makeText(context, "No hawkers found", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows and shows a long toast on each count request.
        if (mList == null) {

            Toast.makeText(context, "No hawkers found", Toast.LENGTH_LONG).show();
            return 0;
        } else {
            return mList != null ? mList.size() : 0;
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                final String query = charSequence.toString().toLowerCase();
                if (mList2 != null || mList != null) {
                    FilterResults filterResults = new FilterResults();
                    int count = mList2.size();
                    final List<DepoOutstandingDetails> nlist = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        DepoOutstandingDetails data = mList2.get(i);
                        // Code and name are compared lowercased against the lowercased query. For
                        // example, "ram" matches name "RAMESH", and an empty query keeps every
                        // entry.
                        if (mList2.get(i).getHAWKERCODE().toLowerCase().contains(query) || mList2.get(i).getHAWKERNAME().toLowerCase().contains(query)
                                ) {
                            nlist.add(data);
                        }
                    }
                    filterResults.values = nlist;
                    filterResults.count = nlist.size();
                    return filterResults;
                } else {
                    // With no list at all, the result's values stay null. publishResults then sets
                    // mList to null, and getItemCount reports zero rows.
                    return new FilterResults();
                }
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // mList2 is never changed here, so clearing the query brings back the full list.
                mList = (List<DepoOutstandingDetails>) results.values;
                notifyDataSetChanged();
            }

        };
    }

    /**
     * Receives the outstanding entry of the row whose card was tapped.
     */
    public interface OnEditClickListener {
        void onEditClick(DepoOutstandingDetails depoOutstandingDetails);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.HAWKERCODE)
        TextView HAWKERCODE;
        @BindView(R.id.HAWKERNAME)
        Button HAWKERNAME;
        @BindView(R.id.RECIVEDAMOUNT)
        TextView RECIVEDAMOUNT;
        @BindView(R.id.TOTALAMOUNT)
        TextView TOTALAMOUNT;
        @BindView(R.id.creditAmount)
        TextView creditAmount;

        @BindView(R.id.opencard)
        CardView opencard;

        public MyViewHolder(View v) {
            super(v);
            // Assigns the six annotated fields from this row's views, through
            // DeptOutstandingAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, v);

        }
    }

}
