/*
 * Defines the client and server bindings for a gRPC service named lobo.CatalogService with three
 * unary methods. FetchCatalog takes a CatalogRequest and returns a Catalog, while
 * FetchSongsForCategory and FetchSongsForArtist both take a SongsForContainerRequest and return
 * Songs. Each method descriptor is built lazily once and then shared by the three client stub
 * kinds (callback, blocking, ListenableFuture) and by the server base class. On the server,
 * bindService pairs each descriptor with a MethodHandlers holding an integer id, and its switch
 * routes every incoming request to the matching overridable method. The service descriptor is
 * assembled from the same three method descriptors, so client and server agree on names and
 * marshallers.
 */
package com.britenia.djlobo.client;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;

import io.grpc.protobuf.lite.ProtoLiteUtils;

import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

public final class CatalogServiceGrpc {

  private CatalogServiceGrpc() {}

  /**
   * generateFullMethodName joins this with a method name using a slash, e.g.
   * "lobo.CatalogService/FetchCatalog", which is the path a client sends and the server matches
   * on.
   */
  public static final String SERVICE_NAME = "lobo.CatalogService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile MethodDescriptor<CatalogOuterClass.CatalogRequest,
      CatalogOuterClass.Catalog> getFetchCatalogMethod;

  /**
   * Uses double-checked locking on the volatile field, so every caller after the first gets the
   * same descriptor instance. A thread that reads it as non-null also sees it fully built.
   */
  public static MethodDescriptor<CatalogOuterClass.CatalogRequest,
      CatalogOuterClass.Catalog> getFetchCatalogMethod() {
    MethodDescriptor<CatalogOuterClass.CatalogRequest, CatalogOuterClass.Catalog> getFetchCatalogMethod;
    // Fast path without the lock: once the field is set, no caller ever synchronizes again.
    if ((getFetchCatalogMethod = CatalogServiceGrpc.getFetchCatalogMethod) == null) {
      synchronized (CatalogServiceGrpc.class) {
        // Checked again under the lock because another thread may have built the descriptor while
        // this one waited, and building twice would give callers different instances.
        if ((getFetchCatalogMethod = CatalogServiceGrpc.getFetchCatalogMethod) == null) {
          // Writes both the static field and the local, so the return reads the local and skips a
          // second volatile read. The marshallers take a message's default instance to know how to
          // parse and serialize that lite protobuf type.
          CatalogServiceGrpc.getFetchCatalogMethod = getFetchCatalogMethod =
              MethodDescriptor.<CatalogOuterClass.CatalogRequest, CatalogOuterClass.Catalog>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "FetchCatalog"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  CatalogOuterClass.CatalogRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  CatalogOuterClass.Catalog.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFetchCatalogMethod;
  }

  private static volatile MethodDescriptor<CatalogOuterClass.SongsForContainerRequest,
      CatalogOuterClass.Songs> getFetchSongsForCategoryMethod;

  /**
   * Same lazy pattern as the FetchCatalog getter. The request and response types match the artist
   * method, so the server tells the two apart only by the full name ending in
   * FetchSongsForCategory.
   */
  public static MethodDescriptor<CatalogOuterClass.SongsForContainerRequest,
      CatalogOuterClass.Songs> getFetchSongsForCategoryMethod() {
    MethodDescriptor<CatalogOuterClass.SongsForContainerRequest, CatalogOuterClass.Songs> getFetchSongsForCategoryMethod;
    if ((getFetchSongsForCategoryMethod = CatalogServiceGrpc.getFetchSongsForCategoryMethod) == null) {
      synchronized (CatalogServiceGrpc.class) {
        if ((getFetchSongsForCategoryMethod = CatalogServiceGrpc.getFetchSongsForCategoryMethod) == null) {
          CatalogServiceGrpc.getFetchSongsForCategoryMethod = getFetchSongsForCategoryMethod =
              MethodDescriptor.<CatalogOuterClass.SongsForContainerRequest, CatalogOuterClass.Songs>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "FetchSongsForCategory"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  CatalogOuterClass.SongsForContainerRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  CatalogOuterClass.Songs.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFetchSongsForCategoryMethod;
  }

  private static volatile MethodDescriptor<CatalogOuterClass.SongsForContainerRequest,
      CatalogOuterClass.Songs> getFetchSongsForArtistMethod;

  /**
   * Same lazy pattern. It differs from the category getter only in the full name, which ends in
   * FetchSongsForArtist.
   */
  public static MethodDescriptor<CatalogOuterClass.SongsForContainerRequest,
      CatalogOuterClass.Songs> getFetchSongsForArtistMethod() {
    MethodDescriptor<CatalogOuterClass.SongsForContainerRequest, CatalogOuterClass.Songs> getFetchSongsForArtistMethod;
    if ((getFetchSongsForArtistMethod = CatalogServiceGrpc.getFetchSongsForArtistMethod) == null) {
      synchronized (CatalogServiceGrpc.class) {
        if ((getFetchSongsForArtistMethod = CatalogServiceGrpc.getFetchSongsForArtistMethod) == null) {
          CatalogServiceGrpc.getFetchSongsForArtistMethod = getFetchSongsForArtistMethod =
              MethodDescriptor.<CatalogOuterClass.SongsForContainerRequest, CatalogOuterClass.Songs>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "FetchSongsForArtist"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  CatalogOuterClass.SongsForContainerRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  CatalogOuterClass.Songs.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFetchSongsForArtistMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static CatalogServiceStub newStub(Channel channel) {
    // The factory lets AbstractAsyncStub.newStub create the stub through the private constructor,
    // bound to the given channel with default call options.
    io.grpc.stub.AbstractStub.StubFactory<CatalogServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CatalogServiceStub>() {
        @Override
        public CatalogServiceStub newStub(Channel channel, CallOptions callOptions) {
          return new CatalogServiceStub(channel, callOptions);
        }
      };
    return io.grpc.stub.AbstractAsyncStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static CatalogServiceBlockingStub newBlockingStub(
      Channel channel) {
    // Same factory approach as newStub, producing a stub whose calls make the caller's thread wait
    // for the response.
    io.grpc.stub.AbstractStub.StubFactory<CatalogServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CatalogServiceBlockingStub>() {
        @Override
        public CatalogServiceBlockingStub newStub(Channel channel, CallOptions callOptions) {
          return new CatalogServiceBlockingStub(channel, callOptions);
        }
      };
    return io.grpc.stub.AbstractBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static CatalogServiceFutureStub newFutureStub(
      Channel channel) {
    // Same factory approach, producing a stub whose calls return a ListenableFuture right away.
    io.grpc.stub.AbstractStub.StubFactory<CatalogServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CatalogServiceFutureStub>() {
        @Override
        public CatalogServiceFutureStub newStub(Channel channel, CallOptions callOptions) {
          return new CatalogServiceFutureStub(channel, callOptions);
        }
      };
    return io.grpc.stub.AbstractFutureStub.newStub(factory, channel);
  }

  /**
   * A server implementation extends this class and overrides the methods it serves. Each default
   * answers with an UNIMPLEMENTED status through asyncUnimplementedUnaryCall, so a subclass that
   * overrides only some methods still replies to the rest.
   */
  public static abstract class CatalogServiceImplBase {

    public void fetchCatalog(CatalogOuterClass.CatalogRequest request,
        StreamObserver<CatalogOuterClass.Catalog> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getFetchCatalogMethod(), responseObserver);
    }

    public void fetchSongsForCategory(CatalogOuterClass.SongsForContainerRequest request,
        StreamObserver<CatalogOuterClass.Songs> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getFetchSongsForCategoryMethod(), responseObserver);
    }

    public void fetchSongsForArtist(CatalogOuterClass.SongsForContainerRequest request,
        StreamObserver<CatalogOuterClass.Songs> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getFetchSongsForArtistMethod(), responseObserver);
    }

    /**
     * Final so that the routing cannot be altered. Each descriptor is paired with a MethodHandlers
     * built on this instance and the matching METHODID constant, and those pairings must line up
     * with the cases in MethodHandlers.invoke. The builder starts from getServiceDescriptor, so
     * adding a method to the service descriptor without adding it here, or the reverse, makes
     * building the definition fail.
     */
    public final ServerServiceDefinition bindService() {
      return ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getFetchCatalogMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                CatalogOuterClass.CatalogRequest,
                CatalogOuterClass.Catalog>(
                  this, METHODID_FETCH_CATALOG)))
          .addMethod(
            getFetchSongsForCategoryMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                CatalogOuterClass.SongsForContainerRequest,
                CatalogOuterClass.Songs>(
                  this, METHODID_FETCH_SONGS_FOR_CATEGORY)))
          .addMethod(
            getFetchSongsForArtistMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                CatalogOuterClass.SongsForContainerRequest,
                CatalogOuterClass.Songs>(
                  this, METHODID_FETCH_SONGS_FOR_ARTIST)))
          .build();
    }
  }

  /**
   * Each call returns at once, and the outcome arrives later as onNext and onCompleted, or as
   * onError, on the supplied observer.
   */
  public static final class CatalogServiceStub extends io.grpc.stub.AbstractAsyncStub<CatalogServiceStub> {
    private CatalogServiceStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by the stub base class when methods such as withDeadline derive a copy with new call
     * options, so the copy keeps this concrete type.
     */
    @Override
    protected CatalogServiceStub build(Channel channel,
        CallOptions callOptions) {
      return new CatalogServiceStub(channel, callOptions);
    }

    public void fetchCatalog(CatalogOuterClass.CatalogRequest request,
        StreamObserver<CatalogOuterClass.Catalog> responseObserver) {
      // Each call opens a fresh ClientCall on the channel using this stub's current call options,
      // so options set on a derived stub apply only to calls made through it.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFetchCatalogMethod(), getCallOptions()), request, responseObserver);
    }

    public void fetchSongsForCategory(CatalogOuterClass.SongsForContainerRequest request,
        StreamObserver<CatalogOuterClass.Songs> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFetchSongsForCategoryMethod(), getCallOptions()), request, responseObserver);
    }

    public void fetchSongsForArtist(CatalogOuterClass.SongsForContainerRequest request,
        StreamObserver<CatalogOuterClass.Songs> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFetchSongsForArtistMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Calls wait on the caller's thread for the single response, and a failed call surfaces as a
   * StatusRuntimeException instead of a callback.
   */
  public static final class CatalogServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<CatalogServiceBlockingStub> {
    private CatalogServiceBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected CatalogServiceBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new CatalogServiceBlockingStub(channel, callOptions);
    }

    /**
     * blockingUnaryCall sends the request and returns the decoded Catalog once the server replies.
     */
    public CatalogOuterClass.Catalog fetchCatalog(CatalogOuterClass.CatalogRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getFetchCatalogMethod(), getCallOptions(), request);
    }

    public CatalogOuterClass.Songs fetchSongsForCategory(CatalogOuterClass.SongsForContainerRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getFetchSongsForCategoryMethod(), getCallOptions(), request);
    }

    public CatalogOuterClass.Songs fetchSongsForArtist(CatalogOuterClass.SongsForContainerRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getFetchSongsForArtistMethod(), getCallOptions(), request);
    }
  }

  /**
   * Each call returns a ListenableFuture that completes with the response, or fails with the
   * call's error status.
   */
  public static final class CatalogServiceFutureStub extends io.grpc.stub.AbstractFutureStub<CatalogServiceFutureStub> {
    private CatalogServiceFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected CatalogServiceFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new CatalogServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<CatalogOuterClass.Catalog> fetchCatalog(
        CatalogOuterClass.CatalogRequest request) {
      // Cancelling the returned future also cancels the underlying call.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getFetchCatalogMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<CatalogOuterClass.Songs> fetchSongsForCategory(
        CatalogOuterClass.SongsForContainerRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getFetchSongsForCategoryMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<CatalogOuterClass.Songs> fetchSongsForArtist(
        CatalogOuterClass.SongsForContainerRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getFetchSongsForArtistMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids are the only link between bindService and the switch in MethodHandlers.invoke, so
   * each must stay distinct and be used consistently in both places.
   */
  private static final int METHODID_FETCH_CATALOG = 0;
  private static final int METHODID_FETCH_SONGS_FOR_CATEGORY = 1;
  private static final int METHODID_FETCH_SONGS_FOR_ARTIST = 2;

  /**
   * Implements both the unary and the bidirectional handler interfaces, but bindService registers
   * every method through asyncUnaryCall, so only the unary invoke is ever reached.
   */
  private static final class MethodHandlers<Req, Resp> implements
      ServerCalls.UnaryMethod<Req, Resp>,
      ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final CatalogServiceImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(CatalogServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // For example, a FetchSongsForArtist request arrives on the handler bound with id 2 and is
      // sent to fetchSongsForArtist. The unchecked casts hold because each id is paired with a
      // descriptor whose marshallers produce exactly those types.
      switch (methodId) {
        case METHODID_FETCH_CATALOG:
          serviceImpl.fetchCatalog((CatalogOuterClass.CatalogRequest) request,
              (StreamObserver<CatalogOuterClass.Catalog>) responseObserver);
          break;
        case METHODID_FETCH_SONGS_FOR_CATEGORY:
          serviceImpl.fetchSongsForCategory((CatalogOuterClass.SongsForContainerRequest) request,
              (StreamObserver<CatalogOuterClass.Songs>) responseObserver);
          break;
        case METHODID_FETCH_SONGS_FOR_ARTIST:
          serviceImpl.fetchSongsForArtist((CatalogOuterClass.SongsForContainerRequest) request,
              (StreamObserver<CatalogOuterClass.Songs>) responseObserver);
          break;
        // Reached only if a handler were built with an id other than 0, 1 or 2.
        default:
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // The service has no streaming methods, so this switch has no cases and any call here
      // throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  private static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Built lazily with the same double-checked pattern. Calling the method getters inside the lock
   * is fine because they lock the same class monitor, and Java monitors are reentrant.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (CatalogServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getFetchCatalogMethod())
              .addMethod(getFetchSongsForCategoryMethod())
              .addMethod(getFetchSongsForArtistMethod())
              .build();
        }
      }
    }
    return result;
  }
}
