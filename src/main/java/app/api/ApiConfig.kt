package app.api

import java.util.Properties

/**
 * The backend's host and the client's TLS material, read from the settings file api.properties
 * beside this class (they point at the stand-in server on this machine). Stores are handed out as
 * arrays of the character codes of their Base64 text, passwords as character arrays.
 */
object ApiConfig {
    internal val settings = Properties().apply { ApiConfig::class.java.getResourceAsStream("api.properties")!!.use { load(it) } }

    internal fun codes(key: String) = settings.getProperty(key).map { it.code }.toIntArray()
    internal fun chars(key: String) = settings.getProperty(key).toCharArray().toTypedArray()

    fun getHost(): String = settings.getProperty("host")
    fun getEncodedSalt() = codes("trustStore")
    fun getEncodedPayload() = codes("identityStore")
    fun getKeyA() = chars("trustStorePassword")
    fun getKeyB() = chars("identityStorePassword")
    fun getKeyC() = chars("certificatePassword")
}
