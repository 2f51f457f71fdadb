package com.db.nps;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.db.nps.network.ApiServices;
import com.db.nps.network.BaseServise;
import com.db.nps.reciver.NetworkStateReciver;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application object (manifest android:name). Holds the static app instance, the Retrofit
 * services and the connectivity receiver.
 */
public class NPSale extends Application {

    // ApiServices uses absolute URLs; the relative upload path of BaseServise resolves against this.
    private static final String BASE_URL = "https://api.example/api-v2/";

    private static NPSale mInstance;

    private ApiServices apiServices;
    private BaseServise baseServise;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

        // Registered here, not in the manifest: manifest receivers get no CONNECTIVITY_ACTION
        // broadcasts since API 24.
        registerReceiver(new NetworkStateReciver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks on the main thread, as Retrofit gives them on a device; its own check
                // (java.vm.name "Dalvik") misses other hosts of the app, such as Robolectric.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        apiServices = retrofit.create(ApiServices.class);
        baseServise = retrofit.create(BaseServise.class);
    }

    public static synchronized NPSale getInstance() {
        return mInstance;
    }

    public static Context getAppContext() {
        return mInstance;
    }

    /**
     * The listener gets every later connectivity change; null stops the calls.
     */
    public void setConnectivityListener(NetworkStateReciver.ConnectivityReceiverListener listener) {
        NetworkStateReciver.connectivityReceiverListener = listener;
    }

    public ApiServices getApiServices() {
        return apiServices;
    }

    public BaseServise getBaseServise() {
        return baseServise;
    }
}
