/*
 * Maps a requested type to a per-class Gson TypeAdapter by testing, in a fixed order, whether its
 * raw type is one of the listed model classes or a subtype of one. On a match it returns that
 * class's static typeAdapter(gson). The api.json request and response models are tested first,
 * then the domain models from the model package and its content, rss and subscription subpackages.
 * The first passing test wins, so the order decides the result when a type matches more than one
 * entry. Unlisted types yield null, which tells Gson to consult its other factories.
 */
package de.jaltara.epaperpdf.adapter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import de.jaltara.epaperpdf.api.json.ConsumeIssueRequestModel;
import de.jaltara.epaperpdf.api.json.ConsumeResponseModel;
import de.jaltara.epaperpdf.api.json.ConsumedResponseModel;
import de.jaltara.epaperpdf.api.json.CouponResponseModel;
import de.jaltara.epaperpdf.api.json.CouponVerificationRequestModel;
import de.jaltara.epaperpdf.api.json.EditionResponseModel;
import de.jaltara.epaperpdf.api.json.ErrorResponseModel;
import de.jaltara.epaperpdf.api.json.IssueResponseModel;
import de.jaltara.epaperpdf.api.json.IssuesResponseModel;
import de.jaltara.epaperpdf.api.json.NewsAccessResponseModel;
import de.jaltara.epaperpdf.api.json.PurchaseRequestModel;
import de.jaltara.epaperpdf.api.json.RegUserRequestModel;
import de.jaltara.epaperpdf.api.json.RegUserResponseModel;
import de.jaltara.epaperpdf.api.json.RegisterAnalyticsRequestModel;
import de.jaltara.epaperpdf.api.json.RegisterPushRequestModel;
import de.jaltara.epaperpdf.api.json.RegisterRequestModel;
import de.jaltara.epaperpdf.api.json.ResetPasswordRequestModel;
import de.jaltara.epaperpdf.api.json.RestoreOldSubscriptionsRequestModel;
import de.jaltara.epaperpdf.api.json.RssArticleResponseModel;
import de.jaltara.epaperpdf.api.json.RssItemResponseModel;
import de.jaltara.epaperpdf.api.json.RssResponseModel;
import de.jaltara.epaperpdf.api.json.SubscriptionResponseModel;
import de.jaltara.epaperpdf.api.json.SubscriptionsResponseModel;
import de.jaltara.epaperpdf.api.json.TokenRequestModel;
import de.jaltara.epaperpdf.api.json.TokenResponseModel;
import de.jaltara.epaperpdf.api.json.TrackingAnalyticsRequestModel;
import de.jaltara.epaperpdf.api.json.TrackingEventRequestModel;
import de.jaltara.epaperpdf.api.json.UserRequestModel;
import de.jaltara.epaperpdf.model.AppConfig;
import de.jaltara.epaperpdf.model.AppRequirement;
import de.jaltara.epaperpdf.model.Article;
import de.jaltara.epaperpdf.model.Bookmark;
import de.jaltara.epaperpdf.model.Category;
import de.jaltara.epaperpdf.model.Component;
import de.jaltara.epaperpdf.model.Config;
import de.jaltara.epaperpdf.model.DeltaManifest;
import de.jaltara.epaperpdf.model.Device;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.EditionsHierarchy;
import de.jaltara.epaperpdf.model.Issue;
import de.jaltara.epaperpdf.model.Media;
import de.jaltara.epaperpdf.model.News;
import de.jaltara.epaperpdf.model.Page;
import de.jaltara.epaperpdf.model.PagePart;
import de.jaltara.epaperpdf.model.Pages;
import de.jaltara.epaperpdf.model.PolyObject;
import de.jaltara.epaperpdf.model.Preview;
import de.jaltara.epaperpdf.model.Previews;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.model.Publication;
import de.jaltara.epaperpdf.model.Rect;
import de.jaltara.epaperpdf.model.Resource;
import de.jaltara.epaperpdf.model.Server;
import de.jaltara.epaperpdf.model.Shape;
import de.jaltara.epaperpdf.model.StaticContent;
import de.jaltara.epaperpdf.model.Style;
import de.jaltara.epaperpdf.model.SubCategory;
import de.jaltara.epaperpdf.model.Support;
import de.jaltara.epaperpdf.model.Version;
import de.jaltara.epaperpdf.model.content.Kiosk;
import de.jaltara.epaperpdf.model.content.KioskWithState;
import de.jaltara.epaperpdf.model.rss.Rss;
import de.jaltara.epaperpdf.model.rss.RssItem;
import de.jaltara.epaperpdf.model.subscription.BillingIssue;
import de.jaltara.epaperpdf.model.subscription.BillingIssues;
import de.jaltara.epaperpdf.model.subscription.Consume;
import de.jaltara.epaperpdf.model.subscription.Consumed;
import de.jaltara.epaperpdf.model.subscription.Consumes;
import de.jaltara.epaperpdf.model.subscription.Editions;
import de.jaltara.epaperpdf.model.subscription.Subscription;
import de.jaltara.epaperpdf.model.subscription.Subscriptions;

