/*
 * Drives the depot home screen. It shows the depot's publication copy report and lets the user
 * pick a hawker. It then fills one editable row per edition with that hawker's limits and earlier
 * quantities, checks the typed quantities against those limits and posts them to a rate endpoint
 * before opening a follow-up screen. onCreate reads the intent extras to pick a mode (edit by
 * orderId, dated reopen, add-extra or today's plain order) and starts the matching loader. Each
 * loader inflates rows into mListParent and records them in bookList, which the submit listener
 * walks to fill priceList, nameList, mExchangeList and bookingRatePojos before calling
 * saveBookings or saveBookingsForReopen. The depot open or closed state decides whether the order
 * area shows, and a drawer built from the cached menu routes item identifiers through navigate.
 */
package com.db.nps.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.activity.magazine.advanceBooking.MagazineAdvanceBookingListActivity;
import com.db.nps.activity.magazine.advancebookinghawkerReport.AdvanceBookingHawkerReportActivity;
import com.db.nps.activity.magazine.magazineIssueHawkerReport.MagazineIssueHawkerReportActivity;
import com.db.nps.activity.magazine.magazineSold.MagazineSoldListActivity;
import com.db.nps.activity.reopenorder.SearchDateActivity;
import com.db.nps.adapter.BookingAdapter;
import com.db.nps.network.GPSTracker;
import com.db.nps.network.JsonParsor;
import com.db.nps.network.MyVolley;
import com.db.nps.pojo.BookingPojo;
import com.db.nps.pojo.BookingRatePojo;
import com.db.nps.pojo.DepotInfoStatus;
import com.db.nps.pojo.DeviceInfo;
import com.db.nps.pojo.HawkerPojo;
import com.db.nps.pojo.LoginModel;
import com.db.nps.pojo.MenuPojo;
import com.db.nps.pojo.NotificationsPojo;
import com.db.nps.pojo.edition.EditionRateModel;
import com.db.nps.pojo.edition.EditionRatePojo;
import com.db.nps.storage.MySharedPreferences;
import com.db.nps.utils.AppDeviceInfo;
import com.db.nps.utils.Utils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Acts as a DialogInterface.OnKeyListener through onKey, which dismisses a dialog on back and
 * consumes every key it is given.
 */
public class HomeActivity extends ParentActivity implements DialogInterface.OnKeyListener {

