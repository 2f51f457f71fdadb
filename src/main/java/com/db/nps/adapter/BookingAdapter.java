/*
 * Shows one row per BookingPojo, with the item's name and yesterday value on buttons and editable
 * today and exchange fields. onBindViewHolder and getItemCount read the list reference from the
 * constructor directly. getItemViewType makes each position its own view type, so holders are
 * never shared between positions.
 */
package com.db.nps.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.db.nps.R;
import com.db.nps.pojo.BookingPojo;

import java.util.ArrayList;
import java.util.List;

public class BookingAdapter extends RecyclerView.Adapter<BookingAdapter.MyViewHolder> {

    /**
     * Must not be null, because getItemCount calls size() on it without a check.
     */
    private List<BookingPojo> mList;
    private Context context;

    public BookingAdapter(List<BookingPojo> list, Context context) {
        this.mList = list;
        this.context = context;
    }


    @Override
    public BookingAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.booking_list_layout, parent, false);
        return new BookingAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final BookingAdapter.MyViewHolder holder, int position) {

        BookingPojo history =  mList.get(position);

        // Only name and yesterday are filled from the item; today and exchange keep whatever text
        // the holder's views already have.
        holder.name.setText(history.getName());
        holder.yesterday.setText(history.getYesterday());

        holder.today.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                String st = charSequence.toString();


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ArrayList<Integer> resultList = new ArrayList<Integer>();
        ArrayList<Integer> mResultList = new ArrayList<Integer>();


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returning the position makes each row a distinct view type, so RecyclerView reuses a holder
     * only for the same position. For example, the holder created for row 3 is never rebound to
     * row 4.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.exchange)
        EditText exchange;
        @BindView(R.id.today)
        EditText today;
        @BindView(R.id.yesterday)
        Button yesterday;
        @BindView(R.id.name)
        Button name;


        public MyViewHolder(@NonNull View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
