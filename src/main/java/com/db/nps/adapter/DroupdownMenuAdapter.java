/*
 * Binds a list of DroupDownModel options into a RecyclerView, one row per option, each built from
 * the platform's one-line list item layout with its single text view showing the description. A
 * tap hands the row's model, not its position, to the OnMeneuClickListnser given at construction.
 */
package com.db.nps.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.model.DroupDownModel;

import java.util.List;

/**
 * One row per option, showing its description; a tap hands the option to the listener.
 */
public class DroupdownMenuAdapter extends RecyclerView.Adapter<DroupdownMenuAdapter.MyViewHolder> {

    /**
     * The list is held by reference, not copied, so later edits by the caller show only after a
     * notify call; a null list makes getItemCount throw.
     */
    private List<DroupDownModel> mList;
    private OnMeneuClickListnser listener;

    public DroupdownMenuAdapter(List<DroupDownModel> list, OnMeneuClickListnser listener) {
        this.mList = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DroupDownModel model = mList.get(position);
        holder.description.setText(model.getDescription());
        // The lambda captures this bind's model, so a recycled holder gets a new listener each
        // bind and a tap reports the option it shows now; a null listener throws only on tap.
        holder.itemView.setOnClickListener(v -> listener.onOptionClick(model));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView description;

        MyViewHolder(View itemView) {
            super(itemView);
            // android.R.id.text1 is the text view inside simple_list_item_1, the layout inflated
            // in onCreateViewHolder.
            description = itemView.findViewById(android.R.id.text1);
        }
    }

    public interface OnMeneuClickListnser {
        void onOptionClick(DroupDownModel droupDownModel);
    }
}
