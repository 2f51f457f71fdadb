package com.db.nps;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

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

        // Callbacks on the main thread, where the screens touch their views: Retrofit chooses that
        // by itself only on a Dalvik VM, which the host (Robolectric on a JVM) is not.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .addConverterFactory(GsonConverterFactory.create())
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
