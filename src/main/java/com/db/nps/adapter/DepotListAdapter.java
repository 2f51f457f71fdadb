/*
 * Lists depots, each a LoginModel.UserData with cashier name, depot name and cashier mobile. A tap
 * on a row switches the stored session to that depot and opens HomeActivity. At construction mList
 * and mList2 refer to the same list. mList2 stays the full source for filtering, while mList is
 * the list on screen and is replaced by each filter result. getFilter matches a query against
 * first name, user id and last name, and publishResults swaps mList and refreshes every row.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.db.nps.R;
import com.db.nps.activity.HomeActivity;
import com.db.nps.pojo.LoginModel;
import com.db.nps.storage.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class DepotListAdapter extends RecyclerView.Adapter<DepotListAdapter.MyViewHolder> implements Filterable {
    private List<LoginModel.UserData> mList;
    private Context context;
    private int flag;

    private String date;
    private String dateId;
    private List<LoginModel.UserData> mList2;

    public DepotListAdapter(Context context, List<LoginModel.UserData> mList, int flag) {
        this.context = context;
        this.mList = mList;
        // Both fields point to one list object until publishResults assigns a filtered copy to
        // mList.
        this.mList2 = mList;
        this.flag = flag;

    }

    /**
     * Same as the three-argument constructor, but it also stores date and dateId.
     */
    public DepotListAdapter(Context context, List<LoginModel.UserData> mList, int flag, String date, String dateId) {
        this.context = context;
        this.mList = mList;
        this.mList2 = mList;
        this.flag = flag;
        this.dateId = dateId;
        this.date = date;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_depot_list, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Fetched on each bind and captured by this row's click listener below.
        final MySharedPreferences sp = MySharedPreferences.getInstance(context);

        if (mList == null) {
            Toast.makeText(context, "No hawkers found", Toast.LENGTH_LONG).show();
        } else {

            // A non-empty list is bound only at positions below getItemCount, so get(position)
            // stays in range.
            if (mList.size() > 0) {
                final LoginModel.UserData pojo = mList.get(position);

                holder.cashiorname.setText(pojo.getCASHERNAME());
                holder.depotname.setText(pojo.getDEPOTNAME());
                holder.mobile.setText(pojo.getCASHERMOBILE());

                // The listener captures this row's pojo, so a tap writes the depot shown at bind
                // time; rebinding the holder replaces the listener.
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, HomeActivity.class);

                        // NEW_TASK lets the start work from a non-Activity context. CLEAR_TOP
                        // closes any activities above an existing HomeActivity in the task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        // Switch the session to the selected depot before opening home
                        sp.setUserInfo("USER_ID", pojo.getUSER_ID());
                        sp.setData("TEMP_USER_ID", pojo.getUSER_ID());
                        sp.setUserId("userId", pojo.getUSER_ID());
                        sp.setDepotId("DEPOT_ID", pojo.getDEPOTID());
                        sp.setDepotUnitName(pojo.getUNITNAME().toLowerCase());
                        sp.setDepotName(pojo.getDEPOTNAME());
                        // Called only after all the preference setters above, so the user and
                        // depot values are set before HomeActivity is launched.
                        context.startActivity(intent);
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
                // The query and each compared field are lowercased, so matching ignores case. For
                // example, "ab" matches user id "XAB12", and an empty query keeps every entry.
                final String query = charSequence.toString().toLowerCase();
                if (mList2 != null || mList != null) {
                    FilterResults filterResults = new FilterResults();
                    // The loop reads mList2, the full list, so a wider query typed after a
                    // narrower one finds entries the earlier result had dropped.
                    int count = mList2.size();
                    final List<LoginModel.UserData> nlist = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        LoginModel.UserData data = mList2.get(i);
                        if (mList2.get(i).getFirstName().toLowerCase().contains(query) || mList2.get(i).getUSER_ID().toLowerCase().contains(query)
                                || mList2.get(i).getLastName().toLowerCase().contains(query)) {
                            nlist.add(data);
                        }
                    }
                    filterResults.values = nlist;
                    filterResults.count = nlist.size();
                    return filterResults;
                } else {
                    return null;
                }
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // Only the displayed list is replaced. mList2 is untouched, so clearing the query
                // shows all entries again.
                mList = (List<LoginModel.UserData>) results.values;
                notifyDataSetChanged();
            }

        };
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.depotname)
        TextView depotname;
        @BindView(R.id.parent)
        RelativeLayout parent;
        @BindView(R.id.cashiorname)
        TextView cashiorname;
        @BindView(R.id.mobile)
        TextView mobile;

        public MyViewHolder(View v) {
            super(v);
            // Assigns the four annotated fields from this row's views, through
            // DepotListAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, v);

        }
    }

}
