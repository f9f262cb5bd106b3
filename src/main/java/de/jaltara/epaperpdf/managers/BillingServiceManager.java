/*
 * Fetches billable issues, the user's consumed issues and news access from the subscription API,
 * stores the results, and answers access questions from that stored data and remote-config flags.
 * Each public fetch or consume method first checks the authorization token. If the token is
 * invalid it requests new tokens and runs the matching internal method from the success callback;
 * otherwise it calls that method directly. Outcomes are reported only as EventBus events, so
 * callers subscribe and then read state through getIssues, getConsumes or the hasAccess methods.
 * Issues and consumes go to file stores, while news access lives only in an in-memory field.
 */
package de.jaltara.epaperpdf.managers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.api.NetworkException;
import de.jaltara.epaperpdf.api.TokenException;
import de.jaltara.epaperpdf.events.BillingEvents;
import de.jaltara.epaperpdf.interfaces.Callbacks;
import de.jaltara.epaperpdf.interfaces.api.SubscriptionApi;
import de.jaltara.epaperpdf.model.Component;
import de.jaltara.epaperpdf.model.IssueState;
import de.jaltara.epaperpdf.model.subscription.BillingIssue;
import de.jaltara.epaperpdf.model.subscription.BillingIssues;
import de.jaltara.epaperpdf.model.subscription.Consumed;
import de.jaltara.epaperpdf.model.subscription.Consumes;
import de.jaltara.epaperpdf.store.FileStore;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

@Singleton
public class BillingServiceManager {

    /**
     * Set only by a successful fetchNewsAccessInternal and read by hasAccessToNewsArticle. It
     * starts false and is never written to disk, so a fresh instance reports no news access until
     * a fetch succeeds while the paywall flag is on.
     */
    private boolean doHasNewsAccess = false;

    @NonNull
    private final SubscriptionApi mSubscriptionApi;
    /**
     * Consumed issues, written by fetchConsumedInternal and read through getConsumes by
     * hasAccessToIssue.
     */
    @NonNull
    private final FileStore<Consumes> mConsumesStore;
    /**
     * Saved by every successful fetchIssuesInternal call, whatever edition was asked for, and read
     * back by getIssues.
     */
    @NonNull
    private final FileStore<BillingIssues> mBillingIssuesStore;

    @NonNull
    private final AuthorizationManager mAuthorizationManager;

    /**
     * Source of the paywall flags, the preview switch and the preview page limit used by the
     * access checks.
     */
    @NonNull
    private final FirebaseRemoteConfig mFirebaseRemoteConfig;

    @Inject
    BillingServiceManager(@NonNull SubscriptionApi subscriptionApi,
                          @NonNull FileStore<Consumes> consumesStore,
                          @NonNull FileStore<BillingIssues> billingIssuesStore,
                          @NonNull AuthorizationManager authorizationManager,
                          @NonNull FirebaseRemoteConfig firebaseRemoteConfig) {
        this.mSubscriptionApi = subscriptionApi;
        this.mConsumesStore = consumesStore;
        this.mBillingIssuesStore = billingIssuesStore;
        this.mAuthorizationManager = authorizationManager;
        this.mFirebaseRemoteConfig = firebaseRemoteConfig;
    }

    /**
     * A null id returns at once and posts no event. Both failure paths post
     * OnBillingIssueConsumeFail. Its message prefers the server body from a NetworkException or
     * TokenException and otherwise keeps a default that names the issue id.
     */
    public void consumeIssue(@Nullable final Long issueId) {
        if (issueId == null) return;
        if (!mAuthorizationManager.isTokenValid())
            mAuthorizationManager.requestTokens(
                    (Void) -> consumeIssueInternal(issueId),
                    new Callbacks.ErrorCallback() {
                        @Override
                        public void onError(@NonNull Throwable throwable) {
                            String errorMessage = String.format("Can't consume issue <%s>.", issueId);
                            if (throwable instanceof NetworkException) {
                                NetworkException ex = (NetworkException) throwable;
                                // For a NetworkException a null body falls back to getMessage(),
                                // not to the default text; any other throwable keeps the default
                                // with the issue id.
                                errorMessage = ex.getBody() != null ? ex.getBody() : throwable.getMessage();
                            }
                            Timber.e(throwable, errorMessage);
                            EventBus.getDefault().post(new BillingEvents.OnBillingIssueConsumeFail(errorMessage));
                        }

                        @Override
                        public void onInvalidToken(@NonNull TokenException tokenException) {
                            String errorMessage = String.format("Can't consume issue <%s>.", issueId);
                            // An empty body also keeps the default here, whereas the
                            // NetworkException branch above only checks for null.
                            if (!TextUtils.isEmpty(tokenException.getBody()))
                                errorMessage = tokenException.getBody();
                            Timber.e(tokenException, errorMessage);
                            EventBus.getDefault().post(new BillingEvents.OnBillingIssueConsumeFail(errorMessage));
                        }
                    });
        else consumeIssueInternal(issueId);
    }

