package com.britenia.djlobo.contracts.mobile;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import java.util.List;

public final class Home {

  private Home() {}

  public interface HomeRequestOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();

    // last_updated = 1;
    /**
     * last_updated = 1;
     * @return Whether the lastUpdated field is set.
     */
    boolean hasLastUpdated();

    /**
     * last_updated = 1;
     * @return The lastUpdated.
     */
    Timestamp getLastUpdated();

    // RequestMetadata request_metadata = 2;
    /**
     * RequestMetadata request_metadata = 2;
     * @return Whether the requestMetadata field is set.
     */
    boolean hasRequestMetadata();

    /**
     * RequestMetadata request_metadata = 2;
     * @return The requestMetadata.
     */
    RequestMetadataOuterClass.RequestMetadata getRequestMetadata();
  }
  /**
   * Protobuf type {@code HomeRequest}
   */
  public  static final class HomeRequest extends
      GeneratedMessageLite<
        HomeRequest, HomeRequest.Builder> implements
      // @@protoc_insertion_point(message_implements:HomeRequest)
      HomeRequestOrBuilder {
    // Use HomeRequest.newBuilder() to construct.
    private HomeRequest() {
    }
    public static final int LAST_UPDATED_FIELD_NUMBER = 1;
    private Timestamp lastUpdated_;
    /**
     * last_updated = 1;
     * @return Whether the lastUpdated field is set.
     */
    @java.lang.Override
    public boolean hasLastUpdated() {
      return lastUpdated_ != null;
    }
    /**
     * last_updated = 1;
     * @return The lastUpdated.
     */
    @java.lang.Override
    public Timestamp getLastUpdated() {
      return lastUpdated_ == null ? Timestamp.getDefaultInstance() : lastUpdated_;
    }
    /**
     * last_updated = 1;
     */
    private void setLastUpdated(Timestamp value) {
      value.getClass();
    lastUpdated_ = value;
      
      }
    /**
     * last_updated = 1;
     */
    private void clearLastUpdated() {  lastUpdated_ = null;
      
      }
    /**
     * last_updated = 1;
     */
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

    public static final int REQUEST_METADATA_FIELD_NUMBER = 2;
    private RequestMetadataOuterClass.RequestMetadata requestMetadata_;
    /**
     * RequestMetadata request_metadata = 2;
     * @return Whether the requestMetadata field is set.
     */
    @java.lang.Override
    public boolean hasRequestMetadata() {
      return requestMetadata_ != null;
    }
    /**
     * RequestMetadata request_metadata = 2;
     * @return The requestMetadata.
     */
    @java.lang.Override
    public com.britenia.djlobo.contracts.mobile.RequestMetadataOuterClass.RequestMetadata getRequestMetadata() {
      return requestMetadata_ == null ? com.britenia.djlobo.contracts.mobile.RequestMetadataOuterClass.RequestMetadata.getDefaultInstance() : requestMetadata_;
    }
    /**
     * RequestMetadata request_metadata = 2;
     */
    private void setRequestMetadata(com.britenia.djlobo.contracts.mobile.RequestMetadataOuterClass.RequestMetadata value) {
      value.getClass();
    requestMetadata_ = value;
      
      }
    /**
     * RequestMetadata request_metadata = 2;
     */
    private void clearRequestMetadata() {  requestMetadata_ = null;
      
      }
    /**
     * RequestMetadata request_metadata = 2;
     */
    private void mergeRequestMetadata(com.britenia.djlobo.contracts.mobile.RequestMetadataOuterClass.RequestMetadata value) {
      value.getClass();
  if (requestMetadata_ != null &&
          requestMetadata_ != com.britenia.djlobo.contracts.mobile.RequestMetadataOuterClass.RequestMetadata.getDefaultInstance()) {
        requestMetadata_ =
            com.britenia.djlobo.contracts.mobile.RequestMetadataOuterClass.RequestMetadata.newBuilder(requestMetadata_).mergeFrom(value).buildPartial();
      } else {
        requestMetadata_ = value;
      }
      
    }

    public static HomeRequest parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HomeRequest parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HomeRequest parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HomeRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HomeRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HomeRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HomeRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HomeRequest parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HomeRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HomeRequest parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HomeRequest parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HomeRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(HomeRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code HomeRequest}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          HomeRequest, Builder> implements
        // @@protoc_insertion_point(builder_implements:HomeRequest)
        HomeRequestOrBuilder {
      // Construct using com.britenia.djlobo.contracts.mobile.Home.HomeRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * last_updated = 1;
       * @return Whether the lastUpdated field is set.
       */
      @java.lang.Override
      public boolean hasLastUpdated() {
        return instance.hasLastUpdated();
      }
      /**
       * last_updated = 1;
       * @return The lastUpdated.
       */
      @java.lang.Override
      public Timestamp getLastUpdated() {
        return instance.getLastUpdated();
      }
      /**
       * last_updated = 1;
       */
      public Builder setLastUpdated(Timestamp value) {
        copyOnWrite();
        instance.setLastUpdated(value);
        return this;
        }
      /**
       * last_updated = 1;
       */
      public Builder setLastUpdated(
          Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setLastUpdated(builderForValue.build());
        return this;
      }
      /**
       * last_updated = 1;
       */
      public Builder clearLastUpdated() {  copyOnWrite();
        instance.clearLastUpdated();
        return this;
        }
      /**
       * last_updated = 1;
       */
      public Builder mergeLastUpdated(Timestamp value) {
        copyOnWrite();
        instance.mergeLastUpdated(value);
        return this;
      }

      /**
       * RequestMetadata request_metadata = 2;
       * @return Whether the requestMetadata field is set.
       */
      @java.lang.Override
      public boolean hasRequestMetadata() {
        return instance.hasRequestMetadata();
      }
      /**
       * RequestMetadata request_metadata = 2;
       * @return The requestMetadata.
       */
      @java.lang.Override
      public com.britenia.djlobo.contracts.mobile.RequestMetadataOuterClass.RequestMetadata getRequestMetadata() {
        return instance.getRequestMetadata();
      }
      /**
       * RequestMetadata request_metadata = 2;
       */
      public Builder setRequestMetadata(com.britenia.djlobo.contracts.mobile.RequestMetadataOuterClass.RequestMetadata value) {
        copyOnWrite();
        instance.setRequestMetadata(value);
        return this;
        }
      /**
       * RequestMetadata request_metadata = 2;
       */
      public Builder setRequestMetadata(
          com.britenia.djlobo.contracts.mobile.RequestMetadataOuterClass.RequestMetadata.Builder builderForValue) {
        copyOnWrite();
        instance.setRequestMetadata(builderForValue.build());
        return this;
      }
      /**
       * RequestMetadata request_metadata = 2;
       */
      public Builder clearRequestMetadata() {  copyOnWrite();
        instance.clearRequestMetadata();
        return this;
        }
      /**
       * RequestMetadata request_metadata = 2;
       */
      public Builder mergeRequestMetadata(com.britenia.djlobo.contracts.mobile.RequestMetadataOuterClass.RequestMetadata value) {
        copyOnWrite();
        instance.mergeRequestMetadata(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:HomeRequest)
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new HomeRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "lastUpdated_",
              "requestMetadata_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<HomeRequest> parser = PARSER;
          if (parser == null) {
            synchronized (HomeRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<HomeRequest>(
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


    // @@protoc_insertion_point(class_scope:HomeRequest)
    private static final HomeRequest DEFAULT_INSTANCE;
    static {
      HomeRequest defaultInstance = new HomeRequest();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        HomeRequest.class, defaultInstance);
    }

    public static HomeRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<HomeRequest> PARSER;

    public static Parser<HomeRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface HomeResponseOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();

    // repeated Category categories = 1;
    /**
     * repeated Category categories = 1;
     */
    java.util.List<CategoryOuterClass.Category> 
        getCategoriesList();
    /**
     * repeated Category categories = 1;
     */
    CategoryOuterClass.Category getCategories(int index);
    /**
     * repeated Category categories = 1;
     */
    int getCategoriesCount();

    // repeated Artist artists = 2;
    /**
     * repeated Artist artists = 2;
     */
    java.util.List<ArtistOuterClass.Artist> 
        getArtistsList();
    /**
     * repeated Artist artists = 2;
     */
    ArtistOuterClass.Artist getArtists(int index);
    /**
     * repeated Artist artists = 2;
     */
    int getArtistsCount();

    // repeated Promo promos = 3;
    /**
     * repeated Promo promos = 3;
     */
    java.util.List<PromoOuterClass.Promo> 
        getPromosList();
    /**
     * repeated Promo promos = 3;
     */
    PromoOuterClass.Promo getPromos(int index);
    /**
     * repeated Promo promos = 3;
     */
    int getPromosCount();

    // repeated Config configs = 4;
    /**
     * repeated Config configs = 4;
     */
    java.util.List<ConfigOuterClass.Config> 
        getConfigsList();
    /**
     * repeated Config configs = 4;
     */
    ConfigOuterClass.Config getConfigs(int index);
    /**
     * repeated Config configs = 4;
     */
    int getConfigsCount();

    // repeated string deleted_mixes = 5;
    /**
     * repeated string deleted_mixes = 5;
     * @return A list containing the deletedMixes.
     */
    java.util.List<java.lang.String>
        getDeletedMixesList();
    /**
     * repeated string deleted_mixes = 5;
     * @return The count of deletedMixes.
     */
    int getDeletedMixesCount();
    /**
     * repeated string deleted_mixes = 5;
     * @param index The index of the element to return.
     * @return The deletedMixes at the given index.
     */
    java.lang.String getDeletedMixes(int index);
    /**
     * repeated string deleted_mixes = 5;
     * @param index The index of the value to return.
     * @return The bytes of the deletedMixes at the given index.
     */
    ByteString
        getDeletedMixesBytes(int index);
  }
  /**
   * Protobuf type {@code HomeResponse}
   */
  public  static final class HomeResponse extends
      GeneratedMessageLite<
        HomeResponse, HomeResponse.Builder> implements
      // @@protoc_insertion_point(message_implements:HomeResponse)
      HomeResponseOrBuilder {
    // Use HomeResponse.newBuilder() to construct.
    private HomeResponse() {
      categories_ = emptyProtobufList();
      artists_ = emptyProtobufList();
      promos_ = emptyProtobufList();
      configs_ = emptyProtobufList();
      deletedMixes_ = emptyProtobufList();
    }
    public static final int CATEGORIES_FIELD_NUMBER = 1;
    private Internal.ProtobufList<CategoryOuterClass.Category> categories_;
    /**
     * repeated Category categories = 1;
     */
    @java.lang.Override
    public List<CategoryOuterClass.Category> getCategoriesList() {
      return categories_;
    }
    /**
     * repeated Category categories = 1;
     */
    public java.util.List<? extends com.britenia.djlobo.contracts.mobile.CategoryOuterClass.CategoryOrBuilder> 
        getCategoriesOrBuilderList() {
      return categories_;
    }
    /**
     * repeated Category categories = 1;
     */
    @java.lang.Override
    public int getCategoriesCount() {
      return categories_.size();
    }
    /**
     * repeated Category categories = 1;
     */
    @java.lang.Override
    public CategoryOuterClass.Category getCategories(int index) {
      return categories_.get(index);
    }
    /**
     * repeated Category categories = 1;
     */
    public com.britenia.djlobo.contracts.mobile.CategoryOuterClass.CategoryOrBuilder getCategoriesOrBuilder(
        int index) {
      return categories_.get(index);
    }
    private void ensureCategoriesIsMutable() {
      Internal.ProtobufList<CategoryOuterClass.Category> tmp = categories_;
      if (!tmp.isModifiable()) {
        categories_ = GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * repeated Category categories = 1;
     */
    private void setCategories(
        int index, CategoryOuterClass.Category value) {
      value.getClass();
  ensureCategoriesIsMutable();
      categories_.set(index, value);
    }
    /**
     * repeated Category categories = 1;
     */
    private void addCategories(CategoryOuterClass.Category value) {
      value.getClass();
  ensureCategoriesIsMutable();
      categories_.add(value);
    }
    /**
     * repeated Category categories = 1;
     */
    private void addCategories(
        int index, CategoryOuterClass.Category value) {
      value.getClass();
  ensureCategoriesIsMutable();
      categories_.add(index, value);
    }
    /**
     * repeated Category categories = 1;
     */
    private void addAllCategories(
        Iterable<? extends CategoryOuterClass.Category> values) {
      ensureCategoriesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, categories_);
    }
    /**
     * repeated Category categories = 1;
     */
    private void clearCategories() {
      categories_ = emptyProtobufList();
    }
    /**
     * repeated Category categories = 1;
     */
    private void removeCategories(int index) {
      ensureCategoriesIsMutable();
      categories_.remove(index);
    }

    public static final int ARTISTS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<ArtistOuterClass.Artist> artists_;
    /**
     * repeated Artist artists = 2;
     */
    @java.lang.Override
    public List<ArtistOuterClass.Artist> getArtistsList() {
      return artists_;
    }
    /**
     * repeated Artist artists = 2;
     */
    public java.util.List<? extends com.britenia.djlobo.contracts.mobile.ArtistOuterClass.ArtistOrBuilder> 
        getArtistsOrBuilderList() {
      return artists_;
    }
    /**
     * repeated Artist artists = 2;
     */
    @java.lang.Override
    public int getArtistsCount() {
      return artists_.size();
    }
    /**
     * repeated Artist artists = 2;
     */
    @java.lang.Override
    public ArtistOuterClass.Artist getArtists(int index) {
      return artists_.get(index);
    }
    /**
     * repeated Artist artists = 2;
     */
    public com.britenia.djlobo.contracts.mobile.ArtistOuterClass.ArtistOrBuilder getArtistsOrBuilder(
        int index) {
      return artists_.get(index);
    }
    private void ensureArtistsIsMutable() {
      Internal.ProtobufList<ArtistOuterClass.Artist> tmp = artists_;
      if (!tmp.isModifiable()) {
        artists_ = GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * repeated Artist artists = 2;
     */
    private void setArtists(
        int index, ArtistOuterClass.Artist value) {
      value.getClass();
  ensureArtistsIsMutable();
      artists_.set(index, value);
    }
    /**
     * repeated Artist artists = 2;
     */
    private void addArtists(ArtistOuterClass.Artist value) {
      value.getClass();
  ensureArtistsIsMutable();
      artists_.add(value);
    }
    /**
     * repeated Artist artists = 2;
     */
    private void addArtists(
        int index, ArtistOuterClass.Artist value) {
      value.getClass();
  ensureArtistsIsMutable();
      artists_.add(index, value);
    }
    /**
     * repeated Artist artists = 2;
     */
    private void addAllArtists(
        Iterable<? extends ArtistOuterClass.Artist> values) {
      ensureArtistsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, artists_);
    }
    /**
     * repeated Artist artists = 2;
     */
    private void clearArtists() {
      artists_ = emptyProtobufList();
    }
    /**
     * repeated Artist artists = 2;
     */
    private void removeArtists(int index) {
      ensureArtistsIsMutable();
      artists_.remove(index);
    }

    public static final int PROMOS_FIELD_NUMBER = 3;
    private Internal.ProtobufList<PromoOuterClass.Promo> promos_;
    /**
     * repeated Promo promos = 3;
     */
    @java.lang.Override
    public List<PromoOuterClass.Promo> getPromosList() {
      return promos_;
    }
    /**
     * repeated Promo promos = 3;
     */
    public java.util.List<? extends com.britenia.djlobo.contracts.mobile.PromoOuterClass.PromoOrBuilder> 
        getPromosOrBuilderList() {
      return promos_;
    }
    /**
     * repeated Promo promos = 3;
     */
    @java.lang.Override
    public int getPromosCount() {
      return promos_.size();
    }
    /**
     * repeated Promo promos = 3;
     */
    @java.lang.Override
    public PromoOuterClass.Promo getPromos(int index) {
      return promos_.get(index);
    }
    /**
     * repeated Promo promos = 3;
     */
    public com.britenia.djlobo.contracts.mobile.PromoOuterClass.PromoOrBuilder getPromosOrBuilder(
        int index) {
      return promos_.get(index);
    }
    private void ensurePromosIsMutable() {
      Internal.ProtobufList<PromoOuterClass.Promo> tmp = promos_;
      if (!tmp.isModifiable()) {
        promos_ = GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * repeated Promo promos = 3;
     */
    private void setPromos(
        int index, PromoOuterClass.Promo value) {
      value.getClass();
  ensurePromosIsMutable();
      promos_.set(index, value);
    }
    /**
     * repeated Promo promos = 3;
     */
    private void addPromos(PromoOuterClass.Promo value) {
      value.getClass();
  ensurePromosIsMutable();
      promos_.add(value);
    }
    /**
     * repeated Promo promos = 3;
     */
    private void addPromos(
        int index, PromoOuterClass.Promo value) {
      value.getClass();
  ensurePromosIsMutable();
      promos_.add(index, value);
    }
    /**
     * repeated Promo promos = 3;
     */
    private void addAllPromos(
        Iterable<? extends PromoOuterClass.Promo> values) {
      ensurePromosIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, promos_);
    }
    /**
     * repeated Promo promos = 3;
     */
    private void clearPromos() {
      promos_ = emptyProtobufList();
    }
    /**
     * repeated Promo promos = 3;
     */
    private void removePromos(int index) {
      ensurePromosIsMutable();
      promos_.remove(index);
    }

    public static final int CONFIGS_FIELD_NUMBER = 4;
    private Internal.ProtobufList<ConfigOuterClass.Config> configs_;
    /**
     * repeated Config configs = 4;
     */
    @java.lang.Override
    public List<ConfigOuterClass.Config> getConfigsList() {
      return configs_;
    }
    /**
     * repeated Config configs = 4;
     */
    public java.util.List<? extends com.britenia.djlobo.contracts.mobile.ConfigOuterClass.ConfigOrBuilder> 
        getConfigsOrBuilderList() {
      return configs_;
    }
    /**
     * repeated Config configs = 4;
     */
    @java.lang.Override
    public int getConfigsCount() {
      return configs_.size();
    }
    /**
     * repeated Config configs = 4;
     */
    @java.lang.Override
    public ConfigOuterClass.Config getConfigs(int index) {
      return configs_.get(index);
    }
    /**
     * repeated Config configs = 4;
     */
    public com.britenia.djlobo.contracts.mobile.ConfigOuterClass.ConfigOrBuilder getConfigsOrBuilder(
        int index) {
      return configs_.get(index);
    }
    private void ensureConfigsIsMutable() {
      Internal.ProtobufList<ConfigOuterClass.Config> tmp = configs_;
      if (!tmp.isModifiable()) {
        configs_ = GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * repeated Config configs = 4;
     */
    private void setConfigs(
        int index, ConfigOuterClass.Config value) {
      value.getClass();
  ensureConfigsIsMutable();
      configs_.set(index, value);
    }
    /**
     * repeated Config configs = 4;
     */
    private void addConfigs(ConfigOuterClass.Config value) {
      value.getClass();
  ensureConfigsIsMutable();
      configs_.add(value);
    }
    /**
     * repeated Config configs = 4;
     */
    private void addConfigs(
        int index, ConfigOuterClass.Config value) {
      value.getClass();
  ensureConfigsIsMutable();
      configs_.add(index, value);
    }
    /**
     * repeated Config configs = 4;
     */
    private void addAllConfigs(
        Iterable<? extends ConfigOuterClass.Config> values) {
      ensureConfigsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, configs_);
    }
    /**
     * repeated Config configs = 4;
     */
    private void clearConfigs() {
      configs_ = emptyProtobufList();
    }
    /**
     * repeated Config configs = 4;
     */
    private void removeConfigs(int index) {
      ensureConfigsIsMutable();
      configs_.remove(index);
    }

    public static final int DELETED_MIXES_FIELD_NUMBER = 5;
    private Internal.ProtobufList<java.lang.String> deletedMixes_;
    /**
     * repeated string deleted_mixes = 5;
     * @return A list containing the deletedMixes.
     */
    @java.lang.Override
    public java.util.List<java.lang.String>
        getDeletedMixesList() {
      return deletedMixes_;
    }
    /**
     * repeated string deleted_mixes = 5;
     * @return The count of deletedMixes.
     */
    @java.lang.Override
    public int getDeletedMixesCount() {
      return deletedMixes_.size();
    }
    /**
     * repeated string deleted_mixes = 5;
     * @param index The index of the element to return.
     * @return The deletedMixes at the given index.
     */
    @java.lang.Override
    public java.lang.String getDeletedMixes(int index) {
      return deletedMixes_.get(index);
    }
    /**
     * repeated string deleted_mixes = 5;
     * @param index The index of the value to return.
     * @return The bytes of the deletedMixes at the given index.
     */
    @java.lang.Override
    public ByteString
        getDeletedMixesBytes(int index) {
      return ByteString.copyFromUtf8(
          deletedMixes_.get(index));
    }
    private void ensureDeletedMixesIsMutable() {
      Internal.ProtobufList<java.lang.String> tmp = deletedMixes_;
      if (!tmp.isModifiable()) {
        deletedMixes_ = GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * repeated string deleted_mixes = 5;
     * @param index The index to set the value at.
     * @param value The deletedMixes to set.
     */
    private void setDeletedMixes(
        int index, java.lang.String value) {
      value.getClass();
  ensureDeletedMixesIsMutable();
      deletedMixes_.set(index, value);
    }
    /**
     * repeated string deleted_mixes = 5;
     * @param value The deletedMixes to add.
     */
    private void addDeletedMixes(
        java.lang.String value) {
      value.getClass();
  ensureDeletedMixesIsMutable();
      deletedMixes_.add(value);
    }
    /**
     * repeated string deleted_mixes = 5;
     * @param values The deletedMixes to add.
     */
    private void addAllDeletedMixes(
        Iterable<java.lang.String> values) {
      ensureDeletedMixesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, deletedMixes_);
    }
    /**
     * repeated string deleted_mixes = 5;
     */
    private void clearDeletedMixes() {
      deletedMixes_ = emptyProtobufList();
    }
    /**
     * repeated string deleted_mixes = 5;
     * @param value The bytes of the deletedMixes to add.
     */
    private void addDeletedMixesBytes(
        ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      ensureDeletedMixesIsMutable();
      deletedMixes_.add(value.toStringUtf8());
    }

    public static HomeResponse parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HomeResponse parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HomeResponse parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HomeResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HomeResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HomeResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HomeResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HomeResponse parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HomeResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HomeResponse parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HomeResponse parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HomeResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(HomeResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code HomeResponse}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          HomeResponse, Builder> implements
        // @@protoc_insertion_point(builder_implements:HomeResponse)
        HomeResponseOrBuilder {
      // Construct using com.britenia.djlobo.contracts.mobile.Home.HomeResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * repeated Category categories = 1;
       */
      @java.lang.Override
      public List<CategoryOuterClass.Category> getCategoriesList() {
        return java.util.Collections.unmodifiableList(
            instance.getCategoriesList());
      }
      /**
       * repeated Category categories = 1;
       */
      @java.lang.Override
      public int getCategoriesCount() {
        return instance.getCategoriesCount();
      }/**
       * repeated Category categories = 1;
       */
      @java.lang.Override
      public CategoryOuterClass.Category getCategories(int index) {
        return instance.getCategories(index);
      }
      /**
       * repeated Category categories = 1;
       */
      public Builder setCategories(
          int index, CategoryOuterClass.Category value) {
        copyOnWrite();
        instance.setCategories(index, value);
        return this;
      }
      /**
       * repeated Category categories = 1;
       */
      public Builder setCategories(
          int index, CategoryOuterClass.Category.Builder builderForValue) {
        copyOnWrite();
        instance.setCategories(index,
          builderForValue.build());
        return this;
      }
      /**
       * repeated Category categories = 1;
       */
      public Builder addCategories(CategoryOuterClass.Category value) {
        copyOnWrite();
        instance.addCategories(value);
        return this;
      }
      /**
       * repeated Category categories = 1;
       */
      public Builder addCategories(
          int index, CategoryOuterClass.Category value) {
        copyOnWrite();
        instance.addCategories(index, value);
        return this;
      }
      /**
       * repeated Category categories = 1;
       */
      public Builder addCategories(
          CategoryOuterClass.Category.Builder builderForValue) {
        copyOnWrite();
        instance.addCategories(builderForValue.build());
        return this;
      }
      /**
       * repeated Category categories = 1;
       */
      public Builder addCategories(
          int index, CategoryOuterClass.Category.Builder builderForValue) {
        copyOnWrite();
        instance.addCategories(index,
          builderForValue.build());
        return this;
      }
      /**
       * repeated Category categories = 1;
       */
      public Builder addAllCategories(
          Iterable<? extends CategoryOuterClass.Category> values) {
        copyOnWrite();
        instance.addAllCategories(values);
        return this;
      }
      /**
       * repeated Category categories = 1;
       */
      public Builder clearCategories() {
        copyOnWrite();
        instance.clearCategories();
        return this;
      }
      /**
       * repeated Category categories = 1;
       */
      public Builder removeCategories(int index) {
        copyOnWrite();
        instance.removeCategories(index);
        return this;
      }

      /**
       * repeated Artist artists = 2;
       */
      @java.lang.Override
      public List<ArtistOuterClass.Artist> getArtistsList() {
        return java.util.Collections.unmodifiableList(
            instance.getArtistsList());
      }
      /**
       * repeated Artist artists = 2;
       */
      @java.lang.Override
      public int getArtistsCount() {
        return instance.getArtistsCount();
      }/**
       * repeated Artist artists = 2;
       */
      @java.lang.Override
      public ArtistOuterClass.Artist getArtists(int index) {
        return instance.getArtists(index);
      }
      /**
       * repeated Artist artists = 2;
       */
      public Builder setArtists(
          int index, ArtistOuterClass.Artist value) {
        copyOnWrite();
        instance.setArtists(index, value);
        return this;
      }
      /**
       * repeated Artist artists = 2;
       */
      public Builder setArtists(
          int index, ArtistOuterClass.Artist.Builder builderForValue) {
        copyOnWrite();
        instance.setArtists(index,
          builderForValue.build());
        return this;
      }
      /**
       * repeated Artist artists = 2;
       */
      public Builder addArtists(ArtistOuterClass.Artist value) {
        copyOnWrite();
        instance.addArtists(value);
        return this;
      }
      /**
       * repeated Artist artists = 2;
       */
      public Builder addArtists(
          int index, ArtistOuterClass.Artist value) {
        copyOnWrite();
        instance.addArtists(index, value);
        return this;
      }
      /**
       * repeated Artist artists = 2;
       */
      public Builder addArtists(
          ArtistOuterClass.Artist.Builder builderForValue) {
        copyOnWrite();
        instance.addArtists(builderForValue.build());
        return this;
      }
      /**
       * repeated Artist artists = 2;
       */
      public Builder addArtists(
          int index, ArtistOuterClass.Artist.Builder builderForValue) {
        copyOnWrite();
        instance.addArtists(index,
          builderForValue.build());
        return this;
      }
      /**
       * repeated Artist artists = 2;
       */
      public Builder addAllArtists(
          Iterable<? extends ArtistOuterClass.Artist> values) {
        copyOnWrite();
        instance.addAllArtists(values);
        return this;
      }
      /**
       * repeated Artist artists = 2;
       */
      public Builder clearArtists() {
        copyOnWrite();
        instance.clearArtists();
        return this;
      }
      /**
       * repeated Artist artists = 2;
       */
      public Builder removeArtists(int index) {
        copyOnWrite();
        instance.removeArtists(index);
        return this;
      }

      /**
       * repeated Promo promos = 3;
       */
      @java.lang.Override
      public List<PromoOuterClass.Promo> getPromosList() {
        return java.util.Collections.unmodifiableList(
            instance.getPromosList());
      }
      /**
       * repeated Promo promos = 3;
       */
      @java.lang.Override
      public int getPromosCount() {
        return instance.getPromosCount();
      }/**
       * repeated Promo promos = 3;
       */
      @java.lang.Override
      public PromoOuterClass.Promo getPromos(int index) {
        return instance.getPromos(index);
      }
      /**
       * repeated Promo promos = 3;
       */
      public Builder setPromos(
          int index, PromoOuterClass.Promo value) {
        copyOnWrite();
        instance.setPromos(index, value);
        return this;
      }
      /**
       * repeated Promo promos = 3;
       */
      public Builder setPromos(
          int index, PromoOuterClass.Promo.Builder builderForValue) {
        copyOnWrite();
        instance.setPromos(index,
          builderForValue.build());
        return this;
      }
      /**
       * repeated Promo promos = 3;
       */
      public Builder addPromos(PromoOuterClass.Promo value) {
        copyOnWrite();
        instance.addPromos(value);
        return this;
      }
      /**
       * repeated Promo promos = 3;
       */
      public Builder addPromos(
          int index, PromoOuterClass.Promo value) {
        copyOnWrite();
        instance.addPromos(index, value);
        return this;
      }
      /**
       * repeated Promo promos = 3;
       */
      public Builder addPromos(
          PromoOuterClass.Promo.Builder builderForValue) {
        copyOnWrite();
        instance.addPromos(builderForValue.build());
        return this;
      }
      /**
       * repeated Promo promos = 3;
       */
      public Builder addPromos(
          int index, PromoOuterClass.Promo.Builder builderForValue) {
        copyOnWrite();
        instance.addPromos(index,
          builderForValue.build());
        return this;
      }
      /**
       * repeated Promo promos = 3;
       */
      public Builder addAllPromos(
          Iterable<? extends PromoOuterClass.Promo> values) {
        copyOnWrite();
        instance.addAllPromos(values);
        return this;
      }
      /**
       * repeated Promo promos = 3;
       */
      public Builder clearPromos() {
        copyOnWrite();
        instance.clearPromos();
        return this;
      }
      /**
       * repeated Promo promos = 3;
       */
      public Builder removePromos(int index) {
        copyOnWrite();
        instance.removePromos(index);
        return this;
      }

      /**
       * repeated Config configs = 4;
       */
      @java.lang.Override
      public List<ConfigOuterClass.Config> getConfigsList() {
        return java.util.Collections.unmodifiableList(
            instance.getConfigsList());
      }
      /**
       * repeated Config configs = 4;
       */
      @java.lang.Override
      public int getConfigsCount() {
        return instance.getConfigsCount();
      }/**
       * repeated Config configs = 4;
       */
      @java.lang.Override
      public ConfigOuterClass.Config getConfigs(int index) {
        return instance.getConfigs(index);
      }
      /**
       * repeated Config configs = 4;
       */
      public Builder setConfigs(
          int index, ConfigOuterClass.Config value) {
        copyOnWrite();
        instance.setConfigs(index, value);
        return this;
      }
      /**
       * repeated Config configs = 4;
       */
      public Builder setConfigs(
          int index, ConfigOuterClass.Config.Builder builderForValue) {
        copyOnWrite();
        instance.setConfigs(index,
          builderForValue.build());
        return this;
      }
      /**
       * repeated Config configs = 4;
       */
      public Builder addConfigs(ConfigOuterClass.Config value) {
        copyOnWrite();
        instance.addConfigs(value);
        return this;
      }
      /**
       * repeated Config configs = 4;
       */
      public Builder addConfigs(
          int index, ConfigOuterClass.Config value) {
        copyOnWrite();
        instance.addConfigs(index, value);
        return this;
      }
      /**
       * repeated Config configs = 4;
       */
      public Builder addConfigs(
          ConfigOuterClass.Config.Builder builderForValue) {
        copyOnWrite();
        instance.addConfigs(builderForValue.build());
        return this;
      }
      /**
       * repeated Config configs = 4;
       */
      public Builder addConfigs(
          int index, ConfigOuterClass.Config.Builder builderForValue) {
        copyOnWrite();
        instance.addConfigs(index,
          builderForValue.build());
        return this;
      }
      /**
       * repeated Config configs = 4;
       */
      public Builder addAllConfigs(
          Iterable<? extends ConfigOuterClass.Config> values) {
        copyOnWrite();
        instance.addAllConfigs(values);
        return this;
      }
      /**
       * repeated Config configs = 4;
       */
      public Builder clearConfigs() {
        copyOnWrite();
        instance.clearConfigs();
        return this;
      }
      /**
       * repeated Config configs = 4;
       */
      public Builder removeConfigs(int index) {
        copyOnWrite();
        instance.removeConfigs(index);
        return this;
      }

      /**
       * repeated string deleted_mixes = 5;
       * @return A list containing the deletedMixes.
       */
      @java.lang.Override
      public java.util.List<java.lang.String>
          getDeletedMixesList() {
        return java.util.Collections.unmodifiableList(
            instance.getDeletedMixesList());
      }
      /**
       * repeated string deleted_mixes = 5;
       * @return The count of deletedMixes.
       */
      @java.lang.Override
      public int getDeletedMixesCount() {
        return instance.getDeletedMixesCount();
      }
      /**
       * repeated string deleted_mixes = 5;
       * @param index The index of the element to return.
       * @return The deletedMixes at the given index.
       */
      @java.lang.Override
      public java.lang.String getDeletedMixes(int index) {
        return instance.getDeletedMixes(index);
      }
      /**
       * repeated string deleted_mixes = 5;
       * @param index The index of the value to return.
       * @return The bytes of the deletedMixes at the given index.
       */
      @java.lang.Override
      public ByteString
          getDeletedMixesBytes(int index) {
        return instance.getDeletedMixesBytes(index);
      }
      /**
       * repeated string deleted_mixes = 5;
       * @param index The index to set the value at.
       * @param value The deletedMixes to set.
       * @return This builder for chaining.
       */
      public Builder setDeletedMixes(
          int index, java.lang.String value) {
        copyOnWrite();
        instance.setDeletedMixes(index, value);
        return this;
      }
      /**
       * repeated string deleted_mixes = 5;
       * @param value The deletedMixes to add.
       * @return This builder for chaining.
       */
      public Builder addDeletedMixes(
          java.lang.String value) {
        copyOnWrite();
        instance.addDeletedMixes(value);
        return this;
      }
      /**
       * repeated string deleted_mixes = 5;
       * @param values The deletedMixes to add.
       * @return This builder for chaining.
       */
      public Builder addAllDeletedMixes(
          Iterable<java.lang.String> values) {
        copyOnWrite();
        instance.addAllDeletedMixes(values);
        return this;
      }
      /**
       * repeated string deleted_mixes = 5;
       * @return This builder for chaining.
       */
      public Builder clearDeletedMixes() {
        copyOnWrite();
        instance.clearDeletedMixes();
        return this;
      }
      /**
       * repeated string deleted_mixes = 5;
       * @param value The bytes of the deletedMixes to add.
       * @return This builder for chaining.
       */
      public Builder addDeletedMixesBytes(
          ByteString value) {
        copyOnWrite();
        instance.addDeletedMixesBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:HomeResponse)
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new HomeResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "categories_",
              com.britenia.djlobo.contracts.mobile.CategoryOuterClass.Category.class,
              "artists_",
              com.britenia.djlobo.contracts.mobile.ArtistOuterClass.Artist.class,
              "promos_",
              com.britenia.djlobo.contracts.mobile.PromoOuterClass.Promo.class,
              "configs_",
              com.britenia.djlobo.contracts.mobile.ConfigOuterClass.Config.class,
              "deletedMixes_",
            };
            java.lang.String info =
                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0005\u0000\u0001\u001b\u0002\u001b" +
                "\u0003\u001b\u0004\u001b\u0005\u021a";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<HomeResponse> parser = PARSER;
          if (parser == null) {
            synchronized (HomeResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<HomeResponse>(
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


    // @@protoc_insertion_point(class_scope:HomeResponse)
    private static final HomeResponse DEFAULT_INSTANCE;
    static {
      HomeResponse defaultInstance = new HomeResponse();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        HomeResponse.class, defaultInstance);
    }

    public static HomeResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<HomeResponse> PARSER;

    public static Parser<HomeResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  // @@protoc_insertion_point(outer_class_scope)
}
