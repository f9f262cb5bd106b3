/*
 * Sends app analytics to every backend in an injected set of Analytics implementations, after
 * checking on each call that the user has tracking enabled. The public logScreen and logEvent
 * overloads turn model objects and loose strings into a Bundle, skipping null or empty values.
 * They then hand it to private dispatchers that loop over the set. User properties and
 * registration go straight to the set. Backends that do not implement a call ignore it, so an
 * event only reaches those that forward it, such as AnalyticsFirebaseImpl.
 */
package de.jaltara.epaperpdf.analytics;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.jaltara.epaperpdf.analytics.Constants.Event;
import de.jaltara.epaperpdf.analytics.Constants.Param;
import de.jaltara.epaperpdf.analytics.Constants.Property;
import de.jaltara.epaperpdf.di.qualifires.ForApplication;
import de.jaltara.epaperpdf.model.Article;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.util.AppPrefs;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AnalyticsManager {
    private final Context mContext;

    /**
     * These are the backends to notify; they are called in whatever order the Set iterates.
     */
    private Set<Analytics> mAnalyticsSet;

    @Inject
    public AnalyticsManager(Set<Analytics> analyticsSet, @ForApplication Context context) {
        mContext = context;
        mAnalyticsSet = analyticsSet;
    }

    public void registerWithService(@Nullable Edition edition) {
        // Returning here means no backend registers while tracking is off.
        if(!AppPrefs.isTrackingEnabled(mContext)) {
            return;
        }

        for(Analytics analytics : mAnalyticsSet) {
            analytics.registerWithService(edition);
        }
    }

    public void logScreen(@NonNull String screenName, @Nullable Edition edition) {
        if(!AppPrefs.isTrackingEnabled(mContext)) {
            return;
        }

        // The bundle is created even when edition is null, so backends always get a non-null
        // bundle, possibly an empty one; AnalyticsMulticomImpl therefore gets past its null check
        // and decides by screen name instead.
        Bundle bundle = new Bundle();
        if(edition != null) {
            bundle.putString(Param.EDITION, edition.getName());
        }

        logScreen(screenName, bundle);
    }

    /**
     * Builds a product screen bundle: for example, a newspaper type with an empty date and a null
     * id yields only product_type=Issue, while any other non-null type yields insert.
     */
    public void logScreen(@NonNull String screenName, @Nullable Product.Type productType,
                          @Nullable String productDate, @Nullable String productId) {
        if(!AppPrefs.isTrackingEnabled(mContext)) {
            return;
        }

        Bundle bundle = new Bundle();
        if(productType != null) {
            bundle.putString(Param.PRODUCT_TYPE, productType == Product.Type.newspaper
                    ? Param.TYPE_ISSUE
                    : Param.TYPE_SUPPLEMENT);            }
        if(!TextUtils.isEmpty(productDate)) {
            bundle.putString(Param.PRODUCT_DATE, productDate);
        }
        // The product id is what lets AnalyticsMulticomImpl track PDF screens; without it that
        // backend drops the view.
        if(!TextUtils.isEmpty(productId)) {
            bundle.putString(Param.PRODUCT_ID, productId);
        }

        logScreen(screenName, bundle);
    }

    /**
     * Works like the product overload plus article id and title; the article fields are put even
     * if they are null, since only the article itself is checked.
     */
    public void logScreen(@NonNull String screenName, @Nullable Article article, @Nullable Product.Type productType,
                          @Nullable String productDate, @Nullable String productId) {
        if(!AppPrefs.isTrackingEnabled(mContext)) {
            return;
        }

        Bundle bundle = new Bundle();
        if(article != null) {
            bundle.putString(Param.ARTICLE_ID, article.getId());
            bundle.putString(Param.ARTICLE_TITLE, article.getTitle());
        }
        if(productType != null) {
            bundle.putString(Param.PRODUCT_TYPE, productType == Product.Type.newspaper
                    ? Param.TYPE_ISSUE
                    : Param.TYPE_SUPPLEMENT);
        }
        if(!TextUtils.isEmpty(productDate)) {
            bundle.putString(Param.PRODUCT_DATE, productDate);
        }
        if(!TextUtils.isEmpty(productId)) {
            bundle.putString(Param.PRODUCT_ID, productId);
        }

        logScreen(screenName, bundle);
    }

    public void logEvent(@NonNull String eventName) {
        if(!AppPrefs.isTrackingEnabled(mContext)) {
            return;
        }

        // The five-argument overload does no check of its own but passes the call on to the
        // six-argument one, which checks again.
        logEvent(eventName, null, null, null, null);
    }

    public void logEvent(@NonNull String eventName, @Nullable String contentType, @Nullable String itemId,
                         @Nullable String itemName, @Nullable String value) {
        logEvent(eventName, contentType, itemId, itemName, value, null);
    }

    /**
     * Download events always carry content type issue and reuse Firebase's standard parameter keys
     * for id, date and edition, with the app's own key for the download type.
     */
    public void logDownloadEvent(@Nullable String issueId, @Nullable String issueDate,
                                 @Nullable Edition edition, @Nullable String type) {
        if(!AppPrefs.isTrackingEnabled(mContext)) {
            return;
        }

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "issue");
        if (!TextUtils.isEmpty(issueId)) {
            params.putString(FirebaseAnalytics.Param.ITEM_ID, issueId);
        }
        if (!TextUtils.isEmpty(issueDate)) {
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, issueDate);
        }
        if (edition != null) {
            params.putString(FirebaseAnalytics.Param.ITEM_BRAND, edition.getName());
        }
        if (!TextUtils.isEmpty(type)) {
            params.putString(Param.DOWNLOAD_TYPE, type);
        }
        // Empty strings are left out, so a call with all arguments null still sends a download
        // event holding just the content type.
        logEvent(Event.DOWNLOAD, params);
    }

    public void logEvent(@NonNull String eventName, @Nullable String contentType, @Nullable String itemId,
                         @Nullable String itemName, @Nullable String value, @Nullable String searchTerm) {
        if(!AppPrefs.isTrackingEnabled(mContext)) {
            return;
        }

        Bundle bundle = new Bundle();
        if(!TextUtils.isEmpty(contentType)) {
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        }
        if(!TextUtils.isEmpty(itemId)) {
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        }
        if(!TextUtils.isEmpty(itemName)) {
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        }
        if(!TextUtils.isEmpty(value)) {
            bundle.putString(FirebaseAnalytics.Param.VALUE, value);
        }
        if(!TextUtils.isEmpty(searchTerm)) {
            bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm);
        }
        // A call with every argument empty sends an empty bundle rather than null.
        logEvent(eventName, bundle);
    }

    /**
     * The private dispatchers recheck the preference, so any path that reaches them is guarded
     * even without its own check.
     */
    private void logEvent(String eventName, Bundle params) {
        if(!AppPrefs.isTrackingEnabled(mContext)) {
            return;
        }

        for(Analytics analytics : mAnalyticsSet) {
            analytics.logEvent(eventName, params);
        }
    }

    private void logScreen(String screenName, @Nullable Bundle params) {
        if(!AppPrefs.isTrackingEnabled(mContext)) {
            return;
        }

        for(Analytics analytics : mAnalyticsSet) {
            analytics.logScreen(screenName, params);
        }
    }

    public void setUserLoggedIn(boolean isLoggedIn) {
        if(!AppPrefs.isTrackingEnabled(mContext)) {
            return;
        }

        for(Analytics analytics : mAnalyticsSet) {
            // Booleans are sent as the strings true or false because the interface takes string
            // values.
            analytics.setUserProperty(Property.LOGGED_IN, Boolean.toString(isLoggedIn));
        }
    }

    public void setPushAccepted(boolean isAccepted) {
        if(!AppPrefs.isTrackingEnabled(mContext)) {
            return;
        }

        for(Analytics analytics : mAnalyticsSet) {
            analytics.setUserProperty(Property.PUSH_ACCEPTED, Boolean.toString(isAccepted));
        }
    }
}
