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

public final class PromoOuterClass {
    private PromoOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface PromoOrBuilder extends MessageLiteOrBuilder {
        String getAdUrl();

        ByteString getAdUrlBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        String getImage();

        ByteString getImageBytes();

        boolean getIsAd();

        long getOrdinal();

        String getUrn();

        ByteString getUrnBytes();

        @Override
        boolean isInitialized();
    }

    public static final class Promo extends GeneratedMessageLite<Promo, Promo.Builder> implements PromoOrBuilder {
        public static final int AD_URL_FIELD_NUMBER = 3;
        public static final int IMAGE_FIELD_NUMBER = 2;
        public static final int IS_AD_FIELD_NUMBER = 5;
        public static final int ORDINAL_FIELD_NUMBER = 4;
        public static final int URN_FIELD_NUMBER = 1;
        private static final Promo DEFAULT_INSTANCE;
        private static volatile Parser<Promo> PARSER;
        private String urn_ = "";
        private String image_ = "";
        private String adUrl_ = "";
        private long ordinal_;
        private boolean isAd_;

        private Promo() {
        }

        public String getUrn() {
            return this.urn_;
        }

        public ByteString getUrnBytes() {
            return ByteString.copyFromUtf8(this.urn_);
        }

        private void setUrn(String value) {
            value.getClass();
            this.urn_ = value;
        }

        private void setUrnBytes(ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.urn_ = value.toStringUtf8();
        }

        private void clearUrn() {
            this.urn_ = getDefaultInstance().getUrn();
        }

        public String getImage() {
            return this.image_;
        }

        public ByteString getImageBytes() {
            return ByteString.copyFromUtf8(this.image_);
        }

        private void setImage(String value) {
            value.getClass();
            this.image_ = value;
        }

        private void setImageBytes(ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.image_ = value.toStringUtf8();
        }

        private void clearImage() {
            this.image_ = getDefaultInstance().getImage();
        }

        public String getAdUrl() {
            return this.adUrl_;
        }

        public ByteString getAdUrlBytes() {
            return ByteString.copyFromUtf8(this.adUrl_);
        }

        private void setAdUrl(String value) {
            value.getClass();
            this.adUrl_ = value;
        }

        private void setAdUrlBytes(ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.adUrl_ = value.toStringUtf8();
        }

        private void clearAdUrl() {
            this.adUrl_ = getDefaultInstance().getAdUrl();
        }

        public long getOrdinal() {
            return this.ordinal_;
        }

        private void setOrdinal(long value) {
            this.ordinal_ = value;
        }

        private void clearOrdinal() {
            this.ordinal_ = 0L;
        }

        public boolean getIsAd() {
            return this.isAd_;
        }

        private void setIsAd(boolean value) {
            this.isAd_ = value;
        }

        private void clearIsAd() {
            this.isAd_ = false;
        }

        public static Promo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Promo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Promo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Promo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Promo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Promo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Promo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Promo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Promo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Promo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Promo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Promo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Promo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Promo, Builder> implements PromoOrBuilder {
            @Override
            public String getUrn() {
                return this.instance.getUrn();
            }

            @Override
            public ByteString getUrnBytes() {
                return this.instance.getUrnBytes();
            }

            public Builder setUrn(String value) {
                copyOnWrite();
                ((Promo) this.instance).setUrn(value);
                return this;
            }

            public Builder setUrnBytes(ByteString value) {
                copyOnWrite();
                ((Promo) this.instance).setUrnBytes(value);
                return this;
            }

            public Builder clearUrn() {
                copyOnWrite();
                ((Promo) this.instance).clearUrn();
                return this;
            }

            @Override
            public String getImage() {
                return this.instance.getImage();
            }

            @Override
            public ByteString getImageBytes() {
                return this.instance.getImageBytes();
            }

            public Builder setImage(String value) {
                copyOnWrite();
                ((Promo) this.instance).setImage(value);
                return this;
            }

            public Builder setImageBytes(ByteString value) {
                copyOnWrite();
                ((Promo) this.instance).setImageBytes(value);
                return this;
            }

            public Builder clearImage() {
                copyOnWrite();
                ((Promo) this.instance).clearImage();
                return this;
            }

            @Override
            public String getAdUrl() {
                return this.instance.getAdUrl();
            }

            @Override
            public ByteString getAdUrlBytes() {
                return this.instance.getAdUrlBytes();
            }

            public Builder setAdUrl(String value) {
                copyOnWrite();
                ((Promo) this.instance).setAdUrl(value);
                return this;
            }

            public Builder setAdUrlBytes(ByteString value) {
                copyOnWrite();
                ((Promo) this.instance).setAdUrlBytes(value);
                return this;
            }

            public Builder clearAdUrl() {
                copyOnWrite();
                ((Promo) this.instance).clearAdUrl();
                return this;
            }

            @Override
            public long getOrdinal() {
                return this.instance.getOrdinal();
            }

            public Builder setOrdinal(long value) {
                copyOnWrite();
                ((Promo) this.instance).setOrdinal(value);
                return this;
            }

            public Builder clearOrdinal() {
                copyOnWrite();
                ((Promo) this.instance).clearOrdinal();
                return this;
            }

            @Override
            public boolean getIsAd() {
                return this.instance.getIsAd();
            }

            public Builder setIsAd(boolean value) {
                copyOnWrite();
                ((Promo) this.instance).setIsAd(value);
                return this;
            }

            public Builder clearIsAd() {
                copyOnWrite();
                ((Promo) this.instance).clearIsAd();
                return this;
            }

            private Builder() {
                super(Promo.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            Parser<Promo> parser;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Promo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0002\u0005\u0007", new Object[]{"urn_", "image_", "adUrl_", "ordinal_", "isAd_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Promo> cached = PARSER;
                    if (cached != null) {
                        return cached;
                    }
                    synchronized (Promo.class) {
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
            Promo defaultInstance = new Promo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Promo.class, defaultInstance);
        }

        public static Promo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Promo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
