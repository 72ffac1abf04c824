/*
 * Acts as one access point for the ad SDK. It exposes the Android Context, the application and
 * publisher IDs, the consent status, a CoroutineScope, a ThreadAssert and many controllers, caches
 * and stores. It also builds presenters and ad controllers from caller-supplied listeners and
 * data. createAdController takes a SdkComponent as an argument, so the controller it builds can
 * reach the same services.
 */
package app.controller;

import android.content.Context;

import com.hyprmx.android.sdk.assert_.ThreadAssert;
import com.hyprmx.android.sdk.consent.ConsentStatus;

import java.util.List;

import ad.cache.ConsoleLog;
import ad.cache.ImageCacheManager;
import ad.cache.PictureStore;
import activity.continuations.AdController;
import activity.continuations.UiPresenter;
import activity.continuations.VastPresenter;
import app.cache.preload.CacheController2;
import app.cache.preload.MraidController;
import app.cache.preload.PreloadController;
import app.cache.preload.RequestParams;
import app.consent.ConsentController2;
import app.presentation.AdProgressTracker;
import app.presentation.ClientErrorController2;
import app.presentation.EventController;
import bidding.BiddingController;
import initialization.InitializationController;
import initialization.UpdateController;
import kotlinx.coroutines.flow.x_2;
import js.JsEngine;
import network.NetworkController;
import placement.PlacementController;
import presentation.ActivityResultListener;
import presentation.AdStateTracker;
import presentation.PresenterFactory;
import power.PowerSaveModeListener;
import preferences.PreferenceController;
import coroutines.CoroutineScope;
import sdk.json.DeviceInfoPayload;
import sdk.json.PreloadedVastData;
import session.SessionController;
import model.AdConfig;
import model.RequiredInformation;
import model.UiComponents;
import events.EventBus;
import trampoline.TrampolineEvent;

public interface SdkComponent {
    /**
     * Each getter's return type, not its name, shows which service it yields; this one yields the
     * JsEngine.
     */
    JsEngine getDeviceInfo();

    Context getContext();

    ConsentController2 getOverlayManager();

    String getPublisherId();

    String getApplicationId();

    CoroutineScope getDispatchers();

    PreferenceController getNavigator();

    PowerSaveModeListener getAdFormatFactory();

    PreloadController getClock();

    PresenterFactory getAdPolicy();

    ClientErrorController2 getCallbackRegistry();

    CacheController2 getCacheStore();

    ThreadAssert getThreadAssert();

    AsyncPreferences getAsyncPreferences();

    MraidController getStorage();

    NetworkController getEventStore();

    EventBus getNetworkClient();

    RequestParams getLogManager();

    BiddingController getBackendClient();

    PictureStore getDownloader();

    InitializationController getPreloadManager();

    UpdateController getConsentManager();

    /**
     * Uses the same ConsentStatus type that ComponentFactory.createSession accepts.
     */
    ConsentStatus getConsentStatus();

    EventController getCallbacks();

    SessionController getStateHolder();

    ImageCacheManager getBannerState();

    /**
     * Takes a SessionController, the same type getStateHolder returns; what registration does is
     * up to the implementing class.
     */
    void registerObserver(SessionController sessionController);

    PreloadedVastData getRenderOptions();

    DeviceInfoPayload getBannerOptions();

    ConsoleLog getAdSettings();

    PlacementController getImageLoader();

    /**
     * Combines the result listener and UI components with an ImageCacheManager, DeviceInfoPayload
     * and PreloadedVastData, the types that getBannerState, getBannerOptions and getRenderOptions
     * return. The list may hold any RequiredInformation subtype.
     */
    VastPresenter createInteractor(
            ActivityResultListener activityResultListener,
            ImageCacheManager externalInteractionManager,
            DeviceInfoPayload deviceInfo,
            PreloadedVastData vastViewData,
            UiComponents uiComponents,
            List<? extends RequiredInformation> requiredInformationList);

    /**
     * Needs only the result listener and UI components, far fewer inputs than createInteractor.
     */
    UiPresenter createAdPresenter(
            ActivityResultListener activityResultListener,
            UiComponents uiComponents
    );

    /**
     * Receives a SdkComponent, the ad config, the placement, creative and session strings, an x_2
     * of TrampolineEvent subtypes and two trackers; ViewComponent exposes getters for each of
     * these kinds of values.
     */
    AdController createAdController(
            SdkComponent appController,
            AdConfig adConfig,
            ActivityResultListener activityResultListener,
            String placementName,
            String creativeId,
            String sessionId,
            x_2<? extends TrampolineEvent> eventFlow,
            AdProgressTracker appLoaderListener,
            AdStateTracker adStateTracker
    );
}
