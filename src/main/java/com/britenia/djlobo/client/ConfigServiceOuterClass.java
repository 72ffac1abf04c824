/*
 * Holds only a static registerAllExtensions hook whose body is empty, so the given registry is
 * left unchanged.
 */
package com.britenia.djlobo.client;

import com.google.protobuf.ExtensionRegistryLite;

@SuppressWarnings({"checkstyle:AbbreviationAsWordInName", "checkstyle:JavaDocParagraph"})
public final class ConfigServiceOuterClass {
  private ConfigServiceOuterClass() {}

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
