/*
 * Shows one row per VehicleModel, holding only its vehicle number. The caller's list is read in
 * place, so any change to it needs a notify call from the caller before it shows.
 */
package com.db.nps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.R;
import com.db.nps.model.VehicleModel;

import java.util.ArrayList;

public class VehicleListAdapter extends RecyclerView.Adapter<VehicleListAdapter.MyViewHolder> {

    private Context context;
    ArrayList<VehicleModel> list;


    public VehicleListAdapter(Context context, ArrayList<VehicleModel> list) {
        this.context = context;
        this.list=list;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_vehicle_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        VehicleModel model = list.get(position);
        holder.tvVehicleNumber.setText(model.getVehicleNumber());
    }

    @Override
    public int getItemCount() {
        // Unlike TotalCopyAdapter there is no null check, so the list must be non-null before
        // RecyclerView asks for a count.
        return list.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter; it only caches the one text view for
     * reuse.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView tvVehicleNumber;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvVehicleNumber=itemView.findViewById(R.id.tvVehicleNumber);

        }

    }

}
