/*
 * Extends SdkComponent with per-ad state: the AdConfig, the placement, creative and session
 * strings, the event x_2, the trackers and the result listener that createAdController takes. It
 * also adds an InternetConnectionDialog, a NetworkConnectionMonitor, a VideoTrackingDelegate and a
 * PageTimeRecorder.
 */
package app.controller;

import kotlinx.coroutines.flow.x_2;

import ad.cache.InternetConnectionDialog;
import app.presentation.AdProgressTracker;
import network.NetworkConnectionMonitor;
import presentation.ActivityResultListener;
import presentation.AdStateTracker;
import model.AdConfig;
import tracking.PageTimeRecorder;
import tracking.VideoTrackingDelegate;
import trampoline.TrampolineEvent;

public interface ViewComponent extends SdkComponent {
    AdConfig getAdConfig();

    InternetConnectionDialog getViewModel();

    String getSessionId();

    NetworkConnectionMonitor getRenderer();

    AdProgressTracker getLoadListener();

    AdStateTracker getStateTracker();

    /**
     * Typed exactly as x_2<TrampolineEvent>, which still fits createAdController's x_2<? extends
     * TrampolineEvent> parameter.
     */
    x_2<TrampolineEvent> getEventFlow();

    String getPlacementName();

    String getCreativeId();

    VideoTrackingDelegate getTracker();

    ActivityResultListener getAdRequest();

    PageTimeRecorder getAnalyticsSink();
}
