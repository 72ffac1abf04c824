/*
 * Keeps the current consent status and mirrors it into a JavaScript engine. Construction registers
 * the object with the engine under a native interface name, so script can read the status through
 * getConsentStatus. initialize creates the script-side controller object. That object must exist
 * before any notification launched by setConsent runs, because the notification calls a method on
 * it. Each status change is stored at once and then pushed to script in a coroutine on the named
 * scope.
 */
package app.consent

import app.jsengine.JsEngine
import com.hyprmx.android.sdk.annotation.RetainMethodSignature
import com.hyprmx.android.sdk.consent.ConsentStatus
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlin.coroutines.CoroutineContext

class ConsentController(
    val jsEngine: JsEngine,
    givenConsent: ConsentStatus,
    scope: CoroutineScope,
) : ConsentManager, CoroutineScope {
    val scope = scope + CoroutineName("ConsentController")

    private var consentStatus = givenConsent

    init {
        jsEngine.addInterface(this, "HYPRNativeConsentController")
    }

    override suspend fun initialize() {
        jsEngine.evaluate("const HYPRConsentController = new ConsentController();")
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun setConsent(givenConsent: ConsentStatus) {
        consentStatus = givenConsent
        // The field is already updated here, so getConsent and getConsentStatus return the new
        // value even before the script notification has run.
        launch {
            jsEngine.evaluate(
                "HYPRConsentController.consentStatusChanged(${givenConsent.consent})"
            )
        }
    }

    @RetainMethodSignature
    fun getConsentStatus(): Int {
        return consentStatus.consent
    }

    override fun getConsent(): ConsentStatus {
        return consentStatus
    }
}