    /**
     * On success posts OnBillingIssueConsume carrying the id. Its error handling matches
     * consumeIssue, so listeners get the same fail event whether the token refresh or the consume
     * call failed.
     */
    private void consumeIssueInternal(@NonNull Long issueId) {
        mSubscriptionApi.consume(issueId,
                (Void) -> EventBus.getDefault().post(new BillingEvents.OnBillingIssueConsume(issueId)),
                new Callbacks.ErrorCallback() {
                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        String errorMessage = String.format("Can't consume issue <%s>.", issueId);
                        if (throwable instanceof NetworkException) {
                            NetworkException ex = (NetworkException) throwable;
                            errorMessage = ex.getBody() != null ? ex.getBody() : throwable.getMessage();
                        }
                        Timber.e(throwable, errorMessage);
                        EventBus.getDefault().post(new BillingEvents.OnBillingIssueConsumeFail(errorMessage));
                    }

                    @Override
                    public void onInvalidToken(@NonNull TokenException tokenException) {
                        String errorMessage = String.format("Can't consume issue <%s>.", issueId);
                        if (!TextUtils.isEmpty(tokenException.getBody()))
                            errorMessage = tokenException.getBody();
                        Timber.e(tokenException, errorMessage);
                        EventBus.getDefault().post(new BillingEvents.OnBillingIssueConsumeFail(errorMessage));
                    }
                });
    }

    /**
     * Delegates with no date.
     */
    public void fetchIssues(@Nullable String editionId) {
        fetchIssues(editionId, null);
    }

    /**
     * A null edition returns silently with no event. Failures post OnBillingIssueFail, whose
     * message prefers a server body and otherwise names the edition id.
     */
    public void fetchIssues(@Nullable String editionId, @Nullable final Date date) {
        if (editionId == null) return;
        if (!mAuthorizationManager.isTokenValid())
            mAuthorizationManager.requestTokens(
                    (Void) -> fetchIssuesInternal(editionId, date),
                    new Callbacks.ErrorCallback() {
                        @Override
                        public void onError(@NonNull Throwable throwable) {
                            String errorMessage = String.format("Can't fetch issue for edition <%s>.", editionId);
                            if (throwable instanceof NetworkException) {
                                NetworkException ex = (NetworkException) throwable;
                                errorMessage = ex.getBody() != null ? ex.getBody() : throwable.getMessage();
                            }
                            Timber.e(throwable, errorMessage);
                            EventBus.getDefault().post(new BillingEvents.OnBillingIssueFail(errorMessage));
                        }

                        @Override
                        public void onInvalidToken(@NonNull TokenException tokenException) {
                            String errorMessage = String.format("Can't fetch issue for edition <%s>", editionId);
                            if (!TextUtils.isEmpty(tokenException.getBody()))
                                errorMessage = tokenException.getBody();
                            Timber.e(tokenException, errorMessage);
                            EventBus.getDefault().post(new BillingEvents.OnBillingIssueFail(errorMessage));
                        }
                    });
        else fetchIssuesInternal(editionId, date);
    }


    /**
     * A non-null result is saved and then OnBillingIssuePersisted is posted with the edition id,
     * so listeners can read the stored issues with getIssues.
     */
    private void fetchIssuesInternal(@NonNull String editionId, @Nullable Date date) {
        mSubscriptionApi.issues(editionId, date,
                issues -> {
                    if (issues != null) {
                        mBillingIssuesStore.save(issues);
                        EventBus.getDefault().post(new BillingEvents.OnBillingIssuePersisted(editionId));
                    } else {
                        // This branch runs only when issues is null, so the message shows null in
                        // the first slot.
                        String errorMessage = String.format("Can't fetch issues[%s] for edition [%s].", issues, editionId);
                        Timber.e(errorMessage);
                        EventBus.getDefault().post(new BillingEvents.OnBillingIssueFail(errorMessage));
                    }
                },
                new Callbacks.ErrorCallback() {
                    @Override
                    public void onError(@NonNull Throwable throwable) {

                        String errorMessage = String.format("Can't fetch issues for edition [%s].", editionId);
                        if (throwable instanceof NetworkException) {
                            NetworkException ex = (NetworkException) throwable;
                            errorMessage = ex.getBody() != null ? ex.getBody() : throwable.getMessage();
                        }
                        Timber.e(throwable, errorMessage);
                        EventBus.getDefault().post(new BillingEvents.OnBillingIssueFail(errorMessage));
                    }

                    @Override
                    public void onInvalidToken(@NonNull TokenException tokenException) {
                        String errorMessage = String.format("Can't fetch issue for edition <%s>", editionId);
                        if (!TextUtils.isEmpty(tokenException.getBody()))
                            errorMessage = tokenException.getBody();
                        Timber.e(tokenException, errorMessage);
                        EventBus.getDefault().post(new BillingEvents.OnBillingIssueFail(errorMessage));
                    }
                });
    }

    /**
     * Returns the single stored BillingIssues. editionId is not used, so every edition sees
     * whatever the most recent fetch saved.
     */
    @Nullable
    public BillingIssues getIssues(@Nullable String editionId) {
        // TODO: find BillingIssues by editionId
        return mBillingIssuesStore.read();
    }

    /**
     * Scans the stored issues in order and returns the first with a matching id. For example,
     * stored ids 5 and 7 with issueId 7 return the second entry. A null issueId or no stored
     * issues returns null.
     */
    @Nullable
    public BillingIssue getIssue(@Nullable String editionId, @Nullable Long issueId) {
        if (issueId == null) return null;
        BillingIssues billingIssues = getIssues(editionId);
        if (billingIssues != null) {
            for (BillingIssue issue : billingIssues.getIssues()) {
                // longValue() makes this a numeric comparison rather than a comparison of Long
                // object identity.
                if (issue.getId() == issueId.longValue()) return issue;
            }
        }
        return null;
    }

    /**
     * Takes no argument, so it has no early return; otherwise it follows the same token check as
     * the other fetch methods and reports failures as OnConsumesFail.
     */
    public void fetchConsumes() {
        if (!mAuthorizationManager.isTokenValid())
            mAuthorizationManager.requestTokens(
                    (Void) -> fetchConsumedInternal(),
                    new Callbacks.ErrorCallback() {
                        @Override
                        public void onError(@NonNull Throwable throwable) {
                            // The format string has no placeholder, so String.format returns the
                            // text unchanged and ignores the -1 argument.
                            String errorMessage = String.format("Can't fetch consumes - authorization failed.", -1);
                            if (throwable instanceof NetworkException) {
                                NetworkException ex = (NetworkException) throwable;
                                errorMessage = ex.getBody() != null ? ex.getBody() : throwable.getMessage();
                            }
                            Timber.e(throwable, errorMessage);
                            EventBus.getDefault().post(new BillingEvents.OnConsumesFail(errorMessage));
                        }

                        @Override
                        public void onInvalidToken(@NonNull TokenException tokenException) {
                            String errorMessage = String.format("Can't fetch consumes - authorization failed.", -1);
                            if (!TextUtils.isEmpty(tokenException.getBody()))
                                errorMessage = tokenException.getBody();
                            Timber.e(tokenException, errorMessage);
                            EventBus.getDefault().post(new BillingEvents.OnConsumesFail(errorMessage));
                        }
                    });
        else fetchConsumedInternal();
    }

    /**
     * Success needs both a non-null result and save returning true. Either failure posts one
     * OnConsumesFail whose message includes the received value, which may be null.
     */
    private void fetchConsumedInternal() {
        mSubscriptionApi.consumed(
                consumes -> {
                    if (consumes != null && mConsumesStore.save(consumes)) {
                        EventBus.getDefault().post(new BillingEvents.OnConsumesPersisted());
                    } else {
                        String errorMessage = String.format("Consumes[%s] are null or cannot save to file system.", consumes);
                        Timber.e(errorMessage);
                        EventBus.getDefault().post(new BillingEvents.OnConsumesFail(errorMessage));
                    }
                },
                new Callbacks.ErrorCallback() {
                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        String errorMessage = "Can't fetch consumed issues.";
                        if (throwable instanceof NetworkException) {
                            NetworkException ex = (NetworkException) throwable;
                            errorMessage = ex.getBody() != null ? ex.getBody() : throwable.getMessage();
                        }
                        Timber.e(throwable, errorMessage);
                        EventBus.getDefault().post(new BillingEvents.OnConsumesFail(errorMessage));
                    }

                    @Override
                    public void onInvalidToken(@NonNull TokenException tokenException) {
                        String errorMessage = String.format("Can't fetch consumes - authorization failed.", -1);
                        if (!TextUtils.isEmpty(tokenException.getBody()))
                            errorMessage = tokenException.getBody();
                        Timber.e(tokenException, errorMessage);
                        EventBus.getDefault().post(new BillingEvents.OnConsumesFail(errorMessage));
                    }
                });
    }

    /**
     * With the remote paywall flag off it returns without an event, so doHasNewsAccess keeps
     * whatever value it had.
     */
    public void fetchNewsAccess() {
        if (!hasCurrentNewsPaywall()) return;
        if (!mAuthorizationManager.isTokenValid()) {
            mAuthorizationManager.requestTokens(
                    (Void) -> fetchNewsAccessInternal(),
                    new Callbacks.ErrorCallback() {
                        @Override
                        public void onError(@NonNull Throwable throwable) {
                            String errorMessage = String.format("Can't fetch news access - authorization failed.", -1);
                            if (throwable instanceof NetworkException) {
                                NetworkException ex = (NetworkException) throwable;
                                errorMessage = ex.getBody() != null ? ex.getBody() : throwable.getMessage();
                            }
                            Timber.e(throwable, errorMessage);
                            EventBus.getDefault().post(new BillingEvents.OnNewsAccessFail(errorMessage));
                        }

                        @Override
                        public void onInvalidToken(@NonNull TokenException tokenException) {
                            String errorMessage = String.format("Can't fetch news access - authorization failed.", -1);
                            if (!TextUtils.isEmpty(tokenException.getBody()))
                                errorMessage = tokenException.getBody();
                            Timber.e(tokenException, errorMessage);
                            EventBus.getDefault().post(new BillingEvents.OnNewsAccessFail(errorMessage));
                        }
                    });
        } else fetchNewsAccessInternal();
    }

    /**
     * After the null check the Boolean is unboxed into the field and OnNewsAccessPersisted is
     * posted; nothing is written to disk.
     */
    private void fetchNewsAccessInternal() {
        mSubscriptionApi.newsAccess(
                hasAccess -> {
                    if (hasAccess != null) {
                        doHasNewsAccess = hasAccess;
                        EventBus.getDefault().post(new BillingEvents.OnNewsAccessPersisted());
                    } else {
                        String errorMessage = String.format("Can't fetch news access[%s].", hasAccess);
                        Timber.e(errorMessage);
                        EventBus.getDefault().post(new BillingEvents.OnNewsAccessFail(errorMessage));
                    }
                },
                new Callbacks.ErrorCallback() {
                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        String errorMessage = "Can't fetch news access.";
                        if (throwable instanceof NetworkException) {
                            NetworkException ex = (NetworkException) throwable;
                            errorMessage = ex.getBody() != null ? ex.getBody() : throwable.getMessage();
                        }
                        Timber.e(throwable, errorMessage);
                        EventBus.getDefault().post(new BillingEvents.OnNewsAccessFail(errorMessage));
                    }

                    @Override
                    public void onInvalidToken(@NonNull TokenException tokenException) {
                        String errorMessage = String.format("Can't fetch news access - authorization failed.", -1);
                        if (!TextUtils.isEmpty(tokenException.getBody()))
                            errorMessage = tokenException.getBody();
                        Timber.e(tokenException, errorMessage);
                        EventBus.getDefault().post(new BillingEvents.OnNewsAccessFail(errorMessage));
                    }
                });
    }

    /**
     * Reads the file store on each call and keeps no copy here.
     */
    @Nullable
    public Consumes getConsumes() {
        return mConsumesStore.read();
    }

    /**
     * A null id counts as accessible, and no stored consumes means no access. Otherwise the check
     * builds a Consumed holding only the id, so a match depends on how Consumed defines equality.
     * For example, stored ids 3 and 9 with issueId 9 match if equality compares ids.
     */
    public boolean hasAccessToIssue(@Nullable Long issueId) {
        if (issueId == null) return true;
        Consumes consumes = getConsumes();
        if (consumes != null) {
            return consumes.getConsumes().contains(Consumed.builder().id(issueId).build());
        } else return false;
    }

    /**
     * Traced through both branches: with the paywall flag on, the negated re-read is false, so the
     * result is doHasNewsAccess; with it off, the result is true.
     */
    public boolean hasAccessToNewsArticle() {
        boolean access = true;
        if (hasCurrentNewsPaywall()) {
            // paywall active
            access = doHasNewsAccess || !hasCurrentNewsPaywall();
        } else {
            // paywall not active
            access = !hasCurrentNewsPaywall();
        }
        return access;
    }

    /**
     * The key is a literal string here, while the other remote-config keys come from string
     * resources.
     */
    private boolean hasCurrentNewsPaywall() {
        return mFirebaseRemoteConfig.getBoolean("currentnews_paywall");
    }

    /**
     * The flag name comes from string resources, which is why a Context is needed.
     */
    public boolean hasSupplementPaywall(@NonNull Context context) {
        return mFirebaseRemoteConfig.getBoolean(context.getString(R.string.supplement_paywall));
    }

    /**
     * Empty pageId or null state gives false, and a state without a billing issue gives true. A
     * billing issue found in consumes also gives true. Otherwise, with the preview flag on, the
     * first limit top-level components are searched for the page. For example, with limit 2 and
     * components A{p1,p2}, B{p3}, C{p4}, pageId p3 gives true and p4 gives false, because C lies
     * past the limit.
     */
    public boolean hasAccessToArticle(@NonNull Context context, @Nullable IssueState state, @Nullable String pageId) {
        if (!TextUtils.isEmpty(pageId) && state!=null) {
            if (state.getBillingIssue() == null) return true;
            if (state.getBillingIssue() != null && (state.getBillingIssue() == null || !hasAccessToIssue(state.getBillingIssue().getId()))) {
                if (state.getIssue() != null && state.getIssue().getComponents() != null) {
                    List<Component> components = state.getIssue().getComponents();
                    if (mFirebaseRemoteConfig.getBoolean(context.getString(R.string.preview_articleview))) {
                        // With a limit of 0 or less the loop never runs, so no page is
                        // previewable.
                        long limit = mFirebaseRemoteConfig.getLong(context.getString(R.string.preview_pages_limit));
                        // Bounded by both the limit and the list size so that get(j) stays in
                        // range when the limit exceeds the number of components.
                        for (int j = 0; j < limit && j < components.size(); j++) {
                            // all pages before limit
                            if (components.get(j) != null && components.get(j).getComponents() != null) {
                                // look for the page among the nested components
                                if (componentsHasPageWithId(components.get(j).getComponents(), pageId))
                                    return true;
                            }
                        }
                    }
                } else return false;
            } else return true;
        } else return false;
        // Reached when the preview flag is off or no page within the limit matched.
        return false;
    }

    /**
     * Searches only the given list, not deeper levels. Each component and its id must be non-null,
     * because getId().equals is called directly.
     */
    private boolean componentsHasPageWithId(@NonNull List<Component> components, @NonNull String pageId) {
        for (Component component : components) {
            if (component.getId().equals(pageId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true with no paywall check.
     */
    public boolean hasAccessToNewsSection() {
        return true;
    }
}
