/*
 * Runs the order screen for one hawker. On creation it loads depot details and the depot's hawker
 * list. When a hawker arrives in the "data" extra, it fetches that hawker's edition rows and
 * inflates one editable row view per edition. The submit button walks those row views, collects
 * the entered copy counts into parallel name and count lists plus rate records, and posts them for
 * a rate calculation; a successful reply opens the next screen. Server replies set the depotOpen
 * flag, which switches the layout and blocks extra-copy entry, and a drawer built from the stored
 * menu routes item identifiers to other screens.
 */
package com.db.nps.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.activity.reopenorder.SearchDateActivity;
import com.db.nps.adapter.BookingAdapter;
import com.db.nps.network.JsonParsor;
import com.db.nps.pojo.BookingPojo;
import com.db.nps.pojo.BookingRatePojo;
import com.db.nps.pojo.DepotInfoStatus;
import com.db.nps.pojo.HawkerPojo;
import com.db.nps.pojo.LoginModel;
import com.db.nps.pojo.MenuPojo;
import com.db.nps.pojo.NotificationsPojo;
import com.db.nps.utils.Utils;
import com.google.android.material.button.MaterialButton;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses members inherited from ParentActivity: gson for JSON conversion, and mRequestQue, which
 * receives each of the four Volley requests built here after Utils.setVolleyTimeout wraps them.
 */
public class CIOrderActivity extends ParentActivity {
    private static final String TAG = "HomeActivity";

