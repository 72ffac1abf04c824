/*
 * Answers the ad SDK's delegate queries and events for one activity. Interstitials are allowed for
 * any location, except that the first-session query returns false. Every More Apps query returns
 * false, and clicks are not paused for age gate confirmation. Only a cached interstitial and a
 * failed load produce output.
 */
package com.britenia.djlobo.activities;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class LoboChartBoostDelegate implements ChartboostDelegate {

    private Activity activity;

    public LoboChartBoostDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldRequestInterstitial(String location) {
        // Returning true allows an interstitial request for any location.
        return true;
    }

    @Override
    public boolean shouldDisplayInterstitial(String location) {
        // Returning true lets a loaded interstitial be shown for any location.
        return true;
    }

    @Override
    public void didCacheInterstitial(String location) {

        // Only the location name of a cached interstitial is printed to standard output.
        System.out.println(location);

    }

    @Override
    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
        // Logs at info level, tagged with the class's simple name, giving the location and the
        // error's enum name.
        Log.i(getClass().getSimpleName(), "INTERSTITIAL '" + location + "' REQUEST FAILED - " + error.name());
    }

    /**
     * Dismiss, close, click and show events for interstitials need no handling here.
     */
    @Override
    public void didDismissInterstitial(String location) {

    }

    @Override
    public void didCloseInterstitial(String location) {

    }

    @Override
    public void didClickInterstitial(String location) {

    }

    @Override
    public void didShowInterstitial(String location) {

    }

    @Override
    public boolean shouldDisplayLoadingViewForMoreApps() {
        // Together with the two More Apps queries below, returns false, so that feature is neither
        // requested nor shown.
        return false;
    }

    @Override
    public boolean shouldRequestMoreApps() {
        return false;
    }

    @Override
    public void didCacheMoreApps() {
    }

    @Override
    public boolean shouldDisplayMoreApps() {
        return false;
    }

    @Override
    public void didFailToLoadMoreApps(CBError.CBImpressionError cbImpressionError) {
    }

    @Override
    public void didDismissMoreApps() {
    }

    @Override
    public void didCloseMoreApps() {
    }

    @Override
    public void didClickMoreApps() {
    }

    @Override
    public void didShowMoreApps() {
    }

    @Override
    public boolean shouldRequestInterstitialsInFirstSession() {
        // Returning false declines interstitial requests during the first session.
        return false;
    }

    @Override
    public void didFailToRecordClick(String location, CBError.CBClickError cbClickError) {
    }

    @Override
    public boolean shouldPauseClickForConfirmation(Chartboost.CBAgeGateConfirmation cbAgeGateConfirmation) {
        // Returning false means clicks go ahead without waiting for age gate confirmation.
        return false;
    }
}
