package app.setup

import android.content.Context
import androidx.preference.PreferenceManager
import io.realm.n_2
import io.realm.w0

class RealmMigration(private val context: Context) : w0 {

  @Suppress("LongMethod")
  override fun a(realm: n_2?, oldVersion: Long, newVersion: Long) {
    // The version checks are cumulative and run in order, so a database at version 3 gets every
    // step from 4 through 8.
    if (oldVersion < 4) {
      realm?.M()?.d("Song")
          ?.a("duration", Int::class.java)
    }
    if (oldVersion < 5) {
      realm?.M()?.d("Category")
          ?.a("enabled", Boolean::class.java)
    }
    if (oldVersion < 6) {
      realm?.M()?.d("Song")
          ?.a("enabled", Boolean::class.java)
      realm?.M()?.d("Artist")
          ?.a("enabled", Boolean::class.java)
    }
    if (oldVersion < 7) {
      realm?.M()?.d("Promo")
          ?.a("order", Int::class.java)
    }
    if (oldVersion < 8) {
      realm?.M()?.d("Song")
          ?.a("artistOrdinal", Int::class.java)
      realm?.M()?.d("Song")
          ?.a("categoryOrdinal", Int::class.java)

      // Cached sync state is reset so the data is fetched again
      val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      // commit() writes synchronously, so both keys are gone before the migration returns.
      with(defaultPreferences.edit()) {
        remove("LastUpdated_1")
        remove("LocalDataHash_1")
        commit()
      }
    }
  }
}
