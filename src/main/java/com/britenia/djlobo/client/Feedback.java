package com.britenia.djlobo.client;

import com.google.protobuf.GeneratedMessageLite;

public final class Feedback {
  private Feedback() {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Defines the request payload for submitting user feedback.
   */
  public  static final class FeedbackRequest extends
      com.google.protobuf.GeneratedMessageLite<
          FeedbackRequest, FeedbackRequest.Builder> implements
      FeedbackRequestOrBuilder {
    private FeedbackRequest() {
      details_ = "";
      email_ = "";
      appVersion_ = "";
      osVersion_ = "";
      notificationId_ = "";
      platform_ = "";
      manufacturer_ = "";
      submitterName_ = "";
      oneSignalPlayerId_ = "";
      sessionId_ = "";
    }

    public static final int REQUEST_TYPE_FIELD_NUMBER = 1;
    private int requestType_;
    /**
     * @return The enum numeric value on the wire for requestType.
     */
    @Override @SuppressWarnings("deprecation")
    public int getRequestTypeValue() {
      return requestType_;
    }
    /**
     * @return The requestType.
     */
    @Override @SuppressWarnings("deprecation")
    public FeedbackType getRequestType() {
      FeedbackType result = FeedbackType.forNumber(requestType_);
      return result == null ? FeedbackType.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for requestType to set.
     */
    private void setRequestTypeValue(int value) {
        requestType_ = value;
    }
    /**
     * @param value The requestType to set.
     */
    private void setRequestType(FeedbackType value) {
      requestType_ = value.getNumber();

    }
    private void clearRequestType() {

      requestType_ = 0;
    }

    public static final int DETAILS_FIELD_NUMBER = 2;
    private String details_;
    /**
     * <code>string details = 2;</code>
     * @return The details.
     */
    @Override
    public String getDetails() {
      return details_;
    }
    /**
     * <code>string details = 2;</code>
     * @return The bytes for details.
     */
    @Override
    public com.google.protobuf.ByteString
        getDetailsBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(details_);
    }
    /**
     * <code>string details = 2;</code>
     * @param value The details to set.
     */
    private void setDetails(
        String value) {
      value.getClass();
  
      details_ = value;
    }
    /**
     * <code>string details = 2;</code>
     */
    private void clearDetails() {

      details_ = getDefaultInstance().getDetails();
    }
    /**
     * <code>string details = 2;</code>
     * @param value The bytes for details to set.
     */
    private void setDetailsBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      details_ = value.toStringUtf8();

    }

    public static final int EMAIL_FIELD_NUMBER = 3;
    private String email_;
    /**
     * <code>string email = 3;</code>
     * @return The email.
     */
    @Override
    public String getEmail() {
      return email_;
    }
    /**
     * <code>string email = 3;</code>
     * @return The bytes for email.
     */
    @Override
    public com.google.protobuf.ByteString
        getEmailBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(email_);
    }
    /**
     * <code>string email = 3;</code>
     * @param value The email to set.
     */
    private void setEmail(
        String value) {
      value.getClass();
  
      email_ = value;
    }
    /**
     * <code>string email = 3;</code>
     */
    private void clearEmail() {

      email_ = getDefaultInstance().getEmail();
    }
    /**
     * <code>string email = 3;</code>
     * @param value The bytes for email to set.
     */
    private void setEmailBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      email_ = value.toStringUtf8();

    }

    public static final int APP_VERSION_FIELD_NUMBER = 4;
    private String appVersion_;
    /**
     * <code>string app_version = 4;</code>
     * @return The appVersion.
     */
    @Override
    public String getAppVersion() {
      return appVersion_;
    }
    /**
     * <code>string app_version = 4;</code>
     * @return The bytes for appVersion.
     */
    @Override
    public com.google.protobuf.ByteString
        getAppVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appVersion_);
    }
    /**
     * <code>string app_version = 4;</code>
     * @param value The appVersion to set.
     */
    private void setAppVersion(
        String value) {
      value.getClass();
  
      appVersion_ = value;
    }
    /**
     * <code>string app_version = 4;</code>
     */
    private void clearAppVersion() {

      appVersion_ = getDefaultInstance().getAppVersion();
    }
    /**
     * <code>string app_version = 4;</code>
     * @param value The bytes for appVersion to set.
     */
    private void setAppVersionBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      appVersion_ = value.toStringUtf8();

    }

    public static final int OS_VERSION_FIELD_NUMBER = 5;
    private String osVersion_;
    /**
     * <code>string os_version = 5;</code>
     * @return The osVersion.
     */
    @Override
    public String getOsVersion() {
      return osVersion_;
    }
    /**
     * <code>string os_version = 5;</code>
     * @return The bytes for osVersion.
     */
    @Override
    public com.google.protobuf.ByteString
        getOsVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(osVersion_);
    }
    /**
     * <code>string os_version = 5;</code>
     * @param value The osVersion to set.
     */
    private void setOsVersion(
        String value) {
      value.getClass();
  
      osVersion_ = value;
    }
    /**
     * <code>string os_version = 5;</code>
     */
    private void clearOsVersion() {

      osVersion_ = getDefaultInstance().getOsVersion();
    }
    /**
     * <code>string os_version = 5;</code>
     * @param value The bytes for osVersion to set.
     */
    private void setOsVersionBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      osVersion_ = value.toStringUtf8();

    }

    public static final int NOTIFICATION_ID_FIELD_NUMBER = 6;
    private String notificationId_;
    /**
     * <code>string notification_id = 6;</code>
     * @return The notificationId.
     */
    @Override
    public String getNotificationId() {
      return notificationId_;
    }
    /**
     * <code>string notification_id = 6;</code>
     * @return The bytes for notificationId.
     */
    @Override
    public com.google.protobuf.ByteString
        getNotificationIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(notificationId_);
    }
    /**
     * <code>string notification_id = 6;</code>
     * @param value The notificationId to set.
     */
    private void setNotificationId(
        String value) {
      value.getClass();
  
      notificationId_ = value;
    }
    /**
     * <code>string notification_id = 6;</code>
     */
    private void clearNotificationId() {

      notificationId_ = getDefaultInstance().getNotificationId();
    }
    /**
     * <code>string notification_id = 6;</code>
     * @param value The bytes for notificationId to set.
     */
    private void setNotificationIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      notificationId_ = value.toStringUtf8();

    }

    public static final int RESPONSE_CONSENT_FIELD_NUMBER = 7;
    private boolean responseConsent_;
    /**
     * <code>bool response_consent = 7;</code>
     * @return The responseConsent.
     */
    @Override
    public boolean getResponseConsent() {
      return responseConsent_;
    }
    /**
     * <code>bool response_consent = 7;</code>
     * @param value The responseConsent to set.
     */
    private void setResponseConsent(boolean value) {
      
      responseConsent_ = value;
    }
    /**
     * <code>bool response_consent = 7;</code>
     */
    private void clearResponseConsent() {

      responseConsent_ = false;
    }

    public static final int PLATFORM_FIELD_NUMBER = 8;
    private String platform_;
    /**
     * <code>string platform = 8;</code>
     * @return The platform.
     */
    @Override
    public String getPlatform() {
      return platform_;
    }
    /**
     * <code>string platform = 8;</code>
     * @return The bytes for platform.
     */
    @Override
    public com.google.protobuf.ByteString
        getPlatformBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(platform_);
    }
    /**
     * <code>string platform = 8;</code>
     * @param value The platform to set.
     */
    private void setPlatform(
        String value) {
      value.getClass();
  
      platform_ = value;
    }
    /**
     * <code>string platform = 8;</code>
     */
    private void clearPlatform() {

      platform_ = getDefaultInstance().getPlatform();
    }
    /**
     * <code>string platform = 8;</code>
     * @param value The bytes for platform to set.
     */
    private void setPlatformBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      platform_ = value.toStringUtf8();

    }

    public static final int MANUFACTURER_FIELD_NUMBER = 9;
    private String manufacturer_;
    /**
     * <code>string manufacturer = 9;</code>
     * @return The manufacturer.
     */
    @Override
    public String getManufacturer() {
      return manufacturer_;
    }
    /**
     * <code>string manufacturer = 9;</code>
     * @return The bytes for manufacturer.
     */
    @Override
    public com.google.protobuf.ByteString
        getManufacturerBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(manufacturer_);
    }
    /**
     * <code>string manufacturer = 9;</code>
     * @param value The manufacturer to set.
     */
    private void setManufacturer(
        String value) {
      value.getClass();
  
      manufacturer_ = value;
    }
    /**
     * <code>string manufacturer = 9;</code>
     */
    private void clearManufacturer() {

      manufacturer_ = getDefaultInstance().getManufacturer();
    }
    /**
     * <code>string manufacturer = 9;</code>
     * @param value The bytes for manufacturer to set.
     */
    private void setManufacturerBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      manufacturer_ = value.toStringUtf8();

    }

    public static final int SUBMITTER_NAME_FIELD_NUMBER = 10;
    private String submitterName_;
    /**
     * <code>string submitter_name = 10;</code>
     * @return The submitterName.
     */
    @Override
    public String getSubmitterName() {
      return submitterName_;
    }
    /**
     * <code>string submitter_name = 10;</code>
     * @return The bytes for submitterName.
     */
    @Override
    public com.google.protobuf.ByteString
        getSubmitterNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(submitterName_);
    }
    /**
     * <code>string submitter_name = 10;</code>
     * @param value The submitterName to set.
     */
    private void setSubmitterName(
        String value) {
      value.getClass();
  
      submitterName_ = value;
    }
    /**
     * <code>string submitter_name = 10;</code>
     */
    private void clearSubmitterName() {

      submitterName_ = getDefaultInstance().getSubmitterName();
    }
    /**
     * <code>string submitter_name = 10;</code>
     * @param value The bytes for submitterName to set.
     */
    private void setSubmitterNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      submitterName_ = value.toStringUtf8();

    }

    public static final int ONE_SIGNAL_PLAYER_ID_FIELD_NUMBER = 11;
    private String oneSignalPlayerId_;
    /**
     * <code>string one_signal_player_id = 11;</code>
     * @return The oneSignalPlayerId.
     */
    @Override
    public String getOneSignalPlayerId() {
      return oneSignalPlayerId_;
    }
    /**
     * <code>string one_signal_player_id = 11;</code>
     * @return The bytes for oneSignalPlayerId.
     */
    @Override
    public com.google.protobuf.ByteString
        getOneSignalPlayerIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(oneSignalPlayerId_);
    }
    /**
     * <code>string one_signal_player_id = 11;</code>
     * @param value The oneSignalPlayerId to set.
     */
    private void setOneSignalPlayerId(
        String value) {
      value.getClass();
  
      oneSignalPlayerId_ = value;
    }
    /**
     * <code>string one_signal_player_id = 11;</code>
     */
    private void clearOneSignalPlayerId() {

      oneSignalPlayerId_ = getDefaultInstance().getOneSignalPlayerId();
    }
    /**
     * <code>string one_signal_player_id = 11;</code>
     * @param value The bytes for oneSignalPlayerId to set.
     */
    private void setOneSignalPlayerIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      oneSignalPlayerId_ = value.toStringUtf8();

    }
    public static final int SESSION_ID_FIELD_NUMBER = 12;
    private String sessionId_;
    /**
     * <code>string session_id = 12;</code>
     * @return The sessionId.
     */
    @Override
    public String getSessionId() {
        return sessionId_;
    }
    /**
     * <code>string session_id = 12;</code>
     * @return The bytes for sessionId.
     */
    @Override
    public com.google.protobuf.ByteString
        getSessionIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(sessionId_);
    }
    /**
     * <code>string session_id = 12;</code>
     * @param value The sessionId to set.
     */
    private void setSessionId(
        String value) {
        value.getClass();

        sessionId_ = value;
    }
      /**
       * <code>string session_id = 12;</code>
       */
      private void clearSessionId() {

          sessionId_ = getDefaultInstance().getSessionId();
      }
    /**
     * <code>string session_id = 12;</code>
     * @param value The bytes for session_id to set.
     */
    private void setSessionIdBytes(
          com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      sessionId_ = value.toStringUtf8();

    }

    public static FeedbackRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FeedbackRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FeedbackRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FeedbackRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FeedbackRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FeedbackRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FeedbackRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FeedbackRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FeedbackRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FeedbackRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FeedbackRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FeedbackRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FeedbackRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    /**
     * Builder for {@link FeedbackRequest}.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            FeedbackRequest, Builder> implements
        FeedbackRequestOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * @return The enum numeric value on the wire for requestType.
       */
      @Override
      public int getRequestTypeValue() {
        return instance.getRequestTypeValue();
      }
      /**
       * @param value The enum numeric value on the wire for requestType to set.
       * @return This builder for chaining.
       */
      public Builder setRequestTypeValue(int value) {
        copyOnWrite();
        instance.setRequestTypeValue(value);
        return this;
      }
      /**
       * @return The requestType.
       */
      @Override
      public FeedbackType getRequestType() {
        return instance.getRequestType();
      }
      /**
       * @param value The requestType to set.
       * @return This builder for chaining.
       */
      public Builder setRequestType(FeedbackType value) {
        copyOnWrite();
        instance.setRequestType(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearRequestType() {
        copyOnWrite();
        instance.clearRequestType();
        return this;
      }

      /**
       * <code>string details = 2;</code>
       * @return The details.
       */
      @Override
      public String getDetails() {
        return instance.getDetails();
      }
      /**
       * <code>string details = 2;</code>
       * @return The bytes for details.
       */
      @Override
      public com.google.protobuf.ByteString
          getDetailsBytes() {
        return instance.getDetailsBytes();
      }
      /**
       * <code>string details = 2;</code>
       * @param value The details to set.
       * @return This builder for chaining.
       */
      public Builder setDetails(
          String value) {
        copyOnWrite();
        instance.setDetails(value);
        return this;
      }
      /**
       * <code>string details = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearDetails() {
        copyOnWrite();
        instance.clearDetails();
        return this;
      }
      /**
       * <code>string details = 2;</code>
       * @param value The bytes for details to set.
       * @return This builder for chaining.
       */
      public Builder setDetailsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDetailsBytes(value);
        return this;
      }

      /**
       * <code>string email = 3;</code>
       * @return The email.
       */
      @Override
      public String getEmail() {
        return instance.getEmail();
      }
      /**
       * <code>string email = 3;</code>
       * @return The bytes for email.
       */
      @Override
      public com.google.protobuf.ByteString
          getEmailBytes() {
        return instance.getEmailBytes();
      }
      /**
       * <code>string email = 3;</code>
       * @param value The email to set.
       * @return This builder for chaining.
       */
      public Builder setEmail(
          String value) {
        copyOnWrite();
        instance.setEmail(value);
        return this;
      }
      /**
       * <code>string email = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearEmail() {
        copyOnWrite();
        instance.clearEmail();
        return this;
      }
      /**
       * <code>string email = 3;</code>
       * @param value The bytes for email to set.
       * @return This builder for chaining.
       */
      public Builder setEmailBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEmailBytes(value);
        return this;
      }

      /**
       * <code>string app_version = 4;</code>
       * @return The appVersion.
       */
      @Override
      public String getAppVersion() {
        return instance.getAppVersion();
      }
      /**
       * <code>string app_version = 4;</code>
       * @return The bytes for appVersion.
       */
      @Override
      public com.google.protobuf.ByteString
          getAppVersionBytes() {
        return instance.getAppVersionBytes();
      }
      /**
       * <code>string app_version = 4;</code>
       * @param value The appVersion to set.
       * @return This builder for chaining.
       */
      public Builder setAppVersion(
          String value) {
        copyOnWrite();
        instance.setAppVersion(value);
        return this;
      }
      /**
       * <code>string app_version = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppVersion() {
        copyOnWrite();
        instance.clearAppVersion();
        return this;
      }
      /**
       * <code>string app_version = 4;</code>
       * @param value The bytes for appVersion to set.
       * @return This builder for chaining.
       */
      public Builder setAppVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppVersionBytes(value);
        return this;
      }

      /**
       * <code>string os_version = 5;</code>
       * @return The osVersion.
       */
      @Override
      public String getOsVersion() {
        return instance.getOsVersion();
      }
      /**
       * <code>string os_version = 5;</code>
       * @return The bytes for osVersion.
       */
      @Override
      public com.google.protobuf.ByteString
          getOsVersionBytes() {
        return instance.getOsVersionBytes();
      }
      /**
       * <code>string os_version = 5;</code>
       * @param value The osVersion to set.
       * @return This builder for chaining.
       */
      public Builder setOsVersion(
          String value) {
        copyOnWrite();
        instance.setOsVersion(value);
        return this;
      }
      /**
       * <code>string os_version = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearOsVersion() {
        copyOnWrite();
        instance.clearOsVersion();
        return this;
      }
      /**
       * <code>string os_version = 5;</code>
       * @param value The bytes for osVersion to set.
       * @return This builder for chaining.
       */
      public Builder setOsVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOsVersionBytes(value);
        return this;
      }

      /**
       * <code>string notification_id = 6;</code>
       * @return The notificationId.
       */
      @Override
      public String getNotificationId() {
        return instance.getNotificationId();
      }
      /**
       * <code>string notification_id = 6;</code>
       * @return The bytes for notificationId.
       */
      @Override
      public com.google.protobuf.ByteString
          getNotificationIdBytes() {
        return instance.getNotificationIdBytes();
      }
      /**
       * <code>string notification_id = 6;</code>
       * @param value The notificationId to set.
       * @return This builder for chaining.
       */
      public Builder setNotificationId(
          String value) {
        copyOnWrite();
        instance.setNotificationId(value);
        return this;
      }
      /**
       * <code>string notification_id = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearNotificationId() {
        copyOnWrite();
        instance.clearNotificationId();
        return this;
      }
      /**
       * <code>string notification_id = 6;</code>
       * @param value The bytes for notificationId to set.
       * @return This builder for chaining.
       */
      public Builder setNotificationIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNotificationIdBytes(value);
        return this;
      }

      /**
       * <code>bool response_consent = 7;</code>
       * @return The responseConsent.
       */
      @Override
      public boolean getResponseConsent() {
        return instance.getResponseConsent();
      }
      /**
       * <code>bool response_consent = 7;</code>
       * @param value The responseConsent to set.
       * @return This builder for chaining.
       */
      public Builder setResponseConsent(boolean value) {
        copyOnWrite();
        instance.setResponseConsent(value);
        return this;
      }
      /**
       * <code>bool response_consent = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearResponseConsent() {
        copyOnWrite();
        instance.clearResponseConsent();
        return this;
      }

      /**
       * <code>string platform = 8;</code>
       * @return The platform.
       */
      @Override
      public String getPlatform() {
        return instance.getPlatform();
      }
      /**
       * <code>string platform = 8;</code>
       * @return The bytes for platform.
       */
      @Override
      public com.google.protobuf.ByteString
          getPlatformBytes() {
        return instance.getPlatformBytes();
      }
      /**
       * <code>string platform = 8;</code>
       * @param value The platform to set.
       * @return This builder for chaining.
       */
      public Builder setPlatform(
          String value) {
        copyOnWrite();
        instance.setPlatform(value);
        return this;
      }
      /**
       * <code>string platform = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearPlatform() {
        copyOnWrite();
        instance.clearPlatform();
        return this;
      }
      /**
       * <code>string platform = 8;</code>
       * @param value The bytes for platform to set.
       * @return This builder for chaining.
       */
      public Builder setPlatformBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPlatformBytes(value);
        return this;
      }

      /**
       * <code>string manufacturer = 9;</code>
       * @return The manufacturer.
       */
      @Override
      public String getManufacturer() {
        return instance.getManufacturer();
      }
      /**
       * <code>string manufacturer = 9;</code>
       * @return The bytes for manufacturer.
       */
      @Override
      public com.google.protobuf.ByteString
          getManufacturerBytes() {
        return instance.getManufacturerBytes();
      }
      /**
       * <code>string manufacturer = 9;</code>
       * @param value The manufacturer to set.
       * @return This builder for chaining.
       */
      public Builder setManufacturer(
          String value) {
        copyOnWrite();
        instance.setManufacturer(value);
        return this;
      }
      /**
       * <code>string manufacturer = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearManufacturer() {
        copyOnWrite();
        instance.clearManufacturer();
        return this;
      }
      /**
       * <code>string manufacturer = 9;</code>
       * @param value The bytes for manufacturer to set.
       * @return This builder for chaining.
       */
      public Builder setManufacturerBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setManufacturerBytes(value);
        return this;
      }

      /**
       * <code>string submitter_name = 10;</code>
       * @return The submitterName.
       */
      @Override
      public String getSubmitterName() {
        return instance.getSubmitterName();
      }
      /**
       * <code>string submitter_name = 10;</code>
       * @return The bytes for submitterName.
       */
      @Override
      public com.google.protobuf.ByteString
          getSubmitterNameBytes() {
        return instance.getSubmitterNameBytes();
      }
      /**
       * <code>string submitter_name = 10;</code>
       * @param value The submitterName to set.
       * @return This builder for chaining.
       */
      public Builder setSubmitterName(
          String value) {
        copyOnWrite();
        instance.setSubmitterName(value);
        return this;
      }
      /**
       * <code>string submitter_name = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearSubmitterName() {
        copyOnWrite();
        instance.clearSubmitterName();
        return this;
      }
      /**
       * <code>string submitter_name = 10;</code>
       * @param value The bytes for submitterName to set.
       * @return This builder for chaining.
       */
      public Builder setSubmitterNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSubmitterNameBytes(value);
        return this;
      }

      /**
       * <code>string one_signal_player_id = 11;</code>
       * @return The oneSignalPlayerId.
       */
      @Override
      public String getOneSignalPlayerId() {
        return instance.getOneSignalPlayerId();
      }
      /**
       * <code>string one_signal_player_id = 11;</code>
       * @return The bytes for oneSignalPlayerId.
       */
      @Override
      public com.google.protobuf.ByteString
          getOneSignalPlayerIdBytes() {
        return instance.getOneSignalPlayerIdBytes();
      }
      /**
       * <code>string one_signal_player_id = 11;</code>
       * @param value The oneSignalPlayerId to set.
       * @return This builder for chaining.
       */
      public Builder setOneSignalPlayerId(
          String value) {
        copyOnWrite();
        instance.setOneSignalPlayerId(value);
        return this;
      }
      /**
       * <code>string one_signal_player_id = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearOneSignalPlayerId() {
        copyOnWrite();
        instance.clearOneSignalPlayerId();
        return this;
      }
      /**
       * <code>string one_signal_player_id = 11;</code>
       * @param value The bytes for oneSignalPlayerId to set.
       * @return This builder for chaining.
       */
      public Builder setOneSignalPlayerIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOneSignalPlayerIdBytes(value);
        return this;
      }

        /**
         * <code>string session_id = 12;</code>
         * @return The sessionId.
         */
        @Override
        public String getSessionId() {
            return instance.getSessionId();
        }
        /**
         * <code>string session_id = 12;</code>
         * @return The bytes for session_id.
         */
        @Override
        public com.google.protobuf.ByteString
            getSessionIdBytes() {
            return instance.getSessionIdBytes();
        }
        /**
         * <code>string session_id = 12;</code>
         * @param value The sessionId to set.
         * @return This builder for chaining.
         */
        public Builder setSessionId(
            String value) {
            copyOnWrite();
            instance.setSessionId(value);
            return this;
        }
        /**
         * <code>string session_id = 12;</code>
         * @return This builder for chaining.
         */
        public Builder clearSessionId() {
            copyOnWrite();
            instance.clearSessionId();
            return this;
        }
        /**
         * <code>string session_id = 12;</code>
         * @param value The bytes for session_id to set.
         * @return This builder for chaining.
         */
        public Builder setSessionIdBytes(
            com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setSessionIdBytes(value);
            return this;
        }
    }
    @Override @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new FeedbackRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
                "requestType_",
                "details_",
                "email_",
                "appVersion_",
                "osVersion_",
                "notificationId_",
                "responseConsent_",
                "platform_",
                "manufacturer_",
                "submitterName_",
                "oneSignalPlayerId_",
                "sessionId_",
            };
          String info =
              "\u0000\f\u0000\u0000\u0001\f\f\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003\u0208"
                  + "\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0007\b\u0208\t\u0208\n\u0208\u000b"
                  + "\u0208\f\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<FeedbackRequest> parser = PARSER;
          if (parser == null) {
            synchronized (FeedbackRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    private static final FeedbackRequest DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new FeedbackRequest();
      GeneratedMessageLite.registerDefaultInstance(
          FeedbackRequest.class, DEFAULT_INSTANCE);
    }

    public static FeedbackRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<FeedbackRequest> PARSER;

    public static com.google.protobuf.Parser<FeedbackRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Defines the important outcomes for the requested submission of feedback.
   */
  public  static final class FeedbackResponse extends
      com.google.protobuf.GeneratedMessageLite<
          FeedbackResponse, FeedbackResponse.Builder> implements
      FeedbackResponseOrBuilder {
    private FeedbackResponse() {
      details_ = "";
    }

    public static final int DETAILS_FIELD_NUMBER = 1;
    private String details_;
    /**
     * <code>string details = 1;</code>
     * @return The details.
     */
    @Override
    public String getDetails() {
      return details_;
    }
    /**
     * <code>string details = 1;</code>
     * @return The bytes for details.
     */
    @Override
    public com.google.protobuf.ByteString
        getDetailsBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(details_);
    }
    /**
     * <code>string details = 1;</code>
     * @param value The details to set.
     */
    private void setDetails(
        String value) {
      value.getClass();
  
      details_ = value;
    }
    /**
     * <code>string details = 1;</code>
     */
    private void clearDetails() {

      details_ = getDefaultInstance().getDetails();
    }
    /**
     * <code>string details = 1;</code>
     * @param value The bytes for details to set.
     */
    private void setDetailsBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      details_ = value.toStringUtf8();

    }

    public static final int STATUS_FIELD_NUMBER = 2;
    private int status_;
    /**
     * @return The enum numeric value on the wire for status.
     */
    @Override
    public int getStatusValue() {
      return status_;
    }
    /**
     * @param value The enum numeric value on the wire for status to set.
     */
    private void setStatusValue(int value) {
        status_ = value;
    }
    /**
     * @return The status.
     */
    @Override
    public ResponseStatus getStatus() {
      ResponseStatus result = ResponseStatus.forNumber(status_);
      return result == null ? ResponseStatus.UNRECOGNIZED : result;
    }
    /**
     * @param value The status to set.
     */
    private void setStatus(ResponseStatus value) {
      status_ = value.getNumber();

    }
    private void clearStatus() {

      status_ = 0;
    }

    public static FeedbackResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FeedbackResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FeedbackResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FeedbackResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FeedbackResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FeedbackResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FeedbackResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FeedbackResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FeedbackResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FeedbackResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FeedbackResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FeedbackResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.google.protobuf.Parser<FeedbackResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FeedbackResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    /**
     * Builder for {@link FeedbackResponse}.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            FeedbackResponse, Builder> implements
        FeedbackResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>string details = 1;</code>
       * @return The details.
       */
      @Override
      public String getDetails() {
        return instance.getDetails();
      }
      /**
       * <code>string details = 1;</code>
       * @return The bytes for details.
       */
      @Override
      public com.google.protobuf.ByteString
          getDetailsBytes() {
        return instance.getDetailsBytes();
      }
      /**
       * <code>string details = 1;</code>
       * @param value The details to set.
       * @return This builder for chaining.
       */
      public Builder setDetails(
          String value) {
        copyOnWrite();
        instance.setDetails(value);
        return this;
      }
      /**
       * <code>string details = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearDetails() {
        copyOnWrite();
        instance.clearDetails();
        return this;
      }
      /**
       * <code>string details = 1;</code>
       * @param value The bytes for details to set.
       * @return This builder for chaining.
       */
      public Builder setDetailsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDetailsBytes(value);
        return this;
      }

      /**
       * @return The enum numeric value on the wire for status.
       */
      @Override
      public int getStatusValue() {
        return instance.getStatusValue();
      }
      /**
       * @param value The enum numeric value on the wire for status to set.
       * @return This builder for chaining.
       */
      public Builder setStatusValue(int value) {
        copyOnWrite();
        instance.setStatusValue(value);
        return this;
      }
      /**
       * @return The status.
       */
      @Override
      public ResponseStatus getStatus() {
        return instance.getStatus();
      }
      /**
       * @param value The status to set.
       * @return This builder for chaining.
       */
      public Builder setStatus(ResponseStatus value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
      }
    }
    @Override @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new FeedbackResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
                "details_",
                "status_",
            };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<FeedbackResponse> parser = PARSER;
          if (parser == null) {
            synchronized (FeedbackResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    private static final FeedbackResponse DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new FeedbackResponse();
      GeneratedMessageLite.registerDefaultInstance(
          FeedbackResponse.class, DEFAULT_INSTANCE);
    }

    public static FeedbackResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<FeedbackResponse> PARSER;

  }

  public interface FeedbackRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The enum numeric value on the wire for requestType.
     */
    int getRequestTypeValue();
    /**
     * @return The requestType.
     */
    FeedbackType getRequestType();

    /**
     * <code>string details = 2;</code>
     * @return The details.
     */
    String getDetails();
    /**
     * <code>string details = 2;</code>
     * @return The bytes for details.
     */
    com.google.protobuf.ByteString
        getDetailsBytes();

    /**
     * <code>string email = 3;</code>
     * @return The email.
     */
    String getEmail();
    /**
     * <code>string email = 3;</code>
     * @return The bytes for email.
     */
    com.google.protobuf.ByteString
        getEmailBytes();

    /**
     * <code>string app_version = 4;</code>
     * @return The appVersion.
     */
    String getAppVersion();
    /**
     * <code>string app_version = 4;</code>
     * @return The bytes for appVersion.
     */
    com.google.protobuf.ByteString
        getAppVersionBytes();

    /**
     * <code>string os_version = 5;</code>
     * @return The osVersion.
     */
    String getOsVersion();
    /**
     * <code>string os_version = 5;</code>
     * @return The bytes for osVersion.
     */
    com.google.protobuf.ByteString
        getOsVersionBytes();

    /**
     * <code>string notification_id = 6;</code>
     * @return The notificationId.
     */
    String getNotificationId();
    /**
     * <code>string notification_id = 6;</code>
     * @return The bytes for notificationId.
     */
    com.google.protobuf.ByteString
        getNotificationIdBytes();

    /**
     * <code>bool response_consent = 7;</code>
     * @return The responseConsent.
     */
    boolean getResponseConsent();

    /**
     * <code>string platform = 8;</code>
     * @return The platform.
     */
    String getPlatform();
    /**
     * <code>string platform = 8;</code>
     * @return The bytes for platform.
     */
    com.google.protobuf.ByteString
        getPlatformBytes();

    /**
     * <code>string manufacturer = 9;</code>
     * @return The manufacturer.
     */
    String getManufacturer();
    /**
     * <code>string manufacturer = 9;</code>
     * @return The bytes for manufacturer.
     */
    com.google.protobuf.ByteString
        getManufacturerBytes();

    /**
     * <code>string submitter_name = 10;</code>
     * @return The submitterName.
     */
    String getSubmitterName();
    /**
     * <code>string submitter_name = 10;</code>
     * @return The bytes for submitterName.
     */
    com.google.protobuf.ByteString
        getSubmitterNameBytes();

    /**
     * <code>string one_signal_player_id = 11;</code>
     * @return The oneSignalPlayerId.
     */
    String getOneSignalPlayerId();
    /**
     * <code>string one_signal_player_id = 11;</code>
     * @return The bytes for oneSignalPlayerId.
     */
    com.google.protobuf.ByteString
        getOneSignalPlayerIdBytes();

    /**
     * <code>string session_id = 12;</code>
     * @return The sessionId.
     */
    String getSessionId();
    /**
     * <code>string session_id = 12;</code>
     * @return The bytes for sessionId.
     */
    com.google.protobuf.ByteString
        getSessionIdBytes();

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }

    public interface FeedbackResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string details = 1;</code>
     * @return The details.
     */
    String getDetails();
    /**
     * <code>string details = 1;</code>
     * @return The bytes for details.
     */
    com.google.protobuf.ByteString
        getDetailsBytes();

    /**
     * @return The enum numeric value on the wire for status.
     */
    int getStatusValue();
    /**
     * @return The status.
     */
    ResponseStatus getStatus();

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }

  /**
   * Enum to specify the type of feedback being submitted
   */
  public enum FeedbackType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>BUG = 0;</code>
     */
    BUG(0),
    /**
     * <code>FEATURE_REQUEST = 1;</code>
     */
    FEATURE_REQUEST(1),
    /**
     * <code>COMMENT = 2;</code>
     */
    COMMENT(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>BUG = 0;</code>
     */
    public static final int BUG_VALUE = 0;
    /**
     * <code>FEATURE_REQUEST = 1;</code>
     */
    public static final int FEATURE_REQUEST_VALUE = 1;
    /**
     * <code>COMMENT = 2;</code>
     */
    public static final int COMMENT_VALUE = 2;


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
    public static FeedbackType valueOf(int value) {
      return forNumber(value);
    }

    public static FeedbackType forNumber(int value) {
      switch (value) {
        case 0: return BUG;
        case 1: return FEATURE_REQUEST;
        case 2: return COMMENT;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<FeedbackType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        FeedbackType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<FeedbackType>() {
            @Override
            public FeedbackType findValueByNumber(int number) {
              return FeedbackType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return FeedbackTypeVerifier.INSTANCE;
    }

    private static final class FeedbackTypeVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
           static final com.google.protobuf.Internal.EnumVerifier
               INSTANCE = new FeedbackTypeVerifier();
          @Override
          public boolean isInRange(int number) {
            return FeedbackType.forNumber(number) != null;
          }
        };

    private final int value;

    private FeedbackType(int value) {
      this.value = value;
    }
  }

  /**
   * Enum to specify the status of the feedback submission.
   */
  public enum ResponseStatus
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>SUCCESS = 0;</code>
     */
    SUCCESS(0),
    /**
     * <code>FAILURE = 1;</code>
     */
    FAILURE(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>SUCCESS = 0;</code>
     */
    public static final int SUCCESS_VALUE = 0;
    /**
     * <code>FAILURE = 1;</code>
     */
    public static final int FAILURE_VALUE = 1;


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
    public static ResponseStatus valueOf(int value) {
      return forNumber(value);
    }

    public static ResponseStatus forNumber(int value) {
      switch (value) {
        case 0: return SUCCESS;
        case 1: return FAILURE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ResponseStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ResponseStatus> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ResponseStatus>() {
            @Override
            public ResponseStatus findValueByNumber(int number) {
              return ResponseStatus.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return ResponseStatusVerifier.INSTANCE;
    }

    private static final class ResponseStatusVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
           static final com.google.protobuf.Internal.EnumVerifier
               INSTANCE = new ResponseStatusVerifier();
          @Override
          public boolean isInRange(int number) {
            return ResponseStatus.forNumber(number) != null;
          }
        };

    private final int value;

    private ResponseStatus(int value) {
      this.value = value;
    }
  }
}
