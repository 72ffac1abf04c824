/*
 * Defines the client and server plumbing for the lobo.ConfigService gRPC service, whose three
 * unary calls each take a Config.ConfigRequest and return a string, boolean or number response.
 * Each call's MethodDescriptor, and the ServiceDescriptor that lists them, are built lazily on
 * first use and cached in static volatile fields under the class lock. Clients get async, blocking
 * or future stubs that open one call per request on a Channel. Servers extend
 * ConfigServiceImplBase, whose bindService pairs each descriptor with a MethodHandlers carrying a
 * method id that invoke switches on to reach the right fetch method.
 */
package com.britenia.djlobo.client;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;

import io.grpc.protobuf.lite.ProtoLiteUtils;

import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

@SuppressWarnings({"checkstyle:AbbreviationAsWordInName", "checkstyle:JavaDocParagraph"})
public final class ConfigServiceGrpc {
  // The three descriptor getters spell out this same text literally, so a rename must change all
  // four places.
  public static final String SERVICE_NAME = "lobo.ConfigService";
  // Null until getServiceDescriptor first runs; volatile so a thread that reads it as non-null
  // also sees the fully built descriptor.
  private static volatile ServiceDescriptor serviceDescriptor;
  // Cache for the FetchBooleanConfig descriptor; it stays null until its getter runs, so code
  // should read it only through that getter.
  private static volatile MethodDescriptor<Config.ConfigRequest,
      Config.BooleanConfigResponse> getFetchBooleanConfigMethod;

