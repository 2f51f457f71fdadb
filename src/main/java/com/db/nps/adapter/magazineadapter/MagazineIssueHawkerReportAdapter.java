/*
 * Each bind fills four text views from a report row, then builds a MagazineIssuedListData from the
 * same row and turns it into JSON with Gson. The JSON string is made when the row is bound and
 * captured by the click listener, so a tap sends the values the row had at bind time. The list is
 * the caller's object and is read in place.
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
import com.db.nps.model.magazineissuhawkerreportmodel.HawkerIssuedReportData;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Shows the hawker issue report rows. Tapping a row opens MagazineHawkerIssueActivity with the
 * row's depot issue passed as JSON, in the MagazineIssuedListData shape that the screen reads.
 */
public class MagazineIssueHawkerReportAdapter extends RecyclerView.Adapter<MagazineIssueHawkerReportAdapter.MyViewHolder> {

    private Context context;
    ArrayList<HawkerIssuedReportData> list;

    public MagazineIssueHawkerReportAdapter(Context context, ArrayList<HawkerIssuedReportData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_magazine_issue_hawker_report, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        HawkerIssuedReportData data = list.get(position);
        holder.tvEditionCode.setText(data.getMgEdtnCode());
        holder.tvNumberOfCopy.setText(data.getNoOfCopies());
        holder.tvHawkerName.setText(data.getHawkerName());
        holder.tvNetAmount.setText(data.getNetAmount());
        // Only six fields are copied: issue id, edition code, publication code, publication date,
        // rate and commission; every other field of the new object is left unset, so the next
        // screen must not rely on them when opened from here.
        MagazineIssuedListData issue = new MagazineIssuedListData();
        // The report's issue id goes into id, the same field that MagazineIssuedListAdapter sends
        // from its own rows.
        issue.setId(data.getIssueId());
        issue.setEdtnCode(data.getMgEdtnCode());
        issue.setmPubl_code(data.getMgPublCode());
        issue.setPublDate(data.getPulicationDate());
        issue.setmEdtn_rate(data.getEdtnRate());
        issue.setmEdtn_comm(data.getEdtnComm());
        // A new Gson and JSON string are made on every bind, including when a recycled holder is
        // rebound, which replaces the previous click listener with one carrying the new row's
        // JSON.
        Gson gson = new Gson();
        String json = gson.toJson(issue);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key "json" and the target screen must stay the same as in
                // MagazineIssuedListAdapter, which opens that screen too.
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
        AppCompatTextView tvEditionCode;
        AppCompatTextView tvNumberOfCopy;
        AppCompatTextView tvHawkerName;
        AppCompatTextView tvNetAmount;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvEditionCode = itemView.findViewById(R.id.tvEditionCode);
            tvNumberOfCopy = itemView.findViewById(R.id.tvNumberOfCopy);
            tvHawkerName = itemView.findViewById(R.id.tvHawkerName);
            tvNetAmount = itemView.findViewById(R.id.tvNetAmount);
        }
    }
}
