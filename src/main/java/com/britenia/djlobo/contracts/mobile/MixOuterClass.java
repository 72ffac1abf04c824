package com.britenia.djlobo.contracts.mobile;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class MixOuterClass {
  private MixOuterClass() {
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  public interface MixOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>string urn = 1;</code>
     * @return The urn.
     */
    String getUrn();
    /**
     * <code>string urn = 1;</code>
     * @return The bytes for urn.
     */
    ByteString
        getUrnBytes();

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
     * <code>string url = 3;</code>
     * @return The url.
     */
    String getUrl();
    /**
     * <code>string url = 3;</code>
     * @return The bytes for url.
     */
    ByteString
        getUrlBytes();

    /**
     * <code>int64 duration = 4;</code>
     * @return The duration.
     */
    long getDuration();

    /**
     * <code>int64 ordinal = 6;</code>
     * @return The ordinal.
     */
    long getOrdinal();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code Mix}
   */
  public static final class Mix extends
      GeneratedMessageLite<
          Mix, Mix.Builder> implements
      MixOrBuilder {
    private Mix() {
      urn_ = "";
      title_ = "";
      url_ = "";
    }
    public static final int URN_FIELD_NUMBER = 1;
    private String urn_;
    /**
     * <code>string urn = 1;</code>
     * @return The urn.
     */
    @Override
    public String getUrn() {
      return urn_;
    }
    /**
     * <code>string urn = 1;</code>
     * @return The bytes for urn.
     */
    @Override
    public ByteString
        getUrnBytes() {
      return ByteString.copyFromUtf8(urn_);
    }
    /**
     * <code>string urn = 1;</code>
     * @param value The urn to set.
     */
    private void setUrn(
        String value) {
      value.getClass();
      urn_ = value;
    }
    /**
     * <code>string urn = 1;</code>
     */
    private void clearUrn() {
      urn_ = getDefaultInstance().getUrn();
    }
    /**
     * <code>string urn = 1;</code>
     * @param value The bytes for urn to set.
     */
    private void setUrnBytes(
        ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      urn_ = value.toStringUtf8();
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

    public static final int URL_FIELD_NUMBER = 3;
    private String url_;
    /**
     * <code>string url = 3;</code>
     * @return The url.
     */
    @Override
    public String getUrl() {
      return url_;
    }
    /**
     * <code>string url = 3;</code>
     * @return The bytes for url.
     */
    @Override
    public ByteString
        getUrlBytes() {
      return ByteString.copyFromUtf8(url_);
    }
    /**
     * <code>string url = 3;</code>
     * @param value The url to set.
     */
    private void setUrl(
        String value) {
      value.getClass();
      url_ = value;
    }
    /**
     * <code>string url = 3;</code>
     */
    private void clearUrl() {
      url_ = getDefaultInstance().getUrl();
    }
    /**
     * <code>string url = 3;</code>
     * @param value The bytes for url to set.
     */
    private void setUrlBytes(
        ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      url_ = value.toStringUtf8();
    }

    public static final int DURATION_FIELD_NUMBER = 4;
    private long duration_;
    /**
     * <code>int64 duration = 4;</code>
     * @return The duration.
     */
    @Override
    public long getDuration() {
      return duration_;
    }
    /**
     * <code>int64 duration = 4;</code>
     * @param value The duration to set.
     */
    private void setDuration(long value) {

      duration_ = value;
    }
    /**
     * <code>int64 duration = 4;</code>
     */
    private void clearDuration() {

      duration_ = 0L;
    }

    public static final int ORDINAL_FIELD_NUMBER = 6;
    private long ordinal_;
    /**
     * <code>int64 ordinal = 6;</code>
     * @return The ordinal.
     */
    @Override
    public long getOrdinal() {
      return ordinal_;
    }
    /**
     * <code>int64 ordinal = 6;</code>
     * @param value The ordinal to set.
     */
    private void setOrdinal(long value) {

      ordinal_ = value;
    }
    /**
     * <code>int64 ordinal = 6;</code>
     */
    private void clearOrdinal() {

      ordinal_ = 0L;
    }

    public static Mix parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Mix parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Mix parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Mix parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Mix parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Mix parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Mix parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Mix parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Mix parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Mix parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Mix parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Mix parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Mix prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Mix}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            Mix, Builder> implements
        MixOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string urn = 1;</code>
       * @return The urn.
       */
      @Override
      public String getUrn() {
        return instance.getUrn();
      }
      /**
       * <code>string urn = 1;</code>
       * @return The bytes for urn.
       */
      @Override
      public ByteString
          getUrnBytes() {
        return instance.getUrnBytes();
      }
      /**
       * <code>string urn = 1;</code>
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
       * <code>string urn = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearUrn() {
        copyOnWrite();
        instance.clearUrn();
        return this;
      }
      /**
       * <code>string urn = 1;</code>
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
       * <code>string url = 3;</code>
       * @return The url.
       */
      @Override
      public String getUrl() {
        return instance.getUrl();
      }
      /**
       * <code>string url = 3;</code>
       * @return The bytes for url.
       */
      @Override
      public ByteString
          getUrlBytes() {
        return instance.getUrlBytes();
      }
      /**
       * <code>string url = 3;</code>
       * @param value The url to set.
       * @return This builder for chaining.
       */
      public Builder setUrl(
          String value) {
        copyOnWrite();
        instance.setUrl(value);
        return this;
      }
      /**
       * <code>string url = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearUrl() {
        copyOnWrite();
        instance.clearUrl();
        return this;
      }
      /**
       * <code>string url = 3;</code>
       * @param value The bytes for url to set.
       * @return This builder for chaining.
       */
      public Builder setUrlBytes(
          ByteString value) {
        copyOnWrite();
        instance.setUrlBytes(value);
        return this;
      }

      /**
       * <code>int64 duration = 4;</code>
       * @return The duration.
       */
      @Override
      public long getDuration() {
        return instance.getDuration();
      }
      /**
       * <code>int64 duration = 4;</code>
       * @param value The duration to set.
       * @return This builder for chaining.
       */
      public Builder setDuration(long value) {
        copyOnWrite();
        instance.setDuration(value);
        return this;
      }
      /**
       * <code>int64 duration = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearDuration() {
        copyOnWrite();
        instance.clearDuration();
        return this;
      }

      /**
       * <code>int64 ordinal = 6;</code>
       * @return The ordinal.
       */
      @Override
      public long getOrdinal() {
        return instance.getOrdinal();
      }
      /**
       * <code>int64 ordinal = 6;</code>
       * @param value The ordinal to set.
       * @return This builder for chaining.
       */
      public Builder setOrdinal(long value) {
        copyOnWrite();
        instance.setOrdinal(value);
        return this;
      }
      /**
       * <code>int64 ordinal = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearOrdinal() {
        copyOnWrite();
        instance.clearOrdinal();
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
          return new Mix();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
                "urn_",
                "title_",
                "url_",
                "duration_",
                "ordinal_",
            };
            String info =
                "\u0000\u0005\u0000\u0000\u0001\u0006\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                "\u0003\u0208\u0004\u0002\u0006\u0002";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Mix> parser = PARSER;
          if (parser == null) {
            synchronized (Mix.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<Mix>(DEFAULT_INSTANCE);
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


    private static final Mix DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Mix();
      GeneratedMessageLite.registerDefaultInstance(
          Mix.class, DEFAULT_INSTANCE);
    }

    public static Mix getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Mix> PARSER;

    public static Parser<Mix> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface MixesOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>repeated Mix mixes = 1;</code>
     */
    List<Mix>
    getMixesList();
    /**
     * <code>repeated Mix mixes = 1;</code>
     */
    Mix getMixes(int index);
    /**
     * <code>repeated Mix mixes = 1;</code>
     */
    int getMixesCount();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code Mixes}
   */
  public static final class Mixes extends
      GeneratedMessageLite<
          Mixes, Mixes.Builder> implements
      MixesOrBuilder {
    private Mixes() {
      mixes_ = emptyProtobufList();
    }
    public static final int MIXES_FIELD_NUMBER = 1;
    private Internal.ProtobufList<Mix> mixes_;
    /**
     * <code>repeated Mix mixes = 1;</code>
     */
    @Override
    public List<Mix> getMixesList() {
      return mixes_;
    }
    /**
     * <code>repeated Mix mixes = 1;</code>
     */
    public List<? extends MixOrBuilder>
        getMixesOrBuilderList() {
      return mixes_;
    }
    /**
     * <code>repeated Mix mixes = 1;</code>
     */
    @Override
    public int getMixesCount() {
      return mixes_.size();
    }
    /**
     * <code>repeated Mix mixes = 1;</code>
     */
    @Override
    public Mix getMixes(int index) {
      return mixes_.get(index);
    }
    /**
     * <code>repeated Mix mixes = 1;</code>
     */
    public MixOrBuilder getMixesOrBuilder(
        int index) {
      return mixes_.get(index);
    }
    private void ensureMixesIsMutable() {
      Internal.ProtobufList<Mix> tmp = mixes_;
      if (!tmp.isModifiable()) {
        mixes_ =
            GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    /**
     * <code>repeated Mix mixes = 1;</code>
     */
    private void setMixes(
        int index, Mix value) {
      value.getClass();
      ensureMixesIsMutable();
      mixes_.set(index, value);
    }
    /**
     * <code>repeated Mix mixes = 1;</code>
     */
    private void addMixes(Mix value) {
      value.getClass();
      ensureMixesIsMutable();
      mixes_.add(value);
    }
    /**
     * <code>repeated Mix mixes = 1;</code>
     */
    private void addMixes(
        int index, Mix value) {
      value.getClass();
      ensureMixesIsMutable();
      mixes_.add(index, value);
    }
    /**
     * <code>repeated Mix mixes = 1;</code>
     */
    private void addAllMixes(
        Iterable<? extends Mix> values) {
      ensureMixesIsMutable();
      AbstractMessageLite.addAll(
          values, mixes_);
    }
    /**
     * <code>repeated Mix mixes = 1;</code>
     */
    private void clearMixes() {
      mixes_ = emptyProtobufList();
    }
    /**
     * <code>repeated Mix mixes = 1;</code>
     */
    private void removeMixes(int index) {
      ensureMixesIsMutable();
      mixes_.remove(index);
    }

    public static Mixes parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Mixes parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Mixes parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Mixes parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Mixes parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Mixes parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Mixes parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Mixes parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Mixes parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Mixes parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Mixes parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Mixes parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Mixes prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Mixes}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            Mixes, Builder> implements
        MixesOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated Mix mixes = 1;</code>
       */
      @Override
      public List<Mix> getMixesList() {
        return Collections.unmodifiableList(
            instance.getMixesList());
      }
      /**
       * <code>repeated Mix mixes = 1;</code>
       */
      @Override
      public int getMixesCount() {
        return instance.getMixesCount();
      }/**
       * <code>repeated Mix mixes = 1;</code>
       */
      @Override
      public Mix getMixes(int index) {
        return instance.getMixes(index);
      }
      /**
       * <code>repeated Mix mixes = 1;</code>
       */
      public Builder setMixes(
          int index, Mix value) {
        copyOnWrite();
        instance.setMixes(index, value);
        return this;
      }
      /**
       * <code>repeated Mix mixes = 1;</code>
       */
      public Builder setMixes(
          int index, Mix.Builder builderForValue) {
        copyOnWrite();
        instance.setMixes(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated Mix mixes = 1;</code>
       */
      public Builder addMixes(Mix value) {
        copyOnWrite();
        instance.addMixes(value);
        return this;
      }
      /**
       * <code>repeated Mix mixes = 1;</code>
       */
      public Builder addMixes(
          int index, Mix value) {
        copyOnWrite();
        instance.addMixes(index, value);
        return this;
      }
      /**
       * <code>repeated Mix mixes = 1;</code>
       */
      public Builder addMixes(
          Mix.Builder builderForValue) {
        copyOnWrite();
        instance.addMixes(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated Mix mixes = 1;</code>
       */
      public Builder addMixes(
          int index, Mix.Builder builderForValue) {
        copyOnWrite();
        instance.addMixes(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated Mix mixes = 1;</code>
       */
      public Builder addAllMixes(
          Iterable<? extends Mix> values) {
        copyOnWrite();
        instance.addAllMixes(values);
        return this;
      }
      /**
       * <code>repeated Mix mixes = 1;</code>
       */
      public Builder clearMixes() {
        copyOnWrite();
        instance.clearMixes();
        return this;
      }
      /**
       * <code>repeated Mix mixes = 1;</code>
       */
      public Builder removeMixes(int index) {
        copyOnWrite();
        instance.removeMixes(index);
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
          return new Mixes();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
                "mixes_",
                Mix.class,
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Mixes> parser = PARSER;
          if (parser == null) {
            synchronized (Mixes.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<Mixes>(DEFAULT_INSTANCE);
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


    private static final Mixes DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Mixes();
      GeneratedMessageLite.registerDefaultInstance(
          Mixes.class, DEFAULT_INSTANCE);
    }

    public static Mixes getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Mixes> PARSER;

    public static Parser<Mixes> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface ListenCountUpdateRequestOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>string urn = 1;</code>
     * @return The urn.
     */
    String getUrn();
    /**
     * <code>string urn = 1;</code>
     * @return The bytes for urn.
     */
    ByteString
        getUrnBytes();

    /**
     * <code>RequestMetadata platform = 2;</code>
     * @return Whether the platform field is set.
     */
    boolean hasPlatform();
    /**
     * <code>RequestMetadata platform = 2;</code>
     * @return The platform.
     */
    RequestMetadataOuterClass.RequestMetadata getPlatform();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code ListenCountUpdateRequest}
   */
  public static final class ListenCountUpdateRequest extends
      GeneratedMessageLite<
          ListenCountUpdateRequest, ListenCountUpdateRequest.Builder> implements
      ListenCountUpdateRequestOrBuilder {
    private ListenCountUpdateRequest() {
      urn_ = "";
    }
    public static final int URN_FIELD_NUMBER = 1;
    private String urn_;
    /**
     * <code>string urn = 1;</code>
     * @return The urn.
     */
    @Override
    public String getUrn() {
      return urn_;
    }
    /**
     * <code>string urn = 1;</code>
     * @return The bytes for urn.
     */
    @Override
    public ByteString
        getUrnBytes() {
      return ByteString.copyFromUtf8(urn_);
    }
    /**
     * <code>string urn = 1;</code>
     * @param value The urn to set.
     */
    private void setUrn(
        String value) {
      value.getClass();
      urn_ = value;
    }
    /**
     * <code>string urn = 1;</code>
     */
    private void clearUrn() {
      urn_ = getDefaultInstance().getUrn();
    }
    /**
     * <code>string urn = 1;</code>
     * @param value The bytes for urn to set.
     */
    private void setUrnBytes(
        ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      urn_ = value.toStringUtf8();
    }

    public static final int PLATFORM_FIELD_NUMBER = 2;
    private RequestMetadataOuterClass.RequestMetadata platform_;
    /**
     * <code>RequestMetadata platform = 2;</code>
     */
    @Override
    public boolean hasPlatform() {
      return platform_ != null;
    }
    /**
     * <code>RequestMetadata platform = 2;</code>
     */
    @Override
    public RequestMetadataOuterClass.RequestMetadata getPlatform() {
      return platform_ == null ? RequestMetadataOuterClass.RequestMetadata.getDefaultInstance() : platform_;
    }
    /**
     * <code>RequestMetadata platform = 2;</code>
     */
    private void setPlatform(RequestMetadataOuterClass.RequestMetadata value) {
      value.getClass();
      platform_ = value;
    }
    /**
     * <code>RequestMetadata platform = 2;</code>
     */
    private void clearPlatform() {
      platform_ = null;
    }
    /**
     * <code>RequestMetadata platform = 2;</code>
     */
    private void mergePlatform(RequestMetadataOuterClass.RequestMetadata value) {
      value.getClass();
      if (platform_ != null &&
          platform_ != RequestMetadataOuterClass.RequestMetadata.getDefaultInstance()) {
        platform_ =
            RequestMetadataOuterClass.RequestMetadata.newBuilder(platform_).mergeFrom(value).buildPartial();
      } else {
        platform_ = value;
      }
    }

    public static ListenCountUpdateRequest parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ListenCountUpdateRequest parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ListenCountUpdateRequest parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ListenCountUpdateRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ListenCountUpdateRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ListenCountUpdateRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ListenCountUpdateRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ListenCountUpdateRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ListenCountUpdateRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ListenCountUpdateRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ListenCountUpdateRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ListenCountUpdateRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ListenCountUpdateRequest prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ListenCountUpdateRequest}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            ListenCountUpdateRequest, Builder> implements
        ListenCountUpdateRequestOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string urn = 1;</code>
       * @return The urn.
       */
      @Override
      public String getUrn() {
        return instance.getUrn();
      }
      /**
       * <code>string urn = 1;</code>
       * @return The bytes for urn.
       */
      @Override
      public ByteString
          getUrnBytes() {
        return instance.getUrnBytes();
      }
      /**
       * <code>string urn = 1;</code>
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
       * <code>string urn = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearUrn() {
        copyOnWrite();
        instance.clearUrn();
        return this;
      }
      /**
       * <code>string urn = 1;</code>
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
       * <code>RequestMetadata platform = 2;</code>
       */
      @Override
      public boolean hasPlatform() {
        return instance.hasPlatform();
      }
      /**
       * <code>RequestMetadata platform = 2;</code>
       */
      @Override
      public RequestMetadataOuterClass.RequestMetadata getPlatform() {
        return instance.getPlatform();
      }
      /**
       * <code>RequestMetadata platform = 2;</code>
       */
      public Builder setPlatform(RequestMetadataOuterClass.RequestMetadata value) {
        copyOnWrite();
        instance.setPlatform(value);
        return this;
        }
      /**
       * <code>RequestMetadata platform = 2;</code>
       */
      public Builder setPlatform(
          RequestMetadataOuterClass.RequestMetadata.Builder builderForValue) {
        copyOnWrite();
        instance.setPlatform(builderForValue.build());
        return this;
      }
      /**
       * <code>RequestMetadata platform = 2;</code>
       */
      public Builder mergePlatform(RequestMetadataOuterClass.RequestMetadata value) {
        copyOnWrite();
        instance.mergePlatform(value);
        return this;
      }
      /**
       * <code>RequestMetadata platform = 2;</code>
       */
      public Builder clearPlatform() {
        copyOnWrite();
        instance.clearPlatform();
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
          return new ListenCountUpdateRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
                "urn_",
                "platform_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\t";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ListenCountUpdateRequest> parser = PARSER;
          if (parser == null) {
            synchronized (ListenCountUpdateRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<ListenCountUpdateRequest>(DEFAULT_INSTANCE);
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


    private static final ListenCountUpdateRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ListenCountUpdateRequest();
      GeneratedMessageLite.registerDefaultInstance(
          ListenCountUpdateRequest.class, DEFAULT_INSTANCE);
    }

    public static ListenCountUpdateRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ListenCountUpdateRequest> PARSER;

    public static Parser<ListenCountUpdateRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
