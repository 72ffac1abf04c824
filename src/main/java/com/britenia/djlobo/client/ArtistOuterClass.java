package com.britenia.djlobo.client;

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

public final class ArtistOuterClass {
    private ArtistOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class Artist extends GeneratedMessageLite<Artist, Artist.Builder> implements ArtistOrBuilder {
        public static final int ENABLED_FIELD_NUMBER = 8;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int IMAGE_FIELD_NUMBER = 3;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int ORDER_FIELD_NUMBER = 6;
        private static volatile Parser<Artist> PARSER = null;
        public static final int PLAYER_IMAGE_FIELD_NUMBER = 5;
        public static final int THUMBNAIL_FIELD_NUMBER = 4;
        public static final int TWITTER_FIELD_NUMBER = 7;
        private static final Artist DEFAULT_INSTANCE = new Artist();
        private boolean enabled_;
        private int id_;
        private int order_;
        private String name_ = "";
        private String image_ = "";
        private String thumbnail_ = "";
        private String playerImage_ = "";
        private String twitter_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(Artist.class, DEFAULT_INSTANCE);
        }

        private Artist() {
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Artist parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Artist parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        private void setImage(String str) {
            str.getClass();
            this.image_ = str;
        }

        private void setImageBytes(ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.image_ = value.toStringUtf8();
        }

        private void setName(String str) {
            str.getClass();
            this.name_ = str;
        }

        private void setNameBytes(ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.name_ = value.toStringUtf8();
        }

        private void setPlayerImage(String str) {
            str.getClass();
            this.playerImage_ = str;
        }

        private void setPlayerImageBytes(ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.playerImage_ = value.toStringUtf8();
        }

        private void setThumbnail(String str) {
            str.getClass();
            this.thumbnail_ = str;
        }

        private void setThumbnailBytes(ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.thumbnail_ = value.toStringUtf8();
        }

        private void setTwitter(String str) {
            str.getClass();
            this.twitter_ = str;
        }

        private void setTwitterBytes(ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.twitter_ = value.toStringUtf8();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Artist();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0208\b\u0007", new Object[]{"id_", "name_", "image_", "thumbnail_", "playerImage_", "order_", "twitter_", "enabled_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Artist> parser = PARSER;
                    if (parser == null) {
                        synchronized (Artist.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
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

        @Override
        public String getName() {
            return this.name_;
        }

        @Override
        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(this.name_);
        }

        @Override
        public String getImage() {
            return this.image_;
        }

        @Override
        public ByteString getImageBytes() {
            return ByteString.copyFromUtf8(this.image_);
        }

        @Override
        public String getThumbnail() {
            return this.thumbnail_;
        }

        @Override
        public ByteString getThumbnailBytes() {
            return ByteString.copyFromUtf8(this.thumbnail_);
        }

        @Override
        public String getPlayerImage() {
            return this.playerImage_;
        }

        @Override
        public ByteString getPlayerImageBytes() {
            return ByteString.copyFromUtf8(this.playerImage_);
        }

        @Override
        public String getTwitter() {
            return this.twitter_;
        }

        @Override
        public ByteString getTwitterBytes() {
            return ByteString.copyFromUtf8(this.twitter_);
        }

        @Override
        public boolean getEnabled() {
            return this.enabled_;
        }

        public static Builder newBuilder(Artist prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Artist, Builder> implements ArtistOrBuilder {
            public Builder clearEnabled() {
                copyOnWrite();
                ((Artist) this.instance).clearEnabled();
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                ((Artist) this.instance).clearId();
                return this;
            }

            public Builder clearImage() {
                copyOnWrite();
                ((Artist) this.instance).clearImage();
                return this;
            }

            public Builder clearName() {
                copyOnWrite();
                ((Artist) this.instance).clearName();
                return this;
            }

            public Builder clearOrder() {
                copyOnWrite();
                ((Artist) this.instance).clearOrder();
                return this;
            }

            public Builder clearPlayerImage() {
                copyOnWrite();
                ((Artist) this.instance).clearPlayerImage();
                return this;
            }

            public Builder clearThumbnail() {
                copyOnWrite();
                ((Artist) this.instance).clearThumbnail();
                return this;
            }

            public Builder clearTwitter() {
                copyOnWrite();
                ((Artist) this.instance).clearTwitter();
                return this;
            }

            public Builder setEnabled(boolean value) {
                copyOnWrite();
                ((Artist) this.instance).setEnabled(value);
                return this;
            }

            public Builder setId(int value) {
                copyOnWrite();
                ((Artist) this.instance).setId(value);
                return this;
            }

            public Builder setImage(String value) {
                copyOnWrite();
                ((Artist) this.instance).setImage(value);
                return this;
            }

            public Builder setImageBytes(ByteString value) {
                copyOnWrite();
                ((Artist) this.instance).setImageBytes(value);
                return this;
            }

            public Builder setName(String value) {
                copyOnWrite();
                ((Artist) this.instance).setName(value);
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                copyOnWrite();
                ((Artist) this.instance).setNameBytes(value);
                return this;
            }

            public Builder setOrder(int value) {
                copyOnWrite();
                ((Artist) this.instance).setOrder(value);
                return this;
            }

            public Builder setPlayerImage(String value) {
                copyOnWrite();
                ((Artist) this.instance).setPlayerImage(value);
                return this;
            }

            public Builder setPlayerImageBytes(ByteString value) {
                copyOnWrite();
                ((Artist) this.instance).setPlayerImageBytes(value);
                return this;
            }

            public Builder setThumbnail(String value) {
                copyOnWrite();
                ((Artist) this.instance).setThumbnail(value);
                return this;
            }

            public Builder setThumbnailBytes(ByteString value) {
                copyOnWrite();
                ((Artist) this.instance).setThumbnailBytes(value);
                return this;
            }

            public Builder setTwitter(String value) {
                copyOnWrite();
                ((Artist) this.instance).setTwitter(value);
                return this;
            }

            public Builder setTwitterBytes(ByteString value) {
                copyOnWrite();
                ((Artist) this.instance)
                        .setTwitterBytes(value);
                return this;
            }

            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public int getId() {
                return ((Artist) this.instance).getId();
            }

            @Override
            public String getName() {
                return ((Artist) this.instance).getName();
            }

            @Override
            public ByteString getNameBytes() {
                return ((Artist) this.instance).getNameBytes();
            }

            @Override
            public String getImage() {
                return ((Artist) this.instance).getImage();
            }

            @Override
            public ByteString getImageBytes() {
                return ((Artist) this.instance).getImageBytes();
            }

            @Override
            public String getThumbnail() {
                return ((Artist) this.instance).getThumbnail();
            }

            @Override
            public ByteString getThumbnailBytes() {
                return ((Artist) this.instance).getThumbnailBytes();
            }

            @Override
            public String getPlayerImage() {
                return ((Artist) this.instance).getPlayerImage();
            }

            @Override
            public ByteString getPlayerImageBytes() {
                return ((Artist) this.instance).getPlayerImageBytes();
            }

            @Override
            public int getOrder() {
                return ((Artist) this.instance).getOrder();
            }

            @Override
            public String getTwitter() {
                return ((Artist) this.instance).getTwitter();
            }

            @Override
            public ByteString getTwitterBytes() {
                return ((Artist) this.instance).getTwitterBytes();
            }

            @Override
            public boolean getEnabled() {
                return ((Artist) this.instance).getEnabled();
            }
        }

        private void clearId() {
            this.id_ = 0;
        }

        private void clearName() {
            this.name_ = getDefaultInstance().getName();
        }

        private void clearImage() {
            this.image_ = getDefaultInstance().getImage();
        }

        private void clearThumbnail() {
            this.thumbnail_ = getDefaultInstance().getThumbnail();
        }

        private void clearPlayerImage() {
            this.playerImage_ = getDefaultInstance().getPlayerImage();
        }

        private void clearOrder() {
            this.order_ = 0;
        }

        private void clearTwitter() {
            this.twitter_ = getDefaultInstance().getTwitter();
        }

        private void clearEnabled() {
            this.enabled_ = false;
        }

        public static Artist parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Artist parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Artist parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Artist parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Artist parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Artist parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Artist parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Artist parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Artist parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Artist parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public int getId() {
            return this.id_;
        }

        @Override
        public int getOrder() {
            return this.order_;
        }

        private void setId(int value) {
            this.id_ = value;
        }

        private void setOrder(int value) {
            this.order_ = value;
        }

        public static Artist getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Artist> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setEnabled(boolean value) {
            this.enabled_ = value;
        }
    }

    public interface ArtistOrBuilder extends MessageLiteOrBuilder {
        boolean getEnabled();

        MessageLite getDefaultInstanceForType();

        int getId();

        String getImage();

        ByteString getImageBytes();

        String getName();

        ByteString getNameBytes();

        int getOrder();

        String getPlayerImage();

        ByteString getPlayerImageBytes();

        String getThumbnail();

        ByteString getThumbnailBytes();

        String getTwitter();

        ByteString getTwitterBytes();

        boolean isInitialized();
    }

}
