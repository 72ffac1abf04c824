package com.britenia.djlobo.client;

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

import java.nio.ByteBuffer;

public final class Config {
  private Config() {}

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  public enum ConfigKey
      implements Internal.EnumLite {
    /**
     * <code>ENABLE_SUPER_AUCTION_ANDROID = 0;</code>
     */
    ENABLE_SUPER_AUCTION_ANDROID(0),
    /**
     * <code>LIVE_STREAM_URL = 1;</code>
     */
    LIVE_STREAM_URL(1),
    /**
     * <code>LIVE_STREAM_NAME = 2;</code>
     */
    LIVE_STREAM_NAME(2),
    /**
     * <code>INTERSTITIAL_WINDOW = 3;</code>
     */
    INTERSTITIAL_WINDOW(3),
    /**
     * <code>SUPER_AUCTION_ANDROID_REFRESH_INTERVAL = 4;</code>
     */
    SUPER_AUCTION_ANDROID_REFRESH_INTERVAL(4),
    /**
     * <code>ON_AIR_PROMO_IMAGE_URL = 5;</code>
     */
    ON_AIR_PROMO_IMAGE_URL(5),
    /**
     * <code>ANDROID_NATIVE_ADS_ENABLED = 6;</code>
     */
    ANDROID_NATIVE_ADS_ENABLED(6),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>ENABLE_SUPER_AUCTION_ANDROID = 0;</code>
     */
    public static final int ENABLE_SUPER_AUCTION_ANDROID_VALUE = 0;
    /**
     * <code>LIVE_STREAM_URL = 1;</code>
     */
    public static final int LIVE_STREAM_URL_VALUE = 1;
    /**
     * <code>LIVE_STREAM_NAME = 2;</code>
     */
    public static final int LIVE_STREAM_NAME_VALUE = 2;
    /**
     * <code>INTERSTITIAL_WINDOW = 3;</code>
     */
    public static final int INTERSTITIAL_WINDOW_VALUE = 3;
    /**
     * <code>SUPER_AUCTION_ANDROID_REFRESH_INTERVAL = 4;</code>
     */
    public static final int SUPER_AUCTION_ANDROID_REFRESH_INTERVAL_VALUE = 4;
    /**
     * <code>ON_AIR_PROMO_IMAGE_URL = 5;</code>
     */
    public static final int ON_AIR_PROMO_IMAGE_URL_VALUE = 5;
    /**
     * <code>ANDROID_NATIVE_ADS_ENABLED = 6;</code>
     */
    public static final int ANDROID_NATIVE_ADS_ENABLED_VALUE = 6;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ConfigKey valueOf(int value) {
      return forNumber(value);
    }

    public static ConfigKey forNumber(int value) {
      switch (value) {
        case 0: return ENABLE_SUPER_AUCTION_ANDROID;
        case 1: return LIVE_STREAM_URL;
        case 2: return LIVE_STREAM_NAME;
        case 3: return INTERSTITIAL_WINDOW;
        case 4: return SUPER_AUCTION_ANDROID_REFRESH_INTERVAL;
        case 5: return ON_AIR_PROMO_IMAGE_URL;
        case 6: return ANDROID_NATIVE_ADS_ENABLED;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<ConfigKey>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        ConfigKey> internalValueMap =
          new Internal.EnumLiteMap<ConfigKey>() {
            @Override
            public ConfigKey findValueByNumber(int number) {
              return ConfigKey.forNumber(number);
            }
          };

    public static Internal.EnumVerifier internalGetVerifier() {
      return ConfigKeyVerifier.INSTANCE;
    }

    private static final class ConfigKeyVerifier implements 
         Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new ConfigKeyVerifier();
      @Override
      public boolean isInRange(int number) {
        return ConfigKey.forNumber(number) != null;
      }
    };

    private final int value;

    private ConfigKey(int value) {
      this.value = value;
    }
  }

  public interface ConfigRequestOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return The enum numeric value on the wire for configKey.
     */
    int getConfigKeyValue();
    /**
     * @return The configKey.
     */
    ConfigKey getConfigKey();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  public  static final class ConfigRequest extends
      GeneratedMessageLite<
          ConfigRequest, ConfigRequest.Builder> implements
      ConfigRequestOrBuilder {
    private ConfigRequest() {
    }
    public static final int CONFIGKEY_FIELD_NUMBER = 1;
    private int configKey_;
    /**
     * @return The enum numeric value on the wire for configKey.
     */
    @Override
    public int getConfigKeyValue() {
      return configKey_;
    }
    /**
     * @return The configKey.
     */
    @Override
    public ConfigKey getConfigKey() {
      ConfigKey result = ConfigKey.forNumber(configKey_);
      return result == null ? ConfigKey.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for configKey to set.
     */
    private void setConfigKeyValue(int value) {
      configKey_ = value;
    }
    /**
     * @param value The configKey to set.
     */
    private void setConfigKey(ConfigKey value) {
      configKey_ = value.getNumber();
    }
    private void clearConfigKey() {
      configKey_ = 0;
    }

    public static ConfigRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ConfigRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConfigRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ConfigRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConfigRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ConfigRequest parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ConfigRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ConfigRequest parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ConfigRequest parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ConfigRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ConfigRequest parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ConfigRequest parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ConfigRequest prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ConfigRequest, Builder> implements
        ConfigRequestOrBuilder {
      // Construct using com.britenia.djlobo.client.Config.ConfigRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The enum numeric value on the wire for configKey.
       */
      @Override
      public int getConfigKeyValue() {
        return instance.getConfigKeyValue();
      }
      /**
       * @param value The enum numeric value on the wire for configKey to set.
       * @return This builder for chaining.
       */
      public Builder setConfigKeyValue(int value) {
        copyOnWrite();
        instance.setConfigKeyValue(value);
        return this;
      }
      /**
       * @return The configKey.
       */
      @Override
      public ConfigKey getConfigKey() {
        return instance.getConfigKey();
      }
      /**
       * @param value The configKey to set.
       * @return This builder for chaining.
       */
      public Builder setConfigKey(ConfigKey value) {
        copyOnWrite();
        instance.setConfigKey(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearConfigKey() {
        copyOnWrite();
        instance.clearConfigKey();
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
          return new ConfigRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "configKey_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ConfigRequest> parser = PARSER;
          if (parser == null) {
            synchronized (ConfigRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<ConfigRequest>(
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


    private static final ConfigRequest DEFAULT_INSTANCE;
    static {
      ConfigRequest defaultInstance = new ConfigRequest();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        ConfigRequest.class, defaultInstance);
    }

    public static ConfigRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ConfigRequest> PARSER;

    public static Parser<ConfigRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface NumberConfigResponseOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return The configValue.
     */
    int getConfigValue();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  public  static final class NumberConfigResponse extends
      GeneratedMessageLite<
          NumberConfigResponse, NumberConfigResponse.Builder> implements
      NumberConfigResponseOrBuilder {
    private NumberConfigResponse() {
    }
    public static final int CONFIGVALUE_FIELD_NUMBER = 1;
    private int configValue_;
    /**
     * @return The configValue.
     */
    @Override
    public int getConfigValue() {
      return configValue_;
    }
    /**
     * @param value The configValue to set.
     */
    private void setConfigValue(int value) {
      
      configValue_ = value;
    }
    private void clearConfigValue() {
      
      configValue_ = 0;
    }

    public static NumberConfigResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NumberConfigResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NumberConfigResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NumberConfigResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NumberConfigResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NumberConfigResponse parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NumberConfigResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static NumberConfigResponse parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NumberConfigResponse parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NumberConfigResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NumberConfigResponse parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NumberConfigResponse parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(NumberConfigResponse prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          NumberConfigResponse, Builder> implements
        NumberConfigResponseOrBuilder {
      // Construct using com.britenia.djlobo.client.Config.NumberConfigResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The configValue.
       */
      @Override
      public int getConfigValue() {
        return instance.getConfigValue();
      }
      /**
       * @param value The configValue to set.
       * @return This builder for chaining.
       */
      public Builder setConfigValue(int value) {
        copyOnWrite();
        instance.setConfigValue(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearConfigValue() {
        copyOnWrite();
        instance.clearConfigValue();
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
          return new NumberConfigResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "configValue_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<NumberConfigResponse> parser = PARSER;
          if (parser == null) {
            synchronized (NumberConfigResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<NumberConfigResponse>(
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


    private static final NumberConfigResponse DEFAULT_INSTANCE;
    static {
      NumberConfigResponse defaultInstance = new NumberConfigResponse();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        NumberConfigResponse.class, defaultInstance);
    }

    public static NumberConfigResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NumberConfigResponse> PARSER;

    public static Parser<NumberConfigResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface StringConfigResponseOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return The configValue.
     */
    String getConfigValue();
    /**
     * @return The bytes for configValue.
     */
    ByteString
        getConfigValueBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  public  static final class StringConfigResponse extends
      GeneratedMessageLite<
          StringConfigResponse, StringConfigResponse.Builder> implements
      StringConfigResponseOrBuilder {
    private StringConfigResponse() {
    }
    public static final int CONFIGVALUE_FIELD_NUMBER = 1;
    private String configValue_ = "";
    /**
     * @return The configValue.
     */
    @Override
    public String getConfigValue() {
      return configValue_;
    }
    /**
     * @return The bytes for configValue.
     */
    @Override
    public ByteString
        getConfigValueBytes() {
      return ByteString.copyFromUtf8(configValue_);
    }
    /**
     * @param value The configValue to set.
     */
    private void setConfigValue(
        String value) {
      // throws NullPointerException for a null value
      value.getClass();
  
      configValue_ = value;
    }
    private void clearConfigValue() {
      
      configValue_ = getDefaultInstance().getConfigValue();
    }
    /**
     * @param value The bytes for configValue to set.
     */
    private void setConfigValueBytes(
        ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      configValue_ = value.toStringUtf8();
    }

    public static StringConfigResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static StringConfigResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StringConfigResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static StringConfigResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StringConfigResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static StringConfigResponse parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static StringConfigResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static StringConfigResponse parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static StringConfigResponse parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static StringConfigResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static StringConfigResponse parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static StringConfigResponse parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(StringConfigResponse prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          StringConfigResponse, Builder> implements
        StringConfigResponseOrBuilder {
      // Construct using com.britenia.djlobo.client.Config.StringConfigResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The configValue.
       */
      @Override
      public String getConfigValue() {
        return instance.getConfigValue();
      }
      /**
       * @return The bytes for configValue.
       */
      @Override
      public ByteString
          getConfigValueBytes() {
        return instance.getConfigValueBytes();
      }
      /**
       * @param value The configValue to set.
       * @return This builder for chaining.
       */
      public Builder setConfigValue(
          String value) {
        copyOnWrite();
        instance.setConfigValue(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearConfigValue() {
        copyOnWrite();
        instance.clearConfigValue();
        return this;
      }
      /**
       * @param value The bytes for configValue to set.
       * @return This builder for chaining.
       */
      public Builder setConfigValueBytes(
          ByteString value) {
        copyOnWrite();
        instance.setConfigValueBytes(value);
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
          return new StringConfigResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "configValue_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<StringConfigResponse> parser = PARSER;
          if (parser == null) {
            synchronized (StringConfigResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<StringConfigResponse>(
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


    private static final StringConfigResponse DEFAULT_INSTANCE;
    static {
      StringConfigResponse defaultInstance = new StringConfigResponse();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        StringConfigResponse.class, defaultInstance);
    }

    public static StringConfigResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<StringConfigResponse> PARSER;

    public static Parser<StringConfigResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface BooleanConfigResponseOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return The configValue.
     */
    boolean getConfigValue();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  public  static final class BooleanConfigResponse extends
      GeneratedMessageLite<
          BooleanConfigResponse, BooleanConfigResponse.Builder> implements
      BooleanConfigResponseOrBuilder {
    private BooleanConfigResponse() {
    }
    public static final int CONFIGVALUE_FIELD_NUMBER = 1;
    private boolean configValue_;
    /**
     * @return The configValue.
     */
    @Override
    public boolean getConfigValue() {
      return configValue_;
    }
    /**
     * @param value The configValue to set.
     */
    private void setConfigValue(boolean value) {
      
      configValue_ = value;
    }
    private void clearConfigValue() {
      
      configValue_ = false;
    }

    public static BooleanConfigResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static BooleanConfigResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BooleanConfigResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static BooleanConfigResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BooleanConfigResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static BooleanConfigResponse parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BooleanConfigResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static BooleanConfigResponse parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BooleanConfigResponse parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static BooleanConfigResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BooleanConfigResponse parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static BooleanConfigResponse parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(BooleanConfigResponse prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          BooleanConfigResponse, Builder> implements
        BooleanConfigResponseOrBuilder {
      // Construct using com.britenia.djlobo.client.Config.BooleanConfigResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The configValue.
       */
      @Override
      public boolean getConfigValue() {
        return instance.getConfigValue();
      }
      /**
       * @param value The configValue to set.
       * @return This builder for chaining.
       */
      public Builder setConfigValue(boolean value) {
        copyOnWrite();
        instance.setConfigValue(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearConfigValue() {
        copyOnWrite();
        instance.clearConfigValue();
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
          return new BooleanConfigResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "configValue_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<BooleanConfigResponse> parser = PARSER;
          if (parser == null) {
            synchronized (BooleanConfigResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<BooleanConfigResponse>(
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


    private static final BooleanConfigResponse DEFAULT_INSTANCE;
    static {
      BooleanConfigResponse defaultInstance = new BooleanConfigResponse();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        BooleanConfigResponse.class, defaultInstance);
    }

    public static BooleanConfigResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<BooleanConfigResponse> PARSER;

    public static Parser<BooleanConfigResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
