/*
 * Displays rate rows per edition and lets them be filtered and edited. mList holds the rows shown
 * and mList2 keeps the full list given to the constructor. The filter scans mList2, puts its
 * matches into mList and redraws the list. Tapping a row's editCopyRate view passes that row's
 * item to the OnEditClickListener supplied by the caller.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.db.nps.R;
import com.db.nps.pojo.DepoInsertationPojo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DepoInsertionAdapter extends RecyclerView.Adapter<DepoInsertionAdapter.MyViewHolder> implements Filterable {

    /**
     * Rows being displayed; publishResults replaces this each time the filter runs.
     */
    private List<DepoInsertationPojo> mList;
    private String dateId;
    private String date;
    /**
     * Full list, set once in the constructor to the same object as mList and never reassigned, so
     * every filter pass starts from all rows and not from the previous result.
     */
    private List<DepoInsertationPojo> mList2;
    private Context context;
    private static DecimalFormat df2 = new DecimalFormat("#.##");
    private final OnEditClickListener onEditClickListener;
    private int flag;

    /**
     * Callback for the edit action; the adapter only reports which item was tapped.
     */
    public interface OnEditClickListener {
        void onEditClick(DepoInsertationPojo item);
    }


    public DepoInsertionAdapter(Context context, List<DepoInsertationPojo> mList, int flag, OnEditClickListener listener) {
        this.context = context;
        this.mList = mList;
        this.mList2 = mList;
        this.flag = flag;
        this.onEditClickListener = listener;
    }

    private long mLastClickTime;

    @Override
    public DepoInsertionAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.rate_change_list_layout, parent, false);
        return new DepoInsertionAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final DepoInsertionAdapter.MyViewHolder holder, final int position) {
        // With a null or empty list, the bind shows a No hawkers found toast and leaves the
        // holder's views unchanged.
        if (mList == null) {
            Toast.makeText(context, "No hawkers found", Toast.LENGTH_LONG).show();
            return;
        } else if (mList.size() <= 0) {
            Toast.makeText(context, "No hawkers found", Toast.LENGTH_LONG).show();
            return;
        }
        DepoInsertationPojo pojo = mList.get(position);
        // Each shown value is trimmed and its runs of whitespace collapsed to one space; for
        // example, "  12   .50 " becomes "12 .50".
        holder.editionCode.setText(pojo.getEDITION_CODE().trim().replaceAll("\\s+",
                " "));

        holder.commRate.setText(pojo.getCOMM_RATE().trim().replaceAll("\\s+",
                " "));

        holder.coverRate.setText(pojo.getCOVER_RATE().trim().replaceAll("\\s+",
                " "));

        holder.noIns.setText(pojo.getNOOFINSERTIONS().trim().replaceAll("\\s+",
                " "));

        holder.defaultRate.setText(pojo.getDEFAULTINSERTION().trim().replaceAll("\\s+",
                " "));

        holder.insRate.setText(pojo.getINSERTION_RATE().trim().replaceAll("\\s+",
                " "));

        holder.finalRate.setText(pojo.getNETAMOUNT().trim().replaceAll("\\s+",
                " "));

        // The listener receives the row object from mList, and the click does nothing if the
        // adapter was built with a null listener.
        holder.editCopyRate.setOnClickListener(v -> {

            if (onEditClickListener != null) {
                onEditClickListener.onEditClick(mList.get(position));
            }

        });

    }

    @Override
    public int getItemCount() {
        // A null list shows a toast and reports zero items, so RecyclerView does not call
        // onBindViewHolder in that state.
        if (mList == null) {
            Toast.makeText(context, "No hawkers found", Toast.LENGTH_LONG).show();
            return 0;
        }
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is created on each call. Android runs performFiltering on a worker thread
        // and publishResults on the main thread, so mList is reassigned only in publishResults.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Matching ignores case because the query and both fields are lowercased before
                // contains. For example, the query "ab" keeps a row whose STATENAME is "Abc" or
                // whose EDITION_CODE is "XAB1".
                String charString = charSequence.toString().toLowerCase();
                if (mList2 == null && mList == null) {
                    return null;
                } else {
                    FilterResults filterResults = new FilterResults();
                    int size = mList2.size();
                    List<DepoInsertationPojo> filterData = new ArrayList<>();

                    for (int i = 0; i < size; i++) {
                        DepoInsertationPojo item = mList2.get(i);

                        // A row is kept when its state name or its edition code contains the
                        // query, and kept rows stay in their original order.
                        if (mList2.get(i).getSTATENAME().toLowerCase().contains(charString) ||
                                mList2.get(i).getEDITION_CODE().toLowerCase().contains(charString)) {
                            filterData.add(item);
                        }
                    }

                    filterResults.values = filterData;
                    filterResults.count = filterData.size();
                    return filterResults;
                }
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The matches replace mList and the whole list is redrawn. mList2 is untouched, so
                // a later, broader query can bring back rows that an earlier query removed.
                mList = (List<DepoInsertationPojo>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.editionCode)
        Button editionCode;
        @BindView(R.id.coverRate)
        TextView coverRate;
        @BindView(R.id.commRate)
        TextView commRate;
        @BindView(R.id.insRate)
        TextView insRate;

        @BindView(R.id.defaultRate)
        TextView defaultRate;

        @BindView(R.id.noIns)
        TextView noIns;
        @BindView(R.id.finalRate)
        TextView finalRate;

        @BindView(R.id.editCopyRate)
        TextView editCopyRate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
