// Stands in for AppLovin MAX (not served; the ad service is not rebuilt): the ad that a listener is told about.
package com.applovin.mediation;

public class MaxAd {
}
