/*
 * Runs a chain of requests that fill spinners one step at a time and ends by posting a single
 * hawker-shifting record. onCreate loads the unit's depots and the "s" reasons side by side.
 * Picking a From depot loads its hawkers, and picking a hawker loads his base copies and shows the
 * To section. Each pick stores an id in one of the string fields. Those fields are all that
 * submitHawkerShifting checks and all that hawkerShifting sends. Each request opens its own
 * non-cancelable ProgressDialog and dismisses it in both of its callbacks.
 */
package com.db.nps.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.adapter.TotalCopyAdapter;
import com.db.nps.custom.BetterSpinner;
import com.db.nps.model.DepoByUnitIdModel;
import com.db.nps.network.JsonParsor;
import com.db.nps.pojo.AllHawkerPojo;
import com.db.nps.pojo.TransferCopyPojo;
import com.db.nps.pojo.TransferCopyReasonPojo;
import com.db.nps.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Moves a whole hawker, with all his base copies, from one depot of the unit to another from a
 * chosen date. The hawker's editions and base copies are shown before the transfer.
 */
public class HawkerShiftingActivity extends ParentActivity {

    @BindView(R.id.tvDepoNameFrom)
    BetterSpinner tvDepoNameFrom;
    @BindView(R.id.tvHawkerCode)
    BetterSpinner tvHawkerCode;
    @BindView(R.id.tvDepoTo)
    BetterSpinner tvDepoTo;
    @BindView(R.id.tvReason)
    BetterSpinner tvReason;
    @BindView(R.id.relTo)
    RelativeLayout relTo;
    @BindView(R.id.tvDate)
    AppCompatTextView tvDate;
    @BindView(R.id.imgBack)
    AppCompatImageView imgBack;
    @BindView(R.id.btnTransfer)
    AppCompatTextView btnTransfer;
    @BindView(R.id.tvRemark)
    AppCompatEditText tvRemark;
    @BindView(R.id.tvHawkerName)
    AppCompatTextView tvHawkerName;
    @BindView(R.id.rvTotalCopies)
    RecyclerView rvTotalCopies;

