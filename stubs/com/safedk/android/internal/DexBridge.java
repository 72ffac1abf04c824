// Stands in for SafeDK (not served; its instrumentation is not rebuilt): the app-start hook has nothing
// to instrument, so it lets the start go on.
package com.safedk.android.internal;

import android.content.Context;

public class DexBridge {
  public static void appClassOnCreateBefore(Context context) {
  }
}
