/*
 * Shows a list of reopen dates, each with its open and close times, and lets the user narrow it by
 * text through getFilter. The adapter keeps two lists: the full list the filter always reads, and
 * the visible list that binding and counting read and that filtering replaces. Tapping a row
 * starts HomeActivity with that row's date and id and the flag given to the constructor.
 */
package com.db.nps.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.db.nps.R;
import com.db.nps.activity.HomeActivity;
import com.db.nps.pojo.SearchReopenDate;

import java.util.ArrayList;
import java.util.List;

public class SearchDateAdapter extends RecyclerView.Adapter<SearchDateAdapter.MyViewHolder> implements Filterable {
    private Context context;
    /**
     * Rows on screen; publishResults swaps this for each filter result, so positions always index
     * into the filtered rows.
     */
    private List<SearchReopenDate.Data> mList;
    /**
     * Full list the filter searches; it starts as the same list object as mList and this class
     * never reassigns it, so clearing the search text brings back every row.
     */
    private List<SearchReopenDate.Data> mList2;
    /**
     * Passed to HomeActivity unchanged, but as a String extra.
     */
    private int flag;

    public SearchDateAdapter(Context context, List<SearchReopenDate.Data> mList, int flag) {
        this.context = context;
        this.mList = mList;
        this.mList2 = mList;
        this.flag = flag;
    }

    @Override
    public SearchDateAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_adapter_search_reopen_date, parent, false);

        return new SearchDateAdapter.MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(SearchDateAdapter.MyViewHolder holder, int position) {

        SearchReopenDate.Data mData = mList.get(position);


        holder.mDate.setText(mData.getREOPENDATE());
        holder.mOpenTime.setText("OPEN  : " + mData.getREOPENTIME());
        holder.mCloseTime.setText("CLOSE : " + mData.getREENDTIME());

        holder.mParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, HomeActivity.class);
                // CLEAR_TOP brings back an existing HomeActivity and closes the screens above it;
                // NEW_TASK lets the start work when context is not an Activity.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("date", mData.getREOPENDATE());
                i.putExtra("dateId", mData.getREOPENID());
                // Sent as text, so HomeActivity must read it as a String extra, not an int.
                i.putExtra("flag", String.valueOf(flag));
                context.startActivity(i);


            }
        });


    }

    @Override
    public int getItemCount() {
        // Counts the filtered rows, so it matches the positions onBindViewHolder reads.
        return mList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Both sides are lowercased, so matching ignores case; an empty constraint keeps
                // every row because every string contains "".
                String charString = constraint.toString().toLowerCase();

                // Filtering always starts from the full list, so typing "12" and then deleting the
                // "2" widens the result again.
                int count = mList2.size();

                final List<SearchReopenDate.Data> list = new ArrayList<>();


                for (int i = 0; i < count; i++) {
                    SearchReopenDate.Data filterData = mList2.get(i);
                    // A row is kept if its date or its id contains the text; for example "05"
                    // keeps a row whose date holds "05" even if its id does not.
                    if (mList2.get(i).getREOPENDATE().toLowerCase().contains(charString)
                            || mList2.get(i).getREOPENID().toLowerCase().contains(charString)
                            || mList2.get(i).getREOPENDATE().toLowerCase().contains(charString)
                            || mList2.get(i).getREOPENID().toLowerCase().contains(charString)) {
                        list.add(filterData);
                    }

                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = list;
                filterResults.count = list.size();

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter runs performFiltering off the main thread and this method on the main
                // thread, so the visible list is swapped on the UI thread and then redrawn.
                mList = (List<SearchReopenDate.Data>) results.values;
                notifyDataSetChanged();
            }
        };

    }

    /**
     * Its fields are filled by ButterKnife.bind through the matching ViewBinding class, which
     * needs all four ids in the row layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.date)
        TextView mDate;
        @BindView(R.id.open_time)
        TextView mOpenTime;
        @BindView(R.id.close_time)
        TextView mCloseTime;
        @BindView(R.id.parent)
        RelativeLayout mParent;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
