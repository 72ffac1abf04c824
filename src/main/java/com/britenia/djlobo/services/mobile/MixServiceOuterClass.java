/*
 * Extension hook for the mix service definitions; calling it adds nothing to the registry.
 */
package com.britenia.djlobo.services.mobile;

import com.google.protobuf.ExtensionRegistryLite;

public final class MixServiceOuterClass {
  private MixServiceOuterClass() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
