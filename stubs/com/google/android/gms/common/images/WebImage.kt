// Stand-in for Google Play services (not served here): an image url in cast metadata.
package com.google.android.gms.common.images

import android.net.Uri

class WebImage(val url: Uri)
