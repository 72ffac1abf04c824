package com.britenia.djlobo.contracts.mobile;

public final class NotificationOuterClass {
  private NotificationOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface NotificationsOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    /**
     * <code>repeated Notification notifications = 1;</code>
     */
    java.util.List<Notification>
        getNotificationsList();
    /**
     * <code>repeated Notification notifications = 1;</code>
     */
    Notification getNotifications(int index);
    /**
     * <code>repeated Notification notifications = 1;</code>
     */
    int getNotificationsCount();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code Notifications}
   */
  public  static final class Notifications extends
      com.google.protobuf.GeneratedMessageLite<
          Notifications, Notifications.Builder> implements
      NotificationsOrBuilder {
    private Notifications() {
      notifications_ = emptyProtobufList();
    }
    public static final int NOTIFICATIONS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<Notification> notifications_;
    /**
     * <code>repeated Notification notifications = 1;</code>
     */
    @Override
    public java.util.List<Notification> getNotificationsList() {
      return notifications_;
    }
    /**
     * <code>repeated Notification notifications = 1;</code>
     */
    public java.util.List<? extends NotificationOrBuilder> 
        getNotificationsOrBuilderList() {
      return notifications_;
    }
    /**
     * <code>repeated Notification notifications = 1;</code>
     */
    @Override
    public int getNotificationsCount() {
      return notifications_.size();
    }
    /**
     * <code>repeated Notification notifications = 1;</code>
     */
    @Override
    public Notification getNotifications(int index) {
      return notifications_.get(index);
    }
    /**
     * <code>repeated Notification notifications = 1;</code>
     */
    public NotificationOrBuilder getNotificationsOrBuilder(
        int index) {
      return notifications_.get(index);
    }
    private void ensureNotificationsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<Notification> tmp = notifications_;
      if (!tmp.isModifiable()) {
        notifications_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated Notification notifications = 1;</code>
     */
    private void setNotifications(
        int index, Notification value) {
      value.getClass();
  ensureNotificationsIsMutable();
      notifications_.set(index, value);
    }
    /**
     * <code>repeated Notification notifications = 1;</code>
     */
    private void addNotifications(Notification value) {
      value.getClass();
  ensureNotificationsIsMutable();
      notifications_.add(value);
    }
    /**
     * <code>repeated Notification notifications = 1;</code>
     */
    private void addNotifications(
        int index, Notification value) {
      value.getClass();
  ensureNotificationsIsMutable();
      notifications_.add(index, value);
    }
    /**
     * <code>repeated Notification notifications = 1;</code>
     */
    private void addAllNotifications(
        Iterable<? extends Notification> values) {
      ensureNotificationsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, notifications_);
    }
    /**
     * <code>repeated Notification notifications = 1;</code>
     */
    private void clearNotifications() {
      notifications_ = emptyProtobufList();
    }
    /**
     * <code>repeated Notification notifications = 1;</code>
     */
    private void removeNotifications(int index) {
      ensureNotificationsIsMutable();
      notifications_.remove(index);
    }

    public static Notifications parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Notifications parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Notifications parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Notifications parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Notifications parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Notifications parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Notifications parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Notifications parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Notifications parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Notifications parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Notifications parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Notifications parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Notifications prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Notifications}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Notifications, Builder> implements
        NotificationsOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated Notification notifications = 1;</code>
       */
      @Override
      public java.util.List<Notification> getNotificationsList() {
        return java.util.Collections.unmodifiableList(
            instance.getNotificationsList());
      }
      /**
       * <code>repeated Notification notifications = 1;</code>
       */
      @Override
      public int getNotificationsCount() {
        return instance.getNotificationsCount();
      }/**
       * <code>repeated Notification notifications = 1;</code>
       */
      @Override
      public Notification getNotifications(int index) {
        return instance.getNotifications(index);
      }
      /**
       * <code>repeated Notification notifications = 1;</code>
       */
      public Builder setNotifications(
          int index, Notification value) {
        copyOnWrite();
        instance.setNotifications(index, value);
        return this;
      }
      /**
       * <code>repeated Notification notifications = 1;</code>
       */
      public Builder setNotifications(
          int index, Notification.Builder builderForValue) {
        copyOnWrite();
        instance.setNotifications(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated Notification notifications = 1;</code>
       */
      public Builder addNotifications(Notification value) {
        copyOnWrite();
        instance.addNotifications(value);
        return this;
      }
      /**
       * <code>repeated Notification notifications = 1;</code>
       */
      public Builder addNotifications(
          int index, Notification value) {
        copyOnWrite();
        instance.addNotifications(index, value);
        return this;
      }
      /**
       * <code>repeated Notification notifications = 1;</code>
       */
      public Builder addNotifications(
          Notification.Builder builderForValue) {
        copyOnWrite();
        instance.addNotifications(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated Notification notifications = 1;</code>
       */
      public Builder addNotifications(
          int index, Notification.Builder builderForValue) {
        copyOnWrite();
        instance.addNotifications(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated Notification notifications = 1;</code>
       */
      public Builder addAllNotifications(
          Iterable<? extends Notification> values) {
        copyOnWrite();
        instance.addAllNotifications(values);
        return this;
      }
      /**
       * <code>repeated Notification notifications = 1;</code>
       */
      public Builder clearNotifications() {
        copyOnWrite();
        instance.clearNotifications();
        return this;
      }
      /**
       * <code>repeated Notification notifications = 1;</code>
       */
      public Builder removeNotifications(int index) {
        copyOnWrite();
        instance.removeNotifications(index);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Notifications();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "notifications_",
              Notification.class,
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Notifications> parser = PARSER;
          if (parser == null) {
            synchronized (Notifications.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Notifications>(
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


    private static final Notifications DEFAULT_INSTANCE;
    static {
      Notifications defaultInstance = new Notifications();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Notifications.class, defaultInstance);
    }

    public static Notifications getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Notifications> PARSER;

    public static com.google.protobuf.Parser<Notifications> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface NotificationOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    /**
     * <code>string urn = 1;</code>
     * @return The urn.
     */
    String getUrn();
    /**
     * <code>string urn = 1;</code>
     * @return The bytes for urn.
     */
    com.google.protobuf.ByteString
        getUrnBytes();

    /**
     * <code>string title = 2;</code>
     * @return The title.
     */
    String getTitle();
    /**
     * <code>string title = 2;</code>
     * @return The bytes for title.
     */
    com.google.protobuf.ByteString
        getTitleBytes();

    /**
     * <code>string message = 3;</code>
     * @return The message.
     */
    String getMessage();
    /**
     * <code>string message = 3;</code>
     * @return The bytes for message.
     */
    com.google.protobuf.ByteString
        getMessageBytes();

    /**
     * <code>repeated string urns = 4;</code>
     * @return A list containing the urns.
     */
    java.util.List<String>
        getUrnsList();
    /**
     * <code>repeated string urns = 4;</code>
     * @return The count of urns.
     */
    int getUrnsCount();
    /**
     * <code>repeated string urns = 4;</code>
     * @param index The index of the element to return.
     * @return The urns at the given index.
     */
    String getUrns(int index);
    /**
     * <code>repeated string urns = 4;</code>
     * @param index The index of the value to return.
     * @return The bytes of the urns at the given index.
     */
    com.google.protobuf.ByteString
        getUrnsBytes(int index);

    /**
     * <code>repeated string urls = 5;</code>
     * @return A list containing the urls.
     */
    java.util.List<String>
        getUrlsList();
    /**
     * <code>repeated string urls = 5;</code>
     * @return The count of urls.
     */
    int getUrlsCount();
    /**
     * <code>repeated string urls = 5;</code>
     * @param index The index of the element to return.
     * @return The urls at the given index.
     */
    String getUrls(int index);
    /**
     * <code>repeated string urls = 5;</code>
     * @param index The index of the value to return.
     * @return The bytes of the urls at the given index.
     */
    com.google.protobuf.ByteString
        getUrlsBytes(int index);

    /**
     * <code>string sent_at = 6;</code>
     * @return The sentAt.
     */
    String getSentAt();
    /**
     * <code>string sent_at = 6;</code>
     * @return The bytes for sentAt.
     */
    com.google.protobuf.ByteString
        getSentAtBytes();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code Notification}
   */
  public  static final class Notification extends
      com.google.protobuf.GeneratedMessageLite<
          Notification, Notification.Builder> implements
      NotificationOrBuilder {
    private Notification() {
      urn_ = "";
      title_ = "";
      message_ = "";
      urns_ = emptyProtobufList();
      urls_ = emptyProtobufList();
      sentAt_ = "";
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
    public com.google.protobuf.ByteString
        getUrnBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(urn_);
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
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      urn_ = value.toStringUtf8();
    }

    public static final int TITLE_FIELD_NUMBER = 2;
    private String title_;
    /**
     * <code>string title = 2;</code>
     * @return The title.
     */
    @Override
    public String getTitle() {
      return title_;
    }
    /**
     * <code>string title = 2;</code>
     * @return The bytes for title.
     */
    @Override
    public com.google.protobuf.ByteString
        getTitleBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }
    /**
     * <code>string title = 2;</code>
     * @param value The title to set.
     */
    private void setTitle(
        String value) {
      value.getClass();
  
      title_ = value;
    }
    /**
     * <code>string title = 2;</code>
     */
    private void clearTitle() {
      
      title_ = getDefaultInstance().getTitle();
    }
    /**
     * <code>string title = 2;</code>
     * @param value The bytes for title to set.
     */
    private void setTitleBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      title_ = value.toStringUtf8();
    }

    public static final int MESSAGE_FIELD_NUMBER = 3;
    private String message_;
    /**
     * <code>string message = 3;</code>
     * @return The message.
     */
    @Override
    public String getMessage() {
      return message_;
    }
    /**
     * <code>string message = 3;</code>
     * @return The bytes for message.
     */
    @Override
    public com.google.protobuf.ByteString
        getMessageBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(message_);
    }
    /**
     * <code>string message = 3;</code>
     * @param value The message to set.
     */
    private void setMessage(
        String value) {
      value.getClass();
  
      message_ = value;
    }
    /**
     * <code>string message = 3;</code>
     */
    private void clearMessage() {
      
      message_ = getDefaultInstance().getMessage();
    }
    /**
     * <code>string message = 3;</code>
     * @param value The bytes for message to set.
     */
    private void setMessageBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      message_ = value.toStringUtf8();
    }

    public static final int URNS_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<String> urns_;
    /**
     * <code>repeated string urns = 4;</code>
     * @return A list containing the urns.
     */
    @Override
    public java.util.List<String>
        getUrnsList() {
      return urns_;
    }
    /**
     * <code>repeated string urns = 4;</code>
     * @return The count of urns.
     */
    @Override
    public int getUrnsCount() {
      return urns_.size();
    }
    /**
     * <code>repeated string urns = 4;</code>
     * @param index The index of the element to return.
     * @return The urns at the given index.
     */
    @Override
    public String getUrns(int index) {
      return urns_.get(index);
    }
    /**
     * <code>repeated string urns = 4;</code>
     * @param index The index of the value to return.
     * @return The bytes of the urns at the given index.
     */
    @Override
    public com.google.protobuf.ByteString
        getUrnsBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          urns_.get(index));
    }
    private void ensureUrnsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<String> tmp = urns_;
      if (!tmp.isModifiable()) {
        urns_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated string urns = 4;</code>
     * @param index The index to set the value at.
     * @param value The urns to set.
     */
    private void setUrns(
        int index,
        String value) {
      value.getClass();
  ensureUrnsIsMutable();
      urns_.set(index, value);
    }
    /**
     * <code>repeated string urns = 4;</code>
     * @param value The urns to add.
     */
    private void addUrns(
        String value) {
      value.getClass();
  ensureUrnsIsMutable();
      urns_.add(value);
    }
    /**
     * <code>repeated string urns = 4;</code>
     * @param values The urns to add.
     */
    private void addAllUrns(
        Iterable<String> values) {
      ensureUrnsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, urns_);
    }
    /**
     * <code>repeated string urns = 4;</code>
     */
    private void clearUrns() {
      urns_ = emptyProtobufList();
    }
    /**
     * <code>repeated string urns = 4;</code>
     * @param value The bytes of the urns to add.
     */
    private void addUrnsBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ensureUrnsIsMutable();
      urns_.add(value.toStringUtf8());
    }

    public static final int URLS_FIELD_NUMBER = 5;
    private com.google.protobuf.Internal.ProtobufList<String> urls_;
    /**
     * <code>repeated string urls = 5;</code>
     * @return A list containing the urls.
     */
    @Override
    public java.util.List<String>
        getUrlsList() {
      return urls_;
    }
    /**
     * <code>repeated string urls = 5;</code>
     * @return The count of urls.
     */
    @Override
    public int getUrlsCount() {
      return urls_.size();
    }
    /**
     * <code>repeated string urls = 5;</code>
     * @param index The index of the element to return.
     * @return The urls at the given index.
     */
    @Override
    public String getUrls(int index) {
      return urls_.get(index);
    }
    /**
     * <code>repeated string urls = 5;</code>
     * @param index The index of the value to return.
     * @return The bytes of the urls at the given index.
     */
    @Override
    public com.google.protobuf.ByteString
        getUrlsBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          urls_.get(index));
    }
    private void ensureUrlsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<String> tmp = urls_;
      if (!tmp.isModifiable()) {
        urls_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated string urls = 5;</code>
     * @param index The index to set the value at.
     * @param value The urls to set.
     */
    private void setUrls(
        int index,
        String value) {
      value.getClass();
  ensureUrlsIsMutable();
      urls_.set(index, value);
    }
    /**
     * <code>repeated string urls = 5;</code>
     * @param value The urls to add.
     */
    private void addUrls(
        String value) {
      value.getClass();
  ensureUrlsIsMutable();
      urls_.add(value);
    }
    /**
     * <code>repeated string urls = 5;</code>
     * @param values The urls to add.
     */
    private void addAllUrls(
        Iterable<String> values) {
      ensureUrlsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, urls_);
    }
    /**
     * <code>repeated string urls = 5;</code>
     */
    private void clearUrls() {
      urls_ = emptyProtobufList();
    }
    /**
     * <code>repeated string urls = 5;</code>
     * @param value The bytes of the urls to add.
     */
    private void addUrlsBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ensureUrlsIsMutable();
      urls_.add(value.toStringUtf8());
    }

    public static final int SENT_AT_FIELD_NUMBER = 6;
    private String sentAt_;
    /**
     * <code>string sent_at = 6;</code>
     * @return The sentAt.
     */
    @Override
    public String getSentAt() {
      return sentAt_;
    }
    /**
     * <code>string sent_at = 6;</code>
     * @return The bytes for sentAt.
     */
    @Override
    public com.google.protobuf.ByteString
        getSentAtBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sentAt_);
    }
    /**
     * <code>string sent_at = 6;</code>
     * @param value The sentAt to set.
     */
    private void setSentAt(
        String value) {
      value.getClass();
  
      sentAt_ = value;
    }
    /**
     * <code>string sent_at = 6;</code>
     */
    private void clearSentAt() {
      
      sentAt_ = getDefaultInstance().getSentAt();
    }
    /**
     * <code>string sent_at = 6;</code>
     * @param value The bytes for sentAt to set.
     */
    private void setSentAtBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      sentAt_ = value.toStringUtf8();
    }

    public static Notification parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Notification parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Notification parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Notification parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Notification parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Notification parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Notification parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Notification parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Notification parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Notification parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Notification parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Notification parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Notification prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Notification}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Notification, Builder> implements
        NotificationOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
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
      public com.google.protobuf.ByteString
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
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUrnBytes(value);
        return this;
      }

      /**
       * <code>string title = 2;</code>
       * @return The title.
       */
      @Override
      public String getTitle() {
        return instance.getTitle();
      }
      /**
       * <code>string title = 2;</code>
       * @return The bytes for title.
       */
      @Override
      public com.google.protobuf.ByteString
          getTitleBytes() {
        return instance.getTitleBytes();
      }
      /**
       * <code>string title = 2;</code>
       * @param value The title to set.
       * @return This builder for chaining.
       */
      public Builder setTitle(
          String value) {
        copyOnWrite();
        instance.setTitle(value);
        return this;
      }
      /**
       * <code>string title = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearTitle() {
        copyOnWrite();
        instance.clearTitle();
        return this;
      }
      /**
       * <code>string title = 2;</code>
       * @param value The bytes for title to set.
       * @return This builder for chaining.
       */
      public Builder setTitleBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTitleBytes(value);
        return this;
      }

      /**
       * <code>string message = 3;</code>
       * @return The message.
       */
      @Override
      public String getMessage() {
        return instance.getMessage();
      }
      /**
       * <code>string message = 3;</code>
       * @return The bytes for message.
       */
      @Override
      public com.google.protobuf.ByteString
          getMessageBytes() {
        return instance.getMessageBytes();
      }
      /**
       * <code>string message = 3;</code>
       * @param value The message to set.
       * @return This builder for chaining.
       */
      public Builder setMessage(
          String value) {
        copyOnWrite();
        instance.setMessage(value);
        return this;
      }
      /**
       * <code>string message = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearMessage() {
        copyOnWrite();
        instance.clearMessage();
        return this;
      }
      /**
       * <code>string message = 3;</code>
       * @param value The bytes for message to set.
       * @return This builder for chaining.
       */
      public Builder setMessageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMessageBytes(value);
        return this;
      }

      /**
       * <code>repeated string urns = 4;</code>
       * @return A list containing the urns.
       */
      @Override
      public java.util.List<String>
          getUrnsList() {
        return java.util.Collections.unmodifiableList(
            instance.getUrnsList());
      }
      /**
       * <code>repeated string urns = 4;</code>
       * @return The count of urns.
       */
      @Override
      public int getUrnsCount() {
        return instance.getUrnsCount();
      }/**
       * <code>repeated string urns = 4;</code>
       * @param index The index of the element to return.
       * @return The urns at the given index.
       */
      @Override
      public String getUrns(int index) {
        return instance.getUrns(index);
      }
      /**
       * <code>repeated string urns = 4;</code>
       * @param index The index of the value to return.
       * @return The bytes of the urns at the given index.
       */
      @Override
      public com.google.protobuf.ByteString
          getUrnsBytes(int index) {
        return instance.getUrnsBytes(index);
      }
      /**
       * <code>repeated string urns = 4;</code>
       * @param index The index to set the value at.
       * @param value The urns to set.
       * @return This builder for chaining.
       */
      public Builder setUrns(
          int index,
          String value) {
        copyOnWrite();
        instance.setUrns(index, value);
        return this;
      }
      /**
       * <code>repeated string urns = 4;</code>
       * @param value The urns to add.
       * @return This builder for chaining.
       */
      public Builder addUrns(
          String value) {
        copyOnWrite();
        instance.addUrns(value);
        return this;
      }
      /**
       * <code>repeated string urns = 4;</code>
       * @param values The urns to add.
       * @return This builder for chaining.
       */
      public Builder addAllUrns(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllUrns(values);
        return this;
      }
      /**
       * <code>repeated string urns = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearUrns() {
        copyOnWrite();
        instance.clearUrns();
        return this;
      }
      /**
       * <code>repeated string urns = 4;</code>
       * @param value The bytes of the urns to add.
       * @return This builder for chaining.
       */
      public Builder addUrnsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addUrnsBytes(value);
        return this;
      }

      /**
       * <code>repeated string urls = 5;</code>
       * @return A list containing the urls.
       */
      @Override
      public java.util.List<String>
          getUrlsList() {
        return java.util.Collections.unmodifiableList(
            instance.getUrlsList());
      }
      /**
       * <code>repeated string urls = 5;</code>
       * @return The count of urls.
       */
      @Override
      public int getUrlsCount() {
        return instance.getUrlsCount();
      }/**
       * <code>repeated string urls = 5;</code>
       * @param index The index of the element to return.
       * @return The urls at the given index.
       */
      @Override
      public String getUrls(int index) {
        return instance.getUrls(index);
      }
      /**
       * <code>repeated string urls = 5;</code>
       * @param index The index of the value to return.
       * @return The bytes of the urls at the given index.
       */
      @Override
      public com.google.protobuf.ByteString
          getUrlsBytes(int index) {
        return instance.getUrlsBytes(index);
      }
      /**
       * <code>repeated string urls = 5;</code>
       * @param index The index to set the value at.
       * @param value The urls to set.
       * @return This builder for chaining.
       */
      public Builder setUrls(
          int index,
          String value) {
        copyOnWrite();
        instance.setUrls(index, value);
        return this;
      }
      /**
       * <code>repeated string urls = 5;</code>
       * @param value The urls to add.
       * @return This builder for chaining.
       */
      public Builder addUrls(
          String value) {
        copyOnWrite();
        instance.addUrls(value);
        return this;
      }
      /**
       * <code>repeated string urls = 5;</code>
       * @param values The urls to add.
       * @return This builder for chaining.
       */
      public Builder addAllUrls(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllUrls(values);
        return this;
      }
      /**
       * <code>repeated string urls = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearUrls() {
        copyOnWrite();
        instance.clearUrls();
        return this;
      }
      /**
       * <code>repeated string urls = 5;</code>
       * @param value The bytes of the urls to add.
       * @return This builder for chaining.
       */
      public Builder addUrlsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addUrlsBytes(value);
        return this;
      }

      /**
       * <code>string sent_at = 6;</code>
       * @return The sentAt.
       */
      @Override
      public String getSentAt() {
        return instance.getSentAt();
      }
      /**
       * <code>string sent_at = 6;</code>
       * @return The bytes for sentAt.
       */
      @Override
      public com.google.protobuf.ByteString
          getSentAtBytes() {
        return instance.getSentAtBytes();
      }
      /**
       * <code>string sent_at = 6;</code>
       * @param value The sentAt to set.
       * @return This builder for chaining.
       */
      public Builder setSentAt(
          String value) {
        copyOnWrite();
        instance.setSentAt(value);
        return this;
      }
      /**
       * <code>string sent_at = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearSentAt() {
        copyOnWrite();
        instance.clearSentAt();
        return this;
      }
      /**
       * <code>string sent_at = 6;</code>
       * @param value The bytes for sentAt to set.
       * @return This builder for chaining.
       */
      public Builder setSentAtBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSentAtBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Notification();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "urn_",
              "title_",
              "message_",
              "urns_",
              "urls_",
              "sentAt_",
            };
            String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0002\u0000\u0001\u0208\u0002" +
                "\u0208\u0003\u0208\u0004\u021a\u0005\u021a\u0006\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Notification> parser = PARSER;
          if (parser == null) {
            synchronized (Notification.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Notification>(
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


    private static final Notification DEFAULT_INSTANCE;
    static {
      Notification defaultInstance = new Notification();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Notification.class, defaultInstance);
    }

    public static Notification getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Notification> PARSER;

    public static com.google.protobuf.Parser<Notification> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
