/*
 * Clears the shared module's cache store from within a session, suspending until it finishes.
 */
package app.controller

internal suspend fun AdSession.clearCache() {
    applicationModule.getCacheStore().clearCache()
}
