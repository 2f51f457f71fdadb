/*
 * Lets a user record a night operation delay: pick a reason from a spinner, add an optional
 * comment and submit. onCreate binds the views and calls getReason. getReason fetches the reasons
 * through NPSalesApi and fills two parallel lists: the model list holds ids, and the string list
 * feeds the spinner. Selecting an item stores its id in reasonId. Submit requires both the spinner
 * text and reasonId, then postDataToServer sends the plant id, reason id, comment and employee id.
 * A successful save opens NightOperationDelayListActivity and closes this screen.
 */
package com.db.nps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.db.nps.Api.DataResponseListener;
import com.db.nps.Api.NPSalesApi;
import com.db.nps.R;
import com.db.nps.custom.BetterSpinner;
import com.db.nps.model.IncreaseDecreaseModel;
import com.db.nps.network.JsonParsor;
import com.db.nps.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddNightOperationDelayActivity extends ParentActivity {

    @BindView(R.id.imgBack)
    AppCompatImageView imgBack;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.relToolBar)
    RelativeLayout relToolBar;


    @BindView(R.id.btnSubmit)
    AppCompatButton btnSubmit;
    @BindView(R.id.edComment)
    AppCompatEditText edComment;
    @BindView(R.id.spnReason)
    BetterSpinner spnReason;

    /**
     * An empty string means no reason has been picked yet; submit refuses to continue while it
     * stays empty.
     */
    String reasonId = "";

    /**
     * Parallel to reasonList: index i of each list refers to the same reason, and the item click
     * handler depends on that.
     */
    ArrayList<IncreaseDecreaseModel> list;
    ArrayList<String> reasonList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_night_incharge_delay);
        ButterKnife.bind(this);
        toolbarTitle.setText("Night Operation Delay");
        // Reasons load once, on creation; the spinner stays empty if the call fails or there is no
        // network.
        getReason();
    }

    public void getReason() {

        if (Utils.isNetworkAvailable()) {
            // Shown only when a request is actually made; both callbacks hide it again.
            showCustomProgressDialog(this);

            NPSalesApi.getInstance().incressDecressReason(new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String result) {
                    hideCustomProgressDialog();
                    // Both lists are replaced on every response, even when the status reports
                    // failure.
                    list = new ArrayList<>();
                    reasonList = new ArrayList<>();
                    try {
                        if (JsonParsor.isReqSuccesful(result)) {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject innerObject = jsonObject.getJSONObject("data");
                            // Reasons sit under data.NightOperationDelayReason. If either key is
                            // missing, a JSONException leads to the generic toast below.
                            JSONArray dataArray = innerObject.getJSONArray("NightOperationDelayReason");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject object = dataArray.getJSONObject(i);
                                IncreaseDecreaseModel model = new IncreaseDecreaseModel();
                                model.setId(object.getString("id"));
                                // The text and the model are added in the same pass, so positions
                                // line up; the third reason, for example, sits at index 2 in both
                                // lists.
                                reasonList.add(object.getString("reduction_reason"));
                                model.setReason(object.getString("reduction_reason"));
                                list.add(model);
                            }

                            ArrayAdapter<String> reasonAdapter = new ArrayAdapter<String>(AddNightOperationDelayActivity.this, R.layout.spinner_raw, reasonList);
                            spnReason.setAdapter(reasonAdapter);

                            spnReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // position indexes the model list, which works because the
                                    // adapter was built from reasonList in the same order.
                                    reasonId = list.get(position).getId();
                                }
                            });

                        } else {
                            Toast.makeText(AddNightOperationDelayActivity.this, JsonParsor.simpleParser(result), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(AddNightOperationDelayActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onData_FailureResponse(String errorMessage) {
                    hideCustomProgressDialog();
                    Toast.makeText(AddNightOperationDelayActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick({R.id.btnSubmit, R.id.imgBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit: {

                // Both the spinner text and reasonId are checked. The comment may be empty.
                if (TextUtils.isEmpty(spnReason.getText().toString()) || TextUtils.isEmpty(reasonId)) {
                    Toast.makeText(this, "Please Select the reason!!", Toast.LENGTH_SHORT).show();
                    return;
                }


                // postDataToServer checks connectivity again before sending.
                postDataToServer();
            }
            break;
            case R.id.imgBack: {
                finish();
            }
            break;
        }
    }

    private void postDataToServer() {
        if (Utils.isNetworkAvailable()) {
            showCustomProgressDialog(this);
            // Arguments go in this order: plant id, selected reason id, comment text (possibly
            // empty), employee id.
            NPSalesApi.getInstance().nightOperationDelayAdd(
                    sp.getPlantId("plant_id"),
                    reasonId,
                    edComment.getText().toString(),
                    sp.getEmployeeId("emp_id"),
                    new DataResponseListener() {
                        @Override
                        public void onData_SuccessfulResponse(String result) {
                            hideCustomProgressDialog();

                            try {
                                if (JsonParsor.isReqSuccesful(result)) {
                                    Toast.makeText(AddNightOperationDelayActivity.this, JsonParsor.simpleParser(result), Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(AddNightOperationDelayActivity.this, NightOperationDelayListActivity.class));
                                    // Finishing means the back button from the list screen skips
                                    // this form.
                                    finish();
                                } else {
                                    Toast.makeText(AddNightOperationDelayActivity.this, JsonParsor.simpleParser(result), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                // Here a JSONException is only printed: the dialog is already
                                // hidden, and the user sees no message.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onData_FailureResponse(String errorMessage) {
                            Toast.makeText(AddNightOperationDelayActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                            // Hides the dialog on failure too, so the screen stays usable for
                            // another try.
                            hideCustomProgressDialog();
                        }
                    });
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
