/*
 * Defines EmptyRequest, a protobuf-lite message with no fields, together with its builder and a
 * read interface. Every parse overload hands the bytes and the shared DEFAULT_INSTANCE to
 * GeneratedMessageLite. Builders also start from that instance. The protobuf runtime calls
 * dynamicMethod to get new instances, builders, schema info and the parser. All of these read
 * DEFAULT_INSTANCE, so the static initializer has to run before any of them are used.
 */
package com.britenia.djlobo.contracts.common;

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

public final class Empty {

  private Empty() {
  }

  /**
   * This method is empty, so the registry passed in is left unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static final class EmptyRequest extends
      GeneratedMessageLite<
          EmptyRequest,
          EmptyRequest.Builder> implements
      EmptyRequestOrBuilder {
    /**
     * Private so that new objects come only from the static initializer and the
     * NEW_MUTABLE_INSTANCE case.
     */
    private EmptyRequest() {
    }

    public static EmptyRequest parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // The default instance supplies only the message type and schema. Malformed input raises
      // InvalidProtocolBufferException.
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EmptyRequest parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EmptyRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EmptyRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EmptyRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EmptyRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Stream forms read to the end of the stream, and any IOException from the stream propagates
     * to the caller.
     */
    public static EmptyRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EmptyRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix before the body, so several messages can follow one another in
     * one stream. Protobuf returns null here when the stream is already at its end.
     */
    public static EmptyRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EmptyRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EmptyRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EmptyRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // The cast holds because the NEW_BUILDER case returns this class's Builder.
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(EmptyRequest prototype) {
      // The new builder starts with the prototype's contents already merged in.
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            EmptyRequest, Builder> implements
        EmptyRequestOrBuilder {
      private Builder() {
        // Starts from the shared default instance and copies it on the first write, so that
        // instance is never mutated.
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Each MethodToInvoke value not matched below falls through to the
      // UnsupportedOperationException at the end.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new EmptyRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // The object array is empty because the message has no fields. The info string is read
            // together with this array, so the two must stay consistent.
            Object[] objects = new Object[] {
            };
            String info =
                "\0\0";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the volatile PARSER is read once without the lock, then read
          // again inside it. This ensures at most one parser is ever stored.
          Parser<EmptyRequest> parser = PARSER;
          if (parser == null) {
            synchronized (EmptyRequest.class) {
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
          // Always reports the message as initialized, because there are no fields to check. The
          // set request is ignored.
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final EmptyRequest DEFAULT_INSTANCE;
    static {
      // DEFAULT_INSTANCE is assigned before registration, so the registry and this class share one
      // object.
      EmptyRequest defaultInstance = new EmptyRequest();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        EmptyRequest.class, defaultInstance);
    }

    public static EmptyRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until the first GET_PARSER request fills it.
     */
    private static volatile Parser<EmptyRequest> PARSER;

    public static Parser<EmptyRequest> parser() {
      // Goes through getParserForType, which reaches the GET_PARSER case in dynamicMethod.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read access shared by the message and its builder.
   */
  public interface EmptyRequestOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
}
