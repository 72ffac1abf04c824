/*
 * A fixed set of presentation states, each a singleton carrying the status string that
 * AdStateTracker2 logs and returns.
 */
package presentation

sealed class PresentationState(val status: String) {
    object Started: PresentationState("started")
    object Finished: PresentationState("finished")
    object Proscenium: PresentationState("proscenium")
    object NotPresenting: PresentationState("not_presenting")
}
