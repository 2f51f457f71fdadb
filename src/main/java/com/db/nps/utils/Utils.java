/*
 * Static, stateless helpers used across screens: connectivity checks, date and time strings,
 * loader toggling, confirmation dialogs, permission checks, a space-removing text converter,
 * custom toasts, keyboard hiding and Volley retry policies. Some helpers reach the application
 * through NPSale's static accessors, so that object must exist before they run. Others work only
 * with the Activity or Context the caller passes in. Each dialog helper gives one listener to
 * every button, so the listener must tell the buttons apart by its which argument.
 */
package com.db.nps.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.NPSale;
import com.db.nps.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class Utils {

    /**
     * Gives true only when an active network exists and reports itself both available and
     * connected; with no active network, getActiveNetworkInfo returns null and the result stays
     * false.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) NPSale.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        boolean isAvailable = false;
        if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
            isAvailable = true;
        }
        return isAvailable;
    }

    public static void showRedSnackbar(View view, String message) {
        // The literal 0 is Snackbar's LENGTH_LONG value.
        Snackbar snackbar = Snackbar.make(view, message, 0);
        ViewGroup group = (ViewGroup) snackbar.getView();
        group.setBackgroundColor(ContextCompat.getColor(NPSale.getAppContext(), R.color.darkGrey));
        snackbar.show();
    }

    public static String getTime() {

        long timestamp = System.currentTimeMillis();

        Date date = new Date(timestamp);

        // hh is the 12-hour clock with no AM/PM marker, so 14:05 and 02:05 both print as 02:05;
        // the device's default time zone applies.
        SimpleDateFormat format = new SimpleDateFormat("hh:mm");
        return format.format(date);
    }

    public static String getDate(String timeStamp) {

        // timeStamp must be decimal epoch milliseconds, or parseLong throws NumberFormatException;
        // the result has a trailing space from the pattern, and the day and month names follow the
        // default locale.
        final long timestamp = Long.parseLong(timeStamp);
        Date date = new Date(timestamp);

        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy ");
        // A fixed GMT+5:30 offset is used whatever the device's zone, so the same timestamp always
        // gives the same calendar day.
        format.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        final String tDate = format.format(date);

        return tDate;

    }

    public static String getCurrDate() {
        // Zero-padded year-month-day in the device's default time zone.
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String format = s.format(new Date());
        return format;
    }

    public static String getCurrDate2() {

        Date today = new Date();

        // Parsing each part to int drops leading zeros, so day 7 of month 3 gives 7/3/ plus the
        // year instead of 07/03/.
        int day = Integer.parseInt(String.valueOf(DateFormat.format("dd", today)));
        int month = Integer.parseInt(String.valueOf(DateFormat.format("MM", today)));
        int year = Integer.parseInt(String.valueOf(DateFormat.format("yyyy", today)));

        String date = day + "/" + month + "/" + year;

        return date;
    }


    public static String getDay(String date) {

        try {
            // parse(String) reads only the leading yyyy-MM-dd text and ignores anything after it;
            // unparseable input is printed and null is returned, so callers must handle null.
            Date dt1 = new SimpleDateFormat("yyyy-MM-dd").parse(date);
            SimpleDateFormat format = new SimpleDateFormat("EEE");
            format.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
            final String tDate = format.format(dt1);
            return tDate;

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return null;
    }

    public static String getDay() {

        // Abbreviated name of today's weekday in GMT+5:30, regardless of the device's zone.
        long timestamp = System.currentTimeMillis();

        Date date = new Date(timestamp);

        SimpleDateFormat format = new SimpleDateFormat("EEE");
        format.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        final String tDate = format.format(date);

        return tDate;

    }


    public static Map<String, String> getHeader() {

        // A new map is built on each call, so a caller can add headers without changing the map
        // other callers get.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("token", "YOUR_API_TOKEN");
        return headers;
    }

    public static void showLoader(ViewGroup content, ViewGroup loader) {
        // GONE removes the content from layout, so the loader takes its space; hideLoader reverses
        // both settings.
        content.setVisibility(View.GONE);
        loader.setVisibility(View.VISIBLE);
    }

    public static void hideLoader(ViewGroup content, ViewGroup loader) {
        content.setVisibility(View.VISIBLE);
        loader.setVisibility(View.GONE);
    }

    public static void alertCancelOrderSuccess(Activity activity, DialogInterface.OnClickListener listener,
                                               int dialogType) {

        AlertDialog.Builder alertDialog = new MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme);
        alertDialog.setTitle("Order Cancelled");
        alertDialog.setMessage("order cancelled successfully! do you want to new order ? ");
        // Not cancelable, so neither the back key nor an outside touch dismisses it; the listener
        // receives BUTTON_NEGATIVE for No and BUTTON_POSITIVE for Yes.
        alertDialog.setCancelable(false);
        alertDialog.setNegativeButton("No", listener);
        alertDialog.setPositiveButton("Yes", listener);
        alertDialog.show();
    }

    public static void showSettingsAlert(Activity activity, DialogInterface.OnClickListener listener,
                                         int dialogType) {

        AlertDialog.Builder alertDialog = new MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme);
        alertDialog.setTitle("Edit/Cancel Order");
        alertDialog.setMessage("Do you want to cancel or edit");
        alertDialog.setCancelable(false);
        // Here BUTTON_NEGATIVE means Cancel and BUTTON_POSITIVE means Edit.
        alertDialog.setNegativeButton("Cancel", listener);
        alertDialog.setPositiveButton("Edit", listener);
        alertDialog.show();
    }

    public static void showAppUpdateAlert(Activity activity, DialogInterface.OnClickListener listener) {

        AlertDialog.Builder alertDialog = new MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme);
        alertDialog.setTitle("App update");
        alertDialog.setMessage("please update your app to newer version");
        // With only one button and no cancel path, the dialog stays until Update is pressed.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Update", listener);
        alertDialog.show();
    }

    public static String getVersion(final Context context) {
        // If the package lookup fails, version stays empty and the result is "version (Live)"; a
        // versionName V gives "version V(Live)".
        String version = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String environment = "(Live)";
        version = version + environment;

        return "version " + version;
    }

    //Checks whether all given permissions are granted
    public static boolean hasPermissions(Context context, String... permissions) {
        // A null context or null array skips the loop and returns true, as does an empty list; the
        // loop stops at the first permission that is not granted.
        if (context != null && permissions != null) {

            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    // Removes spaces and capitalises the character following each space
    public static String convert(String str) {

        // Works in place: count is the number of spaces seen so far, and each non-space character
        // moves left by count. Example "ab cd": at i=2 count becomes 1 and array[3] becomes 'C';
        // then 'C' and 'd' move to indices 2 and 3, and the first 4 characters give "abCd". The
        // first character is never capitalised. A null str throws NullPointerException.
        int sLength = str.length();
        char[] array = str.toCharArray();
        int count = 0;
        int i;

        for (i = 0; i < sLength; i++) {
            // space character
            if (array[i] == ' ') {
                count++;

                if (i + 1 < sLength) {
                    array[i + 1] = Character.toUpperCase(array[i + 1]);
                }
            } else {
                array[i - count] = array[i];
            }
        }
        return String.valueOf(array, 0, sLength - count);
    }

    public static final void snack2(Activity activity, String msg) {

        LayoutInflater inflater = activity.getLayoutInflater();

        // The first inflate only supplies a parent view; inflate with a non-null parent attaches
        // the new views to it and returns that parent, so customView is container.
        ViewGroup container = (ViewGroup) inflater.inflate(R.layout.custom_toast, null)
                .findViewById(R.id.custom_toast_container);

        View customView = inflater.inflate(R.layout.custom_toast, container);

        // set a message
        TextView text = customView.findViewById(R.id.text);
        text.setText("");// clear existing text
        text.setText(msg);

        // LENGTH_LONG is set explicitly because a Toast built with its constructor does not go
        // through makeText.
        Toast toast = new Toast(activity);

        // set toast duration
        toast.setDuration(Toast.LENGTH_LONG);

        toast.setView(customView);
        toast.show();


    }

    public static final void snack(Activity activity, String msg) {
        // Guards run here because snack2 itself does no null checks before inflating.
        if (activity == null)
            return;
        if (activity.getWindow().getDecorView().getRootView() == null)
            return;
        Utils.snack2(activity, msg);

    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            // A view that was never attached to a window has a null window token.
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static StringRequest setVolleyTimeout(StringRequest stringRequest) {
        // Each attempt first waits 100000 ms; with Volley's defaults of one retry and a backoff
        // multiplier of 1, the retry waits 200000 ms. The same request is returned so the call can
        // be chained.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return stringRequest;
    }

    public static void setTimeout(StringRequest stringRequest) {
        // Same policy shape as setVolleyTimeout but with 1000000 ms per first attempt; it changes
        // the request in place and returns nothing.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(1000000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }
}
