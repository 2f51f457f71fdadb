/*
 * A full-screen chooser that returns a user type to the activity that started it. The options
 * panel slides down on open, and the option backgrounds change after one second. A tap puts the
 * type into a result intent, sets result code 2 and finishes. CI and cashier both return "1", and
 * night incharge returns "2".
 */
package com.db.nps.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.db.nps.R;

public class SelectUserTypeActivity extends AppCompatActivity {

    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.tvCiLogin)
    AppCompatTextView tvCiLogin;
    @BindView(R.id.tvCashierLogin)
    AppCompatTextView tvCashierLogin;
    @BindView(R.id.tvNightInchargeLogin)
    AppCompatTextView tvNightInchargeLogin;
    private Intent intent;

    private String type;
    /**
     * Delay in milliseconds before the option backgrounds are swapped.
     */
    private long SPLASH_DISPLAY_LENGTH = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView; Android throws if window features are requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_select_user_type);
        ButterKnife.bind(this);
        // Moves the panel 600 pixels down from its layout position over 770 ms.
        lin.animate().translationYBy(600F).setDuration(770);
        // The runnable is posted to the main thread's looper and runs 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvCashierLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_edt_solid));
                tvCiLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_edt_solid));
                tvNightInchargeLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_edt_solid));

            }
        }, SPLASH_DISPLAY_LENGTH);

    }

    /**
     * Plays slide_out_down and sets the view GONE once it ends, so the view keeps its layout space
     * until the animation finishes.
     */
    private void hideView(View view) {
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_down);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }


    /**
     * With this empty override back presses do nothing, so the screen only closes through an
     * option tap.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Lint is silenced because switching on R.id values assumes they are compile-time constants.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tvCiLogin, R.id.tvCashierLogin, R.id.tvNightInchargeLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCiLogin:
                type = "1";
                intent = new Intent();
                intent.putExtra("type", type);
                // Result code 2 rather than RESULT_OK, so the caller must check for 2 before
                // reading the "type" extra.
                setResult(2, intent);
                finish();
                break;

            case R.id.tvCashierLogin:
                type = "1";
                intent = new Intent();
                intent.putExtra("type", type);
                setResult(2, intent);
                finish();
                break;

            case R.id.tvNightInchargeLogin:
                type = "2";
                intent = new Intent();
                intent.putExtra("type", type);

                setResult(2, intent);
                finish();
                break;
        }
    }
}
