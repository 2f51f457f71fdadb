/*
 * Drives one payment screen for a hawker's order, from a JSON order passed in the launching
 * Intent. onCreate reads the Intent extras and calls parseResponse, which fills the edition rows
 * and totals and picks the layout for the copy type. The text watchers keep the derived amount
 * fields in step while the user types. Submitting rebuilds parallel per-edition lists from mList
 * and validates the amounts in checkDataAndSend. It then posts them through sendData2 to one of
 * two API calls, chosen by whether a "date" extra exists, and returns to HomeActivity on success.
 */
package com.db.nps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.db.nps.R;
import com.db.nps.adapter.PaymentAdapter;
import com.db.nps.network.MyVolley;
import com.db.nps.pojo.BaseResponse;
import com.db.nps.pojo.PaymentPojo;
import com.db.nps.pojo.param.PaymentParam;
import com.db.nps.storage.MySharedPreferences;
import com.db.nps.utils.DecimalDigitsInputFilter;
import com.db.nps.utils.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the views bound by ButterKnife plus per-screen state. The string amounts come from the
 * server and are parsed to float only when a calculation or check needs them.
 */
public class PaymentActivity extends ParentActivity {

    private static final String TAG = PaymentActivity.class.getSimpleName();

    @BindView(R.id.time)
    TextView mTime;

    @BindView(R.id.name)
    TextView mHawkerName;

    @BindView(R.id.total)
    EditText mTotal;

    @BindView(R.id.cash)
    EditText mCash;

    @BindView(R.id.payment)
    EditText mPayment;

    @BindView(R.id.credit)
    EditText mCredit;

    @BindView(R.id.wallet)
    EditText mWallet;

