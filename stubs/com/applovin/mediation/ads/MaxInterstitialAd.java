// Stands in for AppLovin MAX (not served; the ad service is not rebuilt): an interstitial that loads
// and shows at once on the main thread and reports each step to its listener. Shown, it closes at once.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
  private final String adUnitId;
  private final Handler main = new Handler(Looper.getMainLooper());
  private MaxAdListener listener;
  private MaxAd loaded;

  public MaxInterstitialAd(String adUnitId, Activity activity) {
    this.adUnitId = adUnitId;
  }

  public void setListener(MaxAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    main.post(() -> {
      loaded = new MaxAd();
      if (listener != null) listener.onAdLoaded(loaded);
    });
  }

  public boolean isReady() {
    return loaded != null;
  }

  public void showAd() {
    MaxAd ad = loaded;
    loaded = null;
    if (listener == null) return;
    if (ad == null) {
      listener.onAdDisplayFailed(null, new MaxError(-1, "no ad loaded"));
      return;
    }
    listener.onAdDisplayed(ad);
    main.post(() -> listener.onAdHidden(ad));
  }
}
