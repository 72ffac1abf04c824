package com.britenia.djlobo.contracts.mobile;

import com.britenia.djlobo.contracts.common.PlatformOuterClass;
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

public final class RequestMetadataOuterClass {
    private RequestMetadataOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface RequestMetadataOrBuilder extends MessageLiteOrBuilder {
        String getAppVersion();

        ByteString getAppVersionBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        String getDeviceType();

        ByteString getDeviceTypeBytes();

        String getOsVersion();

        ByteString getOsVersionBytes();

        PlatformOuterClass.Platform getPlatform();

        int getPlatformValue();

        String getSessionId();

        ByteString getSessionIdBytes();

        @Override
        boolean isInitialized();
    }

    public static final class RequestMetadata extends GeneratedMessageLite<RequestMetadata, RequestMetadata.Builder> implements RequestMetadataOrBuilder {
        public static final int APP_VERSION_FIELD_NUMBER = 2;
        public static final int DEVICE_TYPE_FIELD_NUMBER = 5;
        public static final int OS_VERSION_FIELD_NUMBER = 4;
        public static final int PLATFORM_FIELD_NUMBER = 1;
        public static final int SESSION_ID_FIELD_NUMBER = 3;
        private static final RequestMetadata DEFAULT_INSTANCE;
        private static volatile Parser<RequestMetadata> PARSER;
        private int platform_;
        private String appVersion_ = "";
        private String sessionId_ = "";
        private String osVersion_ = "";
        private String deviceType_ = "";

        private RequestMetadata() {
        }

        @Override
        public int getPlatformValue() {
            return this.platform_;
        }

        @Override
        public PlatformOuterClass.Platform getPlatform() {
            PlatformOuterClass.Platform result = PlatformOuterClass.Platform.forNumber(this.platform_);
            return result == null ? PlatformOuterClass.Platform.UNRECOGNIZED : result;
        }

        private void setPlatformValue(int value) {
            this.platform_ = value;
        }

        private void setPlatform(PlatformOuterClass.Platform value) {
            this.platform_ = value.getNumber();
        }

        private void clearPlatform() {
            this.platform_ = 0;
        }

        public String getAppVersion() {
            return this.appVersion_;
        }

        public ByteString getAppVersionBytes() {
            return ByteString.copyFromUtf8(this.appVersion_);
        }

        private void setAppVersion(String value) {
            value.getClass();
            this.appVersion_ = value;
        }

        private void setAppVersionBytes(ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.appVersion_ = value.toStringUtf8();
        }

        private void clearAppVersion() {
            this.appVersion_ = getDefaultInstance().getAppVersion();
        }

        @Override
        public String getSessionId() {
            return this.sessionId_;
        }

        @Override
        public ByteString getSessionIdBytes() {
            return ByteString.copyFromUtf8(this.sessionId_);
        }

        private void setSessionId(String value) {
            value.getClass();
            this.sessionId_ = value;
        }

        private void setSessionIdBytes(ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.sessionId_ = value.toStringUtf8();
        }

        private void clearSessionId() {
            this.sessionId_ = getDefaultInstance().getSessionId();
        }

        @Override
        public String getOsVersion() {
            return this.osVersion_;
        }

        @Override
        public ByteString getOsVersionBytes() {
            return ByteString.copyFromUtf8(this.osVersion_);
        }

        private void setOsVersion(String value) {
            value.getClass();
            this.osVersion_ = value;
        }

        private void setOsVersionBytes(ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.osVersion_ = value.toStringUtf8();
        }

        private void clearOsVersion() {
            this.osVersion_ = getDefaultInstance().getOsVersion();
        }

        @Override
        public String getDeviceType() {
            return this.deviceType_;
        }

        @Override
        public ByteString getDeviceTypeBytes() {
            return ByteString.copyFromUtf8(this.deviceType_);
        }

        private void setDeviceType(String value) {
            value.getClass();
            this.deviceType_ = value;
        }

        private void setDeviceTypeBytes(ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.deviceType_ = value.toStringUtf8();
        }

        private void clearDeviceType() {
            this.deviceType_ = getDefaultInstance().getDeviceType();
        }