    private static final int PROFILE_SETTING = 100000;
    @BindView(R.id.name)
    TextView mHawkerName;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbar_subtitle;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.timeLabel)
    TextView mTimeLabel;
    @BindView(R.id.currTime)
    TextView currTime;
    @BindView(R.id.time)
    TextView mTime;

    @BindView(R.id.location)
    TextView mLocation;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.exchange)
    Button mExchange;

    @BindView(R.id.loader)
    RelativeLayout loader;

    @BindView(R.id.contentParent)
    RelativeLayout mContentParent;

    @BindView(R.id.submit)
    ImageView sumbitBtn;

    @BindView(R.id.depotname)
    TextView depotname;

    @BindView(R.id.depotunit)
    TextView depotunit;

    @BindView(R.id.listParent)
    LinearLayout mListParent;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private BookingAdapter adapter;

    /**
     * Backs the RecyclerView adapter. getBookings clears it before loading, but the edition rows
     * themselves go into mListParent as views and are tracked in bookList.
     */
    private List<BookingPojo> mList = new ArrayList<>();
    /**
     * priceList, nameList and mExchangeList are filled in step by submit, one entry per row with a
     * non-zero base, so index i in each refers to the same edition. priceList and nameList become
     * the comma lists that saveBookings sends.
     */
    private List<String> priceList = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();
    private List<String> mExchangeList = new ArrayList<>();
    /**
     * Every row view inflated by getBookings, in reply order. Submit reads each row's inputs back
     * through findViewById on these views, and it is not cleared in this class.
     */
    private List<View> bookList = new ArrayList<>();
    /**
     * Submit sets this when at least one accepted row has a non-zero entered count, and it calls
     * saveBookings only when it is true.
     */
    private boolean check = false;

    /**
     * Copied from the "data" extra in onCreate and null when that extra is absent. hawkerId goes
     * to getBookings and to the next screen, and depoId is sent as depotId to the rate calculation
     * and passed to the hawker update screen.
     */
    private String hawkerName, hawkerMobile, hawkerId, depoId,hawkerCode;
    private CIOrderActivity activity;

    /**
     * Sent as orderType with the depot info request, the bookings request and the next screen's
     * intent; this class only ever sets it to "1".
     */
    private String orderType = "1";

    /**
     * Starts true. setDepotOpen and setDepotClose switch it, and goToAddExtraCopy refuses to open
     * its screen while it is false.
     */
    private boolean depotOpen = true;

    @BindView(R.id.contentParent_placeholder)
    RelativeLayout contentParent_placeholder;

    @BindView(R.id.order_title)
    TextView order_title;

    @BindView(R.id.report_parent)
    LinearLayout report_parent;

    @BindView(R.id.view_content)
    LinearLayout view_content;

    @BindView(R.id.view_content_hr)
    LinearLayout view_content_hr;

    @BindView(R.id.main_content)
    ScrollView main_content;

    @BindView(R.id.retry)
    MaterialButton retry;
    @BindView(R.id.cancel)
    TextView cancel;
    /**
     * Hawkers parsed from the depot info reply. They are serialized to JSON and stored with
     * setHawkerList, so goToOrder can read them back and pass them on.
     */
    private ArrayList<HawkerPojo> mHawkerList = new ArrayList<>();

    private ArrayList<LoginModel.UserData> userData = new ArrayList<>();

    private boolean isLowerLimit = false;
    private long LOWERCOPYLIMIT =0;

    private AccountHeader headerResult = null;
    private Drawer result = null;
    private ActionBarDrawerToggle mActionBarDrawerToggle;
    List<MenuPojo> menuList;
    private List<NotificationsPojo> notificationsList;
    /**
     * Rate records from the last submit, only for rows whose entered count is above zero. They are
     * passed as a parcelable list to the base copy reason screen and cleared once that screen has
     * been started.
     */
    private ArrayList<BookingRatePojo> bookingRatePojos=new ArrayList<>();
    /**
     * Holds whichever of the logout or exit dialogs was built last.
     */
    AlertDialog alertDialog;

    /**
     * Binds views, starts the depot info request, fills the toolbar from the stored user values
     * and, when the "data" extra holds a hawker, starts loading that hawker's edition rows. It
     * then wires the submit handler and builds the drawer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ciorder);

        checkConnection();
        activity = this;
        // ButterKnife must bind before any @BindView field is used, and the toolbar and request
        // code below all depend on these fields.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        // The request is asynchronous, so its reply, which switches the open or closed layout,
        // arrives on the main thread after onCreate has finished building the screen.
        checkNetworkAndFetchData();

        if (sp.getDepotName() != null && sp.getDepotUnitName() != null) {
            String name = sp.getUserInfo("USER_NAME");
            String address = sp.getUserInfo("USER_MOBILE_NUMBER");

            toolbar_subtitle.setText(address);

            // Role "3" gets the CI suffix and role "2" the CH suffix. For any other role the title
            // keeps the text the layout gave it.
            if (sp.getUserRole("USER_ROLE").equals("3")){
                toolbar_title.setText(name+" ( CI )");
            }else if (sp.getUserRole("USER_ROLE").equals("2")){
                toolbar_title.setText(name+" ( CH )");
            }

            depotname.setText(sp.getDepotName());
            depotunit.setText(sp.getDepotUnitName());
        }

        // Hawker data comes only from this extra. Without it no booking rows are requested,
        // bookList stays empty, and submit can only show the fill-copies toast.
        if (getIntent().hasExtra("data")) {
            orderType = "1";
            HawkerPojo pojo = getIntent().getParcelableExtra("data");
            hawkerName = pojo.getName();
            hawkerId = pojo.getId();
            hawkerMobile = pojo.getMobile();
            depoId = pojo.getDepoId();
            hawkerCode = pojo.getHawkerCode();
            mHawkerName.setText(hawkerCode+"/"+hawkerName);
            // Called before the adapter is created below. This works because the reply arrives
            // later and adds row views to mListParent, not items to the adapter.
            getBookings();
        }

        // The adapter is attached here and attached again after every successful depot info reply.
        adapter = new BookingAdapter(mList, getApplicationContext());
        mRecyclerView.setAdapter(adapter);

        // The current time text is set once here and is not refreshed by this class.
        currTime.setText(Utils.getTime());

        // Tapping the hawker name opens the hawker picker with flag "3". This screen reads no
        // result back from it.
        mHawkerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(CIOrderActivity.this,AllHawkersForEditOrderActivity.class);
                intent.putExtra("flag","3");
                startActivity(intent);
            }
        });

        // Rebuilds all submit state from the current row views on each tap, so repeated taps do
        // not pile up entries from earlier attempts.
        sumbitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceList.clear();
                nameList.clear();
                mExchangeList.clear();
                bookingRatePojos=new ArrayList<>();
                check = false;
                for (int i = 0; i < bookList.size(); i++) {
                    View view = bookList.get(i);
                    EditText textView = view.findViewById(R.id.today);
                    Button yesterday = view.findViewById(R.id.yesterday);
                    // The yesterday button holds the actual base copy that getBookings set. A row
                    // with an empty or "0" base is skipped and shows its own toast, so it never
                    // reaches the lists or the rate records.
                    String text = yesterday.getText().toString();
                    if (text!= null && !text.isEmpty() && !text.equals("0")) {


                        // Each accepted row's entry field is tinted with the primary colour.
                        textView.setBackgroundColor( ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
                        Button title = view.findViewById(R.id.name);



                        TextView upperlcopyimit = view.findViewById(R.id.upperlcopyimit);
                        TextView lowercopylimit = view.findViewById(R.id.lowercopylimit);
                        TextView reasonlowercopylimit = view.findViewById(R.id.reasonlowercopylimit);
                        TextView reasonuppercopylimit = view.findViewById(R.id.reasonuppercopylimit);
                        TextView actualbasecopy = view.findViewById(R.id.actualbasecopy);
                        TextView editioncode = view.findViewById(R.id.editioncode);

                        // The raw texts are stored first and then overwritten below with their
                        // normalized integer forms.
                        BookingRatePojo bookingRatePojo = new BookingRatePojo();
                        bookingRatePojo.setActualBaseVal(actualbasecopy.getText().toString());
                        bookingRatePojo.setEnterVal(textView.getText().toString());
                        bookingRatePojo.setUppercopylimit(upperlcopyimit.getText().toString());
                        bookingRatePojo.setLowercopylimit(lowercopylimit.getText().toString());
                        bookingRatePojo.setReasonlowercopylimit(reasonlowercopylimit.getText().toString());
                        bookingRatePojo.setReasonuppercopylimit(reasonuppercopylimit.getText().toString());
                        bookingRatePojo.setEditionCode(editioncode.getText().toString());


                        // Blank or whitespace-only fields count as 0, so an empty lower limit, for
                        // example, reaches the record as "0".
                        int UPPERCOPYLIMIT = 0;
                        int LOWERCOPYLIMIT = 0;
                        int REASONLOWERCOPYLIMIT = 0;
                        int REASONUPPERCOPYLIMIT = 0;
                        int ACTUALBASECOPY = 0;
                        int enterVal = 0;

                        if (!upperlcopyimit.getText().toString().trim().isEmpty())
                            UPPERCOPYLIMIT = Integer.parseInt(upperlcopyimit.getText().toString());
                        if (!lowercopylimit.getText().toString().trim().isEmpty())
                            LOWERCOPYLIMIT = Integer.parseInt(lowercopylimit.getText().toString());
                        if (!reasonlowercopylimit.getText().toString().trim().isEmpty())
                            REASONLOWERCOPYLIMIT = Integer.parseInt(reasonlowercopylimit.getText().toString());
                        if (!reasonuppercopylimit.getText().toString().trim().isEmpty())
                            REASONUPPERCOPYLIMIT = Integer.parseInt(reasonuppercopylimit.getText().toString());
                        if (!actualbasecopy.getText().toString().trim().isEmpty())
                            ACTUALBASECOPY = Integer.parseInt(actualbasecopy.getText().toString());
                        if (!textView.getText().toString().trim().isEmpty())
                            enterVal = Integer.parseInt(textView.getText().toString());

                        bookingRatePojo.setUppercopylimit(String.valueOf(UPPERCOPYLIMIT));
                        bookingRatePojo.setLowercopylimit(String.valueOf(LOWERCOPYLIMIT));
                        bookingRatePojo.setReasonuppercopylimit(String.valueOf(REASONUPPERCOPYLIMIT));
                        bookingRatePojo.setReasonlowercopylimit(String.valueOf(REASONLOWERCOPYLIMIT));
                        bookingRatePojo.setEnterVal(String.valueOf(enterVal));
                        bookingRatePojo.setActualBaseVal(String.valueOf(ACTUALBASECOPY));
                        // The flags default to max. An entry above the base keeps max, an entry
                        // below the base switches to min, and an equal entry keeps the default.
                        // With a base of 40, entering 50 gives max, 30 gives min and 40 gives max.
                        bookingRatePojo.setMin(false);
                        bookingRatePojo.setMax(true);

                        if (enterVal > ACTUALBASECOPY){
                            bookingRatePojo.setMax(true);
                            bookingRatePojo.setMin(false);
                        }

                        if (enterVal < ACTUALBASECOPY){
                            bookingRatePojo.setMax(false);
                            bookingRatePojo.setMin(true);
                        }

                        // Only rows with a positive count become rate records, so bookingRatePojos
                        // can be shorter than nameList.
                        if (enterVal > 0)
                            bookingRatePojos.add(bookingRatePojo);



                        // This is the read-only exchange field, which getBookings filled from
                        // CURRENTDATECOPES.
                        EditText edit1 = view.findViewById(R.id.exchange);

                        String s = "";
                        if (textView != null)
                            s = textView.getText().toString();

                        // The edition code is read from the name button, which getBookings set to
                        // EDITION_CODE.
                        String name = ((Button) view.findViewById(R.id.name)).getText().toString();
                        String c = edit1.getText().toString().trim();

                        // Each accepted row adds its edition to the name list and either its entry
                        // or "0" to the count list, so both lists stay the same length. An entry
                        // counts as zero when it is blank or written as one to four zeros, and
                        // only a non-zero entry sets check.
                        if (!s.isEmpty()) {
                            if (!s.equals("0") && !s.equals("00") && !s.equals("000") && !s.equals("0000")) {
                                check = true;
                                priceList.add(s);
                                nameList.add(name);
                            } else {
                                priceList.add("0");
                                nameList.add(name);
                            }
                        } else {
                            priceList.add("0");
                            nameList.add(name);
                        }

                        // An empty exchange field is recorded as "0".
                        if (c.isEmpty()) {
                            mExchangeList.add("0");
                        } else {
                            mExchangeList.add(c);
                        }
                    }else {
                        Toast.makeText(getApplicationContext(), "Base value is 0", Toast.LENGTH_LONG).show();
                    }
                }
                // Both lists are passed in List.toString form, for example "[A, B]" and "[5, 0]",
                // and saveBookings strips the brackets itself.
                if (check) {
                    saveBookings(nameList.toString(), priceList.toString());
                } else {
                    Toast.makeText(getApplicationContext(), "Please Fill Number of Copies", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The drawer is built last, after the views are bound and the toolbar has become the
        // action bar, because DrawerBuilder attaches to mToolbar.
        initDrawer(savedInstanceState);


    }

    /**
     * Asks the server whether the depot is closed and switches the layout to match. Only the retry
     * button shown by setDepotClose calls it.
     */
    private void getDepotStatus() {
        if (Utils.isNetworkAvailable()) {
            Utils.showLoader(mContentParent, loader);

            StringRequest request = new StringRequest(Request.Method.POST, "https://orders.example/api-v2/depot/depotCloseCheck", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Utils.hideLoader(mContentParent, loader);
                    try {
                        Log.d(TAG, "DEPOTCLOSECHECK :  " + response);
                        DepotInfoStatus depotInfoStatus = gson.fromJson(response, DepotInfoStatus.class);
                        // Any status other than "Success" is treated as closed. A reply that
                        // cannot be parsed shows the exception message instead and leaves the
                        // layout unchanged.
                        if (depotInfoStatus.getStatus().equals("Success")) {
                            setDepotOpen();
                        } else {
                            setDepotClose();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.hideLoader(mContentParent, loader);
                    // For both network and server errors the loader is hidden first, so the
                    // content becomes usable again before the toast.
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = Utils.getHeader();
                    return map;
                }

                // Sends the app's versionCode under the key version. If the package lookup fails,
                // the value sent is the empty string.
                @Override
                protected Map<String, String> getParams() throws AuthFailureError{
                    Map<String, String> map = new HashMap<>();
                    String versionName ="";
                    try {
                        versionName = CIOrderActivity.this.getApplicationContext().getPackageManager()
                                .getPackageInfo(CIOrderActivity.this.getPackageName(), 0).versionCode +"";
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    map.put("version", versionName);

                    // DepotId and UserId are the stored DEPOT_ID and USER_ID values, sent as they
                    // are.
                    String s = sp.getDepotId("DEPOT_ID");
                    String userInfo = sp.getUserInfo("USER_ID");
                    map.put("DepotId", s);
                    map.put("UserId", userInfo);


                    // Forwards the date extra only when the starting intent carries one.
                    if (getIntent().hasExtra("date")){
                        map.put("date",getIntent().getStringExtra("date"));
                    }

                    return map;
                }
            };
            mRequestQue.add(Utils.setVolleyTimeout(request));
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Switches to the closed layout: the title turns to an error-coloured "Depot close", the
     * hawker name, order content and placeholder are hidden, and a retry button wired to
     * getDepotStatus is shown.
     */
    private void setDepotClose() {

        depotOpen = false;

        order_title.setText("Depot close");

        order_title.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorError));
        mHawkerName.setVisibility(View.GONE);
        view_content.setVisibility(View.GONE);
        contentParent_placeholder.setVisibility(View.GONE);
        // The message view is looked up inside the placeholder that was just hidden. When it is
        // not found, a toast is shown instead.
        TextView message = contentParent_placeholder.findViewById(R.id.message);
        retry.setVisibility(View.VISIBLE);
        if (retry != null) {
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getDepotStatus();
                }
            });
        }

        if (message != null) {
            message.setText("Depot close");

        } else {
            Toast.makeText(getApplicationContext(), "Depot is close", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Reverses setDepotClose: it restores the title and its accent colour, shows the content views
     * again and hides retry. It attaches no listener, so a retry handler from an earlier close
     * stays on the hidden button.
     */
    private void setDepotOpen() {

        depotOpen = true;

        order_title.setText("CI ORDER");
        order_title.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
        mHawkerName.setVisibility(View.VISIBLE);
        view_content.setVisibility(View.VISIBLE);
        contentParent_placeholder.setVisibility(View.VISIBLE);
        retry.setVisibility(View.GONE);

    }

    /**
     * Loads the depot info, or the date-wise copy data when a date extra is present. The reply
     * sets the open state, stores the hawker list, shows the time left, checks the logout flag and
     * rebuilds the publication report rows, in that order.
     */
    private void fetchData() {

        String url = "https://orders.example/api-v2/depot/depotInfo";


        // With a date extra, the endpoint changes and the hawker list step below is skipped.
        if (getIntent().hasExtra("date")){
             url = "https://orders.example/api-v2/depot/dateWiseCopy";
        }

        Log.d("DEPOT_INFO :url", url);

        Utils.showLoader(mContentParent, loader);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Utils.hideLoader(mContentParent, loader);
                Log.d(TAG, "MUR depoData : " + response);


                try {

                    // JsonParsor.isReqSuccesful decides success. On failure, the toast shows the
                    // text that JsonParsor.simpleParser extracts from the reply.
                    if (JsonParsor.isReqSuccesful(response)) {
                        JSONObject responseObject = new JSONObject(response).getJSONObject("data");
                        // UserDepotInfo is read before anything else. A reply without it throws
                        // JSONException before any later step runs, and the exception is only
                        // printed.
                        JSONObject UserDepotInfo = responseObject.getJSONObject("UserDepotInfo");
                        // The open state changes only when the reply has DepotOpenStatus;
                        // otherwise depotOpen keeps its current value.
                        if (responseObject.has("DepotOpenStatus")) {
                            boolean depotOpenStatus = responseObject.getBoolean("DepotOpenStatus");
                            if (depotOpenStatus) {
                                setDepotOpen();
                            } else {
                                setDepotClose();
                            }
                        }

                        if (!getIntent().hasExtra("date")) {

                            Log.d("DEPOT_INFO", responseObject.toString());

                            JSONArray jsonArray = responseObject.getJSONArray("depotAllHawker");
                            // The in-memory list and the stored copy are both reset before
                            // refilling, so a reply with zero hawkers ends with an empty JSON
                            // array stored.
                            mHawkerList.clear();
                            sp.setHawkerList(null);

                            Log.d("DEPOT_INFO hawkers", "" + jsonArray.length());


                            if (jsonArray != null) {
                                if (jsonArray.length() > 0) {
                                    int i = 0;
                                    while (i < jsonArray.length()) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        HawkerPojo pojo = new HawkerPojo();
                                        pojo.setId(object.getString("HawkerId"));
                                        pojo.setMobile(object.getString("HawkerMobile"));
                                        pojo.setName(object.getString("HawkerName"));
                                        pojo.setDepoId(object.getString("DepotId"));
                                        pojo.setHawkerCode(object.getString("HawkerCode"));

                                        mHawkerList.add(pojo);
                                        i++;
                                    }
                                }


                            }


                            // The TypeToken captures the generic element type, which goToOrder
                            // relies on to read the stored string back as ArrayList<HawkerPojo>.
                            Type type = new TypeToken<ArrayList<HawkerPojo>>() {
                            }.getType();

                            sp.setHawkerList(gson.toJson(mHawkerList, type));
                        }

                        // Refreshes and reattaches the booking adapter; this reply does not change
                        // mList.
                        adapter.notifyDataSetChanged();

                        mRecyclerView.setAdapter(adapter);


                        // DepotTimeLeft is shown exactly as received. If it is missing, a toast
                        // appears and the label keeps its previous text.
                        if (responseObject.has("DepotTimeLeft")) {
                            String t = responseObject.getString("DepotTimeLeft");
                            mTimeLabel.setText(t);
                        } else {
                            Toast.makeText(getApplicationContext(), "No depot Time", Toast.LENGTH_LONG).show();
                        }


                        // A LOGOUTSTATUS of "0" calls clearData, opens the login screen and
                        // finishes this activity. The remaining steps below still run on this same
                        // reply.
                        String logoutStatus = UserDepotInfo.getString("LOGOUTSTATUS");
                        if (logoutStatus.equals("0")) {
                            sp.clearData();
                            Intent intent = new Intent(CIOrderActivity.this, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        }

                        // DepotCopyInfo is required; without it a JSONException stops the report
                        // step.
                        JSONObject postCopyInfo = responseObject.getJSONObject("DepotCopyInfo");

                        if (postCopyInfo.has("PubliCationData")) {
                            JSONArray jsonArray1 = postCopyInfo.getJSONArray("PubliCationData");


                            Type type = new TypeToken<JSONArray>() {
                            }.getType();
                            String s = gson.toJson(jsonArray1, type);
                            // setPOData receives the whole reply, not just the publication array.
                            sp.setPOData(response);

                            if (jsonArray1.length() > 0) {

                                LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                                // Old report rows are removed first, so each non-empty publication
                                // array replaces the report instead of adding to it. An empty
                                // array leaves the previous rows in place.
                                report_parent.removeAllViews();
                                report_parent.invalidate();

                                for (int i = 0; i < jsonArray1.length(); i++) {

                                    JSONObject object = jsonArray1.getJSONObject(i);
                                    // Each publication object becomes one report row showing its
                                    // name, total, NPS, exchange and balance values as text.
                                    View view = inflater.inflate(R.layout.item_home_report, null, false);
                                    TextView pub, tot, nps, exc, bal;


                                    pub = view.findViewById(R.id.pub);
                                    tot = view.findViewById(R.id.tot);
                                    nps = view.findViewById(R.id.nps);
                                    exc = view.findViewById(R.id.exc);
                                    bal = view.findViewById(R.id.bal);

                                    pub.setText(object.getString("PUBLNAME"));
                                    tot.setText(object.getString("TOTALCOPIES"));
                                    nps.setText(object.getString("NPS"));
                                    exc.setText(object.getString("EXCHANGECOPIES"));
                                    bal.setText(object.getString("BALANCECOPIES"));

                                    report_parent.addView(view);

                                }

                            }


                        }


                    } else {
                        Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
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
                Map<String, String> headers = Utils.getHeader();
                return headers;
            }

            // UserId is left out when it is missing or stored as the text "null". DepotId and
            // orderType are always sent, and date only when a date extra exists.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();

                if (sp.getUserInfo("USER_ID") != null) {
                    if (!sp.getUserInfo("USER_ID").equals("null"))
                        map.put("UserId", sp.getUserInfo("USER_ID"));
                }

                String depotId = sp.getDepotId("DEPOT_ID");
                map.put("DepotId", depotId);
                map.put("orderType", orderType);

                if (getIntent().hasExtra("date")){
                    map.put("date",getIntent().getStringExtra("date"));
                }

                return map;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(request));
    }

    /**
     * Used by onCreate. Without a network it only shows a toast, and the screen keeps its layout
     * defaults.
     */
    private void checkNetworkAndFetchData() {
        if (Utils.isNetworkAvailable()) {
            fetchData();
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Posts the collected edition codes and counts for a rate calculation and, on success, opens
     * the next screen with the reply. Stripping the brackets turns "[A, B]" into "A, B", so each
     * value list goes out comma-and-space separated, in row order.
     */
    private void saveBookings(String s, String p) {
        if (Utils.isNetworkAvailable()) {

            String nps = s.replace("[", "").replace("]", "");
            String price = p.replace("[", "").replace("]", "");
            Log.d(TAG, "MUR saveBookings: " + nps + "   " + price);

            Utils.showLoader(mContentParent, loader);
            StringRequest request = new StringRequest(Request.Method.POST, "https://orders.example/api-v2/pricing/calculateRate", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    Utils.hideLoader(mContentParent, loader);
                    try {

                        if (JsonParsor.isReqSuccesful(response)) {

                            // Defaults to the OTP verification screen and is replaced below when
                            // any rate record exists.
                            Intent intent=new Intent(CIOrderActivity.this,OTPVerificationActivity.class);

                            Log.d(TAG, "MUR Price List : " + p + " NameList " + s);
                            Log.d(TAG, "MUR PriceResponse : " + response + " response " + response);


                            // Orders with entered copies go through the base copy reason screen instead
                            if (bookingRatePojos != null && bookingRatePojos.size() > 0) {
                                intent.putExtra("isCIOrder","isCIOrder");
                                intent = new Intent(CIOrderActivity.this, BaseCopyReasonCIOrderActivity.class);
                                intent.putParcelableArrayListExtra("bookingRatePojos", bookingRatePojos);

                                for (BookingRatePojo bookingRatePojo : bookingRatePojos) {
                                    Log.d(TAG, "MUR bookingRatePojo : " + bookingRatePojo);

                                }

                            }


                            // Extras added from here on go to whichever intent was chosen above.
                            // They carry the reply, the hawker's id, name and mobile, and
                            // orderType, so the next screen has them without calling back into
                            // this one.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("res", response);
                            intent.putExtra("hId", hawkerId);
                            intent.putExtra("hawkerName", hawkerName);
                            intent.putExtra("mobile", hawkerMobile);
                            intent.putExtra("orderType", orderType);
                            intent.putExtra("isCIOrder","isCIOrder");


                            Log.d("orderType", orderType);

                            startActivity(intent);
                            // startActivity has already written the intent's extras, so clearing
                            // the list here does not empty the list that was sent.
                            bookingRatePojos.clear();


                            Log.d(TAG, "MUR SAVE BOOKING onResponse: " + response);


                        } else {
                            Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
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
                    Map<String, String> headers = Utils.getHeader();
                    return headers;
                }

                // depotId comes from the hawker's depot, not the stored DEPOT_ID the other
                // requests use. edtnCode and noofCopies carry the two comma lists, which match by
                // position.
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    map.put("depotId", depoId);

                    map.put("day", Utils.getDay());
                    map.put("edtnCode", nps);
                    map.put("noofCopies", price);
                    Log.d(TAG, "MUR SAVE Params: " + map.toString());
                    return map;
                }
            };
            mRequestQue.add(Utils.setVolleyTimeout(request));
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the list's toString without brackets, so [A, B] becomes "A, B". Brackets inside the
     * elements would be removed as well.
     */
    private String listToString(List<String> s) {
        String l = s.toString();

        return l.replace("[", "").replace("]", "");
    }

    /**
     * Fetches the selected hawker's edition rows and inflates one booking_list_layout per edition
     * into mListParent. It fills the limit, reason and base fields that submit later reads back
     * from the same views.
     */
    private void getBookings() {
        if (Utils.isNetworkAvailable()) {
            Utils.showLoader(mContentParent, loader);
            StringRequest request = new StringRequest(Request.Method.POST, "https://orders.example/api-v2/pricing/edtnCommInseCombineRate", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Utils.hideLoader(mContentParent, loader);


                    Log.d(TAG, "MUR Booking onResponse: " + response);

                    try {

                        if (JsonParsor.isReqSuccesful(response)) {
                            // The row list and the submit button are shown only after a successful
                            // reply.
                            mListParent.setVisibility(View.VISIBLE);
                            sumbitBtn.setVisibility(View.VISIBLE);
                            JSONObject object = new JSONObject(response);
                            JSONArray jsonArray = object.getJSONArray("data");

                            mList.clear();

                            int i = 0;
                            while (i < jsonArray.length()) {
                                JSONObject ob = jsonArray.getJSONObject(i);
                                BookingPojo pojo = new BookingPojo();
                                pojo.setName(ob.getString("EDITION_CODE"));
                                pojo.setYesterday(ob.getString("PREVDAYCOPIES"));


                                // Each row is inflated with a null parent, so the layout_
                                // attributes on the XML root are dropped and addView applies
                                // default layout params.
                                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.booking_list_layout, null, false);


                                TextView editioncode = view.findViewById(R.id.editioncode);
                                TextView upperlcopyimit = view.findViewById(R.id.upperlcopyimit);
                                TextView lowercopylimit = view.findViewById(R.id.lowercopylimit);
                                TextView reasonuppercopylimit = view.findViewById(R.id.reasonuppercopylimit);
                                TextView reasonlowercopylimit = view.findViewById(R.id.reasonlowercopylimit);
                                TextView actualbasecopy = view.findViewById(R.id.actualbasecopy);

                                // Values are copied as text. org.json's getString returns the text
                                // "null" for a JSON null.
                                editioncode.setText(ob.getString("EDITION_CODE"));
                                reasonlowercopylimit.setText(ob.getString("REASONLOWERCOPYLIMIT"));
                                reasonuppercopylimit.setText(ob.getString("REASONUPPERCOPYLIMIT"));
                                upperlcopyimit.setText(ob.getString("UPPERCOPYLIMIT"));
                                lowercopylimit.setText(ob.getString("LOWERCOPYLIMIT"));

                                Button weekday = view.findViewById(R.id.weekly);

                                // Weekday copies are optional; without them, the weekly button
                                // keeps its layout text.
                                if (ob.has("WEEKDAYCOPIES")){
                                    weekday.setText(ob.getString("WEEKDAYCOPIES"));
                                }

                                Button t = view.findViewById(R.id.name);
                                t.setText(pojo.getName());


                                Button b = view.findViewById(R.id.yesterday);

                                // A null base leaves both the yesterday button and the base field
                                // empty. Submit then skips that row and shows the "Base value is
                                // 0" toast.
                                if ("null".equals(ob.getString("ACTUALBASECOPY"))) {
                                    b.setText("");
                                    actualbasecopy.setText("");
                                } else {
                                    b.setText(ob.getString("ACTUALBASECOPY"));
                                    actualbasecopy.setText(ob.getString("ACTUALBASECOPY"));
                                }



                                // The exchange field is read-only and shows CURRENTDATECOPES when
                                // the reply has it.
                                EditText edit = view.findViewById(R.id.exchange);
                                edit.setEnabled(false);
                                edit.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                                if (ob.has("CURRENTDATECOPES")) {
                                    String exchange = ob.getString("CURRENTDATECOPES");
                                    if (exchange != null)
                                        edit.setText(exchange);
                                    else
                                        edit.setText("0");
                                }
                                EditText today = view.findViewById(R.id.today);
                                // The same view goes into bookList and mListParent, so submit
                                // reads exactly the rows the user sees, in reply order.
                                bookList.add(view);
                                mListParent.addView(view);


                                Log.d(TAG, "MUR book yesterday onResponse: " + ob.getString("PREVDAYCOPIES"));

                                i++;
                            }


                        } else {
                            Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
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
                    Map<String, String> headers = Utils.getHeader();
                    return headers;
                }

                // isAddExtra is forwarded only when the starting intent has that extra. hawkerId
                // is null when no hawker came in.
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    map.put("hawkerId", hawkerId);
                    map.put("depotId", sp.getDepotId("DEPOT_ID"));
                    map.put("orderType", orderType);
                    map.put("day", Utils.getDay());

                    if (getIntent().hasExtra("isAddExtra")){
                        map.put("isAddExtra","isAddExtra");
                    }

                    Log.d(TAG, "MUR book params: " + Utils.getDay() + " " + "hID" + hawkerId + " dId" + depoId);
                    return map;
                }
            };
            mRequestQue.add(Utils.setVolleyTimeout(request));

        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the account header and the drawer, selects identifier 21 on a fresh start, and adds a
     * version footer. It then fills the drawer's items from the stored menu JSON.
     */
    private void initDrawer(Bundle savedInstanceState) {

        IProfile profile = new ProfileDrawerItem().withName(sp.getUserInfo("USER_NAME")).withEmail(sp.getUserInfo("USER_EMAIL")).withIcon("https://avatars.example/u/1?v=3&s=460").withIdentifier(100);


        headerResult = new AccountHeaderBuilder()
                .withActivity(this)
                .withTranslucentStatusBar(true)
                .addProfiles(
                        profile
                )
                .withOnAccountHeaderListener(new AccountHeader.OnAccountHeaderListener() {
                    @Override
                    public boolean onProfileChanged(View view, IProfile profile, boolean currentProfile) {
                        return false;
                    }
                })
                .withSavedInstance(savedInstanceState)
                .build();

        result = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(mToolbar)
                .withHasStableIds(true)
                .withAccountHeader(headerResult)
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // Only positive identifiers are routed. Returning false lets the drawer
                        // close as it normally does after a click.
                        if (drawerItem != null && drawerItem.getIdentifier() > 0) {
                            Log.d("getIdentifier", drawerItem.getIdentifier() + "");
                            // Identifiers are longs, and intValue keeps the low 32 bits, which is
                            // enough for menu ids parsed with Integer.parseInt.
                            navigate(new Long(drawerItem.getIdentifier()).intValue());
                        }

                        return false;
                    }
                })

                .withSavedInstance(savedInstanceState)
                .withShowDrawerOnFirstLaunch(true)
                .build();

        // Runs only on a fresh start, so a restored state keeps its own selection. Identifier 21
        // maps to ciOrderActivity in navigate, and the false argument keeps the click listener
        // from firing.
        if (savedInstanceState == null) {
            result.setSelection(21, false);
            headerResult.setActiveProfile(profile);
        }


        result.updateBadge(4, new StringHolder("10"));


        result.addStickyFooterItem(new PrimaryDrawerItem().withName("DB corp " + Utils.getVersion(this)));

        // Items are added only when a menu is stored. Notifications are parsed before setMenuList
        // runs because it reads notificationsList for the id 25 badge.
        if (sp.getMenu() != null) {

            Type type = new TypeToken<ArrayList<MenuPojo>>() {
            }.getType();
            Type notificationType = new TypeToken<ArrayList<NotificationsPojo>>() {
            }.getType();

            menuList = gson.fromJson(sp.getMenu(), type);
            notificationsList = gson.fromJson(sp.getNotification(), notificationType);
            setMenuList(menuList);
        }

        // Parsed again on its own so notificationsList is set even when no menu is stored.
        if (sp.getNotification() != null) {
            Type notificationType = new TypeToken<ArrayList<NotificationsPojo>>() {
            }.getType();
            notificationsList = gson.fromJson(sp.getNotification(), notificationType);
        }

    }

    private Drawer getDrawer() {
        return result;
    }

    /**
     * Opens the hawker search. With a date extra it forwards the date; otherwise it passes the
     * hawker list that fetchData stored, parsed back from JSON.
     */
    private void goToOrder() {
        if (getIntent().hasExtra("date")) {
            Intent intent = new Intent(activity, SearchHawkerActivity.class);
            intent.putExtra("date", getIntent().getStringExtra("date"));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Intent intent = new Intent(activity, SearchHawkerActivity.class);
            Type type = new TypeToken<ArrayList<HawkerPojo>>() {
            }.getType();

            intent.putParcelableArrayListExtra("hawkerList", gson.fromJson(sp.getHawkerList(), type));

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Passes the stored DEPOT_ID to the cancel screen as depoId.
     */
    private void goToCancelOrder() {
        String s = sp.getDepotId("DEPOT_ID");
        Intent intent = new Intent(this, AllHawkerForOrderCancelActivity.class);
        intent.putExtra("depoId", s);
        startActivity(intent);
    }

    /**
     * Blocked with a toast while depotOpen is false.
     */
    private void goToAddExtraCopy() {
        if(!depotOpen){
            Toast.makeText(getApplicationContext(),"Depot close",Toast.LENGTH_LONG).show();
            return;
        }
        startActivity(new Intent(this, AddExtraCopyActivity.class));
    }

    /**
     * Opens only when a depot id is stored; otherwise the tap does nothing.
     */
    private void goToCashReport() {

        String s = sp.getDepotId("DEPOT_ID");
        if (s != null) {
            Intent intent = new Intent(this, ReportsActivity.class);
            intent.putExtra("depoId", s);
            startActivity(intent);
        }
    }

    /**
     * Same guard as the cash report, leading to the credit report screen.
     */
    private void goToCreditReport() {

        String s = sp.getDepotId("DEPOT_ID");
        if (s != null) {
            Intent intent = new Intent(this, ReportsCreditActivity.class);
            intent.putExtra("depoId", s);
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
     * Passes the hawker's depoId, which is null when no hawker came in the data extra, together
     * with flag "5".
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
     * Maps drawer identifiers to screens. Identifiers not listed, such as 2, 5, 9, 12, 15 and 25,
     * do nothing.
     */
    private void navigate(int pos) {
        switch (pos)   {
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
            case 21:
                // Starts a new instance of this same screen on top of the current one.
                ciOrderActivity();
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
            // 100 is the Logout item that setMenuList appends after the stored menu entries.
            case 100:
                showLogoutDialog();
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
     * Adds one drawer item per menu entry: entries with sub-menus become expandable items with
     * level-2 children, and the rest become plain items. Ids go through Integer.parseInt, so a
     * non-numeric id throws NumberFormatException. When the list is not null, a Logout item with
     * identifier 100 is added last.
     */
    private void setMenuList(List<MenuPojo> list) {

        if (list == null)
            return;

        for (MenuPojo pojo : list) {

            if (pojo.getSub_menu() != null) {
                if (pojo.getSub_menu().size() > 0) {
                    ExpandableBadgeDrawerItem item = new ExpandableBadgeDrawerItem();
                    item.withName(pojo.getLabel());
                    item.withIdentifier(Integer.parseInt(pojo.getId()));
                    item.withSelectable(false);
                    item.withBadgeStyle(new BadgeStyle().withTextColor(Color.WHITE));
                    for (MenuPojo pojo2 : pojo.getSub_menu()) {
                        item.withSubItems(
                                new SecondaryDrawerItem().withName(pojo2.getLabel().trim()).withLevel(2).withIdentifier(Integer.parseInt(pojo2.getId()))
                        );
                    }

                    getDrawer().addItems(item);
                } else {
                    // For id 25, an item is built only when there is at least one notification,
                    // with the count as its badge; three notifications, for example, show "3".
                    PrimaryDrawerItem primaryDrawerItem = null;

                    // Menu id 25 carries the notification count as a badge
                    if (Integer.parseInt(pojo.getId()) == 25) {
                        if (notificationsList != null && notificationsList.size() > 0) {
                            String s = "";
                            s += "" + notificationsList.size();

                            primaryDrawerItem = new PrimaryDrawerItem().withName(pojo.getLabel()).withBadge(s)
                                    .withBadgeStyle(new BadgeStyle().withTextColor(Color.WHITE).withColorRes(R.color.colorPrimaryDark))
                                    .withIdentifier(Integer.parseInt(pojo.getId())).withSelectable(false);
                        }
                    } else {
                        primaryDrawerItem = new PrimaryDrawerItem().withName(pojo.getLabel()).withIdentifier(Integer.parseInt(pojo.getId())).withSelectable(false);
                    }

                    getDrawer().addItem(primaryDrawerItem);
                }
            } else {

                PrimaryDrawerItem primaryDrawerItem = new PrimaryDrawerItem().withName(pojo.getLabel()).withIdentifier(Integer.parseInt(pojo.getId())).withSelectable(false);
                getDrawer().addItem(primaryDrawerItem);
            }

        }

        PrimaryDrawerItem primaryDrawerItem = new PrimaryDrawerItem().withName("Logout").withIdentifier(100).withSelectable(false);
        getDrawer().addItem(primaryDrawerItem);
    }

    /**
     * The dialog cannot be cancelled, so the user must choose a button. Logout calls clearData and
     * opens the login screen with CLEAR_TASK plus NEW_TASK, which clears the existing task so back
     * cannot return here.
     */
    private void showLogoutDialog() {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(CIOrderActivity.this, R.style.AlertDialogTheme)
                .setTitle("Logout")
                .setMessage("are you sure you want logout from app ?")
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("Logout", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        sp.clearData();
                        Intent intent = new Intent(CIOrderActivity.this, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
        materialAlertDialogBuilder.setCancelable(false);
        alertDialog = materialAlertDialogBuilder.create();

        if (!alertDialog.isShowing()) alertDialog.show();
    }

    /**
     * Here the negative button is labelled EXIT and exits through the default back handling plus
     * finish, while the positive Continue button only dismisses the dialog.
     */
    private void showExitDialog() {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(CIOrderActivity.this, R.style.AlertDialogTheme)
                .setTitle("Exit")
                .setMessage("are you sure you want exit app ?")
                .setNegativeButton("EXIT", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        CIOrderActivity.super.onBackPressed();
                        CIOrderActivity.this.finish();
                    }
                }).setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        materialAlertDialogBuilder.setCancelable(false);

        alertDialog = materialAlertDialogBuilder.create();
        if (!alertDialog.isShowing()) alertDialog.show();
    }

    /**
     * Back always goes through the exit dialog instead of finishing directly.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

}
