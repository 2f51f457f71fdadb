/*
 * Read-only adapter that shows each absent hawker's name, code and reason in one row, with no
 * click handling. The list from the constructor, or a later one from filteredList, is read
 * directly on every bind.
 */
package com.db.nps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.R;
import com.db.nps.model.AbsentHawkerModel;

import java.util.ArrayList;

public class AbsentHawkerWithReasonListAdapter extends RecyclerView.Adapter<AbsentHawkerWithReasonListAdapter.MyViewHolder> {

    /**
     * May be null; getItemCount then returns 0, so onBindViewHolder is never called.
     */
    ArrayList<AbsentHawkerModel> list;
    private Context context;

    public AbsentHawkerWithReasonListAdapter(Context context, ArrayList<AbsentHawkerModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_absent_hawker_with_reason, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {


        AbsentHawkerModel model = list.get(i);
        holder.tvHawkerName.setText(model.getHawkerName());
        holder.tvHawkerCode.setText(model.getHawkerCode());
        holder.tvReason.setText(model.getReason());
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    /**
     * Replaces the list reference and redraws every row; the caller decides which items the new
     * list holds.
     */
    public void filteredList(ArrayList<AbsentHawkerModel> filterlist) {
        list = filterlist;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView tvHawkerName, tvHawkerCode, tvReason;


        /**
         * Views are looked up once per holder with findViewById rather than ButterKnife, so these
         * three ids must exist in item_absent_hawker_with_reason.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvReason = itemView.findViewById(R.id.tvReason);
            tvHawkerCode = itemView.findViewById(R.id.tvHawkerCode);
            tvHawkerName = itemView.findViewById(R.id.tvHawkerName);


        }
    }
}
