package com.db.nps.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.db.nps.NPSale;

/**
 * One Volley request queue for the whole app, on the application context.
 */
public class MyVolley {

    private static MyVolley mInstance;
    private final Context mContext;
    private final RequestQueue mRequestQueue;

    private MyVolley(Context context) {
        mContext = context;
        mRequestQueue = Volley.newRequestQueue(context);
    }

    /**
     * A new application object (a new process, or the next test under Robolectric) gets a new
     * queue; the old one is stopped.
     */
    public static synchronized MyVolley getInstance() {
        Context context = NPSale.getAppContext();
        if (mInstance == null || mInstance.mContext != context) {
            if (mInstance != null) {
                mInstance.mRequestQueue.stop();
            }
            mInstance = new MyVolley(context);
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}
