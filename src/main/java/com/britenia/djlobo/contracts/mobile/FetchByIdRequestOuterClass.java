package com.britenia.djlobo.contracts.mobile;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FetchByIdRequestOuterClass {
  private FetchByIdRequestOuterClass() {}

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public interface FetchByIdRequestOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return Whether the requestMetadata field is set.
     */
    boolean hasRequestMetadata();
    /**
     * @return The requestMetadata.
     */
    RequestMetadataOuterClass.RequestMetadata getRequestMetadata();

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
     * <code>.google.protobuf.Timestamp last_updated = 2;</code>
     * @return Whether the lastUpdated field is set.
     */
    boolean hasLastUpdated();
    /**
     * <code>.google.protobuf.Timestamp last_updated = 2;</code>
     * @return The lastUpdated.
     */
    Timestamp getLastUpdated();

    @Override
    boolean isInitialized();
  }
  public  static final class FetchByIdRequest extends
      GeneratedMessageLite<
        FetchByIdRequest, FetchByIdRequest.Builder> implements
      FetchByIdRequestOrBuilder {
    private FetchByIdRequest() {
      urn_ = "";
    }
    public static final int REQUEST_METADATA_FIELD_NUMBER = 3;
    private RequestMetadataOuterClass.RequestMetadata requestMetadata_;
    @Override
    public boolean hasRequestMetadata() {
      return requestMetadata_ != null;
    }
    @Override
    public RequestMetadataOuterClass.RequestMetadata getRequestMetadata() {
      return requestMetadata_ == null ? RequestMetadataOuterClass.RequestMetadata.getDefaultInstance()
          : requestMetadata_;
    }
    private void setRequestMetadata(RequestMetadataOuterClass.RequestMetadata value) {
      value.getClass();
      requestMetadata_ = value;
      }
    @SuppressWarnings("ReferenceEquality")
    private void mergeRequestMetadata(RequestMetadataOuterClass.RequestMetadata value) {
      value.getClass();
      if (requestMetadata_ != null &&
          requestMetadata_ != RequestMetadataOuterClass.RequestMetadata.getDefaultInstance()) {
        requestMetadata_ =
          RequestMetadataOuterClass.RequestMetadata.newBuilder(requestMetadata_).mergeFrom(value).buildPartial();
      } else {
        requestMetadata_ = value;
      }
    }
    private void clearRequestMetadata() {  requestMetadata_ = null;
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
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      
      urn_ = value.toStringUtf8();
    }

    public static final int LAST_UPDATED_FIELD_NUMBER = 2;
    private Timestamp lastUpdated_;
    /**
     * <code>.google.protobuf.Timestamp last_updated = 2;</code>
     */
    @Override
    public boolean hasLastUpdated() {
      return lastUpdated_ != null;
    }
    /**
     * <code>.google.protobuf.Timestamp last_updated = 2;</code>
     */
    @Override
    public Timestamp getLastUpdated() {
      return lastUpdated_ == null ? Timestamp.getDefaultInstance() : lastUpdated_;
    }
    /**
     * <code>.google.protobuf.Timestamp last_updated = 2;</code>
     */
    private void setLastUpdated(Timestamp value) {
      value.getClass();
      lastUpdated_ = value;
      }
    /**
     * <code>.google.protobuf.Timestamp last_updated = 2;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeLastUpdated(Timestamp value) {
      value.getClass();
      if (lastUpdated_ != null &&
          lastUpdated_ != Timestamp.getDefaultInstance()) {
        lastUpdated_ =
          Timestamp.newBuilder(lastUpdated_).mergeFrom(value).buildPartial();
      } else {
        lastUpdated_ = value;
      }
    }
    /**
     * <code>.google.protobuf.Timestamp last_updated = 2;</code>
     */
    private void clearLastUpdated() {  lastUpdated_ = null;
    }

    public static FetchByIdRequest parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FetchByIdRequest parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FetchByIdRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FetchByIdRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FetchByIdRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FetchByIdRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FetchByIdRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FetchByIdRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FetchByIdRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FetchByIdRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FetchByIdRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FetchByIdRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FetchByIdRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          FetchByIdRequest, Builder>
        implements
        FetchByIdRequestOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasRequestMetadata() {
        return instance.hasRequestMetadata();
      }
      @Override
      public RequestMetadataOuterClass.RequestMetadata getRequestMetadata() {
        return instance.getRequestMetadata();
      }
      public Builder setRequestMetadata(RequestMetadataOuterClass.RequestMetadata value) {
        copyOnWrite();
        instance.setRequestMetadata(value);
        return this;
        }
      public Builder setRequestMetadata(
          RequestMetadataOuterClass.RequestMetadata.Builder builderForValue) {
        copyOnWrite();
        instance.setRequestMetadata(builderForValue.build());
        return this;
      }
      public Builder mergeRequestMetadata(RequestMetadataOuterClass.RequestMetadata value) {
        copyOnWrite();
        instance.mergeRequestMetadata(value);
        return this;
      }
      public Builder clearRequestMetadata() {  copyOnWrite();
        instance.clearRequestMetadata();
        return this;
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
       * <code>.google.protobuf.Timestamp last_updated = 2;</code>
       */
      @Override
      public boolean hasLastUpdated() {
        return instance.hasLastUpdated();
      }
      /**
       * <code>.google.protobuf.Timestamp last_updated = 2;</code>
       */
      @Override
      public Timestamp getLastUpdated() {
        return instance.getLastUpdated();
      }
      /**
       * <code>.google.protobuf.Timestamp last_updated = 2;</code>
       */
      public Builder setLastUpdated(Timestamp value) {
        copyOnWrite();
        instance.setLastUpdated(value);
        return this;
        }
      /**
       * <code>.google.protobuf.Timestamp last_updated = 2;</code>
       */
      public Builder setLastUpdated(
          Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setLastUpdated(builderForValue.build());
        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp last_updated = 2;</code>
       */
      public Builder mergeLastUpdated(Timestamp value) {
        copyOnWrite();
        instance.mergeLastUpdated(value);
        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp last_updated = 2;</code>
       */
      public Builder clearLastUpdated() {  copyOnWrite();
        instance.clearLastUpdated();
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
          return new FetchByIdRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "urn_",
              "lastUpdated_",
              "requestMetadata_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\t" +
                "\u0003\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<FetchByIdRequest> parser = PARSER;
          if (parser == null) {
            synchronized (FetchByIdRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<FetchByIdRequest>(
                        DEFAULT_INSTANCE);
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


    private static final FetchByIdRequest DEFAULT_INSTANCE;
    static {
      FetchByIdRequest defaultInstance = new FetchByIdRequest();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        FetchByIdRequest.class, defaultInstance);
    }

    public static FetchByIdRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<FetchByIdRequest> PARSER;

    public static Parser<FetchByIdRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
