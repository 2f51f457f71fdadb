/*
 * Shows a RecyclerView list of GPS devices, one row per GPSDEVICE, filling in only the device
 * number. The list passed to the constructor is kept by reference. If the caller changes it, the
 * rows update only after the adapter is notified.
 */
package com.db.nps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.R;
import com.db.nps.model.MasterGPSDeviceListModel.GPSDEVICE;

import java.util.ArrayList;

public class MasterGPSDeviceAdapter extends RecyclerView.Adapter<MasterGPSDeviceAdapter.MyViewHolder> {
    private ArrayList<GPSDEVICE> mList;
    private Context context;

    public MasterGPSDeviceAdapter(Context context, ArrayList<GPSDEVICE> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_master_gps_devices, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        final GPSDEVICE pojo = mList.get(i);
        // Each bind reads the item at position i and sets only the device number text.
        myViewHolder.tvDeviceNumber.setText(pojo.getDeviceNumber());

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView tvDeviceNumber;

        public MyViewHolder(View view) {
            super(view);
            // The view is found once per holder, so recycled rows reuse the reference instead of
            // searching the tree on each bind. If the id is absent from item_master_gps_devices,
            // findViewById returns null and setText fails.
            tvDeviceNumber = view.findViewById(R.id.tvDeviceNumber);

        }
    }
}
