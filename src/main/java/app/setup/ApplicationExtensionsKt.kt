package app.setup

import android.app.Application
import com.britenia.djlobo.DJLoboApplication
import io.realm.k0_2

/**
 * Returns false when the Application is not a DJLoboApplication.
 */
val Application.isAppFlagEnabled: Boolean
    get() = (this as? DJLoboApplication)?.inForeground ?: false

/**
 * Null when the Application is not a DJLoboApplication.
 */
fun Application.getRealmConfig(): k0_2? =
    (this as? DJLoboApplication)?.realm
