/*
 * Lists one hawker's orders and lets the user cancel one of them through a backend call. onCreate
 * reads the hawker's details from the launching Intent and stops unless a "depoId" extra is
 * present. getOrders checks the network, and fetchData posts the hawker ID and fills the list. The
 * adapter calls back onCance, and a dialog button decides whether cancelOrder is followed by a
 * prompt or by a direct jump to HomeActivity carrying the hawker's extras. The request queue, Gson
 * instance and preferences come from ParentActivity, so super.onCreate must run before any of them
 * is used.
 */
package com.db.nps.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.adapter.OrderCancelAdapter;
import com.db.nps.network.JsonParsor;
import com.db.nps.pojo.OrderCancelPoJo2;
import com.db.nps.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Implements the adapter's cancel callback, so the adapter can hand the chosen order ID back to
 * this screen.
 */
public class OrderCancelActivity extends ParentActivity implements OrderCancelAdapter.OnOrderCancel {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.progress)
    ProgressBar mProgress;

    /**
     * Replaced with a new instance on every fetch and again when data arrives, rather than updated
     * in place.
     */
    OrderCancelAdapter adapter;
    private String hawkerId;
    private String depoId;
    private String code;
    private String hawkerName;
    private String hawkerMobile;
    /**
     * Both this field and onOrderCancel point at this activity. fetchData passes activity to the
     * adapter as its callback target.
     */
    OrderCancelActivity activity;
    public OrderCancelAdapter.OnOrderCancel onOrderCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cancel);
        ButterKnife.bind(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        activity = this;
        onOrderCancel = this;

        // Only the presence of "depoId" is checked. The other extras are read as they are and stay
        // null if the caller left them out; hawkerId goes into both request bodies.
        if (getIntent().hasExtra("depoId")) {
            hawkerName = getIntent().getStringExtra("name");
            hawkerId = getIntent().getStringExtra("id");
            hawkerMobile = getIntent().getStringExtra("mobile");
            depoId = getIntent().getStringExtra("depoId");
            code = getIntent().getStringExtra("code");
            mName.setText(hawkerName);
            getOrders();
        } else {
            finish();
        }

    }

    /**
     * Swaps the list for the progress bar while a request is in flight; onLoadingDone reverses it.
     */
    private void onLoading() {
        mProgress.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    private void onLoadingDone() {
        mProgress.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    private void getOrders() {
        // When offline only a toast appears: the loader is never shown and no request is queued.
        if (Utils.isNetworkAvailable()) {
            fetchData();
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        }
    }

    private void fetchData() {
        onLoading();
        // This empty adapter is kept only in the field; setAdapter is not called here, so the
        // RecyclerView keeps whatever adapter it had until a usable response arrives.
        adapter = new OrderCancelAdapter(getApplicationContext(), null, 1, activity);
        adapter.notifyDataSetChanged();
        StringRequest request = new StringRequest(Request.Method.POST, "https://backend.example/api-v2/pricing/editFatchData",
                response -> {
                    try {
                        Log.d("MUR", "MUR ALL HAWK RES: " + response);
                        // A successful reply is mapped to OrderCancelPoJo2. The list is replaced
                        // only when the data list is non-empty and its first entry is non-null.
                        // For example, a reply with data [] leaves the screen unchanged, with no
                        // message shown.
                        if (JsonParsor.isReqSuccesful(response)) {
                            OrderCancelPoJo2 orderCancelPoJo = gson.fromJson(response, OrderCancelPoJo2.class);
                            if (orderCancelPoJo != null && orderCancelPoJo.getData() != null && !orderCancelPoJo.getData().isEmpty() && orderCancelPoJo.getData().get(0) != null) {
                                adapter = new OrderCancelAdapter(getApplicationContext(), orderCancelPoJo.getData(), 1, activity);
                                adapter.notifyDataSetChanged();
                                mRecyclerView.setAdapter(adapter);
                            }
                        } else {
                            // On an unsuccessful reply the server's message, as extracted by
                            // JsonParsor.simpleParser, is shown instead.
                            Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    // Runs after the success path, the failure path and a JSONException alike, so
                    // the progress bar always hides once a reply arrives. The error listener hides
                    // it separately.
                    onLoadingDone();
                }, error -> {
            onLoadingDone();
            Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeader();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The list request sends the key "HawkerID", while cancelOrder sends "HawkerId".
                // Each key is sent exactly as written.
                Map<String, String> params = new HashMap<>();
                params.put("HawkerID", hawkerId);
                return params;
            }
        };
        // Goes through the shared Volley queue from ParentActivity, after Utils.setVolleyTimeout
        // has been applied to the request.
        mRequestQue.add(Utils.setVolleyTimeout(request));
    }

    /**
     * isAddExtra is not sent to the server. It is only carried through to onCancelOrderSuccess to
     * pick what happens after a successful cancel.
     */
    private void cancelOrder(String orderId, boolean isAddExtra) {
        onLoading();
        StringRequest request = new StringRequest(Request.Method.POST, "https://backend.example/api-v2/pricing/canclledOrder",
                response -> {
                    try {
                        Log.d("MUR", "MUR ALL HAWK RES: " + response);
                        if (JsonParsor.isReqSuccesful(response)) {
                            onCancelOrderSuccess(isAddExtra);
                        } else {
                            Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    onLoadingDone();
                }, error -> {
            onLoadingDone();
            Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeader();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("HawkerId", hawkerId);
                params.put("ORDER_ID", orderId);
                // The acting user's ID comes from the device info stored in preferences under
                // "USER_ID".
                params.put("USER_ID", sp.getDeviceInfo("USER_ID"));
                return params;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(request));
    }

    /**
     * Set by onCance and read by onCancelOrderSuccess, so it holds the most recently chosen order.
     */
    private String mOrderId;


    @Override
    public void onCance(final String orderId) {
        mOrderId = orderId;
        Utils.showSettingsAlert(this, (dialog, which) -> {
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                cancelOrder(orderId, false);
            } else if (which == DialogInterface.BUTTON_POSITIVE) {
                cancelOrder(orderId, true);
            }
        }, 1);
    }

    /**
     * Runs only after the server confirms the cancel. With isAddExtra false it shows a follow-up
     * dialog; with true it goes straight to HomeActivity carrying the hawker's details.
     */
    private void onCancelOrderSuccess(boolean isAddExtra) {
        String orderId = mOrderId;
        // Built before the branch so the dialog listener below can capture it and start it later.
        Intent intent = new Intent(this, HomeActivity.class);
        if (!isAddExtra) {
            // Negative closes the dialog and finishes this screen. Positive opens HomeActivity
            // with orderType "1" but does not finish this activity, so it stays on the back stack.
            Utils.alertCancelOrderSuccess(this, (dialog, which) -> {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.dismiss();
                    finish();
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    intent.putExtra("orderType", "1");
                    startActivity(intent);
                }
            }, 1);
        } else {
            // Forwards every hawker extra this screen received, plus the marker isAddExtra =
            // "addextra".
            intent.putExtra("id", hawkerId);
            intent.putExtra("name", hawkerName);
            intent.putExtra("mobile", hawkerMobile);
            intent.putExtra("depoId", depoId);
            intent.putExtra("code", code);
            intent.putExtra("isAddExtra", "addextra");
            startActivity(intent);
        }
    }

}
