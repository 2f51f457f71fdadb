/*
 * Shows one editable row per EditionRatePojo with the edition code, base copy and previous-day
 * copies, and writes edits to the copy count back into the same list. The adapter keeps the
 * caller's list directly, so add, addAll and getArrayData all work on that one list, and
 * getArrayData lets the caller read the edited values.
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

import com.db.nps.R;
import com.db.nps.pojo.edition.EditionRatePojo;

import java.util.ArrayList;
import java.util.List;

public class SampliningCopyAdapter extends RecyclerView.Adapter<SampliningCopyAdapter.MyViewHolder> {

    Context mContext;
    static int getPosition;
    private final List<EditionRatePojo> menuClassList;
    private int row_index;


    public SampliningCopyAdapter(List<EditionRatePojo> menuClassList, Context mContext) {
        this.menuClassList = menuClassList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sampling_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        EditionRatePojo board = menuClassList.get(position);
        holder.name.setText(board.getEDITION_CODE());
        holder.base.setText(board.getBASECOPY());
        // Setting this text also fires the text watcher, which writes the same value back into
        // this item.
        holder.today.setText(board.getPREVDAYCOPIES());

    }

    void add(EditionRatePojo data) {
        menuClassList.add(data);
    }

    public void addAll(List<EditionRatePojo> moveResults) {
        // Neither add nor addAll tells RecyclerView about the change; new rows appear only after
        // the owner calls a notify method.
        menuClassList.addAll(moveResults);
    }

    public ArrayList<EditionRatePojo> getArrayData() {
        // The cast needs the list given to the constructor to be an ArrayList, or it throws
        // ClassCastException.
        return (ArrayList<EditionRatePojo>) menuClassList;
    }


    @Override
    public int getItemCount() {
        return menuClassList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        EditText today;
        Button  name,base;

        MyViewHolder(View itemView) {
            super(itemView);
            today = itemView.findViewById(R.id.today);
            name = itemView.findViewById(R.id.name);
            base = itemView.findViewById(R.id.base);

            // Keep the edited copy count in the backing item
            today.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    // getAdapterPosition returns the row this holder shows right now, so the one
                    // listener added at creation serves every later binding of the holder.
                    menuClassList.get(getAdapterPosition()).setPREVDAYCOPIES(today.getText().toString());
                }
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

        }
    }

    public interface OnMeneuClickListnser {
        void onClcik(EditionRatePojo editionRatePojo);
    }

}