    /**
     * Built in onCreate with pretty printing; it writes the hawker list JSON kept in preferences
     * and reads back that list, the cached menu and notification lists and the depot status reply.
     */
    private Gson gson;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.exchange)
    Button mExchange;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.name)
    TextView mHawkerName;


    /**
     * Holds the last logout or exit dialog created; each call to showLogoutDialog or
     * showExitDialog replaces it with a new instance.
     */
    AlertDialog alertDialog;

    @BindView(R.id.time)
    TextView mTime;

    /**
     * Backed by adapter over mList; the editable booking rows are not placed in it but added as
     * plain views to mListParent.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Shared preference instance to store key vlaue at global level
     */
    private MySharedPreferences sp;

    /**
     * pojo for booking
     */
    private List<BookingPojo> mList = new ArrayList<>();
    /**
     * vloly request que
     */
    private RequestQueue mRequestQue;

    /**
     * booking adapter
     */
    private BookingAdapter adapter;
    /**
     * Both come from the "id" and "depoId" intent extras when a hawker has been chosen, and are
     * sent by every booking load and save; they stay null when the screen opens without a hawker.
     */
    private String hawkerId, depoId;
    private HomeActivity activity;


    private static final String TAG = "HomeActivity";

    /**
     * Static and looked up by id in onCreate rather than bound; each new instance reassigns it,
     * and the loaders make it visible only once edition rows have arrived.
     */
    public static ImageView sumbitBtn;

    /**
     * store data model to send server
     * size should be booking list size
     */
    private List<String> priceList = new ArrayList<>();
    /**
     * Kept in step with priceList and mExchangeList: index i of all three describes the same
     * submitted row, and a row skipped during validation adds to none of them.
     */
    private List<String> nameList = new ArrayList<>();
    /* exchange copies sent to server */
    private List<String> mExchangeList = new ArrayList<>();


    /**
     * One inflated row view per edition in the order the loader added them; the submit listener
     * reads every quantity and limit straight from these views, so the text a row holds at submit
     * time is what gets checked and sent.
     */
    private List<View> bookList = new ArrayList<>();

    /**
     * Cleared at each submit tap and set when a collected row has a nonzero quantity; submit sends
     * nothing while it is false.
     */
    private boolean check = false;

    /**
     * Starts as "1"; onCreate replaces it from the "orderType" extra only when a hawker "id" extra
     * is also present, and it travels with every load, save and the intent to the next screen.
     */
    private String orderType = "1";

    /**
     * Flipped by setDepotOpen and setDepotClose; goToAddExtraCopy refuses to open while it is
     * false.
     */
    private boolean depotOpen = true;
    /**
     * Rebuilt from depotAllHawker by fetchData and stored in preferences as JSON, from where the
     * hawker-name tap reads it back for the search screen.
     */
    private ArrayList<HawkerPojo> mHawkerList = new ArrayList<>();
    private ArrayList<LoginModel.UserData> userData = new ArrayList<>();

    private boolean isLowerLimit = false;
    private long
            LOWERCOPYLIMIT = 0;
    /**
     * Uptime in milliseconds, from SystemClock.elapsedRealtime, of the last accepted hawker-name
     * tap; the tap handler rejects another tap within 200000 ms of it.
     */
    private long mLastClickTime = 0;

    /**
     * start menu code
     */
    private AccountHeader headerResult = null;
    /**
     * Drawer created in initDrawer; setMenuList adds items to it through getDrawer, so it must
     * exist before the menu is applied.
     */
    private Drawer result = null;
    private ActionBarDrawerToggle mActionBarDrawerToggle;

    private static final int PROFILE_SETTING = 100000;
    /**
     * Parsed from the cached menu JSON in initDrawer and turned into drawer items by setMenuList.
     */
    private List<MenuPojo> menuList;
    /**
     * Parsed from the cached notification JSON; setMenuList uses its size as the badge on the item
     * with identifier 25 and leaves that item out when the list is null or empty.
     */
    private List<NotificationsPojo> notificationsList;

    /**
     * Collects rows whose quantity passes the hard limits but crosses a reason threshold, or every
     * positive row in add-extra mode; when it is not empty after a save, the next screen becomes a
     * reason screen that receives this list.
     */
    private ArrayList<BookingRatePojo> bookingRatePojos = new ArrayList<>();
    private String hawkerName;
    private String hawkerMobile;
    private String hawkerCode;
    private GPSTracker gpsTracker;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;


    @BindView(R.id.toolbar_subtitle)
    TextView toolbar_subtitle;


    @BindView(R.id.depotname)
    TextView depotname;


    @BindView(R.id.depotunit)
    TextView depotunit;

    @BindView(R.id.report_parent)
    LinearLayout report_parent;


    @BindView(R.id.imgNotification)
    AppCompatImageView imgNotification;

    @BindView(R.id.order_title)
    TextView order_title;

    @BindView(R.id.currTime)
    TextView currTime;

    @BindView(R.id.listParent)
    LinearLayout mListParent;

    @BindView(R.id.view_content)
    LinearLayout view_content;

    @BindView(R.id.view_content_hr)
    LinearLayout view_content_hr;

    @BindView(R.id.cancel)
    TextView cancel;

    @BindView(R.id.contentParent_placeholder)
    RelativeLayout contentParent_placeholder;

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.timeLabel)
    TextView mTimeLabel;
    @BindView(R.id.main_content)
    ScrollView main_content;

    @BindView(R.id.retry)
    MaterialButton retry;

    @BindView(R.id.contentParent)
    RelativeLayout mContentParent;

    @BindView(R.id.loader)
    RelativeLayout loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        checkConnection();
        activity = this;
        gson = new GsonBuilder().setPrettyPrinting().create();
        // ButterKnife.bind fills the @BindView fields from the layout set just above; any use of
        // those fields before this point would find them null.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        sp = new MySharedPreferences();
        Log.e("unitId",sp.getUnitId("UNIT_ID"));
        // Shared Volley queue; every StringRequest in this class is added to it after passing
        // through Utils.setVolleyTimeout.
        mRequestQue = MyVolley.getInstance().getRequestQueue();
        // Fires the version check at once; if the server answers "Failed", its dialog sends the
        // user to the store and finishes this activity whatever the rest of onCreate has started.
        checkVersion();
        mToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only role "3" reacts to a toolbar tap: it opens DepotListActivity with the top
                // cleared and finishes this screen; the null check keeps a missing role from
                // throwing, and any other role gets no action.
                if(sp.getUserRole("USER_ROLE") !=null&&
                        sp.getUserRole("USER_ROLE").equals("3")) {
                    Intent intent = new Intent(HomeActivity.this, DepotListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        });

        imgNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The notification icon sends the depot id stored in preferences rather than the
                // depoId field, so it works before any hawker is chosen.
                Intent intent = new Intent(HomeActivity.this, NotificationDelayOne.class);
                intent.putExtra("depoId", sp.getDepotId("DEPOT_ID"));
                startActivity(intent);
            }
        });

        // Replaces the instance created above; the toolbar and notification listeners read the
        // field only when tapped, so they use this one.
        sp = MySharedPreferences.getInstance(this);

        sumbitBtn = findViewById(R.id.submit);


        // Keeps the keyboard closed when the screen opens even though the booking rows contain
        // editable fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);



        LinearLayoutManager layoutManager = new LinearLayoutManager(this);


        mRecyclerView.setLayoutManager(layoutManager);


        // The header is filled only when both depot name and unit name are cached; role "3" gets "
        // ( CI )" and role "2" gets " ( CH )" after the user name, and any other role leaves the
        // title as laid out.
        if (sp.getDepotName() != null && sp.getDepotUnitName() != null) {
            String name = sp.getUserInfo("USER_NAME");
            String mobile = sp.getUserInfo("USER_MOBILE_NUMBER");
            toolbar_subtitle.setText(mobile);
            if(sp.getUserRole("USER_ROLE").equals("3")) {
                toolbar_title.setText(name+" ( CI )");
            }else  if(sp.getUserRole("USER_ROLE").equals("2")) {
                toolbar_title.setText(name+" ( CH )");
            }
            depotname.setText(sp.getDepotName());
            depotunit.setText(sp.getDepotUnitName());
        }

        // adapter wraps mList and is attached to the recycler here; fetchData notifies and
        // reattaches it after each depot reply.
        adapter = new BookingAdapter(mList, getApplicationContext());


        mRecyclerView.setAdapter(adapter);
        currTime.setText(Utils.getTime());


        // With "loadData", depot status is asked for again and the publication report is redrawn
        // from the whole depot reply that fetchData saved with setPOData, so no depot info request
        // is made; without the extra, fetchData requests everything over the network.
        if (getIntent().hasExtra("loadData")) {
            getDepotStatus();
            if (sp.getPOData() != null) {
                try {
                    JSONObject objectData1 = new JSONObject(sp.getPOData());
                    // Path data, then DepotCopyInfo, then PubliCationData; a missing object or bad
                    // JSON throws, the catch only prints it, and the report keeps whatever rows it
                    // already had.
                    JSONObject DepotCopyInfo = objectData1.getJSONObject("data").getJSONObject("DepotCopyInfo");
                    if(DepotCopyInfo.has("PubliCationData")){


                        JSONArray jsonArray = DepotCopyInfo.getJSONArray("PubliCationData");
                        if (jsonArray.length() > 0) {
                            LayoutInflater minflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                            // Clearing first keeps rows from an earlier draw from piling up under
                            // the new ones.
                            report_parent.removeAllViews();
                            report_parent.invalidate();

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                // Each entry becomes one item_home_report row with publication,
                                // total, NPS, exchange and balance text; getString throws on a
                                // missing key, which ends the loop but keeps the rows added before
                                // it.
                                View view = minflater.inflate(R.layout.item_home_report, null, false);
                                TextView pub = view.findViewById(R.id.pub);
                                TextView tot = view.findViewById(R.id.tot);
                                TextView nps = view.findViewById(R.id.nps);
                                TextView exc = view.findViewById(R.id.exc);
                                TextView bal = view.findViewById(R.id.bal);
                                pub.setText(object.getString("PUBLNAME"));
                                tot.setText(object.getString("TOTALCOPIES"));
                                nps.setText(object.getString("NPS"));
                                exc.setText(object.getString("EXCHANGECOPIES"));
                                bal.setText(object.getString("BALANCECOPIES"));
                                report_parent.addView(view);
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            checkNetworkAndFetchData();
        }


        // An "id" extra means a hawker was chosen on another screen; an accompanying "orderType"
        // extra both sets the order type and shows the snackbar reporting a cancelled order,
        // otherwise the type resets to "1".
        if (getIntent().hasExtra("id")) {

            if (getIntent().hasExtra("orderType")) {
                orderType = getIntent().getStringExtra("orderType");
                Snackbar.make(mContentParent, "Order Cancelled successfully", Snackbar.LENGTH_LONG)
                        .setAction("CLOSE", new View.OnClickListener() {
                            // The CLOSE action has an empty listener; Snackbar dismisses itself
                            // when its action is clicked, so tapping it just closes the message.
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .setActionTextColor(getResources().getColor(android.R.color.holo_red_light))
                        .show();
            } else {
                orderType = "1";
            }

            hawkerName = getIntent().getStringExtra("name");
            hawkerId = getIntent().getStringExtra("id");
            hawkerMobile = getIntent().getStringExtra("mobile");
            depoId = getIntent().getStringExtra("depoId");
            hawkerCode = getIntent().getStringExtra("code");
            // The label joins code and name with a slash, so code 17 with name X shows as "17/X".
            String name = hawkerCode + "/" + hawkerName;

            mHawkerName.setText(name);
            // Three paths: an "orderId" extra loads that order for editing; a "date" extra shows
            // the dated header and loads that date's rows; otherwise today's rows load, with
            // add-extra handling decided later by the "isAddExtra" extra.
            if (getIntent().hasExtra("orderId")) {
                String orderId = getIntent().getStringExtra("orderId");
                getBookingsForEdit(orderId);
            } else {
                if (getIntent().hasExtra("date")) {
                    // The dated header appears with a cancel control that restarts HomeActivity
                    // without extras, which drops back to today's plain order screen.
                    view_content_hr.setVisibility(View.VISIBLE);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(HomeActivity.this, HomeActivity.class);
                            // Finishing before starting, with overridePendingTransition(0, 0)
                            // after both calls, swaps the screen for a fresh copy with no visible
                            // animation.
                            finish();
                            overridePendingTransition(0, 0);
                            startActivity(intent);
                            overridePendingTransition(0, 0);
                        }
                    });

                    // The header shows the chosen date; tapping it returns to SearchDateActivity
                    // on a cleared task so this dated screen does not stay behind it.
                    order_title.setText(getIntent().getStringExtra("date"));
                    order_title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(HomeActivity.this, SearchDateActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    });
                    // Loads the chosen hawker's rows for that date through the Retrofit loader.
                    getBookingsForReopen2(getIntent().getStringExtra("date"));
                } else {
                    getBookings2();
                }
            }
        } else {

            // Without a hawker, a "date" extra still switches to the dated header with the same
            // cancel and date controls.
            if (getIntent().hasExtra("date")) {

                view_content_hr.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(HomeActivity.this, HomeActivity.class);
                        finish();
                        overridePendingTransition(0, 0);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    }
                });

                order_title.setText(getIntent().getStringExtra("date"));
                order_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(HomeActivity.this, SearchDateActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
                String date = getIntent().getStringExtra("date");
                if (getIntent().hasExtra("id")) {

                    getBookingsForReopen(date);
                }
            } else {
                // A plain launch with neither hawker nor date resets the type to "1".
                orderType = "1";
            }
        }


        // Tapping the hawker name opens SearchHawkerActivity; the view is made unclickable at once
        // and onResume makes it clickable again, so a quick second tap cannot start a second
        // search screen.
        mHawkerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHawkerName.setClickable(false);
                // A tap within 200000 ms (200 seconds) of the last accepted one only shows a wait
                // toast; with mLastClickTime at 1000000, a tap at 1150000 is refused and one at
                // 1250000 passes and becomes the new mark.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 200000) {
                    Toast.makeText(app, "please wait..!", Toast.LENGTH_LONG).show();
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();


                // In dated mode the search gets the date and flag "4"; otherwise it gets the
                // hawker list that fetchData cached as JSON, parsed back into HawkerPojo objects
                // and sent as a parcelable list.
                if(getIntent().hasExtra("date")){
                    Log.e("fgkfssfs","IF");
                    Intent intent=new Intent(HomeActivity.this,SearchHawkerActivity.class);
                    intent.putExtra("date",getIntent().getStringExtra("date"));
                    intent.putExtra("flag","4");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else{
                    Log.e("fgkfssfs","else");
                    Intent intent = new Intent(HomeActivity.this, SearchHawkerActivity.class);

                    Type type = new TypeToken<ArrayList<HawkerPojo>>() {
                    }.getType();

                    intent.putParcelableArrayListExtra("hawkerList", gson.fromJson(sp.getHawkerList(), type));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });

        // Each tap rebuilds the whole submission from the row views, so nothing from an earlier
        // tap survives; any row failing a hard limit stops the tap with an error on its field and
        // a snackbar, and nothing is sent.
        sumbitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                priceList.clear();
                nameList.clear();
                mExchangeList.clear();
                bookingRatePojos = new ArrayList<>();
                check = false;

                String weekly;
                // Rows are visited in bookList order, the order the loader added them, and that
                // order becomes the order of the edition codes, copies and exchanges sent to the
                // server.
                for (int i = 0; i < bookList.size(); i++) {

                    View view1 = bookList.get(i);
                    Button wekly = view1.findViewById(R.id.weekly);
                    EditText todayQty = view1.findViewById(R.id.today);
                    Button editionButton = view1.findViewById(R.id.name);

                    // editionCode comes from the row's name button and only appears in error text;
                    // the pojo takes its code from the separate hidden editioncode field.
                    String editionCode = editionButton.getText().toString();

                    TextView upperlcopyimit = view1.findViewById(R.id.upperlcopyimit);
                    TextView lowercopylimit = view1.findViewById(R.id.lowercopylimit);
                    TextView reasonlowercopylimit = view1.findViewById(R.id.reasonlowercopylimit);
                    TextView reasonuppercopylimit = view1.findViewById(R.id.reasonuppercopylimit);
                    TextView actualbasecopy = view1.findViewById(R.id.actualbasecopy);

                    TextView editioncode = view1.findViewById(R.id.editioncode);

                    BookingRatePojo bookingRatePojo = new BookingRatePojo();
                    // The pojo first gets the raw text of the hidden fields; add-extra mode
                    // overwrites them with the parsed numbers, so a blank field is stored as "0"
                    // there.
                    bookingRatePojo.setActualBaseVal(actualbasecopy.getText().toString());
                    bookingRatePojo.setEnterVal(todayQty.getText().toString());
                    bookingRatePojo.setUppercopylimit(upperlcopyimit.getText().toString());
                    bookingRatePojo.setLowercopylimit(lowercopylimit.getText().toString());
                    bookingRatePojo.setReasonlowercopylimit(reasonlowercopylimit.getText().toString());
                    bookingRatePojo.setReasonuppercopylimit(reasonuppercopylimit.getText().toString());
                    bookingRatePojo.setEditionCode(editioncode.getText().toString());
                    int uplimit ,lowlimit ,lowreason ,upreason,baselimit,todaylimit;

                    // Blank or whitespace-only text counts as 0; any other text is handed to
                    // Integer.parseInt as it stands, and the same rule applies to the five parses
                    // below.
                    if (!upperlcopyimit.getText().toString().trim().isEmpty()){
                        uplimit=Integer.parseInt(upperlcopyimit.getText().toString());
                    }else
                        uplimit=0;

                    if (!lowercopylimit.getText().toString().trim().isEmpty() ){
                        lowlimit = Integer.parseInt(lowercopylimit.getText().toString());
                    }else
                        lowlimit=0;

                    if (!reasonlowercopylimit.getText().toString().trim().isEmpty()){
                        lowreason=Integer.parseInt(reasonlowercopylimit.getText().toString());
                    }else
                        lowreason=0;

                    if (!reasonuppercopylimit.getText().toString().trim().isEmpty()){
                        upreason= Integer.parseInt(reasonuppercopylimit.getText().toString());
                    }else
                        upreason=0;

                    if (!actualbasecopy.getText().toString().trim().isEmpty()){
                        baselimit= Integer.parseInt(actualbasecopy.getText().toString());
                    }else
                        baselimit=0;

                    if (!todayQty.getText().toString().trim().isEmpty()){
                        todaylimit=Integer.parseInt(todayQty.getText().toString());
                    }else
                        todaylimit=0;


                    // Add-extra mode checks only the upper limit: with an upper limit of 50, an
                    // entry of 60 marks the field and stops the submit, 20 joins bookingRatePojos
                    // with the max flag, and 0 is not added but is still sent as "0" below.
                    boolean orderIsfromAddExtra=getIntent().hasExtra("isAddExtra");
                    if (orderIsfromAddExtra){
                        bookingRatePojo.setUppercopylimit(String.valueOf(uplimit));
                        bookingRatePojo.setLowercopylimit(String.valueOf(lowlimit));
                        bookingRatePojo.setReasonuppercopylimit(String.valueOf(upreason));
                        bookingRatePojo.setReasonlowercopylimit(String.valueOf(lowreason));
                        bookingRatePojo.setEnterVal(String.valueOf(todaylimit));
                        bookingRatePojo.setActualBaseVal(String.valueOf(baselimit));

                        bookingRatePojo.setMin(false);
                        bookingRatePojo.setMax(true);
                        if  (todaylimit>uplimit )
                        {
                            todayQty.setError("upper limit");
                            Utils.snack(HomeActivity.this,"upper limit,more then base(" + baselimit + "),please contact to ci");
                            return;
                        }
                        else if (todaylimit>0){
                            bookingRatePojos.add(bookingRatePojo);
                        }


                    }

                    else    if (getIntent().hasExtra("date")) {

                        // Other modes: a row with base 0 and entry 0 is marked and skipped with
                        // continue, which also jumps past the list building below, so that row's
                        // code, copies and exchange are left out of the request entirely.
                        if (baselimit==0&&todaylimit==baselimit){
                            todayQty.setError(editionCode + " has base is 0");
                            continue;
                        }
                       // Base 0 with a positive entry stops the whole submit instead of skipping
                       // the row.
                       if (baselimit==0&&todaylimit>baselimit){
                            Utils.snack(HomeActivity.this,"please contact to ci," + editionCode + " has base is 0");
                            todayQty.setError(editionCode + " has base is 0");
                            return;
                        }

                        // In dated mode an upper limit of 0 marks the field, shows a snackbar and
                        // skips the row the same way, leaving it out of the request; the plain
                        // mode below stops the submit instead.
                        if (uplimit==0)
                        {
                            todayQty.setError("upper Limit");
                            Utils.snack(HomeActivity.this,"please contact to ci upper copy Limit is 0");
                            continue;
                        }
                        // An entry equal to the base skips every limit check and never joins
                        // bookingRatePojos. Otherwise it must lie within lowlimit to uplimit, and
                        // crossing a reason threshold adds the row: with base 100, limits 80 and
                        // 120 and reasons 90 and 110, an entry of 85 is added as min, 115 as max,
                        // 95 is sent without a reason, and 70 or 130 stops the submit.
                        if(baselimit!=todaylimit){
                            if (todaylimit<lowlimit ) {
                                todayQty.setError("lower limit");
                                Utils.snack(HomeActivity.this,"lower limit,below then base(" + baselimit + "),please contact to ci");
                                return;
                            }
                            else if (todaylimit>uplimit)
                            {
                                todayQty.setError("upper Limit");
                                Utils.snack(HomeActivity.this,"upper limit,more then base(" + baselimit + "),please contact to ci");
                                return;
                            }

                            if (todaylimit<lowreason)
                            {
                                bookingRatePojo.setMin(true);
                                bookingRatePojo.setMax(false);
                                bookingRatePojos.add(bookingRatePojo);
                            }
                            if (todaylimit>upreason)
                            {
                                bookingRatePojo.setMin(false);
                                bookingRatePojo.setMax(true);
                                bookingRatePojos.add(bookingRatePojo);
                            }

                        }

                    } else {

                        // Today's plain order: the same rules as the dated branch, so base 0 with
                        // entry 0 still skips the row and leaves it out of the request.
                        if (baselimit==0&&todaylimit==baselimit){
                            todayQty.setError(editionCode + " has base is 0");
                            continue;
                        }

                        if (baselimit==0&&todaylimit>baselimit){
                            todayQty.setError(editionCode + " has base is 0");
                            Utils.snack(HomeActivity.this,"please contact to ci," + editionCode + " has base is 0");
                            return;
                        }
                        // Here an upper limit of 0 stops the whole submit rather than skipping the
                        // row.
                        if (uplimit==0)
                        {
                            todayQty.setError("upper Limit");
                            Utils.snack(HomeActivity.this,"please contact to ci,excess upper Limit");
                            return;
                        }

                        // Follows the same window and threshold rules as the dated branch, with
                        // the same worked numbers.
                        if(baselimit!=todaylimit){
                            if (todaylimit<lowlimit ) {
                                todayQty.setError("lower Limit");
                                Utils.snack(HomeActivity.this,"lower limit,below then base(" + baselimit + "),please contact to ci");
                                return;
                            }
                            else if (todaylimit>uplimit)
                            {
                                todayQty.setError("upper Limit");
                                Utils.snack(HomeActivity.this,"upper limit,more then base(" + baselimit + "),please contact to ci");
                                return;
                            }

                            if (todaylimit<lowreason)
                            {
                                bookingRatePojo.setMin(true);
                                bookingRatePojo.setMax(false);
                                bookingRatePojos.add(bookingRatePojo);
                            }
                            if (todaylimit>upreason)
                            {
                                bookingRatePojo.setMin(false);
                                bookingRatePojo.setMax(true);
                                bookingRatePojos.add(bookingRatePojo);
                            }

                        }
                    }


                    // Reached only by rows that passed validation; the exchange field is looked up
                    // inside the row, so each row sends its own exchange count.
                    EditText exchanage = view1.findViewById(R.id.exchange);
                    weekly = todayQty != null ? todayQty.getText().toString() : "";
                    String name = editionButton.getText().toString();
                    String exchange = exchanage.getText().toString().trim();
                    if (!weekly.isEmpty()) {
                        // Entries "0" to "0000" are sent as "0" and do not count as an order; any
                        // other non-blank text is sent exactly as typed and sets check, so "05"
                        // goes out as "05"; a blank entry is sent as "0".
                        if (weekly.equals("0") || weekly.equals("00") || weekly.equals("000") || weekly.equals("0000")) {
                            priceList.add("0");
                            nameList.add(name);
                        } else {
                            check = true;
                            priceList.add(weekly);
                            nameList.add(name);
                        }
                    } else {
                        priceList.add("0");
                        nameList.add(name);
                    }

                    // A blank exchange becomes "0" so mExchangeList stays as long as nameList and
                    // priceList.
                    if (exchange.isEmpty()) {
                        mExchangeList.add("0");
                    } else {
                        mExchangeList.add(exchange);
                    }
                }
                // At least one included row must carry a non-zero quantity; the lists go out in
                // their toString form, such as "[A1, B2]" and "[5, 0]", and the save methods strip
                // the brackets.
                if (check) {
                    if(getIntent().hasExtra("date")){
                        Log.e("asfasfasfasfaf","If");
                        //api for date wise order for hawker
                        saveBookingsForReopen(nameList.toString(), priceList.toString());

                    }else{
                        Log.e("asfasfasfasfaf","else");
                        saveBookings(nameList.toString(), priceList.toString());
                    }
                } else {
                    Utils.snack(HomeActivity.this,"Please fill number of copies");
                }
            }
        });


        // Built last because it reads the cached user, menu and notification data from sp.
        initDrawer(savedInstanceState);
    }

    /**
     * Posts the installed versionCode; a reply whose status is "Failed" shows an uncancelable
     * update dialog whose only button opens this package's store listing and finishes the
     * activity. Any other status does nothing, unparsable JSON is only printed, and a network
     * error shows the Volley message.
     */
    private void checkVersion() {
            StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/checkApiversion",
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {


                            try {
                                JSONObject object = new JSONObject(response);
                                if (object.getString("status").equalsIgnoreCase("Failed")){

                                    new AlertDialog.Builder(HomeActivity.this)
                                            .setTitle("Update App")
                                            .setCancelable(false)
                                            .setMessage("You have older version app, You need to update the Application")
                                            .setPositiveButton("Update",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            final String appPackageName = getPackageName();
                                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                                            finish();
                                                        }
                                                    }).show();

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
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
                    // versionCode is an int and goes out as its decimal text, so 42 is sent as
                    // "42".
                    params.put("version", String.valueOf(pInfo.versionCode));

                    return params;
                }
            };
            mRequestQue.add(Utils.setVolleyTimeout(request));

    }



    /**
     * Retrofit version of today's order load; without a network it returns without any message,
     * before the loader is shown.
     */
    private void getBookings2() {


        if (!Utils.isNetworkAvailable()) return;

        Utils.showLoader(mContentParent, loader);

        Map<String, String> params = new HashMap<>();
        params.put("hawkerId", hawkerId);
        params.put("depotId", depoId);
        params.put("orderType", orderType);
        params.put("day",Utils.getDay());
        // The extra's presence, not its value, decides this; the parameter is sent with the
        // literal text "isAddExtra".
        if (getIntent().hasExtra("isAddExtra")) {
            params.put("isAddExtra", "isAddExtra");
        }

        app.getApiServices().getBookings(params).enqueue(new Callback<EditionRateModel>() {
            @Override
            public void onResponse(Call<EditionRateModel> call, retrofit2.Response<EditionRateModel> response) {
                Utils.hideLoader(mContentParent, loader);
                // Any reply, even an unsuccessful one, empties bookList, so a later submit only
                // reads rows built from this reply.
                mList.clear();
                bookList.clear();

                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getData() != null) {
                        // Rows are built only when the HTTP call succeeded, the body carries data
                        // and its status is exactly "Success"; a missing body or data shows "No
                        // response found", and other cases show nothing.
                        if (response.body().getStatus().equals("Success")) {
                            mListParent.setVisibility(View.VISIBLE);
                            sumbitBtn.setVisibility(View.VISIBLE);
                            for (EditionRatePojo editionRateModel : response.body().getData()) {
                                // Each row stores the server limits as text in its hidden fields
                                // so the submit listener can parse them back; a base of the text
                                // "null" is shown as 0, and today's field starts at the previous
                                // day's copies, so an untouched row submits yesterday's quantity.
                                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.booking_list_layout, null, false);
                                TextView editioncode = view.findViewById(R.id.editioncode);
                                TextView upperlcopyimit = view.findViewById(R.id.upperlcopyimit);
                                TextView lowercopylimit = view.findViewById(R.id.lowercopylimit);
                                TextView reasonuppercopylimit = view.findViewById(R.id.reasonuppercopylimit);
                                TextView reasonlowercopylimit = view.findViewById(R.id.reasonlowercopylimit);
                                TextView actualbasecopy = view.findViewById(R.id.actualbasecopy);

                                TextView base = view.findViewById(R.id.base);


                                editioncode.setText(editionRateModel.getEDITION_CODE());
                                upperlcopyimit.setText(editionRateModel.getUPPERCOPYLIMIT());
                                lowercopylimit.setText(editionRateModel.getLOWERCOPYLIMIT());
                                reasonuppercopylimit.setText(editionRateModel.getREASONUPPERCOPYLIMIT());
                                reasonlowercopylimit.setText(editionRateModel.getREASONLOWERCOPYLIMIT());

                                if ("null".equals(editionRateModel.getACTUALBASECOPY())) {
                                    actualbasecopy .setText("0");
                                    base.setText("0");
                                } else{
                                    actualbasecopy.setText(editionRateModel.getACTUALBASECOPY());
                                    base.setText(editionRateModel.getACTUALBASECOPY());
                                }



                                Button wekly = view.findViewById(R.id.weekly);
                                Button editionName = view.findViewById(R.id.name);
                                Button yesterday = view.findViewById(R.id.yesterday);
                                EditText todayCopies = view.findViewById(R.id.today);
                                wekly.setText(editionRateModel.getWEEKDAYCOPIES());
                                editionName.setText(editionRateModel.getEDITION_CODE());
                                yesterday.setText(editionRateModel.getPREVDAYCOPIES());
                                todayCopies.setText(editionRateModel.getPREVDAYCOPIES());
                                // bookList keeps the same order as mListParent, which ties each
                                // visible row to its place in the submitted lists.
                                bookList.add(view);
                                mListParent.addView(view);
                            }
                        }
                    }else{
                        Toast.makeText(app, "No response found",Toast.LENGTH_LONG).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<EditionRateModel> call, Throwable t) {
                // Failure hides the loader and shows the throwable's message.
                Utils.hideLoader(mContentParent, loader);
                Toast.makeText(app, t.getMessage(),Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Dismisses the dialog on back and returns true for every key, so the dialog never handles a
     * key itself, back included.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
        }
        return true;
    }

    /**
     * Drops the brackets from List.toString, so ["3", "0", "2"] becomes "3, 0, 2"; an empty list
     * gives an empty string.
     */
    private String listToString(List<String> list) {

        return list.toString().replace("[", "").replace("]", "");

    }



    /**
     * Saves an order for the chosen date: it toasts the date, sends copies and exchanges for that
     * date, and on success opens PaymentActivity, or BaseCopyReasonActivity when any row crossed a
     * reason threshold.
     */
    private void saveBookingsForReopen(final String nameList, final String priceList) {
        Log.d("Date",getIntent().getStringExtra("date"));
        Toast.makeText(getApplicationContext(),getIntent().getStringExtra("date"),Toast.LENGTH_LONG).show();
        if (Utils.isNetworkAvailable()) {

            // nameList and priceList arrive as List.toString output, so "[A1, B2]" becomes "A1,
            // B2"; the three strings stay aligned by position.
            final String nameListInString = nameList.replace("[", "").replace("]", "");
            final String priceListInString = priceList.replace("[", "").replace("]", "");
            final String exchangeListInString = listToString(mExchangeList);
            Log.d(TAG, "MUR saveBookings: " + nameListInString + "   " + priceListInString);
            Utils.showLoader(mContentParent, loader);
            StringRequest request = new StringRequest(Request.Method.POST,
                    "https://api.example/api-v2/pricing/datewiseRate",
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            Utils.hideLoader(mContentParent, loader);
                            try {
                                if (JsonParsor.isReqSuccesful(response)) {
                                    Intent intent = new Intent(HomeActivity.this, PaymentActivity.class);
                                    Log.d(TAG, "MUR Price List : " + priceList + " NameList " + nameList);
                                    // Any collected pojo swaps the target for the reason screen,
                                    // which receives them as a parcelable list; either screen gets
                                    // the raw reply, hawker id, name, mobile, order type and date.
                                    if(bookingRatePojos!=null && bookingRatePojos.size()>0){
                                        intent = new Intent(HomeActivity.this, BaseCopyReasonActivity.class);
                                        intent.putParcelableArrayListExtra("bookingRatePojos", bookingRatePojos);
                                        for (BookingRatePojo bookingRatePojo:
                                                bookingRatePojos) {
                                            Log.d(TAG, "MUR bookingRatePojo : "+bookingRatePojo);

                                        }
                                    }
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("res",response);
                                    intent.putExtra("hId",hawkerId);
                                    intent.putExtra("hawkerName",hawkerName );
                                    intent.putExtra("mobile",hawkerMobile);
                                    intent.putExtra("orderType", orderType);
                                    intent.putExtra("date",getIntent().getStringExtra("date"));
                                    startActivity(intent);
                                    Log.d(TAG, "MUR SAVE BOOKING onResponse: " + response);
                                } else {
                                    Toast.makeText(getApplicationContext(),JsonParsor.simpleParser(response),Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.hideLoader(mContentParent, loader);
                    Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();
                }
            }) {


                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return Utils.getHeader();
                }


                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    Map<String, String> params = new HashMap<>();
                    // The day is derived from the chosen date; if Utils.getDay gives null for it,
                    // a toast shows and null is returned, so Volley posts the request without form
                    // fields.
                    if (Utils.getDay(getIntent().getStringExtra("date"))==null){
                        Toast.makeText(getApplicationContext(),"Paramter date day is missing",Toast.LENGTH_LONG).show();
                        return null;
                    }
                    params.put("day",Utils.getDay(getIntent().getStringExtra("date")));
                    params.put("depotId", depoId);
                    params.put("edtnCode", nameListInString);
                    params.put("noofCopies", priceListInString);
                    params.put("noofExchange", exchangeListInString);
                    params.put("date",getIntent().getStringExtra("date"));

                    Log.d(TAG, "MUR SAVE Params: " + params.toString());
                    return params;
                }
            };
            mRequestQue.add(Utils.setVolleyTimeout(request));
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet,
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Saves today's order; on success the next screen is OTPVerificationActivity, or a reason
     * screen when bookingRatePojos is not empty.
     */
    private void saveBookings(final String nameList, final String priceList) {
        if (Utils.isNetworkAvailable()) {

            final String nameListInString = nameList.replace("[", "").replace("]", "");
            final String priceListInString = priceList.replace("[", "").replace("]", "");
            final String exchangeListInString = listToString(mExchangeList);
            Log.d(TAG, "MUR saveBookings: " + nameListInString + "   " + priceListInString);
            Utils.showLoader(mContentParent, loader);
            StringRequest request = new StringRequest(Request.Method.POST,
                    "https://api.example/api-v2/pricing/calculateRate",
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            Utils.hideLoader(mContentParent, loader);
                            try {
                                if (JsonParsor.isReqSuccesful(response)) {
                                    Intent intent = new Intent(HomeActivity.this, OTPVerificationActivity.class);
                                    Log.d(TAG, "MUR Price List : " + priceList + " NameList " + nameList);
                                    if(bookingRatePojos!=null && bookingRatePojos.size()>0){
                                        // Add-extra orders go to BaseCopyReasonAddExtraActivity
                                        // and other orders to BaseCopyReasonActivity; both get the
                                        // pojo list under the "bookingRatePojos" extra.
                                        if (getIntent().hasExtra("isAddExtra")) {
                                           intent = new Intent(HomeActivity.this, BaseCopyReasonAddExtraActivity.class);
                                        }else
                                        intent = new Intent(HomeActivity.this, BaseCopyReasonActivity.class);
                                        intent.putParcelableArrayListExtra("bookingRatePojos", bookingRatePojos);
                                        for (BookingRatePojo bookingRatePojo:
                                                bookingRatePojos) {
                                            Log.d(TAG, "MUR bookingRatePojo : "+bookingRatePojo);

                                        }
                                    }
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("res",response);
                                    intent.putExtra("hId",hawkerId);
                                    intent.putExtra("hawkerName",hawkerName );
                                    intent.putExtra("mobile",hawkerMobile);
                                    intent.putExtra("orderType",orderType);
                                    Log.d("orderType",orderType);
                                    startActivity(intent);
                                    // Cleared once the intent is started; the next submit builds a
                                    // new list anyway.
                                    bookingRatePojos.clear();
                                    Log.d(TAG, "MUR SAVE BOOKING onResponse: " + response);
                                } else {
                                    Toast.makeText(getApplicationContext(),JsonParsor.simpleParser(response),Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.hideLoader(mContentParent, loader);
                    Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();
                }
            }) {


                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return Utils.getHeader();
                }


                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    Map<String, String> params = new HashMap<>();
                    params.put("depotId", depoId);
                    // Uses today's day from Utils.getDay(), unlike the dated save, which derives
                    // the day from the chosen date.
                    params.put("day", Utils.getDay());
                    params.put("edtnCode", nameListInString);
                    params.put("noofCopies", priceListInString);
                    params.put("noofExchange", exchangeListInString);
                    Log.d(TAG, "MUR SAVE Params: " + params.toString());
                    return params;
                }
            };
            mRequestQue.add(Utils.setVolleyTimeout(request));
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet,
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Reports the device position and model: it asks GPSTracker for a fix, and when both
     * coordinates are exactly 0.0 it treats that as no fix, toasts and sends nothing.
     */
    private void setUserInfo() {
        gpsTracker = new GPSTracker(this);
        gpsTracker.getLocation();
        final DeviceInfo deviceInfo = AppDeviceInfo.getDeviceInfo(this);
        if (gpsTracker.getLongitude() == 0.0 && gpsTracker.getLatitude() == 0.0) {
            Toast.makeText(this, "No lat long", Toast.LENGTH_LONG).show();
            return;
        }
        deviceInfo.setLongitude(String.valueOf(gpsTracker.getLongitude()));
        deviceInfo.setLatitude(String.valueOf(gpsTracker.getLatitude()));
        if (android.os.Build.MODEL != null) {
            deviceInfo.setDeviceModel(Build.MODEL);
        } else deviceInfo.setDeviceModel("Unknown");
        // The device info JSON is saved to preferences only once the server answers, whatever the
        // reply's status.
        final String jsonDeviceInfo = gson.toJson(deviceInfo, DeviceInfo.class);
        if (Utils.isNetworkAvailable()) {
            Utils.showLoader(mContentParent, loader);
            StringRequest request = new StringRequest(Request.Method.POST,
                    "https://api.example/api-v2/user/userLatlong",
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            Log.d(TAG, "DeviceInfo onResponse: " + response);
                            try {

                                Utils.hideLoader(mContentParent, loader);
                                sp.setDeviceInfo("DEVICE_INFO", jsonDeviceInfo);
                                // A non-null reply always shows its parsed message, and a failed
                                // one shows it a second time.
                                if (response!=null)
                                    Toast.makeText(getApplicationContext(),JsonParsor.simpleParser(response),Toast.LENGTH_LONG).show();

                                if (!JsonParsor.isReqSuccesful(response)) {
                                    Toast.makeText(getApplicationContext(),JsonParsor.simpleParser(response),Toast.LENGTH_LONG).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.hideLoader(mContentParent, loader);
                    Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();
                }
            }) {


                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return Utils.getHeader();
                }


                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    Map<String, String> params = new HashMap<>();
                    // Each value falls back to "0" when missing; uid is sp.getUserId("userId")
                    // only while a TEMP_USER_ID entry is stored, and "0" otherwise.
                    params.put("deviceId", deviceInfo.getDeviceId() != null ? deviceInfo.getDeviceId() : "0");
                    params.put("uid", sp.getData("TEMP_USER_ID") != null ? sp.getUserId("userId") : "0");
                    params.put("latitude", deviceInfo.getLatitude() != null ? deviceInfo.getLatitude() : "0");
                    params.put("longitude", deviceInfo.getLatitude() != null ? deviceInfo.getLongitude() : "0");
                    params.put("deviceModel", deviceInfo.getDeviceModel() != null ? deviceInfo.getDeviceModel() : "0");
                    try {
                        params.put("appVersion", getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
                    } catch (PackageManager.NameNotFoundException e) {
                        // If the package lookup fails, the version name sent is "1.0.0".
                        params.put("appVersion", "1.0.0");
                        e.printStackTrace();
                    }
                    Log.d(TAG, "MUR book params: " + Utils.getDay() + " hID" + hawkerId + " dId" + depoId);
                    return params;
                }
            };
            mRequestQue.add(Utils.setVolleyTimeout(request));
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * To get bookings
     */

    private void getBookingsForReopen2(String date) {

        // Retrofit loader for a dated order; like getBookings2 it returns silently without a
        // network and builds the same row layout and hidden limit fields.
        if (!Utils.isNetworkAvailable()) return;
        Utils.showLoader(mContentParent, loader);

        Map<String, String> params = new HashMap<>();
        // The day comes from the "date" extra; if Utils.getDay gives null for it, a toast shows
        // and no request is made.
        if (Utils.getDay(getIntent().getStringExtra("date"))==null){
            Toast.makeText(getApplicationContext(),"Paramter date day is missing",Toast.LENGTH_LONG).show();
            return;
        }
        params.put("day",Utils.getDay(getIntent().getStringExtra("date")));
        params.put("hawkerId", hawkerId);
        params.put("depotId", depoId);
        // The date goes out as passed in, alongside the order type.
        params.put("date", date);
        params.put("orderType", orderType);



        app.getApiServices().getBookingsReOpen(params).enqueue(new Callback<EditionRateModel>() {
            @Override
            public void onResponse(Call<EditionRateModel> call, retrofit2.Response<EditionRateModel> response) {
                Utils.hideLoader(mContentParent, loader);
                mList.clear();
                bookList.clear();

                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getData() != null) {
                        // Same success rules as getBookings2: HTTP success, a body with data and
                        // status "Success".
                        if (response.body().getStatus().equals("Success")) {
                            mListParent.setVisibility(View.VISIBLE);
                            sumbitBtn.setVisibility(View.VISIBLE);

                            for (EditionRatePojo editionRateModel : response.body().getData()) {
                                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.booking_list_layout, null, false);
                                TextView editioncode = view.findViewById(R.id.editioncode);
                                TextView upperlcopyimit = view.findViewById(R.id.upperlcopyimit);
                                TextView lowercopylimit = view.findViewById(R.id.lowercopylimit);
                                TextView reasonuppercopylimit = view.findViewById(R.id.reasonuppercopylimit);
                                TextView reasonlowercopylimit = view.findViewById(R.id.reasonlowercopylimit);
                                TextView actualbasecopy = view.findViewById(R.id.actualbasecopy);
                                TextView base = view.findViewById(R.id.base);


                                editioncode.setText(editionRateModel.getEDITION_CODE());
                                upperlcopyimit.setText(editionRateModel.getUPPERCOPYLIMIT());
                                lowercopylimit.setText(editionRateModel.getLOWERCOPYLIMIT());
                                reasonuppercopylimit.setText(editionRateModel.getREASONUPPERCOPYLIMIT());
                                reasonlowercopylimit.setText(editionRateModel.getREASONLOWERCOPYLIMIT());

                                if ("null".equals(editionRateModel.getACTUALBASECOPY())) {
                                    actualbasecopy .setText("0");
                                    base.setText("0");
                                } else{
                                    actualbasecopy.setText(editionRateModel.getACTUALBASECOPY());
                                    base.setText(editionRateModel.getACTUALBASECOPY());
                                }



                                Button wekly = view.findViewById(R.id.weekly);
                                Button editionName = view.findViewById(R.id.name);
                                Button yesterday = view.findViewById(R.id.yesterday);
                                EditText todayCopies = view.findViewById(R.id.today);
                                wekly.setText(editionRateModel.getWEEKDAYCOPIES());
                                editionName.setText(editionRateModel.getEDITION_CODE());
                                yesterday.setText(editionRateModel.getPREVDAYCOPIES());
                                todayCopies.setText(editionRateModel.getPREVDAYCOPIES());
                                bookList.add(view);
                                mListParent.addView(view);
                            }
                        }
                    }else{
                        Toast.makeText(app, "No response found",Toast.LENGTH_LONG).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<EditionRateModel> call, Throwable t) {
                Utils.hideLoader(mContentParent, loader);
                Toast.makeText(app, t.getMessage(),Toast.LENGTH_LONG).show();
            }
        });

    }



    /**
     * Volley loader for a dated order using the reopen row layout; rows are built only when
     * JsonParsor reports success, otherwise the parsed message is toasted.
     */
    private void getBookingsForReopen(String date) {
        if (Utils.isNetworkAvailable()) {
            Utils.showLoader(mContentParent, loader);
            StringRequest request = new StringRequest(Request.Method.POST,
                    "https://api.example/api-v2/pricing/dateWiseEdtn",
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            Utils.hideLoader(mContentParent, loader);
                            Log.d(TAG, "MUR Booking onResponse: " + response);
                            try {
                                if (JsonParsor.isReqSuccesful(response)) {
                                    mListParent.setVisibility(View.VISIBLE);
                                    sumbitBtn.setVisibility(View.VISIBLE);

                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    // mList is cleared; the new row views are appended to bookList
                                    // and mListParent.
                                    mList.clear();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        BookingPojo pojo = new BookingPojo();
                                        pojo.setName(object.getString("EDITION_CODE"));
                                        pojo.setYesterday(object.getString("PREVDAYCOPIES"));

                                        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.booking_list_layout_reopen, null, false);


                                        TextView  editioncode       = view.findViewById(R.id.editioncode);
                                        TextView   upperlcopyimit    = view.findViewById(R.id.upperlcopyimit);
                                        TextView   lowercopylimit    = view.findViewById(R.id.lowercopylimit);
                                        TextView   reasonuppercopylimit    = view.findViewById(R.id.reasonuppercopylimit);
                                        TextView   reasonlowercopylimit    = view.findViewById(R.id.reasonlowercopylimit);
                                        TextView   actualbasecopy    = view.findViewById(R.id.actualbasecopy);

                                        editioncode.setText(object.getString("EDITION_CODE"));

                                        // Absent or empty keys fall back to "0" here.
                                        if (object.has("UPPERLCOPYIMIT")&&!object.getString("UPPERLCOPYIMIT").isEmpty()) {
                                            upperlcopyimit.setText(object.getString("UPPERLCOPYIMIT"));
                                        }else
                                            upperlcopyimit.setText("0");

                                        if (object.has("LOWERCOPYLIMIT")&&!object.getString("LOWERCOPYLIMIT").isEmpty()) {
                                            lowercopylimit.setText(object.getString("LOWERCOPYLIMIT"));
                                        }else
                                            lowercopylimit.setText("0");

                                        // org.json returns a JSON null through getString as the
                                        // text "null", so the base is compared with that text and
                                        // shown as 0.
                                        if ("null".equals(object.getString("ACTUALBASECOPY"))) {
                                            actualbasecopy .setText("0");
                                        }else
                                            actualbasecopy.setText(object.getString("ACTUALBASECOPY"));


                                        reasonlowercopylimit.setText(object.getString("REASONLOWERCOPYLIMIT"));
                                        reasonuppercopylimit.setText(object.getString("REASONUPPERCOPYLIMIT"));
                                        // The limit fields end up holding UPPERCOPYLIMIT and
                                        // LOWERCOPYLIMIT; if either key, or a reason key just
                                        // above, is missing, getString throws, the catch toasts
                                        // the message, and rows added so far remain.
                                        upperlcopyimit.setText(object.getString("UPPERCOPYLIMIT"));
                                        lowercopylimit.setText(object.getString("LOWERCOPYLIMIT"));

                                        Button wekly = view.findViewById(R.id.weekly);
                                        Button editionName = view.findViewById(R.id.name);
                                        Button yesterday = view.findViewById(R.id.yesterday);
                                        EditText todayCopies = view.findViewById(R.id.today);
                                        editionName.setText(pojo.getName());
                                        yesterday.setText(pojo.getYesterday());
                                        // Today's field starts at PREVDAYCOPIES; WEEKDAYCOPIES is
                                        // optional, and without it the weekly button keeps its
                                        // layout text.
                                        todayCopies.setText(pojo.getYesterday());
                                        if (object.has("WEEKDAYCOPIES")) {
                                            wekly.setText(object.getString("WEEKDAYCOPIES"));
                                        }
                                        bookList.add(view);
                                        mListParent.addView(view);
                                        Log.d(TAG, "MUR book yesterday onResponse: " + object.getString("PREVDAYCOPIES"));
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(),JsonParsor.simpleParser(response),Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.hideLoader(mContentParent, loader);
                    Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();
                }
            }) {


                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return Utils.getHeader();
                }


                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    Map<String, String> params = new HashMap<>();
                    if (Utils.getDay(getIntent().getStringExtra("date"))==null){
                        Toast.makeText(getApplicationContext(),"Paramter date day is missing",Toast.LENGTH_LONG).show();
                        return null;
                    }
                    params.put("day",Utils.getDay(getIntent().getStringExtra("date")));
                    params.put("hawkerId", hawkerId);
                    params.put("depotId", depoId);
                    // Uses the same day rule as the other dated requests: null from Utils.getDay
                    // gives a toast and no form fields.
                    params.put("date", date);
                    params.put("orderType", orderType);
                    Log.d(TAG, "MUR book params: " + Utils.getDay() + " hID" + hawkerId + " dId" + depoId);
                    return params;
                }
            };
            mRequestQue.add(Utils.setVolleyTimeout(request));
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet,
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Volley loader for today's plain order, building rows like getBookingsForReopen but with the
     * standard row layout and with every limit key required.
     */
    private void getBookings() {
        if (Utils.isNetworkAvailable()) {
            Utils.showLoader(mContentParent, loader);
            StringRequest request = new StringRequest(Request.Method.POST,
                    "https://api.example/api-v2/pricing/edtnCommInseCombineRate",
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            Utils.hideLoader(mContentParent, loader);
                            Log.d(TAG, "MUR Booking onResponse: " + response);
                            try {
                                if (JsonParsor.isReqSuccesful(response)) {
                                    mListParent.setVisibility(View.VISIBLE);
                                    sumbitBtn.setVisibility(View.VISIBLE);

                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    mList.clear();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        BookingPojo pojo = new BookingPojo();
                                        pojo.setName(object.getString("EDITION_CODE"));
                                        pojo.setYesterday(object.getString("PREVDAYCOPIES"));

                                        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.booking_list_layout, null, false);


                                        TextView  editioncode       = view.findViewById(R.id.editioncode);
                                        TextView   upperlcopyimit    = view.findViewById(R.id.upperlcopyimit);
                                        TextView   lowercopylimit    = view.findViewById(R.id.lowercopylimit);
                                        TextView   reasonuppercopylimit    = view.findViewById(R.id.reasonuppercopylimit);
                                        TextView   reasonlowercopylimit    = view.findViewById(R.id.reasonlowercopylimit);
                                        TextView   actualbasecopy    = view.findViewById(R.id.actualbasecopy);

                                        editioncode.setText(object.getString("EDITION_CODE"));

                                        if ("null".equals(object.getString("ACTUALBASECOPY"))) {
                                            actualbasecopy .setText("0");
                                        }
                                        else{
                                            actualbasecopy.setText(object.getString("ACTUALBASECOPY"));
                                        }
                                        reasonlowercopylimit.setText(object.getString("REASONLOWERCOPYLIMIT"));
                                        reasonuppercopylimit.setText(object.getString("REASONUPPERCOPYLIMIT"));
                                        upperlcopyimit.setText(object.getString("UPPERCOPYLIMIT"));
                                        lowercopylimit.setText(object.getString("LOWERCOPYLIMIT"));

                                        Button wekly = view.findViewById(R.id.weekly);
                                        Button editionName = view.findViewById(R.id.name);
                                        Button yesterday = view.findViewById(R.id.yesterday);
                                        EditText todayCopies = view.findViewById(R.id.today);
                                        editionName.setText(pojo.getName());
                                        yesterday.setText(pojo.getYesterday());
                                        todayCopies.setText(pojo.getYesterday());

                                        if (object.has("WEEKDAYCOPIES")) {
                                            wekly.setText(object.getString("WEEKDAYCOPIES"));
                                        }
                                        bookList.add(view);
                                        mListParent.addView(view);
                                        Log.d(TAG, "MUR book yesterday onResponse: " + object.getString("PREVDAYCOPIES"));
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(),JsonParsor.simpleParser(response),Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.hideLoader(mContentParent, loader);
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
                    params.put("hawkerId", hawkerId);
                    params.put("depotId", depoId);
                    params.put("orderType", orderType);
                    params.put("day",Utils.getDay());
                    // Only the extra's presence matters; the value sent is the literal text.
                    if (getIntent().hasExtra("isAddExtra")) {
                        params.put("isAddExtra", "isAddExtra");
                    }
                    Log.d(TAG, "MUR book params: " + Utils.getDay() + " hID" + hawkerId + " dId" + depoId);
                    return params;
                }
            };
            mRequestQue.add(Utils.setVolleyTimeout(request));
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loads an existing order for editing. Today's field starts at CURRENTCOPIES, the quantity
     * already on the order, instead of the previous day's copies. The limit fields of these rows
     * are filled from the response, and submit reads absent ones as 0.
     */
    private void getBookingsForEdit(final String orderId) {
        if (Utils.isNetworkAvailable()) {
            Utils.showLoader(mContentParent, loader);
            StringRequest request = new StringRequest(Request.Method.POST,
                    "https://api.example/api-v2/pricing/edtnCommInseCombineRate",
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            Utils.hideLoader(mContentParent, loader);
                            Log.d(TAG, "MUR Booking onResponse: " + response);
                            try {
                                if (JsonParsor.isReqSuccesful(response)) {
                                    mListParent.setVisibility(View.VISIBLE);
                                    sumbitBtn.setVisibility(View.VISIBLE);

                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    mList.clear();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        BookingPojo pojo = new BookingPojo();
                                        pojo.setName(object.getString("EDITION_CODE"));
                                        // The pojo's "yesterday" slot holds CURRENTCOPIES here,
                                        // which seeds today's field.
                                        if (object.has("CURRENTCOPIES"))
                                            pojo.setYesterday(object.getString("CURRENTCOPIES"));
                                        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.booking_list_layout, null, false);
                                        Button wekly = view.findViewById(R.id.weekly);
                                        Button editionName = view.findViewById(R.id.name);
                                        Button yesterday = view.findViewById(R.id.yesterday);
                                        EditText todayCopies = view.findViewById(R.id.today);
                                        editionName.setText(pojo.getName());
                                        TextView editioncode = view.findViewById(R.id.editioncode);
                                        TextView upperlcopyimit = view.findViewById(R.id.upperlcopyimit);
                                        TextView lowercopylimit = view.findViewById(R.id.lowercopylimit);
                                        TextView reasonuppercopylimit = view.findViewById(R.id.reasonuppercopylimit);
                                        TextView reasonlowercopylimit = view.findViewById(R.id.reasonlowercopylimit);
                                        TextView actualbasecopy = view.findViewById(R.id.actualbasecopy);
                                        editioncode.setText(object.getString("EDITION_CODE"));
                                        // optString returns an empty string for a missing key
                                        // instead of throwing, so only EDITION_CODE and, in the
                                        // log line, PREVDAYCOPIES must be present.
                                        actualbasecopy.setText("null".equals(object.optString("ACTUALBASECOPY")) ? "0" : object.optString("ACTUALBASECOPY"));
                                        reasonlowercopylimit.setText(object.optString("REASONLOWERCOPYLIMIT"));
                                        reasonuppercopylimit.setText(object.optString("REASONUPPERCOPYLIMIT"));
                                        upperlcopyimit.setText(object.optString("UPPERCOPYLIMIT"));
                                        lowercopylimit.setText(object.optString("LOWERCOPYLIMIT"));
                                        if (object.has("CURRENTCOPIES"))
                                            pojo.setYesterday(object.getString("CURRENTCOPIES"));
                                        if (object.has("PREVDAYCOPIES"))
                                            yesterday.setText(object.getString("PREVDAYCOPIES"));
                                        if (object.has("WEEKDAYCOPIES"))
                                            wekly.setText(object.getString("WEEKDAYCOPIES"));
                                        todayCopies.setText(pojo.getYesterday());
                                        bookList.add(view);
                                        mListParent.addView(view);
                                        Log.d(TAG, "MUR book yesterday onResponse: " + object.getString("PREVDAYCOPIES"));
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(),JsonParsor.simpleParser(response),Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.hideLoader(mContentParent, loader);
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
                    params.put("hawkerId", hawkerId);
                    // The order id joins the usual hawker, depot, type and day fields.
                    params.put("orderId", orderId);
                    params.put("depotId", depoId);
                    params.put("orderType", orderType);

                    params.put("day",Utils.getDay());
                    if (getIntent().hasExtra("isAddExtra")) {
                        params.put("isAddExtra", "isAddExtra");
                    }
                    Log.d(TAG, "MUR book params: " + Utils.getDay() + " hID" + hawkerId + " dId" + depoId);
                    return params;
                }
            };
            mRequestQue.add(Utils.setVolleyTimeout(request));
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet,
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Check network connection and fetch data for home
     */
    private void checkNetworkAndFetchData() {
        if (Utils.isNetworkAvailable()) {

            fetchData();
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Fetches depot info, hawker list and publication report
     */
    private void fetchData() {

        // A "date" extra selects the dated copy endpoint, otherwise the current depot info is
        // requested; both replies go through the same handling below.
        String link = getIntent().hasExtra("date") ? "https://api.example/api-v2/depot/dateWiseCopy" : "https://api.example/api-v2/depot/depotInfo";
        Log.d("DEPOT_INFO :url", link);
        Utils.showLoader(mContentParent, loader);
        StringRequest request = new StringRequest(Request.Method.POST, link,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Utils.hideLoader(mContentParent, loader);
                        Log.d(TAG, "MUR depoData : " + response);
                        try {
                            if (JsonParsor.isReqSuccesful(response)) {
                                JSONObject jsonObject = new JSONObject(response);
                                // The data and UserDepotInfo objects are required; if either is
                                // missing the catch toasts and nothing below runs.
                                JSONObject userDepotInfo = jsonObject.getJSONObject("data").getJSONObject("UserDepotInfo");
                                JSONObject data = jsonObject.getJSONObject("data");
                                 // DepotOpenStatus is optional; when present it is stored in
                                 // preferences as "Success" or "false" and toggles the order area,
                                 // and when absent the screen keeps its current state.
                                 if (data.has("DepotOpenStatus")) {
                                    if (data.getBoolean("DepotOpenStatus")) {
                                        sp.setDepotNStatus("Success");

                                        setDepotOpen();
                                    } else {
                                        sp.setDepotNStatus("false");
                                        setDepotClose();
                                    }

                                 }
                                // The hawker list is rebuilt only outside dated mode; a missing
                                // depotAllHawker array throws before the stored list is cleared,
                                // and an empty one stores "[]".
                                if (!getIntent().hasExtra("date")) {
                                    Log.d("DEPOT_INFO", data.toString());

                                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("depotAllHawker");

                                    mHawkerList.clear();
                                    sp.setHawkerList(null);

                                    Log.d("DEPOT_INFO hawkers", jsonArray.length() + "");
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                            HawkerPojo hawkerPojo = new HawkerPojo();
                                            hawkerPojo.setId(jsonObject2.getString("HawkerId"));
                                            hawkerPojo.setMobile(jsonObject2.getString("HawkerMobile"));
                                            hawkerPojo.setName(jsonObject2.getString("HawkerName"));
                                            hawkerPojo.setDepoId(jsonObject2.getString("DepotId"));
                                            hawkerPojo.setHawkerCode(jsonObject2.getString("HawkerCode"));


                                            mHawkerList.add(hawkerPojo);
                                        }

                                    }


                                    Type type = new TypeToken<ArrayList<HawkerPojo>>() {
                                    }.getType();
                                    sp.setHawkerList(gson.toJson(mHawkerList, type));
                                }
                                // The adapter is notified and reattached after each successful
                                // reply.
                                adapter.notifyDataSetChanged();
                                mRecyclerView.setAdapter(adapter);

                                // DepotTimeLeft is shown as given; without it a toast says there
                                // is no depot time.
                                if (data.has("DepotTimeLeft")) {
                                    String time = data.getString("DepotTimeLeft");
                                    mTimeLabel.setText(time);
                                }else
                                    Toast.makeText(getApplicationContext(),"No depot Time",Toast.LENGTH_LONG).show();
                                // LOGOUTSTATUS "0" forces a logout: the user id is read before
                                // clearData and stored back as TEMP_USER_ID, then login opens and
                                // this activity finishes; finish returns normally, so the report
                                // code below still runs in this callback.
                                if (userDepotInfo.getString("LOGOUTSTATUS").equals("0")) {
                                    String id = sp.getUserInfo("USER_ID");
                                    sp.clearData();
                                    sp.setData("TEMP_USER_ID", id);
                                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                }


                                // DepotCopyInfo is required, while PubliCationData inside it is
                                // optional.
                                JSONObject dep = data.getJSONObject("DepotCopyInfo");

                                if(dep.has("PubliCationData")){
                                    JSONArray jsonArray = dep.getJSONArray("PubliCationData");
                                    Type type = new TypeToken<JSONArray>() {
                                    }.getType();
                                    gson.toJson(jsonArray, type);
                                    // The whole reply is cached for the "loadData" path in
                                    // onCreate, which rebuilds the report from it.
                                    sp.setPOData(response);
                                    if (jsonArray.length() > 0) {
                                        LayoutInflater minflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                                        report_parent.removeAllViews();
                                        report_parent.invalidate();

                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            View view = minflater.inflate(R.layout.item_home_report, null, false);
                                            TextView pub = view.findViewById(R.id.pub);
                                            TextView tot = view.findViewById(R.id.tot);
                                            TextView nps = view.findViewById(R.id.nps);
                                            TextView exc = view.findViewById(R.id.exc);
                                            TextView bal = view.findViewById(R.id.bal);
                                            pub.setText(object.getString("PUBLNAME"));
                                            tot.setText(object.getString("TOTALCOPIES"));
                                            nps.setText(object.getString("NPS"));
                                            exc.setText(object.getString("EXCHANGECOPIES"));
                                            bal.setText(object.getString("BALANCECOPIES"));
                                            report_parent.addView(view);
                                        }

                                    }
                                }

                            }else {
                                Toast.makeText(getApplicationContext(),JsonParsor.simpleParser(response),Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.hideLoader(mContentParent, loader);
                Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();
            }
        }) {


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeader();
            }


            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // UserId is sent only when stored and not the text "null"; DepotId and orderType
                // are always sent, the date only in dated mode.
                if(sp.getUserInfo("USER_ID")!=null&&!sp.getUserInfo("USER_ID").equals("null"))
                    params.put("UserId", sp.getUserInfo("USER_ID"));
                params.put("DepotId", sp.getDepotId("DEPOT_ID"));
                params.put("orderType",orderType);
                if (getIntent().hasExtra("date")) {
                    String date = getIntent().getStringExtra("date");
                    params.put("date", date);
                }
                return params;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(request));
    }

    /**
     * Asks the server whether the depot is open, sending version code, depot id, user id and, in
     * dated mode, the date; the reply is read with Gson into DepotInfoStatus.
     */
    private void getDepotStatus() {
        if (Utils.isNetworkAvailable()) {
            Utils.showLoader(mContentParent, loader);
            StringRequest request = new StringRequest(Request.Method.POST,
                    "https://api.example/api-v2/depot/depotCloseCheck",
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            Utils.hideLoader(mContentParent, loader);
                            try {
                                Log.d(TAG, "DEPOTCLOSECHECK :  " + response);
                                DepotInfoStatus depotInfoStatus = gson.fromJson(response, DepotInfoStatus.class);

                                // Only status "Success" opens the order area and any other status
                                // closes it; a reply Gson cannot read, or one without a status,
                                // ends in the catch and only toasts.
                                if (depotInfoStatus.getStatus().equals("Success")) {
                                    setDepotOpen();

                                    sp.setDepotNStatus("Success");

                                } else {
                                    sp.setDepotNStatus("false");
                                    setDepotClose();
                                }
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.hideLoader(mContentParent, loader);
                    Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();
                }
            }) {


                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return Utils.getHeader();
                }


                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    String versionName ="";
                    try {
                        // Sent as the versionCode text, or as an empty string if the package
                        // lookup fails.
                        versionName = String.valueOf(getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
                    } catch (PackageManager.NameNotFoundException e) {

                        e.printStackTrace();
                    }

                    params.put("version", versionName);

                    String depotId = sp.getDepotId("DEPOT_ID");
                    String uId = sp.getUserInfo("USER_ID");

                    params.put("DepotId", depotId);
                    params.put("UserId", uId);

                    if (getIntent().hasExtra("date")) {
                        String date = getIntent().getStringExtra("date");
                        params.put("date", date);
                    }
                    return params;
                }
            };
            mRequestQue.add(Utils.setVolleyTimeout(request));
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Closes the order area: marks the depot closed, turns the title into an error-coloured "Depot
     * close", hides the hawker picker and content, and shows a retry that asks for the status
     * again.
     */
    private void setDepotClose() {
        depotOpen = false;
        order_title.setText("Depot close");
        order_title.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorError));
        mHawkerName.setVisibility(View.GONE);
        view_content.setVisibility(View.GONE);
        contentParent_placeholder.setVisibility(View.GONE);
        // The message view sits inside the placeholder hidden above; when found it gets the text,
        // otherwise a toast says the depot is closed.
        TextView message = contentParent_placeholder.findViewById(R.id.message);
        retry.setVisibility(View.VISIBLE);
        if (retry != null)
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDepotStatus();
                }
            });
        if (message != null)
            message.setText("Depot close");
        else Toast.makeText(getApplicationContext(), "Depot is close", Toast.LENGTH_LONG).show();
    }

    /**
     * Reverses setDepotClose for title, colour, hawker picker, content and placeholder, and hides
     * the retry; the placeholder message text is left as it was.
     */
    private void setDepotOpen() {
        depotOpen = true;
        order_title.setText("ORDER");
        order_title.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        mHawkerName.setVisibility(View.VISIBLE);
        view_content.setVisibility(View.VISIBLE);
        contentParent_placeholder.setVisibility(View.VISIBLE);
        retry.setVisibility(View.GONE);

    }


    /**
     * start menu code and drawer showing code
     */

    private void initDrawer(Bundle savedInstanceState) {
        // Builds the account header from the cached name and email, then the drawer; both restore
        // from savedInstanceState, and the selection and active profile are set only on a fresh
        // start.
        final IProfile profile = new ProfileDrawerItem().withName(sp.getUserInfo("USER_NAME")).withEmail(sp.getUserInfo("USER_EMAIL")).withIcon(R.drawable.user).withIdentifier(100);


        headerResult = new AccountHeaderBuilder()
                .withActivity(this)
                .withTranslucentStatusBar(true)
                .addProfiles(profile)
                .withOnAccountHeaderListener(new AccountHeader.OnAccountHeaderListener() {
                    @Override
                    public boolean onProfileChanged(View view, IProfile profile, boolean currentProfile) {
                        return false;
                    }
                })
                .withSavedInstance(savedInstanceState)
                .build();


        //Create the drawer
        result = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(mToolbar)
                .withHasStableIds(true)

                .withAccountHeader(headerResult)
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int i, IDrawerItem drawerItem) {
                        // Only positive identifiers are routed; returning false leaves the click
                        // unconsumed for the drawer library.
                        if (drawerItem != null && drawerItem.getIdentifier() > 0) {
                            Log.d("getIdentifier", drawerItem.getIdentifier() + "");
                            // The drawer library's identifiers are long; they are narrowed to int
                            // for the switch in navigate.
                            navigate(new Long(drawerItem.getIdentifier()).intValue());
                        }
                        return false;
                    }
                })
                .withSavedInstance(savedInstanceState)
                .withShowDrawerOnFirstLaunch(true)

                .build();

        //only set the active selection or active profile if we do not recreate the activity
        if (savedInstanceState == null) {
            // set the selection to the item with the identifier 21
            result.setSelection(21, false);

            //set the active profile
            headerResult.setActiveProfile(profile);
        }
        // Puts the badge text "10" on the item with identifier 4.
        result.updateBadge(4, new StringHolder("10"));

        result.addStickyFooterItem(new PrimaryDrawerItem().withName("Example Media " + Utils.getVersion(this)));
        // notificationsList is parsed before setMenuList because setMenuList reads its size for
        // the badge on item 25; with no cached menu, no menu items are added.
        if (sp.getMenu() != null) {

            Type type = new TypeToken<ArrayList<MenuPojo>>() {
            }.getType();
            Type type_notifi = new TypeToken<ArrayList<NotificationsPojo>>() {
            }.getType();
            menuList = gson.fromJson(sp.getMenu(), type);
            notificationsList = gson.fromJson(sp.getNotification(), type_notifi);
            setMenuList(menuList);

        }


        // Parsed here as well, so the list is filled even when no menu is cached.
        if (sp.getNotification() != null) {
            Type type_notifi = new TypeToken<ArrayList<NotificationsPojo>>() {
            }.getType();
            notificationsList = gson.fromJson(sp.getNotification(), type_notifi);
        }


    }


    private Drawer getDrawer() {
        return result;
    }


    /**
     * Restarts HomeActivity with no extras and finishes this one, which resets the screen to
     * today's plain order.
     */
    private void goToOrder() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * Uses the depot id stored in preferences, so it does not depend on a chosen hawker.
     */
    private void goToCancelOrder() {
        String depId = sp.getDepotId("DEPOT_ID");
        Intent intent = new Intent(this, AllHawkerForOrderCancelActivity.class);
        intent.putExtra("depoId", depId);
        startActivity(intent);
    }

    /**
     * Blocked with a toast while the depot is closed.
     */
    private void goToAddExtraCopy() {
        if (!depotOpen) {
            Toast.makeText(getApplicationContext(), "Depot close", Toast.LENGTH_LONG).show();
        } else {
            startActivity(new Intent(this, AllHawkersForEditOrderActivity.class));
        }
    }

    /**
     * Opens only when a depot id is stored; otherwise the tap does nothing.
     */
    private void goToCashReport() {
        String depotId = sp.getDepotId("DEPOT_ID");
        if (depotId != null) {
            Intent intent = new Intent(this, ReportsActivity.class);
            intent.putExtra("depoId", depotId);
            startActivity(intent);
        }
    }

    /**
     * Same guard as goToCashReport: nothing opens without a stored depot id.
     */
    private void goToCreditReport() {
        String depotId = sp.getDepotId("DEPOT_ID");
        if (depotId != null) {
            Intent intent = new Intent(this, ReportsCreditActivity.class);
            intent.putExtra("depoId", depotId);
            startActivity(intent);
        }
    }

    private void goToLogout() {
        showLogoutDialog();
    }

    private void goToCreateHawker() {
        startActivity(new Intent(this, HawkerCreateActivity.class));
    }

    /**
     * Passes the depoId field, which stays null until a hawker has been chosen, along with flag
     * "5".
     */
    private void goToUpdateHawker() {
        Intent intent = new Intent(this, SearchHawkerActivity.class);
        intent.putExtra("depoId", depoId);
        intent.putExtra("flag", "5");
        startActivity(intent);
    }

    private void goToHawkerBaseCopy() {
        Intent intent = new Intent(this, SearchHawkerActivity.class);
        intent.putExtra("flag", "8");
        startActivity(intent);
    }

    private void goToReductionList() {
        startActivity(new Intent(this, ReductionListActivity.class));
    }

    private void goToReductionForm() {
        Intent intent = new Intent(this, SearchHawkerActivity.class);
        intent.putExtra("flag", "7");
        startActivity(intent);
    }

    private void goToPaymentTally() {
        startActivity(new Intent(this, PaymentTallyActivity.class));
    }

    private void goToDepotSummary() {
        startActivity(new Intent(this, DepotCloseSummaryActivity.class));
    }

    private void goToReOpenDepot() {
        startActivity(new Intent(this, SearchDateActivity.class));
    }

    private void goToChangePassword() {
        startActivity(new Intent(this, ChangePassowrdActivity.class));
    }

    /**
     * Maps drawer identifiers to screens; identifiers without a case and 25 do nothing, 100 is the
     * Logout item that setMenuList appends, and 1 restarts this screen.
     */
    private void navigate(int id) {
        switch (id) {
            case 1:
                goToOrder();
                break;
            case 3:
                goToCancelOrder();
                break;
            case 4:
                goToAddExtraCopy();
                break;
            case 6:
                goToCreateHawker();
                break;
            case 7:
                goToUpdateHawker();
                break;
            case 8:
                goToHawkerBaseCopy();
                break;
            case 10:
                goToReductionList();
                break;
            case 11:
                goToReductionForm();
                break;
            case 13:
                goToCashReport();
                break;
            case 14:
                goToCreditReport();
                break;
            case 16:
                goToPaymentTally();
                break;
            case 17:
                goToDepotSummary();
                break;
            case 18:
                goToReOpenDepot();
                break;
            case 19:
                goToChangePassword();
                break;
            case 20:
                shiftCopyWithinDepot();
                break;
            // Identifiers 22 and 26 open the same editing screen with the stored depot id.
            case 22:
            case 26:
                Intent intent = new Intent(this, EditHawkerActivity.class);
                intent.putExtra("depoId", sp.getDepotId("DEPOT_ID"));
                startActivity(intent);
                break;
            case 23:
                ciOrderActivity();
                break;
            case 100:
                showLogoutDialog();
                break;
            case 25:
                break;
            case 29:
                Intent intent4 = new Intent(this, EditCopyRateActivity.class);
                intent4.putExtra("depoId", sp.getDepotId("DEPOT_ID"));
                startActivity(intent4);
                break;
            case 27:
                startActivity(new Intent(this, HawkerShiftingActivity.class));
                break;
            case 28:
                startActivity(new Intent(this, DepoRouteActivity.class));
                break;
            case 41:
                Intent intent3 = new Intent(this, DeptOutstandingActivity.class);
                intent3.putExtra("depoId", sp.getDepotId("DEPOT_ID"));
                startActivity(intent3);
                break;
            case 44:
                Intent samplingIntent = new Intent(this, SamplingCopy.class);
                samplingIntent.putExtra("activityType","fromHome");
                startActivity(samplingIntent);
                break;
            case 51:

                startActivity(new Intent(this, MagazineAdvanceBookingListActivity.class));

                break;
            case 52:

                startActivity(new Intent(this, MagazineSoldListActivity.class));

                break;
            case 53:

                startActivity(new Intent(this, AdvanceBookingHawkerReportActivity.class));

                break;
            case 54:

                startActivity(new Intent(this, MagazineIssueHawkerReportActivity.class));
                break;
        }
    }

    private void notificationActivity() {
        startActivity(new Intent(this, CIOrderActivity.class));
    }

    private void ciOrderActivity() {
        startActivity(new Intent(this, CIOrderActivity.class));
    }


    private void shiftCopyWithinDepot() {
        startActivity(new Intent(this, CopyShiftingActivity.class));
    }

    /**
     * Turns the cached menu into drawer items: a non-empty sub_menu becomes an expandable item
     * with level-2 children, and an empty or null one becomes a plain item; ids go through
     * Integer.parseInt, so each must be numeric text.
     */
    private void setMenuList(List<MenuPojo> menuList) {

        if (menuList == null) return;

        for (MenuPojo finalMenuList : menuList) {


            if (finalMenuList.getSub_menu() != null) {

                if (finalMenuList.getSub_menu().size() > 0) {

                    ExpandableBadgeDrawerItem item = new ExpandableBadgeDrawerItem();
                    item.withName(finalMenuList.getLabel());
                    item.withIdentifier(Integer.parseInt(finalMenuList.getId()));
                    item.withSelectable(false);


                    item.withBadgeStyle(new BadgeStyle().withTextColor(Color.WHITE));

                    for (MenuPojo menu : finalMenuList.getSub_menu()) {
                        item.withSubItems(
                                new SecondaryDrawerItem().withName(menu.getLabel().trim()).withLevel(2).withIdentifier(Integer.parseInt(menu.getId()))
                        );


                    }
                    getDrawer().addItems(item);


                } else {
                    PrimaryDrawerItem item = null;
                    // Identifier 25 appears only with a badge counting notifications, so 3
                    // notifications show "3"; with none it is left out of the drawer.
                    if (Integer.parseInt(finalMenuList.getId()) == 25) {
                        if (notificationsList != null && notificationsList.size() > 0) {
                            String size = notificationsList.size() + "";
                            item = new PrimaryDrawerItem().withName(finalMenuList.getLabel()).withBadge(size).withBadgeStyle(new BadgeStyle().withTextColor(Color.WHITE).withColorRes(R.color.colorPrimaryDark)).withIdentifier(Integer.parseInt(finalMenuList.getId())).withSelectable(false);
                        }
                    } else {
                        item = new PrimaryDrawerItem().withName(finalMenuList.getLabel()).withIdentifier(Integer.parseInt(finalMenuList.getId())).withSelectable(false);
                    }
                    if (item != null)
                        getDrawer().addItem(item);
                }

            } else {
                PrimaryDrawerItem item = new PrimaryDrawerItem().withName(finalMenuList.getLabel()).withIdentifier(Integer.parseInt(finalMenuList.getId())).withSelectable(false);
                getDrawer().addItem(item);
            }

        }
        // Logout with identifier 100 always comes last, after every server item.
        PrimaryDrawerItem item = new PrimaryDrawerItem().withName("Logout").withIdentifier(100).withSelectable(false);
        getDrawer().addItem(item);
    }

    /**
     * Uncancelable confirm; Logout keeps the user id as TEMP_USER_ID across clearData and opens
     * login on a cleared task, which also removes this activity.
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
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        String id = sp.getUserInfo("USER_ID");
                        sp.clearData();
                        sp.setData("TEMP_USER_ID", id);
                        Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
        builder.setCancelable(false);
        alertDialog = builder.create();
        if (!alertDialog.isShowing())
            alertDialog.show();
    }

    /**
     * The negative button labelled EXIT leaves the app and the positive Continue only dismisses;
     * the dialog is uncancelable, so back and outside taps do not close it.
     */
    private void showExitDialog() {

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                .setTitle("Exit")
                .setMessage("are you sure you want exit app ?")
                .setNegativeButton("EXIT", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Calls the parent's onBackPressed directly, since this class's override
                        // would only show the dialog again.
                        HomeActivity.super.onBackPressed();
                        finish();
                    }
                })
                .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setCancelable(false);
        alertDialog = builder.create();
        if (!alertDialog.isShowing())
            alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }


    /**
     * Makes the hawker name tappable again after the tap handler disabled it, for example on
     * return from the search screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        mHawkerName.setClickable(true);
    }

    /**
     * ButterKnife attaches this empty handler at bind time; onCreate then sets its own listener on
     * the same button, which replaces it, so submit taps run that listener and not this method.
     */
    @OnClick(R.id.submit)
    public void onViewClicked() {
    }
}
