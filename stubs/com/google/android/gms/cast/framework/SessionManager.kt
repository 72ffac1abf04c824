// Stand-in for Google Cast (not served here): there is no cast device until startSession is
// called (as a person picking a device would); endCurrentSession disconnects it again.
package com.google.android.gms.cast.framework

import com.google.android.gms.cast.framework.media.RemoteMediaClient

class SessionManager internal constructor(private val castContext: CastContext) {
    private val listeners = mutableListOf<SessionManagerListener<CastSession>>()
    private var sessionCount = 0

    var currentCastSession: CastSession? = null
        private set

    /**
     * sessionClass is ignored here, whereas the real manager reports to the listener only sessions
     * of that class.
     */
    fun addSessionManagerListener(listener: SessionManagerListener<CastSession>, sessionClass: Class<CastSession>) {
        listeners.add(listener)
    }

    fun startSession() {
        if (currentCastSession != null) return
        val session = CastSession("session-${++sessionCount}", RemoteMediaClient())
        castContext.updateCastState(CastState.CONNECTING)
        listeners.toList().forEach { it.onSessionStarting(session) }
        session.isConnected = true
        currentCastSession = session
        castContext.updateCastState(CastState.CONNECTED)
        listeners.toList().forEach { it.onSessionStarted(session, session.sessionId) }
    }

    fun endCurrentSession(stopCasting: Boolean) {
        val session = currentCastSession ?: return
        listeners.toList().forEach { it.onSessionEnding(session) }
        if (stopCasting) session.remoteMediaClient?.stop()
        session.isConnected = false
        currentCastSession = null
        castContext.updateCastState(CastState.NOT_CONNECTED)
        listeners.toList().forEach { it.onSessionEnded(session, 0) }
    }
}
