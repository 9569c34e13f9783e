package com.zennotor.app;

import android.app.Application;
import android.util.Log;

import app.adjust.AdjustInitializer;
import app.metrica.AppMetricaInitializer;
import app.storage.SharedPreferencesStore;
import mytracker.init.MyTrackerInitializer;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

/**
 * Starts the SDKs before any screen: Firebase, Facebook, then the attribution initializers.
 */
public class App extends Application {

    public static String facebookAppId = "FACEBOOK_APP_ID";
    public static String facebookClientToken = "FACEBOOK_CLIENT_TOKEN";

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        FacebookSdk.setApplicationId(facebookAppId);
        FacebookSdk.setClientToken(facebookClientToken);
        FacebookSdk.sdkInitialize(this);
        SharedPreferencesStore store = new SharedPreferencesStore(this);
        AdjustInitializer.initialize(this, store);
        try {
            AppMetricaInitializer.initialize(this, store);
        } catch (RuntimeException e) {
            // AppMetrica refuses a placeholder API key; outcomes stored earlier were read before.
            Log.e("App", "AppMetrica not activated", e);
        }
        MyTrackerInitializer.init(this, store);
    }
}
