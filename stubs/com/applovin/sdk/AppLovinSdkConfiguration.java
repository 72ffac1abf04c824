// Stands in for the AppLovin SDK (not served; the ad service is not rebuilt): what initialisation hands back.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
