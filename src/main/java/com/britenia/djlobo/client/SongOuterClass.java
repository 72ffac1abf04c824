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

public final class SongOuterClass {

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class Song extends GeneratedMessageLite<Song, Song.Builder> implements SongOrBuilder {
        public static final int ARTIST_ID_FIELD_NUMBER = 7;

        public static final int ARTIST_ORDINAL_FIELD_NUMBER = 9;

        public static final int CATEGORY_ID_FIELD_NUMBER = 6;

        public static final int CATEGORY_ORDINAL_FIELD_NUMBER = 10;

        private static final Song DEFAULT_INSTANCE;

        public static final int DURATION_FIELD_NUMBER = 4;

        public static final int ENABLED_FIELD_NUMBER = 8;

        public static final int FEATURED_FIELD_NUMBER = 5;

        public static final int ID_FIELD_NUMBER = 1;

        private static volatile Parser<Song> PARSER;

        public static final int TITLE_FIELD_NUMBER = 2;

        public static final int URL_FIELD_NUMBER = 3;

        private int artistId_;

        private int artistOrdinal_;

        private int categoryId_;

        private int categoryOrdinal_;

        private int duration_;

        private boolean enabled_;

        private boolean featured_;

        private int id_;

        private String title_ = "";

        private String url_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<Song, Builder> implements SongOrBuilder {
            public Builder clearArtistId() {
                copyOnWrite();
                ((Song) this.instance).clearArtistId();
                return this;
            }

            public Builder clearArtistOrdinal() {
                copyOnWrite();
                ((Song) this.instance).clearArtistOrdinal();
                return this;
            }

            public Builder clearCategoryId() {
                copyOnWrite();
                ((Song) this.instance).clearCategoryId();
                return this;
            }

            public Builder clearCategoryOrdinal() {
                copyOnWrite();
                ((Song) this.instance).clearCategoryOrdinal();
                return this;
            }

            public Builder clearDuration() {
                copyOnWrite();
                ((Song) this.instance).clearDuration();
                return this;
            }

            public Builder clearEnabled() {
                copyOnWrite();
                ((Song) this.instance).clearEnabled();
                return this;
            }

            public Builder clearFeatured() {
                copyOnWrite();
                ((Song) this.instance).clearFeatured();
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                ((Song) this.instance).clearId();
                return this;
            }

            public Builder clearTitle() {
                copyOnWrite();
                ((Song) this.instance).clearTitle();
                return this;
            }

            public Builder clearUrl() {
                copyOnWrite();
                ((Song) this.instance).clearUrl();
                return this;
            }

            @Override
            public int getArtistId() {
                return ((Song) this.instance).getArtistId();
            }

            @Override
            public int getArtistOrdinal() {
                return ((Song) this.instance).getArtistOrdinal();
            }

            @Override
            public int getCategoryId() {
                return ((Song) this.instance).getCategoryId();
            }

            @Override
            public int getCategoryOrdinal() {
                return ((Song) this.instance).getCategoryOrdinal();
            }

            @Override
            public int getDuration() {
                return ((Song) this.instance).getDuration();
            }

            @Override
            public boolean getEnabled() {
                return ((Song) this.instance).getEnabled();
            }

            @Override
            public boolean getFeatured() {
                return ((Song) this.instance).getFeatured();
            }

            @Override
            public int getId() {
                return ((Song) this.instance).getId();
            }

            @Override
            public String getTitle() {
                return ((Song) this.instance).getTitle();
            }

            @Override
            public ByteString getTitleBytes() {
                return ((Song) this.instance).getTitleBytes();
            }

            @Override
            public String getUrl() {
                return ((Song) this.instance).getUrl();
            }

            @Override
            public ByteString getUrlBytes() {
                return ((Song) this.instance).getUrlBytes();
            }

            public Builder setArtistId(int value) {
                copyOnWrite();
                ((Song) this.instance).setArtistId(value);
                return this;
            }

            public Builder setArtistOrdinal(int value) {
                copyOnWrite();
                ((Song) this.instance).setArtistOrdinal(value);
                return this;
            }

            public Builder setCategoryId(int value) {
                copyOnWrite();
                ((Song) this.instance).setCategoryId(value);
                return this;
            }

            public Builder setCategoryOrdinal(int value) {
                copyOnWrite();
                ((Song) this.instance).setCategoryOrdinal(value);
                return this;
            }

            public Builder setDuration(int value) {
                copyOnWrite();
                ((Song) this.instance).setDuration(value);
                return this;
            }

            public Builder setEnabled(boolean value) {
                copyOnWrite();
                ((Song) this.instance).setEnabled(value);
                return this;
            }

            public Builder setFeatured(boolean value) {
                copyOnWrite();
                ((Song) this.instance).setFeatured(value);
                return this;
            }

            public Builder setId(int value) {
                copyOnWrite();
                ((Song) this.instance).setId(value);
                return this;
            }

            public Builder setTitle(String value) {
                copyOnWrite();
                ((Song) this.instance).setTitle(value);
                return this;
            }

            public Builder setTitleBytes(ByteString value) {
                copyOnWrite();
                ((Song) this.instance).setTitleBytes(value);
                return this;
            }

            public Builder setUrl(String value) {
                copyOnWrite();
                ((Song) this.instance).setUrl(value);
                return this;
            }

            public Builder setUrlBytes(ByteString value) {
                copyOnWrite();
                ((Song) this.instance).setUrlBytes(value);
                return this;
            }

            private Builder() {
                super(Song.DEFAULT_INSTANCE);
            }
        }

        static {
            Song defaultInstance = new Song();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Song.class, defaultInstance);
        }

