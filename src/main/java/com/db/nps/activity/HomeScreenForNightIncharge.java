/*
 * Runs the home screen for the night in-charge role. It builds a navigation drawer from a menu
 * list stored as JSON, checks the installed app version with the server, and then fills three
 * summary cards with plant counts. onCreate binds the views and calls initDrawer, which parses the
 * stored menu and notifications and passes them to setMenuList to add the drawer items. A drawer
 * click sends the item's identifier through navigate, which opens another activity or the logout
 * dialog. checkVersion posts the versionCode; a "Failed" status shows a blocking update dialog,
 * and any other status calls getPlantDetails to fill the card counts.
 */
package com.db.nps.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.Api.DataResponseListener;
import com.db.nps.Api.NPSalesApi;
import com.db.nps.R;
import com.db.nps.model.PlantVehicleDetailListModel.PlantVehicleDetailModel;
import com.db.nps.model.PlantVehicleDetailListModel.VECHILEDETAIL;
import com.db.nps.model.plantDetailsModel.PlantDetailsModel;
import com.db.nps.pojo.MenuPojo;
import com.db.nps.pojo.NotificationsPojo;
import com.db.nps.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeScreenForNightIncharge extends ParentActivity {

    /**
     * Kept as a field so initDrawer can set the active profile once the drawer is built.
     */
    private AccountHeader headerResult = null;
    /**
     * The built drawer, returned by getDrawer; setMenuList adds its items here, so it must be
     * built before setMenuList runs.
     */
    private Drawer result = null;
    private List<MenuPojo> menuList;
    /**
     * Its size becomes the badge on menu item 25, so it must be parsed before setMenuList reads
     * it.
     */
    private List<NotificationsPojo> notificationsList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cardNumberOfVehicles)
    CardView cardNumberOfVehicles;
    @BindView(R.id.cardNumOfRoute)
    CardView cardNumOfDevice;
    @BindView(R.id.cardTotalDevice)
    CardView cardTotalDevice;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.tvNumberOfVehicle)
    AppCompatTextView tvNumberOfVehicle;
    @BindView(R.id.tvNumberOfRoute)
    AppCompatTextView tvNumberOfRoute;
    @BindView(R.id.tvNumberOfDevice)
    AppCompatTextView tvNumberOfDevice;
    ArrayList<VECHILEDETAIL> list;
    private PlantVehicleDetailModel plantVehicleDetailModel;
    private PlantDetailsModel plantDetailsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen_for_night_incharge);
        // Binding must follow setContentView because the generated binding looks views up in the
        // inflated layout, and a required view that is missing throws.
        ButterKnife.bind(this);

        // Runs after binding because the drawer is attached to the bound toolbar.
        initDrawer(savedInstanceState);

        tvToolbarTitle.setText(sp.getPlantName("plantName"));

        // Starts an asynchronous request; the plant counts are loaded only after the server
        // accepts the version.
        checkVersion();
    }

    /**
     * Turns each menu entry into a drawer item: an entry with a non-empty sub_menu becomes an
     * expandable item with level-2 children, and an entry with a null or empty sub_menu becomes a
     * primary item. Each id goes through Integer.parseInt, so a non-numeric id throws
     * NumberFormatException.
     */
    private void setMenuList(List<MenuPojo> menuList) {
        // A null list returns before anything is added, including the Logout item.
        if (menuList == null) {
            return;
        }

        for (MenuPojo iterator : menuList) {

            if (iterator.getSub_menu() != null) {

                if (iterator.getSub_menu().size() > 0) {

                    ExpandableBadgeDrawerItem deviceMaster = new ExpandableBadgeDrawerItem();
                    deviceMaster.withName(iterator.getLabel());
                    // The parsed id becomes the drawer identifier, which navigate later switches
                    // on.
                    deviceMaster.withIdentifier(Integer.parseInt(iterator.getId()));
                    deviceMaster.withSelectable(false);
                    deviceMaster.withBadgeStyle(new BadgeStyle().withTextColor(Color.WHITE));

                    for (MenuPojo submenu_iterator : iterator.getSub_menu()) {

                        deviceMaster.withSubItems(new SecondaryDrawerItem().withName(submenu_iterator.getLabel().trim()).withLevel(2).withIdentifier(Integer.parseInt(submenu_iterator.getId())));

                    }

                    getDrawer().addItems(deviceMaster);
                } else {

                    PrimaryDrawerItem item = null;
                    // checking for notification
                    if (Integer.parseInt(iterator.getId()) == 25) {

                        // The badge text is the count, so three stored notifications show "3".
                        if (notificationsList != null && notificationsList.size() > 0) {

                            String size = "" + notificationsList.size();
                            item = new PrimaryDrawerItem().withName(iterator.getLabel()).withBadge(size).withBadgeStyle(new BadgeStyle().withTextColor(Color.WHITE).withColorRes(R.color.colorPrimaryDark)).withIdentifier(Integer.parseInt(iterator.getId())).withSelectable(false);
                        }
                    } else {
                        item = new PrimaryDrawerItem().withName(iterator.getLabel()).withIdentifier(Integer.parseInt(iterator.getId())).withSelectable(false);
                    }

                    // the notification item is left out when there are no notifications
                    if (item != null) {
                        getDrawer().addItem(item);
                    }
                }

            } else {

                PrimaryDrawerItem item = new PrimaryDrawerItem().withName(iterator.getLabel()).withIdentifier(Integer.parseInt(iterator.getId())).withSelectable(false);
                getDrawer().addItem(item);
            }
        }

        // Appended after all menu entries; identifier 100 is the value navigate maps to the logout
        // dialog.
        PrimaryDrawerItem item = new PrimaryDrawerItem().withName("Logout").withIdentifier((long) 100).withSelectable(false);
        getDrawer().addItem(item);
    }

    /**
     * Builds the profile header and the drawer, then adds the stored menu; savedInstanceState lets
     * both restore their state when the activity is recreated.
     */
    private void initDrawer(Bundle savedInstanceState) {

        IProfile profile = new ProfileDrawerItem().withName(sp.getUserInfo("USER_NAME")).withEmail(sp.getUserInfo("USER_EMAIL")).withIcon(R.drawable.user).withIdentifier((long) 100);

        // Create the AccountHeader
        headerResult = new AccountHeaderBuilder().withActivity(this).withTranslucentStatusBar(true).addProfiles(profile).withOnAccountHeaderListener(new AccountHeader.OnAccountHeaderListener() {
            @Override
            public boolean onProfileChanged(View view, IProfile profile, boolean currentProfile) {
                return false;
            }
        }).withSavedInstance(savedInstanceState).build();

        //Create the drawer
        result = new DrawerBuilder().withActivity(this).withToolbar(toolbar).withHasStableIds(true).withAccountHeader(headerResult) //set the AccountHeader we created earlier for the header
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // Items with an identifier of zero or less, or a null item, are not passed
                        // to navigate.
                        if (drawerItem != null && drawerItem.getIdentifier() > 0) {

                            // The drawer identifier is a long and is narrowed to int for the
                            // switch in navigate.
                            navigate(new Long(drawerItem.getIdentifier()).intValue());

                        }

                        // Returning false leaves the drawer's default click handling in place.
                        return false;
                    }
                }).withSavedInstance(savedInstanceState).withShowDrawerOnFirstLaunch(true).build();

        //only set the active selection or active profile if we do not recreate the activity
        if (savedInstanceState == null) {
            // select the item with the identifier 21
            result.setSelection(21, false);

            //set the active profile
            headerResult.setActiveProfile(profile);
        }

        //update badge
        result.updateBadge(4, new StringHolder(10 + ""));

        //footer
        result.addStickyFooterItem(new PrimaryDrawerItem().withName("Acme Ltd " + Utils.getVersion(this)));

        // set the menu
        if (sp.getMenu() != null) {
            // Notifications are parsed in this branch before setMenuList so the badge on item 25
            // can be built from them.
            Type token = new TypeToken<ArrayList<MenuPojo>>() {
            }.getType();
            Type token1 = new TypeToken<ArrayList<NotificationsPojo>>() {
            }.getType();
            menuList = gson.fromJson(sp.getMenu(), token);
            notificationsList = gson.fromJson(sp.getNotification(), token1);
            setMenuList(menuList);
        }

        // load the notifications
        if (sp.getNotification() != null) {
            Type token = new TypeToken<ArrayList<NotificationsPojo>>() {
            }.getType();

            notificationsList = gson.fromJson(sp.getNotification(), token);
        }
    }

    private Drawer getDrawer() {
        return result;
    }

    /**
     * Maps a drawer identifier to an action; identifiers with no case, such as a menu id without a
     * screen here, do nothing.
     */
    private void navigate(int identifier) {
        switch (identifier) {

            case 35: {

                gotoGPSMapping();

            }
            break;
            case 31: {

                gotoVehicleMaster();

            }
            break;
            case 32: {

                gotoDeviceMaster();

            }
            break;
            // logout
            case 100: {
                showLogoutDialog();
            }
            break;
            case 36:{

                nightInchargeDelay();
            }
            break;
            // Opens the same list as case 36 but marks it with the isNotification extra.
            case 25: {
                startActivity(new Intent(this, NightOperationDelayListActivity.class).putExtra("isNotification", true));
            }
            break;

            default: {

            }
            break;
        }
    }




    private void nightInchargeDelay() {
        Intent intent = new Intent(HomeScreenForNightIncharge.this, NightOperationDelayListActivity.class);
        startActivity(intent);
    }

    private void gotoGPSMapping() {
        Intent intent = new Intent(HomeScreenForNightIncharge.this, RouteVehicleGpsMappingActivity.class);
        startActivity(intent);
    }

    private void gotoDeviceMaster() {
        Intent intent = new Intent(HomeScreenForNightIncharge.this, GPSDeviceMasterListActivity.class);
        startActivity(intent);
    }

    /**
     * Passes master "1" and finishes this screen, so pressing back from the vehicle list does not
     * return here.
     */
    private void gotoVehicleMaster() {
        Intent intent = new Intent(HomeScreenForNightIncharge.this, PlantVehicleListActivity.class);
        intent.putExtra("master","1");
        startActivity(intent);
        finish();
    }

    /**
     * Handles clicks on the three summary cards, switching on the view id that the generated
     * binding passes in.
     */
    @OnClick({R.id.cardNumberOfVehicles, R.id.cardNumOfRoute, R.id.cardTotalDevice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cardNumberOfVehicles :
                Intent i = new Intent(HomeScreenForNightIncharge.this, PlantVehicleListActivity.class);
                startActivity(i);
                // As with the vehicle master, this screen is finished so it is not on the back
                // stack.
                finish();
                break;

            case R.id.cardNumOfRoute :
                Intent routeActivity = new Intent(HomeScreenForNightIncharge.this, PlantRouteDetailsActivity.class);
                startActivity(routeActivity);
                break;

            case R.id.cardTotalDevice :
                Intent deviceActivity = new Intent(HomeScreenForNightIncharge.this, GPSDeviceMasterListActivity.class);
                startActivity(deviceActivity);
                break;
        }
    }

    /**
     * Shows a logout confirmation that cannot be dismissed by tapping outside; only the Logout
     * button clears the stored data.
     */
    private void showLogoutDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                .setTitle("Logout")
                .setMessage("are you sure you want logout from app ?")
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("Logout", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Read before clearData, which would otherwise wipe it, and stored again
                        // under TEMP_USER_ID after the clear.
                        String tempUserId = sp.getUserInfo("USER_ID");
                        sp.clearData();
                        sp.setData("TEMP_USER_ID", tempUserId);
                        Intent intent = new Intent(HomeScreenForNightIncharge.this, LoginActivity.class);
                        // These flags clear the current task so the login screen becomes the only
                        // activity and back cannot return to the home screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
        builder.setCancelable(false);
        alertDialog = builder.create();

        // Shows the dialog only if the newly created dialog is not already showing.
        if (!alertDialog.isShowing())
            alertDialog.show();
    }

    /**
     * Fetches plant counts for the stored plant id behind a progress dialog; without a network it
     * shows a toast and makes no request.
     */
    public void getPlantDetails() {
        if (Utils.isNetworkAvailable()) {

            showCustomProgressDialog(HomeScreenForNightIncharge.this,false);
            NPSalesApi.getInstance().plantdetails(sp.getPlantId("plant_id"), new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String jsonResponse) {
                    hideCustomProgressDialog();
                    plantDetailsModel = gson.fromJson(jsonResponse, PlantDetailsModel.class);
                    // Each count is shown in parentheses, so 12 devices appear as "(12)".
                    tvNumberOfDevice.setText("(" + plantDetailsModel.getData().getNOOFDEVICE() + ")");
                    tvNumberOfRoute.setText("(" + plantDetailsModel.getData().getNOOFROUTE() + ")");
                    tvNumberOfVehicle.setText("(" + plantDetailsModel.getData().getNOOFVECHILE() + ")");

                }

                @Override
                public void onData_FailureResponse(String message) {
                    hideCustomProgressDialog();
                }
            });
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the installed versionCode to the server, and the reply decides whether the app must be
     * updated before plant details load.
     */
    private void checkVersion() {
        String url = "https://backend.example/api-v2/depot/checkApiversion";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only a status of "Failed", in any letter case, leads to the update
                            // dialog; a reply without a status key throws JSONException and ends
                            // in the toast below.
                            if (jsonObject.getString("status").equalsIgnoreCase("Failed")) {
                                AlertDialog.Builder alert = new AlertDialog.Builder(HomeScreenForNightIncharge.this)
                                        .setTitle("Update App")
                                        .setCancelable(false)
                                        .setMessage("You have older version app, You need to update the Application")
                                        .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                                String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                                // This screen is finished once the store page is
                                                // opened, so the user cannot continue with the old
                                                // version.
                                                HomeScreenForNightIncharge.this.finish();
                                            }
                                        });
                                alert.show();
                            } else {
                                getPlantDetails();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Could not check the app version, please try again", Toast.LENGTH_LONG).show();
                        }

                    }

                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only shows its message, and plant details are not loaded.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeader();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                PackageInfo pInfo = null;
                try {
                    pInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String version = String.valueOf(pInfo.versionCode);
                params.put("version", version);

                return params;
            }
        };


        // The request gets its timeout set before it is queued.
        mRequestQue.add(Utils.setVolleyTimeout(stringRequest));
    }
}
