/*
 * Lets a depot user raise a hawker's base copy counts per edition and per day. onCreate needs a
 * non-null parcelable "data" extra holding the hawker and finishes without it. It then posts the
 * depot and hawker ids to fetch the current counts and builds one row per edition, with seven day
 * fields prefilled. mPojoList keeps the fetched counts, and getEditionParams compares each row's
 * entries against them, flagging and rejecting any lower value. sendData posts the accepted values
 * as a JSON map keyed by edition code and, on success, opens the home screen. Validation reads the
 * rows and mPojoList that the fetch fills.
 */
package com.db.nps.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.network.JsonParsor;
import com.db.nps.pojo.HawkerBaseEdnPojo;
import com.db.nps.pojo.HawkerPojo;
import com.db.nps.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HawkerBaseActivity extends ParentActivity
{
    @BindView(R.id.row_content)
    LinearLayout row_content;

    @BindView(R.id.loader)
    RelativeLayout loader;

    @BindView(R.id.contentParent)
    RelativeLayout mContentParent;

    /**
     * Set only by a fetch that succeeds with data; holds the base counts that rows are validated
     * against.
     */
    List<HawkerBaseEdnPojo.Data> mPojoList;
    private String hawkerId = null, hawker_name = null;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.submit)
    ImageView submit;
    private HawkerPojo hawkerPojo;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hawker_base);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both checks finish and return before any view is filled, so the code after them can rely
        // on hawkerPojo being non-null; finish alone would not stop onCreate.
        if(!getIntent().hasExtra("data"))
        {
            finish();
            return;
        }

        if(getIntent().getParcelableExtra("data") == null)
        {
            finish();
            return;
        }

        hawkerPojo = getIntent().getParcelableExtra("data");

        name.setText(hawkerPojo.getName());
        mLocation.setText("Hawker base copy");

        // Fetched once on creation, so edition rows exist only after its response arrives.
        getEditionData();

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendData();
            }
        });
    }

    private void sendData()
    {
        // Params are built and validated before any network use, so a rejected entry shows its
        // field errors and a toast without sending a request. The map is final so the request's
        // getParams override can capture it.
        final HashMap<String,String> editionParams = getEditionParams();
        if(editionParams==null)
        {
            Toast.makeText(getApplicationContext(),"value can not be below value",Toast.LENGTH_LONG).show();
            return;
        }
        String url = "https://api.example/api-v2/hawker/baseCopyIncress";
        if(Utils.isNetworkAvailable())
        {
            // The loader is hidden in both the response and error listeners, so each completed
            // request restores the content.
            Utils.showLoader(mContentParent,loader);
            StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response)
                {
                    Utils.hideLoader(mContentParent,loader);
                    try
                    {
                        if(JsonParsor.isReqSuccesful(response))
                        {
                            // CLEAR_TOP also removes this activity when HomeActivity is already
                            // below it in the task.
                            final Intent intent = new Intent(HawkerBaseActivity.this, HomeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            Log.d("DepotWiseEdition", "MUR SAVE BOOKING onResponse: " +response);
                        }
                        else
                        {
                            Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response),Toast.LENGTH_LONG).show();
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), e.getMessage(),Toast.LENGTH_LONG).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.hideLoader(mContentParent,loader);
                    Toast.makeText(getApplicationContext(), error.getMessage(),Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Headers for both requests in this activity come from Utils.getHeader.
                    return Utils.getHeader();
                }

                // Volley calls this when sending, so it returns the params already built and
                // validated from the field contents in sendData.
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Log.d("DepotWise", gson.toJson(editionParams,HashMap.class));
                    return editionParams;
                }
            };
            // The request is queued with whatever timeout Utils.setVolleyTimeout applies.
            mRequestQue.add(Utils.setVolleyTimeout(request));
        }
        else
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
    }

    // Returns null when any entered value is below the base copy value
    private HashMap<String,String> getEditionParams()
    {
        // Each child of this view group is one edition row built in getEditionData.
        ViewGroup row_content = this.row_content;

        HashMap<String,String> final_param = new HashMap<>();
        HashMap<String, HashMap<String, String>> map = new HashMap<>();

        // Stays "1" while every checked field passes. Any lower entry sets it to "0", and it is
        // never set back.
        String check_flag = "1";

        for (int i = 0; i < row_content.getChildCount(); i++)
        {
            View view = row_content.getChildAt(i);
            HashMap<String, String> map1 = new HashMap<>();

            Button day_sun1 = view.findViewById(R.id.label);
            EditText edt_mon = view.findViewById(R.id.day_mon);
            EditText edt_tue = view.findViewById(R.id.day_tue);
            EditText edt_wed = view.findViewById(R.id.day_wed);
            EditText edt_thu = view.findViewById(R.id.day_thu);
            EditText edt_fri = view.findViewById(R.id.day_fri);
            EditText edt_sat = view.findViewById(R.id.day_sat);
            EditText edt_sun = view.findViewById(R.id.day_sun);

            // Every field's background is reset to the primary colour first, so highlights from an
            // earlier failed submit disappear once the value is fixed.
            edt_mon.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary));
            edt_tue.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary));
            edt_wed.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary));
            edt_thu.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary));
            edt_fri.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary));
            edt_sat.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary));
            edt_sun.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary));

            // Rows are matched to fetched counts by the label text, which getEditionData set to
            // the edition code; a row with no matching code is not validated.
            for(HawkerBaseEdnPojo.Data obj : mPojoList)
            {
                if(obj.getEdtn_code().equals(day_sun1.getText().toString()))
                {
                   // The comparison is numeric and strict. With base mon "10", an entry of "8" is
                   // flagged while "10" passes.
                   // An empty field counts as 0 here, as it is sent (an empty text did not parse).
                   if(Integer.parseInt("0"+edt_mon.getText().toString())<Integer.parseInt(obj.getMon()))
                   {
                       // An orange background plus an error on the field itself shows which day
                       // failed.
                       edt_mon.setBackgroundColor(Color.parseColor("#ff9911"));
                       edt_mon.setError("value can not be below value");
                       check_flag = "0";
                   }

                    // Each day is checked on its own, so every lower field in a matched row is
                    // marked, not just the first.
                    if(Integer.parseInt("0"+edt_tue.getText().toString())<Integer.parseInt(obj.getTue()))
                    {
                        edt_tue.setBackgroundColor(Color.parseColor("#ff9911"));
                        edt_tue.setError("value can not be below value");
                        check_flag = "0";
                    }

                    if(Integer.parseInt("0"+edt_wed.getText().toString())<Integer.parseInt(obj.getWed()))
                    {
                        edt_wed.setBackgroundColor(Color.parseColor("#ff9911"));
                        edt_wed.setError("value can not be below value");
                        check_flag = "0";
                    }

                    if(Integer.parseInt("0"+edt_thu.getText().toString())<Integer.parseInt(obj.getThu()))
                    {
                        edt_thu.setBackgroundColor(Color.parseColor("#ff9911"));
                        edt_thu.setError("value can not be below value");
                        check_flag = "0";
                    }

                    if(Integer.parseInt("0"+edt_fri.getText().toString())<Integer.parseInt(obj.getFri()))
                    {
                        edt_fri.setBackgroundColor(Color.parseColor("#ff9911"));
                        edt_fri.setError("value can not be below value");
                        check_flag = "0";
                    }

                    if(Integer.parseInt("0"+edt_sat.getText().toString())<Integer.parseInt(obj.getSat()))
                    {
                        edt_sat.setBackgroundColor(Color.parseColor("#ff9911"));
                        edt_sat.setError("value can not be below value");
                        check_flag = "0";
                    }

                    if(Integer.parseInt("0"+edt_sun.getText().toString())<Integer.parseInt(obj.getSun()))
                    {
                        edt_sun.setBackgroundColor(Color.parseColor("#ff9911"));
                        edt_sun.setError("value can not be below value");
                        check_flag = "0";
                    }
                }
            }

            // The flag is checked after each row, so the first row with a lower value ends the
            // method. Rows after it are neither reset nor checked on that pass.
            if(check_flag.equals("0"))
                return null;

            // Empty fields are sent as "0", the same way the check above read them.
            map1.put("mon",edt_mon.getText().toString().isEmpty()?"0":edt_mon.getText().toString());
            map1.put("tue",edt_tue.getText().toString().isEmpty()?"0":edt_tue.getText().toString());
            map1.put("wed",edt_wed.getText().toString().isEmpty()?"0":edt_wed.getText().toString());
            map1.put("thu",edt_thu.getText().toString().isEmpty()?"0":edt_thu.getText().toString());
            map1.put("fri",edt_fri.getText().toString().isEmpty()?"0":edt_fri.getText().toString());
            map1.put("sat",edt_sat.getText().toString().isEmpty()?"0":edt_sat.getText().toString());
            map1.put("sun",edt_sun.getText().toString().isEmpty()?"0":edt_sun.getText().toString());

            // Keyed by edition code, so if two rows have the same label, only the later row's
            // values are kept.
            map.put(day_sun1.getText().toString(),map1);
            JSONObject jsonObject = new JSONObject(map);
            Log.e("Data",String.valueOf(jsonObject));
        }


        // The whole map goes out as one JSON string under "data", shaped like {"<edition
        // code>":{"mon":"12","tue":"0",...}}.
        Type type = new TypeToken<HashMap<String,HashMap<String,String>>>(){}.getType();
        final_param.put("data", gson.toJson(map,type));


        // DepotId and UserId both come from sp.getDepotId, under the keys DEPOT_ID and USER_ID.
        final_param.put("DepotId", sp.getDepotId("DEPOT_ID"));
        final_param.put("UserId", sp.getDepotId("USER_ID"));
        final_param.put("HawkerId", hawkerPojo.getId());

        return final_param;

    }

    /**
     * Posts the depot and hawker ids. When the response reports success with a non-empty data
     * list, it stores the list in mPojoList and rebuilds one row per edition. Every parsed
     * response then shows a toast: the server's message when there is one, otherwise "Something
     * went wrong".
     */
    private void getEditionData()
    {
        Utils.showLoader(mContentParent,loader);
        String url = "https://api.example/api-v2/hawker/baseCopyList";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response)
            {

                Utils.hideLoader(mContentParent,loader);
                Log.d("TAG", "MUR UPDATE HAWK: RESPONSE " + response);

                try
                {
                    String error_msg = "Something went wrong";

                    if(JsonParsor.isReqSuccesful(response))
                    {
                        HawkerBaseEdnPojo obj = gson.fromJson(response, HawkerBaseEdnPojo.class);

                        if(obj != null)
                        {
                            // Rows are rebuilt only when the status is exactly "Success" and the
                            // data is non-empty; otherwise the old rows and mPojoList stay as they
                            // were.
                            if(obj.getStatus() != null && obj.getStatus().equals("Success"))
                            {
                                if(obj.getData() != null && obj.getData().size() > 0)
                                {
                                    List<HawkerBaseEdnPojo.Data> mPojoData = obj.getData();

                                    mPojoList =  mPojoData;

                                    LayoutInflater inflator = (LayoutInflater)getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    // Old rows are removed first so a refetch does not add
                                    // duplicates.
                                    row_content.removeAllViews();
                                    row_content.invalidate();

                                    for(HawkerBaseEdnPojo.Data obj1 : mPojoData)
                                    {
                                        // Inflated with a null parent; the addView call below
                                        // attaches it to row_content.
                                        View view = inflator.inflate(R.layout.item_colum_depot_edt_data,null);
                                        view.setTag(obj1.getEdtn_code());
                                        Button day_sun1 = view.findViewById(R.id.label);
                                        EditText sun = view.findViewById(R.id.day_sun);
                                        EditText mon = view.findViewById(R.id.day_mon);
                                        EditText tue = view.findViewById(R.id.day_tue);
                                        EditText wed = view.findViewById(R.id.day_wed);
                                        EditText thu = view.findViewById(R.id.day_thu);
                                        EditText fri = view.findViewById(R.id.day_fri);
                                        EditText sat = view.findViewById(R.id.day_sat);

                                        sun.setText(obj1.getSun());
                                        mon.setText(obj1.getMon());
                                        tue.setText(obj1.getTue());
                                        wed.setText(obj1.getWed());
                                        thu.setText(obj1.getThu());
                                        fri.setText(obj1.getFri());
                                        sat.setText(obj1.getSat());
                                        // This label text is what getEditionParams matches against
                                        // the fetched codes and uses as the map key.
                                        day_sun1.setText(obj1.getEdtn_code());

                                        row_content.addView(view);
                                    }
                                    row_content.invalidate();

                                }
                            }

                            if(obj.getMessage() != null)
                            {
                                error_msg = obj.getMessage();;
                            }
                        }
                    }

                    Toast.makeText(getApplicationContext(), error_msg,Toast.LENGTH_LONG).show();
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), e.getMessage(),Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.hideLoader(mContentParent,loader);
                Toast.makeText(getApplicationContext(), error.getMessage(),Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeader();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Only the depot and hawker ids are sent. hawkerPojo is non-null here because
                // onCreate finishes before this request when the extra is missing.
                Map<String,String> params = new HashMap<>();
                params.put("DepotId", sp.getDepotId("DEPOT_ID"));
                params.put("HawkerId", hawkerPojo.getId());

                Log.d("PARAM", "MUR UPDATA HAWK PARAMS: " + params.toString());

                return params;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(request));
    }
}
