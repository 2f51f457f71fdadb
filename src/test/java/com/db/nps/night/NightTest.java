package com.db.nps.night;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nps.AppTest;
import com.db.nps.activity.HomeScreenForNightIncharge;
import com.db.nps.custom.BetterSpinner;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import org.robolectric.util.ReflectionHelpers;

/** What the night area's tests share: reading list rows and picking from a drop-down. */
abstract class NightTest extends AppTest {

    /** Row i of a list, as its adapter binds it. */
    static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The count on the night home's notifications item (menu id 25). */
    static String badge(HomeScreenForNightIncharge home) {
        Drawer drawer = ReflectionHelpers.getField(home, "result");
        return ((PrimaryDrawerItem) drawer.getDrawerItem(25)).getBadge().getText().toString();
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Picks the item with this text as a tap in the drop-down does: its text and its click. */
    static void pick(BetterSpinner spinner, String item) {
        ArrayAdapter<?> adapter = (ArrayAdapter<?>) spinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (item.equals(String.valueOf(adapter.getItem(i)))) {
                spinner.setText(item, false);
                spinner.getOnItemClickListener().onItemClick(null, null, i, i);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }
}
