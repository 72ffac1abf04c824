/*
 * A suspending wrapper that asks the controller to start the ad activity with nativeOnly set to
 * false.
 */
package presentation

class StartAdActivityCoroutine(
    private val controller: DefaultPresentationController
) {
    suspend fun startAdActivity() {
        controller.startAdActivity(nativeOnly = false)
    }
}
