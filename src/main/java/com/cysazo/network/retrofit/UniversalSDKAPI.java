/*
 * Declares a Retrofit service in which every method builds the same kind of request: a POST whose
 * relative URL is only the txnId path segment. The body is an SDKRequestModel serialized by the
 * converter registered on the Retrofit builder, and each request carries channel-code and
 * institute headers. The annotations are identical across methods, so the chosen method does not
 * change what is sent; only the arguments do, and the caller picks the server operation through
 * txnId. Each method returns an unstarted Call whose reply the same converter decodes into
 * UniversalSDKResponse. Retrofit generates the implementation at runtime, and the interface holds
 * no state.
 */
package com.cysazo.network.retrofit;

import com.cysazo.api.model.SDKRequestModel;
import com.cysazo.network.response.UniversalSDKResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Obtain an instance through Retrofit.create. The base URL must end in a slash, and txnId is
 * resolved against it, so a base path ending in /sdk/ with txnId T1 posts to /sdk/T1.
 */
public interface UniversalSDKAPI {

    /**
     * The returned Call sends nothing until execute or enqueue is invoked, and a Call runs at most
     * once; use clone to send the same request again.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> registerMobile(@Body SDKRequestModel requestModel,
                                              @Header("channel-code") String channelCode,
                                              @Header("institute") String institute,
                                              @Path("txnId") String txnId);

    @POST("{txnId}")
    Call<UniversalSDKResponse> storeAccountDetails(@Body SDKRequestModel requestModel,
                                                   @Header("channel-code") String channelCode,
                                                   @Header("institute") String institute,
                                                   @Path("txnId") String txnId);


    /**
     * If channelCode or institute is null, Retrofit leaves that header out of the request instead
     * of sending an empty value.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> getToken(@Body SDKRequestModel requestModel,
                                        @Header("channel-code") String channelCode,
                                        @Header("institute") String institute,
                                        @Path("txnId") String txnId);

    @POST("{txnId}")
    Call<UniversalSDKResponse> generateToken(@Body SDKRequestModel requestModel,
                                             @Header("channel-code") String channelCode,
                                             @Header("institute") String institute,
                                             @Path("txnId") String txnId);


    /**
     * A null txnId is rejected with IllegalArgumentException, since path replacements may not be
     * null.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> resetPIN(@Body SDKRequestModel requestModel,
                                        @Header("channel-code") String channelCode,
                                        @Header("institute") String institute,
                                        @Path("txnId") String txnId);

    /**
     * An HTTP error status does not throw. The Response reports isSuccessful false, body returns
     * null and the server content sits in errorBody, so check before reading UniversalSDKResponse.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> bindDevice(@Body SDKRequestModel requestModel,
                                          @Header("channel-code") String channelCode,
                                          @Header("institute") String institute,
                                          @Path("txnId") String txnId);

    /**
     * Transport failures surface as an IOException from execute or through onFailure from enqueue,
     * and so does a reply the converter cannot decode.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> deviceBindingGenerateOTP(@Body SDKRequestModel requestModel,
                                                        @Header("channel-code") String channelCode,
                                                        @Header("institute") String institute,
                                                        @Path("txnId") String txnId);

    /**
     * The signature matches deviceBindingGenerateOTP exactly, so only the txnId argument decides
     * which server operation runs.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> generateOTP(@Body SDKRequestModel requestModel,
                                           @Header("channel-code") String channelCode,
                                           @Header("institute") String institute,
                                           @Path("txnId") String txnId);

    /**
     * Header names are sent as written here; HTTP compares header names case-insensitively.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> changePIN(@Body SDKRequestModel requestModel,
                                         @Header("channel-code") String channelCode,
                                         @Header("institute") String institute,
                                         @Path("txnId") String txnId);

    /**
     * execute blocks the calling thread until the reply arrives; enqueue with a Callback returns
     * at once.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> checkBalance(@Body SDKRequestModel requestModel,
                                            @Header("channel-code") String channelCode,
                                            @Header("institute") String institute,
                                            @Path("txnId") String txnId);

    /**
     * Cancelling the Call before completion aborts the request, and an enqueued Call then reports
     * the cancellation through onFailure.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> setMPINReclaim(@Body SDKRequestModel requestModel,
                                              @Header("channel-code") String channelCode,
                                              @Header("institute") String institute,
                                              @Path("txnId") String txnId);

    /**
     * Each invocation yields a fresh Call, so concurrent requests need separate invocations rather
     * than one shared Call.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> listBlockUPI(@Body SDKRequestModel requestModel,
                                            @Header("channel-code") String channelCode,
                                            @Header("institute") String institute,
                                            @Path("txnId") String txnId);

    /**
     * The wire form of the body is fixed by the converter factory on the Retrofit builder, not by
     * this declaration.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> setFCMToken(@Body SDKRequestModel requestModel,
                                           @Header("channel-code") String channelCode,
                                           @Header("institute") String institute,
                                           @Path("txnId") String txnId);

    /**
     * Retrofit validates these annotations when the method is first invoked, unless
     * validateEagerly is set, so a malformed declaration fails at runtime, not at compile time.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> mandateHistory(@Body SDKRequestModel requestModel,
                                              @Header("channel-code") String channelCode,
                                              @Header("institute") String institute,
                                              @Path("txnId") String txnId);

    @POST("{txnId}")
    Call<UniversalSDKResponse> removeAccount(@Body SDKRequestModel requestModel,
                                             @Header("channel-code") String channelCode,
                                             @Header("institute") String institute,
                                             @Path("txnId") String txnId);

    /**
     * The response type is read from the generic return type at runtime, so every reply decodes
     * into UniversalSDKResponse whatever txnId is used.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> deregisterProfile(@Body SDKRequestModel requestModel,
                                                 @Header("channel-code") String channelCode,
                                                 @Header("institute") String institute,
                                                 @Path("txnId") String txnId);

    /**
     * Besides the decoded body, the Response exposes the HTTP status code and response headers.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> getProfileDetails(@Body SDKRequestModel requestModel,
                                                 @Header("channel-code") String channelCode,
                                                 @Header("institute") String institute,
                                                 @Path("txnId") String txnId);

    /**
     * Each method is bound independently of the others, so their order in this interface has no
     * effect.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> changePrimaryAccount(@Body SDKRequestModel requestModel,
                                                    @Header("channel-code") String channelCode,
                                                    @Header("institute") String institute,
                                                    @Path("txnId") String txnId);

    /**
     * A parameter added here without a Retrofit annotation makes Retrofit throw when the method is
     * first called.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> manageInternationalTransaction(@Body SDKRequestModel requestModel,
                                                              @Header("channel-code") String channelCode,
                                                              @Header("institute") String institute,
                                                              @Path("txnId") String txnId);

    /**
     * The verb is fixed at POST, so a route that needs another verb cannot be reached through this
     * method.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> payToGlobal(@Body SDKRequestModel requestModel,
                                           @Header("channel-code") String channelCode,
                                           @Header("institute") String institute,
                                           @Path("txnId") String txnId);

    /**
     * The two header strings share the type String, so swapping channelCode and institute at a
     * call site still compiles.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> validateQRGlobal(@Body SDKRequestModel requestModel,
                                           @Header("channel-code") String channelCode,
                                           @Header("institute") String institute,
                                           @Path("txnId") String txnId);

    /**
     * The enqueue callback runs on Retrofit's configured callback executor, not necessarily on the
     * thread that enqueued the Call.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> payToMerchantGlobal(@Body SDKRequestModel requestModel,
                                           @Header("channel-code") String channelCode,
                                           @Header("institute") String institute,
                                           @Path("txnId") String txnId);

    /**
     * Retrofit does not use the Java method name when building the request, so renaming this
     * method leaves the request unchanged.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> getUpiNumberStatus(@Body SDKRequestModel requestModel,
                                                  @Header("channel-code") String channelCode,
                                                  @Header("institute") String institute,
                                                  @Path("txnId") String txnId);

    /**
     * Content-Type comes from the RequestBody the converter produces, so no separate parameter is
     * needed for it.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> manageUpiNumber(@Body SDKRequestModel requestModel,
                                               @Header("channel-code") String channelCode,
                                               @Header("institute") String institute,
                                               @Path("txnId") String txnId);

    /**
     * Timeouts are set on the underlying OkHttp client and reach the caller as an IOException.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> listUpiNumber(@Body SDKRequestModel requestModel,
                                             @Header("channel-code") String channelCode,
                                             @Header("institute") String institute,
                                             @Path("txnId") String txnId);

    /**
     * isExecuted on the returned Call tells whether it has already started, which matters before
     * choosing between reuse and clone.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> getUpiLiteDetails(@Body SDKRequestModel requestModel,
                                                 @Header("channel-code") String channelCode,
                                                 @Header("institute") String institute,
                                                 @Path("txnId") String txnId);

    /**
     * Call.request() returns the built OkHttp Request without sending it, which shows the final
     * URL and headers.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> getAllPendingTransactions(@Body SDKRequestModel requestModel,
                                                         @Header("channel-code") String channelCode,
                                                         @Header("institute") String institute,
                                                         @Path("txnId") String txnId);

    /**
     * Spaces in txnId are percent-encoded, so T 1 becomes T%201 in the path.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> manageBeneficiary(@Body SDKRequestModel requestModel,
                                                 @Header("channel-code") String channelCode,
                                                 @Header("institute") String institute,
                                                 @Path("txnId") String txnId);

    /**
     * The body is mandatory, so an operation that needs no payload still needs a non-null
     * SDKRequestModel.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> listCustomerAccounts(@Body SDKRequestModel requestModel,
                                                    @Header("channel-code") String channelCode,
                                                    @Header("institute") String institute,
                                                    @Path("txnId") String txnId);

    /**
     * OkHttp rejects header values that contain characters HTTP forbids, such as line breaks, with
     * IllegalArgumentException.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> listBeneficiary(@Body SDKRequestModel requestModel,
                                               @Header("channel-code") String channelCode,
                                               @Header("institute") String institute,
                                               @Path("txnId") String txnId);


    /**
     * Executing the same Call twice throws IllegalStateException, so repeated status polls need a
     * new invocation or a clone each round.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> transactionStatusCheck(@Body SDKRequestModel requestModel,
                                                      @Header("channel-code") String channelCode,
                                                      @Header("institute") String institute,
                                                      @Path("txnId") String txnId);

    /**
     * The reply is decoded on the thread that runs the call, so parse time adds to execute or to
     * the background part of enqueue.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> transactionHistory(@Body SDKRequestModel requestModel,
                                                  @Header("channel-code") String channelCode,
                                                  @Header("institute") String institute,
                                                  @Path("txnId") String txnId);


    /**
     * Callers depend only on these signatures returning Call, so a stub of this interface can
     * stand in for the Retrofit proxy in tests.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> listKeys(@Body SDKRequestModel requestModel,
                                        @Header("channel-code") String channelCode,
                                        @Header("institute") String institute,
                                        @Path("txnId") String txnId);

    /**
     * OkHttp's cache does not store POST responses, so each execution reaches the server even when
     * a cache is configured.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> manageMandate(@Body SDKRequestModel requestModel,
                                             @Header("channel-code") String channelCode,
                                             @Header("institute") String institute,
                                             @Path("txnId") String txnId);

    /**
     * The route is only txnId, so changing the base URL on the builder moves every operation at
     * once.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> allMandates(@Body SDKRequestModel requestModel,
                                           @Header("channel-code") String channelCode,
                                           @Header("institute") String institute,
                                           @Path("txnId") String txnId);

    /**
     * The plain Call return type means the default call adapter applies; no other adapter is
     * involved.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> pendingMandates(@Body SDKRequestModel requestModel,
                                               @Header("channel-code") String channelCode,
                                               @Header("institute") String institute,
                                               @Path("txnId") String txnId);

    /**
     * Call.cancel may be invoked from another thread while execute is blocking; execute then
     * throws an IOException.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> managePendingMandate(@Body SDKRequestModel requestModel,
                                                    @Header("channel-code") String channelCode,
                                                    @Header("institute") String institute,
                                                    @Path("txnId") String txnId);



    /**
     * execute declares IOException, which the caller must catch or declare.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> initiateMandateCollect(@Body SDKRequestModel requestModel,
                                                      @Header("channel-code") String channelCode,
                                                      @Header("institute") String institute,
                                                      @Path("txnId") String txnId);

    /**
     * Response.raw() gives the underlying OkHttp response, including the request that finally
     * produced it.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> validateVPA(@Body SDKRequestModel requestModel,
                                           @Header("channel-code") String channelCode,
                                           @Header("institute") String institute,
                                           @Path("txnId") String txnId);

    /**
     * This layer does not retry; to resend, clone the Call and execute the clone.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> raiseComplaint(@Body SDKRequestModel requestModel,
                                             @Header("channel-code") String channelCode,
                                             @Header("institute") String institute,
                                             @Path("txnId") String txnId);

    /**
     * Java has no default arguments, so callers with a fixed channel-code repeat it at each call
     * site or wrap this interface.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> checkTxnDisputeStatus(@Body SDKRequestModel requestModel,
                                              @Header("channel-code") String channelCode,
                                              @Header("institute") String institute,
                                              @Path("txnId") String txnId);

    /**
     * Retrofit parses each method's annotations once and caches the result, so later calls reuse
     * the parsed request template.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> complaintList(@Body SDKRequestModel requestModel,
                                        @Header("channel-code") String channelCode,
                                        @Header("institute") String institute,
                                        @Path("txnId") String txnId);

    /**
     * institute is set per request, so one service instance can serve several institute values.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> complaintReasons(@Body SDKRequestModel requestModel,
                                             @Header("channel-code") String channelCode,
                                             @Header("institute") String institute,
                                             @Path("txnId") String txnId);

    /**
     * If the converter throws while serializing requestModel, the failure appears when the Call
     * executes: thrown from execute, or passed to onFailure.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> payToMerchantVPA(@Body SDKRequestModel requestModel,
                                           @Header("channel-code") String channelCode,
                                           @Header("institute") String institute,
                                           @Path("txnId") String txnId);

    /**
     * This declaration matches deviceBindingGenerateOTP, so nothing here enforces an order between
     * the two steps.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> deviceBindingValidateOTP(@Body SDKRequestModel requestModel,
                                                        @Header("channel-code") String channelCode,
                                                        @Header("institute") String institute,
                                                        @Path("txnId") String txnId);

    /**
     * Type arguments are erased at compile time, but Retrofit reads UniversalSDKResponse from the
     * method's generic signature.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> getProfileId(@Body SDKRequestModel requestModel,
                                            @Header("channel-code") String channelCode,
                                            @Header("institute") String institute,
                                            @Path("txnId") String txnId);

    /**
     * No query parameters are declared, so extra input must travel in requestModel or in the two
     * headers.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> setDefaultVpa(@Body SDKRequestModel requestModel,
                                             @Header("channel-code") String channelCode,
                                             @Header("institute") String institute,
                                             @Path("txnId") String txnId);

    /**
     * Both header parameters are String, so their values go out as given, without conversion.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> setLocationConsent(@Body SDKRequestModel requestModel,
                                                  @Header("channel-code") String channelCode,
                                                  @Header("institute") String institute,
                                                  @Path("txnId") String txnId);

    /**
     * An enqueued Call holds its Callback until completion, so cancel it when the objects the
     * callback refers to are no longer needed.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> checkVPAAvailability(@Body SDKRequestModel requestModel,
                                                    @Header("channel-code") String channelCode,
                                                    @Header("institute") String institute,
                                                    @Path("txnId") String txnId);

    /**
     * A 204 or 205 reply yields a successful Response with a null body, so null-check the body
     * even on success.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> listAccountProviders(@Body SDKRequestModel requestModel,
                                                    @Header("channel-code") String channelCode,
                                                    @Header("institute") String institute,
                                                    @Path("txnId") String txnId);

    /**
     * The binding matches listCustomerAccounts exactly, so the result depends only on txnId and
     * the body.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> listAccounts(@Body SDKRequestModel requestModel,
                                            @Header("channel-code") String channelCode,
                                            @Header("institute") String institute,
                                            @Path("txnId") String txnId);

    /**
     * Nothing here removes duplicates; invoking twice with the same txnId sends two identical
     * requests.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> collectAuth(@Body SDKRequestModel requestModel,
                                           @Header("channel-code") String channelCode,
                                           @Header("institute") String institute,
                                           @Path("txnId") String txnId);

    /**
     * Headers are added in parameter order, channel-code before institute, though HTTP gives no
     * meaning to that order.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> collectFromVPA(@Body SDKRequestModel requestModel,
                                              @Header("channel-code") String channelCode,
                                              @Header("institute") String institute,
                                              @Path("txnId") String txnId);

    /**
     * An IOException after the body is sent does not show whether the server processed the POST.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> payToVPA(@Body SDKRequestModel requestModel,
                                        @Header("channel-code") String channelCode,
                                        @Header("institute") String institute,
                                        @Path("txnId") String txnId);

    @POST("{txnId}")
    Call<UniversalSDKResponse> payToSelf(@Body SDKRequestModel requestModel,
                                         @Header("channel-code") String channelCode,
                                         @Header("institute") String institute,
                                         @Path("txnId") String txnId);

    /**
     * Callers can wrap the returned Call for retries or logging without changing this interface.
     */
    @POST("{txnId}")
    Call<UniversalSDKResponse> unblockUPI(@Body SDKRequestModel requestModel,
                                          @Header("channel-code") String channelCode,
                                          @Header("institute") String institute,
                                           @Path("txnId") String txnId);

}
