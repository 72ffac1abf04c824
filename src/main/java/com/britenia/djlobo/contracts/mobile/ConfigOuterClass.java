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

public final class ConfigOuterClass {
  private ConfigOuterClass() {}

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static final class Config extends
      GeneratedMessageLite<
          Config, Config.Builder> implements
      ConfigOrBuilder {
    private Config() {
      key_ = "";
    }
    private int valueCase_ = 0;
    private Object value_;
    public enum ValueCase {
      STRING_VALUE(2),
      NUMBER_VALUE(3),
      BOOLEAN_VALUE(4),
      DECIMAL_VALUE(5),
      TIMESTAMP_VALUE(6),
      VALUE_NOT_SET(0);
      private final int value;
      private ValueCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static ValueCase valueOf(int value) {
        return forNumber(value);
      }

      public static ValueCase forNumber(int value) {
        switch (value) {
          case 2: return STRING_VALUE;
          case 3: return NUMBER_VALUE;
          case 4: return BOOLEAN_VALUE;
          case 5: return DECIMAL_VALUE;
          case 6: return TIMESTAMP_VALUE;
          case 0: return VALUE_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public ValueCase
        getValueCase() {
      return ValueCase.forNumber(
          valueCase_);
    }

    private void clearValue() {
      valueCase_ = 0;
      value_ = null;
    }

    public static final int KEY_FIELD_NUMBER = 1;
    private String key_;
    /**
     * @return The key.
     */
    @Override
    public String getKey() {
      return key_;
    }
    /**
     * @return The bytes for key.
     */
    @Override
    public ByteString
        getKeyBytes() {
      return ByteString.copyFromUtf8(key_);
    }
    /**
     * @param value The key to set.
     */
    private void setKey(
        String value) {
      value.getClass();
      key_ = value;
    }
    /**
     * @param value The bytes for key to set.
     */
    private void setKeyBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      key_ = value.toStringUtf8();
    }
    private void clearKey() {
      
      key_ = getDefaultInstance().getKey();
    }

    public static final int STRING_VALUE_FIELD_NUMBER = 2;
    /**
     * @return The stringValue.
     */
    @Override
    public String getStringValue() {
      if (valueCase_ == 2) {
        return (String) value_;
      }
      return "";
    }
    /**
     * @return The bytes for stringValue.
     */
    @Override
    public ByteString
        getStringValueBytes() {
      String ref = "";
      if (valueCase_ == 2) {
         ref = (String) value_;
      }
      return ByteString.copyFromUtf8(ref);
    }
    /**
     * @param value The stringValue to set.
     */
    private void setStringValue(
        String value) {
      value.getClass();
    valueCase_ = 2;
      value_ = value;
    }
    /**
     * @param value The bytes for stringValue to set.
     */
    private void setStringValueBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      valueCase_ = 2;
      value_ = value.toStringUtf8();
    }
    private void clearStringValue() {
      if (valueCase_ == 2) {
        valueCase_ = 0;
        value_ = null;
      }
    }

    public static final int NUMBER_VALUE_FIELD_NUMBER = 3;
    /**
     * @return The numberValue.
     */
    @Override
    public int getNumberValue() {
      if (valueCase_ == 3) {
        return (Integer) value_;
      }
      return 0;
    }
    /**
     * @param value The numberValue to set.
     */
    private void setNumberValue(int value) {
      valueCase_ = 3;
      value_ = value;
    }
    private void clearNumberValue() {
      if (valueCase_ == 3) {
        valueCase_ = 0;
        value_ = null;
      }
    }

    public static final int BOOLEAN_VALUE_FIELD_NUMBER = 4;
    /**
     * @return The booleanValue.
     */
    @Override
    public boolean getBooleanValue() {
      if (valueCase_ == 4) {
        return (Boolean) value_;
      }
      return false;
    }
    /**
     * @param value The booleanValue to set.
     */
    private void setBooleanValue(boolean value) {
      valueCase_ = 4;
      value_ = value;
    }
    private void clearBooleanValue() {
      if (valueCase_ == 4) {
        valueCase_ = 0;
        value_ = null;
      }
    }

    public static final int DECIMAL_VALUE_FIELD_NUMBER = 5;
    /**
     * @return The decimalValue.
     */
    @Override
    public float getDecimalValue() {
      if (valueCase_ == 5) {
        return (Float) value_;
      }
      return 0F;
    }
    /**
     * @param value The decimalValue to set.
     */
    private void setDecimalValue(float value) {
      valueCase_ = 5;
      value_ = value;
    }
    private void clearDecimalValue() {
      if (valueCase_ == 5) {
        valueCase_ = 0;
        value_ = null;
      }
    }

    public static final int TIMESTAMP_VALUE_FIELD_NUMBER = 6;
    @Override
    public boolean hasTimestampValue() {
      return valueCase_ == 6;
    }
    @Override
    public Timestamp getTimestampValue() {
      if (valueCase_ == 6) {
         return (Timestamp) value_;
      }
      return Timestamp.getDefaultInstance();
    }
    private void setTimestampValue(Timestamp value) {
      value.getClass();
    value_ = value;
      valueCase_ = 6;
    }
    private void mergeTimestampValue(Timestamp value) {
      value.getClass();
    if (valueCase_ == 6 &&
        value_ != Timestamp.getDefaultInstance()) {
      value_ = Timestamp.newBuilder(
              (Timestamp) value_).mergeFrom(value).buildPartial();
    } else {
      value_ = value;
    }
      valueCase_ = 6;
    }
    private void clearTimestampValue() {
      if (valueCase_ == 6) {
        valueCase_ = 0;
        value_ = null;
      }
    }

    public static Config parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Config parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Config parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Config parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Config parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Config parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Config parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Config parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Config parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Config parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Config parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Config parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Config prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            Config, Builder> implements
        ConfigOrBuilder {
      // Construct using com.britenia.djlobo.contracts.mobile.ConfigOuterClass.Config.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public ValueCase
          getValueCase() {
        return instance.getValueCase();
      }

      public Builder clearValue() {
        copyOnWrite();
        instance.clearValue();
        return this;
      }


      /**
       * @return The key.
       */
      @Override
      public String getKey() {
        return instance.getKey();
      }
      /**
       * @return The bytes for key.
       */
      @Override
      public ByteString
          getKeyBytes() {
        return instance.getKeyBytes();
      }
      /**
       * @param value The key to set.
       * @return This builder for chaining.
       */
      public Builder setKey(
          String value) {
        copyOnWrite();
        instance.setKey(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearKey() {
        copyOnWrite();
        instance.clearKey();
        return this;
      }
      /**
       * @param value The bytes for key to set.
       * @return This builder for chaining.
       */
      public Builder setKeyBytes(
          ByteString value) {
        copyOnWrite();
        instance.setKeyBytes(value);
        return this;
      }

      /**
       * @return The stringValue.
       */
      @Override
      public String getStringValue() {
        return instance.getStringValue();
      }
      /**
       * @return The bytes for stringValue.
       */
      @Override
      public ByteString
          getStringValueBytes() {
        return instance.getStringValueBytes();
      }
      /**
       * @param value The stringValue to set.
       * @return This builder for chaining.
       */
      public Builder setStringValue(
          String value) {
        copyOnWrite();
        instance.setStringValue(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearStringValue() {
        copyOnWrite();
        instance.clearStringValue();
        return this;
      }
      /**
       * @param value The bytes for stringValue to set.
       * @return This builder for chaining.
       */
      public Builder setStringValueBytes(
          ByteString value) {
        copyOnWrite();
        instance.setStringValueBytes(value);
        return this;
      }

      /**
       * @return The numberValue.
       */
      @Override
      public int getNumberValue() {
        return instance.getNumberValue();
      }
      /**
       * @param value The numberValue to set.
       * @return This builder for chaining.
       */
      public Builder setNumberValue(int value) {
        copyOnWrite();
        instance.setNumberValue(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearNumberValue() {
        copyOnWrite();
        instance.clearNumberValue();
        return this;
      }

      /**
       * @return The booleanValue.
       */
      @Override
      public boolean getBooleanValue() {
        return instance.getBooleanValue();
      }
      /**
       * @param value The booleanValue to set.
       * @return This builder for chaining.
       */
      public Builder setBooleanValue(boolean value) {
        copyOnWrite();
        instance.setBooleanValue(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearBooleanValue() {
        copyOnWrite();
        instance.clearBooleanValue();
        return this;
      }

      /**
       * @return The decimalValue.
       */
      @Override
      public float getDecimalValue() {
        return instance.getDecimalValue();
      }
      /**
       * @param value The decimalValue to set.
       * @return This builder for chaining.
       */
      public Builder setDecimalValue(float value) {
        copyOnWrite();
        instance.setDecimalValue(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearDecimalValue() {
        copyOnWrite();
        instance.clearDecimalValue();
        return this;
      }

      @Override
      public boolean hasTimestampValue() {
        return instance.hasTimestampValue();
      }
      @Override
      public Timestamp getTimestampValue() {
        return instance.getTimestampValue();
      }
      public Builder setTimestampValue(Timestamp value) {
        copyOnWrite();
        instance.setTimestampValue(value);
        return this;
        }
      public Builder setTimestampValue(
          Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setTimestampValue(builderForValue.build());
        return this;
      }
      public Builder mergeTimestampValue(Timestamp value) {
        copyOnWrite();
        instance.mergeTimestampValue(value);
        return this;
      }
      public Builder clearTimestampValue() {
        copyOnWrite();
        instance.clearTimestampValue();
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
          return new Config();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "value_",
              "valueCase_",
              "key_",
              Timestamp.class,
            };
            String info =
                "\u0000\u0006\u0001\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u023b" +
                "\u0000\u00037\u0000\u0004:\u0000\u00054\u0000\u0006<\u0000";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Config> parser = PARSER;
          if (parser == null) {
            synchronized (Config.class) {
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

    private static final Config DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Config();
      GeneratedMessageLite.registerDefaultInstance(
        Config.class, DEFAULT_INSTANCE);
    }

    public static Config getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Config> PARSER;

    public static Parser<Config> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ConfigOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return The key.
     */
    String getKey();
    /**
     * @return The bytes for key.
     */
    ByteString
        getKeyBytes();

    /**
     * @return The stringValue.
     */
    String getStringValue();
    /**
     * @return The bytes for stringValue.
     */
    ByteString
        getStringValueBytes();

    /**
     * @return The numberValue.
     */
    int getNumberValue();

    /**
     * @return The booleanValue.
     */
    boolean getBooleanValue();

    /**
     * @return The decimalValue.
     */
    float getDecimalValue();

    boolean hasTimestampValue();
    Timestamp getTimestampValue();

    Config.ValueCase
        getValueCase();

    @Override
    boolean isInitialized();
  }
}
