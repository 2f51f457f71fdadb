/*
 * Reconciles a depot's cash tally: a count for each banknote and coin, counts for coupons of five
 * face values, and amounts for imprest, complimentary, scheme coupon and wallet. On start it posts
 * the depot id and current date to the check endpoint. It fills the input fields and the three
 * expected-amount labels from the reply, and every field edit then re-runs calc, which rewrites
 * each line value, the grand total and the shared param map. Submit runs the cash, wallet and
 * coupon checks against those labels, and only when all three match does it post the counts to the
 * tally endpoint; a successful post reloads the screen through displayData. Both requests read the
 * one param map in getParams, so that map is state shared between calc and the network code.
 */
package com.db.nps.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.network.JsonParsor;
import com.db.nps.network.MyVolley;
import com.db.nps.pojo.PaymenttallyModel;
import com.db.nps.storage.MySharedPreferences;
import com.db.nps.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Screen state lives in the bound views themselves: the count EditTexts are the input, each _val
 * TextView holds count times face value, and the three _lbl TextViews hold the server's expected
 * totals that the submit checks compare against.
 */
public class PaymentTallyActivity extends ParentActivity {

    /**
     * @desc fetch all views  from this activity using their id with the help of butterknife
     * */

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.total)
    TextView mTotal;
    @BindView(R.id.parent)
    LinearLayout mContentParent;

    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.submit)
    ImageView mSubmit;

    @BindView(R.id.cash_amount_lbl)
    TextView amount_lbl;
    @BindView(R.id.coupon_amount_lbl)
    TextView coupon_amount_lbl;
    @BindView(R.id.wallet_amount_lbl)
    TextView wallet_amount_lbl;
    /**
     * @desc initialization of EditViwes  using @ButterKnife
     * */

    @BindView(R.id.two_thousand_count)
    EditText two_thousand_count;
    @BindView(R.id.five_hundred_count)
    EditText five_hundred_count;
    @BindView(R.id.two_hundred_count)
    EditText two_hundred_count;
    @BindView(R.id.one_hundred_count)
    EditText one_hundred_count;
    @BindView(R.id.fifty_count)
    EditText fifty_count;
    @BindView(R.id.twenty_count)
    EditText twenty_count;
    @BindView(R.id.ten_count)
    EditText ten_count;
    @BindView(R.id.five_count)
    EditText five_count;
    @BindView(R.id.two_count)
    EditText two_count;
    @BindView(R.id.one_count)
    EditText one_count;
    @BindView(R.id.imprest_money)
    EditText imprest_money;
    @BindView(R.id.complimentriy)
    EditText complimentriy;
    @BindView(R.id.scheme_coupon)
    EditText scheme_coupon;
    @BindView(R.id.coupon_five)
    EditText coupon_five;
    @BindView(R.id.coupon_ten)
    EditText coupon_ten;
    @BindView(R.id.coupon_fifteen)
    EditText coupon_fifteen;
    @BindView(R.id.coupon_twenty)
    EditText coupon_twenty;
    @BindView(R.id.coupon_twentyfive)
    EditText coupon_twentyfive;

    @BindView(R.id.wallet_val)
    EditText wallet_val;

    /**
     * @desc initialization of TextViwes  using @ButterKnife
     * */

    @BindView(R.id.two_thousand_val)
    TextView two_thousand_val;
    @BindView(R.id.five_hundred_val)
    TextView five_hundred_val;
    @BindView(R.id.two_hundred_val)
    TextView two_hundred_val;
    @BindView(R.id.one_hundred_val)
    TextView one_hundred_val;
    @BindView(R.id.fifty_val)
    TextView fifty_val;
    @BindView(R.id.twenty_val)
    TextView twenty_val;
    @BindView(R.id.ten_val)
    TextView ten_val;
    @BindView(R.id.five_val)
    TextView five_val;
    @BindView(R.id.two_val)
    TextView two_val;
    @BindView(R.id.one_val)
    TextView one_val;
    @BindView(R.id.coupon_five_val)
    TextView coupon_five_val;
    @BindView(R.id.coupon_ten_val)
    TextView coupon_ten_val;
    @BindView(R.id.coupon_fifteen_val)
    TextView coupon_fifteen_val;
    @BindView(R.id.coupon_twenty_val)
    TextView coupon_twenty_val;
    @BindView(R.id.coupon_twentyfive_val)
    TextView coupon_twentyfive_val;



    /**
     * Shared Volley queue taken from MyVolley in onCreate; both requests are added to it after
     * passing through Utils.setVolleyTimeout.
     */
    private RequestQueue mRequestQue;
    /**
     * Preferences that supply the depot names for the location line and, inside each getParams,
     * the depot id and user id sent with the requests.
     */
    private MySharedPreferences sp;
    /**
     * Request body shared by both requests. calc clears and refills it on every edit, and each
     * getParams adds its own keys to this same map before Volley sends it, so keys written by
     * calc, such as total, travel in the body too.
     */
    Map<String,String> param = new HashMap<>();
    /**
     * Grand total of all line values plus the imprest, complimentary, scheme coupon and wallet
     * amounts; rebuilt from zero on each calc run and shown in mTotal.
     */
    long mtotal=0;
    // Cash amount summary
    private long cashAmount = 0, couponAmount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up each
        // @BindView id in it.
        setContentView(R.layout.activity_payment_tally);
        //initialiaze ButterKnife
        ButterKnife.bind(this);
        // initialize toolbar
        setSupportActionBar(mToolbar);
        // setSupportActionBar just above installs the toolbar, so getSupportActionBar returns its
        // action bar here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sp                  =   MySharedPreferences.getInstance(this);
        // Shows the stored depot name and unit name joined by a comma and a space.
        mLocation.setText(sp.getDepotName()+", "+sp.getDepotUnitName());
        mRequestQue         =   MyVolley.getInstance().getRequestQueue();
        //display cash summery data
        displayData();
        // Watchers are added after the request is queued but before any reply can arrive: Volley
        // delivers responses on the main thread, which is busy until onCreate returns. The fields
        // filled from the reply therefore still fire calc, which fills in their values and the
        // total.
        setListner();

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The && chain short-circuits, so the first check that fails shows its own toast
                // and the later checks do not run; sendData is reached only when the cash, wallet
                // and coupon sums all equal their labels.
                if(calCashAmount() && calWalletAmount()&& calCouponAmount()){
                    sendData();
                }
            }
        });
    }

    /**
     * Runs the same full pass whichever field changed. For each denomination it writes count times
     * face value into the matching _val view, then reads that text back and adds it to mtotal; an
     * empty count clears the value view, so that line adds nothing. Field text goes straight to
     * Long.parseLong, so every input is expected to hold a whole number.
     */
    private void calc(int id) {
        // Reset first, because each edit rebuilds the total from every field rather than adjusting
        // it by the change.
        mtotal = 0;
        if(!two_thousand_count.getText().toString().isEmpty()) {
            // Example: a count of 3 gives 3 * 2000 = 6000, which is shown in two_thousand_val and
            // added to mtotal below.
            long multi = two_thousand_count.getText().toString().isEmpty() ? 0 : Long.parseLong(two_thousand_count.getText().toString()) * 2000;
            two_thousand_val.setText(String.valueOf(((multi))));
        }else {
            two_thousand_val.setText("");
        }

        // The total is summed from the value view's text rather than from multi, so it matches
        // what is on screen; an empty view adds 0.
        if(!two_thousand_val.getText().toString().isEmpty()) {
            mtotal += Long.parseLong(two_thousand_val.getText().toString());
        }else {
            mtotal += 0;
        }

        if(!five_hundred_count.getText().toString().isEmpty()) {
            long multi = five_hundred_count.getText().toString().isEmpty() ? 0 : Long.parseLong(five_hundred_count.getText().toString()) * 500;
            five_hundred_val.setText(String.valueOf(((multi))));
        }else {
            five_hundred_val.setText("");
        }

        if(!five_hundred_val.getText().toString().isEmpty()) {
            mtotal += Long.parseLong(five_hundred_val.getText().toString());
        }else {
            mtotal += 0;
        }

        if(!two_hundred_count.getText().toString().isEmpty()) {
            long multi = two_hundred_count.getText().toString().isEmpty() ? 0 : Long.parseLong(two_hundred_count.getText().toString()) * 200;
            two_hundred_val.setText(String.valueOf(((multi))));
        }else {
            two_hundred_val.setText("");
        }

        if(!two_hundred_val.getText().toString().isEmpty()) {
            mtotal += Long.parseLong(two_hundred_val.getText().toString());
        }else {
            mtotal += 0;
        }

        if(!one_hundred_count.getText().toString().isEmpty()) {
            long multi = one_hundred_count.getText().toString().isEmpty() ? 0 : Long.parseLong(one_hundred_count.getText().toString()) * 100;
            one_hundred_val.setText(String.valueOf(((multi))));
        }else {
            one_hundred_val.setText("");
        }

        if(!one_hundred_val.getText().toString().isEmpty()) {
            mtotal += Long.parseLong(one_hundred_val.getText().toString());
        }else {
            mtotal += 0;
        }

        if(!fifty_count.getText().toString().isEmpty()) {
            long multi = fifty_count.getText().toString().isEmpty() ? 0 : Long.parseLong(fifty_count.getText().toString()) * 50;
            fifty_val.setText(String.valueOf(((multi))));
        }else {
            fifty_val.setText("");
        }

        if(!fifty_val.getText().toString().isEmpty()) {
            mtotal += Long.parseLong(fifty_val.getText().toString());
        }else {
            mtotal += 0;
        }

        if(!twenty_count.getText().toString().isEmpty()) {
            long multi = twenty_count.getText().toString().isEmpty() ? 0 : Long.parseLong(twenty_count.getText().toString()) * 20;
            twenty_val.setText(String.valueOf(((multi))));
        }else {
            twenty_val.setText("");
        }

        if(!twenty_val.getText().toString().isEmpty()) {
            mtotal += Long.parseLong(twenty_val.getText().toString());
        }else {
            mtotal += 0;
        }

        if(!ten_count.getText().toString().isEmpty()) {
            long multi = ten_count.getText().toString().isEmpty() ? 0 : Long.parseLong(ten_count.getText().toString()) * 10;
            ten_val.setText(String.valueOf(((multi))));
        }else {
            ten_val.setText("");
        }

        if(!ten_val.getText().toString().isEmpty()) {
            mtotal += Long.parseLong(ten_val.getText().toString());
        }else {
            mtotal += 0;
        }

        if(!five_count.getText().toString().isEmpty()) {
            long multi = five_count.getText().toString().isEmpty() ? 0 : Long.parseLong(five_count.getText().toString()) * 5;
            five_val.setText(String.valueOf(((multi))));
        }else {
            five_val.setText("");
        }

        if(!five_val.getText().toString().isEmpty()) {
            mtotal += Long.parseLong(five_val.getText().toString());
        }else {
            mtotal += 0;
        }

        if(!two_count.getText().toString().isEmpty()) {
            long multi = two_count.getText().toString().isEmpty() ? 0 : Long.parseLong(two_count.getText().toString()) * 2;
            two_val.setText(String.valueOf(((multi))));
        }else {
            two_val.setText("");
        }

        if(!two_val.getText().toString().isEmpty()) {
            mtotal += Long.parseLong(two_val.getText().toString());
        }else {
            mtotal += 0;
        }

        if(!one_count.getText().toString().isEmpty()) {
            long multi = one_count.getText().toString().isEmpty() ? 0 : Long.parseLong(one_count.getText().toString()) * 1;
            one_val.setText(String.valueOf(((multi))));
        }else {
            one_val.setText("");
        }

        if(!one_val.getText().toString().isEmpty()) {
            mtotal += Long.parseLong(one_val.getText().toString());
        }else {
            mtotal += 0;
        }

        // Coupons follow the same pattern with face values 5, 10, 15, 20 and 25. For example, 4
        // five-coupons give 20, and coupon values also go into mtotal.
        if(!coupon_five.getText().toString().isEmpty()) {
            long multi = coupon_five.getText().toString().isEmpty() ? 0 : Long.parseLong(coupon_five.getText().toString()) * 5;
            coupon_five_val.setText(String.valueOf(((multi))));
        }else {
            coupon_five_val.setText("");
        }

        if(!coupon_five_val.getText().toString().isEmpty()) {
            mtotal += Long.parseLong(coupon_five_val.getText().toString());
        }else {
            mtotal += 0;
        }

        if(!coupon_ten.getText().toString().isEmpty()) {
            long multi = coupon_ten.getText().toString().isEmpty() ? 0 : Long.parseLong(coupon_ten.getText().toString()) * 10;
            coupon_ten_val.setText(String.valueOf(((multi))));
        }else {
            coupon_ten_val.setText("");
        }

        if(!coupon_ten_val.getText().toString().isEmpty()) {
            mtotal += Long.parseLong(coupon_ten_val.getText().toString());
        }else {
            mtotal += 0;
        }

        if(!coupon_fifteen.getText().toString().isEmpty()) {
            long multi = coupon_fifteen.getText().toString().isEmpty() ? 0 : Long.parseLong(coupon_fifteen.getText().toString()) * 15;
            coupon_fifteen_val.setText(String.valueOf(((multi))));
        }else {
            coupon_fifteen_val.setText("");
        }

        if(!coupon_fifteen_val.getText().toString().isEmpty()) {
            mtotal += Long.parseLong(coupon_fifteen_val.getText().toString());
        }else {
            mtotal += 0;
        }

        if(!coupon_twenty.getText().toString().isEmpty()) {
            long multi = coupon_twenty.getText().toString().isEmpty() ? 0 : Long.parseLong(coupon_twenty.getText().toString()) * 20;
            coupon_twenty_val.setText(String.valueOf(((multi))));
        }else {
            coupon_twenty_val.setText("");
        }

        if(!coupon_twenty_val.getText().toString().isEmpty()) {
            mtotal += Long.parseLong(coupon_twenty_val.getText().toString());
        }else {
            mtotal += 0;
        }

        if(!coupon_twentyfive.getText().toString().isEmpty()) {
            long multi = coupon_twentyfive.getText().toString().isEmpty() ? 0 : Long.parseLong(coupon_twentyfive.getText().toString()) * 25;
            coupon_twentyfive_val.setText(String.valueOf(((multi))));
        }else {
            coupon_twentyfive_val.setText("");
        }

        if(!coupon_twentyfive_val.getText().toString().isEmpty()) {
            mtotal += Long.parseLong(coupon_twentyfive_val.getText().toString());
        }else {
            mtotal += 0;
        }

        // Imprest, complimentary and scheme coupon are entered as amounts, not counts, so they are
        // added to the total as typed.
        if(!imprest_money.getText().toString().isEmpty()) {
            mtotal += Long.parseLong(imprest_money.getText().toString());
        }else {
            mtotal += 0;
        }

        if(!complimentriy.getText().toString().isEmpty()) {
            mtotal += Long.parseLong(complimentriy.getText().toString());
        }else {
            mtotal += 0;
        }

        if(!scheme_coupon.getText().toString().isEmpty()) {
            mtotal += Long.parseLong(scheme_coupon.getText().toString());
        }else {
            mtotal += 0;
        }

        // This shows the total before the wallet amount is added; the setText after the wallet
        // step replaces it, so the screen ends with the full total.
        mTotal.setText(String.valueOf(mtotal));

        // Wallet is also an amount. Example: cash values 6000, coupons 20, imprest 500 and wallet
        // 300 give mtotal 6820.
        if(!wallet_val.getText().toString().isEmpty()) {
            mtotal += Long.parseLong(wallet_val.getText().toString());
        }else {
            mtotal += 0;
        }

        mTotal.setText(String.valueOf(mtotal));

        // The map is cleared and refilled with the raw field text, so an empty field is sent as an
        // empty string, and total carries the wallet-inclusive sum. Coupon counts are not stored
        // here; sendData adds them under the cpn keys.
        param.clear();
        param.put("two_thousand",two_thousand_count.getText().toString());
        param.put("five_hundred",five_hundred_count.getText().toString());
        param.put("two_hundred",two_hundred_count.getText().toString());
        param.put("one_hundred",one_hundred_count.getText().toString());
        param.put("fifty",fifty_count.getText().toString());
        param.put("twenty",twenty_count.getText().toString());
        param.put("ten",ten_count.getText().toString());
        param.put("five",five_count.getText().toString());
        param.put("two",two_count.getText().toString());
        param.put("one",one_count.getText().toString());
        param.put("imprest_money",imprest_money.getText().toString());
        param.put("complimentriy",complimentriy.getText().toString());
        param.put("scheme_coupon",scheme_coupon.getText().toString());
        param.put("wallet_amount",wallet_val.getText().toString());
        param.put("total",String.valueOf(mtotal));
    }

    /**
     * Every count and amount field gets its own watcher, so editing any of them, or filling it
     * from the server, re-runs calc. The _val views, the labels and mTotal are not watched, so
     * calc's own setText calls on them do not start another pass.
     */
    private void setListner(){
        two_thousand_count.addTextChangedListener(new AppTextWatcher(two_thousand_count));
        five_hundred_count.addTextChangedListener(new AppTextWatcher(five_hundred_count));
        two_hundred_count.addTextChangedListener(new AppTextWatcher(two_hundred_count));
        one_hundred_count.addTextChangedListener(new AppTextWatcher(one_hundred_count));
        fifty_count.addTextChangedListener(new AppTextWatcher(fifty_count));
        twenty_count.addTextChangedListener(new AppTextWatcher(twenty_count));
        ten_count.addTextChangedListener(new AppTextWatcher(ten_count));
        five_count.addTextChangedListener(new AppTextWatcher(five_count));
        two_count.addTextChangedListener(new AppTextWatcher(two_count));
        one_count.addTextChangedListener(new AppTextWatcher(one_count));
        imprest_money.addTextChangedListener(new AppTextWatcher(imprest_money));
        complimentriy.addTextChangedListener(new AppTextWatcher(complimentriy));
        scheme_coupon.addTextChangedListener(new AppTextWatcher(scheme_coupon));
        coupon_five.addTextChangedListener(new AppTextWatcher(coupon_five));
        coupon_ten.addTextChangedListener(new AppTextWatcher(coupon_ten));
        coupon_fifteen.addTextChangedListener(new AppTextWatcher(coupon_fifteen));
        coupon_twenty.addTextChangedListener(new AppTextWatcher(coupon_twenty));
        coupon_twentyfive.addTextChangedListener(new AppTextWatcher(coupon_twentyfive));
        wallet_val.addTextChangedListener(new AppTextWatcher(wallet_val));

    }

    //Listener class for the amount edit texts, recalculates the totals on every change
    private final class AppTextWatcher implements TextWatcher {

        /**
         * The field this watcher is attached to; only its id is handed to calc.
         */
        View view;

        public AppTextWatcher(View view) {
           this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            editable.toString();
            // afterTextChanged fires once the new text is already in the field, so calc reads the
            // updated value.
            calc(view.getId());
        }
    }

    /**
     * @desc Method for calling API
     * from api-v2/pricing/checkCashTally
     */
    private void displayData() {
        // Shows the loader over the content; the success path and the error path below both hide
        // it again.
        Utils.showLoader(mContentParent,loader);
        // POST to the check endpoint whose body comes from getParams below; the reply holds the
        // saved counts and the expected totals.
        StringRequest request = new StringRequest(Request.Method.POST, "https://cashsale.example/api-v2/pricing/checkCashTally", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Utils.hideLoader(mContentParent,loader);
                Log.d("PaymentTally","MUR UPDATE HAWK: RESPONSE "+ response);
                try {
                    // The server message is toasted before success is checked, so the user sees it
                    // whichever way the reply goes.
                    Toast.makeText(getApplicationContext(),  JsonParsor.simpleParser(response) , Toast.LENGTH_LONG).show();
                    // Only a successful reply is parsed into PaymenttallyModel. Each level is
                    // null-checked, so a missing data or summary block leaves those views as they
                    // were.
                    if(JsonParsor.isReqSuccesful(response)){
                        PaymenttallyModel paymenttallyModel = gson.fromJson(response, PaymenttallyModel.class);
                        if(paymenttallyModel !=null){
                            if(paymenttallyModel.getData() !=null){
                                if(paymenttallyModel.getData().getAmountSummary() !=null){
                                    Log.d("paymenttallyModel",paymenttallyModel.getData().toString());
                                    // Each setText fires that field's watcher, so calc runs once
                                    // per field here and rebuilds the values and total step by
                                    // step; the last pass reflects every filled field.
                                    two_thousand_count.setText(paymenttallyModel.getData().getAmountSummary().getTwo_thousand());
                                    five_hundred_count.setText(paymenttallyModel.getData().getAmountSummary().getFive_hundred());
                                    two_hundred_count.setText(paymenttallyModel.getData().getAmountSummary().getTwo_hundred());
                                    one_hundred_count.setText(paymenttallyModel.getData().getAmountSummary().getOne_hundred());
                                    fifty_count.setText(paymenttallyModel.getData().getAmountSummary().getFifty());
                                    twenty_count.setText(paymenttallyModel.getData().getAmountSummary().getTwenty());
                                    ten_count.setText(paymenttallyModel.getData().getAmountSummary().getTen());
                                    five_count.setText(paymenttallyModel.getData().getAmountSummary().getFive());
                                    two_count.setText(paymenttallyModel.getData().getAmountSummary().getTwo());
                                    one_count.setText(paymenttallyModel.getData().getAmountSummary().getOne());
                                    coupon_five.setText(paymenttallyModel.getData().getAmountSummary().getCpn5());
                                    coupon_ten.setText(paymenttallyModel.getData().getAmountSummary().getCpn10());
                                    coupon_fifteen.setText(paymenttallyModel.getData().getAmountSummary().getCpn15());
                                    coupon_twenty.setText(paymenttallyModel.getData().getAmountSummary().getCpn20());
                                    coupon_twentyfive.setText(paymenttallyModel.getData().getAmountSummary().getCpn25());
                                    imprest_money.setText(paymenttallyModel.getData().getAmountSummary().getImprest_money());
                                    complimentriy.setText(paymenttallyModel.getData().getAmountSummary().getComplimentriy());
                                    scheme_coupon.setText(paymenttallyModel.getData().getAmountSummary().getScheme_coupon());
                                    // Wallet is overwritten only when the server sends a value, so
                                    // a missing wallet keeps whatever was already typed.
                                    if(paymenttallyModel.getData().getAmountSummary().getWallet_amount() != null) {
                                        wallet_val.setText(paymenttallyModel.getData().getAmountSummary().getWallet_amount());
                                    }
                                }

                                // These labels are the expected totals that the submit checks
                                // parse and compare against; a missing value is written as 0 so
                                // the checks still get a number.
                                if(paymenttallyModel.getData().getCashSummary() !=null){
                                    if(paymenttallyModel.getData().getCashSummary().getCASHAMOUNT() != null) {
                                        amount_lbl.setText(paymenttallyModel.getData().getCashSummary().getCASHAMOUNT());
                                    } else {
                                        amount_lbl.setText("0");
                                    }
                                    if(paymenttallyModel.getData().getCashSummary().getCOUPONAMOUNT() != null) {
                                        coupon_amount_lbl.setText(paymenttallyModel.getData().getCashSummary().getCOUPONAMOUNT());
                                    } else {
                                        coupon_amount_lbl.setText("0");
                                    }
                                    if(paymenttallyModel.getData().getCashSummary().getWALLETAMOUNT() != null) {
                                        wallet_amount_lbl.setText(paymenttallyModel.getData().getCashSummary().getWALLETAMOUNT());
                                    } else {
                                        wallet_amount_lbl.setText("0");
                                    }
                                }
                            }
                        }

                    }else{
                        Toast.makeText(getApplicationContext(),  JsonParsor.simpleParser(response) , Toast.LENGTH_LONG).show();
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),  e.getMessage() , Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors also hide the loader, so the screen is usable again
                // after a failed load.
                Utils.hideLoader(mContentParent,loader);
                Toast.makeText(getApplicationContext(),  error.getMessage() , Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeader();
            }

            @Override
            protected Map<String,String> getParams() throws AuthFailureError {

                sp.getUserInfo("USER_ID");
                // Only the depot id is added to the body here, together with the date, on top of
                // whatever calc last stored in the shared map.
                String rack_employee = sp.getDepotId("DEPOT_ID");

                // Example: after a calc pass the body holds the raw field texts and total, plus
                // depot_id and date from Utils.getCurrDate().
                param.put("depot_id", rack_employee);
                param.put("date", Utils.getCurrDate());
                return param;
            }
        };
        // Utils.setVolleyTimeout returns the request, which is then queued; the listeners above
        // run on the main thread when the reply arrives.
        mRequestQue.add(Utils.setVolleyTimeout(request));
    }


    private boolean calCouponWallet() {
        long totalWallet = 0;
        totalWallet += Long.parseLong((wallet_val.getText().toString().isEmpty() ? "0" : wallet_val.getText().toString()));

        if (totalWallet != Long.parseLong(wallet_amount_lbl.getText().toString())) {
            Toast.makeText(getApplicationContext(), "coupon amount not same", Toast.LENGTH_LONG).show();
            return false;
        } else {
            Log.d("amountvalid", "sum:" + totalWallet + " couponAmount : " + couponAmount);
            return true;
        }
    }

    /*
    * Wallet amount check
    * */
    private boolean calWalletAmount() {
        long totalWallet = 0;
        // Empty wallet text counts as 0. The sum must equal wallet_amount_lbl exactly: 300 typed
        // against a label of 300 passes, while 250 shows the toast and blocks submit.
        totalWallet += Long.parseLong((wallet_val.getText().toString().isEmpty() ? "0" : wallet_val.getText().toString()));

        if (totalWallet != Long.parseLong(wallet_amount_lbl.getText().toString())) {
            Toast.makeText(getApplicationContext(), "wallet amount not same", Toast.LENGTH_LONG).show();
            return false;
        } else {
            Log.d("amountvalid", "sum:" + totalWallet + " walletAmount : " + couponAmount);
            return true;
        }
    }


    /*
    * Coupon amount check
    * */
    private boolean calCouponAmount() {
        // Sums the coupon value views that calc filled, so it relies on calc having run since the
        // last edit, which the watchers ensure. Example: 4 five-coupons and 2 ten-coupons give 20
        // + 20 = 40, and this must equal coupon_amount_lbl.
        long total = 0;
        total += Long.parseLong((coupon_five_val.getText().toString().isEmpty() ? "0" : coupon_five_val.getText().toString()));
        total += Long.parseLong((coupon_ten_val.getText().toString().isEmpty() ? "0" : coupon_ten_val.getText().toString()));
        total += Long.parseLong((coupon_fifteen_val.getText().toString().isEmpty() ? "0" : coupon_fifteen_val.getText().toString()));
        total += Long.parseLong((coupon_twenty_val.getText().toString().isEmpty() ? "0" : coupon_twenty_val.getText().toString()));
        total += Long.parseLong(coupon_twentyfive_val.getText().toString().isEmpty() ? "0" : coupon_twentyfive_val.getText().toString());


        // Any mismatch, above or below the label, fails the check; there is no tolerance.
        if (total != Long.parseLong(coupon_amount_lbl.getText().toString())) {
            Toast.makeText(getApplicationContext(), "coupon amount not same", Toast.LENGTH_LONG).show();
            return false;
        } else {
            Log.d("amountvalid", "sum:" + total + " couponAmount : " + couponAmount);
            return true;
        }
    }

    /*
    * Cash amount validation check
    * */
    private boolean calCashAmount(){
        // Adds the ten note and coin value views plus the imprest, complimentary and scheme coupon
        // amounts, which is calc's total without coupons and wallet; those two have their own
        // checks. Example: 6000 in notes and 500 imprest give 6500, and this must equal amount_lbl
        // or submit stops here.
        long sum = 0;
        sum += Long.parseLong((two_thousand_val.getText().toString().isEmpty() ? "0" : two_thousand_val.getText().toString()));
        sum += Long.parseLong((five_hundred_val.getText().toString().isEmpty() ? "0" : five_hundred_val.getText().toString()));
        sum += Long.parseLong((two_hundred_val.getText().toString().isEmpty() ? "0" : two_hundred_val.getText().toString()));
        sum += Long.parseLong((one_hundred_val.getText().toString().isEmpty() ? "0" : one_hundred_val.getText().toString()));
        sum += Long.parseLong(fifty_val.getText().toString().isEmpty() ? "0" : fifty_val.getText().toString());
        sum += Long.parseLong(twenty_val.getText().toString().isEmpty() ? "0" : twenty_val.getText().toString());
        sum += Long.parseLong(ten_val.getText().toString().isEmpty() ? "0" : ten_val.getText().toString());
        sum += Long.parseLong(five_val.getText().toString().isEmpty() ? "0" : five_val.getText().toString());
        sum += Long.parseLong(two_val.getText().toString().isEmpty() ? "0" : two_val.getText().toString());
        sum += Long.parseLong(one_val.getText().toString().isEmpty() ? "0" : one_val.getText().toString());
        sum += Long.parseLong(imprest_money.getText().toString().isEmpty() ? "0" : imprest_money.getText().toString());
        sum += Long.parseLong(complimentriy.getText().toString().isEmpty() ? "0" : complimentriy.getText().toString());
        sum += Long.parseLong(scheme_coupon.getText().toString().isEmpty() ? "0" : scheme_coupon.getText().toString());


        // Equality is exact; the label text is parsed as a long, so it must hold a whole number,
        // as it does after displayData fills it.
        if (sum != Long.parseLong(amount_lbl.getText().toString())) {
            Toast.makeText(getApplicationContext(), "Cash amount not same", Toast.LENGTH_LONG).show();
            return false;
        } else {
            Log.d("amountvalid", "sum:" + sum + " cashAmount : " + cashAmount);
            return true;
        }
    }

    /**
     * Posts the counted tally to the save endpoint; it is called only from the submit button,
     * after all three checks pass.
     */
    private void sendData() {
        // The loader stays up until one of the listeners below hides it.
        Utils.showLoader(mContentParent,loader);
        StringRequest request = new StringRequest(Request.Method.POST, "https://cashsale.example/api-v2/pricing/cashTally", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Utils.hideLoader(mContentParent,loader);
                Log.d("PaymentTally","MUR UPDATE HAWK: RESPONSE "+ response);
                try {
                    Toast.makeText(getApplicationContext(),  JsonParsor.simpleParser(response) , Toast.LENGTH_LONG).show();
                    // On success the screen reloads from the check endpoint, so the fields and the
                    // expected labels show the server's state after saving.
                    if(JsonParsor.isReqSuccesful(response)) {

                       displayData();

                    } else {
                        Toast.makeText(getApplicationContext(),  JsonParsor.simpleParser(response) , Toast.LENGTH_LONG).show();
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),  e.getMessage() , Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.hideLoader(mContentParent,loader);
                Toast.makeText(getApplicationContext(),  error.getMessage() , Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeader();
            }

            @Override
            protected Map<String,String> getParams() throws AuthFailureError {

                // The user id and depot id are read from preferences each time Volley builds the
                // body.
                String user_id = sp.getUserInfo("USER_ID");
                String rack_employee = sp.getDepotId("DEPOT_ID");

                // These puts overwrite the keys calc stored and add the coupon counts as cpn5 to
                // cpn25. Any other keys already in the shared map, such as total from calc, are
                // sent as well.
                param.put("depot_id",rack_employee);
                param.put("user_id",user_id);
                param.put("two_thousand",two_thousand_count.getText().toString());
                param.put("five_hundred",five_hundred_count.getText().toString());
                param.put("two_hundred",two_hundred_count.getText().toString());
                param.put("one_hundred",one_hundred_count.getText().toString());
                param.put("fifty",fifty_count.getText().toString());
                param.put("twenty",twenty_count.getText().toString());
                param.put("ten",ten_count.getText().toString());
                param.put("five",five_count.getText().toString());
                param.put("two",two_count.getText().toString());
                param.put("one",one_count.getText().toString());
                param.put("cpn5",coupon_five.getText().toString());
                param.put("cpn10",coupon_ten.getText().toString());
                param.put("cpn15",coupon_fifteen.getText().toString());
                param.put("cpn20",coupon_twenty.getText().toString());
                param.put("cpn25", coupon_twentyfive.getText().toString());
                param.put("imprest_money",imprest_money.getText().toString());
                param.put("complimentriy",complimentriy.getText().toString());
                param.put("scheme_coupon",scheme_coupon.getText().toString());
                param.put("wallet_amount", wallet_val.getText().toString());

                return param;
            }
        };
        // Queued the same way as the load request, so the reply is handled on the main thread.
        mRequestQue.add(Utils.setVolleyTimeout(request));
    }
}
