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

public final class ArtistOuterClass {
    private ArtistOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface ArtistOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        boolean getEnabled();

        String getName();

        ByteString getNameBytes();

        long getOrdinal();

        String getPlayerImage();

        ByteString getPlayerImageBytes();

        String getPoster();

        ByteString getPosterBytes();

        String getThumbnail();

        ByteString getThumbnailBytes();

        long getTotalSongs();

        String getTwitter();

        ByteString getTwitterBytes();

        String getUrn();

        ByteString getUrnBytes();

        @Override
        boolean isInitialized();
    }

    public static final class Artist extends GeneratedMessageLite<Artist, Artist.Builder> implements ArtistOrBuilder {
        public static final int ENABLED_FIELD_NUMBER = 9;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int ORDINAL_FIELD_NUMBER = 6;
        private static final Artist DEFAULT_INSTANCE;
        public static final int PLAYER_IMAGE_FIELD_NUMBER = 3;
        public static final int POSTER_FIELD_NUMBER = 5;
        private static volatile Parser<Artist> PARSER = null;
        public static final int THUMBNAIL_FIELD_NUMBER = 4;
        public static final int TOTAL_SONGS_FIELD_NUMBER = 7;
        public static final int TWITTER_FIELD_NUMBER = 8;
        public static final int URN_FIELD_NUMBER = 1;
        private boolean enabled_;
        private long ordinal_;
        private long totalSongs_;
        private String urn_ = "";
        private String name_ = "";
        private String playerImage_ = "";
        private String thumbnail_ = "";
        private String poster_ = "";
        private String twitter_ = "";

        private Artist() {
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

        private void clearUrn() {
            this.urn_ = getDefaultInstance().getUrn();
        }

        private void setUrnBytes(ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.urn_ = value.toStringUtf8();
        }

        public String getName() {
            return this.name_;
        }

        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(this.name_);
        }

        private void setName(String value) {
            value.getClass();
            this.name_ = value;
        }

        private void clearName() {
            this.name_ = getDefaultInstance().getName();
        }

        private void setNameBytes(ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.name_ = value.toStringUtf8();
        }

        public String getPlayerImage() {
            return this.playerImage_;
        }

        public ByteString getPlayerImageBytes() {
            return ByteString.copyFromUtf8(this.playerImage_);
        }

        private void setPlayerImage(String value) {
            value.getClass();
            this.playerImage_ = value;
        }

        private void clearPlayerImage() {
            this.playerImage_ = getDefaultInstance().getPlayerImage();
        }

        private void setPlayerImageBytes(ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.playerImage_ = value.toStringUtf8();
        }

        public String getThumbnail() {
            return this.thumbnail_;
        }

        public ByteString getThumbnailBytes() {
            return ByteString.copyFromUtf8(this.thumbnail_);
        }

        private void setThumbnail(String value) {
            value.getClass();
            this.thumbnail_ = value;
        }

        private void clearThumbnail() {
            this.thumbnail_ = getDefaultInstance().getThumbnail();
        }

        private void setThumbnailBytes(ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.thumbnail_ = value.toStringUtf8();
        }

        public String getPoster() {
            return this.poster_;
        }

        public ByteString getPosterBytes() {
            return ByteString.copyFromUtf8(this.poster_);
        }

        private void setPoster(String value) {
            value.getClass();
            this.poster_ = value;
        }

        private void clearPoster() {
            this.poster_ = getDefaultInstance().getPoster();
        }

        private void setPosterBytes(ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.poster_ = value.toStringUtf8();
        }

        public long getOrdinal() {
            return this.ordinal_;
        }

        private void setOrdinal(long value) {
            this.ordinal_ = value;
        }

        private void clearOrdinal() {
            this.ordinal_ = 0;
        }

        public long getTotalSongs() {
            return this.totalSongs_;
        }

        private void setTotalSongs(long value) {
            this.totalSongs_ = value;
        }

        private void clearTotalSongs() {
            this.totalSongs_ = 0;
        }

        public String getTwitter() {
            return this.twitter_;
        }

        public ByteString getTwitterBytes() {
            return ByteString.copyFromUtf8(this.twitter_);
        }

        private void setTwitter(String value) {
            value.getClass();
            this.twitter_ = value;
        }

        private void clearTwitter() {
            this.twitter_ = getDefaultInstance().getTwitter();
        }

        private void setTwitterBytes(ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.twitter_ = value.toStringUtf8();
        }

        public boolean getEnabled() {
            return this.enabled_;
        }

        private void setEnabled(boolean value) {
            this.enabled_ = value;
        }

        private void clearEnabled() {
            this.enabled_ = false;
        }

        public static Artist parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Artist parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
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

        public static Artist parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Artist parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Artist parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Artist parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Artist prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Artist, Builder> implements ArtistOrBuilder {
            public String getUrn() {
                return ((Artist) this.instance).getUrn();
            }

            public ByteString getUrnBytes() {
                return ((Artist) this.instance).getUrnBytes();
            }

            public Builder setUrn(String value) {
                copyOnWrite();
                ((Artist) this.instance).setUrn(value);
                return this;
            }

            public Builder clearUrn() {
                copyOnWrite();
                ((Artist) this.instance).clearUrn();
                return this;
            }

            public Builder setUrnBytes(ByteString value) {
                copyOnWrite();
                ((Artist) this.instance).setUrnBytes(value);
                return this;
            }

            public String getName() {
                return ((Artist) this.instance).getName();
            }

            public ByteString getNameBytes() {
                return ((Artist) this.instance).getNameBytes();
            }

            public Builder setName(String value) {
                copyOnWrite();
                ((Artist) this.instance).setName(value);
                return this;
            }

            public Builder clearName() {
                copyOnWrite();
                ((Artist) this.instance).clearName();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                copyOnWrite();
                ((Artist) this.instance).setNameBytes(value);
                return this;
            }

            public String getPlayerImage() {
                return ((Artist) this.instance).getPlayerImage();
            }

            public ByteString getPlayerImageBytes() {
                return ((Artist) this.instance).getPlayerImageBytes();
            }

            public Builder setPlayerImage(String value) {
                copyOnWrite();
                ((Artist) this.instance).setPlayerImage(value);
                return this;
            }

            public Builder clearPlayerImage() {
                copyOnWrite();
                ((Artist) this.instance).clearPlayerImage();
                return this;
            }

            public Builder setPlayerImageBytes(ByteString value) {
                copyOnWrite();
                ((Artist) this.instance).setPlayerImageBytes(value);
                return this;
            }

            public String getThumbnail() {
                return ((Artist) this.instance).getThumbnail();
            }

            public ByteString getThumbnailBytes() {
                return ((Artist) this.instance).getThumbnailBytes();
            }

            public Builder setThumbnail(String value) {
                copyOnWrite();
                ((Artist) this.instance).setThumbnail(value);
                return this;
            }

            public Builder clearThumbnail() {
                copyOnWrite();
                ((Artist) this.instance).clearThumbnail();
                return this;
            }

            public Builder setThumbnailBytes(ByteString value) {
                copyOnWrite();
                ((Artist) this.instance).setThumbnailBytes(value);
                return this;
            }

            public String getPoster() {
                return ((Artist) this.instance).getPoster();
            }

            public ByteString getPosterBytes() {
                return ((Artist) this.instance).getPosterBytes();
            }

            public Builder setPoster(String value) {
                copyOnWrite();
                ((Artist) this.instance).setPoster(value);
                return this;
            }

            public Builder clearPoster() {
                copyOnWrite();
                ((Artist) this.instance).clearPoster();
                return this;
            }

            public Builder setPosterBytes(ByteString value) {
                copyOnWrite();
                ((Artist) this.instance).setPosterBytes(value);
                return this;
            }

            public long getOrdinal() {
                return ((Artist) this.instance).getOrdinal();
            }

            public Builder setOrdinal(long value) {
                copyOnWrite();
                ((Artist) this.instance).setOrdinal(value);
                return this;
            }

            public Builder clearOrdinal() {
                copyOnWrite();
                ((Artist) this.instance).clearOrdinal();
                return this;
            }

            public long getTotalSongs() {
                return ((Artist) this.instance).getTotalSongs();
            }

            public Builder setTotalSongs(long value) {
                copyOnWrite();
                ((Artist) this.instance).setTotalSongs(value);
                return this;
            }

            public Builder clearTotalSongs() {
                copyOnWrite();
                ((Artist) this.instance).clearTotalSongs();
                return this;
            }

            public String getTwitter() {
                return ((Artist) this.instance).getTwitter();
            }

            public ByteString getTwitterBytes() {
                return ((Artist) this.instance).getTwitterBytes();
            }

            public Builder setTwitter(String value) {
                copyOnWrite();
                ((Artist) this.instance).setTwitter(value);
                return this;
            }

            public Builder clearTwitter() {
                copyOnWrite();
                ((Artist) this.instance).clearTwitter();
                return this;
            }

            public Builder setTwitterBytes(ByteString value) {
                copyOnWrite();
                ((Artist) this.instance).setTwitterBytes(value);
                return this;
            }

            public boolean getEnabled() {
                return ((Artist) this.instance).getEnabled();
            }

            public Builder setEnabled(boolean value) {
                copyOnWrite();
                ((Artist) this.instance).setEnabled(value);
                return this;
            }

            public Builder clearEnabled() {
                copyOnWrite();
                ((Artist) this.instance).clearEnabled();
                return this;
            }

            private Builder() {
                super(Artist.DEFAULT_INSTANCE);
            }
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Artist();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"urn_", "name_", "playerImage_", "thumbnail_", "poster_", "ordinal_", "totalSongs_", "twitter_", "enabled_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\t\0\0\u0001\t\t\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0002\u0007\u0002\b\u0208\t\u0007", objects);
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

        static {
            Artist defaultInstance = new Artist();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Artist.class, defaultInstance);
        }

        public static Artist getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Artist> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
