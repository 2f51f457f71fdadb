/*
 * Shows hawkers in a searchable RecyclerView list and opens a different screen when a row is
 * tapped, chosen by the flag passed in. The constructor stores the same list in mList and mList2.
 * mList drives binding and the item count, while mList2 is what the filter searches. getFilter
 * returns a Filter that matches on name or hawker code and swaps mList for the matching subset,
 * then notifyDataSetChanged rebinds the rows. MyViewHolder gets its views through ButterKnife.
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
import com.db.nps.activity.CIOrderActivity;
import com.db.nps.activity.HomeActivity;
import com.db.nps.activity.SamplingCopy;
import com.db.nps.pojo.HawkerPojo;

import java.util.ArrayList;
import java.util.List;

public class HawkersAdapterEdit extends RecyclerView.Adapter<HawkersAdapterEdit.MyViewHolder> implements Filterable {

    /**
     * mList is what is shown. mList2 keeps the constructor's list, so each new query starts from
     * the full set rather than from the last result.
     */
    private List<HawkerPojo> mList, mList2;
    private Context context;
    /**
     * Picks the tap target in onBindViewHolder: 3 and 15 have their own screens, and any other
     * value goes to HomeActivity.
     */
    private int flag;

    public HawkersAdapterEdit(Context context, List<HawkerPojo> mList, int flag) {
        this.context = context;
        this.mList = mList;
        this.mList2 = mList;
        this.flag = flag;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.hawker_list_layout, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        // pojo is final so the click listener below can capture the item for this position.
        final HawkerPojo pojo = mList.get(i);
        myViewHolder.mName.setText(pojo.getName());
        myViewHolder.code.setText(pojo.getHawkerCode());
        myViewHolder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Flag 3 passes the whole HawkerPojo to CIOrderActivity as the "data" extra, so
                // HawkerPojo must be a type Intent.putExtra accepts as an object.
                if (flag == 3){

                    Intent intent= new Intent(context, CIOrderActivity.class);
                    intent.putExtra("data",pojo);
                    context.startActivity(intent);
                }else if (flag==15){

                    // Flag 15 sends the pojo plus its depot id, its hawker id and the flag itself.
                    // activityType marks the caller as the search screen.
                    Intent intent= new Intent(context, SamplingCopy.class);
                    intent.putExtra("data",pojo);
                    intent.putExtra("flag",flag);
                    intent.putExtra("depoId", pojo.getDepoId());
                    intent.putExtra("hawkerId", pojo.getId());
                    intent.putExtra("activityType", "searchActivity");
                    context.startActivity(intent);

                }else {

                    // Any other flag sends the hawker's fields one by one, with an isAddExtra
                    // marker added.
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("id", pojo.getId());
                    intent.putExtra("name", pojo.getName());
                    intent.putExtra("mobile", pojo.getMobile());
                    intent.putExtra("depoId", pojo.getDepoId());
                    intent.putExtra("code", pojo.getHawkerCode());
                    intent.putExtra("isAddExtra", "addextra");
                    context.startActivity(intent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence contraint) {
                // The query is lower-cased once and compared with the lower-cased name and code,
                // so matching ignores case. An empty query keeps every hawker because contains("")
                // is true. For example, the query "ab" keeps a hawker named "Abdul" and one whose
                // code is "XAB1".
                String query = contraint.toString().toLowerCase();
                FilterResults results = new FilterResults();
                final int count = mList2.size();
                final List<HawkerPojo> list1 = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    final HawkerPojo h = mList2.get(i);
                    if (mList2.get(i).getName().toLowerCase().contains(query) || mList2.get(i).getHawkerCode().toLowerCase().contains(query)) {
                        list1.add(h);
                    }
                }
                results.values = list1;
                results.count = list1.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only mList is replaced with the filtered list. mList2 stays whole, so clearing
                // the query shows every hawker again.
                mList = (List<HawkerPojo>)results.values;
                notifyDataSetChanged();
            }
        };
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.parent)
        RelativeLayout parent;
        @BindView(R.id.cashiorname)
        TextView code;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
