/*
 * Shows advance-booked magazines, each row with publication date and edition name. On each bind
 * the whole row object is turned into JSON with Gson, and a tap opens ConfirmMagazineOrderActivity
 * with that JSON under the key "json". The list is the caller's object and is read in place, so
 * changes show only after a notify call.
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
import com.db.nps.activity.magazine.advanceBooking.ConfirmMagazineOrderActivity;
import com.db.nps.model.advancebookedmagazinelist.AdvanceBookedMagazineListData;
import com.google.gson.Gson;

import java.util.ArrayList;

public class MagazineListAdapter extends RecyclerView.Adapter<MagazineListAdapter.MyViewHolder> {

    private Context context;
    ArrayList<AdvanceBookedMagazineListData> list;


    public MagazineListAdapter(Context context, ArrayList<AdvanceBookedMagazineListData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_added_magazine_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Only date and edition name are shown, but the whole object is sent on tap below.
        AdvanceBookedMagazineListData data = list.get(position);
        holder.tvDate.setText(data.getPublDate());
        holder.tvMagazineName.setText(data.getmEditionName());
        Gson gson = new Gson();
        // Made when the row is bound and captured by the listener; rebinding a recycled holder
        // replaces both, so each tap sends the row now on screen.
        String json = gson.toJson(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ConfirmMagazineOrderActivity.class).putExtra("json", json));
            }
        });
    }

    @Override
    public int getItemCount() {
        // No null check, so the list must be non-null.
        return list.size();
    }

    /**
     * Holds the two text views found once by id, so binding a recycled row only sets their text.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView tvMagazineName;
        AppCompatTextView tvDate;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvMagazineName = itemView.findViewById(R.id.tvMagazineName);
            tvDate = itemView.findViewById(R.id.tvDate);
        }
    }
}
