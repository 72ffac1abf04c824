// Stands in for SafeDK (not served; its instrumentation is not rebuilt): its log hook writes to logcat.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
  public static void d(String message) {
    Log.d("SafeDK", message);
  }
}
