package app.api

/** The test endpoint (POINT_TO_TEST): its host and client identity, from the debug.* settings. */
object ApiConfigDebug {
    fun getHost(): String = ApiConfig.settings.getProperty("debug.host")
    fun getEncodedPayload() = ApiConfig.codes("debug.identityStore")
    fun getKeyB() = ApiConfig.chars("debug.identityStorePassword")
    fun getKeyC() = ApiConfig.chars("debug.certificatePassword")
}
