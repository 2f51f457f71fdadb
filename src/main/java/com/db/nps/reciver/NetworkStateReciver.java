/*
 * Turns each connectivity broadcast into a call on one static listener, passing the state
 * Utils.isNetworkAvailable reports rather than anything read from the Intent; while no listener is
 * set, the broadcast is dropped.
 */
package com.db.nps.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.db.nps.utils.Utils;

/**
 * Registered by NPSale for CONNECTIVITY_ACTION; passes each change on to the listener that
 * NPSale.setConnectivityListener set.
 */
public class NetworkStateReciver extends BroadcastReceiver {

    /**
     * Static, so one listener serves every receiver instance, and setting another replaces the
     * earlier one.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected());
        }
    }

    public static boolean isConnected() {
        return Utils.isNetworkAvailable();
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
