package ad.cache

import android.media.MediaPlayer
import app.presentation.ClientErrorController
import com.hyprmx.android.sdk.utility.HyprMXLog
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.URISyntaxException
import java.net.URL

internal object UrlValidator {

    /**
     * Checks the input map for a key that contains a url and returns a valid url from that value,
     * or the default value if the input value is invalid
     * @param json Map of any object
     * @param key Map key to inspect
     * @param defaultUrl Default value to use if the input value is invalid
     * @param reportErrors True if malformed urls should be reported, false otherwise
     * @return Url
     */
    @Throws(JSONException::class)
    fun getValidUrl(json: JSONObject, key: String, defaultUrl: String, reportErrors: Boolean, clientErrorController: ClientErrorController): String {
        // An absent key falls back to the default without logging or reporting anything.
        try {
            // if a key is not available this statement will throw a jsonexception
            json.get(key)
        } catch (je: JSONException) {
            return defaultUrl
        }
        var url = json.getStringOrNull(key)
        // A null or empty value also falls back to the default, but only a debug log is written.
        if (url.isNullOrEmpty()) {
            HyprMXLog.d("URL for $key is null or empty")
            url = defaultUrl
        } else {
            try {
                URL(url).toURI()
            } catch (e: URISyntaxException) {
                // Errors are reported only when the caller asks; the default is returned in either
                // case.
                if (reportErrors) {
                    val errorMessage = "URL for $key contains invalid characters"
                    HyprMXLog.e(errorMessage)
                    clientErrorController.reportError(ErrorType.HYPRErrorTypeJSONParsingFailure, errorMessage, 3)
                }
                return defaultUrl
            } catch (e: IOException) {
                if (reportErrors) {
                    val errorMessage = "URL for $key is invalid"
                    HyprMXLog.e(errorMessage)
                    clientErrorController.reportError(ErrorType.HYPRErrorTypeJSONParsingFailure, errorMessage, 3)
                }
                url = defaultUrl
            }
        }
        return url
    }

    /**
     * A file counts as valid only if MediaPlayer can load it and prepare it synchronously; the
     * player is always released.
     */
    fun isMediaFileValid(mediaFilePath: String): Boolean {
        var isValid = true
        var mediaPlayer: MediaPlayer? = null
        try {
            mediaPlayer = MediaPlayer().apply {
                setDataSource(mediaFilePath)
                prepare()
            }
        } catch (e: Exception) {
            isValid = false
        } finally {
            mediaPlayer?.release()
        }
        return isValid
    }
}
