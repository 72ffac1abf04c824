package backend

import android.os.Looper
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** Runs the stand-in backend on localhost:443 (the app's port) from [dataFile] around each test. */
class BackendRule(private val dataFile: File = File("stubs/backend/backend-data.json")) : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        server = BackendServer(dataFile).start()
    }

    override fun after() = server.stop()
}

/** Lets the main looper run (the app answers on Dispatchers.Main) until [done] holds, failing after 10 s. */
fun awaitMain(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue("no answer within 10 s", done())
}
