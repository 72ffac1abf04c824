/*
 * Client and server bindings for a remote mix service with three unary calls. The first updates a
 * listen count and returns a mix. The other two fetch a list of mixes for a category or an artist,
 * and both take the same by-id request. Each call has a lazily built, cached method descriptor,
 * and the service descriptor combines all three. Clients choose an async, blocking or future stub
 * over a channel. Servers subclass the abstract base, override the handlers they support, and
 * register through bindService, which tags each call with a method ID that MethodHandlers maps
 * back to the matching override.
 */
package com.britenia.djlobo.services.mobile;

import com.britenia.djlobo.contracts.mobile.FetchByIdRequestOuterClass;
import com.britenia.djlobo.contracts.mobile.MixOuterClass;

import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.StreamObserver;

public final class MixServiceGrpc {

  private MixServiceGrpc() {}

  /**
   * Fully qualified service name. Joined with each method's short name, it gives the wire method
   * name, such as the service name followed by "/UpdateListenCount", so it must match the server
   * exactly.
   */
  public static final java.lang.String SERVICE_NAME = "services.mobile.MixService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<MixOuterClass.ListenCountUpdateRequest,
      MixOuterClass.Mix> getUpdateListenCountMethod;

  /**
   * Builds the descriptor once and then returns the same instance, using double-checked locking on
   * the class. The volatile field plus the re-check inside the lock ensure only one instance is
   * ever published and that readers see it fully built.
   */
  public static io.grpc.MethodDescriptor<MixOuterClass.ListenCountUpdateRequest,
      MixOuterClass.Mix> getUpdateListenCountMethod() {
    io.grpc.MethodDescriptor<MixOuterClass.ListenCountUpdateRequest, MixOuterClass.Mix> getUpdateListenCountMethod;
    if ((getUpdateListenCountMethod = MixServiceGrpc.getUpdateListenCountMethod) == null) {
      synchronized (MixServiceGrpc.class) {
        if ((getUpdateListenCountMethod = MixServiceGrpc.getUpdateListenCountMethod) == null) {
          // Unary call. Its request and response marshallers use the default message instances as
          // prototypes for parsing bytes.
          MixServiceGrpc.getUpdateListenCountMethod = getUpdateListenCountMethod =
              io.grpc.MethodDescriptor.<MixOuterClass.ListenCountUpdateRequest, MixOuterClass.Mix>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UpdateListenCount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(MixOuterClass.ListenCountUpdateRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(MixOuterClass.Mix.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateListenCountMethod;
  }

  /**
   * Same request and response types as the artist method, so only the full method name tells the
   * two calls apart on the wire.
   */
  private static volatile io.grpc.MethodDescriptor<FetchByIdRequestOuterClass.FetchByIdRequest,
      MixOuterClass.Mixes> getFetchMixesForCategoryMethod;

  public static io.grpc.MethodDescriptor<FetchByIdRequestOuterClass.FetchByIdRequest,
      MixOuterClass.Mixes> getFetchMixesForCategoryMethod() {
    io.grpc.MethodDescriptor<FetchByIdRequestOuterClass.FetchByIdRequest, MixOuterClass.Mixes> getFetchMixesForCategoryMethod;
    if ((getFetchMixesForCategoryMethod = MixServiceGrpc.getFetchMixesForCategoryMethod) == null) {
      synchronized (MixServiceGrpc.class) {
        if ((getFetchMixesForCategoryMethod = MixServiceGrpc.getFetchMixesForCategoryMethod) == null) {
          // Built like the listen count descriptor; only the method name and message types differ.
          MixServiceGrpc.getFetchMixesForCategoryMethod = getFetchMixesForCategoryMethod =
              io.grpc.MethodDescriptor.<FetchByIdRequestOuterClass.FetchByIdRequest, MixOuterClass.Mixes>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "FetchMixesForCategory"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(FetchByIdRequestOuterClass.FetchByIdRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(MixOuterClass.Mixes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFetchMixesForCategoryMethod;
  }

  /**
   * Cached descriptor for the artist lookup, sharing the by-id request and mixes response types
   * with the category lookup.
   */
  private static volatile io.grpc.MethodDescriptor<FetchByIdRequestOuterClass.FetchByIdRequest,
      MixOuterClass.Mixes> getFetchMixesForArtistMethod;

  public static io.grpc.MethodDescriptor<FetchByIdRequestOuterClass.FetchByIdRequest,
      MixOuterClass.Mixes> getFetchMixesForArtistMethod() {
    io.grpc.MethodDescriptor<FetchByIdRequestOuterClass.FetchByIdRequest, MixOuterClass.Mixes> getFetchMixesForArtistMethod;
    if ((getFetchMixesForArtistMethod = MixServiceGrpc.getFetchMixesForArtistMethod) == null) {
      synchronized (MixServiceGrpc.class) {
        if ((getFetchMixesForArtistMethod = MixServiceGrpc.getFetchMixesForArtistMethod) == null) {
          // The method name "FetchMixesForArtist" is all that separates this descriptor from the
          // category one; swapping the names would silently route requests to the other handler.
          MixServiceGrpc.getFetchMixesForArtistMethod = getFetchMixesForArtistMethod =
              io.grpc.MethodDescriptor.<FetchByIdRequestOuterClass.FetchByIdRequest, MixOuterClass.Mixes>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "FetchMixesForArtist"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(FetchByIdRequestOuterClass.FetchByIdRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(MixOuterClass.Mixes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFetchMixesForArtistMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static MixServiceStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets the library's generic newStub create the concrete async stub
    // type.
    io.grpc.stub.AbstractStub.StubFactory<MixServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<MixServiceStub>() {
        @Override
        public MixServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new MixServiceStub(channel, callOptions);
        }
      };
    return MixServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static MixServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern, producing the blocking stub type.
    io.grpc.stub.AbstractStub.StubFactory<MixServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<MixServiceBlockingStub>() {
        @Override
        public MixServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new MixServiceBlockingStub(channel, callOptions);
        }
      };
    return MixServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static MixServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern, producing the future stub type.
    io.grpc.stub.AbstractStub.StubFactory<MixServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<MixServiceFutureStub>() {
        @Override
        public MixServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new MixServiceFutureStub(channel, callOptions);
        }
      };
    return MixServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server side. Subclass this and override any of the three handlers; any call reaching one that
   * was not overridden fails with an UNIMPLEMENTED status.
   */
  public static abstract class MixServiceImplBase {

    public void updateListenCount(MixOuterClass.ListenCountUpdateRequest request,
        StreamObserver<MixOuterClass.Mix> responseObserver) {
      // The default reply finishes the call with an UNIMPLEMENTED status through the observer, so
      // the client gets an error instead of waiting.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateListenCountMethod(), responseObserver);
    }

    public void fetchMixesForCategory(FetchByIdRequestOuterClass.FetchByIdRequest request,
        StreamObserver<MixOuterClass.Mixes> responseObserver) {
      // Same unimplemented default, tied to the category descriptor so the error names that
      // method.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getFetchMixesForCategoryMethod(), responseObserver);
    }

    public void fetchMixesForArtist(FetchByIdRequestOuterClass.FetchByIdRequest request,
        StreamObserver<MixOuterClass.Mixes> responseObserver) {
      // Same unimplemented default, tied to the artist descriptor.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getFetchMixesForArtistMethod(), responseObserver);
    }

    /**
     * Final, so every registration uses the shared service descriptor. Each method descriptor is
     * paired with a handler carrying its ID. Since the two fetch methods have identical types,
     * pairing one with the other's ID would compile and call the wrong override.
     */
    public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getUpdateListenCountMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                MixOuterClass.ListenCountUpdateRequest,
                MixOuterClass.Mix>(
                  this, METHODID_UPDATE_LISTEN_COUNT)))
          .addMethod(
            getFetchMixesForCategoryMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                FetchByIdRequestOuterClass.FetchByIdRequest,
                MixOuterClass.Mixes>(
                  this, METHODID_FETCH_MIXES_FOR_CATEGORY)))
          .addMethod(
            getFetchMixesForArtistMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                FetchByIdRequestOuterClass.FetchByIdRequest,
                MixOuterClass.Mixes>(
                  this, METHODID_FETCH_MIXES_FOR_ARTIST)))
          .build();
    }
  }

  /**
   * Non-blocking client stub that delivers each result to the observer passed in. New options
   * yield a copy through build instead of changing this stub.
   */
  public static final class MixServiceStub extends io.grpc.stub.AbstractAsyncStub<MixServiceStub> {
    private MixServiceStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * The library calls this when copying the stub with new call options such as a deadline, so
     * the copy stays this concrete type.
     */
    @Override
    protected MixServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new MixServiceStub(channel, callOptions);
    }

    public void updateListenCount(MixOuterClass.ListenCountUpdateRequest request,
        StreamObserver<MixOuterClass.Mix> responseObserver) {
      // Each call opens a fresh channel call with the stub's current options, sends one request,
      // and reports the response or error to the observer.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateListenCountMethod(), getCallOptions()), request, responseObserver);
    }

    public void fetchMixesForCategory(FetchByIdRequestOuterClass.FetchByIdRequest request,
        StreamObserver<MixOuterClass.Mixes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFetchMixesForCategoryMethod(), getCallOptions()), request, responseObserver);
    }

    public void fetchMixesForArtist(FetchByIdRequestOuterClass.FetchByIdRequest request,
        StreamObserver<MixOuterClass.Mixes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFetchMixesForArtistMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Client stub whose calls block the calling thread until the server responds; a failed call
   * surfaces as a runtime exception.
   */
  public static final class MixServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<MixServiceBlockingStub> {
    private MixServiceBlockingStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected MixServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new MixServiceBlockingStub(channel, callOptions);
    }

    /**
     * The blocking call waits for the single response and returns it directly.
     */
    public MixOuterClass.Mix updateListenCount(MixOuterClass.ListenCountUpdateRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateListenCountMethod(), getCallOptions(), request);
    }

    public MixOuterClass.Mixes fetchMixesForCategory(FetchByIdRequestOuterClass.FetchByIdRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFetchMixesForCategoryMethod(), getCallOptions(), request);
    }

    public MixOuterClass.Mixes fetchMixesForArtist(FetchByIdRequestOuterClass.FetchByIdRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFetchMixesForArtistMethod(), getCallOptions(), request);
    }
  }

  /**
   * Client stub that returns Guava ListenableFutures, which complete with the response or fail
   * with the call's error.
   */
  public static final class MixServiceFutureStub extends io.grpc.stub.AbstractFutureStub<MixServiceFutureStub> {
    private MixServiceFutureStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected MixServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new MixServiceFutureStub(channel, callOptions);
    }

    /**
     * Starts the call at once and returns without waiting; cancelling the future cancels the call.
     */
    public com.google.common.util.concurrent.ListenableFuture<MixOuterClass.Mix> updateListenCount(
        MixOuterClass.ListenCountUpdateRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateListenCountMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MixOuterClass.Mixes> fetchMixesForCategory(
        FetchByIdRequestOuterClass.FetchByIdRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getFetchMixesForCategoryMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<MixOuterClass.Mixes> fetchMixesForArtist(
        FetchByIdRequestOuterClass.FetchByIdRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getFetchMixesForArtistMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch indices. Each must equal its case in MethodHandlers.invoke and the value paired with
   * its descriptor in bindService.
   */
  private static final int METHODID_UPDATE_LISTEN_COUNT = 0;
  private static final int METHODID_FETCH_MIXES_FOR_CATEGORY = 1;
  private static final int METHODID_FETCH_MIXES_FOR_ARTIST = 2;

  /**
   * The server library calls this adapter for each request. It stores the method ID given in
   * bindService and forwards to the matching override on the service instance.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final MixServiceImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(MixServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold only because bindService pairs each ID with the descriptor whose
      // request and response types match that case. For example, ID 1 receives a by-id request and
      // answers with mixes.
      switch (methodId) {
        case METHODID_UPDATE_LISTEN_COUNT:
          serviceImpl.updateListenCount((MixOuterClass.ListenCountUpdateRequest) request,
              (StreamObserver<MixOuterClass.Mix>) responseObserver);
          break;
        case METHODID_FETCH_MIXES_FOR_CATEGORY:
          serviceImpl.fetchMixesForCategory((FetchByIdRequestOuterClass.FetchByIdRequest) request,
              (StreamObserver<MixOuterClass.Mixes>) responseObserver);
          break;
        case METHODID_FETCH_MIXES_FOR_ARTIST:
          serviceImpl.fetchMixesForArtist((FetchByIdRequestOuterClass.FetchByIdRequest) request,
              (StreamObserver<MixOuterClass.Mixes>) responseObserver);
          break;
        default:
          // Reached only for an ID with no case, which bindService never creates.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // None of the three methods streams, so no ID is valid here and every call fails.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cached service descriptor, built lazily below with the same double-checked locking as the
   * method descriptors.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (MixServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Collects the three cached method descriptors, so the service descriptor and the server
          // binding refer to the same instances.
          serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getUpdateListenCountMethod())
              .addMethod(getFetchMixesForCategoryMethod())
              .addMethod(getFetchMixesForArtistMethod())
              .build();
        }
      }
    }
    return result;
  }
}
