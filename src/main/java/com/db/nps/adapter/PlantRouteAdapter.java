/*
 * Lists the drop points of a route in a RecyclerView, one row per VECHILEDETAIL showing its
 * dropping place and address. When the adapter is given no list it shows zero rows and a single
 * "No Route Found!!" toast. The list is set only in the constructor, so a null list stays null for
 * this adapter's life.
 */
package com.db.nps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.db.nps.R;
import com.db.nps.model.plantRouteDetailsModel.VECHILEDETAIL;

import java.util.List;

public class PlantRouteAdapter extends RecyclerView.Adapter<PlantRouteAdapter.MyViewHolder> {

    private Context context;
    private List<VECHILEDETAIL> mList;
    /**
     * Set once the null-list toast has been shown and never cleared, so the toast appears at most
     * once per adapter instance.
     */
    private boolean noRouteToastShown;

    public PlantRouteAdapter(Context context, List<VECHILEDETAIL> mList)
    {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_route_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Reached only for positions below a positive getItemCount, so mList is non-null here.
        VECHILEDETAIL pojo = mList.get(position);

        holder.tvAddress.setText(pojo.getDroppingPointAddr());
        holder.tvDroppinArea.setText(pojo.getDroppingPlace());

    }

    @Override
    public int getItemCount() {
        // RecyclerView asks for the count on each layout pass, so this toast is shown only once
        // while the list is null.
        if(mList==null){
            if(!noRouteToastShown){
                noRouteToastShown = true;
                Toast.makeText(context,"No Route Found!!",Toast.LENGTH_LONG).show();
            }
            return 0;
        }
        return mList!=null?mList.size():0;

    }

    /**
     * ButterKnife.bind fills the two package-private fields through the generated binding class.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDroppinArea)
        AppCompatTextView tvDroppinArea;

        @BindView(R.id.tvAddress)
        AppCompatTextView tvAddress;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
