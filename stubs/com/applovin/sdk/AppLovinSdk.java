// Stands in for the AppLovin SDK (not served; the ad service is not rebuilt): initialises at once and
// calls back on the main thread.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
  private static AppLovinSdk instance;
  private String mediationProvider;

  public interface SdkInitializationListener {
    void onSdkInitialized(AppLovinSdkConfiguration configuration);
  }

  public static synchronized AppLovinSdk getInstance(Context context) {
    if (instance == null) instance = new AppLovinSdk();
    return instance;
  }

  public static void initializeSdk(Context context, SdkInitializationListener listener) {
    new Handler(Looper.getMainLooper()).post(
        () -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
  }

  public String getMediationProvider() {
    return mediationProvider;
  }

  public void setMediationProvider(String mediationProvider) {
    this.mediationProvider = mediationProvider;
  }
}
