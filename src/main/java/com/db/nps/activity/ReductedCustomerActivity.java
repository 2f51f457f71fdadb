/*
 * Lists the customers returned for one hawker, who is passed as a parcelable HawkerPojo under the
 * "data" extra; without it the screen closes at once. onCreate binds views, sets up the toolbar
 * with up navigation, then checks the network and posts a Volley form request carrying the hawker
 * id and the common headers. The reply is parsed with gson into ReduceCustomerPojo and, when it
 * has rows, shown through ReduceCustomerAdapter. The add button opens FormReductionActivity for
 * the same hawker, and back returns to HomeActivity with a loadData flag.
 */
package com.db.nps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.adapter.ReduceCustomerAdapter;
import com.db.nps.network.JsonParsor;
import com.db.nps.pojo.HawkerPojo;
import com.db.nps.pojo.ReduceCustomerPojo;
import com.db.nps.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class ReductedCustomerActivity extends ParentActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.contentParent)
    RelativeLayout mContentParent;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.addnew)
    Button addnew;

    private HawkerPojo hawkerPojo;
    private ReduceCustomerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reducted_customer);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // This check comes before any use of hawkerPojo, which getParams and the add button both
        // dereference; finish plus return skips the rest of setup.
        if (getIntent().getParcelableExtra("data") == null) {
            finish();
            return;
        }
        hawkerPojo = getIntent().getParcelableExtra("data");


        mLocation.setText("Customer list");

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The layout manager is set before the fetch; an adapter is attached only after a
        // successful reply that has rows.
        checkNetworkAndFetchData();

        addnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReductedCustomerActivity.this, FormReductionActivity.class);
                intent.putExtra("data", hawkerPojo);
                // With CLEAR_TOP and SINGLE_TOP, an existing FormReductionActivity in the task is
                // reused and any activities above it are removed, so no second copy is stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
    }

    private void checkNetworkAndFetchData() {
        if (Utils.isNetworkAvailable()) {
            fetchData();
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        }
    }

    private void fetchData() {
        // The loader is shown before the request is queued, and both listeners call hideLoader
        // first.
        Utils.showLoader(mContentParent, loader);

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://cashsale.example/api-v2/hawker/reductionCustomerList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Utils.hideLoader(mContentParent, loader);
                        try {
                            Log.d("MUR", " MUR ALL HAWK RES " + response);
                            // This is the fallback text. It is replaced by the server message only
                            // when the request succeeded and that message is non-null, and it is
                            // toasted after every reply that parses, including a success with
                            // rows.
                            String message = "something went wrong";
                            if (JsonParsor.isReqSuccesful(response)) {
                                ReduceCustomerPojo reduceCustomerPojo = gson.fromJson(response, ReduceCustomerPojo.class);
                                if (reduceCustomerPojo != null){
                                    if (reduceCustomerPojo.getMessage() != null)
                                        message = reduceCustomerPojo.getMessage();
                                    // An empty or missing data list attaches no new adapter, so
                                    // the view keeps whatever it showed before.
                                    if (reduceCustomerPojo.getData() != null && reduceCustomerPojo.getData().size() > 0) {
                                        adapter = new ReduceCustomerAdapter(getApplicationContext(), reduceCustomerPojo.getData());
                                        adapter.notifyDataSetChanged();
                                        mRecyclerView.setAdapter(adapter);
                                    }
                                }
                            }
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse error toasts the exception's message instead of the server
                            // message.
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.hideLoader(mContentParent, loader);
                // Volley network or HTTP errors toast Volley's own error message.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // All headers come from Utils.getHeader, and the body carries only HawkerId as a
                // form parameter.
                Map<String, String> stringStringMap = Utils.getHeader();
                return stringStringMap;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("HawkerId", hawkerPojo.getId());
                return params;
            }
        };
        // The request goes through Utils.setVolleyTimeout before it is added to the inherited
        // request queue mRequestQue.
        mRequestQue.add(Utils.setVolleyTimeout(stringRequest));
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then HomeActivity is brought forward with CLEAR_TOP and
        // SINGLE_TOP and receives loadData set to true.
        super.onBackPressed();
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("loadData", true);
        startActivity(intent);
    }
}
