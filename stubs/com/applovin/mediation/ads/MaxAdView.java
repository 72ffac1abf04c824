// Stands in for AppLovin MAX (not served; the ad service is not rebuilt): a banner view that shows a
// plain "Ad" label once it has loaded.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class MaxAdView extends TextView {
  public MaxAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER);
  }

  public void loadAd() {
    setText("Ad");
  }
}
