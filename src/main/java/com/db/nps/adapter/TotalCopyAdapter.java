/*
 * Shows each TransferCopyPojo as a row with its edition code and its base copy count. The list
 * object comes from the caller and is read in place, so a change made to it shows only after the
 * caller notifies the adapter.
 */
package com.db.nps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.db.nps.R;
import com.db.nps.pojo.TransferCopyPojo;

import java.util.ArrayList;

public class TotalCopyAdapter extends RecyclerView.Adapter<TotalCopyAdapter.MyViewHolder> {

    private Context context;
    ArrayList<TransferCopyPojo> list;


    public TotalCopyAdapter(Context context, ArrayList<TransferCopyPojo> list) {
        this.context = context;
        this.list=list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_total_copies, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        TransferCopyPojo pojo=list.get(position);
        holder.tvEditionCopy.setText(pojo.getBaseCopy());

        holder.tvEditionCode.setText(pojo.getEditionCode());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called while the list is
        // null.
        return list != null ? list.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView tvEditionCode;
        AppCompatTextView tvEditionCopy;

        public MyViewHolder(View itemView) {
            super(itemView);
            // None of the fields below carry binding annotations, so the two findViewById calls
            // are what set them.
            ButterKnife.bind(this, itemView);
            tvEditionCode=itemView.findViewById(R.id.tvEditionCode);
            tvEditionCopy=itemView.findViewById(R.id.tvEditionCopy);
        }
    }


}
