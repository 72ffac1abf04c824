/*
 * Sets up process-wide services when the app starts: push messaging, analytics, a play counter
 * that is reset to zero, and a foreground flag driven by the process lifecycle. It also owns a
 * Realm database that is opened lazily; the first time opening fails, the default configuration,
 * schema migration and default playlists are set up.
 */
package com.britenia.djlobo

import android.content.Context
import androidx.multidex.MultiDex
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import androidx.preference.PreferenceManager
import com.flurry.android.FlurryAgent
import com.onesignal.OneSignal
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import io.realm.Realm
import io.realm.RealmConfiguration
import app.model2.DefaultPlaylistsInserter
import app.setup.RealmMigration

class DJLoboApplication : MultiDexApplication() {

	companion object {
		/**
		 * This is the schema version given to Realm, so an existing database with a lower version
		 * goes through RealmMigration.
		 */
		const val realmSchemaVersion = 8

		fun openRealm(context: Context): Realm {
			// The existing default configuration is tried first. Realm is initialised and
			// configured only if that throws, so DefaultPlaylistsInserter runs only on that path,
			// in one transaction.
			return try {
				Realm.getDefaultInstance()
			} catch (e: Exception) {
				Realm.init(context)
				Realm.setDefaultConfiguration(
					RealmConfiguration.Builder()
						.migration(RealmMigration(context))
						.schemaVersion(realmSchemaVersion.toLong())
						.b(true)
						.a(true)
						.build()
				)
				Realm.getDefaultInstance().also { realm ->
					realm.executeTransaction(DefaultPlaylistsInserter())
				}
			}
		}
	}

	/**
	 * Opened on the first read of realm rather than in onCreate, then reused for the life of this
	 * Application.
	 */
	private val realmLazy = lazy { openRealm(this) }
	val realm: Realm get() = realmLazy.value
	var inForeground: Boolean = false

	override fun attachBaseContext(base: Context) {
		super.attachBaseContext(base)
		MultiDex.install(this)
	}

	override fun onCreate() {
		// SafeDK instrumentation hook
		Logger.d("SafeDK|SafeDK: App> Lcom/britenia/djlobo/DJLoboApplication;->onCreate()V")
		DexBridge.appClassOnCreateBefore(this)

		super.onCreate()
		initOneSignal()

		FlurryAgent.Builder()
			.withLogEnabled(true)
			.withCaptureUncaughtExceptions(true)
			.withIncludeBackgroundSessionsInMetrics(true)
			.build(this, "YOUR_FLURRY_API_KEY")

		val prefs = PreferenceManager.getDefaultSharedPreferences(this)
		val editor = prefs.edit()
		// The counter is set to zero each time the process starts; apply writes asynchronously.
		editor.putLong("PlayCount", 0)
		editor.apply()

		ProcessLifecycleOwner.get().lifecycle.addObserver(
			object : DefaultLifecycleObserver {

				override fun onResume(owner: LifecycleOwner) {
					inForeground = true
				}

				override fun onPause(owner: LifecycleOwner) {
					inForeground = false
				}
			}
		)
	}

	override fun onTerminate() {
		super.onTerminate()
		realm.close()
		Realm.deleteRealm(RealmConfiguration.Builder().build())
	}

	private fun initOneSignal() {
		OneSignal.initWithContext(this)
		OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
		OneSignal.N1(true)
	}
}