    /**
     * Matches the names shown in both depot spinners: position i in either spinner maps to
     * depoByUnitIdList.get(i). That holds because names and models are added in the same loop, in
     * the same order.
     */
    ArrayList<DepoByUnitIdModel> depoByUnitIdList;
    /**
     * Replaced on each hawker reply. Its positions match the codes in the hawker spinner.
     */
    ArrayList<AllHawkerPojo> hawkersList;
    /**
     * Only used to build the TotalCopyAdapter that shows the picked hawker's editions.
     */
    ArrayList<TransferCopyPojo> totalCopyList;
    /**
     * Holds only the reasons whose flag is "s", in the same order as the strings in the reason
     * spinner, so a spinner position indexes this list directly.
     */
    ArrayList<TransferCopyReasonPojo> reasonList;
    /**
     * An empty string means "nothing chosen"; submitHawkerShifting tests for "".
     */
    String fromDepotId = "", toDepotId = "", hawkerId = "", reasonId = "", date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hawker_shifting);
        // Must come after setContentView, because the @BindView fields are filled from the
        // inflated layout; until then every bound field is null.
        ButterKnife.bind(this);
        rvTotalCopies.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The two loads do not depend on each other and run at the same time, so two progress
        // dialogs can be on screen at once.
        getDepoByUnitId();
        getReductionReasons();
    }

    @OnClick({R.id.tvDate, R.id.imgBack, R.id.btnTransfer})
    public void onViewClicked(View view) {
        // One handler serves three views, told apart by their ids.
        switch (view.getId()) {
            case R.id.tvDate:
                openDatePicker();
                break;
            case R.id.imgBack:
                finish();
                break;
            case R.id.btnTransfer:
                submitHawkerShifting();
                break;
        }
    }

    private void submitHawkerShifting() {
        // The order of these checks decides which message appears. With neither a From depot nor a
        // hawker picked, only "Please Select From Depot!!" is shown. Comparing with "" is the same
        // as an emptiness test.
        if (fromDepotId.equalsIgnoreCase("")) {
            Toast.makeText(this, "Please Select From Depot!!", Toast.LENGTH_SHORT).show();
        } else if (hawkerId.equalsIgnoreCase("")) {
            Toast.makeText(this, "Please Select a Hawker!!", Toast.LENGTH_SHORT).show();
        } else if (toDepotId.equalsIgnoreCase("")) {
            Toast.makeText(this, "Please Select To Depot!!", Toast.LENGTH_SHORT).show();
        } else if (toDepotId.equalsIgnoreCase(fromDepotId)) {
            Toast.makeText(this, "From and To Depot can not be same!!", Toast.LENGTH_SHORT).show();
        } else if (reasonId.equalsIgnoreCase("")) {
            Toast.makeText(this, "Please Select a Reason!!", Toast.LENGTH_SHORT).show();
        } else if (date.equalsIgnoreCase("")) {
            Toast.makeText(this, "Please Select Date!!", Toast.LENGTH_SHORT).show();
        } else {
            hawkerShifting();
        }
    }

    /**
     * The earliest day that can be picked is tomorrow, as in CopyShiftingActivity. The date is kept
     * as year/month/day without zero padding.
     */
    private void openDatePicker() {
        // The dialog opens on today's date, even though the minimum set below rules that date out.
        Calendar cal = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                // DatePicker months start at zero, hence the +1, and nothing is padded. A
                // selectedMonth of 2 with a selectedDay of 5 gives ".../3/5".
                date = selectedYear + "/" + (selectedMonth + 1) + "/" + selectedDay;
                tvDate.setText(date);
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        // The lower bound is this moment plus one day, less one second.
        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis() - 1000);
        dialog.show();
    }

    /**
     * Loads the depots of the stored unit into both depot spinners. Picking the From depot loads
     * its hawkers.
     */
    private void getDepoByUnitId() {
        // Reset before the request, so the position-to-id mapping is rebuilt from the new reply
        // alone.
        depoByUnitIdList = new ArrayList<>();
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest strRequest = new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/unitAllDepot"
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    // The status is compared ignoring case. Any other status shows the server's
                    // message. A JSON error only prints a stack trace, so the spinners stay empty
                    // with no toast.
                    if (object.getString("status").equalsIgnoreCase("Success")) {
                        JSONArray jsonArray = object.getJSONArray("data");
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object1 = jsonArray.getJSONObject(i);
                            DepoByUnitIdModel model = new DepoByUnitIdModel();
                            model.setDepoId(object1.getString("depot_id"));
                            model.setDepoName(object1.getString("depot_name"));
                            depoByUnitIdList.add(model);
                            list.add(model.getDepoName());
                        }
                        // Both spinners get the same names list, so one position means the same
                        // depot in either spinner and in depoByUnitIdList.
                        tvDepoNameFrom.setAdapter(new ArrayAdapter<String>(HawkerShiftingActivity.this, R.layout.spinner_raw, list));
                        tvDepoTo.setAdapter(new ArrayAdapter<String>(HawkerShiftingActivity.this, R.layout.spinner_raw, list));
                        tvDepoNameFrom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Only the id is kept. The To pick is independent, so From and To
                                // can end up equal; submitHawkerShifting rejects that case.
                                fromDepotId = depoByUnitIdList.get(position).getDepoId();
                                // A new From depot drops the hawker picked from the old one.
                                hawkerId = "";
                                tvHawkerCode.setText("");
                                tvHawkerName.setText("");
                                rvTotalCopies.setAdapter(null);
                                // An empty adapter clears the previous depot's codes at once, so
                                // no stale code can be picked before the new reply arrives.
                                tvHawkerCode.setAdapter(new ArrayAdapter<String>(HawkerShiftingActivity.this, R.layout.spinner_raw, new ArrayList<String>()));
                                getDepotHawker(fromDepotId);
                            }
                        });
                        tvDepoTo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Changing the To depot resets nothing else; only toDepotId
                                // changes.
                                toDepotId = depoByUnitIdList.get(position).getDepoId();
                            }
                        });
                    } else {
                        Toast.makeText(HawkerShiftingActivity.this, JsonParsor.simpleParser(response), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeader();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The unit comes from stored preferences under "UNIT_ID".
                params.put("unitId", sp.getUnitId("UNIT_ID"));
                return params;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(strRequest));
    }

    /**
     * Loads the hawkers of the From depot into the hawker spinner, which shows hawker codes.
     */
    private void getDepotHawker(final String depotId) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest strRequest = new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/depotHawker"
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                // Reset before the status check. With the spinner already emptied by the From
                // pick, a failed load leaves no hawker to choose.
                hawkersList = new ArrayList<>();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("status").equalsIgnoreCase("Success")) {
                        JSONArray jsonArray = object.getJSONObject("data").getJSONArray("depotAllHawker");
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            AllHawkerPojo pojo = new AllHawkerPojo();
                            pojo.setHawkerId(obj.getString("HawkerId"));
                            pojo.setHawkerCode(obj.getString("HawkerCode"));
                            pojo.setHawkerName(obj.getString("HawkerName"));
                            hawkersList.add(pojo);
                            list.add(pojo.getHawkerCode());
                        }
                        // The spinner shows hawker codes only. The name is filled in separately
                        // when one is picked.
                        tvHawkerCode.setAdapter(new ArrayAdapter<String>(HawkerShiftingActivity.this, R.layout.spinner_raw, list));
                        tvHawkerCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // This field is what hawkerShifting later sends as "hawker_id". It
                                // is set before getTotalCopies so the two agree.
                                hawkerId = hawkersList.get(position).getHawkerId();
                                tvHawkerName.setText(hawkersList.get(position).getHawkerName());
                                // The destination part shows once there is a hawker to move.
                                relTo.setVisibility(View.VISIBLE);
                                // getTotalCopies takes the id as a parameter with the same name as
                                // the field, and its getParams reads that parameter.
                                getTotalCopies(hawkerId);
                            }
                        });
                    } else {
                        Toast.makeText(HawkerShiftingActivity.this, JsonParsor.simpleParser(response), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeader();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("DepotId", depotId);
                return params;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(strRequest));
    }

    /**
     * Shows the picked hawker's editions with their base copy. As in CopyShiftingActivity the base
     * copy is the "mon" figure.
     */
    private void getTotalCopies(final String hawkerId) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest strRequest = new StringRequest(Request.Method.POST, "https://api.example/api-v2/hawker/baseCopyList"
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                // Reset on each reply. When the status is not Success, nothing new is set, and the
                // list keeps whatever adapter it already had.
                totalCopyList = new ArrayList<>();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("status").equalsIgnoreCase("Success")) {
                        JSONArray jsonArray = object.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            TransferCopyPojo pojo = new TransferCopyPojo();
                            pojo.setEditionCode(obj.getString("edtn_code"));
                            // The "mon" value is kept as the base copy string without any parsing
                            // into a number.
                            pojo.setBaseCopy(obj.getString("mon"));
                            totalCopyList.add(pojo);
                        }
                        // A new adapter is built for each hawker rather than refreshing the old
                        // one.
                        rvTotalCopies.setAdapter(new TotalCopyAdapter(HawkerShiftingActivity.this, totalCopyList));
                    } else {
                        Toast.makeText(HawkerShiftingActivity.this, JsonParsor.simpleParser(response), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeader();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("HawkerId", hawkerId);
                return params;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(strRequest));
    }

    /**
     * Loads the shifting reasons, the same "s" reasons CopyShiftingActivity uses.
     */
    private void getReductionReasons() {
        // Reset before the request. Only reasons with flag "s" are added, so this list's positions
        // line up with the spinner's strings.
        reasonList = new ArrayList<>();
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest strRequest = new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/reductionReason"
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("status").equalsIgnoreCase("Success")) {
                        JSONArray jsonArray = object.getJSONArray("data");
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            // Keeps only entries whose "flag" is "s", even though the request
                            // already asks for type "s". The has() test avoids a JSONException on
                            // entries with no "flag" key.
                            if (obj.has("flag") && obj.getString("flag").equals("s")) {
                                TransferCopyReasonPojo pojo = new TransferCopyReasonPojo();
                                pojo.setReasonId(obj.getString("id"));
                                pojo.setReduction_reason(obj.getString("reduction_reason"));
                                reasonList.add(pojo);
                                list.add(pojo.getReduction_reason());
                            }
                        }
                        tvReason.setAdapter(new ArrayAdapter<String>(HawkerShiftingActivity.this, R.layout.spinner_raw, list));
                        tvReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Only the id is kept. The reason text shown in the spinner is not
                                // sent.
                                reasonId = reasonList.get(position).getReasonId();
                            }
                        });
                    } else {
                        Toast.makeText(HawkerShiftingActivity.this, JsonParsor.simpleParser(response), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeader();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The server is asked for shifting reasons only, the same type the client filter
                // keeps.
                params.put("reductionType", "s");
                return params;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(strRequest));
    }

    /**
     * Posts the shifting once validation has passed. On Success it opens HomeActivity and closes
     * this screen; otherwise the server's message is shown and every field keeps its value.
     */
    private void hawkerShifting() {
        // The dialog is non-cancelable, so the user cannot tap Transfer again while this request
        // is running.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest strRequest = new StringRequest(Request.Method.POST, "https://api.example/api-v2/hawker/hawkerShiftingSave"
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    // A success reply starts HomeActivity and closes this screen. Any other reply
                    // shows the server's message and leaves every pick and field as it was, ready
                    // for a retry.
                    if (JsonParsor.isReqSuccesful(response)) {
                        Toast.makeText(HawkerShiftingActivity.this, "Hawker Successfully Shifted!!", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(HawkerShiftingActivity.this, HomeActivity.class));
                        finish();
                    } else {
                        Toast.makeText(HawkerShiftingActivity.this, JsonParsor.simpleParser(response), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A reply that cannot be parsed only prints the stack trace; the dialog was
                    // already dismissed above.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeader();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Every id and the date were checked non-empty by submitHawkerShifting before this
                // request was built, and the date is in year/month/day form.
                params.put("hawker_id", hawkerId);
                params.put("depot_from_id", fromDepotId);
                params.put("depot_to_id", toDepotId);
                params.put("reasonId", reasonId);
                params.put("date", date);
                // The remark is optional: it is sent as typed, untrimmed, and may be empty.
                params.put("remark", tvRemark.getText().toString());
                // The creator is the USER_ID from stored user info, not anything typed on this
                // screen.
                params.put("created_by", sp.getUserInfo("USER_ID"));
                return params;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(strRequest));
    }
}
