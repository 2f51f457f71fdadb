/*
 * Shows issued magazines, each row with publication date, edition name and copy count. On each
 * bind the whole row object is turned into JSON with Gson, and a tap opens
 * MagazineHawkerIssueActivity with that JSON. The list is the caller's object and is read in
 * place.
 */
package com.db.nps.adapter.magazineadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.R;
import com.db.nps.activity.magazine.magazineSold.MagazineHawkerIssueActivity;
import com.db.nps.model.magazineIssuedListModel.MagazineIssuedListData;
import com.google.gson.Gson;

import java.util.ArrayList;

public class MagazineIssuedListAdapter extends RecyclerView.Adapter<MagazineIssuedListAdapter.MyViewHolder> {

    private Context context;
    ArrayList<MagazineIssuedListData> list;


    public MagazineIssuedListAdapter(Context context, ArrayList<MagazineIssuedListData> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_issued_magazine_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        MagazineIssuedListData data = list.get(position);
        holder.tvDate.setText(data.getPublDate());
        holder.tvMagazineName.setText(data.getEdtnName());
        // The copy count is passed to setText as returned, so it must be text; an int here would
        // be taken as a string resource id.
        holder.tvNumberOfCopy.setText(data.getCopy());

        // The full row object is serialised, so the next screen gets every field, not the
        // six-field subset MagazineIssueHawkerReportAdapter builds.
        Gson gson = new Gson();
        // Built at bind time and captured by the listener, so a change to the row after binding is
        // not sent until the row is bound again.
        String json = gson.toJson(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MagazineIssueHawkerReportAdapter sends the same shape under the same key.
                context.startActivity(new Intent(context, MagazineHawkerIssueActivity.class).putExtra("json", json));
            }
        });
    }

    @Override
    public int getItemCount() {
        // No null check, so the list must be non-null.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView tvMagazineName;
        AppCompatTextView tvDate;
        AppCompatTextView tvNumberOfCopy;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvMagazineName = itemView.findViewById(R.id.tvMagazineName);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvNumberOfCopy = itemView.findViewById(R.id.tvNumberOfCopy);
        }

    }
}
