package com.britenia.djlobo.contracts.mobile;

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

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static final class Category extends
      GeneratedMessageLite<
          Category, Category.Builder> implements
      CategoryOrBuilder {
    private Category() {
      urn_ = "";
      title_ = "";
    }
    public static final int URN_FIELD_NUMBER = 1;
    private String urn_;
    /**
     * @return The urn.
     */
    @Override
    public String getUrn() {
      return urn_;
    }
    /**
     * @return The bytes for urn.
     */
    @Override
    public ByteString
        getUrnBytes() {
      return ByteString.copyFromUtf8(urn_);
    }
    /**
     * @param value The urn to set.
     */
    private void setUrn(
        String value) {
      value.getClass();
      urn_ = value;
    }
    /**
     * @param value The bytes for urn to set.
     */
    private void setUrnBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      urn_ = value.toStringUtf8();
    }
    private void clearUrn() {
      
      urn_ = getDefaultInstance().getUrn();
    }

    public static final int TITLE_FIELD_NUMBER = 2;
    private String title_;
    /**
     * @return The title.
     */
    @Override
    public String getTitle() {
      return title_;
    }
    /**
     * @return The bytes for title.
     */
    @Override
    public ByteString
        getTitleBytes() {
      return ByteString.copyFromUtf8(title_);
    }
    /**
     * @param value The title to set.
     */
    private void setTitle(
        String value) {
      value.getClass();
      title_ = value;
    }
    /**
     * @param value The bytes for title to set.
     */
    private void setTitleBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      title_ = value.toStringUtf8();
    }
    private void clearTitle() {
      
      title_ = getDefaultInstance().getTitle();
    }

    public static final int ORDINAL_FIELD_NUMBER = 3;
    private long ordinal_;
    /**
     * @return The ordinal.
     */
    @Override
    public long getOrdinal() {
      return ordinal_;
    }
    /**
     * @param value The ordinal to set.
     */
    private void setOrdinal(long value) {
      
      ordinal_ = value;
    }
    private void clearOrdinal() {
      
      ordinal_ = 0L;
    }

    public static final int TOTAL_SONGS_FIELD_NUMBER = 4;
    private long totalSongs_;
    /**
     * @return The totalSongs.
     */
    @Override
    public long getTotalSongs() {
      return totalSongs_;
    }
    /**
     * @param value The totalSongs to set.
     */
    private void setTotalSongs(long value) {
      
      totalSongs_ = value;
    }
    private void clearTotalSongs() {
      
      totalSongs_ = 0L;
    }

    public static final int ENABLED_FIELD_NUMBER = 5;
    private boolean enabled_;
    /**
     * @return The enabled.
     */
    @Override
    public boolean getEnabled() {
      return enabled_;
    }
    /**
     * @param value The enabled to set.
     */
    private void setEnabled(boolean value) {
      
      enabled_ = value;
    }
    private void clearEnabled() {
      
      enabled_ = false;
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
    public static Category parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Category parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Category parseDelimitedFrom(InputStream input) throws IOException {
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

    public static Category parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Category parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Category prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            Category, Builder> implements
        CategoryOrBuilder {
      // Construct using com.britenia.djlobo.contracts.mobile.CategoryOuterClass.Category.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The urn.
       */
      @Override
      public String getUrn() {
        return instance.getUrn();
      }
      /**
       * @return The bytes for urn.
       */
      @Override
      public ByteString
          getUrnBytes() {
        return instance.getUrnBytes();
      }
      /**
       * @param value The urn to set.
       * @return This builder for chaining.
       */
      public Builder setUrn(
          String value) {
        copyOnWrite();
        instance.setUrn(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearUrn() {
        copyOnWrite();
        instance.clearUrn();
        return this;
      }
      /**
       * @param value The bytes for urn to set.
       * @return This builder for chaining.
       */
      public Builder setUrnBytes(
          ByteString value) {
        copyOnWrite();
        instance.setUrnBytes(value);
        return this;
      }

      /**
       * @return The title.
       */
      @Override
      public String getTitle() {
        return instance.getTitle();
      }
      /**
       * @return The bytes for title.
       */
      @Override
      public ByteString
          getTitleBytes() {
        return instance.getTitleBytes();
      }
      /**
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
       * @return This builder for chaining.
       */
      public Builder clearTitle() {
        copyOnWrite();
        instance.clearTitle();
        return this;
      }
      /**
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
       * @return The ordinal.
       */
      @Override
      public long getOrdinal() {
        return instance.getOrdinal();
      }
      /**
       * @param value The ordinal to set.
       * @return This builder for chaining.
       */
      public Builder setOrdinal(long value) {
        copyOnWrite();
        instance.setOrdinal(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearOrdinal() {
        copyOnWrite();
        instance.clearOrdinal();
        return this;
      }

      /**
       * @return The totalSongs.
       */
      @Override
      public long getTotalSongs() {
        return instance.getTotalSongs();
      }
      /**
       * @param value The totalSongs to set.
       * @return This builder for chaining.
       */
      public Builder setTotalSongs(long value) {
        copyOnWrite();
        instance.setTotalSongs(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearTotalSongs() {
        copyOnWrite();
        instance.clearTotalSongs();
        return this;
      }

      /**
       * @return The enabled.
       */
      @Override
      public boolean getEnabled() {
        return instance.getEnabled();
      }
      /**
       * @param value The enabled to set.
       * @return This builder for chaining.
       */
      public Builder setEnabled(boolean value) {
        copyOnWrite();
        instance.setEnabled(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearEnabled() {
        copyOnWrite();
        instance.clearEnabled();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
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
              "urn_",
              "title_",
              "ordinal_",
              "totalSongs_",
              "enabled_",
            };
            String info =
                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u0208\u0003\u0002\u0004\u0002\u0005\u0007";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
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
                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final Category DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Category();
      GeneratedMessageLite.registerDefaultInstance(
        Category.class, DEFAULT_INSTANCE);
    }

    public static Category getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Category> PARSER;

    public static Parser<Category> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CategoryOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return The urn.
     */
    String getUrn();
    /**
     * @return The bytes for urn.
     */
    ByteString
        getUrnBytes();

    /**
     * @return The title.
     */
    String getTitle();
    /**
     * @return The bytes for title.
     */
    ByteString
        getTitleBytes();

    /**
     * @return The ordinal.
     */
    long getOrdinal();

    /**
     * @return The totalSongs.
     */
    long getTotalSongs();

    /**
     * @return The enabled.
     */
    boolean getEnabled();

    @Override
    boolean isInitialized();
  }
}