  // Builds the FetchBooleanConfig descriptor on the first call with double-checked locking and
  // returns the cached one afterwards. It is unary, its full name is
  // lobo.ConfigService/FetchBooleanConfig, and both messages are marshalled with the protobuf-lite
  // marshaller made from each type's default instance.
  @SuppressWarnings("checkstyle:MethodName")
  public static MethodDescriptor<Config.ConfigRequest,
      Config.BooleanConfigResponse> getFetchBooleanConfigMethod() {
    MethodDescriptor<Config.ConfigRequest,
        Config.BooleanConfigResponse> getFetchBooleanConfigMethod;
    // Fast path: the volatile field is copied into the local once and returned without locking
    // when it is already set.
    if ((getFetchBooleanConfigMethod = ConfigServiceGrpc.getFetchBooleanConfigMethod) == null) {
      synchronized (ConfigServiceGrpc.class) {
        // Check again under the lock, because another thread may have published the descriptor
        // between the first check and entering the block.
        if ((getFetchBooleanConfigMethod = ConfigServiceGrpc.getFetchBooleanConfigMethod) == null) {
          // The chained assignment publishes the instance to the field and keeps that same
          // instance in the local that is returned.
          ConfigServiceGrpc.getFetchBooleanConfigMethod = getFetchBooleanConfigMethod = MethodDescriptor.<Config.ConfigRequest, Config.BooleanConfigResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "lobo.ConfigService", "FetchBooleanConfig"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Config.ConfigRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Config.BooleanConfigResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFetchBooleanConfigMethod;
  }

  private static volatile MethodDescriptor<Config.ConfigRequest,
      Config.NumberConfigResponse> getFetchNumberConfigMethod;

  // Same lazy, locked build as the boolean getter, here for FetchNumberConfig with a
  // NumberConfigResponse marshaller.
  @SuppressWarnings("checkstyle:MethodName")
  public static MethodDescriptor<Config.ConfigRequest,
      Config.NumberConfigResponse> getFetchNumberConfigMethod() {
    MethodDescriptor<Config.ConfigRequest,
        Config.NumberConfigResponse> getFetchNumberConfigMethod;
    if ((getFetchNumberConfigMethod = ConfigServiceGrpc.getFetchNumberConfigMethod) == null) {
      synchronized (ConfigServiceGrpc.class) {
        if ((getFetchNumberConfigMethod = ConfigServiceGrpc.getFetchNumberConfigMethod) == null) {
          ConfigServiceGrpc.getFetchNumberConfigMethod = getFetchNumberConfigMethod = MethodDescriptor.<Config.ConfigRequest, Config.NumberConfigResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "lobo.ConfigService", "FetchNumberConfig"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Config.ConfigRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Config.NumberConfigResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFetchNumberConfigMethod;
  }

  private static volatile MethodDescriptor<Config.ConfigRequest,
      Config.StringConfigResponse> getFetchStringConfigMethod;

  // Same lazy, locked build again, for FetchStringConfig with a StringConfigResponse marshaller.
  @SuppressWarnings("checkstyle:MethodName")
  public static MethodDescriptor<Config.ConfigRequest,
      Config.StringConfigResponse> getFetchStringConfigMethod() {
    MethodDescriptor<Config.ConfigRequest,
        Config.StringConfigResponse> getFetchStringConfigMethod;
    if ((getFetchStringConfigMethod = ConfigServiceGrpc.getFetchStringConfigMethod) == null) {
      synchronized (ConfigServiceGrpc.class) {
        if ((getFetchStringConfigMethod = ConfigServiceGrpc.getFetchStringConfigMethod) == null) {
          ConfigServiceGrpc.getFetchStringConfigMethod = getFetchStringConfigMethod = MethodDescriptor.<Config.ConfigRequest, Config.StringConfigResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "lobo.ConfigService", "FetchStringConfig"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Config.ConfigRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Config.StringConfigResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFetchStringConfigMethod;
  }

  // Builds the descriptor listing all three methods once, using the same double-checked pattern;
  // calling the method getters while this thread already holds the class lock is fine because Java
  // monitors are reentrant.
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (ConfigServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getFetchStringConfigMethod())
              .addMethod(getFetchBooleanConfigMethod())
              .addMethod(getFetchNumberConfigMethod())
              .build();
        }
      }
    }
    return result;
  }

  /**
   * Creates a new async stub for the service
   */
  public static ConfigServiceStub newStub(Channel channel) {
    // AbstractStub.newStub uses the factory to create the first stub with default call options;
    // later copies made by the with-methods, such as a deadline change, come from build instead.
    return ConfigServiceStub.newStub(
        new AbstractStub.StubFactory<ConfigServiceStub>() {
          @Override
          public ConfigServiceStub newStub(Channel channel, CallOptions callOptions) {
            return new ConfigServiceStub(channel, callOptions);
          }
        },
        channel);
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static ConfigServiceBlockingStub newBlockingStub(
      Channel channel) {
    // Each call on the returned stub waits on the calling thread for the single response.
    return ConfigServiceBlockingStub.newStub(
        new AbstractStub.StubFactory<ConfigServiceBlockingStub>() {
          @Override
          public ConfigServiceBlockingStub newStub(Channel channel, CallOptions callOptions) {
            return new ConfigServiceBlockingStub(channel, callOptions);
          }
        },
        channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ConfigServiceFutureStub newFutureStub(
      Channel channel) {
    // Calls on the returned stub return at once with a ListenableFuture that completes with the
    // response or fails with the call's status.
    return ConfigServiceFutureStub.newStub(
        new AbstractStub.StubFactory<ConfigServiceFutureStub>() {
          @Override
          public ConfigServiceFutureStub newStub(Channel channel, CallOptions callOptions) {
            return new ConfigServiceFutureStub(channel, callOptions);
          }
        },
        channel);
  }

  // Server base class: a service overrides the fetch methods it supports, and any method left as
  // is answers with an UNIMPLEMENTED status via asyncUnimplementedUnaryCall.
  public static abstract class ConfigServiceImplBase {
    public void fetchStringConfig(Config.ConfigRequest request,
        StreamObserver<Config.StringConfigResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getFetchStringConfigMethod(), responseObserver);
    }

    public void fetchBooleanConfig(Config.ConfigRequest request,
        StreamObserver<Config.BooleanConfigResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getFetchBooleanConfigMethod(), responseObserver);
    }

    public void fetchNumberConfig(Config.ConfigRequest request,
        StreamObserver<Config.NumberConfigResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getFetchNumberConfigMethod(), responseObserver);
    }

    /**
     * Final, so every subclass is bound the same way: each descriptor is paired with a
     * MethodHandlers holding this instance and the METHODID of the same call. If a pair were
     * mismatched, requests would reach the wrong fetch method.
     */
    public final ServerServiceDefinition bindService() {
      return ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
              getFetchStringConfigMethod(),
              ServerCalls.asyncUnaryCall(
                  new MethodHandlers<
                      Config.ConfigRequest,
                      Config.StringConfigResponse>(
                      this, METHODID_FETCH_STRING_CONFIG)))
          .addMethod(
              getFetchBooleanConfigMethod(),
              ServerCalls.asyncUnaryCall(
                  new MethodHandlers<
                      Config.ConfigRequest,
                      Config.BooleanConfigResponse>(
                      this, METHODID_FETCH_BOOLEAN_CONFIG)))
          .addMethod(
              getFetchNumberConfigMethod(),
              ServerCalls.asyncUnaryCall(
                  new MethodHandlers<
                      Config.ConfigRequest,
                      Config.NumberConfigResponse>(
                      this, METHODID_FETCH_NUMBER_CONFIG)))
          .build();
    }
  }

  // Async stub: each call returns at once, and the response or an error is delivered to the given
  // StreamObserver.
  public static final class ConfigServiceStub extends AbstractAsyncStub<ConfigServiceStub> {
    private ConfigServiceStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this to make a copy with changed call options on the same channel; the
     * original stub is left as it was.
     */
    @Override
    protected ConfigServiceStub build(Channel channel, CallOptions callOptions) {
      return new ConfigServiceStub(channel, callOptions);
    }

    public void fetchStringConfig(Config.ConfigRequest request,
        StreamObserver<Config.StringConfigResponse> responseObserver) {
      // A new ClientCall is created for every request, carrying this stub's current call options.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFetchStringConfigMethod(), getCallOptions()), request, responseObserver);
    }

    public void fetchBooleanConfig(Config.ConfigRequest request,
        StreamObserver<Config.BooleanConfigResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFetchBooleanConfigMethod(), getCallOptions()), request, responseObserver);
    }

    public void fetchNumberConfig(Config.ConfigRequest request,
        StreamObserver<Config.NumberConfigResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFetchNumberConfigMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class ConfigServiceBlockingStub extends AbstractBlockingStub<ConfigServiceBlockingStub> {
    private ConfigServiceBlockingStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected ConfigServiceBlockingStub build(Channel channel, CallOptions callOptions) {
      return new ConfigServiceBlockingStub(channel, callOptions);
    }

    public Config.StringConfigResponse fetchStringConfig(Config.ConfigRequest request) {
      // Blocks until the server answers; a failed call surfaces as a StatusRuntimeException
      // instead of a return value.
      return ClientCalls.blockingUnaryCall(getChannel(), getFetchStringConfigMethod(), getCallOptions(), request);
    }

    public Config.BooleanConfigResponse fetchBooleanConfig(Config.ConfigRequest request) {
      return ClientCalls.blockingUnaryCall(getChannel(), getFetchBooleanConfigMethod(), getCallOptions(), request);
    }

    public Config.NumberConfigResponse fetchNumberConfig(Config.ConfigRequest request) {
      return ClientCalls.blockingUnaryCall(getChannel(), getFetchNumberConfigMethod(), getCallOptions(), request);
    }
  }

  // Future stub: each call starts immediately and hands back a ListenableFuture for the single
  // response.
  public static final class ConfigServiceFutureStub extends AbstractFutureStub<ConfigServiceFutureStub> {
    private ConfigServiceFutureStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected ConfigServiceFutureStub build(Channel channel, CallOptions callOptions) {
      return new ConfigServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<Config.StringConfigResponse> fetchStringConfig(
        Config.ConfigRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getFetchStringConfigMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Config.BooleanConfigResponse> fetchBooleanConfig(
        Config.ConfigRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getFetchBooleanConfigMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Config.NumberConfigResponse> fetchNumberConfig(
        Config.ConfigRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getFetchNumberConfigMethod(), getCallOptions()), request);
    }
  }

  // These ids tie each bound method to its branch in MethodHandlers.invoke; they must stay
  // distinct, and bindService and the switch must use the same constant for a given call.
  private static final int METHODID_FETCH_STRING_CONFIG = 0;
  private static final int METHODID_FETCH_BOOLEAN_CONFIG = 1;
  private static final int METHODID_FETCH_NUMBER_CONFIG = 2;

  // Adapter that ServerCalls invokes for each incoming call; it holds the service instance and one
  // method id and forwards to the matching fetch method.
  private static final class MethodHandlers<Req, Resp> implements
      ServerCalls.UnaryMethod<Req, Resp>,
      ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final ConfigServiceImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(ConfigServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because bindService builds each handler with the id whose
      // descriptor has these request and response types. No handler built here has another id, so
      // the default branch is not reached in practice.
      switch (methodId) {
        case METHODID_FETCH_STRING_CONFIG:
          serviceImpl.fetchStringConfig((Config.ConfigRequest) request,
              (StreamObserver<Config.StringConfigResponse>) responseObserver);
          break;
        case METHODID_FETCH_BOOLEAN_CONFIG:
          serviceImpl.fetchBooleanConfig((Config.ConfigRequest) request,
              (StreamObserver<Config.BooleanConfigResponse>) responseObserver);
          break;
        case METHODID_FETCH_NUMBER_CONFIG:
          serviceImpl.fetchNumberConfig((Config.ConfigRequest) request,
              (StreamObserver<Config.NumberConfigResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // Present only to satisfy BidiStreamingMethod; the service has no streaming calls, so any id
      // ends in an AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  // Private so the class is never instantiated and serves only as a holder of static members and
  // nested types.
  private ConfigServiceGrpc() {}
}