        public static RequestMetadata parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RequestMetadata parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RequestMetadata parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RequestMetadata parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RequestMetadata parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RequestMetadata parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RequestMetadata parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RequestMetadata parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RequestMetadata parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RequestMetadata parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RequestMetadata parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RequestMetadata parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(RequestMetadata prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<RequestMetadata, Builder> implements RequestMetadataOrBuilder {
            @Override
            public int getPlatformValue() {
                return this.instance.getPlatformValue();
            }

            public Builder setPlatformValue(int value) {
                copyOnWrite();
                ((RequestMetadata) this.instance).setPlatformValue(value);
                return this;
            }

            @Override
            public PlatformOuterClass.Platform getPlatform() {
                return this.instance.getPlatform();
            }

            public Builder setPlatform(PlatformOuterClass.Platform value) {
                copyOnWrite();
                ((RequestMetadata) this.instance).setPlatform(value);
                return this;
            }

            public Builder clearPlatform() {
                copyOnWrite();
                ((RequestMetadata) this.instance).clearPlatform();
                return this;
            }

            @Override
            public String getAppVersion() {
                return this.instance.getAppVersion();
            }

            @Override
            public ByteString getAppVersionBytes() {
                return this.instance.getAppVersionBytes();
            }

            public Builder setAppVersion(String value) {
                copyOnWrite();
                ((RequestMetadata) this.instance).setAppVersion(value);
                return this;
            }

            public Builder setAppVersionBytes(ByteString value) {
                copyOnWrite();
                ((RequestMetadata) this.instance).setAppVersionBytes(value);
                return this;
            }

            public Builder clearAppVersion() {
                copyOnWrite();
                ((RequestMetadata) this.instance).clearAppVersion();
                return this;
            }

            @Override
            public String getSessionId() {
                return this.instance.getSessionId();
            }

            @Override
            public ByteString getSessionIdBytes() {
                return this.instance.getSessionIdBytes();
            }

            public Builder setSessionId(String value) {
                copyOnWrite();
                ((RequestMetadata) this.instance).setSessionId(value);
                return this;
            }

            public Builder setSessionIdBytes(ByteString value) {
                copyOnWrite();
                ((RequestMetadata) this.instance).setSessionIdBytes(value);
                return this;
            }

            public Builder clearSessionId() {
                copyOnWrite();
                ((RequestMetadata) this.instance).clearSessionId();
                return this;
            }

            @Override
            public String getOsVersion() {
                return this.instance.getOsVersion();
            }

            @Override
            public ByteString getOsVersionBytes() {
                return this.instance.getOsVersionBytes();
            }

            public Builder setOsVersion(String value) {
                copyOnWrite();
                ((RequestMetadata) this.instance).setOsVersion(value);
                return this;
            }

            public Builder setOsVersionBytes(ByteString value) {
                copyOnWrite();
                ((RequestMetadata) this.instance).setOsVersionBytes(value);
                return this;
            }

            public Builder clearOsVersion() {
                copyOnWrite();
                ((RequestMetadata) this.instance).clearOsVersion();
                return this;
            }

            @Override
            public String getDeviceType() {
                return this.instance.getDeviceType();
            }

            @Override
            public ByteString getDeviceTypeBytes() {
                return this.instance.getDeviceTypeBytes();
            }

            public Builder setDeviceType(String value) {
                copyOnWrite();
                ((RequestMetadata) this.instance).setDeviceType(value);
                return this;
            }

            public Builder setDeviceTypeBytes(ByteString value) {
                copyOnWrite();
                ((RequestMetadata) this.instance).setDeviceTypeBytes(value);
                return this;
            }

            public Builder clearDeviceType() {
                copyOnWrite();
                ((RequestMetadata) this.instance).clearDeviceType();
                return this;
            }

            private Builder() {
                super(RequestMetadata.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            Parser<RequestMetadata> parser;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RequestMetadata();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208", new Object[]{"platform_", "appVersion_", "sessionId_", "osVersion_", "deviceType_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<RequestMetadata> cached = PARSER;
                    if (cached != null) {
                        return cached;
                    }
                    synchronized (RequestMetadata.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            RequestMetadata defaultInstance = new RequestMetadata();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(RequestMetadata.class, defaultInstance);
        }

        public static RequestMetadata getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RequestMetadata> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
