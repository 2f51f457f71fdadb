package com.db.nps.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.db.nps.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.navigation.NavigationView;

/**
 * A bottom sheet with the choices of menu/bottom_navigation_drawer (groups browse and camera).
 * A tap closes the sheet and hands the item and the "REQUEST_CODE" argument to the host activity,
 * which must implement onBottomBarMenuClickListner.
 */
public class BottomNavigationDrawerFragment extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NavigationView navigationView = (NavigationView) inflater.inflate(
                R.layout.fragment_bottom_navigation_drawer, container, false);
        navigationView.setNavigationItemSelectedListener(item -> {
            ((onBottomBarMenuClickListner) requireActivity())
                    .onBottomBarMenuClick(item, requireArguments().getInt("REQUEST_CODE"));
            dismiss();
            return true;
        });
        return navigationView;
    }

    public interface onBottomBarMenuClickListner {
        void onBottomBarMenuClick(MenuItem item, int type);
    }
}
