/*
 * Lists route–vehicle GPS mapping records in a RecyclerView, one item_route_vehicle_gps_mapping
 * row per ROUTEVEHICLEGP, showing driver, vehicle, device and route. Each row has two actions: the
 * edit image opens UpdateGPSMappingActivity with the vehicle number and id, and the navigate view
 * opens VehicleTrackingActivity with the plant coordinates and the device id. Both actions then
 * finish the activity stored in RouteVehicleGpsMappingActivity's static field, so that field must
 * refer to a live activity while this list is shown.
 */
package com.db.nps.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.R;
import com.db.nps.activity.RouteVehicleGpsMappingActivity;
import com.db.nps.activity.UpdateGPSMappingActivity;
import com.db.nps.activity.VehicleTrackingActivity;
import com.db.nps.model.routeVehicleGpsMapping.ROUTEVEHICLEGP;

import java.util.ArrayList;

public class RouteVehicleGpsMappingAdapter extends RecyclerView.Adapter<RouteVehicleGpsMappingAdapter.MyViewHolder> {

    private ArrayList<ROUTEVEHICLEGP> mList;
    private Context context;

    public RouteVehicleGpsMappingAdapter(Context context, ArrayList<ROUTEVEHICLEGP> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_route_vehicle_gps_mapping, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // model is final so the click listeners below can capture it; rebinding a recycled holder
        // installs new listeners, so clicks act on the item currently bound.
        final ROUTEVEHICLEGP model = mList.get(position);

        holder.tvDriverName.setText(model.getDriverName());
        holder.tvDriverNumber.setText(model.getDrierNumber());
        holder.tvVehicleNumber.setText(model.getVehicleNumber());
        holder.tvDeviceId.setText(model.getDeviceId());
        holder.tvRouteCode.setText(model.getRouteCode());

        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UpdateGPSMappingActivity.class);
                intent.putExtra("VEHICLE_NUMBER", model.getVehicleNumber());
                intent.putExtra("ID", model.getId());
                // The new activity starts before the current one finishes; the static activity
                // reference must be non-null, or the finish call throws.
                context.startActivity(intent);
                RouteVehicleGpsMappingActivity.routeVehicleGpsMappingActivity.finish();
            }
        });


        holder.btnNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, VehicleTrackingActivity.class);
                // Sends the plant latitude and longitude as depot coordinates, together with the
                // device id to track.
                intent.putExtra("DEPO_LATITUDE", model.getPlantLat());
                intent.putExtra("DEPO_LONGITUDE", model.getPlantLong());
                intent.putExtra("DEVICE_ID", model.getDeviceId());
                context.startActivity(intent);
                RouteVehicleGpsMappingActivity.routeVehicleGpsMappingActivity.finish();
            }
        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * btnNavigate is a text view; it acts as the navigate button through the click listener
         * set in onBindViewHolder.
         */
        AppCompatTextView tvDriverName, tvDriverNumber, tvVehicleNumber, tvDeviceId, tvRouteCode,btnNavigate;
        AppCompatImageView imgEdit;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvDriverName = itemView.findViewById(R.id.tvDriverName);
            tvDriverNumber = itemView.findViewById(R.id.tvDriverNumber);
            tvVehicleNumber = itemView.findViewById(R.id.tvVehicleNumber);
            tvDeviceId = itemView.findViewById(R.id.tvDeviceId);
            imgEdit = itemView.findViewById(R.id.imgEdit);
            tvRouteCode = itemView.findViewById(R.id.tvRouteCode);
            btnNavigate = itemView.findViewById(R.id.btnNavigate);

        }
    }
}
