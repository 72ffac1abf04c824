/*
 * Defines the client and server bindings for the single unary gRPC method Search of
 * lobo.SearchService, which takes a SearchRequest and returns a SearchResponse using protobuf-lite
 * marshallers. getSearchMethod lazily builds one shared MethodDescriptor. The stubs, the server
 * base class and getServiceDescriptor all go through it, so every side uses the same full method
 * name and marshalling. Client stubs of three call styles are built from a Channel through
 * StubFactory instances. On the server, a subclass of SearchServiceImplBase overrides search, and
 * bindService routes calls to it through MethodHandlers, which dispatches on METHODID_SEARCH.
 */
package com.britenia.djlobo.client;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class SearchServiceGrpc {

  /**
   * The class holds only static members and nested types, so this private constructor keeps it
   * from being instantiated.
   */
  private SearchServiceGrpc() {}

  /**
   * generateFullMethodName joins this with "Search" as lobo.SearchService/Search, and the server
   * must serve that path.
   */
  public static final String SERVICE_NAME = "lobo.SearchService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.britenia.djlobo.client.Search.SearchRequest,
      com.britenia.djlobo.client.Search.SearchResponse> getSearchMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Search",
      requestType = com.britenia.djlobo.client.Search.SearchRequest.class,
      responseType = com.britenia.djlobo.client.Search.SearchResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.britenia.djlobo.client.Search.SearchRequest,
      com.britenia.djlobo.client.Search.SearchResponse> getSearchMethod() {
    // This is double-checked locking. The volatile field is read once into a local. Only when it
    // is null does the thread lock the class and check again, so concurrent first callers build a
    // single descriptor and later calls skip the lock.
    io.grpc.MethodDescriptor<com.britenia.djlobo.client.Search.SearchRequest, com.britenia.djlobo.client.Search.SearchResponse> getSearchMethod;
    if ((getSearchMethod = SearchServiceGrpc.getSearchMethod) == null) {
      synchronized (SearchServiceGrpc.class) {
        if ((getSearchMethod = SearchServiceGrpc.getSearchMethod) == null) {
          // The marshallers parse bytes using the default instances of the request and response
          // messages as prototypes. setSampledToLocalTracing(true) marks the method for local
          // tracing samples.
          SearchServiceGrpc.getSearchMethod = getSearchMethod =
              io.grpc.MethodDescriptor.<com.britenia.djlobo.client.Search.SearchRequest, com.britenia.djlobo.client.Search.SearchResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "Search"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.britenia.djlobo.client.Search.SearchRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.britenia.djlobo.client.Search.SearchResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSearchMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static SearchServiceStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets AbstractStub.newStub build the async stub with default
    // CallOptions. Later copies with new options go through the stub's build().
    io.grpc.stub.AbstractStub.StubFactory<SearchServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<SearchServiceStub>() {
        @java.lang.Override
        public SearchServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new SearchServiceStub(channel, callOptions);
        }
      };
    return SearchServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static SearchServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // This uses the same factory pattern for the blocking stub, whose search waits on the calling
    // thread for the single response.
    io.grpc.stub.AbstractStub.StubFactory<SearchServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<SearchServiceBlockingStub>() {
        @java.lang.Override
        public SearchServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new SearchServiceBlockingStub(channel, callOptions);
        }
      };
    return SearchServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static SearchServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<SearchServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<SearchServiceFutureStub>() {
        @java.lang.Override
        public SearchServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new SearchServiceFutureStub(channel, callOptions);
        }
      };
    return SearchServiceFutureStub.newStub(factory, channel);
  }

  /**
   */
  public static abstract class SearchServiceImplBase implements io.grpc.BindableService {

    /**
     */
    public void search(com.britenia.djlobo.client.Search.SearchRequest request,
        io.grpc.stub.StreamObserver<com.britenia.djlobo.client.Search.SearchResponse> responseObserver) {
      // A server that does not override search gets this default body, which answers the call with
      // an UNIMPLEMENTED status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSearchMethod(), responseObserver);
    }

    /**
     * Being final, this wiring cannot be changed by subclasses. The descriptor is paired with a
     * MethodHandlers holding METHODID_SEARCH, which calls this object's search for each request.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getSearchMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.britenia.djlobo.client.Search.SearchRequest,
                com.britenia.djlobo.client.Search.SearchResponse>(
                  this, METHODID_SEARCH)))
          .build();
    }
  }

  /**
   */
  public static final class SearchServiceStub extends io.grpc.stub.AbstractAsyncStub<SearchServiceStub> {
    private SearchServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when it needs a copy with new options, such as after withDeadline,
     * so the copy keeps this stub type.
     */
    @java.lang.Override
    protected SearchServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new SearchServiceStub(channel, callOptions);
    }

    /**
     */
    public void search(com.britenia.djlobo.client.Search.SearchRequest request,
        io.grpc.stub.StreamObserver<com.britenia.djlobo.client.Search.SearchResponse> responseObserver) {
      // Starts the call and returns at once; the single response or the error arrives on
      // responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSearchMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   */
  public static final class SearchServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<SearchServiceBlockingStub> {
    private SearchServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected SearchServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new SearchServiceBlockingStub(channel, callOptions);
    }

    /**
     */
    public com.britenia.djlobo.client.Search.SearchResponse search(com.britenia.djlobo.client.Search.SearchRequest request) {
      // Blocks until the response arrives; a failed call is thrown here as a
      // StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSearchMethod(), getCallOptions(), request);
    }
  }

  /**
   */
  public static final class SearchServiceFutureStub extends io.grpc.stub.AbstractFutureStub<SearchServiceFutureStub> {
    private SearchServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected SearchServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new SearchServiceFutureStub(channel, callOptions);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<com.britenia.djlobo.client.Search.SearchResponse> search(
        com.britenia.djlobo.client.Search.SearchRequest request) {
      // The returned future completes with the response or fails with the call's status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSearchMethod(), getCallOptions()), request);
    }
  }

  /**
   * This is the only method id. invoke's switch maps it back to search, and any other id ends in
   * an AssertionError.
   */
  private static final int METHODID_SEARCH = 0;

  /**
   * Implementing all four handler interfaces lets one class be passed to any ServerCalls adapter;
   * this service only uses it through asyncUnaryCall.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final SearchServiceImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(SearchServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_SEARCH:
          serviceImpl.search((com.britenia.djlobo.client.Search.SearchRequest) request,
              (io.grpc.stub.StreamObserver<com.britenia.djlobo.client.Search.SearchResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    /**
     * This is the streaming-request form of invoke. The service has no client-streaming or bidi
     * methods, so every id falls to the default and throws.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Uses the same volatile, double-checked lazy build as getSearchMethod, with Search as the
    // descriptor's single method.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (SearchServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getSearchMethod())
              .build();
        }
      }
    }
    return result;
  }
}
