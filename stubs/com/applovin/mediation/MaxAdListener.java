// Stands in for AppLovin MAX (not served; the ad service is not rebuilt): what a full-screen ad reports.
package com.applovin.mediation;

public interface MaxAdListener {
  void onAdLoaded(MaxAd ad);

  void onAdLoadFailed(String adUnitId, MaxError error);

  void onAdDisplayed(MaxAd ad);

  void onAdHidden(MaxAd ad);

  void onAdDisplayFailed(MaxAd ad, MaxError error);

  void onAdClicked(MaxAd ad);
}
