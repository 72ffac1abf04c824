package activity.continuations

/**
 * Continuation for the onAdDismissed function of [RequiredInfoDependencies]
 * @property owner: RequiredInfoDependencies
 * @property rewarded: Boolean
 */
class RequiredInfoDismissContinuation(
    private val owner: RequiredInfoDependencies,
    private val rewarded: Boolean
) {
    suspend fun onAdDismissed() {
        // Forwards the rewarded flag captured at construction to the owner's result listener.
        owner.activityResultListener.onAdDismissed(rewarded)
    }
}
