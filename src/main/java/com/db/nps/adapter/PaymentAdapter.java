/*
 * Lists payment entries in a RecyclerView, one row of three buttons per PaymentPojo. Each bind
 * fills the name, the copy count and the amount with a rupee prefix. The list is set only in the
 * constructor, and its size is the row count.
 */
package com.db.nps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.db.nps.R;
import com.db.nps.pojo.PaymentPojo;

import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.MyViewHolder> {

    private Context context;
    private List<PaymentPojo> mList;

    public PaymentAdapter(Context context, List<PaymentPojo> mList)
    {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.payment_list_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // The list must not be null: this method and getItemCount both dereference it directly.
        final PaymentPojo pojo = mList.get(position);

        holder.mName.setText(pojo.getName());
        holder.mCopies.setText(pojo.getNOC());
        // A null amount shows as "₹ null", since it is joined to the rupee sign by string
        // concatenation.
        holder.mAmount.setText("\u20B9 "+pojo.getAmount());

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * ButterKnife.bind fills the three package-private Button fields through the generated binding
     * class.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        Button mName;

        @BindView(R.id.copies)
        Button mCopies;

        @BindView(R.id.amount)
        Button mAmount;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
