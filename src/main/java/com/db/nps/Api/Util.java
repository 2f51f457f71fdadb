package com.db.nps.Api;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.adapter.DroupdownMenuAdapter;
import com.db.nps.model.DroupDownModel;

import java.util.ArrayList;

/**
 * Dialogs shown one at a time: a drop-down list and a progress dialog, each kept here so the
 * matching hide call can close it.
 */
public class Util {

    private static AlertDialog dropDownDialog;
    private static ProgressDialog progressDialog;

    /**
     * A dialog titled title listing each option's description; a tap calls
     * listener.onOptionClick, which closes it with hideDropDown.
     */
    public static void showDropDown(ArrayList<DroupDownModel> list, String title, Context context,
                                    DroupdownMenuAdapter.OnMeneuClickListnser listener) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new DroupdownMenuAdapter(list, listener));
        dropDownDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(recyclerView)
                .show();
    }

    public static void hideDropDown() {
        if (dropDownDialog != null && dropDownDialog.isShowing()) {
            dropDownDialog.dismiss();
        }
        dropDownDialog = null;
    }

    /**
     * A progress dialog with the message that the user cannot cancel.
     */
    public static void showDialog(String message, Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Closes the progress dialog and shows the message as a toast.
     */
    public static void hideDialog(String message, Context context) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
