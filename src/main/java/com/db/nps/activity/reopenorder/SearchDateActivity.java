/*
 * Shows the depot reopen dates from one POST request and filters them as the user types. onCreate
 * binds the views, sets up the RecyclerView and toolbar, and then checks the network and calls
 * fetchData once. fetchData shows the loader and posts the depot id with the current date. On
 * success it builds a SearchDateAdapter and attaches it. Both the text watcher on mDate and the
 * end of onResponse push the typed text into that adapter's filter.
 */
package com.db.nps.activity.reopenorder;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.db.nps.activity.ParentActivity;
import com.db.nps.adapter.SearchDateAdapter;
import com.db.nps.network.JsonParsor;
import com.db.nps.network.MyVolley;
import com.db.nps.pojo.SearchReopenDate;
import com.db.nps.storage.MySharedPreferences;
import com.db.nps.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class SearchDateActivity extends ParentActivity {


    @BindView(R.id.date)
    EditText mDate;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Shared queue taken from the MyVolley singleton; fetchData adds its only request here.
     */
    private RequestQueue mRequestQue;
    private MySharedPreferences sp;
    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.contentParent)
    RelativeLayout mContentParent;

    /**
     * Stays null until the first successful response, which is why the text watcher checks it
     * before filtering.
     */
    private SearchDateAdapter adapter;
    private List<SearchReopenDate.Data> mList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, because the binding looks up each
        // annotated view in the window's decor view and throws if one is missing.
        setContentView(R.layout.activity_search_date);
        ButterKnife.bind(this);
        mRequestQue = MyVolley.getInstance().getRequestQueue();
        sp = MySharedPreferences.getInstance(SearchDateActivity.this);


        LinearLayoutManager layoutManager = new LinearLayoutManager(SearchDateActivity.this);
        mRecyclerView.setLayoutManager(layoutManager);

        // The toolbar must be installed as the action bar first, otherwise getSupportActionBar has
        // nothing to return for the title and up button.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("Search Date");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        checkNetworkAndFetchData();


        mDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before the data has loaded is ignored here; onResponse reapplies the
                // current text once the adapter exists.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Fetches only when Utils.isNetworkAvailable reports a connection; otherwise it shows the
     * no_internet toast and makes no retry.
     */
    private void checkNetworkAndFetchData() {
        if (Utils.isNetworkAvailable()) {
            fetchData();
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        }
    }


    private void fetchData() {
        Utils.showLoader(mContentParent, loader);

        StringRequest stringReq = new StringRequest(Request.Method.POST, "https://cashsale.example/api-v2/depot/reopenDeoptDate", new Response.Listener<String>() {


            @Override
            public void onResponse(String response) {

                // The loader is hidden before anything else, so every exit below, including the
                // early returns, leaves the loader hidden.
                Utils.hideLoader(mContentParent, loader);
                try {
                    Log.d("MUR", " MUR ALL HAWK RES " + response);
                    String msg;
                    // Responses that JsonParsor.isReqSuccesful rejects stop here, before Gson
                    // parsing is tried.
                    if (!JsonParsor.isReqSuccesful(response)) {
                        msg = "response not found";
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                        return;
                    }

                    msg = JsonParsor.simpleParser(response);
                    // Parsed with the gson instance inherited from ParentActivity. The three
                    // checks that follow stop on a null result, a null data list or an empty one,
                    // each with its own toast, so the adapter is only built from a list with at
                    // least one item.
                    SearchReopenDate user = gson.fromJson(response, SearchReopenDate.class);


                    if (user == null) {
                        Toast.makeText(getApplicationContext(), "data not found", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (user.getData() == null) {
                        Toast.makeText(getApplicationContext(), "records not found", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if ((user.getData()).size() < 1) {
                        Toast.makeText(getApplicationContext(), "no records available", Toast.LENGTH_LONG).show();
                        return;
                    }


                    adapter = new SearchDateAdapter(getApplicationContext(), user.getData(), 4);
                    adapter.notifyDataSetChanged();
                    mRecyclerView.setAdapter(adapter);
                    // Filtering with the current mDate text right after attaching means the first
                    // list shown already reflects any query typed while the request was in flight.
                    adapter.getFilter().filter(mDate.getText());
                    // msg is the text JsonParsor.simpleParser took from the same response, and it
                    // is shown only on this success path.
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();

                } catch (JSONException e) {
                    // The JsonParsor calls can throw JSONException; the exception's message is
                    // shown in a toast and the list stays as it was.
                    e.printStackTrace();
                    Utils.hideLoader(mContentParent, loader);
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

            // Volley sends these as the POST form body: DepotId read from MySharedPreferences
            // under the key DEPOT_ID, and the date from Utils.getCurrDate.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("DepotId", sp.getDepotId("DEPOT_ID"));
                params.put("date", Utils.getCurrDate());
                return params;
            }
        };

        // The request that Utils.setVolleyTimeout returns is the one queued, so the settings it
        // applies are on the request that is sent.
        mRequestQue.add(Utils.setVolleyTimeout(stringReq));
    }


}
