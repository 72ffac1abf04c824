package com.britenia.djlobo

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The resource package that aapt makes from the app's and the libraries' res reaches Robolectric.
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun appResourcesLoad() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("DJ Lobo", context.getString(R.string.app_name))
    }
}
