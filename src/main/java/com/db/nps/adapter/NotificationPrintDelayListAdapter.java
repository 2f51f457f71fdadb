/*
 * Lists print-delay notifications, one row per NotificationModelClassPrintDelay, showing the
 * edition code, reason name, remark and delay duration. Views come from ButterKnife in
 * MyViewHolder. The list given to the constructor is read directly for each bind and for the item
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
import com.db.nps.model.NotificationModelClassPrintDelay;

import java.util.ArrayList;

public class NotificationPrintDelayListAdapter extends RecyclerView.Adapter<NotificationPrintDelayListAdapter.MyViewHolder> {
    private ArrayList<NotificationModelClassPrintDelay> mList;
    private Context context;

    public NotificationPrintDelayListAdapter(Context context, ArrayList<NotificationModelClassPrintDelay> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public NotificationPrintDelayListAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notification_printdelay_list, viewGroup, false);
        return new NotificationPrintDelayListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationPrintDelayListAdapter.MyViewHolder myViewHolder, final int i) {
        final NotificationModelClassPrintDelay pojo = mList.get(i);
        // The duration goes in through %s, so any value prints in its string form. A duration of
        // 15 shows "Delay By = 15 minutes", and a null one shows "Delay By = null minutes".
        myViewHolder.durationId.setText(String.format("Delay By = %s minutes", pojo.getDelay_duration()));
        myViewHolder.tvReason.setText(pojo.getReasonName());
        // The remark is always set, with no visibility check, so an empty remark leaves the view
        // in place and blank.
        myViewHolder.tvRemark.setText(pojo.getRemark());
        myViewHolder.edtn_code.setText(pojo.getEdtn_code());

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.edtnCode)
        AppCompatTextView edtn_code;

        @BindView(R.id.tvReason)
        AppCompatTextView tvReason;

        @BindView(R.id.durationId)
        AppCompatTextView durationId;

        @BindView(R.id.tvRemark)
        AppCompatTextView tvRemark;

        /**
         * ButterKnife.bind uses the binding class for this holder. Each of the four ids above must
         * therefore be present in item_notification_printdelay_list.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
