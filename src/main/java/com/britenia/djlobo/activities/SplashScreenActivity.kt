/*
 * Shows a splash screen each time the activity resumes, then opens MainActivity after one second.
 * On the first run a bundled intro video plays, and a preference flag records that it was played;
 * later runs show a still image instead.
 */
package com.britenia.djlobo.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import app.ui.binding.SplashScreenBinding
import com.britenia.djlobo.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.bumptech.glide.Glide

class SplashScreenActivity : AppCompatActivity() {

	private lateinit var binding: SplashScreenBinding
	private var splashJob: Job? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = SplashScreenBinding.inflate(layoutInflater).apply {
			setContentView(root)
		}
	}

	override fun onResume() {
		super.onResume()

		// This runs on every resume, so coming back restarts the video or image and schedules a
		// new delayed launch.
		playIntroVideo { finishSplashScreenAndLoad() }
	}

	override fun onPause() {
		// Stops the pending launch so MainActivity does not start while the splash is paused.
		splashJob?.cancel()
		super.onPause()
	}

	private fun playIntroVideo(done: () -> Unit) {
		val prefs = PreferenceManager.getDefaultSharedPreferences(this)
		val hasPlayedIntroVideo = prefs.getBoolean("HAS_INTRO_VIDEO_PLAYED", false)

		if (hasPlayedIntroVideo) {
			Glide.with(this)
				.load(R.drawable.splash_image_3)
				.centerCrop()
				.dontAnimate()
				.into(binding.splashImageView)

			// Called as soon as the Glide request is queued, so the delay does not wait for the
			// image to load.
			done()
		} else {
			/* Play video */
			binding.splashImageView.visibility = View.GONE
			binding.introVideoView.visibility = View.VISIBLE

			val videoPath = "android.resource://$packageName/${R.raw.dino_fight}"
			val uri = Uri.parse(videoPath)
			binding.introVideoView.setVideoURI(uri)
			binding.introVideoView.start()
			// The flag is saved only when playback completes, so a video that never finishes plays
			// again next time.
			binding.introVideoView.setOnCompletionListener {
				onIntroVideoCompleted(done)
			}
		}
	}

	private fun onIntroVideoCompleted(done: () -> Unit) {
		val prefs = PreferenceManager.getDefaultSharedPreferences(this)
		val editor = prefs.edit()
		editor.putBoolean("HAS_INTRO_VIDEO_PLAYED", true)
		editor.apply()
		done()
	}

	private fun finishSplashScreenAndLoad() {
		splashJob = CoroutineScope(Dispatchers.Main).launch {
			// The scope is not tied to the activity, so only the cancel in onPause stops this
			// launch.
			delay(1000)
			startActivity(Intent(baseContext, MainActivity::class.java))
			finish()
		}
	}
}
