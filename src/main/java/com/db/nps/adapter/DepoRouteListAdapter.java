/*
 * Shows a list of RouteModel entries in a RecyclerView, one row per entry with its dropping place
 * and that place's address. RecyclerView calls getItemCount to learn how many rows exist,
 * onCreateViewHolder to inflate an item_route_list row and onBindViewHolder to fill a row for a
 * position. The list given to the constructor is kept by reference and read again on every bind.
 */
package com.db.nps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.R;
import com.db.nps.model.RouteModel;

import java.util.List;

public class DepoRouteListAdapter extends RecyclerView.Adapter<DepoRouteListAdapter.MyViewHolder> {
    private List<RouteModel> mList;
    private Context context;


    public DepoRouteListAdapter(Context context, List<RouteModel> mList) {
        this.context = context;
        this.mList = mList;

    }

    @NonNull
    @Override
    public DepoRouteListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_route_list, parent, false);
        DepoRouteListAdapter.MyViewHolder vh = new DepoRouteListAdapter.MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull DepoRouteListAdapter.MyViewHolder holder, int position) {
        // RecyclerView binds only positions below the count from getItemCount, so this get stays
        // in range while the list matches that count.
        RouteModel model = mList.get(position);
        holder.tvDroppinArea.setText(model.getDropingPlace());
        holder.tvAddress.setText(model.getDropingPointAddress());

    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows and shows a long toast each time the count is requested.
        if (mList == null) {

            Toast.makeText(context, "No hawkers found", Toast.LENGTH_LONG).show();
            return 0;
        } else {
            return mList != null ? mList.size() : 0;
        }
    }


    class MyViewHolder extends RecyclerView.ViewHolder {


        AppCompatTextView tvDroppinArea, tvAddress;


        public MyViewHolder(View v) {
            super(v);
            // Both text views are looked up once per inflated row, so each bind only sets text.
            tvDroppinArea = v.findViewById(R.id.tvDroppinArea);
            tvAddress = v.findViewById(R.id.tvAddress);


        }
    }
}
