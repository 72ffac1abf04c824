// Stand-in for Google Cast (not served here): a session with the stand-in cast device.
package com.google.android.gms.cast.framework

import com.google.android.gms.cast.framework.media.RemoteMediaClient

class CastSession internal constructor(val sessionId: String, val remoteMediaClient: RemoteMediaClient?) {
    var isConnected = false
        internal set
}
