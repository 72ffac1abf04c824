/*
 * Creates a new ad session for each createSession call.
 */
package app.controller

import android.content.Context
import com.hyprmx.android.sdk.consent.ConsentStatus

class DefaultSdkControllerFactory : ComponentFactory {
    override fun createSession(
        context: Context,
        distributorId: String,
        userId: String,
        consentStatus: ConsentStatus
    ): AdSession {
        // Passes context.applicationContext, so the session holds the application context rather
        // than the one passed in.
        return AdSession(
            applicationContext = context.applicationContext,
            distributorId = distributorId,
            userId = userId,
            consentStatus = consentStatus
        )
    }
}
