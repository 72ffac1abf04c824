/*
 * Each method takes the Kotlin suspend calling shape: a Continuation receives the typed result,
 * and the Object return carries that result or a suspension marker.
 */
package app.controller;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Suspending accessors for stored SDK values.
 */
public interface AsyncPreferences {

    Object loadToken(Continuation<? super String> continuation);

    Object saveToken(String savedToken, Continuation<? super Boolean> continuation);

    Object isEnabled(Continuation<? super Boolean> continuation);

    /**
     * Completes with Unit, so callers learn only that loading finished.
     */
    Object loadProfile(Continuation<? super Unit> continuation);
}
