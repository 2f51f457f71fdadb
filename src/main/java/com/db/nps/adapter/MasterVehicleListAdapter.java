/*
 * Lists vehicles from the master vehicle list, one row per VECHILELIST item, showing the driver
 * name and vehicle number. It reuses the item_plant_vehicle_detail row layout. Binding therefore
 * rewrites that layout's label to "Driver Name" and writes the driver name into the view whose id
 * names the plant.
 */
package com.db.nps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.R;
import com.db.nps.model.MasterVehicleListModel.VECHILELIST;

import java.util.ArrayList;

public class MasterVehicleListAdapter extends RecyclerView.Adapter<MasterVehicleListAdapter.MyViewHolder> {
    private ArrayList<VECHILELIST> mList;
    private Context context;

    public MasterVehicleListAdapter(Context context, ArrayList<VECHILELIST> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_plant_vehicle_detail, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        final VECHILELIST pojo = mList.get(i);
        // The label text is the same for every row. Together with the next line, it makes the
        // plant-name slot of this layout read as a driver field.
        myViewHolder.lblDriverName.setText("Driver Name");
        myViewHolder.tvPlantName.setText(pojo.getDriverName());
        myViewHolder.tvVehicleNumber.setText(pojo.getVehicleNumber());

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView tvPlantName;
        AppCompatTextView tvVehicleNumber;
        AppCompatTextView lblDriverName;

        public MyViewHolder(View view) {
            super(view);
            // All three views are found once per holder. Each id must exist in
            // item_plant_vehicle_detail, otherwise findViewById returns null and the setText calls
            // in onBindViewHolder fail.
            tvPlantName = view.findViewById(R.id.tvPlantName);
            tvVehicleNumber = view.findViewById(R.id.tvVehicleNumber);
            lblDriverName = view.findViewById(R.id.lblDriverName);

        }
    }
}
