/*
 * Defines the client and server plumbing for the lobo.FeedbackService gRPC service, whose single
 * unary call CreateFeedback takes a Feedback.FeedbackRequest and returns a
 * Feedback.FeedbackResponse. The call's MethodDescriptor and the ServiceDescriptor holding it are
 * built lazily and cached in static volatile fields under the class lock. Clients send requests
 * through async, blocking or future stubs on a Channel. Servers extend FeedbackServiceImplBase and
 * call bindService, which routes incoming calls through MethodHandlers to createFeedback.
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
public final class FeedbackServiceGrpc {
  // Matches the literal service name inside the CreateFeedback descriptor, so both must change
  // together.
  public static final String SERVICE_NAME = "lobo.FeedbackService";
  // Null until getServiceDescriptor first builds it; volatile so readers see a fully built
  // descriptor.
  private static volatile ServiceDescriptor serviceDescriptor;
  private static volatile MethodDescriptor<Feedback.FeedbackRequest,
      Feedback.FeedbackResponse> getCreateFeedbackMethod;

  // Builds the unary CreateFeedback descriptor once with double-checked locking. The unlocked
  // check serves the common case, and the second check under the lock keeps two racing threads
  // from both building it. Messages are marshalled with protobuf-lite marshallers made from each
  // type's default instance.
  @SuppressWarnings("checkstyle:MethodName")
  public static MethodDescriptor<Feedback.FeedbackRequest,
      Feedback.FeedbackResponse> getCreateFeedbackMethod() {
    MethodDescriptor<Feedback.FeedbackRequest,
        Feedback.FeedbackResponse> getCreateFeedbackMethod;
    if ((getCreateFeedbackMethod = FeedbackServiceGrpc.getCreateFeedbackMethod) == null) {
      synchronized (FeedbackServiceGrpc.class) {
        if ((getCreateFeedbackMethod = FeedbackServiceGrpc.getCreateFeedbackMethod) == null) {
          // Assigns the field and the local in one step, so the value returned is the one that was
          // published.
          FeedbackServiceGrpc.getCreateFeedbackMethod = getCreateFeedbackMethod = MethodDescriptor.<Feedback.FeedbackRequest, Feedback.FeedbackResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("lobo.FeedbackService", "CreateFeedback"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Feedback.FeedbackRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Feedback.FeedbackResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCreateFeedbackMethod;
  }

  // Lazily builds the descriptor with its one method; re-entering the class lock inside
  // getCreateFeedbackMethod is allowed since Java monitors are reentrant.
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (FeedbackServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getCreateFeedbackMethod())
              .build();
        }
      }
    }
    return result;
  }

  /**
   * Creates a new async stub for the service
   */
  public static FeedbackServiceStub newStub(Channel channel) {
    // The factory lets AbstractStub.newStub create the stub with default call options through the
    // private constructor.
    return FeedbackServiceStub.newStub(
        new AbstractStub.StubFactory<FeedbackServiceStub>() {
          @Override
          public FeedbackServiceStub newStub(Channel channel, CallOptions callOptions) {
            return new FeedbackServiceStub(channel, callOptions);
          }
        },
        channel);
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static FeedbackServiceBlockingStub newBlockingStub(
      Channel channel) {
    return FeedbackServiceBlockingStub.newStub(
        new AbstractStub.StubFactory<FeedbackServiceBlockingStub>() {
          @Override
          public FeedbackServiceBlockingStub newStub(Channel channel, CallOptions callOptions) {
            return new FeedbackServiceBlockingStub(channel, callOptions);
          }
        },
        channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static FeedbackServiceFutureStub newFutureStub(
      Channel channel) {
    return FeedbackServiceFutureStub.newStub(
        new AbstractStub.StubFactory<FeedbackServiceFutureStub>() {
          @Override
          public FeedbackServiceFutureStub newStub(Channel channel, CallOptions callOptions) {
            return new FeedbackServiceFutureStub(channel, callOptions);
          }
        },
        channel);
  }

  // Subclasses override createFeedback; if it is left as is, each call is answered with an
  // UNIMPLEMENTED status.
  public static abstract class FeedbackServiceImplBase {
    public void createFeedback(Feedback.FeedbackRequest request,
        StreamObserver<Feedback.FeedbackResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getCreateFeedbackMethod(), responseObserver);
    }

    /**
     * Pairs the CreateFeedback descriptor with a MethodHandlers holding this instance and
     * METHODID_CREATE_FEEDBACK, so incoming calls reach this object's createFeedback.
     */
    public final ServerServiceDefinition bindService() {
      return ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
              getCreateFeedbackMethod(),
              ServerCalls.asyncUnaryCall(
                  new MethodHandlers<
                      Feedback.FeedbackRequest,
                      Feedback.FeedbackResponse>(
                      this, METHODID_CREATE_FEEDBACK)))
          .build();
    }
  }

  // Async stub: createFeedback returns at once and reports the response or error to the observer.
  public static final class FeedbackServiceStub extends AbstractAsyncStub<FeedbackServiceStub> {
    private FeedbackServiceStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by AbstractStub to copy this stub with new call options, such as a deadline, on the
     * same channel.
     */
    @Override
    protected FeedbackServiceStub build(Channel channel, CallOptions callOptions) {
      return new FeedbackServiceStub(channel, callOptions);
    }

    public void createFeedback(Feedback.FeedbackRequest request,
        StreamObserver<Feedback.FeedbackResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateFeedbackMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class FeedbackServiceBlockingStub extends AbstractBlockingStub<FeedbackServiceBlockingStub> {
    private FeedbackServiceBlockingStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected FeedbackServiceBlockingStub build(Channel channel, CallOptions callOptions) {
      return new FeedbackServiceBlockingStub(channel, callOptions);
    }

    public Feedback.FeedbackResponse createFeedback(Feedback.FeedbackRequest request) {
      // Waits on the calling thread for the reply; a failed call throws StatusRuntimeException.
      return ClientCalls.blockingUnaryCall(getChannel(), getCreateFeedbackMethod(), getCallOptions(), request);
    }
  }

  public static final class FeedbackServiceFutureStub extends AbstractFutureStub<FeedbackServiceFutureStub> {
    private FeedbackServiceFutureStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected FeedbackServiceFutureStub build(Channel channel, CallOptions callOptions) {
      return new FeedbackServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<Feedback.FeedbackResponse> createFeedback(
        Feedback.FeedbackRequest request) {
      // Returns at once; the future completes with the response or fails with the call's status.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateFeedbackMethod(), getCallOptions()), request);
    }
  }

  // The only method id; bindService and the switch in MethodHandlers.invoke must both use it.
  private static final int METHODID_CREATE_FEEDBACK = 0;

  // Adapter that ServerCalls invokes for each incoming call, forwarding to the service instance
  // according to methodId.
  private static final class MethodHandlers<Req, Resp> implements
      ServerCalls.UnaryMethod<Req, Resp>,
      ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final FeedbackServiceImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(FeedbackServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // The casts are sound because bindService creates the handler only with
      // METHODID_CREATE_FEEDBACK and the matching descriptor types.
      switch (methodId) {
        case METHODID_CREATE_FEEDBACK:
          serviceImpl.createFeedback((Feedback.FeedbackRequest) request,
              (StreamObserver<Feedback.FeedbackResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // Present only for the BidiStreamingMethod interface; with no streaming calls, every id
      // throws AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  // Private so the class only holds static members and nested types.
  private FeedbackServiceGrpc() {}
}
