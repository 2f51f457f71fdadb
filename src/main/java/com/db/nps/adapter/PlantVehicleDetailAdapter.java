/*
 * Lists a plant's vehicles, one row each with plant name, vehicle number and device id, plus a
 * navigate icon. On each bind the device-id label, value and icon are shown or hidden together,
 * depending on whether the record's device id is null. A tap on the icon starts
 * VehicleTrackingActivity with the plant's coordinates, device id and plant name. It then finishes
 * the plant vehicle list screen through that activity's static reference.
 */
package com.db.nps.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.db.nps.R;
import com.db.nps.activity.PlantVehicleListActivity;
import com.db.nps.activity.VehicleTrackingActivity;
import com.db.nps.model.PlantVehicleDetailListModel.VECHILEDETAIL;

import java.util.ArrayList;

public class PlantVehicleDetailAdapter extends RecyclerView.Adapter<PlantVehicleDetailAdapter.MyViewHolder> {

    private Context context;
    /**
     * Set only in the constructor and read without a null check, so it must not be null.
     */
    private ArrayList<VECHILEDETAIL> mList;

    public PlantVehicleDetailAdapter(Context context,ArrayList<VECHILEDETAIL> mList){
        this.context=context;
        this.mList=mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(this.context).inflate(R.layout.item_plant_vehicle_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final VECHILEDETAIL model=mList.get(position);

        holder.tvPlantName.setText(model.getPlantName());
        holder.tvVehicleNumber.setText(model.getVehicleNumber());
        holder.tvDeviceId.setText(model.getDeviceId());

        // Both branches set visibility because holders are recycled: a row hidden for a null id
        // must be shown again when reused for a record that has one. Only null hides the views; an
        // empty id leaves them visible.
        if(model.getDeviceId()==null)
        {
           holder.imgNavigate.setVisibility(View.GONE);
           holder.tvDeviceId.setVisibility(View.GONE);
           holder.lblDeviceId.setVisibility(View.GONE);
        }
        else
        {
           holder.imgNavigate.setVisibility(View.VISIBLE);
           holder.tvDeviceId.setVisibility(View.VISIBLE);
           holder.lblDeviceId.setVisibility(View.VISIBLE);
        }

        // Registered even when the icon is hidden. Each bind replaces the earlier listener, and
        // model is captured, so a tap uses the record bound most recently.
        holder.imgNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent vehicleTracking = new Intent(context, VehicleTrackingActivity.class);
                vehicleTracking.putExtra("DEPO_LATITUDE", model.getPlantLat());
                vehicleTracking.putExtra("DEPO_LONGITUDE", model.getPlantLong());
                vehicleTracking.putExtra("DEVICE_ID", model.getDeviceId());
                // The DROPPING_POINT extra is filled with the plant name.
                vehicleTracking.putExtra("DROPPING_POINT", model.getPlantName());
                context.startActivity(vehicleTracking);
                // Ends the list screen held in PlantVehicleListActivity's static field after the
                // tracking screen has been started, so that screen is removed from the back stack.
                PlantVehicleListActivity.plantVehicleListActivity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {

        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPlantName)
        AppCompatTextView tvPlantName;

        @BindView(R.id.tvVehicleNumber)
        AppCompatTextView tvVehicleNumber;

        @BindView(R.id.lblDeviceId)
        AppCompatTextView lblDeviceId;

        @BindView(R.id.tvDeviceId)
        AppCompatTextView tvDeviceId;

        @BindView(R.id.imgNavigate)
        AppCompatImageView imgNavigate;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // Holders start with the device-id views visible; onBindViewHolder sets their
            // visibility again for each record.
            lblDeviceId.setVisibility(View.VISIBLE);
            tvDeviceId.setVisibility(View.VISIBLE);
            imgNavigate.setVisibility(View.VISIBLE);
        }
    }
}
