/*
 * Both read from DJLoboApplication instances only; any other Application gives false or null.
 */
package app.setup

import android.app.Application
import com.britenia.djlobo.DJLoboApplication
import io.realm.Realm

val Application.isAppFlagEnabled: Boolean
    get() = (this as? DJLoboApplication)?.inForeground ?: false

fun Application.getRealmConfig(): Realm? =
    (this as? DJLoboApplication)?.realm
