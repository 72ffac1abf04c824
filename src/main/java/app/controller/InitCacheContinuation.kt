/*
 * Prepares the cache at session start: initialize the store, clear it if ids or VAST version
 * changed, then save the ids.
 */
package app.controller

internal suspend fun AdSession.initCache() {
    applicationModule.getCacheStore().initialize()

    deleteCacheIfIdsChanged(applicationModule.getPublisherId(), applicationModule.getApplicationId())

    deleteCacheIfVastVersionChanged()

    saveInitializationData(applicationModule.getPublisherId(), applicationModule.getApplicationId())
}
