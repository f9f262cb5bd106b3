/*
 * Implements SubscriptionApi by turning each operation into a Retrofit Call on the injected
 * SuseEndpoint. Each Call goes, with the caller's success and error callbacks, to the inherited
 * request helper. Operations whose success callback takes a model (AccessToken, Subscriptions,
 * Editions, BillingIssues, Consumes, Boolean) also pass a new transformer of the matching kind.
 * Operations with a Void result pass none. Request bodies come from the builders of the json
 * request models. The two public token methods share the private requestTokens path and differ
 * only in whether the model carries a device id or a refresh token.
 */
package de.jaltara.epaperpdf.api;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.api.json.ConsumeIssueRequestModel;
import de.jaltara.epaperpdf.api.json.CouponVerificationRequestModel;
import de.jaltara.epaperpdf.api.json.PurchaseRequestModel;
import de.jaltara.epaperpdf.api.json.RegUserRequestModel;
import de.jaltara.epaperpdf.api.json.RegisterRequestModel;
import de.jaltara.epaperpdf.api.json.ResetPasswordRequestModel;
import de.jaltara.epaperpdf.api.json.RestoreOldSubscriptionsRequestModel;
import de.jaltara.epaperpdf.api.json.TokenRequestModel;
import de.jaltara.epaperpdf.api.json.UserRequestModel;
import de.jaltara.epaperpdf.api.transformers.AccessTokenTransformer;
import de.jaltara.epaperpdf.api.transformers.ConsumesTransformer;
import de.jaltara.epaperpdf.api.transformers.EditionsTransformer;
import de.jaltara.epaperpdf.api.transformers.IssuesTransformer;
import de.jaltara.epaperpdf.api.transformers.NewsAccessTransformer;
import de.jaltara.epaperpdf.api.transformers.SubscriptionsTransformer;
import de.jaltara.epaperpdf.interfaces.Callbacks;
import de.jaltara.epaperpdf.interfaces.api.SubscriptionApi;
import de.jaltara.epaperpdf.model.subscription.AccessToken;
import de.jaltara.epaperpdf.model.subscription.BillingIssues;
import de.jaltara.epaperpdf.model.subscription.Consumes;
import de.jaltara.epaperpdf.model.subscription.Editions;
import de.jaltara.epaperpdf.model.subscription.Subscriptions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import retrofit2.Call;

public final class SuseSubscriptionApi extends CommonApi implements SubscriptionApi {

    /**
     * The only state of an instance; every operation builds its Call from this endpoint.
     */
    @NonNull
    private final SuseEndpoint mSuseEndpoint;

    /**
     * Package-private, so instances come through Dagger, which calls it from
     * SuseSubscriptionApi_Factory.
     */
    @Inject
    SuseSubscriptionApi(@NonNull SuseEndpoint suseEndpoint) {
        mSuseEndpoint = suseEndpoint;
    }

    @Override
    public void register(
            @NonNull String uuid,
            @NonNull Callbacks.SuccessCallback<Void> successCallback,
            @NonNull Callbacks.ErrorCallback errorCallback
    ) {
        // The body combines the caller's uuid with device build details; see createDeviceRegister.
        Call call = mSuseEndpoint.register(
                createDeviceRegister(uuid)
        );
        // The result type is Void, so no transformer is passed; the same holds for every Void
        // operation below.
        request(call, successCallback, errorCallback);
    }

    @Override
    public void requestTokens(
            @NonNull String uuid,
            @NonNull Callbacks.SuccessCallback<AccessToken> successCallback,
            @NonNull Callbacks.ErrorCallback errorCallback
    ) {
        // Only deviceId is set here, while refreshTokens sets only refreshToken; both then go
        // through the private requestTokens overload.
        requestTokens(TokenRequestModel.builder().deviceId(uuid).build(), successCallback,
                      errorCallback);
    }

    @Override
    public void refreshTokens(
            @NonNull String refreshToken,
            @NonNull Callbacks.SuccessCallback<AccessToken> successCallback,
            @NonNull Callbacks.ErrorCallback errorCallback
    ) {
        requestTokens(TokenRequestModel.builder().refreshToken(refreshToken).build(), successCallback,
                      errorCallback);
    }

    @Override
    public void login(
            @NonNull String user, @NonNull String pass,
            @NonNull Callbacks.SuccessCallback<Void> successCallback,
            @NonNull Callbacks.ErrorCallback errorCallback
    ) {
        // The credentials travel in the request body built here, not as separate call parameters.
        UserRequestModel model = UserRequestModel.builder().username(user).password(pass).build();
        Call call = mSuseEndpoint.user(model);
        request(call, successCallback, errorCallback);
    }

    @Override
    public void logout(@NonNull Callbacks.SuccessCallback<Void> successCallback, @NonNull Callbacks.ErrorCallback errorCallback) {
        // Logout sends no body; the endpoint method takes no arguments.
        Call call = mSuseEndpoint.logout();
        request(call, successCallback, errorCallback);
    }

    @Override
    public void resetPassword(
            @Nullable String username,
            @Nullable String email,
            @NonNull Callbacks.SuccessCallback<Void> successCallback,
            @NonNull Callbacks.ErrorCallback errorCallback
    ) {
        // Both fields are @Nullable and are handed to the builder as given, so a request may carry
        // only a username, only an email, or neither.
        ResetPasswordRequestModel model = ResetPasswordRequestModel.builder().username(username).email(email).build();
        Call call = mSuseEndpoint.resetPassword(model);
        request(call, successCallback, errorCallback);
    }


