/*
 * Extension hook for the home service definitions; calling it adds nothing to the registry.
 */
package com.britenia.djlobo.services.mobile;

import com.google.protobuf.ExtensionRegistryLite;

public final class HomeServiceOuterClass {
  private HomeServiceOuterClass() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