        private Song() {
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Song parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Song parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        private void setTitle(String value) {
            value.getClass();
            this.title_ = value;
        }

        private void setTitleBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.title_ = value.toStringUtf8();
        }

        private void setUrl(String value) {
            value.getClass();
            this.url_ = value;
        }

        private void setUrlBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.url_ = value.toStringUtf8();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Song();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\n\0\0\u0001\n\n\0\0\0\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u0007\u0006\u0004\u0007\u0004\b\u0007\t\u0004\n\u0004", new Object[]{"id_", "title_", "url_", "duration_", "featured_", "categoryId_", "artistId_", "enabled_", "artistOrdinal_", "categoryOrdinal_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<Song> parser = PARSER;
                    if (parser == null) {
                        synchronized (Song.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Song>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static Builder newBuilder(Song prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Song parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Song parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Song parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Song parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Song parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Song parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Song parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Song parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Song parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Song parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        private void clearArtistId() {
            this.artistId_ = 0;
        }

        private void clearArtistOrdinal() {
            this.artistOrdinal_ = 0;
        }

        private void clearCategoryId() {
            this.categoryId_ = 0;
        }

        private void clearCategoryOrdinal() {
            this.categoryOrdinal_ = 0;
        }

        private void clearDuration() {
            this.duration_ = 0;
        }

        private void clearEnabled() {
            this.enabled_ = false;
        }

        private void clearFeatured() {
            this.featured_ = false;
        }

        private void clearId() {
            this.id_ = 0;
        }

        private void clearTitle() {
            this.title_ = getDefaultInstance().getTitle();
        }

        private void clearUrl() {
            this.url_ = getDefaultInstance().getUrl();
        }

        public static Song getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Song> parser() {
            return (Parser) DEFAULT_INSTANCE.getParserForType();
        }

        private void setArtistId(int value) {
            this.artistId_ = value;
        }

        private void setArtistOrdinal(int value) {
            this.artistOrdinal_ = value;
        }

        private void setCategoryId(int value) {
            this.categoryId_ = value;
        }

        private void setCategoryOrdinal(int value) {
            this.categoryOrdinal_ = value;
        }

        private void setDuration(int value) {
            this.duration_ = value;
        }

        private void setEnabled(boolean value) {
            this.enabled_ = value;
        }

        private void setFeatured(boolean value) {
            this.featured_ = value;
        }

        private void setId(int value) {
            this.id_ = value;
        }

        @Override
        public int getArtistId() {
            return this.artistId_;
        }

        @Override
        public int getArtistOrdinal() {
            return this.artistOrdinal_;
        }

        @Override
        public int getCategoryId() {
            return this.categoryId_;
        }

        @Override
        public int getCategoryOrdinal() {
            return this.categoryOrdinal_;
        }

        @Override
        public int getDuration() {
            return this.duration_;
        }

        @Override
        public boolean getEnabled() {
            return this.enabled_;
        }

        @Override
        public boolean getFeatured() {
            return this.featured_;
        }

        @Override
        public int getId() {
            return this.id_;
        }

        @Override
        public String getTitle() {
            return this.title_;
        }

        @Override
        public ByteString getTitleBytes() {
            return ByteString.copyFromUtf8(this.title_);
        }

        @Override
        public String getUrl() {
            return this.url_;
        }

        @Override
        public ByteString getUrlBytes() {
            return ByteString.copyFromUtf8(this.url_);
        }
    }

    public interface SongOrBuilder extends MessageLiteOrBuilder {
        int getArtistId();

        int getArtistOrdinal();

        int getCategoryId();

        int getCategoryOrdinal();

        @Override
        MessageLite getDefaultInstanceForType();

        int getDuration();

        boolean getEnabled();

        boolean getFeatured();

        int getId();

        String getTitle();

        ByteString getTitleBytes();

        String getUrl();

        ByteString getUrlBytes();

        @Override
        boolean isInitialized();
    }

    private SongOuterClass() {
    }
}