/**
 * Holds no state, so one instance can be registered on any number of Gson builders; callers reach
 * it through AutoGsonAdapterFactory.create().
 */
public final class AutoValueGson_AutoGsonAdapterFactory extends AutoGsonAdapterFactory {
  /**
   * Runs up to 72 assignability tests from top to bottom; nothing is cached here, so every call
   * from Gson repeats the scan and calls the matched typeAdapter(gson) again.
   */
  @Override @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Only the erased class is inspected, so type arguments are ignored: a TypeToken for a
    // parameterized form of a listed class takes the same branch as the bare class.
    Class<? super T> rawType = type.getRawType();
    // isAssignableFrom is true when rawType equals the listed class or extends or implements it,
    // so a subclass of ConsumedResponseModel gets this adapter too; a supertype such as Object
    // never matches.
    if (ConsumedResponseModel.class.isAssignableFrom(rawType)) {
      // The cast is unchecked because the compiler cannot relate the adapter's type to T, which is
      // why the method suppresses that warning.
      return (TypeAdapter<T>) ConsumedResponseModel.typeAdapter(gson);
    }
    if (ConsumeIssueRequestModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ConsumeIssueRequestModel.typeAdapter(gson);
    }
    if (ConsumeResponseModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ConsumeResponseModel.typeAdapter(gson);
    }
    if (CouponResponseModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CouponResponseModel.typeAdapter(gson);
    }
    if (CouponVerificationRequestModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CouponVerificationRequestModel.typeAdapter(gson);
    }
    // EditionResponseModel is a class of its own, apart from the two Edition model types below;
    // each test compares class identity, not simple names.
    if (EditionResponseModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditionResponseModel.typeAdapter(gson);
    }
    if (ErrorResponseModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ErrorResponseModel.typeAdapter(gson);
    }
    if (IssueResponseModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueResponseModel.typeAdapter(gson);
    }
    if (IssuesResponseModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssuesResponseModel.typeAdapter(gson);
    }
    if (NewsAccessResponseModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NewsAccessResponseModel.typeAdapter(gson);
    }
    if (PurchaseRequestModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PurchaseRequestModel.typeAdapter(gson);
    }
    if (RegisterAnalyticsRequestModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RegisterAnalyticsRequestModel.typeAdapter(gson);
    }
    if (RegisterPushRequestModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RegisterPushRequestModel.typeAdapter(gson);
    }
    if (RegisterRequestModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RegisterRequestModel.typeAdapter(gson);
    }
    if (RegUserRequestModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RegUserRequestModel.typeAdapter(gson);
    }
    if (RegUserResponseModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RegUserResponseModel.typeAdapter(gson);
    }
    if (ResetPasswordRequestModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ResetPasswordRequestModel.typeAdapter(gson);
    }
    if (RestoreOldSubscriptionsRequestModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RestoreOldSubscriptionsRequestModel.typeAdapter(gson);
    }
    if (RssArticleResponseModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RssArticleResponseModel.typeAdapter(gson);
    }
    if (RssItemResponseModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RssItemResponseModel.typeAdapter(gson);
    }
    if (RssResponseModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RssResponseModel.typeAdapter(gson);
    }
    if (SubscriptionResponseModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SubscriptionResponseModel.typeAdapter(gson);
    }
    if (SubscriptionsResponseModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SubscriptionsResponseModel.typeAdapter(gson);
    }
    if (TokenRequestModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TokenRequestModel.typeAdapter(gson);
    }
    if (TokenResponseModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TokenResponseModel.typeAdapter(gson);
    }
    if (TrackingAnalyticsRequestModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TrackingAnalyticsRequestModel.typeAdapter(gson);
    }
    if (TrackingEventRequestModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TrackingEventRequestModel.typeAdapter(gson);
    }
    if (UserRequestModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserRequestModel.typeAdapter(gson);
    }
    // The domain models start here; by this point 28 api.json classes have been ruled out.
    if (AppConfig.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AppConfig.typeAdapter(gson);
    }
    if (AppRequirement.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AppRequirement.typeAdapter(gson);
    }
    if (Article.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Article.typeAdapter(gson);
    }
    if (Bookmark.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Bookmark.typeAdapter(gson);
    }
    if (Category.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Category.typeAdapter(gson);
    }
    if (Component.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Component.typeAdapter(gson);
    }
    if (Config.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Config.typeAdapter(gson);
    }
    // Kiosk and KioskWithState come from the model.content package. Kiosk is tested first, so any
    // subtype of Kiosk is served by this branch, KioskWithState included if it is one.
    if (Kiosk.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Kiosk.typeAdapter(gson);
    }
    if (KioskWithState.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) KioskWithState.typeAdapter(gson);
    }
    if (DeltaManifest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DeltaManifest.typeAdapter(gson);
    }
    if (Device.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Device.typeAdapter(gson);
    }
    // This is the model-package Edition, the same type PrintAdapter takes; the subscription
    // package's Edition gets its own test near the end.
    if (Edition.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Edition.typeAdapter(gson);
    }
    if (EditionsHierarchy.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditionsHierarchy.typeAdapter(gson);
    }
    // Worked example: a request for Issue.class fails the 41 tests above and matches here as the
    // 42nd; the earlier IssueResponseModel and IssuesResponseModel tests pass it by because the
    // check is by class, not by a shared name prefix.
    if (Issue.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Issue.typeAdapter(gson);
    }
    if (Media.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Media.typeAdapter(gson);
    }
    if (News.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) News.typeAdapter(gson);
    }
    // Page, PagePart and Pages are separate tests; a request for Pages passes over Page and
    // PagePart unless it is a subtype of one of them.
    if (Page.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Page.typeAdapter(gson);
    }
    if (PagePart.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PagePart.typeAdapter(gson);
    }
    if (Pages.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Pages.typeAdapter(gson);
    }
    if (PolyObject.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PolyObject.typeAdapter(gson);
    }
    if (Preview.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Preview.typeAdapter(gson);
    }
    if (Previews.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Previews.typeAdapter(gson);
    }
    if (Product.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Product.typeAdapter(gson);
    }
    if (Publication.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Publication.typeAdapter(gson);
    }
    // This is the app's Rect from the model package, not android.graphics.Rect, so a request for
    // the Android type does not stop here and ends with null.
    if (Rect.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Rect.typeAdapter(gson);
    }
    if (Resource.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Resource.typeAdapter(gson);
    }
    // Rss and RssItem come from model.rss; the api.json RssResponseModel and RssItemResponseModel
    // were handled by earlier branches and are distinct classes.
    if (Rss.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Rss.typeAdapter(gson);
    }
    if (RssItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RssItem.typeAdapter(gson);
    }
    if (Server.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Server.typeAdapter(gson);
    }
    if (Shape.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Shape.typeAdapter(gson);
    }
    if (StaticContent.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StaticContent.typeAdapter(gson);
    }
    if (Style.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Style.typeAdapter(gson);
    }
    if (SubCategory.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SubCategory.typeAdapter(gson);
    }
    // The subscription-package types start here: billing issues, consume records, editions and
    // subscriptions.
    if (BillingIssue.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BillingIssue.typeAdapter(gson);
    }
    if (BillingIssues.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BillingIssues.typeAdapter(gson);
    }
    if (Consume.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Consume.typeAdapter(gson);
    }
    if (Consumed.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Consumed.typeAdapter(gson);
    }
    if (Consumes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Consumes.typeAdapter(gson);
    }
    // Written with its full package name because the simple name Edition already refers to the
    // model-package import; without it this test would repeat the earlier Edition check and the
    // subscription edition would never reach its own adapter.
    if (de.jaltara.epaperpdf.model.subscription.Edition.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) de.jaltara.epaperpdf.model.subscription.Edition.typeAdapter(gson);
    }
    if (Editions.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Editions.typeAdapter(gson);
    }
    if (Subscription.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Subscription.typeAdapter(gson);
    }
    if (Subscriptions.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Subscriptions.typeAdapter(gson);
    }
    // Support and Version come from the model package but sit after the subscription block; they
    // are the last two of the 72 tests.
    if (Support.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Support.typeAdapter(gson);
    }
    if (Version.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Version.typeAdapter(gson);
    }
    // Returning null is Gson's signal that this factory does not handle the type, for example
    // String or List, so Gson moves on to its other registered and built-in factories.
    return null;
  }
}
