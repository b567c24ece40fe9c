// Stand-in for Google Play services' WebImage (com.google.android.gms.common.images), which no
// registry here serves: an image by its URL.
package com.google.android.gms.common.images

import android.net.Uri

class WebImage(val url: Uri)
