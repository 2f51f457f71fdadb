/*
 * Lists night-in-charge delay records. Each row shows a Datum's creation date and reason, and
 * shows its remark and label only when the remark is not empty. MyViewHolder gets its five views
 * through ButterKnife.bind. The list passed in is held by reference and read on each bind and
 * count.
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
import com.db.nps.model.nightInchargeDelayModel.Datum;

import java.util.ArrayList;

public class NightInchargeDelayAdapter extends RecyclerView.Adapter<NightInchargeDelayAdapter.MyViewHolder> {

    private ArrayList<Datum> mList;
    private Context context;

    public NightInchargeDelayAdapter(Context context, ArrayList<Datum> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public NightInchargeDelayAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_delay_list, viewGroup, false);
        return new NightInchargeDelayAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NightInchargeDelayAdapter.MyViewHolder myViewHolder, int i) {
        final Datum pojo = mList.get(i);
        myViewHolder.tvCreationDate.setText(pojo.getCreationDate());
        myViewHolder.tvReason.setText(pojo.getReason());
        // An empty remark hides both the remark text and its label, so the row shows no heading
        // over a blank value. equalsIgnoreCase("") is true only for the empty string, so a remark
        // of a single space stays visible.
        if (pojo.getRemark().equalsIgnoreCase("")) {
            myViewHolder.tvRemark.setVisibility(View.GONE);
            myViewHolder.lblRemark.setVisibility(View.GONE);
        } else {
            // Recycled holders may have been hidden for an empty remark
            myViewHolder.tvRemark.setVisibility(View.VISIBLE);
            myViewHolder.lblRemark.setVisibility(View.VISIBLE);
            myViewHolder.tvRemark.setText(pojo.getRemark());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * This view is bound but never touched in onBindViewHolder. It is still a required
         * binding, so the row layout must contain R.id.view or holder creation fails.
         */
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tvReason)
        AppCompatTextView tvReason;
        @BindView(R.id.tvCreationDate)
        AppCompatTextView tvCreationDate;
        @BindView(R.id.tvRemark)
        AppCompatTextView tvRemark;
        @BindView(R.id.lblRemark)
        AppCompatTextView lblRemark;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