    @BindView(R.id.submit)
    ImageView mSubmit;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.switchButton)
    ToggleSwitch mSwitchButton;

    @BindView(R.id.contentParent)
    RelativeLayout mContentParent;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.coupon_parent)
    LinearLayout mCouponParent;

    @BindView(R.id.cash_wallet_parent)
    LinearLayout mCashWalletParent;

    @BindView(R.id.credit_parent)
    Button mCreditParent;

    @BindView(R.id.imgSucess)
    AppCompatImageView imgSucess;

    @BindView(R.id.relSuccess)
    RelativeLayout relSuccess;

    @BindView(R.id.btn_cash)
    TextView mBtnCash;

    @BindView(R.id.btn_payment)
    TextView mBtnPayment;

    @BindView(R.id.btn_wallet)
    TextView mBtnWallet;

    @BindView(R.id.location)
    TextView mLocation;

    @BindView(R.id.paymentmode_parent)
    LinearLayout mPaymentmodeParent;

    @BindView(R.id.receiptLayout)
    LinearLayout receiptLayout;

    @BindView(R.id.receipt)
    EditText receiptEdit;

    @BindView(R.id.loader)
    RelativeLayout loader;

    @BindView(R.id.btnDone)
    Button btnDone;

    @BindView(R.id.remainIng)
    TextView remainIng;

    /**
     * Raw JSON string from the "res" extra; parseResponse reads it, so it must be set before that
     * call.
     */
    private String response;

    private String hawkerId;

    private String hawkerName;

    private String depoId;

    private String totalAmount;

    private String orderType;

    /**
     * One PaymentPojo per EDTNROW entry, filled once by parseResponse and shown by PaymentAdapter;
     * the submit handler derives all the per-edition lists below from it.
     */
    private List<PaymentPojo> mList = new ArrayList<>();

    /**
     * priceList, nameList and the lists after them are parallel: index i in each holds a field of
     * mList.get(i). The submit handler clears and refills all of them together so they stay the
     * same length.
     */
    private List<String> priceList = new ArrayList<>();

    private List<String> nameList = new ArrayList<>();

    private CountDownTimer timer;

    /**
     * Filled with one "0" per edition; sendData2 sends it as EXCHANGE_COPY, while the real
     * exchange counts in exchangeList go out as NoofExchange.
     */
    private List<String> defaultlist = new ArrayList<>();

    private List<String> exchangeList = new ArrayList<>();

    private List<String> copyRate = new ArrayList<>();

    private List<String> comissionRate = new ArrayList<>();

    private List<String> insertionRate = new ArrayList<>();

    private List<String> GROSS_AMOUNT = new ArrayList<>();

    private List<String> NO_OF_COPIES = new ArrayList<>();

    /**
     * Comma-joined keys and values of the "reasonMap" extra, built in the same loop so the nth
     * edition code lines up with the nth reason ID; they stay null when the map is absent or
     * empty.
     */
    private String strEditionCodes, strReasonIDs;


    private String mPaymentModeValue = "1";  //1-cash , 2-credit, 3-mur
    /**
     * Set to "3" only by parseResponse when the server's COPYTYPE is "3". It stays fixed after
     * that, unlike mPaymentModeValue, which the toggle switch and sendData2 overwrite.
     */
    private String copytypestatus = "";

    /**
     * Lowest receipt amount allowed in the "3" copy type; both the submit check and
     * calcCopyTypeThree compare the typed receipt against it.
     */
    private String TOTALMINAMOUNT = "";

    /**
     * Builds the BigDecimal from the float's shortest decimal text rather than its binary value,
     * so round(2.345f, 2) starts from "2.345" and rounds half up to 2.35. It then converts back to
     * float.
     */
    public static float round(float d, int decimalPlace) {
        BigDecimal bd = new BigDecimal(Float.toString(d));
        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        // Binding must come before any use of the @BindView fields below, including inside
        // parseResponse.
        ButterKnife.bind(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        MySharedPreferences sp = MySharedPreferences.getInstance(this);


        mRequestQue = MyVolley.getInstance().getRequestQueue();

        // The reason map arrives as a JSON object string and is decoded with the inherited gson
        // into a HashMap. Each entry contributes one key and one value in the same iteration,
        // which keeps the two joined strings aligned by position.
        if (getIntent().hasExtra("reasonMap")) {
            Log.e("reasonMap", "" + getIntent().getStringExtra("reasonMap"));
            HashMap<String, String> myMap = gson.fromJson(getIntent().getStringExtra("reasonMap"), HashMap.class);
            if (myMap != null && myMap.size() > 0) {

                List<String> keyList = new ArrayList<>();
                List<String> valueList = new ArrayList<>();

                for (Map.Entry<String, String> entry : myMap.entrySet()) {
                    keyList.add(entry.getKey());
                    valueList.add(entry.getValue());
                    System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
                }

                // For example, a map {"E1":"4","E2":"7"} gives strings such as "E1,E2" and "4,7",
                // in the HashMap's iteration order.
                strEditionCodes = listToString(keyList);
                strReasonIDs = listToString(valueList);
            }
        }


        // Without "res" the activity is asked to finish. The rest of onCreate still runs in this
        // call.
        if (getIntent().hasExtra("res")) {
            response = getIntent().getStringExtra("res");
            hawkerId = getIntent().getStringExtra("hId");
            hawkerName = getIntent().getStringExtra("hawkerName");
            orderType = getIntent().getStringExtra("orderType");
            Log.d("orderType", orderType);
        } else {
            finish();
        }

        mHawkerName.setEnabled(false);

        if (sp.getDepotName() != null && sp.getDepotUnitName() != null) {
            mLocation.setText(sp.getDepotName() + "," + sp.getDepotUnitName());
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mTime.setText(Utils.getTime());

        // Runs before any text watcher is attached, so the setText calls inside parseResponse
        // (cash and receipt) do not fire calc or calcCopyTypeThree.
        parseResponse();

        // Cash and wallet inputs are limited by DecimalDigitsInputFilter with arguments 4 and 2.
        // The payment field gets no filter here.
        mCash.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(4, 2)});
        mWallet.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(4, 2)});


        // Submit runs its checks in order: the receipt-range checks for the "3" copy type, then
        // rebuilding the per-edition lists, then checkDataAndSend.
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receipt must parse and lie between TOTALMINAMOUNT and totalAmount inclusive.
                // With a minimum of 200 and a total of 500, 150 and 600 are both refused with a
                // toast, while 200 or 500 pass. Blank or non-numeric text gets the "valid receive
                // amount" toast.
                if (copytypestatus.equalsIgnoreCase("3")) { /* MUR */

                    try {
                    if (receiptEdit.getText().length() == 0) {
                        Toast.makeText(PaymentActivity.this, "Please enter valid receive amount", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (Float.parseFloat(receiptEdit.getText().toString()) < Float.parseFloat(TOTALMINAMOUNT)) {
                        Toast.makeText(PaymentActivity.this, "Receive amount should not be less then "
                                + TOTALMINAMOUNT, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (Float.parseFloat(receiptEdit.getText().toString()) > Float.parseFloat(totalAmount)) {
                        Toast.makeText(PaymentActivity.this, "Receive amount should not be grater then "
                                + totalAmount, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    } catch (NumberFormatException e) {
                        Toast.makeText(PaymentActivity.this, "Please enter valid receive amount", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // The lists are cleared first so a second tap after a failed send rebuilds them
                // instead of appending duplicates.
                nameList.clear();
                priceList.clear();
                comissionRate.clear();
                defaultlist.clear();
                insertionRate.clear();
                copyRate.clear();
                GROSS_AMOUNT.clear();
                NO_OF_COPIES.clear();
                exchangeList.clear();

                if (mList != null && mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        String amount = mList.get(i).getAmount();
                        String name = mList.get(i).getName();
                        priceList.add(amount);
                        nameList.add(name);
                        defaultlist.add("0");
                        copyRate.add(mList.get(i).getCOVER_PRICE());
                        comissionRate.add(mList.get(i).getCOMMISION_RATE());
                        insertionRate.add(mList.get(i).getINSERTION_RATE());
                        GROSS_AMOUNT.add(mList.get(i).getGROSS_AMOUNT());
                        NO_OF_COPIES.add(mList.get(i).getNOC());
                        exchangeList.add(mList.get(i).getEXCHANGE());

                    }
                    // Sending happens only when mList has rows; an empty list shows the "fill the
                    // details" toast instead.
                    checkDataAndSend();
                } else {
                    Toast.makeText(getApplicationContext(), "Please Fill The Details First", Toast.LENGTH_LONG).show();
                }

                Log.d("PaymentActivity", "MUR Price List : " + priceList + " NameList " + nameList);
            }
        });

        // Every receipt edit recomputes the remaining amount; only the final text matters, so the
        // other two callbacks are empty.
        receiptEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calcCopyTypeThree();
            }
        });


        // Wallet and payment edits both call calc, which rewrites the cash field as the part of
        // the total still unpaid. The cash field itself has no watcher, so setting it does not
        // recurse.
        mWallet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                calc();
            }
        });

        mPayment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                calc();
            }
        });


        // Done returns to HomeActivity as a fresh task. It forwards the "date" extra when one was
        // given, the same way the success path in sendData2 does.
        btnDone.setOnClickListener(v -> {
            if (getIntent().hasExtra("date")) {
                Intent mHomeActivity = new Intent(PaymentActivity.this, HomeActivity.class);
                mHomeActivity.putExtra("date", getIntent().getStringExtra("date"));
                mHomeActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mHomeActivity);
            } else {
                Intent mHomeActivity = new Intent(PaymentActivity.this, HomeActivity.class);
                mHomeActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mHomeActivity);
            }
        });

        // This overrides whatever parseResponse stored from COPYTYPE: any type other than "3",
        // including "2", starts as "1", matching the switch being set to its first position next.
        if (copytypestatus.equalsIgnoreCase("3")) { /* MUR */
            mPaymentModeValue = "3";
        } else {
            mPaymentModeValue = "1";
        }

        // The listener is attached after setCheckedPosition(0), so that initial selection does not
        // trigger the snackbar or a mode change.
        mSwitchButton.setCheckedPosition(0);
        setRadioPaymentModeListener();
    }


    /**
     * Joins a list by stripping the brackets and every space from List.toString. [12, 15] becomes
     * "12,15", and a space inside an element is removed as well, so "A B" becomes "AB".
     */
    private String listToString(List<String> list) {
        return list.toString().replace("[", "").replace("]", "").replace(" ", "");
    }

    /**
     * Expects {"data":{"EDTNROW":[...],"COPYTYPE","DEPOT_ID","TOTALAMOUNT","TOTALMINAMOUNT"}}. Any
     * missing key throws JSONException, which is only logged and skips every later step, including
     * filling mList and setting the adapter.
     */
    private void parseResponse() {
        try {
            JSONObject mResponse = new JSONObject(response);
            Log.e("responsbhs", response.toString());
            JSONObject mData = mResponse.getJSONObject("data");
            JSONArray jsonArray = mData.getJSONArray("EDTNROW");

            // COPYTYPE selects the layout: "1" shows all amount fields without the switch, "3"
            // shows the receipt layout, and anything else shows the switch plus all amount fields.
            mPaymentModeValue = mData.getString("COPYTYPE");

            depoId = mData.getString("DEPOT_ID");
            totalAmount = mData.getString("TOTALAMOUNT");

            TOTALMINAMOUNT = mData.getString("TOTALMINAMOUNT");

            if (mPaymentModeValue.equals("1")) { /* Cash */
                mPaymentmodeParent.setVisibility(View.GONE);
                onCashChecked();
            } else if (mPaymentModeValue.equals("3")) { /* MUR */
                mPaymentModeValue = "3";
                copytypestatus = "3";

                // In the "3" copy type the receipt starts at the minimum, so the remaining amount
                // starts at total minus minimum. A total of 500 and a minimum of 200 show 300.0,
                // unrounded here, unlike calcCopyTypeThree.
                receiptEdit.setText(TOTALMINAMOUNT);

                float RemainingAmount = Float.parseFloat(totalAmount) - Float.parseFloat(TOTALMINAMOUNT);

                remainIng.setText(String.valueOf(RemainingAmount));

                receiptLayout.setVisibility(View.VISIBLE);
                mPaymentmodeParent.setVisibility(View.GONE);
                mPaymentmodeParent.setVisibility(View.GONE);

                mBtnCash.setText("Total Amount");
                mCash.setVisibility(View.VISIBLE);
                mBtnCash.setVisibility(View.VISIBLE);
                mPayment.setVisibility(View.GONE);
                mBtnPayment.setVisibility(View.GONE);
                mWallet.setVisibility(View.GONE);
                mBtnWallet.setVisibility(View.GONE);

            } else { /* For 2 credit mode */
                mPaymentmodeParent.setVisibility(View.VISIBLE);
                onCashChecked();
            }

            // Each row's server fields are copied as strings into a PaymentPojo; a row missing any
            // listed key aborts the whole loop through the JSONException handler.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject mObject = jsonArray.getJSONObject(i);
                PaymentPojo mPaymentPojo = new PaymentPojo();
                mPaymentPojo.setName(mObject.getString("EDITION_CODE"));
                mPaymentPojo.setAmount(mObject.getString("NETAMOUNT"));
                mPaymentPojo.setNOC(mObject.getString("NOOFCOPIES"));

                mPaymentPojo.setCOMMISION_RATE(mObject.getString("COMMISION_RATE"));
                mPaymentPojo.setCOVER_PRICE(mObject.getString("COVER_PRICE"));
                mPaymentPojo.setINSERTION_RATE(mObject.getString("INSERTION_RATE"));
                mPaymentPojo.setGROSS_AMOUNT(mObject.getString("GROSSAMOUNT"));
                mPaymentPojo.setEXCHANGE(mObject.getString("ExchangeCopy"));

                mList.add(mPaymentPojo);

            }
            // The total is display-only with a rupee prefix. The cash field starts at the full
            // total, so with no wallet or payment entries the whole amount is cash.
            mTotal.setEnabled(false);
            mTotal.setText("₹ " + totalAmount);
            mCash.setText(totalAmount);
            mPayment.setText("");
            mHawkerName.setText(hawkerName);
            // The adapter receives mList after it is fully filled.
            PaymentAdapter mPaymentAdapter = new PaymentAdapter(getApplicationContext(), mList);
            mPaymentAdapter.notifyDataSetChanged();
            mRecyclerView.setAdapter(mPaymentAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order: no editions, then all three fields blank, then a minus sign in cash or
     * wallet. Only after all three pass are blank fields replaced with "0" and sent. The payment
     * field is not checked for a minus sign.
     */
    private void checkDataAndSend() {
        String mWalletValue = mWallet.getText().toString();
        String mPaymentValue = mPayment.getText().toString();
        String mCashValue = mCash.getText().toString();

        try {
            Float.parseFloat(mCashValue);
            Float.parseFloat(mWalletValue);
            Float.parseFloat(mPaymentValue);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // priceList is empty only if mList was empty when the lists were rebuilt.
        if (priceList.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Some technical Issue Occured", Toast.LENGTH_LONG).show();
        } else if (mCashValue.isEmpty() && mWalletValue.isEmpty() && mPaymentValue.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please Enter Amount", Toast.LENGTH_LONG).show();
        } else {
            if (mCashValue.contains("-") || mWalletValue.contains("-")) {
                Toast.makeText(getApplicationContext(), "Amount should be positive number", Toast.LENGTH_LONG).show();
            } else {

                if (mCashValue.isEmpty())
                    mCashValue = "0";
                if (mWalletValue.isEmpty())
                    mWalletValue = "0";
                if (mPaymentValue.isEmpty())
                    mPaymentValue = "0";

                // Both branches send the same values; sendData2 itself checks for the "date" extra
                // to choose the endpoint.
                if (getIntent().hasExtra("date")) {
                    sendData2(mCashValue, mWalletValue, mPaymentValue);
                } else {
                    sendData2(mCashValue, mWalletValue, mPaymentValue);
                }

            }
        }

    }

    /**
     * Recomputes the remaining amount as total minus receipt when the receipt lies between
     * TOTALMINAMOUNT and totalAmount. A total of 500 and a receipt of 350 give 150.0. Outside that
     * range a toast shows and the old remaining value stays. Blank text throws
     * NumberFormatException, which is caught.
     */
    public void calcCopyTypeThree() {
        try {
            if (Float.parseFloat(receiptEdit.getText().toString()) < Float.parseFloat(TOTALMINAMOUNT)) {
                Toast.makeText(this, "Receive amount should not be less then "
                        + TOTALMINAMOUNT, Toast.LENGTH_SHORT).show();
                return;
            } else if (Float.parseFloat(receiptEdit.getText().toString()) > Float.parseFloat(totalAmount)) {
                Toast.makeText(this, "Receive amount should not be grater then "
                        + totalAmount, Toast.LENGTH_SHORT).show();
                return;
            }

            // The receipt text is parsed again here, after the bounds checks above.
            float RemainingAmount = Float.parseFloat(totalAmount) - Float.parseFloat(receiptEdit.getText().toString());

            remainIng.setText("" + round(RemainingAmount, 2));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Derives cash from the total minus whatever wallet and payment hold. Example with a total of
     * 100: payment 30 and wallet blank gives cash 70.0. The parse at the sum line then throws on
     * the blank wallet and is caught, leaving 70.0. With wallet 10 and payment 30, cash becomes
     * 60.0.
     */
    public void calc() {

        try {
            // With both fields cleared, cash goes back to the full total string as sent by the
            // server.
            if (mWallet.getText().toString().isEmpty()
                    && mPayment.getText().toString().isEmpty()) {

                mCash.setText(totalAmount);
                return;
            }
            if (mWallet.getText().toString().isEmpty()) {
                float cash = Float.parseFloat(totalAmount) - Float.parseFloat(mPayment.getText().toString());
                mCash.setText("" + round(cash, 2));
                Log.d("mWallet", "is empty");
            }
            if (mPayment.getText().toString().isEmpty()) {
                float cash = Float.parseFloat(totalAmount) - Float.parseFloat(mWallet.getText().toString());
                mCash.setText("" + round(cash, 2));
                Log.d("mWallet", "is empty");
            }
            // Reached with a usable result only when both fields hold numbers. Otherwise the parse
            // throws and the value set by one of the single-field branches above remains.
            float paidAmount = Float.parseFloat(mWallet.getText().toString()) + Float.parseFloat(mPayment.getText().toString());

            float cash = Float.parseFloat(totalAmount) - paidAmount;
            mCash.setText("" + round(cash, 2));

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows the success overlay; sendData2 calls it only after a "Success" status.
     */
    private void showSuccessDialog() {
        relSuccess.setVisibility(View.VISIBLE);

    }

    /**
     * Position 1 of the toggle means credit ("2") and hides the amount fields. Any other position
     * means cash ("1") and shows them. The hidden fields keep their text, and submit still reads
     * it.
     */
    private void setRadioPaymentModeListener() {
        mSwitchButton.setOnChangeListener(new ToggleSwitch.OnChangeListener() {
            @Override
            public void onToggleSwitchChanged(int position) {
                if (position == 1) {
                    mPaymentModeValue = "2";
                    onCreditChecked();
                    Snackbar.make(mContentParent, "Credite mode activated", Snackbar.LENGTH_LONG).setAction("CLOSE", null).show();
                } else {
                    onCashChecked();
                    mPaymentModeValue = "1";
                    Snackbar.make(mContentParent, "Cash mode activated", Snackbar.LENGTH_LONG).setAction("CLOSE", null).show();
                }
            }
        });

    }

    /**
     * Shows all three amount fields and their labels. parseResponse uses it for the "1" and other
     * copy types, and the switch uses it when returning to cash.
     */
    private void onCashChecked() {
        mCash.setVisibility(View.VISIBLE);
        mBtnCash.setVisibility(View.VISIBLE);
        mPayment.setVisibility(View.VISIBLE);
        mBtnPayment.setVisibility(View.VISIBLE);
        mWallet.setVisibility(View.VISIBLE);
        mBtnWallet.setVisibility(View.VISIBLE);
    }


    /**
     * Builds a PaymentParam from the per-edition lists and the three amounts and posts it
     * asynchronously. The lists must already have been rebuilt by the submit handler, since every
     * list field is read here.
     */
    private void sendData2(String mCashValue, String wallet, String mPaymentValue) {
        // With no network nothing is sent and the submit button stays active.
        if (!Utils.isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            return;
        }
        // Submit is hidden and disabled while the request is pending, so a second tap cannot post
        // a duplicate. Both failure paths below restore it.
        setSubmitVisible(false);
        Utils.showLoader(mContentParent, loader);


        PaymentParam mPaymentParam = new PaymentParam();
        mPaymentParam.setDEPOT_ID(depoId);
        mPaymentParam.setEDITION_CODE(listToString(nameList));
        mPaymentParam.setHAWKER_ID(hawkerId);
        mPaymentParam.setNOOF_COPY(listToString(NO_OF_COPIES));
        // COPYTYPE is read here, before the adjustment below, so the value sent is the one set by
        // onCreate or the toggle switch.
        mPaymentParam.setCOPYTYPE(mPaymentModeValue);

        mPaymentParam.setCOPY_RATE(listToString(copyRate));
        mPaymentParam.setCOMMISSION_RATE(listToString(comissionRate));
        mPaymentParam.setEXCHANGE_COPY(listToString(defaultlist));
        mPaymentParam.setNET_AMOUNT(listToString(priceList));

        mPaymentParam.setINSERTION_RATE(listToString(insertionRate));
        mPaymentParam.setGROSS_AMOUNT(listToString(GROSS_AMOUNT));
        mPaymentParam.setTOTAL_AMOUNT(totalAmount);
        mPaymentParam.setCASH_AMOUNT(mCashValue);
        mPaymentParam.setCOUPON_AMOUNT(mPaymentValue);
        mPaymentParam.setWALLET_AMOUNT(wallet);
        mPaymentParam.setOrderType(orderType);

        // For the "3" copy type the typed receipt is sent as the received amount; other types send
        // no received amount.
        if (copytypestatus.equalsIgnoreCase("3")) {
            mPaymentModeValue = "3";
            mPaymentParam.setRECIVED_AMOUNT(receiptEdit.getText().toString());
        } else if (!mPaymentModeValue.equals("2")) {
            mPaymentModeValue = "1";
        }

        mPaymentParam.setUSER_ID(sp.getUserInfo("USER_ID"));

        // The "date" extra both adds a DATE field here and selects paymentDateWise instead of
        // payment further down.
        if (getIntent().hasExtra("date"))
            mPaymentParam.setDATE(getIntent().getStringExtra("date"));

        // When a reason map was passed, a null joined string is sent as "0".
        if (getIntent().hasExtra("reasonMap")) {
            mPaymentParam.setREASON_LIST(strReasonIDs == null ? "0" : strReasonIDs);
            mPaymentParam.setEDITION_LIST(strEditionCodes == null ? "0" : strEditionCodes);
        }

        // An "isCIOrder" extra sends "0" as the exchange count instead of the per-edition exchange
        // list.
        if (getIntent().hasExtra("isCIOrder")) {
            mPaymentParam.setNoofExchange("0");
        } else {
            mPaymentParam.setNoofExchange(listToString(exchangeList));
        }

        // Absent OTP extras are sent as the four-letter text "null", not as a null value.
        if (getIntent().hasExtra("otpStatus"))
            mPaymentParam.setOtpStatus(getIntent().getStringExtra("otpStatus"));
        else
            mPaymentParam.setOtpStatus("null");

        if (getIntent().hasExtra("otpType"))
            mPaymentParam.setOtpType(getIntent().getStringExtra("otpType"));
        else
            mPaymentParam.setOtpType("null");


        Call<BaseResponse> responseCall;
        if (getIntent().hasExtra("date")) {
            responseCall = app.getApiServices().paymentDateWise(mPaymentParam);
        } else {
            responseCall = app.getApiServices().payment(mPaymentParam);
        }
        // Retrofit delivers these callbacks on Android's main thread, so they can update views
        // directly.
        responseCall.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                Utils.hideLoader(mContentParent, loader);

                // Success means a non-null body whose status equals "Success" exactly, including
                // case. Any other body or an HTTP error shows the server message, or the HTTP
                // message when the body is null, and re-enables submit.
                if (response.body() != null && response.body().getStatus().equals("Success")) {
                    showSuccessDialog();
                    // The success overlay stays up for SPLASH_DISPLAY_LENGTH milliseconds, then
                    // HomeActivity opens as a fresh task, carrying the "date" extra when present.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getIntent().hasExtra("date")) {
                                Intent mHomeActivity = new Intent(PaymentActivity.this, HomeActivity.class);
                                mHomeActivity.putExtra("date", getIntent().getStringExtra("date"));
                                mHomeActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(mHomeActivity);
                            } else {
                                Intent mHomeActivity = new Intent(PaymentActivity.this, HomeActivity.class);
                                mHomeActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(mHomeActivity);
                            }
                        }
                    }, SPLASH_DISPLAY_LENGTH);

                } else {
                    Toast.makeText(getApplicationContext(), response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_LONG).show();
                    hideSuccessDialog();
                    setSubmitVisible(true);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // A transport failure shows the throwable's message and restores submit.
                Utils.hideLoader(mContentParent, loader);
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                setSubmitVisible(true);
                hideSuccessDialog();
            }
        });
    }

    /**
     * Hides all amount fields and labels for credit mode; their text is left unchanged.
     */
    private void onCreditChecked() {
        mCash.setVisibility(View.GONE);
        mBtnCash.setVisibility(View.GONE);
        mPayment.setVisibility(View.GONE);
        mBtnPayment.setVisibility(View.GONE);
        mWallet.setVisibility(View.GONE);
        mBtnWallet.setVisibility(View.GONE);
    }

    /**
     * Delay in milliseconds before leaving the screen after a successful payment.
     */
    private long SPLASH_DISPLAY_LENGTH = 2000;

    /**
     * Clickable, enabled and visible are switched together, so a hidden submit cannot receive
     * taps.
     */
    private void setSubmitVisible(boolean isSubmitVisible) {
        mSubmit.setClickable(isSubmitVisible);
        mSubmit.setEnabled(isSubmitVisible);
        mSubmit.setVisibility(isSubmitVisible ? View.VISIBLE : View.GONE);

    }


    /**
     * Starts the scale_down animation on the success image and hides its container in the same
     * call.
     */
    private void hideSuccessDialog() {
        Animation startAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_down);
        imgSucess.startAnimation(startAnimation);
        relSuccess.setVisibility(View.GONE);
    }

    /**
     * Back opens HomeActivity with CLEAR_TOP and NEW_TASK, without the CLEAR_TASK flag used on the
     * success and done paths, and then finishes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent mHome = new Intent(PaymentActivity.this, HomeActivity.class);
        mHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mHome);
        finish();

    }


    /**
     * Cancels the countdown only if one has been assigned.
     */
    public void cancelTimer() {
        if (timer != null)
            timer.cancel();
    }


    /**
     * Runs cancelTimer and detaches the submit click listener as the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTimer();
        mSubmit.setOnClickListener(null);
        mPayment.addTextChangedListener(null);
        mWallet.addTextChangedListener(null);
    }
}
