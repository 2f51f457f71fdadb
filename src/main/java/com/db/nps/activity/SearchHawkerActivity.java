/*
 * Shows a searchable list of hawkers, either passed in through the starting intent or fetched from
 * the server. onCreate picks the source from the intent extras "date", "flag" or neither, and
 * builds a HawkersAdapter in the matching mode. It also adds a text watcher that filters the
 * adapter as the user types. fetchData picks the URL from the same extras, POSTs the user, depot
 * and date values, and parses the depotAllHawker array into mList, which the adapter was built
 * over, before refreshing the list. Back navigation always goes to HomeActivity with a reload
 * flag.
 */
package com.db.nps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import com.db.nps.adapter.HawkersAdapter;
import com.db.nps.network.JsonParsor;
import com.db.nps.network.MyVolley;
import com.db.nps.pojo.HawkerPojo;
import com.db.nps.storage.MySharedPreferences;
import com.db.nps.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchHawkerActivity extends ParentActivity {

    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Shared with the adapter. In the fetch paths, rows are only appended here and the adapter is
     * told to refresh, so the adapter keeps seeing the same list object.
     */
    private List<HawkerPojo> mList = new ArrayList<>();
    private RequestQueue mRequestQue;
    private MySharedPreferences sp;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Static reference to the most recently created instance; each onCreate overwrites it and
     * onDestroy of that instance clears it.
     */
    public static AppCompatActivity searchHawkerActivity;
    private HawkersAdapter adapter;

    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.contentParent)
    RelativeLayout mContentParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_hawker);

        ButterKnife.bind(this);
        searchHawkerActivity = this;

        mRequestQue = MyVolley.getInstance().getRequestQueue();
        sp = MySharedPreferences.getInstance(this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(llm);

        // The request started here is asynchronous and Volley delivers its reply on the main
        // thread, so the adapter made on the next line exists before onResponse uses it. In this
        // path the recycler view only gets the adapter inside onResponse.
        if (getIntent().hasExtra("date")) {
            checkNetworkAndFetchData();
            // Mode 4, passing the chosen date and its id to the adapter.
            adapter = new HawkersAdapter(SearchHawkerActivity.this, mList, 4, getIntent().getStringExtra("date"), getIntent().getStringExtra("dateId"));
        } else {

            if (getIntent().hasExtra("flag")) {
                checkNetworkAndFetchData();
                // flag arrives as a String extra and is parsed to an int mode; a non-numeric value
                // throws NumberFormatException here.
                adapter = new HawkersAdapter(SearchHawkerActivity.this, mList, Integer.parseInt(getIntent().getStringExtra("flag")));
                adapter.notifyDataSetChanged();
                mRecyclerView.setAdapter(adapter);
            } else {
                // Without a date or flag extra the hawkers come ready-made from the intent as a
                // parcelable list, so no request is made and mList is replaced by that list.
                mList = getIntent().getParcelableArrayListExtra("hawkerList");
                adapter = new HawkersAdapter(SearchHawkerActivity.this, mList, 1);
                adapter.notifyDataSetChanged();
                mRecyclerView.setAdapter(adapter);
            }

        }

        mName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke re-runs the adapter's filter over the full typed text.
                adapter.getFilter().filter(charSequence);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * With no network only a toast is shown; the list stays empty and no loader appears.
     */
    private void checkNetworkAndFetchData() {
        if (Utils.isNetworkAvailable())
            fetchData();
        else
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
    }

    private void fetchData() {
        progress.setVisibility(View.VISIBLE);
        String url = "";
        // The "date" extra selects dateWiseCopy, otherwise depotInfo is used; a flag of "5" to "8"
        // then overrides either with depotHawker. For example, flag "6" with no date ends on
        // depotHawker, while flag "2" stays on depotInfo.
        if (getIntent().hasExtra("date")) {
            url = "https://api.example/api-v2/depot/dateWiseCopy";
        } else {
            url = "https://api.example/api-v2/depot/depotInfo";
        }

        if (getIntent().hasExtra("flag")) {
            if (getIntent().getStringExtra("flag").equals("5") || getIntent().getStringExtra("flag").equals("6") ||
                    getIntent().getStringExtra("flag").equals("7") || getIntent().getStringExtra("flag").equals("8")) {
                url = "https://api.example/api-v2/depot/depotHawker";
            }
        }
        // Both the progress bar and the loader overlay are shown here, and the response and error
        // listeners hide both again.
        Utils.showLoader(mContentParent, loader);
        Log.e("urldepot", "url " + url);
        StringRequest getHawkersRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progress.setVisibility(View.GONE);
                Utils.hideLoader(mContentParent, loader);
                try {
                    Log.e("reduction", " MUR ALL HAWK RES " + response);
                    // JsonParsor judges success before any parsing; on failure its simpleParser
                    // text is shown as a toast.
                    if (JsonParsor.isReqSuccesful(response)) {
                        JSONObject object = new JSONObject(response);
                        JSONArray array = object.getJSONObject("data").getJSONArray("depotAllHawker");
                        HawkerPojo pojo;
                        // Each element must carry all six keys. getString throws JSONException on
                        // a missing one, so the loop stops with earlier rows already in mList and
                        // no refresh call.
                        for (int i = 0; i < array.length(); i++) {
                            object = array.getJSONObject(i);
                            pojo = new HawkerPojo();
                            pojo.setId(object.getString("HawkerId"));
                            pojo.setMobile(object.getString("HawkerMobile"));
                            pojo.setName(object.getString("HawkerName"));
                            pojo.setDepoId(object.getString("DepotId"));
                            pojo.setHawkerCode(object.getString("HawkerCode"));
                            pojo.setDepotHawkerCode(object.getString("DepotHawkerCode"));
                            mList.add(pojo);
                        }
                        adapter.notifyDataSetChanged();
                        // Attaching the adapter here covers the date path, where onCreate did not
                        // attach it.
                        mRecyclerView.setAdapter(adapter);
                    } else {
                        Toast.makeText(SearchHawkerActivity.this, JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    progress.setVisibility(View.GONE);
                    e.printStackTrace();
                    Toast.makeText(SearchHawkerActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progress.setVisibility(View.GONE);
                Utils.hideLoader(mContentParent, loader);
                Toast.makeText(SearchHawkerActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeader();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // UserId is always sent. DepotId is sent only with a flag, and date only with a
                // date extra, matching how the URL was chosen above.
                params.put("UserId", sp.getUserInfo("USER_ID"));
                if (getIntent().hasExtra("flag"))
                    params.put("DepotId", sp.getDepotId("DEPOT_ID"));
                if (getIntent().hasExtra("date"))
                    params.put("date", getIntent().getStringExtra("date"));
                return params;
            }
        };
        // Utils.setVolleyTimeout wraps the request before it goes onto the shared queue.
        mRequestQue.add(Utils.setVolleyTimeout(getHawkersRequest));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points at this instance, so a newer
        // instance created meanwhile keeps its own reference.
        if (searchHawkerActivity == this)
            searchHawkerActivity = null;
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first; the intent then clears the activities above
        // HomeActivity and passes loadData=true.
        super.onBackPressed();
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("loadData", true);
        startActivity(intent);
    }
}
