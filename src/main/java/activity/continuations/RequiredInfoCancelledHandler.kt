/*
 * Reports cancelled required-info entry to the activity result listener.
 */
package activity.continuations

internal suspend fun RequiredInfoDependencies.RequiredInfoCancelledHandler() {
    activityResultListener.onRequiredInfoCancelled()
}
