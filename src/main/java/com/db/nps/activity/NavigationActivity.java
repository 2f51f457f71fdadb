/*
 * Builds a navigation drawer screen whose header shows one profile, with the mobile number from
 * stored preferences, and whose items come from a JSON menu string saved in preferences. onCreate
 * binds views first, and then initDrawer creates the account header, builds the drawer around it,
 * decodes the stored menu and hands it to setMenuList. setMenuList appends items through
 * getDrawer. The header and drawer are kept in fields so that later steps and the menu loader work
 * on the same drawer instance.
 */
package com.db.nps.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.db.nps.R;
import com.db.nps.pojo.MenuPojo;
import com.db.nps.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.holder.BadgeStyle;
import com.mikepenz.materialdrawer.holder.StringHolder;
import com.mikepenz.materialdrawer.model.ExpandableBadgeDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NavigationActivity extends ParentActivity {

    private static final int PROFILE_SETTING = 100000;
    @BindView(R.id.location)
    TextView mLocation;

    /**
     * Both stay null until initDrawer runs, and setMenuList needs result to be built before it is
     * called.
     */
    private AccountHeader headerResult = null;
    private Drawer result = null;
    /**
     * Holds the last decoded menu, or stays null when no menu string is stored.
     */
    List<MenuPojo>menuList;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);

        // Binding must come before initDrawer, because withToolbar reads mToolbar and would get
        // null otherwise.
        ButterKnife.bind(this);
        initDrawer(savedInstanceState);
    }

    private void initDrawer(Bundle savedInstanceState) {

        // The header has a single profile with a fixed name, and its email line shows the number
        // stored under USER_MOBILE_NUMBER.
        final IProfile profile = new ProfileDrawerItem().withName("Username").withEmail(sp.getUserInfo("USER_MOBILE_NUMBER")).withIcon("https://avatars.example/u/1000000?v=3&s=460").withIdentifier(100);
        headerResult = new AccountHeaderBuilder()
                .withActivity(this)
                .withTranslucentStatusBar(true)
                .addProfiles(
                        profile

                )
                .withOnAccountHeaderListener(new AccountHeader.OnAccountHeaderListener() {
                    @Override
                    public boolean onProfileChanged(View view, IProfile profile, boolean currentProfile) {
                        // Returning false marks the profile event as not consumed, so the header's
                        // default handling stays in place.
                        return false;
                    }
                }).withSavedInstance(savedInstanceState).build();


        //Create the drawer
        result = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(mToolbar)
                .withHasStableIds(true)
                .withAccountHeader(headerResult)//set the AccountHeader we created earlier for the header
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        //check if the drawerItem is set.
                        if (drawerItem != null) {
                            Intent intent = null;
                            // Only identifier 1 is mapped, and it opens a fresh
                            // NavigationActivity. Every other item, including those built from the
                            // stored menu, starts nothing.
                            if (drawerItem.getIdentifier() == 1) {
                                intent = new Intent(NavigationActivity.this, NavigationActivity.class);
                            }
                            if (intent != null) {
                                NavigationActivity.this.startActivity(intent);
                            }
                        }

                        // Returning false leaves the click unconsumed, so the drawer closes after
                        // it.
                        return false;
                    }
                })
                .withSavedInstance(savedInstanceState)
                .withShowDrawerOnFirstLaunch(true)
                .build();

        // Selection and active profile are set only on first creation; after recreation the saved
        // state passed to both builders restores them instead. Passing false to setSelection keeps
        // the click listener from firing.
        if (savedInstanceState == null) {
            // set the selection to the item with the identifier 21
            result.setSelection(21, false);
            //set the active profile

            headerResult.setActiveProfile(profile);

        }
        // The badge text is built by string concatenation, so the item with identifier 4 shows
        // "10".
        result.updateBadge(4, new StringHolder(10 + ""));
        // The sticky footer shows a fixed label followed by the version string from
        // Utils.getVersion.
        result.addStickyFooterItem(new PrimaryDrawerItem().withName("Acme Media " + Utils.getVersion(this)));


        // When no menu string is stored, no menu items are added and menuList stays null.
        if (sp.getMenu() != null) {
            // A TypeToken is needed because, with erasure, Gson cannot learn the element type from
            // a plain class literal and would build generic maps instead of MenuPojo objects.
            Type type = new TypeToken<ArrayList<MenuPojo>>() {
            }.getType();
            menuList = gson.fromJson(sp.getMenu(), type);
            setMenuList(menuList);
        }

    }
    private Drawer getDrawer() {
        return result;
    }

    /**
     * Appends one top-level drawer item per menu entry, in list order, and a null list adds
     * nothing.
     */
    private void setMenuList(List<MenuPojo> menuList) {
        if (menuList == null) {
            return;
        }


        for (MenuPojo pojo : menuList) {
            // A null sub_menu and an empty one both end in the same non-selectable primary item.
            if (pojo.getSub_menu() != null) {
                if (pojo.getSub_menu().size() > 0) {
                    // Every entry with children becomes an expandable item with the same
                    // identifier 18 and badge "100", whatever the entry's own id.
                    ExpandableBadgeDrawerItem item = new ExpandableBadgeDrawerItem();
                    item.withName(pojo.getLabel());
                    item.withIdentifier(18);
                    item.withSelectable(false);
                    item.withBadgeStyle(new BadgeStyle().withTextColor(Color.WHITE));
                    item.withBadge("100");
                    for (MenuPojo pojo1 : pojo.getSub_menu()) {
                        // Children are indented at level 2 and take their identifier from their
                        // own id. For example, label " Reports " with id "42" becomes "Reports"
                        // with identifier 42. A non-numeric id makes Integer.parseInt throw
                        // NumberFormatException, which stops the rest of the menu from being
                        // added.
                        item.withSubItems(new SecondaryDrawerItem().withName(pojo1.getLabel().trim()).withLevel(2).withIdentifier(Integer.parseInt(pojo1.getId())));

                    }
                    getDrawer().addItems(item);
                } else {

                    // Leaf items are not selectable, so tapping one leaves no highlight; an id of
                    // "7" gives identifier 7.
                    PrimaryDrawerItem item = new PrimaryDrawerItem().withName(pojo.getLabel()).withIdentifier(Integer.parseInt(pojo.getId())).withSelectable(false);
                    getDrawer().addItem(item);
                }
            } else {
                PrimaryDrawerItem item = new PrimaryDrawerItem().withName(pojo.getLabel()).withIdentifier(Integer.parseInt(pojo.getId())).withSelectable(false);

                getDrawer().addItem(item);
            }
        }

    }

}
