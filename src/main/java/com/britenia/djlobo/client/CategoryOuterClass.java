package com.britenia.djlobo.client;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CategoryOuterClass {
  private CategoryOuterClass() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public interface CategoryOrBuilder extends
      // @@protoc_insertion_point(interface_extends:lobo.Category)
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>int32 id = 1;</code>
     * @return The id.
     */
    int getId();

    /**
     * <code>string title = 2;</code>
     * @return The title.
     */
    String getTitle();
    /**
     * <code>string title = 2;</code>
     * @return The bytes for title.
     */
    ByteString
        getTitleBytes();

    /**
     * <code>int32 order = 3;</code>
     * @return The order.
     */
    int getOrder();

    /**
     * <code>int32 total_songs = 4;</code>
     * @return The totalSongs.
     */
    int getTotalSongs();

    /**
     * <code>bool enabled = 5;</code>
     * @return The enabled.
     */
    boolean getEnabled();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code lobo.Category}
   */
  public static final class Category extends
      GeneratedMessageLite<
        Category, Category.Builder> implements
      // @@protoc_insertion_point(message_implements:lobo.Category)
      CategoryOrBuilder {
    private Category() {
      title_ = "";
    }
    public static final int ID_FIELD_NUMBER = 1;
    private int id_;
    /**
     * <code>int32 id = 1;</code>
     * @return The id.
     */
    @Override
    public int getId() {
      return id_;
    }
    /**
     * <code>int32 id = 1;</code>
     * @param value The id to set.
     */
    private void setId(int value) {

      id_ = value;
    }
    /**
     * <code>int32 id = 1;</code>
     */
    private void clearId() {

      id_ = 0;
    }

    public static final int TITLE_FIELD_NUMBER = 2;
    private String title_;
    /**
     * <code>string title = 2;</code>
     * @return The title.
     */
    @Override
    public String getTitle() {
      return title_;
    }
    /**
     * <code>string title = 2;</code>
     * @return The bytes for title.
     */
    @Override
    public ByteString
        getTitleBytes() {
      return ByteString.copyFromUtf8(title_);
    }
    /**
     * <code>string title = 2;</code>
     * @param value The title to set.
     */
    private void setTitle(
        String value) {
      // throws on null
      value.getClass();
  
      title_ = value;
    }
    /**
     * <code>string title = 2;</code>
     */
    private void clearTitle() {

      title_ = getDefaultInstance().getTitle();
    }
    /**
     * <code>string title = 2;</code>
     * @param value The bytes for title to set.
     */
    private void setTitleBytes(
        ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      title_ = value.toStringUtf8();
    }

    public static final int ORDER_FIELD_NUMBER = 3;
    private int order_;
    /**
     * <code>int32 order = 3;</code>
     * @return The order.
     */
    @Override
    public int getOrder() {
      return order_;
    }
    /**
     * <code>int32 order = 3;</code>
     * @param value The order to set.
     */
    private void setOrder(int value) {

      order_ = value;
    }
    /**
     * <code>int32 order = 3;</code>
     */
    private void clearOrder() {

      order_ = 0;
    }

    public static final int TOTAL_SONGS_FIELD_NUMBER = 4;
    private int totalSongs_;
    /**
     * <code>int32 total_songs = 4;</code>
     * @return The totalSongs.
     */
    @Override
    public int getTotalSongs() {
      return totalSongs_;
    }
    /**
     * <code>int32 total_songs = 4;</code>
     * @param value The totalSongs to set.
     */
    private void setTotalSongs(int value) {

      totalSongs_ = value;
    }
    /**
     * <code>int32 total_songs = 4;</code>
     */
    private void clearTotalSongs() {

      totalSongs_ = 0;
    }

    public static final int ENABLED_FIELD_NUMBER = 5;
    private boolean enabled_;
    /**
     * <code>bool enabled = 5;</code>
     * @return The enabled.
     */
    @Override
    public boolean getEnabled() {
      return enabled_;
    }
    /**
     * <code>bool enabled = 5;</code>
     * @param value The enabled to set.
     */
    private void setEnabled(boolean value) {

      enabled_ = value;
    }
    /**
     * <code>bool enabled = 5;</code>
     */
    private void clearEnabled() {

      enabled_ = false;
    }

    public static Category parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Category parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Category parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Category parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Category parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Category parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Category parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Category parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Category parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Category parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Category parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Category parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Category prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code lobo.Category}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Category, Builder> implements
        // @@protoc_insertion_point(builder_implements:lobo.Category)
        CategoryOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 id = 1;</code>
       * @return The id.
       */
      @Override
      public int getId() {
        return instance.getId();
      }
      /**
       * <code>int32 id = 1;</code>
       * @param value The id to set.
       * @return This builder for chaining.
       */
      public Builder setId(int value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      /**
       * <code>int32 id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }

      /**
       * <code>string title = 2;</code>
       * @return The title.
       */
      @Override
      public String getTitle() {
        return instance.getTitle();
      }
      /**
       * <code>string title = 2;</code>
       * @return The bytes for title.
       */
      @Override
      public ByteString
          getTitleBytes() {
        return instance.getTitleBytes();
      }
      /**
       * <code>string title = 2;</code>
       * @param value The title to set.
       * @return This builder for chaining.
       */
      public Builder setTitle(
          String value) {
        copyOnWrite();
        instance.setTitle(value);
        return this;
      }
      /**
       * <code>string title = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearTitle() {
        copyOnWrite();
        instance.clearTitle();
        return this;
      }
      /**
       * <code>string title = 2;</code>
       * @param value The bytes for title to set.
       * @return This builder for chaining.
       */
      public Builder setTitleBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTitleBytes(value);
        return this;
      }

      /**
       * <code>int32 order = 3;</code>
       * @return The order.
       */
      @Override
      public int getOrder() {
        return instance.getOrder();
      }
      /**
       * <code>int32 order = 3;</code>
       * @param value The order to set.
       * @return This builder for chaining.
       */
      public Builder setOrder(int value) {
        copyOnWrite();
        instance.setOrder(value);
        return this;
      }
      /**
       * <code>int32 order = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearOrder() {
        copyOnWrite();
        instance.clearOrder();
        return this;
      }

      /**
       * <code>int32 total_songs = 4;</code>
       * @return The totalSongs.
       */
      @Override
      public int getTotalSongs() {
        return instance.getTotalSongs();
      }
      /**
       * <code>int32 total_songs = 4;</code>
       * @param value The totalSongs to set.
       * @return This builder for chaining.
       */
      public Builder setTotalSongs(int value) {
        copyOnWrite();
        instance.setTotalSongs(value);
        return this;
      }
      /**
       * <code>int32 total_songs = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearTotalSongs() {
        copyOnWrite();
        instance.clearTotalSongs();
        return this;
      }

      /**
       * <code>bool enabled = 5;</code>
       * @return The enabled.
       */
      @Override
      public boolean getEnabled() {
        return instance.getEnabled();
      }
      /**
       * <code>bool enabled = 5;</code>
       * @param value The enabled to set.
       * @return This builder for chaining.
       */
      public Builder setEnabled(boolean value) {
        copyOnWrite();
        instance.setEnabled(value);
        return this;
      }
      /**
       * <code>bool enabled = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearEnabled() {
        copyOnWrite();
        instance.clearEnabled();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:lobo.Category)
    }
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Category();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "id_",
              "title_",
              "order_",
              "totalSongs_",
              "enabled_",
            };
            String info =
                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0208"
                + "\u0003\u0004\u0004\u0004\u0005\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Category> parser = PARSER;
          if (parser == null) {
            synchronized (Category.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<Category>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
          return Byte.valueOf((byte) 1);
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:lobo.Category)
    private static final Category DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new Category();
      GeneratedMessageLite.registerDefaultInstance(Category.class, DEFAULT_INSTANCE);
    }

    public static Category getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Category> PARSER;

    public static Parser<Category> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  // @@protoc_insertion_point(outer_class_scope)
}
