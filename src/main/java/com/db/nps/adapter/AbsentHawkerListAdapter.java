/*
 * Lists hawkers by name and code in a RecyclerView. Tapping a row opens AbsentHawkerAddActivity
 * with that hawker's name, code and id, then finishes the list screen. The caller supplies the
 * list and can swap it through filteredList, which replaces the list being shown without changing
 * the one first passed in.
 */
package com.db.nps.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.db.nps.R;
import com.db.nps.activity.AbsentHawkerAddActivity;
import com.db.nps.activity.AbsentHawkerListActivity;
import com.db.nps.model.AbsentHawkerModel;

import java.util.ArrayList;

public class AbsentHawkerListAdapter extends RecyclerView.Adapter<AbsentHawkerListAdapter.MyViewHolder> {

    /**
     * Rows currently shown; this may be null, and getItemCount then reports zero.
     */
    ArrayList<AbsentHawkerModel> list;
    private Context context;

    public AbsentHawkerListAdapter(Context context, ArrayList<AbsentHawkerModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hawker_list_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {


        AbsentHawkerModel model = list.get(i);
        holder.mName.setText(model.getHawkerName());
        holder.code.setText(model.getHawkerCode());
        // Each bind installs a new listener that replaces the one from the holder's previous row,
        // so a recycled holder opens the hawker it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent activityChangeIntent = new Intent(context, AbsentHawkerAddActivity.class);
                activityChangeIntent.putExtra("HAWKER_NAME", model.getHawkerName());
                activityChangeIntent.putExtra("HAWKER_CODE", model.getHawkerCode());
                activityChangeIntent.putExtra("HAWKER_ID", model.getHawkeId());

                context.startActivity(activityChangeIntent);
                // The list screen is closed through the static absentHawkerActivity reference
                // after the add screen has been started, which removes it from the back stack.
                AbsentHawkerListActivity.absentHawkerActivity.finish();

            }
        });

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    /**
     * Stores the given list by reference and redraws every row; the filtering itself happens in
     * the caller.
     */
    public void filteredList(ArrayList<AbsentHawkerModel> filterlist) {
        list = filterlist;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.parent)
        RelativeLayout parent;
        @BindView(R.id.cashiorname)
        TextView code;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }
}
