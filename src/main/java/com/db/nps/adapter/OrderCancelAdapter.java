/*
 * Shows order-cancel records in a RecyclerView, one card per record. Each card holds a row per
 * order line, an optional totals footer and a cancel button. onBindViewHolder inflates the line
 * and footer rows into the holder's two LinearLayouts on every bind. A cancel tap passes the
 * record's ORDER_ID to the OnOrderCancel callback given to the constructor. getFilter's
 * publishResults replaces the shown list mList with the filter output; clearData empties both
 * lists.
 */
package com.db.nps.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.db.nps.R;
import com.db.nps.pojo.OrderCancelPoJo2;

import java.util.ArrayList;
import java.util.List;

public class OrderCancelAdapter extends RecyclerView.Adapter<OrderCancelAdapter.MyViewHolder> implements Filterable {

    private Context context;
    /**
     * The list that getItemCount and onBindViewHolder read; publishResults replaces it with the
     * filter's list.
     */
    private List<OrderCancelPoJo2.Data> mList;
    /**
     * Starts as the same list object as mList and keeps pointing at it after a filter has swapped
     * mList.
     */
    private List<OrderCancelPoJo2.Data> mList2;
    private int flag;

    /**
     * Before any filter runs, mList and mList2 are one object, so the second clear finds it
     * already empty.
     */
    public void clearData() {
        this.mList.clear();
        this.mList2.clear();
        notifyDataSetChanged();
    }

    /**
     * onOrderCancel may be null; a cancel tap then only writes a debug log.
     */
    public OrderCancelAdapter(Context context, List<OrderCancelPoJo2.Data> mList, int flag,OnOrderCancel onOrderCancel) {
        this.context = context;
        this.mList = mList;
        this.mList2 = mList;
        this.flag = flag;
        this.onOrderCancel=onOrderCancel;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // the holder's view itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_order_cancel_2, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * The list and item guards return before any child view is touched, so the holder keeps
     * whatever rows it last showed. A null or empty ORDER list clears the rows, footer and cancel
     * listener first. An empty ORDER list shows the toast on every bind.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (mList == null) {
            Toast.makeText(context, "No order found", Toast.LENGTH_LONG).show();
            return;
        }
        final OrderCancelPoJo2.Data pojo = mList.get(position);

        if (pojo == null) {
            Toast.makeText(context, "No order found", Toast.LENGTH_LONG).show();
            return;
        }
        holder.mOrderParent.removeAllViews();
        holder.mOrderFooterParent.removeAllViews();
        holder.mCancel.setOnClickListener(null);
        if (pojo.getORDER() == null) {
            Toast.makeText(context, "No order found", Toast.LENGTH_LONG).show();
            return;
        }
        if (pojo.getORDER().size() <= 0) {
            Toast.makeText(context, "No order found", Toast.LENGTH_LONG).show();
            return;
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Old footer children are removed first so a recycled holder shows one footer. When
        // ORDERSUM is null, no footer is shown.
        if (pojo.getORDERSUM() != null) {
            holder.mOrderFooterParent.removeAllViews();
            OrderCancelPoJo2.OrderSum orderSum = pojo.getORDERSUM();

            // Inflated against the footer layout for its params and attached only by the addView
            // below.
            View view = inflater.inflate(R.layout.item_order_cancel_footer, holder.mOrderFooterParent, false);
            TextView edtn = view.findViewById(R.id.edtn);
            TextView suplcopies = view.findViewById(R.id.suplcopies);
            TextView exchange = view.findViewById(R.id.exchange);
            TextView totalamount = view.findViewById(R.id.totalamount);

            // The first footer column holds the fixed label TAL while the other three hold the
            // record's sums.
            edtn.setText("TAL");
            suplcopies.setText(orderSum.getSUMSUPPLYCOPY());
            exchange.setText(orderSum.getSUMEXCHANGECOPY());
            // The amount is joined to the rupee sign by string concatenation, so a null sum shows
            // as "₹ null".
            totalamount.setText("\u20B9 " + orderSum.getSUMTOTALAMOUNT());

            holder.mOrderFooterParent.addView(view);
        }

        // Counts the line rows added, for the header text.
        int orderCount = 0;


        if (pojo.getORDER() != null) {
            holder.mOrderParent.removeAllViews();
            for (OrderCancelPoJo2.Data.Order order : pojo.getORDER()) {
                // Each ORDER entry gets a newly inflated row; no row views are reused, since the
                // parent was emptied above.
                View view = inflater.inflate(R.layout.item_order_cancel, holder.mOrderParent, false);
                final TextView edtn = view.findViewById(R.id.edtn);
                final TextView suplcopies = view.findViewById(R.id.suplcopies);
                final TextView exchange = view.findViewById(R.id.exchange);
                final TextView totalamount = view.findViewById(R.id.totalamount);

                edtn.setText(order.getEDTN());
                suplcopies.setText(order.getSUPLCOPIES());
                exchange.setText(order.getEXCHANGECOPIES());
                totalamount.setText("\u20B9 " +order.getTOTALAMOUNT());

                holder.mOrderParent.addView(view);
                orderCount++;
            }
        }
        // One line gives "ORDER " with no number; three lines give "ORDERS 3". Zero cannot reach
        // here because an empty ORDER list returned earlier.
        holder.mOrderid.setText(orderCount == 1 ? "ORDER " : ("ORDERS " + orderCount));
        // A new listener replaces the old one on each bind, and it captures pojo, so a tap sends
        // the id of the record bound most recently.
        holder.mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onOrderCancel is read when the button is tapped, not when the card is bound.
                if (onOrderCancel == null){
                    Log.d("onOrderCancel","Please implement interface first");
                }else{
                    onOrderCancel.onCance(pojo.getORDER_ID());
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return mList != null ? mList.size() : 0;
    }

    OrderCancelAdapter.OnOrderCancel onOrderCancel;

    /**
     * Receives the ORDER_ID of the record whose cancel button was tapped.
     */
    public interface OnOrderCancel{
        void onCance(String id);
    }
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                charSequence.toString().toLowerCase();
                FilterResults filterResults = new FilterResults();
                mList2.size();
                // No item is matched, so filtering always yields an empty list
                final ArrayList<OrderCancelPoJo2.Data> nlist = new ArrayList<>();

                filterResults.values = nlist;
                filterResults.count = nlist.size();

                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // After a filter the adapter shows no cards; nothing in this class points mList
                // back at mList2.
                mList = (List<OrderCancelPoJo2.Data>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * The four fields are package-private because the generated binding class assigns them
     * directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.orderid)
        TextView mOrderid;

        @BindView(R.id.cancel)
        Button mCancel;

        @BindView(R.id.order_parent)
        LinearLayout mOrderParent;

        @BindView(R.id.order_footer_parent)
        LinearLayout mOrderFooterParent;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
