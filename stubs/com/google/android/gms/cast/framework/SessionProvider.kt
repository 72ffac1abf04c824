// Stand-in for Google Cast (not served here): a provider of extra session kinds (the app adds none).
package com.google.android.gms.cast.framework

abstract class SessionProvider
