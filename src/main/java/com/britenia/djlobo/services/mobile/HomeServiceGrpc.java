/*
 * Client and server bindings for a remote home service with a single unary call that takes a home
 * request and returns a home response. A lazily built, cached method descriptor names that call
 * and marshals both messages with protobuf lite. The service descriptor wraps that same method
 * descriptor. Clients create an async, blocking or future stub over a channel, and each stub turns
 * a method call into one channel call through the descriptor. Servers extend the abstract base,
 * override the handler and register it through bindService, which routes each incoming call by
 * method ID back to the override.
 */
package com.britenia.djlobo.services.mobile;

import com.britenia.djlobo.contracts.mobile.Home;

import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.StreamObserver;

public final class HomeServiceGrpc {

  private HomeServiceGrpc() {}

  /**
   * Fully qualified service name. Joined with "FetchHomeData" it forms the method name sent on the
   * wire, so it must match the server's package and service name exactly.
   */
  public static final java.lang.String SERVICE_NAME = "services.mobile.HomeService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<Home.HomeRequest,
      Home.HomeResponse> getFetchHomeDataMethod;

  /**
   * Builds the descriptor once and returns that same instance afterwards, using double-checked
   * locking on the class. The unlocked read skips locking on the usual path. The re-check inside
   * the lock stops two threads that both saw null from building it twice. The volatile field lets
   * a thread that reads it as non-null see a fully built descriptor.
   */
  public static io.grpc.MethodDescriptor<Home.HomeRequest,
      Home.HomeResponse> getFetchHomeDataMethod() {
    io.grpc.MethodDescriptor<Home.HomeRequest, Home.HomeResponse> getFetchHomeDataMethod;
    if ((getFetchHomeDataMethod = HomeServiceGrpc.getFetchHomeDataMethod) == null) {
      synchronized (HomeServiceGrpc.class) {
        if ((getFetchHomeDataMethod = HomeServiceGrpc.getFetchHomeDataMethod) == null) {
          // Unary means one request and one response. The marshallers use the default message
          // instances as prototypes to parse incoming bytes, and the call may be sampled into
          // local tracing.
          HomeServiceGrpc.getFetchHomeDataMethod = getFetchHomeDataMethod =
              io.grpc.MethodDescriptor.<Home.HomeRequest, Home.HomeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "FetchHomeData"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(Home.HomeRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(Home.HomeResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFetchHomeDataMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static HomeServiceStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets the library's generic newStub create this service's concrete stub
    // type without reflection.
    io.grpc.stub.AbstractStub.StubFactory<HomeServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<HomeServiceStub>() {
        @Override
        public HomeServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new HomeServiceStub(channel, callOptions);
        }
      };
    return HomeServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static HomeServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern as newStub, producing the blocking stub type.
    io.grpc.stub.AbstractStub.StubFactory<HomeServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<HomeServiceBlockingStub>() {
        @Override
        public HomeServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new HomeServiceBlockingStub(channel, callOptions);
        }
      };
    return HomeServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static HomeServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern again, producing the future stub type.
    io.grpc.stub.AbstractStub.StubFactory<HomeServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<HomeServiceFutureStub>() {
        @Override
        public HomeServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new HomeServiceFutureStub(channel, callOptions);
        }
      };
    return HomeServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server side. Subclass this and override fetchHomeData; a call reaching an override that was
   * left out fails with an UNIMPLEMENTED status.
   */
  public static abstract class HomeServiceImplBase {

    public void fetchHomeData(Home.HomeRequest request,
        StreamObserver<Home.HomeResponse> responseObserver) {
      // The default ends the call with an UNIMPLEMENTED status through the observer instead of
      // leaving the client waiting.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getFetchHomeDataMethod(), responseObserver);
    }

    /**
     * Final, so registration always uses the shared service descriptor. The handler carries
     * METHODID_FETCH_HOME_DATA, which its invoke switch maps back to fetchHomeData on this
     * instance.
     */
    public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getFetchHomeDataMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Home.HomeRequest,
                Home.HomeResponse>(
                  this, METHODID_FETCH_HOME_DATA)))
          .build();
    }
  }

  /**
   * Non-blocking client stub that delivers the result to the observer passed in. Changing options
   * produces a copy through build instead of mutating this stub.
   */
  public static final class HomeServiceStub extends io.grpc.stub.AbstractAsyncStub<HomeServiceStub> {
    private HomeServiceStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * The library calls this when copying the stub with new call options such as a deadline, so
     * the copy keeps this concrete type.
     */
    @Override
    protected HomeServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new HomeServiceStub(channel, callOptions);
    }

    public void fetchHomeData(Home.HomeRequest request,
        StreamObserver<Home.HomeResponse> responseObserver) {
      // Opens a new call with the stub's current options, sends the single request, and forwards
      // the response or error to the observer.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFetchHomeDataMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Client stub whose call blocks the calling thread until the response arrives; a failed call
   * surfaces as a runtime exception.
   */
  public static final class HomeServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<HomeServiceBlockingStub> {
    private HomeServiceBlockingStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected HomeServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new HomeServiceBlockingStub(channel, callOptions);
    }

    public Home.HomeResponse fetchHomeData(Home.HomeRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFetchHomeDataMethod(), getCallOptions(), request);
    }
  }

  /**
   * Client stub that returns a Guava ListenableFuture, which completes with the response or fails
   * with the call's error.
   */
  public static final class HomeServiceFutureStub extends io.grpc.stub.AbstractFutureStub<HomeServiceFutureStub> {
    private HomeServiceFutureStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected HomeServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new HomeServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<Home.HomeResponse> fetchHomeData(
        Home.HomeRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getFetchHomeDataMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch index. It must equal the case in MethodHandlers.invoke and the value passed in
   * bindService.
   */
  private static final int METHODID_FETCH_HOME_DATA = 0;

  /**
   * The server library calls this adapter for each request. It records which method it serves and
   * forwards to that override on the service instance.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final HomeServiceImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(HomeServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because bindService pairs this method ID with the descriptor
      // whose request and response types match these casts.
      switch (methodId) {
        case METHODID_FETCH_HOME_DATA:
          serviceImpl.fetchHomeData((Home.HomeRequest) request,
              (StreamObserver<Home.HomeResponse>) responseObserver);
          break;
        default:
          // Reached only if a handler has an ID with no case, which bindService never creates.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // The service has no streaming methods, so no ID is valid here and every call fails.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cached service descriptor, built lazily below with the same double-checked locking as the
   * method descriptor.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (HomeServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Built from the cached method descriptor, so the service and the server binding share
          // one descriptor instance.
          serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getFetchHomeDataMethod())
              .build();
        }
      }
    }
    return result;
  }
}
