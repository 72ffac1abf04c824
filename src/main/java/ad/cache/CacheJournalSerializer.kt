/*
 * Keeps a JSON journal as a private file named journalName in the app's files directory, and does
 * all disk work on the IO dispatcher. Writing replaces the file with the given string. Loading
 * parses the file back into a JSONObject. Deleting removes the file and returns false if nothing
 * was removed. No failure escapes: a failed write returns false, and a failed load returns an
 * empty JSONObject after logging and reporting the error.
 */
package ad.cache

import android.content.Context
import app.presentation.ClientErrorController
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

internal class CacheJournalSerializer(
    private val journalName: String,
    private val clientErrorController: ClientErrorController
) : JournalLoader {

    override suspend fun deleteCacheJournal(context: Context): Boolean {
        return withContext(Dispatchers.IO) {
            File(context.filesDir, journalName).delete()
        }
    }

    override suspend
     fun writeCacheJournalToStorage(context: Context, content: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // MODE_PRIVATE truncates any existing file, so each write replaces the whole
                // journal rather than appending to it.
                context.openFileOutput(journalName, Context.MODE_PRIVATE).use {
                    it.write(content.toByteArray())
                }
                true
            } catch (e: Exception) {
                HyprMXLog.d("Exception writing cache journal to disk")
                false
            }
        }
    }

    override suspend
     fun loadCacheJournal(context: Context): JSONObject {
        return withContext(Dispatchers.IO) {
            try {
                val file = File(context.filesDir, journalName)
                // A journal that was never written counts as empty and is not reported as an
                // error.
                if (!file.exists()) {
                    return@withContext JSONObject()
                }
                JSONObject(
                    file.inputStream()
                        .bufferedReader()
                        .use { it.readText() })
            } catch (e: Exception) {
                val message = "Error loading $journalName from disk."
                HyprMXLog.e(message)
                clientErrorController.reportError(ErrorType.HYPRErrorTypeFailureToLoad,  message, 2)
                return@withContext JSONObject()
            }
        }
    }
}
