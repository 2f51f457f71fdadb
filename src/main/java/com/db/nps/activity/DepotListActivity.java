/*
 * Shows the depot list saved in shared preferences as a searchable RecyclerView and offers a
 * logout action. onCreate turns the saved JSON string into mList with Gson, hands it to a
 * DepotListAdapter and sends each change in the search field to the adapter's filter. fetchData
 * posts the user id to one of two endpoints, picked by whether the launching intent carries a
 * "date" extra, and on success adds one entry per array element to mList and rebuilds the adapter.
 * Pressing back closes this screen and starts a fresh instance of it with a "loadData" extra.
 */
package com.db.nps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.adapter.DepotListAdapter;
import com.db.nps.network.JsonParsor;
import com.db.nps.network.MyVolley;
import com.db.nps.pojo.LoginModel;
import com.db.nps.storage.MySharedPreferences;
import com.db.nps.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DepotListActivity extends ParentActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.contentParent)
    RelativeLayout mContentParent;

    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.logput)
    TextView logput;

    /**
     * Starts empty and is replaced in onCreate by the list read from preferences; fetchData
     * appends to whichever list is current at that point.
     */
    private List<LoginModel.UserData> mList = new ArrayList<>();
    /**
     * Rebuilt whenever mList is reloaded; the search watcher always filters the adapter currently
     * held in this field.
     */
    private DepotListAdapter adapter;
    /**
     * Taken from the MyVolley singleton, so requests from this screen join the app-wide queue.
     */
    private RequestQueue mRequestQue;
    private MySharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depot_list);
        // Must run after setContentView, because the generated binding looks up each id in the
        // window's decor view.
        ButterKnife.bind(this);
        mRequestQue = MyVolley.getInstance().getRequestQueue();
        sp = MySharedPreferences.getInstance(DepotListActivity.this);
        setSupportActionBar(mToolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar was called with
        // the toolbar on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        LinearLayoutManager manager = new LinearLayoutManager(DepotListActivity.this);
        mRecyclerView.setLayoutManager(manager);
        logput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored preferences are cleared before LoginActivity starts, so the login screen
                // begins with no saved user or depot data.
                sp.clearData();
                Intent intent = new Intent(DepotListActivity.this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the current task, leaving
                // LoginActivity as its only activity, so back cannot return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        mLocation.setText("Assigned depot list");

        // finish() only marks the activity for closing and does not leave onCreate, so the parsing
        // below still runs on the same stored value.
        if (sp.getDepotList() == null) {

            Toast.makeText(getApplicationContext(), "No depot info available", Toast.LENGTH_LONG).show();
            finish();
        }

        // The anonymous TypeToken subclass keeps the generic type ArrayList<LoginModel.UserData>,
        // which type erasure would otherwise lose, so Gson builds UserData objects and not plain
        // maps.
        Type userListType = new TypeToken<ArrayList<LoginModel.UserData>>() {
        }.getType();
        // Gson returns null for a null input string, which is the case the next check catches.
        mList = gson.fromJson(sp.getDepotList(), userListType);
        if (mList == null) {
            Toast.makeText(getApplicationContext(), "No depot info available", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        if (mList.size() <= 0) {
            Toast.makeText(getApplicationContext(), "No depot info available", Toast.LENGTH_LONG).show();
            finish();
        }
        // date and dateId come from the launching intent; getStringExtra returns null when either
        // extra is missing.
        adapter = new DepotListAdapter(getApplicationContext(), mList, 4, getIntent().getStringExtra("date"), getIntent().getStringExtra("dateId"));
        adapter.notifyDataSetChanged();
        mRecyclerView.setAdapter(adapter);
        mName.setHint("Search Depot");
        mName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke passes the whole current text, not just the changed part.
                // Android's Filter runs the filtering off the main thread and publishes the result
                // to the adapter afterwards.
                adapter.getFilter().filter(s);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Checks connectivity before any request is built. With no network the user sees the
     * no_internet message and no loader is shown.
     */
    private void checkNetworkAndFetchData() {
        if (Utils.isNetworkAvailable()) {
            fetchData();
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        }
    }

    private void fetchData() {
        // A "date" extra switches to the date-wise endpoint; the same key adds the "date" form
        // field in getParams, so URL and body always agree.
        String URL = "https://cashsale.example/api-v2/depot/depotInfo";
        if (getIntent().hasExtra("date"))
            URL = "https://cashsale.example/api-v2/depot/dateWiseCopy";
        // The loader stays visible until the request ends: both the success listener and the error
        // listener hide it.
        Utils.showLoader(mContentParent, loader);
        StringRequest mReq = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Utils.hideLoader(mContentParent, loader);
                try {
                    Log.d("MUR", " MUR ALL HAWK RES " + response);
                    // isReqSuccesful can throw JSONException, which ends up in the catch below and
                    // is shown to the user as a toast.
                    if (JsonParsor.isReqSuccesful(response)) {
                        JSONObject mObject = new JSONObject(response);
                        JSONObject data = mObject.getJSONObject("data");
                        // The response must contain data.depotAllHawker as an array. If either key
                        // is missing, getJSONObject or getJSONArray throws JSONException and the
                        // catch handles it.
                        JSONArray mArray = data.getJSONArray("depotAllHawker");
                        // Adds one new UserData per array element on top of the entries already in
                        // mList. For example, three preference entries and a two-element array
                        // give five rows.
                        for (int k = 0; k < mArray.length(); k++) {
                            JSONObject mJsonObject = mArray.getJSONObject(k);
                            LoginModel.UserData mData = new LoginModel.UserData();
                            mList.add(mData);
                        }
                        // A new adapter is built over the enlarged list, with the same intent
                        // extras as in onCreate.
                        adapter = new DepotListAdapter(getApplicationContext(), mList, 4, getIntent().getStringExtra("date"), getIntent().getStringExtra("dateId"));
                        adapter.notifyDataSetChanged();
                        mRecyclerView.setAdapter(adapter);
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
                return Utils.getHeader();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> mMap = new HashMap<>();
                mMap.put("UserId", sp.getUserInfo("USER_ID"));
                if (getIntent().hasExtra("date"))
                    mMap.put("date", getIntent().getStringExtra("date"));
                return mMap;
            }
        };

        // Utils.setVolleyTimeout wraps the request before it is queued, so its timeout settings
        // apply to this request.
        mRequestQue.add(Utils.setVolleyTimeout(mReq));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        Intent intent = new Intent(this, DepotListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("loadData", true);
        overridePendingTransition(0, 0);
        startActivity(intent);
    }
}
