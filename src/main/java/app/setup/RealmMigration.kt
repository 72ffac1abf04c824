/*
 * Upgrades the Realm schema step by step: each oldVersion check adds fields introduced after that
 * version, so a database at version 3 receives every step in order, while one at 7 gets only the
 * version 8 step.
 */
package app.setup

import android.content.Context
import androidx.preference.PreferenceManager
import io.realm.DynamicRealm

class RealmMigration(private val context: Context) : io.realm.RealmMigration {

  @Suppress("LongMethod")
  override fun migrate(realm: DynamicRealm?, oldVersion: Long, newVersion: Long) {
    // A null realm or an absent class makes a step do nothing, since each call chain is null-safe.
    if (oldVersion < 4) {
      realm?.schema?.get("Song")
          ?.addField("duration", Int::class.java)
    }
    if (oldVersion < 5) {
      realm?.schema?.get("Category")
          ?.addField("enabled", Boolean::class.java)
    }
    if (oldVersion < 6) {
      realm?.schema?.get("Song")
          ?.addField("enabled", Boolean::class.java)
      realm?.schema?.get("Artist")
          ?.addField("enabled", Boolean::class.java)
    }
    if (oldVersion < 7) {
      realm?.schema?.get("Promo")
          ?.addField("order", Int::class.java)
    }
    if (oldVersion < 8) {
      realm?.schema?.get("Song")
          ?.addField("artistOrdinal", Int::class.java)
      realm?.schema?.get("Song")
          ?.addField("categoryOrdinal", Int::class.java)

      // Cached sync state is reset so the data is fetched again
      val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      // commit writes synchronously, so the cleared keys are gone before migration returns.
      with(defaultPreferences.edit()) {
        remove("LastUpdated_1")
        remove("LocalDataHash_1")
        commit()
      }
    }
  }
}