    @Override
    public void subscriptions(
            @NonNull Callbacks.SuccessCallback<Subscriptions> successCallback,
            @NonNull Callbacks.ErrorCallback errorCallback
    ) {
        Call call = mSuseEndpoint.subscriptions();
        // The transformer goes along with the call because the success callback expects a
        // Subscriptions model.
        request(call, successCallback, errorCallback, new SubscriptionsTransformer());
    }

    @Override
    public void editions(@NonNull Callbacks.SuccessCallback<Editions> successCallback, @NonNull Callbacks.ErrorCallback errorCallback) {
        Call call = mSuseEndpoint.editions();
        request(call, successCallback, errorCallback, new EditionsTransformer());
    }

    @Override
    public void verify(@NonNull String purchaseToken, @NonNull String productId, @NonNull Callbacks.SuccessCallback<Void> successCallback, @NonNull Callbacks.ErrorCallback errorCallback) {
        // The productId argument fills the purchaseProduct field of the request model.
        PurchaseRequestModel model = PurchaseRequestModel.builder().purchaseToken(purchaseToken).purchaseProduct(productId).build();
        Call call = mSuseEndpoint.verify(model);
        request(call, successCallback, errorCallback);
    }

    @Override
    public void issues(@NonNull String editionId, @Nullable Date month, @NonNull Callbacks.SuccessCallback<BillingIssues> successCallback, @NonNull Callbacks.ErrorCallback errorCallback) {
        Call call;
        // With a month, the endpoint gets year and month as separate strings. "yyyy" gives four
        // digits and "MM" is zero-padded, so the third month becomes "03". Locale.US keeps the
        // digits ASCII on any device locale. The formatters use the device's default time zone, so
        // a Date near a month boundary can fall into a different month. New local formatters on
        // each call mean no SimpleDateFormat is shared between calls.
        if (month != null) {
            SimpleDateFormat yearSdf = new SimpleDateFormat("yyyy", Locale.US);
            SimpleDateFormat monthSdf = new SimpleDateFormat("MM", Locale.US);
            call = mSuseEndpoint.issues(editionId, yearSdf.format(month), monthSdf.format(month));
        } else {
            // Without a month, the overload without year and month is used.
            call = mSuseEndpoint.issues(editionId);
        }
        request(call, successCallback, errorCallback, new IssuesTransformer());
    }

    @Override
    public void consumed(
            @NonNull Callbacks.SuccessCallback<Consumes> successCallback,
            @NonNull Callbacks.ErrorCallback errorCallback
    ) {
        Call call = mSuseEndpoint.consumed();
        request(call, successCallback, errorCallback, new ConsumesTransformer());
    }

    @Override
    public void consume(@NonNull Long issueId, @NonNull Callbacks.SuccessCallback<Void> successCallback, @NonNull Callbacks.ErrorCallback errorCallback) {
        // The boxed Long is passed straight to the builder; it is declared @NonNull.
        ConsumeIssueRequestModel model = ConsumeIssueRequestModel.builder().issueId(issueId).build();
        Call call = mSuseEndpoint.consume(model);
        request(call, successCallback, errorCallback);
    }

    @Override
    public void newsAccess(@NonNull Callbacks.SuccessCallback<Boolean> successCallback, @NonNull Callbacks.ErrorCallback errorCallback) {
        Call call = mSuseEndpoint.newsAccess();
        // The transformer is paired with a Boolean success callback.
        request(call, successCallback, errorCallback, new NewsAccessTransformer());
    }

    /**
     * Shared by requestTokens(String) and refreshTokens, which differ only in the model they
     * build.
     */
    private void requestTokens(
            @NonNull TokenRequestModel model,
            @NonNull Callbacks.SuccessCallback<AccessToken> successCallback,
            @NonNull Callbacks.ErrorCallback errorCallback
    ) {
        Call call = mSuseEndpoint.token(model);
        request(call, successCallback, errorCallback, new AccessTokenTransformer());
    }

    @NonNull
    private RegisterRequestModel createDeviceRegister(@NonNull String uuid) {
        // The name joins Build.MANUFACTURER and Build.PRODUCT with no separator, so "ab" and "cd"
        // give "abcd".
        return RegisterRequestModel.builder()
                .id(uuid)
                .model(Build.MODEL)
                .name(Build.MANUFACTURER + Build.PRODUCT)
                .build();
    }

    @Override
    public void restoreOldSubscriptions(
            @NonNull String iAppDeviceId,
            @NonNull Callbacks.SuccessCallback<Void> successCallback,
            @NonNull Callbacks.ErrorCallback errorCallback
    ) {

        // The body carries only the iAppDeviceId field.
        Call call = mSuseEndpoint.restoreOldSubscriptions(
                RestoreOldSubscriptionsRequestModel.builder().iAppDeviceId(iAppDeviceId).build());

        request(call, successCallback, errorCallback);
    }

    @Override
    public void verifyCoupon(@NonNull String couponCode, @NonNull Callbacks.SuccessCallback<Void> successCallback, @NonNull Callbacks.ErrorCallback errorCallback) {

        // The coupon is sent as the code field of the request model.
        Call call = mSuseEndpoint.verifyCoupon(
                CouponVerificationRequestModel.builder().code(couponCode).build());

        request(call, successCallback, errorCallback);
    }

    @Override
    public void registerUser(@NonNull String email, @NonNull Callbacks.SuccessCallback<Void> successCallback, @NonNull Callbacks.ErrorCallback errorCallback) {

        // Only the email field is set on the registration model.
        Call call = mSuseEndpoint.registerUser(
                RegUserRequestModel.builder().email(email).build());

        request(call, successCallback, errorCallback);
    }
}
