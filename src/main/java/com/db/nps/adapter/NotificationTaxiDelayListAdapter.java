/*
 * Lists taxi-delay notifications, one row per NotificationModelClassTaxiDelay. Each row shows the
 * vehicle, its PO, the route code, the driver's name and number, the delay reason and remark, and
 * the departure time. MyViewHolder binds its eight views with ButterKnife, and onBindViewHolder
 * copies the item's fields into them in one pass with no branching. The list passed in is held by
 * reference, so the caller must notify the adapter after changing it.
 */
package com.db.nps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.db.nps.R;
import com.db.nps.model.NotificationModelClassTaxiDelay;

import java.util.ArrayList;

public class NotificationTaxiDelayListAdapter extends RecyclerView.Adapter<NotificationTaxiDelayListAdapter.MyViewHolder> {
    private ArrayList<NotificationModelClassTaxiDelay> mList;
    private Context context;

    public NotificationTaxiDelayListAdapter(Context context, ArrayList<NotificationModelClassTaxiDelay> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public NotificationTaxiDelayListAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notification_taxidelay_list, viewGroup, false);
        return new NotificationTaxiDelayListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationTaxiDelayListAdapter.MyViewHolder myViewHolder, final int i) {
        final NotificationModelClassTaxiDelay pojo = mList.get(i);
        myViewHolder.vehicleNumber.setText(pojo.getVehicle_number());
        // The PO and departure values get a text prefix through String.format. A PO of 4500 shows
        // "PO = 4500", and a departure of 06:30 shows "Time = 06:30".
        myViewHolder.vehiclePo.setText(String.format("PO = %s", pojo.getPo()));
        // The route-code view is filled from the item's edition code field.
        myViewHolder.tvRouteCode.setText(pojo.getEdtn_code());
        myViewHolder.DriverName.setText(pojo.getDriver_name());
        myViewHolder.driverNumber.setText(pojo.getDriver_number());
        myViewHolder.reasonNameTv.setText(pojo.getReasonName());
        myViewHolder.tvtaxi_delay_remark.setText(pojo.getTaxi_delay_remark());
        myViewHolder.tvDeparture.setText(String.format("Time = %s", pojo.getVehicle_departure()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vehicleNumber)
        AppCompatTextView vehicleNumber;

        @BindView(R.id.vehiclePo)
        AppCompatTextView vehiclePo;

        @BindView(R.id.tvRouteCode)
        AppCompatTextView tvRouteCode;

        @BindView(R.id.DriverName)
        AppCompatTextView DriverName;

        @BindView(R.id.driverNumber)
        AppCompatTextView driverNumber;

        @BindView(R.id.reasonNameTv)
        AppCompatTextView reasonNameTv;

        @BindView(R.id.tvtaxi_delay_remark)
        AppCompatTextView tvtaxi_delay_remark;

        @BindView(R.id.tvDeparture)
        AppCompatTextView tvDeparture;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
