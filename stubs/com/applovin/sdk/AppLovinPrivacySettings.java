// Stands in for the AppLovin SDK (not served; the ad service is not rebuilt): keeps the user's consent
// answer in the app's private preferences.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
  private static final String PREFS = "applovin_privacy";
  private static final String CONSENT = "has_user_consent";

  public static boolean hasUserConsent(Context context) {
    return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(CONSENT, false);
  }

  public static void setHasUserConsent(boolean consent, Context context) {
    context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(CONSENT, consent).apply();
  }
}
