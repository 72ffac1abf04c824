/*
 * An empty holder class, and registerAllExtensions leaves the given registry unchanged.
 */
package com.britenia.djlobo.client;

import com.google.protobuf.ExtensionRegistryLite;

public final class CatalogServiceOuterClass {
  private CatalogServiceOuterClass() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
