package com.britenia.djlobo.client;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class CatalogOuterClass {
  private CatalogOuterClass() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public enum DeviceType
      implements Internal.EnumLite {
    /**
     * <code>ANDROID = 0;</code>
     */
    ANDROID(0),
    /**
     * <code>ANDROID_STREAMING = 1;</code>
     */
    ANDROID_STREAMING(1),
    /**
     * <code>APPLE = 2;</code>
     */
    APPLE(2),
    /**
     * <code>APPLE_STREAMING = 3;</code>
     */
    APPLE_STREAMING(3),
    /**
     * <code>WEB = 4;</code>
     */
    WEB(4),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>ANDROID = 0;</code>
     */
    public static final int ANDROID_VALUE = 0;
    /**
     * <code>ANDROID_STREAMING = 1;</code>
     */
    public static final int ANDROID_STREAMING_VALUE = 1;
    /**
     * <code>APPLE = 2;</code>
     */
    public static final int APPLE_VALUE = 2;
    /**
     * <code>APPLE_STREAMING = 3;</code>
     */
    public static final int APPLE_STREAMING_VALUE = 3;
    /**
     * <code>WEB = 4;</code>
     */
    public static final int WEB_VALUE = 4;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static DeviceType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static DeviceType forNumber(int value) {
      switch (value) {
        case 0: return ANDROID;
        case 1: return ANDROID_STREAMING;
        case 2: return APPLE;
        case 3: return APPLE_STREAMING;
        case 4: return WEB;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<DeviceType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        DeviceType> internalValueMap =
          new Internal.EnumLiteMap<DeviceType>() {
            public DeviceType findValueByNumber(int number) {
              return DeviceType.forNumber(number);
            }
          };

    public static Internal.EnumVerifier
        internalGetVerifier() {
      return DeviceTypeVerifier.INSTANCE;
    }

    private static final class DeviceTypeVerifier implements 
         Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new DeviceTypeVerifier();
      public boolean isInRange(int number) {
        return DeviceType.forNumber(number) != null;
      }
    };

    private final int value;

    private DeviceType(int value) {
      this.value = value;
    }
  }

  public interface CatalogRequestOrBuilder extends
      MessageLiteOrBuilder {

    long getLastUpdated();

    String getDataHash();
    ByteString
        getDataHashBytes();

    int getDeviceTypeValue();
    DeviceType getDeviceType();
  }
  public  static final class CatalogRequest extends
      GeneratedMessageLite<
          CatalogRequest, CatalogRequest.Builder> implements
      CatalogRequestOrBuilder {
    private CatalogRequest() {
      dataHash_ = "";
    }
    public static final int LAST_UPDATED_FIELD_NUMBER = 1;
    private long lastUpdated_;
    @Override
    public long getLastUpdated() {
      return lastUpdated_;
    }
    private void setLastUpdated(long value) {
      
      lastUpdated_ = value;
    }
    private void clearLastUpdated() {

      lastUpdated_ = 0L;
    }

    public static final int DATA_HASH_FIELD_NUMBER = 2;
    private String dataHash_;
    @Override
    public String getDataHash() {
      return dataHash_;
    }
    @Override
    public ByteString
        getDataHashBytes() {
      return ByteString.copyFromUtf8(dataHash_);
    }
    private void setDataHash(
        String value) {
      value.getClass();
  
      dataHash_ = value;
    }
    private void clearDataHash() {

      dataHash_ = getDefaultInstance().getDataHash();
    }
    private void setDataHashBytes(
        ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

      dataHash_ = value.toStringUtf8();
    }

    public static final int DEVICE_TYPE_FIELD_NUMBER = 3;
    private int deviceType_;
    @Override
    public int getDeviceTypeValue() {
      return deviceType_;
    }
    @Override
    public DeviceType getDeviceType() {
      DeviceType result = DeviceType.forNumber(deviceType_);
      return result == null ? DeviceType.UNRECOGNIZED : result;
    }
    private void setDeviceTypeValue(int value) {
      deviceType_ = value;
    }
    private void setDeviceType(DeviceType value) {
      deviceType_ = value.getNumber();
      
    }
    private void clearDeviceType() {

      deviceType_ = 0;
    }

    public static CatalogRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CatalogRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CatalogRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CatalogRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CatalogRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CatalogRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CatalogRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CatalogRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CatalogRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CatalogRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CatalogRequest parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CatalogRequest parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CatalogRequest prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          CatalogRequest, Builder> implements
        CatalogRequestOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public long getLastUpdated() {
        return instance.getLastUpdated();
      }
      public Builder setLastUpdated(long value) {
        copyOnWrite();
        instance.setLastUpdated(value);
        return this;
      }
      public Builder clearLastUpdated() {
        copyOnWrite();
        instance.clearLastUpdated();
        return this;
      }

      @Override
      public String getDataHash() {
        return instance.getDataHash();
      }
      @Override
      public ByteString
          getDataHashBytes() {
        return instance.getDataHashBytes();
      }
      public Builder setDataHash(
          String value) {
        copyOnWrite();
        instance.setDataHash(value);
        return this;
      }
      public Builder clearDataHash() {
        copyOnWrite();
        instance.clearDataHash();
        return this;
      }
      public Builder setDataHashBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDataHashBytes(value);
        return this;
      }

      @Override
      public int getDeviceTypeValue() {
        return instance.getDeviceTypeValue();
      }
      public Builder setDeviceTypeValue(int value) {
        copyOnWrite();
        instance.setDeviceTypeValue(value);
        return this;
      }
      @Override
      public DeviceType getDeviceType() {
        return instance.getDeviceType();
      }
      public Builder setDeviceType(DeviceType value) {
        copyOnWrite();
        instance.setDeviceType(value);
        return this;
      }
      public Builder clearDeviceType() {
        copyOnWrite();
        instance.clearDeviceType();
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
          return new CatalogRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "lastUpdated_",
              "dataHash_",
              "deviceType_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0003\u0002"
                + "\u0208\u0003\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<CatalogRequest> parser = PARSER;
          if (parser == null) {
            synchronized (CatalogRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<CatalogRequest>(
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


    private static final CatalogRequest DEFAULT_INSTANCE;
    static {
      CatalogRequest defaultInstance = new CatalogRequest();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        CatalogRequest.class, defaultInstance);
    }

    public static CatalogRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CatalogRequest> PARSER;

    public static Parser<CatalogRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CatalogOrBuilder extends
      MessageLiteOrBuilder {

    List<SongOuterClass.Song> 
        getSongsList();
    SongOuterClass.Song getSongs(int index);
    int getSongsCount();

    List<CategoryOuterClass.Category> 
        getCategoriesList();
    CategoryOuterClass.Category getCategories(int index);
    int getCategoriesCount();

    List<PromoOuterClass.Promo> 
        getPromosList();
    PromoOuterClass.Promo getPromos(int index);
    int getPromosCount();

    List<ArtistOuterClass.Artist> 
        getArtistsList();
    ArtistOuterClass.Artist getArtists(int index);
    int getArtistsCount();

    long getLastUpdated();

    String getDataHash();
    ByteString
        getDataHashBytes();
  }
  public  static final class Catalog extends
      GeneratedMessageLite<
          Catalog, Catalog.Builder> implements
      CatalogOrBuilder {
    private Catalog() {
      songs_ = emptyProtobufList();
      categories_ = emptyProtobufList();
      promos_ = emptyProtobufList();
      artists_ = emptyProtobufList();
      dataHash_ = "";
    }
    public static final int SONGS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<SongOuterClass.Song> songs_;
    @Override
    public List<SongOuterClass.Song> getSongsList() {
      return songs_;
    }
    public List<? extends SongOuterClass.SongOrBuilder> 
        getSongsOrBuilderList() {
      return songs_;
    }
    @Override
    public int getSongsCount() {
      return songs_.size();
    }
    @Override
    public SongOuterClass.Song getSongs(int index) {
      return songs_.get(index);
    }
    public SongOuterClass.SongOrBuilder getSongsOrBuilder(
        int index) {
      return songs_.get(index);
    }
    private void ensureSongsIsMutable() {
      Internal.ProtobufList<SongOuterClass.Song> tmp = songs_;
      if (!tmp.isModifiable()) {
        songs_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setSongs(
        int index, SongOuterClass.Song value) {
      value.getClass();
  ensureSongsIsMutable();
      songs_.set(index, value);
    }
    private void addSongs(SongOuterClass.Song value) {
      value.getClass();
  ensureSongsIsMutable();
      songs_.add(value);
    }
    private void addSongs(
        int index, SongOuterClass.Song value) {
      value.getClass();
  ensureSongsIsMutable();
      songs_.add(index, value);
    }
    private void addAllSongs(
        Iterable<? extends SongOuterClass.Song> values) {
      ensureSongsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, songs_);
    }
    private void clearSongs() {
      songs_ = emptyProtobufList();
    }
    private void removeSongs(int index) {
      ensureSongsIsMutable();
      songs_.remove(index);
    }

    public static final int CATEGORIES_FIELD_NUMBER = 3;
    private Internal.ProtobufList<CategoryOuterClass.Category> categories_;
    @Override
    public List<CategoryOuterClass.Category> getCategoriesList() {
      return categories_;
    }
    public List<? extends CategoryOuterClass.CategoryOrBuilder> 
        getCategoriesOrBuilderList() {
      return categories_;
    }
    @Override
    public int getCategoriesCount() {
      return categories_.size();
    }
    @Override
    public CategoryOuterClass.Category getCategories(int index) {
      return categories_.get(index);
    }
    public CategoryOuterClass.CategoryOrBuilder getCategoriesOrBuilder(
        int index) {
      return categories_.get(index);
    }
    private void ensureCategoriesIsMutable() {
      Internal.ProtobufList<CategoryOuterClass.Category> tmp = categories_;
      if (!tmp.isModifiable()) {
        categories_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setCategories(
        int index, CategoryOuterClass.Category value) {
      value.getClass();
  ensureCategoriesIsMutable();
      categories_.set(index, value);
    }
    private void addCategories(CategoryOuterClass.Category value) {
      value.getClass();
  ensureCategoriesIsMutable();
      categories_.add(value);
    }
    private void addCategories(
        int index, CategoryOuterClass.Category value) {
      value.getClass();
  ensureCategoriesIsMutable();
      categories_.add(index, value);
    }
    private void addAllCategories(
        Iterable<? extends CategoryOuterClass.Category> values) {
      ensureCategoriesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, categories_);
    }
    private void clearCategories() {
      categories_ = emptyProtobufList();
    }
    private void removeCategories(int index) {
      ensureCategoriesIsMutable();
      categories_.remove(index);
    }

    public static final int PROMOS_FIELD_NUMBER = 4;
    private Internal.ProtobufList<PromoOuterClass.Promo> promos_;
    @Override
    public List<PromoOuterClass.Promo> getPromosList() {
      return promos_;
    }
    public List<? extends PromoOuterClass.PromoOrBuilder> 
        getPromosOrBuilderList() {
      return promos_;
    }
    @Override
    public int getPromosCount() {
      return promos_.size();
    }
    @Override
    public PromoOuterClass.Promo getPromos(int index) {
      return promos_.get(index);
    }
    public PromoOuterClass.PromoOrBuilder getPromosOrBuilder(
        int index) {
      return promos_.get(index);
    }
    private void ensurePromosIsMutable() {
      Internal.ProtobufList<PromoOuterClass.Promo> tmp = promos_;
      if (!tmp.isModifiable()) {
        promos_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setPromos(
        int index, PromoOuterClass.Promo value) {
      value.getClass();
  ensurePromosIsMutable();
      promos_.set(index, value);
    }
    private void addPromos(PromoOuterClass.Promo value) {
      value.getClass();
  ensurePromosIsMutable();
      promos_.add(value);
    }
    private void addPromos(
        int index, PromoOuterClass.Promo value) {
      value.getClass();
  ensurePromosIsMutable();
      promos_.add(index, value);
    }
    private void addAllPromos(
        Iterable<? extends PromoOuterClass.Promo> values) {
      ensurePromosIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, promos_);
    }
    private void clearPromos() {
      promos_ = emptyProtobufList();
    }
    private void removePromos(int index) {
      ensurePromosIsMutable();
      promos_.remove(index);
    }

    public static final int ARTISTS_FIELD_NUMBER = 5;
    private Internal.ProtobufList<ArtistOuterClass.Artist> artists_;
    @Override
    public List<ArtistOuterClass.Artist> getArtistsList() {
      return artists_;
    }
    public List<? extends ArtistOuterClass.ArtistOrBuilder> 
        getArtistsOrBuilderList() {
      return artists_;
    }
    @Override
    public int getArtistsCount() {
      return artists_.size();
    }
    @Override
    public ArtistOuterClass.Artist getArtists(int index) {
      return artists_.get(index);
    }
    public ArtistOuterClass.ArtistOrBuilder getArtistsOrBuilder(
        int index) {
      return artists_.get(index);
    }
    private void ensureArtistsIsMutable() {
      Internal.ProtobufList<ArtistOuterClass.Artist> tmp = artists_;
      if (!tmp.isModifiable()) {
        artists_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setArtists(
        int index, ArtistOuterClass.Artist value) {
      value.getClass();
  ensureArtistsIsMutable();
      artists_.set(index, value);
    }
    private void addArtists(ArtistOuterClass.Artist value) {
      value.getClass();
  ensureArtistsIsMutable();
      artists_.add(value);
    }
    private void addArtists(
        int index, ArtistOuterClass.Artist value) {
      value.getClass();
  ensureArtistsIsMutable();
      artists_.add(index, value);
    }
    private void addAllArtists(
        Iterable<? extends ArtistOuterClass.Artist> values) {
      ensureArtistsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, artists_);
    }
    private void clearArtists() {
      artists_ = emptyProtobufList();
    }
    private void removeArtists(int index) {
      ensureArtistsIsMutable();
      artists_.remove(index);
    }

    public static final int LAST_UPDATED_FIELD_NUMBER = 6;
    private long lastUpdated_;
    @Override
    public long getLastUpdated() {
      return lastUpdated_;
    }
    private void setLastUpdated(long value) {
      
      lastUpdated_ = value;
    }
    private void clearLastUpdated() {

      lastUpdated_ = 0L;
    }

    public static final int DATA_HASH_FIELD_NUMBER = 7;
    private String dataHash_;
    @Override
    public String getDataHash() {
      return dataHash_;
    }
    @Override
    public ByteString
        getDataHashBytes() {
      return ByteString.copyFromUtf8(dataHash_);
    }
    private void setDataHash(
        String value) {
      value.getClass();
  
      dataHash_ = value;
    }
    private void clearDataHash() {

      dataHash_ = getDefaultInstance().getDataHash();
    }
    private void setDataHashBytes(
        ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

      dataHash_ = value.toStringUtf8();
    }

    public static Catalog parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Catalog parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Catalog parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Catalog parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Catalog parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Catalog parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Catalog parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Catalog parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Catalog parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Catalog parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Catalog parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Catalog parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Catalog prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Catalog, Builder> implements
        CatalogOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public List<SongOuterClass.Song> getSongsList() {
        return Collections.unmodifiableList(
            instance.getSongsList());
      }
      @Override
      public int getSongsCount() {
        return instance.getSongsCount();
      }
      @Override
      public SongOuterClass.Song getSongs(int index) {
        return instance.getSongs(index);
      }
      public Builder setSongs(
          int index, SongOuterClass.Song value) {
        copyOnWrite();
        instance.setSongs(index, value);
        return this;
      }
      public Builder setSongs(
          int index, SongOuterClass.Song.Builder builderForValue) {
        copyOnWrite();
        instance.setSongs(index,
            builderForValue.build());
        return this;
      }
      public Builder addSongs(SongOuterClass.Song value) {
        copyOnWrite();
        instance.addSongs(value);
        return this;
      }
      public Builder addSongs(
          int index, SongOuterClass.Song value) {
        copyOnWrite();
        instance.addSongs(index, value);
        return this;
      }
      public Builder addSongs(
          SongOuterClass.Song.Builder builderForValue) {
        copyOnWrite();
        instance.addSongs(builderForValue.build());
        return this;
      }
      public Builder addSongs(
          int index, SongOuterClass.Song.Builder builderForValue) {
        copyOnWrite();
        instance.addSongs(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllSongs(
          Iterable<? extends SongOuterClass.Song> values) {
        copyOnWrite();
        instance.addAllSongs(values);
        return this;
      }
      public Builder clearSongs() {
        copyOnWrite();
        instance.clearSongs();
        return this;
      }
      public Builder removeSongs(int index) {
        copyOnWrite();
        instance.removeSongs(index);
        return this;
      }

      @Override
      public List<CategoryOuterClass.Category> getCategoriesList() {
        return Collections.unmodifiableList(
            instance.getCategoriesList());
      }
      @Override
      public int getCategoriesCount() {
        return instance.getCategoriesCount();
      }
      @Override
      public CategoryOuterClass.Category getCategories(int index) {
        return instance.getCategories(index);
      }
      public Builder setCategories(
          int index, CategoryOuterClass.Category value) {
        copyOnWrite();
        instance.setCategories(index, value);
        return this;
      }
      public Builder setCategories(
          int index, CategoryOuterClass.Category.Builder builderForValue) {
        copyOnWrite();
        instance.setCategories(index,
            builderForValue.build());
        return this;
      }
      public Builder addCategories(CategoryOuterClass.Category value) {
        copyOnWrite();
        instance.addCategories(value);
        return this;
      }
      public Builder addCategories(
          int index, CategoryOuterClass.Category value) {
        copyOnWrite();
        instance.addCategories(index, value);
        return this;
      }
      public Builder addCategories(
          CategoryOuterClass.Category.Builder builderForValue) {
        copyOnWrite();
        instance.addCategories(builderForValue.build());
        return this;
      }
      public Builder addCategories(
          int index, CategoryOuterClass.Category.Builder builderForValue) {
        copyOnWrite();
        instance.addCategories(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllCategories(
          Iterable<? extends CategoryOuterClass.Category> values) {
        copyOnWrite();
        instance.addAllCategories(values);
        return this;
      }
      public Builder clearCategories() {
        copyOnWrite();
        instance.clearCategories();
        return this;
      }
      public Builder removeCategories(int index) {
        copyOnWrite();
        instance.removeCategories(index);
        return this;
      }

      @Override
      public List<PromoOuterClass.Promo> getPromosList() {
        return Collections.unmodifiableList(
            instance.getPromosList());
      }
      @Override
      public int getPromosCount() {
        return instance.getPromosCount();
      }
      @Override
      public PromoOuterClass.Promo getPromos(int index) {
        return instance.getPromos(index);
      }
      public Builder setPromos(
          int index, PromoOuterClass.Promo value) {
        copyOnWrite();
        instance.setPromos(index, value);
        return this;
      }
      public Builder setPromos(
          int index, PromoOuterClass.Promo.Builder builderForValue) {
        copyOnWrite();
        instance.setPromos(index,
            builderForValue.build());
        return this;
      }
      public Builder addPromos(PromoOuterClass.Promo value) {
        copyOnWrite();
        instance.addPromos(value);
        return this;
      }
      public Builder addPromos(
          int index, PromoOuterClass.Promo value) {
        copyOnWrite();
        instance.addPromos(index, value);
        return this;
      }
      public Builder addPromos(
          PromoOuterClass.Promo.Builder builderForValue) {
        copyOnWrite();
        instance.addPromos(builderForValue.build());
        return this;
      }
      public Builder addPromos(
          int index, PromoOuterClass.Promo.Builder builderForValue) {
        copyOnWrite();
        instance.addPromos(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllPromos(
          Iterable<? extends PromoOuterClass.Promo> values) {
        copyOnWrite();
        instance.addAllPromos(values);
        return this;
      }
      public Builder clearPromos() {
        copyOnWrite();
        instance.clearPromos();
        return this;
      }
      public Builder removePromos(int index) {
        copyOnWrite();
        instance.removePromos(index);
        return this;
      }

      @Override
      public List<ArtistOuterClass.Artist> getArtistsList() {
        return Collections.unmodifiableList(
            instance.getArtistsList());
      }
      @Override
      public int getArtistsCount() {
        return instance.getArtistsCount();
      }
      @Override
      public ArtistOuterClass.Artist getArtists(int index) {
        return instance.getArtists(index);
      }
      public Builder setArtists(
          int index, ArtistOuterClass.Artist value) {
        copyOnWrite();
        instance.setArtists(index, value);
        return this;
      }
      public Builder setArtists(
          int index, ArtistOuterClass.Artist.Builder builderForValue) {
        copyOnWrite();
        instance.setArtists(index,
            builderForValue.build());
        return this;
      }
      public Builder addArtists(ArtistOuterClass.Artist value) {
        copyOnWrite();
        instance.addArtists(value);
        return this;
      }
      public Builder addArtists(
          int index, ArtistOuterClass.Artist value) {
        copyOnWrite();
        instance.addArtists(index, value);
        return this;
      }
      public Builder addArtists(
          ArtistOuterClass.Artist.Builder builderForValue) {
        copyOnWrite();
        instance.addArtists(builderForValue.build());
        return this;
      }
      public Builder addArtists(
          int index, ArtistOuterClass.Artist.Builder builderForValue) {
        copyOnWrite();
        instance.addArtists(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllArtists(
          Iterable<? extends ArtistOuterClass.Artist> values) {
        copyOnWrite();
        instance.addAllArtists(values);
        return this;
      }
      public Builder clearArtists() {
        copyOnWrite();
        instance.clearArtists();
        return this;
      }
      public Builder removeArtists(int index) {
        copyOnWrite();
        instance.removeArtists(index);
        return this;
      }

      @Override
      public long getLastUpdated() {
        return instance.getLastUpdated();
      }
      public Builder setLastUpdated(long value) {
        copyOnWrite();
        instance.setLastUpdated(value);
        return this;
      }
      public Builder clearLastUpdated() {
        copyOnWrite();
        instance.clearLastUpdated();
        return this;
      }

      @Override
      public String getDataHash() {
        return instance.getDataHash();
      }
      @Override
      public ByteString
          getDataHashBytes() {
        return instance.getDataHashBytes();
      }
      public Builder setDataHash(
          String value) {
        copyOnWrite();
        instance.setDataHash(value);
        return this;
      }
      public Builder clearDataHash() {
        copyOnWrite();
        instance.clearDataHash();
        return this;
      }
      public Builder setDataHashBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDataHashBytes(value);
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
          return new Catalog();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "songs_",
              SongOuterClass.Song.class,
              "categories_",
              CategoryOuterClass.Category.class,
              "promos_",
              PromoOuterClass.Promo.class,
              "artists_",
              ArtistOuterClass.Artist.class,
              "lastUpdated_",
              "dataHash_",
            };
            String info =
                "\u0000\u0006\u0000\u0000\u0002\u0007\u0006\u0000\u0004\u0000\u0002\u001b\u0003\u001b"
                + "\u0004\u001b\u0005\u001b\u0006\u0003\u0007\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Catalog> parser = PARSER;
          if (parser == null) {
            synchronized (Catalog.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<Catalog>(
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


    private static final Catalog DEFAULT_INSTANCE;
    static {
      Catalog defaultInstance = new Catalog();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Catalog.class, defaultInstance);
    }

    public static Catalog getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Catalog> PARSER;

    public static Parser<Catalog> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SongsForContainerRequestOrBuilder extends
      MessageLiteOrBuilder {

    int getContainerId();
  }
  public  static final class SongsForContainerRequest extends
      GeneratedMessageLite<
          SongsForContainerRequest, SongsForContainerRequest.Builder> implements
      SongsForContainerRequestOrBuilder {
    private SongsForContainerRequest() {
    }
    public static final int CONTAINER_ID_FIELD_NUMBER = 1;
    private int containerId_;
    @Override
    public int getContainerId() {
      return containerId_;
    }
    private void setContainerId(int value) {
      
      containerId_ = value;
    }
    private void clearContainerId() {

      containerId_ = 0;
    }

    public static SongsForContainerRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SongsForContainerRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SongsForContainerRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SongsForContainerRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SongsForContainerRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SongsForContainerRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SongsForContainerRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SongsForContainerRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SongsForContainerRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SongsForContainerRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SongsForContainerRequest parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SongsForContainerRequest parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SongsForContainerRequest prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          SongsForContainerRequest, Builder> implements
        SongsForContainerRequestOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public int getContainerId() {
        return instance.getContainerId();
      }
      public Builder setContainerId(int value) {
        copyOnWrite();
        instance.setContainerId(value);
        return this;
      }
      public Builder clearContainerId() {
        copyOnWrite();
        instance.clearContainerId();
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
          return new SongsForContainerRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "containerId_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<SongsForContainerRequest> parser = PARSER;
          if (parser == null) {
            synchronized (SongsForContainerRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<SongsForContainerRequest>(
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


    private static final SongsForContainerRequest DEFAULT_INSTANCE;
    static {
      SongsForContainerRequest defaultInstance = new SongsForContainerRequest();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        SongsForContainerRequest.class, defaultInstance);
    }

    public static SongsForContainerRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SongsForContainerRequest> PARSER;

    public static Parser<SongsForContainerRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SongsOrBuilder extends
      MessageLiteOrBuilder {

    List<SongOuterClass.Song> 
        getSongsList();
    SongOuterClass.Song getSongs(int index);
    int getSongsCount();
  }
  public  static final class Songs extends
      GeneratedMessageLite<
          Songs, Songs.Builder> implements
      SongsOrBuilder {
    private Songs() {
      songs_ = emptyProtobufList();
    }
    public static final int SONGS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<SongOuterClass.Song> songs_;
    @Override
    public List<SongOuterClass.Song> getSongsList() {
      return songs_;
    }
    public List<? extends SongOuterClass.SongOrBuilder> 
        getSongsOrBuilderList() {
      return songs_;
    }
    @Override
    public int getSongsCount() {
      return songs_.size();
    }
    @Override
    public SongOuterClass.Song getSongs(int index) {
      return songs_.get(index);
    }
    public SongOuterClass.SongOrBuilder getSongsOrBuilder(
        int index) {
      return songs_.get(index);
    }
    private void ensureSongsIsMutable() {
      Internal.ProtobufList<SongOuterClass.Song> tmp = songs_;
      if (!tmp.isModifiable()) {
        songs_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setSongs(
        int index, SongOuterClass.Song value) {
      value.getClass();
  ensureSongsIsMutable();
      songs_.set(index, value);
    }
    private void addSongs(SongOuterClass.Song value) {
      value.getClass();
  ensureSongsIsMutable();
      songs_.add(value);
    }
    private void addSongs(
        int index, SongOuterClass.Song value) {
      value.getClass();
  ensureSongsIsMutable();
      songs_.add(index, value);
    }
    private void addAllSongs(
        Iterable<? extends SongOuterClass.Song> values) {
      ensureSongsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, songs_);
    }
    private void clearSongs() {
      songs_ = emptyProtobufList();
    }
    private void removeSongs(int index) {
      ensureSongsIsMutable();
      songs_.remove(index);
    }

    public static Songs parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Songs parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Songs parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Songs parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Songs parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Songs parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Songs parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Songs parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Songs parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Songs parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Songs parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Songs parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Songs prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Songs, Builder> implements
        SongsOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public List<SongOuterClass.Song> getSongsList() {
        return Collections.unmodifiableList(
            instance.getSongsList());
      }
      @Override
      public int getSongsCount() {
        return instance.getSongsCount();
      }
      @Override
      public SongOuterClass.Song getSongs(int index) {
        return instance.getSongs(index);
      }
      public Builder setSongs(
          int index, SongOuterClass.Song value) {
        copyOnWrite();
        instance.setSongs(index, value);
        return this;
      }
      public Builder setSongs(
          int index, SongOuterClass.Song.Builder builderForValue) {
        copyOnWrite();
        instance.setSongs(index,
            builderForValue.build());
        return this;
      }
      public Builder addSongs(SongOuterClass.Song value) {
        copyOnWrite();
        instance.addSongs(value);
        return this;
      }
      public Builder addSongs(
          int index, SongOuterClass.Song value) {
        copyOnWrite();
        instance.addSongs(index, value);
        return this;
      }
      public Builder addSongs(
          SongOuterClass.Song.Builder builderForValue) {
        copyOnWrite();
        instance.addSongs(builderForValue.build());
        return this;
      }
      public Builder addSongs(
          int index, SongOuterClass.Song.Builder builderForValue) {
        copyOnWrite();
        instance.addSongs(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllSongs(
          Iterable<? extends SongOuterClass.Song> values) {
        copyOnWrite();
        instance.addAllSongs(values);
        return this;
      }
      public Builder clearSongs() {
        copyOnWrite();
        instance.clearSongs();
        return this;
      }
      public Builder removeSongs(int index) {
        copyOnWrite();
        instance.removeSongs(index);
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
          return new Songs();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "songs_",
              SongOuterClass.Song.class,
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Songs> parser = PARSER;
          if (parser == null) {
            synchronized (Songs.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<Songs>(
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


    private static final Songs DEFAULT_INSTANCE;
    static {
      Songs defaultInstance = new Songs();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Songs.class, defaultInstance);
    }

    public static Songs getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Songs> PARSER;

    public static Parser<Songs> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
