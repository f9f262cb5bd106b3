package de.jaltara.epaperpdf.api;

import de.jaltara.epaperpdf.api.json.ConsumeIssueRequestModel;
import de.jaltara.epaperpdf.api.json.ConsumedResponseModel;
import de.jaltara.epaperpdf.api.json.CouponVerificationRequestModel;
import de.jaltara.epaperpdf.api.json.EditionResponseModel;
import de.jaltara.epaperpdf.api.json.IssueResponseModel;
import de.jaltara.epaperpdf.api.json.NewsAccessResponseModel;
import de.jaltara.epaperpdf.api.json.PurchaseRequestModel;
import de.jaltara.epaperpdf.api.json.RegUserRequestModel;
import de.jaltara.epaperpdf.api.json.RegisterPushRequestModel;
import de.jaltara.epaperpdf.api.json.RegisterRequestModel;
import de.jaltara.epaperpdf.api.json.ResetPasswordRequestModel;
import de.jaltara.epaperpdf.api.json.RestoreOldSubscriptionsRequestModel;
import de.jaltara.epaperpdf.api.json.SubscriptionsResponseModel;
import de.jaltara.epaperpdf.api.json.TokenRequestModel;
import de.jaltara.epaperpdf.api.json.TokenResponseModel;
import de.jaltara.epaperpdf.api.json.UserRequestModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Subscription service: device, tokens, account, subscriptions, billing and push registration.
 */
public interface SuseEndpoint {

    @POST("device/register")
    Call<Void> register(@Body RegisterRequestModel model);

    @POST("device/token")
    Call<TokenResponseModel> token(@Body TokenRequestModel model);

    @POST("user/login")
    Call<Void> user(@Body UserRequestModel model);

    @POST("user/logout")
    Call<Void> logout();

    @POST("user/password")
    Call<Void> resetPassword(@Body ResetPasswordRequestModel model);

    @POST("user/register")
    Call<Void> registerUser(@Body RegUserRequestModel model);

    @GET("subscriptions")
    Call<SubscriptionsResponseModel> subscriptions();

    @POST("subscriptions/restore")
    Call<Void> restoreOldSubscriptions(@Body RestoreOldSubscriptionsRequestModel model);

    @GET("editions")
    Call<List<EditionResponseModel>> editions();

    @POST("purchase/verify")
    Call<Void> verify(@Body PurchaseRequestModel model);

    @GET("issues/{editionId}")
    Call<List<IssueResponseModel>> issues(@Path("editionId") String editionId);

    @GET("issues/{editionId}/{year}/{month}")
    Call<List<IssueResponseModel>> issues(@Path("editionId") String editionId, @Path("year") String year,
                                          @Path("month") String month);

    @GET("consumed")
    Call<List<ConsumedResponseModel>> consumed();

    @POST("consume")
    Call<Void> consume(@Body ConsumeIssueRequestModel model);

    @GET("news/access")
    Call<NewsAccessResponseModel> newsAccess();

    @POST("coupon/verify")
    Call<Void> verifyCoupon(@Body CouponVerificationRequestModel model);

    @POST("push/register")
    Call<Void> registerPush(@Body RegisterPushRequestModel model);
}
