/*
 * Builds and holds the app's object graph: a root component that wires network clients, file
 * stores, managers and analytics, plus nested per-screen components that add objects tied to one
 * activity or fragment. Construction goes through Builder, whose build fills in default modules
 * and then runs initialize, which assigns every provider field in dependency order. Most bindings
 * are wrapped in DoubleCheck, so the first get() creates the object and later gets return that
 * same object; plain factories kept as fields add no caching of their own. Screen components are
 * inner classes, so they read the root's provider fields directly and share its cached objects,
 * while their own cached objects live only as long as that screen component.
 */
package de.jaltara.epaperpdf.di.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.LoaderManager;
import android.support.v7.app.AppCompatActivity;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import de.jaltara.epaperpdf.DownloadController;
import de.jaltara.epaperpdf.DownloadController_Factory;
import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.EpApplication_MembersInjector;
import de.jaltara.epaperpdf.EpLifecycleHandler_Factory;
import de.jaltara.epaperpdf.ShareHelper;
import de.jaltara.epaperpdf.ShareHelper_Factory;
import de.jaltara.epaperpdf.adapter.recycler.BookmarksPagesRecyclerAdapterFactory;
import de.jaltara.epaperpdf.adapter.recycler.PdfPagesRecyclerAdapter;
import de.jaltara.epaperpdf.adapter.recycler.PdfPagesRecyclerAdapter_Factory;
import de.jaltara.epaperpdf.adapter.recycler.RssItemsAdapter_Factory;
import de.jaltara.epaperpdf.analytics.Analytics;
import de.jaltara.epaperpdf.analytics.AnalyticsFirebaseImpl;
import de.jaltara.epaperpdf.analytics.AnalyticsFirebaseImpl_Factory;
import de.jaltara.epaperpdf.analytics.AnalyticsGoogleImpl;
import de.jaltara.epaperpdf.analytics.AnalyticsGoogleImpl_Factory;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.analytics.AnalyticsManager_Factory;
import de.jaltara.epaperpdf.analytics.AnalyticsMulticomImpl;
import de.jaltara.epaperpdf.analytics.AnalyticsMulticomImpl_Factory;
import de.jaltara.epaperpdf.api.AnalyticsApi_Factory;
import de.jaltara.epaperpdf.api.AnalyticsEndpoint;
import de.jaltara.epaperpdf.api.ContentApi_Factory;
import de.jaltara.epaperpdf.api.ContentEndpoint;
import de.jaltara.epaperpdf.api.RssApi;
import de.jaltara.epaperpdf.api.RssApi_Factory;
import de.jaltara.epaperpdf.api.RssEndpoint;
import de.jaltara.epaperpdf.api.SuseEndpoint;
import de.jaltara.epaperpdf.api.SusePushApi_Factory;
import de.jaltara.epaperpdf.api.SuseSubscriptionApi_Factory;
import de.jaltara.epaperpdf.api.interceptors.AlwaysCloseConnectionInterceptor;
import de.jaltara.epaperpdf.api.interceptors.AlwaysCloseConnectionInterceptor_Factory;
import de.jaltara.epaperpdf.api.interceptors.SuseBasicAuthInterceptor;
import de.jaltara.epaperpdf.api.interceptors.SuseBasicAuthInterceptor_Factory;
import de.jaltara.epaperpdf.api.interceptors.SuseDeviceAuthInterceptor;
import de.jaltara.epaperpdf.api.interceptors.SuseDeviceAuthInterceptor_Factory;
import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.di.module.activity.AnalyticsModule;
import de.jaltara.epaperpdf.di.module.activity.AnalyticsModule_ProvideFirebaseAnalyticsFactory;
import de.jaltara.epaperpdf.di.module.activity.AnalyticsModule_ProvideGoogleAnalyticsFactory;
import de.jaltara.epaperpdf.di.module.activity.AnalyticsModule_ProvideMulticomAnalyticsFactory;
import de.jaltara.epaperpdf.di.module.activity.CheckoutModule;
import de.jaltara.epaperpdf.di.module.activity.CheckoutModule_ProvidesActivityCheckoutFactory;
import de.jaltara.epaperpdf.di.module.activity.CommonActivityModule;
import de.jaltara.epaperpdf.di.module.activity.CommonActivityModule_ProvideFragmentManagerFactory;
import de.jaltara.epaperpdf.di.module.activity.CommonActivityModule_ProvidePdfDocumentDisposableFactory;
import de.jaltara.epaperpdf.di.module.activity.SelectEditionViewModule;
import de.jaltara.epaperpdf.di.module.activity.SelectEditionViewModule_ProvidePresenterFactory;
import de.jaltara.epaperpdf.di.module.activity.SelectEditionViewModule_ProvideSelectEditionViewFactory;
import de.jaltara.epaperpdf.di.module.activity.SplashViewModule;
import de.jaltara.epaperpdf.di.module.activity.SplashViewModule_ProvideSplashViewFactory;
import de.jaltara.epaperpdf.di.module.application.ApplicationModule;
import de.jaltara.epaperpdf.di.module.application.ApplicationModule_ProvideActivityLifecycleCallbacksFactory;
import de.jaltara.epaperpdf.di.module.application.ApplicationModule_ProvideAppContextFactory;
import de.jaltara.epaperpdf.di.module.application.ApplicationModule_ProvideApplicationFactory;
import de.jaltara.epaperpdf.di.module.application.ApplicationModule_ProvideCustomLoggerFactory;
import de.jaltara.epaperpdf.di.module.application.ApplicationModule_ProvideFirebaseRemoteConfigFactory;
import de.jaltara.epaperpdf.di.module.application.ApplicationModule_ProvideJobManagerConfigurationFactory;
import de.jaltara.epaperpdf.di.module.application.BillingModule;
import de.jaltara.epaperpdf.di.module.application.BillingModule_ProvideSusePurchaseVerifierFactory;
import de.jaltara.epaperpdf.di.module.application.BillingModule_ProvidesBillingFactory;
import de.jaltara.epaperpdf.di.module.application.EndpointsModule;
import de.jaltara.epaperpdf.di.module.application.EndpointsModule_ProvideAnalyticsEndpointFactory;
import de.jaltara.epaperpdf.di.module.application.EndpointsModule_ProvidesContentEndpointFactory;
import de.jaltara.epaperpdf.di.module.application.EndpointsModule_ProvidesRssEndpointFactory;
import de.jaltara.epaperpdf.di.module.application.EndpointsModule_ProvidesSuseEndpointFactory;
import de.jaltara.epaperpdf.di.module.application.GsonModule;
import de.jaltara.epaperpdf.di.module.application.GsonModule_ProvideGsonFactory;
import de.jaltara.epaperpdf.di.module.application.InterceptorsModule;
import de.jaltara.epaperpdf.di.module.application.InterceptorsModule_ProvideAlwaysCloseConnectionInterceptorFactory;
import de.jaltara.epaperpdf.di.module.application.InterceptorsModule_ProvideBasicAuthInterceptorFactory;
import de.jaltara.epaperpdf.di.module.application.InterceptorsModule_ProvideChuckNetworkInterceptorFactory;
import de.jaltara.epaperpdf.di.module.application.InterceptorsModule_ProvideDeviceAuthInterceptorFactory;
import de.jaltara.epaperpdf.di.module.application.InterceptorsModule_ProvideLoggingApplicationInterceptorFactory;
import de.jaltara.epaperpdf.di.module.application.InterceptorsModule_ProvideLoggingNetworkInterceptorFactory;
import de.jaltara.epaperpdf.di.module.application.ManagersModule;
import de.jaltara.epaperpdf.di.module.application.ManagersModule_ProvideDatabaseManagerFactory;
import de.jaltara.epaperpdf.di.module.application.ManagersModule_ProvideJobManagerFactory;
import de.jaltara.epaperpdf.di.module.application.NetworkModule;
import de.jaltara.epaperpdf.di.module.application.NetworkModule_ProvideAnalyticsRetrofitFactory;
import de.jaltara.epaperpdf.di.module.application.NetworkModule_ProvideContentRetrofitFactory;
import de.jaltara.epaperpdf.di.module.application.NetworkModule_ProvideOkHttpClientFactory;
import de.jaltara.epaperpdf.di.module.application.NetworkModule_ProvideRssRetrofitFactory;
import de.jaltara.epaperpdf.di.module.application.NetworkModule_ProvideSuseRetrofitFactory;
import de.jaltara.epaperpdf.di.module.application.NetworkModule_ProvidesRetrofitBuilderFactory;
import de.jaltara.epaperpdf.di.module.application.StoreModule;
import de.jaltara.epaperpdf.di.module.application.StoreModule_ProvideConsumesFactory;
import de.jaltara.epaperpdf.di.module.application.StoreModule_ProvideDeviceFileStoreFactory;
import de.jaltara.epaperpdf.di.module.application.StoreModule_ProvideEditionsStoreFactory;
import de.jaltara.epaperpdf.di.module.application.StoreModule_ProvideSubscriptionFileStoreFactory;
import de.jaltara.epaperpdf.di.module.application.StoreModule_ProvideSubscriptionIssuesStoreFactory;
import de.jaltara.epaperpdf.instrumentations.ActivityLifecycleInstrumentation_Factory;
import de.jaltara.epaperpdf.instrumentations.CompositeInstrumentation_Factory;
import de.jaltara.epaperpdf.instrumentations.CrashlyticsInstrumentation_Factory;
import de.jaltara.epaperpdf.instrumentations.DatabaseInstrumentation;
import de.jaltara.epaperpdf.instrumentations.DatabaseInstrumentation_Factory;
import de.jaltara.epaperpdf.instrumentations.Instrumentation;
import de.jaltara.epaperpdf.instrumentations.PdfInstrumentation_Factory;
import de.jaltara.epaperpdf.interfaces.Disposable;
import de.jaltara.epaperpdf.interfaces.api.PushApi;
import de.jaltara.epaperpdf.interfaces.api.SubscriptionApi;
import de.jaltara.epaperpdf.loader.ArchiveProductLoader;
import de.jaltara.epaperpdf.loader.ArchiveProductLoader_MembersInjector;
import de.jaltara.epaperpdf.loader.ArchiveProductsLoader;
import de.jaltara.epaperpdf.loader.ArchiveProductsLoader_MembersInjector;
import de.jaltara.epaperpdf.loader.ArticlesLoader;
import de.jaltara.epaperpdf.loader.ArticlesLoader_MembersInjector;
import de.jaltara.epaperpdf.loader.BookmarkArticlesLoader;
import de.jaltara.epaperpdf.loader.BookmarkArticlesLoader_MembersInjector;
import de.jaltara.epaperpdf.loader.BookmarkPagesLoader;
import de.jaltara.epaperpdf.loader.BookmarkPagesLoader_MembersInjector;
import de.jaltara.epaperpdf.loader.CategoriesLoader;
import de.jaltara.epaperpdf.loader.CategoriesLoader_Factory;
import de.jaltara.epaperpdf.loader.ComponentsLoader;
import de.jaltara.epaperpdf.loader.ComponentsLoader_Factory;
import de.jaltara.epaperpdf.loader.ConfigLoader;
import de.jaltara.epaperpdf.loader.ConfigLoader_MembersInjector;
import de.jaltara.epaperpdf.loader.EditionsHierarchyLoader;
import de.jaltara.epaperpdf.loader.EditionsHierarchyLoader_MembersInjector;
import de.jaltara.epaperpdf.loader.EditionsLoader;
import de.jaltara.epaperpdf.loader.EditionsLoader_MembersInjector;
import de.jaltara.epaperpdf.loader.IssueLoader;
import de.jaltara.epaperpdf.loader.IssueLoader_Factory;
import de.jaltara.epaperpdf.loader.IssuesLoader;
import de.jaltara.epaperpdf.loader.IssuesLoader_MembersInjector;
import de.jaltara.epaperpdf.loader.KioskLoader;
import de.jaltara.epaperpdf.loader.KioskLoader_MembersInjector;
import de.jaltara.epaperpdf.loader.OfflineArticleLoader;
import de.jaltara.epaperpdf.loader.OfflineArticleLoader_MembersInjector;
import de.jaltara.epaperpdf.loader.OnlineArticleLoader;
import de.jaltara.epaperpdf.loader.OnlineArticleLoader_MembersInjector;
import de.jaltara.epaperpdf.loader.PageLoader;
import de.jaltara.epaperpdf.loader.PageLoader_MembersInjector;
import de.jaltara.epaperpdf.loader.SearchResultsLoader;
import de.jaltara.epaperpdf.loader.SearchResultsLoader_MembersInjector;
import de.jaltara.epaperpdf.loader.TocLoader;
import de.jaltara.epaperpdf.loader.TocLoader_MembersInjector;
import de.jaltara.epaperpdf.managers.AuthorizationManager_Factory;
import de.jaltara.epaperpdf.managers.BillingManager;
import de.jaltara.epaperpdf.managers.BillingManager_Factory;
import de.jaltara.epaperpdf.managers.BillingServiceManager;
import de.jaltara.epaperpdf.managers.BillingServiceManager_Factory;
import de.jaltara.epaperpdf.managers.BuyNotificationManager;
import de.jaltara.epaperpdf.managers.BuyNotificationManager_Factory;
import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.managers.ContentManager_Factory;
import de.jaltara.epaperpdf.managers.DeviceManager;
import de.jaltara.epaperpdf.managers.DeviceManager_Factory;
import de.jaltara.epaperpdf.managers.EditionsManager_Factory;
import de.jaltara.epaperpdf.managers.LoginDialogDispatcher;
import de.jaltara.epaperpdf.managers.LoginDialogDispatcher_Factory;
import de.jaltara.epaperpdf.managers.PrefetchManager;
import de.jaltara.epaperpdf.managers.PrefetchManager_Factory;
import de.jaltara.epaperpdf.managers.PushManager;
import de.jaltara.epaperpdf.managers.PushManager_Factory;
import de.jaltara.epaperpdf.managers.ReceiptManager;
import de.jaltara.epaperpdf.managers.ReceiptManager_Factory;
import de.jaltara.epaperpdf.managers.RssManager;
import de.jaltara.epaperpdf.managers.RssManager_Factory;
import de.jaltara.epaperpdf.managers.SubscriptionsManager;
import de.jaltara.epaperpdf.managers.SubscriptionsManager_Factory;
import de.jaltara.epaperpdf.managers.SyncManager;
import de.jaltara.epaperpdf.managers.SyncManager_Factory;
import de.jaltara.epaperpdf.model.BookmarkedArticle;
import de.jaltara.epaperpdf.model.Component;
import de.jaltara.epaperpdf.model.Device;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Page;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.model.subscription.BillingIssues;
import de.jaltara.epaperpdf.model.subscription.Consumes;
import de.jaltara.epaperpdf.model.subscription.Editions;
import de.jaltara.epaperpdf.model.subscription.Subscriptions;
import de.jaltara.epaperpdf.providers.AccountProvider;
import de.jaltara.epaperpdf.providers.AccountProvider_Factory;
import de.jaltara.epaperpdf.providers.CompositeDisposable_Factory;
import de.jaltara.epaperpdf.providers.ConfigurationProvider;
import de.jaltara.epaperpdf.providers.ConfigurationProvider_Factory;
import de.jaltara.epaperpdf.providers.PdfFetcherProvider;
import de.jaltara.epaperpdf.providers.PdfFetcherProvider_Factory;
import de.jaltara.epaperpdf.providers.PdfPlugRendererProvider;
import de.jaltara.epaperpdf.providers.PdfPlugRendererProvider_Factory;
import de.jaltara.epaperpdf.providers.PlugPdfDocumentProvider;
import de.jaltara.epaperpdf.providers.PlugPdfDocumentProvider_Factory;
import de.jaltara.epaperpdf.providers.UUIDProviderImpl;
import de.jaltara.epaperpdf.providers.UUIDProviderImpl_Factory;
import de.jaltara.epaperpdf.services.EpFirebaseInstanceIdService;
import de.jaltara.epaperpdf.services.EpFirebaseInstanceIdService_MembersInjector;
import de.jaltara.epaperpdf.services.EpFirebaseMessagingService;
import de.jaltara.epaperpdf.services.EpFirebaseMessagingService_MembersInjector;
import de.jaltara.epaperpdf.services.EpGcmJobService;
import de.jaltara.epaperpdf.services.EpGcmJobService_MembersInjector;
import de.jaltara.epaperpdf.services.EpJobService;
import de.jaltara.epaperpdf.services.EpJobService_MembersInjector;
import de.jaltara.epaperpdf.storage.BookmarkManager;
import de.jaltara.epaperpdf.storage.BookmarkManager_Factory;
import de.jaltara.epaperpdf.storage.PushMessageManager;
import de.jaltara.epaperpdf.storage.PushMessageManager_Factory;
import de.jaltara.epaperpdf.store.FileStore;
import de.jaltara.epaperpdf.store.FileStoreFactory;
import de.jaltara.epaperpdf.store.FileStoreFactory_Factory;
import de.jaltara.epaperpdf.tasks.DeltaTask;
import de.jaltara.epaperpdf.tasks.DeltaTask_MembersInjector;
import de.jaltara.epaperpdf.tileview.PdfBitmapProviderFactory;
import de.jaltara.epaperpdf.tileview.PdfBitmapProviderFactory_Factory;
import de.jaltara.epaperpdf.ui.ArchiveActivity;
import de.jaltara.epaperpdf.ui.ArchiveActivity_MembersInjector;
import de.jaltara.epaperpdf.ui.ArchiveView;
import de.jaltara.epaperpdf.ui.ArchiveViewImpl_Factory;
import de.jaltara.epaperpdf.ui.ArticlesActivity;
import de.jaltara.epaperpdf.ui.ArticlesActivity_MembersInjector;
import de.jaltara.epaperpdf.ui.ArticlesSearchResultsActivity;
import de.jaltara.epaperpdf.ui.ArticlesSearchResultsActivity_MembersInjector;
import de.jaltara.epaperpdf.ui.ArticlesView;
import de.jaltara.epaperpdf.ui.ArticlesViewImpl_Factory;
import de.jaltara.epaperpdf.ui.BookmarksActivity;
import de.jaltara.epaperpdf.ui.BookmarksActivity_MembersInjector;
import de.jaltara.epaperpdf.ui.DrawerViewImpl;
import de.jaltara.epaperpdf.ui.DrawerViewImpl_Factory;
import de.jaltara.epaperpdf.ui.FragmentArchive;
import de.jaltara.epaperpdf.ui.FragmentArchive_MembersInjector;
import de.jaltara.epaperpdf.ui.FragmentArticleWeb;
import de.jaltara.epaperpdf.ui.FragmentArticleWeb_MembersInjector;
import de.jaltara.epaperpdf.ui.FragmentBookmark;
import de.jaltara.epaperpdf.ui.FragmentBookmark_MembersInjector;
import de.jaltara.epaperpdf.ui.FragmentIssue;
import de.jaltara.epaperpdf.ui.FragmentIssue_MembersInjector;
import de.jaltara.epaperpdf.ui.InternActivity;
import de.jaltara.epaperpdf.ui.InternActivity_MembersInjector;
import de.jaltara.epaperpdf.ui.IssueActivity;
import de.jaltara.epaperpdf.ui.IssueActivity_MembersInjector;
import de.jaltara.epaperpdf.ui.IssueView;
import de.jaltara.epaperpdf.ui.IssueViewImpl_Factory;
import de.jaltara.epaperpdf.ui.SearchHelper;
import de.jaltara.epaperpdf.ui.SettingsActivity;
import de.jaltara.epaperpdf.ui.SettingsActivity_MembersInjector;
import de.jaltara.epaperpdf.ui.SingleArticleActivity;
import de.jaltara.epaperpdf.ui.SingleArticleActivity_MembersInjector;
import de.jaltara.epaperpdf.ui.SingleArticleViewImpl;
import de.jaltara.epaperpdf.ui.SinglePdfView;
import de.jaltara.epaperpdf.ui.SinglePdfViewActivity;
import de.jaltara.epaperpdf.ui.SinglePdfViewActivity_MembersInjector;
import de.jaltara.epaperpdf.ui.SinglePdfViewImpl_Factory;
import de.jaltara.epaperpdf.ui.SplashActivity;
import de.jaltara.epaperpdf.ui.SplashActivity_MembersInjector;
import de.jaltara.epaperpdf.ui.SplashView;
import de.jaltara.epaperpdf.ui.SubscriptionsInfoActivity;
import de.jaltara.epaperpdf.ui.SubscriptionsInfoActivity_MembersInjector;
import de.jaltara.epaperpdf.ui.TocView_Factory;
import de.jaltara.epaperpdf.ui.edition.SelectEditionActivity;
import de.jaltara.epaperpdf.ui.edition.SelectEditionActivity_MembersInjector;
import de.jaltara.epaperpdf.ui.edition.SelectEditionView;
import de.jaltara.epaperpdf.ui.news.CategoriesFragment;
import de.jaltara.epaperpdf.ui.news.CategoriesFragment_MembersInjector;
import de.jaltara.epaperpdf.ui.news.CategoriesView;
import de.jaltara.epaperpdf.ui.news.CategoriesViewImpl_Factory;
import de.jaltara.epaperpdf.ui.news.CategoryDetailsActivity;
import de.jaltara.epaperpdf.ui.news.CategoryDetailsActivity_MembersInjector;
import de.jaltara.epaperpdf.ui.news.CategoryDetailsFragment;
import de.jaltara.epaperpdf.ui.news.CategoryDetailsFragment_MembersInjector;
import de.jaltara.epaperpdf.ui.news.CategoryDetailsView;
import de.jaltara.epaperpdf.ui.news.CategoryDetailsViewImpl_Factory;
import de.jaltara.epaperpdf.ui.news.FragmentRss;
import de.jaltara.epaperpdf.ui.news.FragmentRss_MembersInjector;
import de.jaltara.epaperpdf.ui.pdf.ComponentsLoaderCallback_Factory;
import de.jaltara.epaperpdf.ui.pdf.FragmentPdfPageTileView;
import de.jaltara.epaperpdf.ui.pdf.FragmentPdfPageTileView_MembersInjector;
import de.jaltara.epaperpdf.ui.pdf.IssueLoaderCallbacks;
import de.jaltara.epaperpdf.ui.pdf.IssueLoaderCallbacks_Factory;
import de.jaltara.epaperpdf.ui.pdf.PdfView;
import de.jaltara.epaperpdf.ui.pdf.PdfViewActivity;
import de.jaltara.epaperpdf.ui.pdf.PdfViewActivity_MembersInjector;
import de.jaltara.epaperpdf.ui.pdf.PdfViewImpl_Factory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Billing;

import retrofit2.Retrofit;

/**
 * Root implementation of ApplicationComponent, one per successful Builder.build() call. Provider
 * fields are filled only inside initialize, and the inner screen components read them, so a screen
 * component must not be built before the constructor has finished.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Interceptor> provideLoggingApplicationInterceptorProvider;

  /**
   * Concrete interceptor provider handed to InterceptorsModule, which returns it typed as
   * Interceptor in the next field. The set of application interceptors needs the Interceptor type,
   * so the concrete provider is not added to the set directly.
   */
  private Provider<SuseBasicAuthInterceptor> suseBasicAuthInterceptorProvider;

  private Provider<Interceptor> provideBasicAuthInterceptorProvider;

  private Provider<Context> provideAppContextProvider;

  private Provider<AccountProvider> accountProvider;

  private Provider<SuseDeviceAuthInterceptor> suseDeviceAuthInterceptorProvider;

  private Provider<Interceptor> provideDeviceAuthInterceptorProvider;

  private Provider<AlwaysCloseConnectionInterceptor> alwaysCloseConnectionInterceptorProvider;

  private Provider<Interceptor> provideAlwaysCloseConnectionInterceptorProvider;

  /**
   * Set of application-level interceptors. The SetFactory behind it builds a new set from its
   * member providers on each get(). It is not cached itself, but its only reader is the cached
   * OkHttpClient binding, so in practice it is read when that client is first created.
   */
  private Provider<Set<Interceptor>> okApplicationSetOfInterceptorProvider;

  private Provider<Interceptor> provideLoggingNetworkInterceptorProvider;

  private Provider<Interceptor> provideChuckNetworkInterceptorProvider;

  /**
   * Second interceptor set, for network-level interceptors, passed to the same OkHttpClient
   * factory as a separate argument.
   */
  private Provider<Set<Interceptor>> okNetworkSetOfInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Retrofit.Builder> providesRetrofitBuilderProvider;

  private Provider<Retrofit> provideContentRetrofitProvider;

  private Provider<ContentEndpoint> providesContentEndpointProvider;

  /**
   * Kept as the factory type instead of a cached provider: no DoubleCheck is applied, so this
   * binding adds no caching. Its one consumer in this class, ContentManager, is cached, which
   * limits how often anyone reaches this factory.
   */
  private ContentApi_Factory contentApiProvider;

  private Provider<FileStoreFactory> fileStoreFactoryProvider;

  private Provider<DatabaseManager> provideDatabaseManagerProvider;

  private Provider<ContentManager> contentManagerProvider;

  private Provider<Retrofit> provideSuseRetrofitProvider;

  private Provider<SuseEndpoint> providesSuseEndpointProvider;

  private SuseSubscriptionApi_Factory suseSubscriptionApiProvider;

  private Provider<SubscriptionApi> providesSuseApiProvider;

  private Provider<FileStore<Consumes>> provideConsumesProvider;

  private Provider<FileStore<BillingIssues>> provideSubscriptionIssuesStoreProvider;

  private Provider<UUIDProviderImpl> uUIDProviderImplProvider;

  private Provider<FileStore<Device>> provideDeviceFileStoreProvider;

  private Provider<DeviceManager> deviceManagerProvider;

  private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

  private Provider<BillingServiceManager> billingServiceManagerProvider;

  private Provider<Retrofit> provideRssRetrofitProvider;

  private Provider<RssEndpoint> providesRssEndpointProvider;

  private Provider<RssApi> rssApiProvider;

  private Provider<RssManager> rssManagerProvider;

  private Provider<BookmarkManager> bookmarkManagerProvider;

  private Provider<CustomLogger> provideCustomLoggerProvider;

  private Provider<Configuration> provideJobManagerConfigurationProvider;

  private Provider<JobManager> provideJobManagerProvider;

  private Provider<DownloadController> downloadControllerProvider;

  private Provider<AnalyticsFirebaseImpl> analyticsFirebaseImplProvider;

  private Provider<Analytics> provideFirebaseAnalyticsProvider;

  private Provider<AnalyticsGoogleImpl> analyticsGoogleImplProvider;

  private Provider<Analytics> provideGoogleAnalyticsProvider;

  private Provider<Retrofit> provideAnalyticsRetrofitProvider;

  private Provider<AnalyticsEndpoint> provideAnalyticsEndpointProvider;

  private AnalyticsApi_Factory analyticsApiProvider;

  private Provider<AnalyticsMulticomImpl> analyticsMulticomImplProvider;

  private Provider<Analytics> provideMulticomAnalyticsProvider;

  private Provider<Set<Analytics>> setOfAnalyticsProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<PushMessageManager> pushMessageManagerProvider;

  private SusePushApi_Factory susePushApiProvider;

  private Provider<PushApi> providesSusePushApiProvider;

  /**
   * Uncached authorization factory. Many cached managers and the screen-level login dispatchers
   * and drawers receive this factory, not one shared cached instance, so any sharing of
   * authorization state depends on the factory itself.
   */
  private AuthorizationManager_Factory authorizationManagerProvider;

  private Provider<PushManager> pushManagerProvider;

  private CrashlyticsInstrumentation_Factory crashlyticsInstrumentationProvider;

  private Provider<Instrumentation> providesCrashlyticsInstrumentationProvider;

  private Provider<EpApplication> provideApplicationProvider;

  private Provider<Application.ActivityLifecycleCallbacks> provideActivityLifecycleCallbacksProvider;

  private ActivityLifecycleInstrumentation_Factory activityLifecycleInstrumentationProvider;

  private Provider<Instrumentation> providesActivityLifecycleInstrumentationProvider;

  private PdfInstrumentation_Factory pdfInstrumentationProvider;

  private Provider<Instrumentation> providesPdfInstrumentationProvider;

  private Provider<DatabaseInstrumentation> databaseInstrumentationProvider;

  /**
   * Map with integer keys 0 to 3, one entry per instrumentation. The keys fix which
   * instrumentation fills which slot; the composite instrumentation is built from this map.
   */
  private Provider<Map<Integer, Instrumentation>> mapOfIntegerAndInstrumentationProvider;

  private CompositeInstrumentation_Factory compositeInstrumentationProvider;

  private Provider<Instrumentation> providesInstrumentationProvider;

  private Provider<ReceiptManager> receiptManagerProvider;

  private Provider<FileStore<Editions>> provideEditionsStoreProvider;

  /**
   * Raw Provider with no type argument, but its value comes from a DoubleCheck wrapper, so one
   * editions manager per root is reused by the sync manager and by every BillingManager built in
   * the screen components.
   */
  private Provider editionsManagerProvider;

  private BillingModule_ProvideSusePurchaseVerifierFactory provideSusePurchaseVerifierProvider;

  private Provider<Billing> providesBillingProvider;

  private Provider<FileStore<Subscriptions>> provideSubscriptionFileStoreProvider;

  private Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private Provider<SyncManager> syncManagerProvider;

  private Provider<BuyNotificationManager> buyNotificationManagerProvider;

  /**
   * Cached configuration source read by the PDF screens: the components loader callback, the
   * prefetch manager and each page fragment.
   */
  private Provider<ConfigurationProvider> configurationProvider;

  /**
   * Private so that instances come only from Builder.build(), which makes sure every module field
   * is set before initialize reads it.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder on each call. Two builders produce two independent graphs, each with
   * its own set of cached root objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field; nothing is created here, objects are built lazily on the first
   * get(). The order matters because each factory captures the provider fields passed to it at
   * this moment, and a field not yet assigned would be captured as null. Example:
   * deviceManagerProvider is set before authorizationManagerProvider, which takes it, and
   * billingServiceManagerProvider comes after both because it takes the authorization factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Logging interceptor from InterceptorsModule with no other dependency. The cache keeps one
    // object, so each rebuild of the application interceptor set contains the same instance.
    this.provideLoggingApplicationInterceptorProvider =
        DoubleCheck.provider(
            InterceptorsModule_ProvideLoggingApplicationInterceptorFactory.create(
                builder.interceptorsModule));

    // Constructor factory with no arguments, cached so one basic-auth interceptor exists per root.
    this.suseBasicAuthInterceptorProvider =
        DoubleCheck.provider(SuseBasicAuthInterceptor_Factory.create());

    // The module receives the concrete basic-auth provider and returns it typed as Interceptor;
    // the outer DoubleCheck caches the module's result so the module method runs once.
    this.provideBasicAuthInterceptorProvider =
        DoubleCheck.provider(
            InterceptorsModule_ProvideBasicAuthInterceptorFactory.create(
                builder.interceptorsModule, suseBasicAuthInterceptorProvider));

    // Application context from ApplicationModule, the one module Builder.build refuses to create
    // by default. Many root bindings and several screen-level loaders and the prefetch manager
    // depend on it.
    this.provideAppContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAppContextFactory.create(builder.applicationModule));

    // Account source built from the app context. Because it is cached here, the device-auth
    // interceptor, every drawer, FragmentIssue and SplashActivity all receive the same object.
    this.accountProvider =
        DoubleCheck.provider(AccountProvider_Factory.create(provideAppContextProvider));

    // The device-auth interceptor needs the account source, so accountProvider must be assigned
    // before this line.
    this.suseDeviceAuthInterceptorProvider =
        DoubleCheck.provider(SuseDeviceAuthInterceptor_Factory.create(accountProvider));

    this.provideDeviceAuthInterceptorProvider =
        DoubleCheck.provider(
            InterceptorsModule_ProvideDeviceAuthInterceptorFactory.create(
                builder.interceptorsModule, suseDeviceAuthInterceptorProvider));

    this.alwaysCloseConnectionInterceptorProvider =
        DoubleCheck.provider(AlwaysCloseConnectionInterceptor_Factory.create());

    // Fourth member of the application interceptor set, wrapped by the module in the same way as
    // the basic-auth and device-auth interceptors.
    this.provideAlwaysCloseConnectionInterceptorProvider =
        DoubleCheck.provider(
            InterceptorsModule_ProvideAlwaysCloseConnectionInterceptorFactory.create(
                builder.interceptorsModule, alwaysCloseConnectionInterceptorProvider));

    // Collects the four application interceptors. builder(4, 0) declares four single-element
    // providers and zero collection providers, matching the four addProvider calls that follow.
    // Because the result is a set, two providers returning equal interceptors would leave a single
    // entry.
    this.okApplicationSetOfInterceptorProvider =
        SetFactory.<Interceptor>builder(4, 0)
            .addProvider(provideLoggingApplicationInterceptorProvider)
            .addProvider(provideBasicAuthInterceptorProvider)
            .addProvider(provideDeviceAuthInterceptorProvider)
            .addProvider(provideAlwaysCloseConnectionInterceptorProvider)
            .build();

    // Network-level logging interceptor, a different binding from the application-level logging
    // interceptor above.
    this.provideLoggingNetworkInterceptorProvider =
        DoubleCheck.provider(
            InterceptorsModule_ProvideLoggingNetworkInterceptorFactory.create(
                builder.interceptorsModule));

    // This network interceptor needs the app context, so it comes after provideAppContextProvider.
    this.provideChuckNetworkInterceptorProvider =
        DoubleCheck.provider(
            InterceptorsModule_ProvideChuckNetworkInterceptorFactory.create(
                builder.interceptorsModule, provideAppContextProvider));

    // builder(2, 0): two single-element providers and no collection providers, for the logging and
    // context-based network interceptors.
    this.okNetworkSetOfInterceptorProvider =
        SetFactory.<Interceptor>builder(2, 0)
            .addProvider(provideLoggingNetworkInterceptorProvider)
            .addProvider(provideChuckNetworkInterceptorProvider)
            .build();

    // One OkHttpClient per root, built from both interceptor sets. Every Retrofit factory below
    // receives the same cached Retrofit.Builder, which is built from this client.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(
                builder.networkModule, okApplicationSetOfInterceptorProvider, okNetworkSetOfInterceptorProvider));

    // One Gson per root, shared by the Retrofit builder, FileStoreFactory, BookmarkManager and
    // every loader, task and fragment injected with an mGson field.
    this.provideGsonProvider =
        DoubleCheck.provider(GsonModule_ProvideGsonFactory.create(builder.gsonModule));

    // Shared Retrofit.Builder combining the cached client and Gson; the content, Suse, RSS and
    // analytics Retrofits all take this same builder provider.
    this.providesRetrofitBuilderProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesRetrofitBuilderFactory.create(
                builder.networkModule, provideOkHttpClientProvider, provideGsonProvider));

    // Unlike the Suse, RSS and analytics Retrofits, which take only the builder, the content
    // Retrofit also takes the app context.
    this.provideContentRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideContentRetrofitFactory.create(
                builder.networkModule, providesRetrofitBuilderProvider, provideAppContextProvider));

    // The first get() on this endpoint triggers the whole network chain: content Retrofit, then
    // the builder, OkHttpClient, both interceptor sets with their interceptors, Gson and the app
    // context. Later gets return the cached endpoint without touching that chain again.
    this.providesContentEndpointProvider =
        DoubleCheck.provider(
            EndpointsModule_ProvidesContentEndpointFactory.create(
                builder.endpointsModule, provideContentRetrofitProvider));

    // Uncached API factory over the content endpoint; its one consumer here is the cached
    // ContentManager.
    this.contentApiProvider = ContentApi_Factory.create(providesContentEndpointProvider);

    // Factory for typed file stores, needing the app context and Gson. Every StoreModule binding
    // and the content, RSS and push message managers share this one instance.
    this.fileStoreFactoryProvider =
        DoubleCheck.provider(
            FileStoreFactory_Factory.create(provideAppContextProvider, provideGsonProvider));

    // One DatabaseManager per root, from ManagersModule and the app context; loaders, activities,
    // the download controller, analytics and the database instrumentation all share it.
    this.provideDatabaseManagerProvider =
        DoubleCheck.provider(
            ManagersModule_ProvideDatabaseManagerFactory.create(
                builder.managersModule, provideAppContextProvider));

    // ContentManager combines the content API, file stores and database. Being cached at the root,
    // one instance serves the loaders, fragments, services, SplashActivity and every PDF and
    // articles screen.
    this.contentManagerProvider =
        DoubleCheck.provider(
            ContentManager_Factory.create(
                contentApiProvider, fileStoreFactoryProvider, provideDatabaseManagerProvider));

    // Suse Retrofit built only from the shared builder; both the subscription API and the push API
    // below go through its endpoint.
    this.provideSuseRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideSuseRetrofitFactory.create(
                builder.networkModule, providesRetrofitBuilderProvider));

    this.providesSuseEndpointProvider =
        DoubleCheck.provider(
            EndpointsModule_ProvidesSuseEndpointFactory.create(
                builder.endpointsModule, provideSuseRetrofitProvider));

    // Uncached factory for the Suse subscription API, kept only to be wrapped in the next step.
    this.suseSubscriptionApiProvider =
        SuseSubscriptionApi_Factory.create(providesSuseEndpointProvider);

    // The raw cast lets the concrete API factory serve as Provider<SubscriptionApi>, and
    // DoubleCheck caches it. Every SubscriptionApi consumer here (device, authorization, billing
    // service, receipt, editions and subscriptions managers and SettingsActivity) receives this
    // one cached instance.
    this.providesSuseApiProvider =
        DoubleCheck.provider((Provider) suseSubscriptionApiProvider);

    // Consumes store from StoreModule; like the other typed stores below it is built through the
    // one FileStoreFactory.
    this.provideConsumesProvider =
        DoubleCheck.provider(
            StoreModule_ProvideConsumesFactory.create(builder.storeModule, fileStoreFactoryProvider));

    this.provideSubscriptionIssuesStoreProvider =
        DoubleCheck.provider(
            StoreModule_ProvideSubscriptionIssuesStoreFactory.create(
                builder.storeModule, fileStoreFactoryProvider));

    // UUID source from the app context; it is passed to DeviceManager_Factory with a raw cast, so
    // the factory's declared parameter type need not be UUIDProviderImpl.
    this.uUIDProviderImplProvider =
        DoubleCheck.provider(UUIDProviderImpl_Factory.create(provideAppContextProvider));

    this.provideDeviceFileStoreProvider =
        DoubleCheck.provider(
            StoreModule_ProvideDeviceFileStoreFactory.create(
                builder.storeModule, fileStoreFactoryProvider));

    // DeviceManager needs the subscription API, UUID source, device store and app context, so all
    // four are assigned above it. It is cached and shared by authorization, analytics, sync,
    // SettingsActivity and every drawer.
    this.deviceManagerProvider =
        DoubleCheck.provider(
            DeviceManager_Factory.create(
                providesSuseApiProvider,
                (Provider) uUIDProviderImplProvider,
                provideDeviceFileStoreProvider,
                provideAppContextProvider));

    // Authorization factory left uncached, depending on the cached subscription API, account
    // source and device manager; it must follow all three.
    this.authorizationManagerProvider =
        AuthorizationManager_Factory.create(
            providesSuseApiProvider, accountProvider, deviceManagerProvider);

    // Remote config from ApplicationModule, read by the billing service manager, PdfViewImpl and
    // SplashActivity.
    this.provideFirebaseRemoteConfigProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFirebaseRemoteConfigFactory.create(builder.applicationModule));

    // Billing service manager with five dependencies; the authorization factory is passed as is,
    // not a cached instance, while the other four are cached root bindings.
    this.billingServiceManagerProvider =
        DoubleCheck.provider(
            BillingServiceManager_Factory.create(
                providesSuseApiProvider,
                provideConsumesProvider,
                provideSubscriptionIssuesStoreProvider,
                authorizationManagerProvider,
                provideFirebaseRemoteConfigProvider));

    // RSS Retrofit, endpoint and API form a chain of cached bindings; RssManager adds the file
    // stores, and it reaches online articles and category detail fragments.
    this.provideRssRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRssRetrofitFactory.create(
                builder.networkModule, providesRetrofitBuilderProvider));

    this.providesRssEndpointProvider =
        DoubleCheck.provider(
            EndpointsModule_ProvidesRssEndpointFactory.create(
                builder.endpointsModule, provideRssRetrofitProvider));

    this.rssApiProvider =
        DoubleCheck.provider(RssApi_Factory.create(providesRssEndpointProvider));

    this.rssManagerProvider =
        DoubleCheck.provider(RssManager_Factory.create(rssApiProvider, fileStoreFactoryProvider));

    // BookmarkManager needs only the app context and Gson, and is shared by bookmark loaders, RSS
    // item adapters, the PDF and article screens and web article fragments.
    this.bookmarkManagerProvider =
        DoubleCheck.provider(
            BookmarkManager_Factory.create(provideAppContextProvider, provideGsonProvider));

    // Job queue chain: custom logger, then configuration built from context and logger, then
    // JobManager from that configuration. Each step is cached, so one JobManager serves the job
    // services, messaging service, activities and fragments.
    this.provideCustomLoggerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCustomLoggerFactory.create(builder.applicationModule));

    this.provideJobManagerConfigurationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideJobManagerConfigurationFactory.create(
                builder.applicationModule, provideAppContextProvider, provideCustomLoggerProvider));

    this.provideJobManagerProvider =
        DoubleCheck.provider(
            ManagersModule_ProvideJobManagerFactory.create(
                builder.managersModule, provideJobManagerConfigurationProvider));

    // DownloadController couples the shared JobManager with the DatabaseManager.
    this.downloadControllerProvider =
        DoubleCheck.provider(
            DownloadController_Factory.create(
                provideJobManagerProvider, provideDatabaseManagerProvider));

    // Firebase analytics backend, wrapped by AnalyticsModule as an Analytics binding in the next
    // step.
    this.analyticsFirebaseImplProvider =
        DoubleCheck.provider(AnalyticsFirebaseImpl_Factory.create(provideAppContextProvider));

    this.provideFirebaseAnalyticsProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideFirebaseAnalyticsFactory.create(
                builder.analyticsModule, analyticsFirebaseImplProvider));

    // Google analytics backend from the app context, wrapped the same way.
    this.analyticsGoogleImplProvider =
        DoubleCheck.provider(AnalyticsGoogleImpl_Factory.create(provideAppContextProvider));

    this.provideGoogleAnalyticsProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideGoogleAnalyticsFactory.create(
                builder.analyticsModule, analyticsGoogleImplProvider));

    // Analytics Retrofit and endpoint feed the uncached analytics API factory used by the third
    // backend.
    this.provideAnalyticsRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideAnalyticsRetrofitFactory.create(
                builder.networkModule, providesRetrofitBuilderProvider));

    this.provideAnalyticsEndpointProvider =
        DoubleCheck.provider(
            EndpointsModule_ProvideAnalyticsEndpointFactory.create(
                builder.endpointsModule, provideAnalyticsRetrofitProvider));

    this.analyticsApiProvider =
        AnalyticsApi_Factory.create(provideAnalyticsEndpointProvider);

    // This backend needs the analytics API, device manager and database, so it is built only after
    // those bindings exist.
    this.analyticsMulticomImplProvider =
        DoubleCheck.provider(
            AnalyticsMulticomImpl_Factory.create(
                analyticsApiProvider, deviceManagerProvider, provideDatabaseManagerProvider));

    this.provideMulticomAnalyticsProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideMulticomAnalyticsFactory.create(
                builder.analyticsModule, analyticsMulticomImplProvider));

    // builder(3, 0): three single-element providers, one per analytics backend, and no collection
    // providers.
    this.setOfAnalyticsProvider =
        SetFactory.<Analytics>builder(3, 0)
            .addProvider(provideFirebaseAnalyticsProvider)
            .addProvider(provideGoogleAnalyticsProvider)
            .addProvider(provideMulticomAnalyticsProvider)
            .build();

    // AnalyticsManager receives the whole set instead of each backend, so the first get() on it
    // can create all three backends and, through the third, the analytics Retrofit chain and
    // device manager.
    this.analyticsManagerProvider =
        DoubleCheck.provider(
            AnalyticsManager_Factory.create(setOfAnalyticsProvider, provideAppContextProvider));

    // Push message store manager from the app context and FileStoreFactory, shared by the
    // messaging service and FragmentIssue.
    this.pushMessageManagerProvider =
        DoubleCheck.provider(
            PushMessageManager_Factory.create(provideAppContextProvider, fileStoreFactoryProvider));

    this.susePushApiProvider =
        SusePushApi_Factory.create(providesSuseEndpointProvider);

    // Same pattern as the subscription API: the uncached push API factory is cast to
    // Provider<PushApi> and cached.
    this.providesSusePushApiProvider =
        DoubleCheck.provider((Provider) susePushApiProvider);

    // PushManager takes the cached push API and the uncached authorization factory.
    this.pushManagerProvider =
        DoubleCheck.provider(
            PushManager_Factory.create(providesSusePushApiProvider, authorizationManagerProvider));

    this.crashlyticsInstrumentationProvider =
        CrashlyticsInstrumentation_Factory.create(provideAppContextProvider);

    // The raw cast turns the concrete instrumentation factory into a Provider<Instrumentation>,
    // and the cache keeps one instance for the map below.
    this.providesCrashlyticsInstrumentationProvider =
        DoubleCheck.provider((Provider) crashlyticsInstrumentationProvider);

    // EpApplication binding from ApplicationModule, needed by the lifecycle instrumentation.
    this.provideApplicationProvider =
        DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));

    // EpLifecycleHandler_Factory.create() is passed inline and kept in no field; the module turns
    // it into the ActivityLifecycleCallbacks binding, cached once.
    this.provideActivityLifecycleCallbacksProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideActivityLifecycleCallbacksFactory.create(
                builder.applicationModule, EpLifecycleHandler_Factory.create()));

    // Lifecycle instrumentation needs both the application and the callbacks, so it follows both.
    this.activityLifecycleInstrumentationProvider =
        ActivityLifecycleInstrumentation_Factory.create(
            provideApplicationProvider, provideActivityLifecycleCallbacksProvider);

    this.providesActivityLifecycleInstrumentationProvider =
        DoubleCheck.provider((Provider) activityLifecycleInstrumentationProvider);

    this.pdfInstrumentationProvider = PdfInstrumentation_Factory.create(provideAppContextProvider);

    this.providesPdfInstrumentationProvider =
        DoubleCheck.provider((Provider) pdfInstrumentationProvider);

    // Database instrumentation is cached directly with its concrete type, unlike the other three,
    // which are cached as Instrumentation.
    this.databaseInstrumentationProvider =
        DoubleCheck.provider(DatabaseInstrumentation_Factory.create(provideDatabaseManagerProvider));

    // MapFactory.builder(4) is sized for the four puts that follow. Each value is cast to a raw
    // Provider so it fits the map's Instrumentation value type; when the map is read, each of the
    // four providers is asked for its instrumentation.
    this.mapOfIntegerAndInstrumentationProvider =
        MapFactory.<Integer, Instrumentation>builder(4)
            .put(0, (Provider) providesCrashlyticsInstrumentationProvider)
            .put(1, (Provider) providesActivityLifecycleInstrumentationProvider)
            .put(2, (Provider) providesPdfInstrumentationProvider)
            .put(3, (Provider) databaseInstrumentationProvider)
            .build();

    // The composite instrumentation is built from the map; it is uncached here and cached in the
    // next step.
    this.compositeInstrumentationProvider =
        CompositeInstrumentation_Factory.create(mapOfIntegerAndInstrumentationProvider);

    // Cached composite; its only consumer in this class is EpApplication's mInstrumentation field.
    this.providesInstrumentationProvider =
        DoubleCheck.provider((Provider) compositeInstrumentationProvider);

    // Receipt manager from the subscription API and the authorization factory.
    this.receiptManagerProvider =
        DoubleCheck.provider(ReceiptManager_Factory.create(providesSuseApiProvider, authorizationManagerProvider));

    this.provideEditionsStoreProvider =
        DoubleCheck.provider(
            StoreModule_ProvideEditionsStoreFactory.create(builder.storeModule, fileStoreFactoryProvider));

    // Editions manager over the subscription API, authorization factory and editions store; it
    // must precede the sync manager and every BillingManager that use it.
    this.editionsManagerProvider =
        DoubleCheck.provider(
            EditionsManager_Factory.create(
                providesSuseApiProvider, authorizationManagerProvider, provideEditionsStoreProvider));

    // Uncached purchase verifier factory, used only as an input to the Billing factory below.
    this.provideSusePurchaseVerifierProvider =
        BillingModule_ProvideSusePurchaseVerifierFactory.create(builder.billingModule);

    // Billing is cached at the root, so the ActivityCheckout of every screen component wraps the
    // same Billing object.
    this.providesBillingProvider =
        DoubleCheck.provider(
            BillingModule_ProvidesBillingFactory.create(
                builder.billingModule, provideAppContextProvider, provideSusePurchaseVerifierProvider));

    this.provideSubscriptionFileStoreProvider =
        DoubleCheck.provider(
            StoreModule_ProvideSubscriptionFileStoreFactory.create(
                builder.storeModule, fileStoreFactoryProvider));

    // Subscriptions manager over the subscription API, subscriptions store and authorization
    // factory.
    this.subscriptionsManagerProvider =
        DoubleCheck.provider(
            SubscriptionsManager_Factory.create(
                providesSuseApiProvider, provideSubscriptionFileStoreProvider, authorizationManagerProvider));

    // SyncManager takes six dependencies, so it is among the last root bindings. It is shared by
    // every BillingManager, SettingsActivity, SelectEditionActivity and SplashActivity.
    this.syncManagerProvider =
        DoubleCheck.provider(
            SyncManager_Factory.create(
                deviceManagerProvider,
                authorizationManagerProvider,
                billingServiceManagerProvider,
                editionsManagerProvider,
                subscriptionsManagerProvider,
                provideDatabaseManagerProvider));

    // No dependencies; cached so PdfViewImpl instances of different PDF screens share one object.
    this.buyNotificationManagerProvider =
        DoubleCheck.provider(BuyNotificationManager_Factory.create());

    // Assigned last, but only read later by PDF screen components, which are built after
    // initialize has finished.
    this.configurationProvider =
        DoubleCheck.provider(ConfigurationProvider_Factory.create(provideAppContextProvider));
  }

  /**
   * Each public inject forwards to a private helper that sets fields through the matching
   * MembersInjector. The values come from cached root providers, so injecting the same object
   * twice sets the same instances again.
   */
  @Override
  public void inject(ArchiveProductsLoader archiveProductsLoader) {
    injectArchiveProductsLoader(archiveProductsLoader);
  }

  @Override
  public void inject(ArchiveProductLoader archiveProductLoader) {
    injectArchiveProductLoader(archiveProductLoader);
  }

  @Override
  public void inject(OfflineArticleLoader offlineArticleLoader) {
    injectOfflineArticleLoader(offlineArticleLoader);
  }

  @Override
  public void inject(OnlineArticleLoader onlineArticleLoader) {
    injectOnlineArticleLoader(onlineArticleLoader);
  }

  @Override
  public void inject(ArticlesLoader articlesLoader) {
    injectArticlesLoader(articlesLoader);
  }

  @Override
  public void inject(BookmarkArticlesLoader bookmarkArticlesLoader) {
    injectBookmarkArticlesLoader(bookmarkArticlesLoader);
  }

  @Override
  public void inject(BookmarkPagesLoader bookmarkPagesLoader) {
    injectBookmarkPagesLoader(bookmarkPagesLoader);
  }

  @Override
  public void inject(ConfigLoader configLoader) {
    injectConfigLoader(configLoader);
  }

  @Override
  public void inject(EditionsLoader editionsLoader) {
    injectEditionsLoader(editionsLoader);
  }

  @Override
  public void inject(EditionsHierarchyLoader editionsHierarchyLoader) {
    injectEditionsHierarchyLoader(editionsHierarchyLoader);
  }

  @Override
  public void inject(SearchResultsLoader searchResultsLoader) {
    injectSearchResultsLoader(searchResultsLoader);
  }

  @Override
  public void inject(IssuesLoader issuesLoader) {
    injectIssuesLoader(issuesLoader);
  }

  @Override
  public void inject(KioskLoader kioskLoader) {
    injectKioskLoader(kioskLoader);
  }

  @Override
  public void inject(PageLoader pageLoader) {
    injectPageLoader(pageLoader);
  }

  @Override
  public void inject(TocLoader tocLoader) {
    injectTocLoader(tocLoader);
  }

  @Override
  public void inject(FragmentArchive fragmentArchive) {
    injectFragmentArchive(fragmentArchive);
  }

  @Override
  public void inject(EpFirebaseMessagingService epFirebaseMessagingService) {
    injectEpFirebaseMessagingService(epFirebaseMessagingService);
  }

  @Override
  public void inject(EpFirebaseInstanceIdService epFirebaseInstanceIdService) {
    injectEpFirebaseInstanceIdService(epFirebaseInstanceIdService);
  }

  @Override
  public void inject(EpGcmJobService epGcmJobService) {
    injectEpGcmJobService(epGcmJobService);
  }

  @Override
  public void inject(EpJobService epJobService) {
    injectEpJobService(epJobService);
  }

  @Override
  public void inject(DeltaTask deltaTask) {
    injectDeltaTask(deltaTask);
  }

  /**
   * Each call returns a new builder, so each screen gets its own activity-scoped graph while root
   * objects stay shared.
   */
  @Override
  public ArchiveViewComponent.Builder archiveViewComponentBuilder() {
    return new ArchiveViewComponentBuilder();
  }

  @Override
  public IssueViewComponent.Builder issueViewComponentBuilder() {
    return new IssueViewComponentBuilder();
  }

  @Override
  public InternViewComponent.Builder internViewComponentBuilder() {
    return new InternViewComponentBuilder();
  }

  @Override
  public SettingsViewComponent.Builder settingsViewComponentBuilder() {
    return new SettingsViewComponentBuilder();
  }

  @Override
  public PdfViewComponent.Builder pdfViewComponentBuilder() {
    return new PdfViewComponentBuilder();
  }

  @Override
  public SelectEditionViewComponent.Builder selectEditionViewComponentBuilder() {
    return new SelectEditionViewComponentBuilder();
  }

  @Override
  public SinglePdfViewComponent.Builder singlePdfViewComponentBuilder() {
    return new SinglePdfViewComponentBuilder();
  }

  @Override
  public SingleArticleViewComponent.Builder singleArticleViewComponentBuilder() {
    return new SingleArticleViewComponentBuilder();
  }

  @Override
  public SplashViewComponent.Builder splashViewComponentBuilder() {
    return new SplashViewComponentBuilder();
  }

  @Override
  public ArticlesViewComponent.Builder articlesViewComponentBuilder() {
    return new ArticlesViewComponentBuilder();
  }

  @Override
  public CategoryDetailsActivityComponent.Builder categoryDetailsActivityComponentBuilder() {
    return new CategoryDetailsActivityComponentBuilder();
  }

  @Override
  public BookmarksActivityComponent.Builder bookmarksActivityComponentBuilder() {
    return new BookmarksActivityComponentBuilder();
  }

  @Override
  public ArticlesSearchResultsComponent.Builder articlesSearchResultsComponentBuilder() {
    return new ArticlesSearchResultsComponentBuilder();
  }

  @Override
  public SubscriptionsInfoComponent.Builder subscriptionsInfoComponentBuilder() {
    return new SubscriptionsInfoComponentBuilder();
  }

  /**
   * EpApplication receives only the instrumentation; see injectEpApplication for what that request
   * can create.
   */
  @Override
  public void inject(EpApplication epApplication) {
    injectEpApplication(epApplication);
  }

  /**
   * Loader gets the content, database and billing service managers; all three come from cached
   * root providers, so it shares them with screens and services.
   */
  private ArchiveProductsLoader injectArchiveProductsLoader(ArchiveProductsLoader instance) {
    ArchiveProductsLoader_MembersInjector.injectMContentManager(instance, contentManagerProvider.get());
    ArchiveProductsLoader_MembersInjector.injectMDatabaseManager(instance, provideDatabaseManagerProvider.get());
    ArchiveProductsLoader_MembersInjector.injectMBillingServiceManager(instance, billingServiceManagerProvider.get());
    return instance;
  }

  private ArchiveProductLoader injectArchiveProductLoader(ArchiveProductLoader instance) {
    ArchiveProductLoader_MembersInjector.injectContentManager(instance, contentManagerProvider.get());
    ArchiveProductLoader_MembersInjector.injectDatabaseManager(instance, provideDatabaseManagerProvider.get());
    ArchiveProductLoader_MembersInjector.injectBillingServiceManager(instance, billingServiceManagerProvider.get());
    return instance;
  }

  /**
   * Article loaders for offline content need only the shared Gson.
   */
  private OfflineArticleLoader injectOfflineArticleLoader(OfflineArticleLoader instance) {
    OfflineArticleLoader_MembersInjector.injectMGson(instance, provideGsonProvider.get());
    return instance;
  }

  private OnlineArticleLoader injectOnlineArticleLoader(OnlineArticleLoader instance) {
    OnlineArticleLoader_MembersInjector.injectMRssManager(instance, rssManagerProvider.get());
    return instance;
  }

  private ArticlesLoader injectArticlesLoader(ArticlesLoader instance) {
    ArticlesLoader_MembersInjector.injectMGson(instance, provideGsonProvider.get());
    return instance;
  }

  private BookmarkArticlesLoader injectBookmarkArticlesLoader(BookmarkArticlesLoader instance) {
    BookmarkArticlesLoader_MembersInjector.injectMGson(instance, provideGsonProvider.get());
    BookmarkArticlesLoader_MembersInjector.injectMBookmarksManager(instance, bookmarkManagerProvider.get());
    return instance;
  }

  private BookmarkPagesLoader injectBookmarkPagesLoader(BookmarkPagesLoader instance) {
    BookmarkPagesLoader_MembersInjector.injectMGson(instance, provideGsonProvider.get());
    BookmarkPagesLoader_MembersInjector.injectMBookmarksManager(instance, bookmarkManagerProvider.get());
    return instance;
  }

  private ConfigLoader injectConfigLoader(ConfigLoader instance) {
    ConfigLoader_MembersInjector.injectMContentManager(instance, contentManagerProvider.get());
    return instance;
  }

  private EditionsLoader injectEditionsLoader(EditionsLoader instance) {
    EditionsLoader_MembersInjector.injectMContentManager(instance, contentManagerProvider.get());
    return instance;
  }

  private EditionsHierarchyLoader injectEditionsHierarchyLoader(EditionsHierarchyLoader instance) {
    EditionsHierarchyLoader_MembersInjector.injectMContentManager(instance, contentManagerProvider.get());
    return instance;
  }

  private SearchResultsLoader injectSearchResultsLoader(SearchResultsLoader instance) {
    SearchResultsLoader_MembersInjector.injectMGson(instance, provideGsonProvider.get());
    return instance;
  }

  private IssuesLoader injectIssuesLoader(IssuesLoader instance) {
    IssuesLoader_MembersInjector.injectMGson(instance, provideGsonProvider.get());
    return instance;
  }

  private KioskLoader injectKioskLoader(KioskLoader instance) {
    KioskLoader_MembersInjector.injectMContentManager(instance, contentManagerProvider.get());
    KioskLoader_MembersInjector.injectMDatabaseManager(instance, provideDatabaseManagerProvider.get());
    KioskLoader_MembersInjector.injectMBillingServiceManager(instance, billingServiceManagerProvider.get());
    return instance;
  }

  private PageLoader injectPageLoader(PageLoader instance) {
    PageLoader_MembersInjector.injectMGson(instance, provideGsonProvider.get());
    return instance;
  }

  private TocLoader injectTocLoader(TocLoader instance) {
    TocLoader_MembersInjector.injectMGson(instance, provideGsonProvider.get());
    return instance;
  }

  /**
   * FragmentArchive needs five root objects. The first injection may create some of them: for
   * instance analyticsManagerProvider.get() can build all three analytics backends if nothing has
   * asked before.
   */
  private FragmentArchive injectFragmentArchive(FragmentArchive instance) {
    FragmentArchive_MembersInjector.injectMContentManager(instance, contentManagerProvider.get());
    FragmentArchive_MembersInjector.injectMDownloadController(instance, downloadControllerProvider.get());
    FragmentArchive_MembersInjector.injectMBillingServiceManager(instance, billingServiceManagerProvider.get());
    FragmentArchive_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    FragmentArchive_MembersInjector.injectMDatabaseManager(instance, provideDatabaseManagerProvider.get());
    return instance;
  }

  /**
   * Messaging service gets job manager, download controller, content, push message and analytics
   * managers; all come from the root, so the state they hold is shared with the activities.
   */
  private EpFirebaseMessagingService injectEpFirebaseMessagingService(EpFirebaseMessagingService instance) {
    EpFirebaseMessagingService_MembersInjector.injectMJobManager(instance, provideJobManagerProvider.get());
    EpFirebaseMessagingService_MembersInjector.injectMDownloadController(instance, downloadControllerProvider.get());
    EpFirebaseMessagingService_MembersInjector.injectMContentManager(instance, contentManagerProvider.get());
    EpFirebaseMessagingService_MembersInjector.injectMPushMessageManager(instance, pushMessageManagerProvider.get());
    EpFirebaseMessagingService_MembersInjector.injectMAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  /**
   * The instance-id service only needs the push manager.
   */
  private EpFirebaseInstanceIdService injectEpFirebaseInstanceIdService(EpFirebaseInstanceIdService instance) {
    EpFirebaseInstanceIdService_MembersInjector.injectMPushManager(instance, pushManagerProvider.get());
    return instance;
  }

  /**
   * Both job services receive the same cached JobManager.
   */
  private EpGcmJobService injectEpGcmJobService(EpGcmJobService instance) {
    EpGcmJobService_MembersInjector.injectMJobManager(instance, provideJobManagerProvider.get());
    return instance;
  }

  private EpJobService injectEpJobService(EpJobService instance) {
    EpJobService_MembersInjector.injectMJobManager(instance, provideJobManagerProvider.get());
    return instance;
  }

  private DeltaTask injectDeltaTask(DeltaTask instance) {
    DeltaTask_MembersInjector.injectMGson(instance, provideGsonProvider.get());
    return instance;
  }

  /**
   * Getting the composite instrumentation reads the instrumentation map, which asks all four
   * instrumentation providers; through the database instrumentation this can also create the
   * DatabaseManager.
   */
  private EpApplication injectEpApplication(EpApplication instance) {
    EpApplication_MembersInjector.injectMInstrumentation(instance, providesInstrumentationProvider.get());
    return instance;
  }

  /**
   * Holds nine modules; every one except ApplicationModule can be left unset and is then created
   * with its default constructor.
   */
  public static final class Builder {
    private AnalyticsModule analyticsModule;

    private ApplicationModule applicationModule;

    private BillingModule billingModule;

    private EndpointsModule endpointsModule;

    private GsonModule gsonModule;

    private InterceptorsModule interceptorsModule;

    private ManagersModule managersModule;

    private NetworkModule networkModule;

    private StoreModule storeModule;

    private Builder() {}

    /**
     * Fills each missing module with a new default instance; ApplicationModule is the exception,
     * and build throws IllegalStateException naming its class if it was never set.
     * InterceptorsModule is defaulted before that check, so a failed build can leave that field
     * already filled in the builder.
     */
    public ApplicationComponent build() {
      if (interceptorsModule == null) {
        this.interceptorsModule = new InterceptorsModule();
      }
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (endpointsModule == null) {
        this.endpointsModule = new EndpointsModule();
      }
      if (managersModule == null) {
        this.managersModule = new ManagersModule();
      }
      if (storeModule == null) {
        this.storeModule = new StoreModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (billingModule == null) {
        this.billingModule = new BillingModule();
      }
      // The constructor runs initialize, so by the time build returns every root provider field is
      // assigned, though no object behind them has been created yet.
      return new DaggerApplicationComponent(this);
    }

    /**
     * Rejects null through Preconditions.checkNotNull, which throws NullPointerException at once
     * rather than letting build fail later. Calling it twice keeps the last module.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder managersModule(ManagersModule managersModule) {
      this.managersModule = Preconditions.checkNotNull(managersModule);
      return this;
    }

    public Builder gsonModule(GsonModule gsonModule) {
      this.gsonModule = Preconditions.checkNotNull(gsonModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder interceptorsModule(InterceptorsModule interceptorsModule) {
      this.interceptorsModule = Preconditions.checkNotNull(interceptorsModule);
      return this;
    }

    public Builder endpointsModule(EndpointsModule endpointsModule) {
      this.endpointsModule = Preconditions.checkNotNull(endpointsModule);
      return this;
    }

    public Builder storeModule(StoreModule storeModule) {
      this.storeModule = Preconditions.checkNotNull(storeModule);
      return this;
    }

    public Builder billingModule(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }
  }

  /**
   * Builder for the archive screen: the activity is required, and CommonActivityModule is created
   * if not given.
   */
  private final class ArchiveViewComponentBuilder implements ArchiveViewComponent.Builder {
    private CommonActivityModule commonActivityModule;

    private AppCompatActivity activity;

    private ArchiveViewComponentBuilder() {}

    @Override
    public ArchiveViewComponent build() {
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      if (activity == null) {
        throw new IllegalStateException(AppCompatActivity.class.getCanonicalName() + " must be set");
      }
      return new ArchiveViewComponentImpl(this);
    }

    @Override
    public ArchiveViewComponentBuilder activity(AppCompatActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  }

  /**
   * Archive screen graph. Its cached providers live as long as this component, so a new component
   * per activity gives fresh activity-bound objects while root objects stay shared.
   */
  private final class ArchiveViewComponentImpl implements ArchiveViewComponent {
    private Provider<AppCompatActivity> activityProvider;

    private Provider<Context> provideContextProvider;

    private Provider<FragmentManager> provideFragmentManagerProvider;

    private Provider<LoginDialogDispatcher> loginDialogDispatcherProvider;

    private Provider<DrawerViewImpl> drawerViewImplProvider;

    private ArchiveViewImpl_Factory archiveViewImplProvider;

    private Provider<ArchiveView> provideArchiveViewProvider;

    private Provider<PlugPdfDocumentProvider> plugPdfDocumentProvider;

    private Provider<PdfPlugRendererProvider> pdfPlugRendererProvider;

    private Provider<PdfFetcherProvider> pdfFetcherProvider;

    private ArchiveViewComponentImpl(ArchiveViewComponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ArchiveViewComponentBuilder builder) {
      // InstanceFactory.create wraps the activity and rejects null, which build has already
      // checked.
      this.activityProvider = InstanceFactory.create(builder.activity);
      // The Context binding is the activity itself; the raw cast lets the
      // Provider<AppCompatActivity> serve as Provider<Context>.
      this.provideContextProvider = DoubleCheck.provider((Provider) activityProvider);
      // FragmentManager taken from this activity through CommonActivityModule.
      this.provideFragmentManagerProvider =
          DoubleCheck.provider(
              CommonActivityModule_ProvideFragmentManagerFactory.create(
                  builder.commonActivityModule, activityProvider));
      // One login dispatcher per component, combining this activity's context and FragmentManager
      // with root authorization and analytics.
      this.loginDialogDispatcherProvider =
          DoubleCheck.provider(
              LoginDialogDispatcher_Factory.create(
                  provideContextProvider,
                  authorizationManagerProvider,
                  provideFragmentManagerProvider,
                  analyticsManagerProvider));
      // Drawer takes six providers, mixing this component's activity and dispatcher with the root
      // account source, authorization factory, analytics and device manager.
      this.drawerViewImplProvider =
          DoubleCheck.provider(
              DrawerViewImpl_Factory.create(
                  activityProvider,
                  accountProvider,
                  loginDialogDispatcherProvider,
                  authorizationManagerProvider,
                  analyticsManagerProvider,
                  deviceManagerProvider));
      // View factory left uncached and cached in the next step as ArchiveView, so ArchiveActivity
      // gets one view per component.
      this.archiveViewImplProvider =
          ArchiveViewImpl_Factory.create(drawerViewImplProvider, analyticsManagerProvider);
      this.provideArchiveViewProvider = DoubleCheck.provider((Provider) archiveViewImplProvider);
      // Document provider, renderer and fetcher form a per-component chain; the raw casts adapt
      // the concrete providers to the next factory. The bookmark fragment components below read
      // the fetcher from here.
      this.plugPdfDocumentProvider =
          DoubleCheck.provider(
              PlugPdfDocumentProvider_Factory.create(provideContextProvider));
      this.pdfPlugRendererProvider =
          DoubleCheck.provider(
              PdfPlugRendererProvider_Factory.create((Provider) plugPdfDocumentProvider));
      this.pdfFetcherProvider =
          DoubleCheck.provider(PdfFetcherProvider_Factory.create((Provider) pdfPlugRendererProvider));
    }

    /**
     * Returns a builder bound to this archive component, so the RSS fragments it injects use this
     * component's providers.
     */
    @Override
    public RssFragmentComponent.Builder newsFragmentComponentBuilder() {
      return new RssFragmentComponentBuilder();
    }

    @Override
    public void inject(ArchiveActivity archiveActivity) {
      injectArchiveActivity(archiveActivity);
    }

    @Override
    public FragmentBookmarkComponent.Builder fragmentBookmarkComponentBuilder() {
      return new FragmentBookmarkComponentBuilder();
    }

    @Override
    public CategoryDetailsFragmentComponent.Builder newsItemsFragmentComponentBuilder() {
      return new CategoryDetailsFragmentComponentBuilder();
    }

    /**
     * ArchiveActivity mixes root objects (job manager, download controller, analytics, database)
     * with this component's ArchiveView.
     */
    private ArchiveActivity injectArchiveActivity(ArchiveActivity instance) {
      ArchiveActivity_MembersInjector.injectMJobManager(instance, provideJobManagerProvider.get());
      ArchiveActivity_MembersInjector.injectMArchiveView(instance, provideArchiveViewProvider.get());
      ArchiveActivity_MembersInjector.injectMDownloadController(instance, downloadControllerProvider.get());
      ArchiveActivity_MembersInjector.injectMAnalyticsManager(instance, analyticsManagerProvider.get());
      ArchiveActivity_MembersInjector.injectMDatabaseManager(instance, provideDatabaseManagerProvider.get());
      return instance;
    }

    /**
     * Builder for the RSS fragment component; build throws IllegalStateException naming
     * FragmentRss if no fragment was set.
     */
    private final class RssFragmentComponentBuilder implements RssFragmentComponent.Builder {
      private FragmentRss fragment;

      private RssFragmentComponentBuilder() {}

      @Override
      public RssFragmentComponent build() {
        if (fragment == null) {
          throw new IllegalStateException(FragmentRss.class.getCanonicalName() + " must be set");
        }
        return new RssFragmentComponentImpl(this);
      }

      @Override
      public RssFragmentComponentBuilder fragment(FragmentRss fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }
    }

    /**
     * One RSS fragment component can inject FragmentRss, CategoriesFragment and
     * CategoryDetailsFragment; fragments injected by the same instance share its cached views and
     * loader.
     */
    private final class RssFragmentComponentImpl implements RssFragmentComponent {
      private Provider<CategoriesView> provideViewProvider;

      private Provider<CategoriesLoader> categoriesLoaderProvider;

      private RssItemsAdapter_Factory rssItemsAdapterProvider;

      private CategoryDetailsViewImpl_Factory categoryDetailsViewImplProvider;

      private Provider<CategoryDetailsView> providesViewProvider;

      private RssFragmentComponentImpl(RssFragmentComponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final RssFragmentComponentBuilder builder) {
        // CategoriesViewImpl factory, with no dependencies, is created inline and cached.
        this.provideViewProvider = DoubleCheck.provider((Provider) CategoriesViewImpl_Factory.create());
        // The loader uses the app context, not the activity's, together with the content manager;
        // it is cached, so CategoriesFragment gets the same loader each time it is injected by
        // this component.
        this.categoriesLoaderProvider =
            DoubleCheck.provider(
                CategoriesLoader_Factory.create(
                    provideAppContextProvider, contentManagerProvider));
        // Uncached adapter factory over the bookmark manager, handed to the view factory below.
        this.rssItemsAdapterProvider =
            RssItemsAdapter_Factory.create(bookmarkManagerProvider);
        // The view factory is cached next as CategoryDetailsView, one per component.
        this.categoryDetailsViewImplProvider =
            CategoryDetailsViewImpl_Factory.create(rssItemsAdapterProvider);
        this.providesViewProvider =
            DoubleCheck.provider((Provider) categoryDetailsViewImplProvider);
      }

      @Override
      public void inject(FragmentRss fragmentRss) {
        injectFragmentRss(fragmentRss);
      }

      @Override
      public void inject(CategoriesFragment categoriesFragment) {
        injectCategoriesFragment(categoriesFragment);
      }

      @Override
      public void inject(CategoryDetailsFragment categoryDetailsFragment) {
        injectCategoryDetailsFragment(categoryDetailsFragment);
      }

      /**
       * FragmentRss needs only root objects: analytics and the billing service manager.
       */
      private FragmentRss injectFragmentRss(FragmentRss instance) {
        FragmentRss_MembersInjector.injectMAnalyticsManager(instance, analyticsManagerProvider.get());
        FragmentRss_MembersInjector.injectMBillingServiceManager(instance, billingServiceManagerProvider.get());
        return instance;
      }

      private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
        CategoriesFragment_MembersInjector.injectMCategoriesView(instance, provideViewProvider.get());
        CategoriesFragment_MembersInjector.injectMLoader(instance, categoriesLoaderProvider.get());
        return instance;
      }

      private CategoryDetailsFragment injectCategoryDetailsFragment(CategoryDetailsFragment instance) {
        CategoryDetailsFragment_MembersInjector.injectMCategoryDetailsView(instance, providesViewProvider.get());
        CategoryDetailsFragment_MembersInjector.injectMRssManager(instance, rssManagerProvider.get());
        return instance;
      }
    }

    private final class FragmentBookmarkComponentBuilder implements FragmentBookmarkComponent.Builder {
      private FragmentBookmark fragment;

      private FragmentBookmarkComponentBuilder() {}

      @Override
      public FragmentBookmarkComponent build() {
        if (fragment == null) {
          throw new IllegalStateException(FragmentBookmark.class.getCanonicalName() + " must be set");
        }
        return new FragmentBookmarkComponentImpl(this);
      }

      @Override
      public FragmentBookmarkComponentBuilder fragment(FragmentBookmark fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }
    }

    /**
     * Has no fields; the adapter factory it builds reads the enclosing archive component's
     * fetcher.
     */
    private final class FragmentBookmarkComponentImpl implements FragmentBookmarkComponent {
      private FragmentBookmarkComponentImpl(FragmentBookmarkComponentBuilder builder) {}

      /**
       * A new adapter factory per injection. It receives providers, not instances, so the app
       * context and fetcher are fetched when the adapter factory asks for them.
       */
      private BookmarksPagesRecyclerAdapterFactory getBookmarksPagesRecyclerAdapterFactory() {
        return new BookmarksPagesRecyclerAdapterFactory(provideAppContextProvider, pdfFetcherProvider);
      }

      @Override
      public void inject(FragmentBookmark fragmentBookmark) {
        injectFragmentBookmark(fragmentBookmark);
      }

      private FragmentBookmark injectFragmentBookmark(FragmentBookmark instance) {
        FragmentBookmark_MembersInjector.injectMFactory(instance, getBookmarksPagesRecyclerAdapterFactory());
        return instance;
      }
    }

    /**
     * Builder for the archive screen's category details component; the fragment is required.
     */
    private final class CategoryDetailsFragmentComponentBuilder implements CategoryDetailsFragmentComponent.Builder {
      private CategoryDetailsFragment fragment;

      private CategoryDetailsFragmentComponentBuilder() {}

      @Override
      public CategoryDetailsFragmentComponent build() {
        if (fragment == null) {
          throw new IllegalStateException(CategoryDetailsFragment.class.getCanonicalName() + " must be set");
        }
        return new CategoryDetailsFragmentComponentImpl(this);
      }

      @Override
      public CategoryDetailsFragmentComponentBuilder fragment(CategoryDetailsFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }
    }

    /**
     * Same view wiring as in the RSS fragment component, but with its own cached view, so the two
     * components do not share one CategoryDetailsView.
     */
    private final class CategoryDetailsFragmentComponentImpl implements CategoryDetailsFragmentComponent {
      private RssItemsAdapter_Factory rssItemsAdapterProvider;

      private CategoryDetailsViewImpl_Factory categoryDetailsViewImplProvider;

      private Provider<CategoryDetailsView> providesViewProvider;

      private CategoryDetailsFragmentComponentImpl(CategoryDetailsFragmentComponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final CategoryDetailsFragmentComponentBuilder builder) {
        this.rssItemsAdapterProvider =
            RssItemsAdapter_Factory.create(bookmarkManagerProvider);
        this.categoryDetailsViewImplProvider =
            CategoryDetailsViewImpl_Factory.create(rssItemsAdapterProvider);
        this.providesViewProvider =
            DoubleCheck.provider((Provider) categoryDetailsViewImplProvider);
      }

      @Override
      public void inject(CategoryDetailsFragment categoryDetailsFragment) {
        injectCategoryDetailsFragment(categoryDetailsFragment);
      }

      private CategoryDetailsFragment injectCategoryDetailsFragment(CategoryDetailsFragment instance) {
        CategoryDetailsFragment_MembersInjector.injectMCategoryDetailsView(instance, providesViewProvider.get());
        CategoryDetailsFragment_MembersInjector.injectMRssManager(instance, rssManagerProvider.get());
        return instance;
      }
    }
  }

  /**
   * Issue screen builder: CommonActivityModule and CheckoutModule are created if missing, and the
   * activity is required.
   */
  private final class IssueViewComponentBuilder implements IssueViewComponent.Builder {
    private CommonActivityModule commonActivityModule;

    private CheckoutModule checkoutModule;

    private AppCompatActivity activity;

    private IssueViewComponentBuilder() {}

    @Override
    public IssueViewComponent build() {
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      if (checkoutModule == null) {
        this.checkoutModule = new CheckoutModule();
      }
      if (activity == null) {
        throw new IllegalStateException(AppCompatActivity.class.getCanonicalName() + " must be set");
      }
      return new IssueViewComponentImpl(this);
    }

    @Override
    public IssueViewComponentBuilder activity(AppCompatActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  }

  /**
   * Issue screen graph. Besides the drawer and view it adds billing: an ActivityCheckout and
   * BillingManager per component over the root managers.
   */
  private final class IssueViewComponentImpl implements IssueViewComponent {
    private Provider<AppCompatActivity> activityProvider;

    private Provider<Context> provideContextProvider;

    private Provider<FragmentManager> provideFragmentManagerProvider;

    private Provider<LoginDialogDispatcher> loginDialogDispatcherProvider;

    private Provider<DrawerViewImpl> drawerViewImplProvider;

    private IssueViewImpl_Factory issueViewImplProvider;

    private Provider<IssueView> provideKioskViewProvider;

    private Provider<Activity> provideActivityProvider;

    private Provider<ActivityCheckout> providesActivityCheckoutProvider;

    private Provider<BillingManager> billingManagerProvider;

    private IssueViewComponentImpl(IssueViewComponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final IssueViewComponentBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.provideContextProvider = DoubleCheck.provider((Provider) activityProvider);
      this.provideFragmentManagerProvider =
          DoubleCheck.provider(
              CommonActivityModule_ProvideFragmentManagerFactory.create(
                  builder.commonActivityModule, activityProvider));
      this.loginDialogDispatcherProvider =
          DoubleCheck.provider(
              LoginDialogDispatcher_Factory.create(
                  provideContextProvider,
                  authorizationManagerProvider,
                  provideFragmentManagerProvider,
                  analyticsManagerProvider));
      this.drawerViewImplProvider =
          DoubleCheck.provider(
              DrawerViewImpl_Factory.create(
                  activityProvider,
                  accountProvider,
                  loginDialogDispatcherProvider,
                  authorizationManagerProvider,
                  analyticsManagerProvider,
                  deviceManagerProvider));
      // Issue view factory, uncached here and cached next under the name provideKioskViewProvider
      // as the IssueView binding.
      this.issueViewImplProvider =
          IssueViewImpl_Factory.create(drawerViewImplProvider, analyticsManagerProvider);
      this.provideKioskViewProvider = DoubleCheck.provider((Provider) issueViewImplProvider);
      // The same activity bound a second time, typed as Activity, for CheckoutModule.
      this.provideActivityProvider = DoubleCheck.provider((Provider) activityProvider);
      // ActivityCheckout from this activity and the root's cached Billing; the activity provider
      // must be assigned first.
      this.providesActivityCheckoutProvider =
          DoubleCheck.provider(
              CheckoutModule_ProvidesActivityCheckoutFactory.create(
                  builder.checkoutModule, provideActivityProvider, providesBillingProvider));
      // BillingManager takes eight providers: context, FragmentManager and checkout from this
      // component, and receipt, editions, sync, billing service and analytics managers from the
      // root.
      this.billingManagerProvider =
          DoubleCheck.provider(
              BillingManager_Factory.create(
                  provideContextProvider,
                  provideFragmentManagerProvider,
                  receiptManagerProvider,
                  editionsManagerProvider,
                  providesActivityCheckoutProvider,
                  syncManagerProvider,
                  billingServiceManagerProvider,
                  analyticsManagerProvider));
    }

    @Override
    public RssFragmentComponent.Builder newsFragmentComponentBuilder() {
      return new RssFragmentComponentBuilder();
    }

    @Override
    public void inject(IssueActivity issueActivity) {
      injectIssueActivity(issueActivity);
    }

    @Override
    public FragmentIssueComponent.Builder fragmentIssueComponentBuilder() {
      return new FragmentIssueComponentBuilder();
    }

    /**
     * IssueActivity receives this component's issue view and billing manager plus root analytics
     * and subscriptions managers.
     */
    private IssueActivity injectIssueActivity(IssueActivity instance) {
      IssueActivity_MembersInjector.injectMIssueView(instance, provideKioskViewProvider.get());
      IssueActivity_MembersInjector.injectMAnalyticsManager(instance, analyticsManagerProvider.get());
      IssueActivity_MembersInjector.injectMBillingManager(instance, billingManagerProvider.get());
      IssueActivity_MembersInjector.injectMSubscriptionsManager(instance, subscriptionsManagerProvider.get());
      return instance;
    }

    /**
     * Separate RSS fragment builder nested in the issue component, so RSS fragments under an issue
     * screen get a component tied to this graph.
     */
    private final class RssFragmentComponentBuilder implements RssFragmentComponent.Builder {
      private FragmentRss fragment;

      private RssFragmentComponentBuilder() {}

      @Override
      public RssFragmentComponent build() {
        if (fragment == null) {
          throw new IllegalStateException(FragmentRss.class.getCanonicalName() + " must be set");
        }
        return new RssFragmentComponentImpl(this);
      }

      @Override
      public RssFragmentComponentBuilder fragment(FragmentRss fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }
    }

    /**
     * Same wiring as the archive screen's RSS component, with its own cached views and loader.
     */
    private final class RssFragmentComponentImpl implements RssFragmentComponent {
      private Provider<CategoriesView> provideViewProvider;

      private Provider<CategoriesLoader> categoriesLoaderProvider;

      private RssItemsAdapter_Factory rssItemsAdapterProvider;

      private CategoryDetailsViewImpl_Factory categoryDetailsViewImplProvider;

      private Provider<CategoryDetailsView> providesViewProvider;

      private RssFragmentComponentImpl(RssFragmentComponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final RssFragmentComponentBuilder builder) {
        this.provideViewProvider = DoubleCheck.provider((Provider) CategoriesViewImpl_Factory.create());
        this.categoriesLoaderProvider =
            DoubleCheck.provider(
                CategoriesLoader_Factory.create(
                    provideAppContextProvider, contentManagerProvider));
        this.rssItemsAdapterProvider =
            RssItemsAdapter_Factory.create(bookmarkManagerProvider);
        this.categoryDetailsViewImplProvider =
            CategoryDetailsViewImpl_Factory.create(rssItemsAdapterProvider);
        this.providesViewProvider =
            DoubleCheck.provider((Provider) categoryDetailsViewImplProvider);
      }

      @Override
      public void inject(FragmentRss fragmentRss) {
        injectFragmentRss(fragmentRss);
      }

      @Override
      public void inject(CategoriesFragment categoriesFragment) {
        injectCategoriesFragment(categoriesFragment);
      }

      @Override
      public void inject(CategoryDetailsFragment categoryDetailsFragment) {
        injectCategoryDetailsFragment(categoryDetailsFragment);
      }

      private FragmentRss injectFragmentRss(FragmentRss instance) {
        FragmentRss_MembersInjector.injectMAnalyticsManager(instance, analyticsManagerProvider.get());
        FragmentRss_MembersInjector.injectMBillingServiceManager(instance, billingServiceManagerProvider.get());
        return instance;
      }

      private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
        CategoriesFragment_MembersInjector.injectMCategoriesView(instance, provideViewProvider.get());
        CategoriesFragment_MembersInjector.injectMLoader(instance, categoriesLoaderProvider.get());
        return instance;
      }

      private CategoryDetailsFragment injectCategoryDetailsFragment(CategoryDetailsFragment instance) {
        CategoryDetailsFragment_MembersInjector.injectMCategoryDetailsView(instance, providesViewProvider.get());
        CategoryDetailsFragment_MembersInjector.injectMRssManager(instance, rssManagerProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the issue fragment component; build throws IllegalStateException naming
     * FragmentIssue if no fragment was set.
     */
    private final class FragmentIssueComponentBuilder implements FragmentIssueComponent.Builder {
      private FragmentIssue fragment;

      private FragmentIssueComponentBuilder() {}

      @Override
      public FragmentIssueComponent build() {
        if (fragment == null) {
          throw new IllegalStateException(FragmentIssue.class.getCanonicalName() + " must be set");
        }
        return new FragmentIssueComponentImpl(this);
      }

      @Override
      public FragmentIssueComponentBuilder fragment(FragmentIssue fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }
    }

    /**
     * Has no fields; each injection reads the enclosing issue component's providers.
     */
    private final class FragmentIssueComponentImpl implements FragmentIssueComponent {
      private FragmentIssueComponentImpl(FragmentIssueComponentBuilder builder) {}

      @Override
      public void inject(FragmentIssue fragmentKiosk) {
        injectFragmentIssue(fragmentKiosk);
      }

      /**
       * Sets eight fields. The login dispatcher comes from the enclosing issue component's cache,
       * so the fragment and the drawer share one dispatcher.
       */
      private FragmentIssue injectFragmentIssue(FragmentIssue instance) {
        FragmentIssue_MembersInjector.injectMAnalyticsManager(instance, analyticsManagerProvider.get());
        FragmentIssue_MembersInjector.injectMDownloadController(instance, downloadControllerProvider.get());
        FragmentIssue_MembersInjector.injectMJobManager(instance, provideJobManagerProvider.get());
        FragmentIssue_MembersInjector.injectMBillingServiceManager(instance, billingServiceManagerProvider.get());
        FragmentIssue_MembersInjector.injectMContentManager(instance, contentManagerProvider.get());
        FragmentIssue_MembersInjector.injectMLoginDialogDispatcher(instance, loginDialogDispatcherProvider.get());
        FragmentIssue_MembersInjector.injectMAccountProvider(instance, accountProvider.get());
        FragmentIssue_MembersInjector.injectMPushMessageManager(instance, pushMessageManagerProvider.get());
        return instance;
      }
    }
  }

  /**
   * Builder for the intern screen; only the activity is required.
   */
  private final class InternViewComponentBuilder implements InternViewComponent.Builder {
    private AppCompatActivity activity;

    private InternViewComponentBuilder() {}

    @Override
    public InternViewComponent build() {
      if (activity == null) {
        throw new IllegalStateException(AppCompatActivity.class.getCanonicalName() + " must be set");
      }
      return new InternViewComponentImpl(this);
    }

    @Override
    public InternViewComponentBuilder activity(AppCompatActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  }

  /**
   * Holds no providers of its own; the activity gets root analytics only.
   */
  private final class InternViewComponentImpl implements InternViewComponent {
    private InternViewComponentImpl(InternViewComponentBuilder builder) {}

    @Override
    public void inject(InternActivity kioskActivity) {
      injectInternActivity(kioskActivity);
    }

    private InternActivity injectInternActivity(InternActivity instance) {
      InternActivity_MembersInjector.injectMAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }
  }

  private final class SettingsViewComponentBuilder implements SettingsViewComponent.Builder {
    private SettingsActivity activity;

    private SettingsViewComponentBuilder() {}

    @Override
    public SettingsViewComponent build() {
      if (activity == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsViewComponentImpl(this);
    }

    @Override
    public SettingsViewComponentBuilder activity(SettingsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  }

  /**
   * Settings component with no providers of its own; everything comes from the root.
   */
  private final class SettingsViewComponentImpl implements SettingsViewComponent {
    private SettingsViewComponentImpl(SettingsViewComponentBuilder builder) {}

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    /**
     * SettingsActivity gets six root objects, including the cached SubscriptionApi, sync manager
     * and push manager.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectMDatabaseManager(instance, provideDatabaseManagerProvider.get());
      SettingsActivity_MembersInjector.injectMDeviceManager(instance, deviceManagerProvider.get());
      SettingsActivity_MembersInjector.injectMAnalyticsManager(instance, analyticsManagerProvider.get());
      SettingsActivity_MembersInjector.injectMSubscriptionApi(instance, providesSuseApiProvider.get());
      SettingsActivity_MembersInjector.injectMSyncManager(instance, syncManagerProvider.get());
      SettingsActivity_MembersInjector.injectMPushManager(instance, pushManagerProvider.get());
      return instance;
    }
  }

  /**
   * PDF screen builder: activity, issueId, edition and product are required, while billingId and
   * publicationDate may stay null.
   */
  private final class PdfViewComponentBuilder implements PdfViewComponent.Builder {
    private CommonActivityModule commonActivityModule;

    private CheckoutModule checkoutModule;

    private AppCompatActivity activity;

    private String issueId;

    private Long billingId;

    private Edition edition;

    private String publicationDate;

    private Product product;

    private PdfViewComponentBuilder() {}

    /**
     * Modules are defaulted first, then activity, issueId, edition and product are checked in that
     * order, and the first missing one ends build. For a missing issueId the message names
     * java.lang.String, the type, not the field.
     */
    @Override
    public PdfViewComponent build() {
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      if (checkoutModule == null) {
        this.checkoutModule = new CheckoutModule();
      }
      if (activity == null) {
        throw new IllegalStateException(AppCompatActivity.class.getCanonicalName() + " must be set");
      }
      if (issueId == null) {
        throw new IllegalStateException(String.class.getCanonicalName() + " must be set");
      }
      if (edition == null) {
        throw new IllegalStateException(Edition.class.getCanonicalName() + " must be set");
      }
      if (product == null) {
        throw new IllegalStateException(Product.class.getCanonicalName() + " must be set");
      }
      return new PdfViewComponentImpl(this);
    }

    @Override
    public PdfViewComponentBuilder activity(AppCompatActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public PdfViewComponentBuilder issueId(String issueId) {
      this.issueId = Preconditions.checkNotNull(issueId);
      return this;
    }

    /**
     * Unlike issueId, this setter accepts null; the value later goes through
     * InstanceFactory.createNullable.
     */
    @Override
    public PdfViewComponentBuilder billingId(Long billingId) {
      this.billingId = billingId;
      return this;
    }

    @Override
    public PdfViewComponentBuilder edition(Edition edition) {
      this.edition = Preconditions.checkNotNull(edition);
      return this;
    }

    /**
     * Also accepts null; only the components loader callback receives it.
     */
    @Override
    public PdfViewComponentBuilder publicationDate(String publicationDate) {
      this.publicationDate = publicationDate;
      return this;
    }

    @Override
    public PdfViewComponentBuilder product(Product product) {
      this.product = Preconditions.checkNotNull(product);
      return this;
    }
  }

  /**
   * PDF reading screen graph. Issue id, billing id, edition and product are bound as instances, so
   * loaders, views and adapters of one screen all see the same values.
   */
  private final class PdfViewComponentImpl implements PdfViewComponent {
    private Provider<AppCompatActivity> activityProvider;

    private Provider<String> issueIdProvider;

    private Provider<Long> billingIdProvider;

    private Provider<Edition> editionProvider;

    private Provider<Context> provideContextProvider;

    private Provider<PlugPdfDocumentProvider> plugPdfDocumentProvider;

    private Provider<PdfPlugRendererProvider> pdfPlugRendererProvider;

    private Provider<PdfPagesRecyclerAdapter> pdfPagesRecyclerAdapterProvider;

    private Provider<FragmentManager> provideFragmentManagerProvider;

    private Provider<LoginDialogDispatcher> loginDialogDispatcherProvider;

    private Provider<DrawerViewImpl> drawerViewImplProvider;

    private TocView_Factory tocViewProvider;

    private Provider<String> publicationDateProvider;

    private Provider<Product> productProvider;

    private PdfViewImpl_Factory pdfViewImplProvider;

    private Provider<PdfView> providePdfViewProvider;

    private Provider<Disposable> providePdfDocumentDisposableProvider;

    private Provider<Set<Disposable>> setOfDisposableProvider;

    private CompositeDisposable_Factory compositeDisposableProvider;

    private Provider<Disposable> provideCompositeDisposableProvider;

    private Provider<ComponentsLoader> componentsLoaderProvider;

    private ComponentsLoaderCallback_Factory componentsLoaderCallbackProvider;

    private Provider<LoaderManager.LoaderCallbacks<List<Component>>> provideComponentLoaderCallbacksProvider;

    private Provider<IssueLoader> issueLoaderProvider;

    private Provider<PrefetchManager> prefetchManagerProvider;

    private Provider<IssueLoaderCallbacks> issueLoaderCallbacksProvider;

    private Provider<Activity> provideActivityProvider;

    private Provider<ActivityCheckout> providesActivityCheckoutProvider;

    private Provider<BillingManager> billingManagerProvider;

    private PdfViewComponentImpl(PdfViewComponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Instance bindings come first because almost every later factory takes one of them; the later
     * order again follows dependencies.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PdfViewComponentBuilder builder) {
      // create rejects null, which build has already ruled out for issueId, product, edition and
      // activity.
      this.issueIdProvider = InstanceFactory.create(builder.issueId);
      this.productProvider = InstanceFactory.create(builder.product);
      // createNullable allows a missing billing id; TocView, PdfViewImpl and IssueLoader then
      // receive null from it.
      this.billingIdProvider = InstanceFactory.createNullable(builder.billingId);
      this.editionProvider = InstanceFactory.create(builder.edition);
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.provideContextProvider = DoubleCheck.provider((Provider) activityProvider);
      // One document provider per component. The same instance goes to the renderer, the
      // disposable set, the activity's bindings and each page fragment.
      this.plugPdfDocumentProvider =
          DoubleCheck.provider(
              PlugPdfDocumentProvider_Factory.create(provideContextProvider));
      this.pdfPlugRendererProvider =
          DoubleCheck.provider(
              PdfPlugRendererProvider_Factory.create((Provider) plugPdfDocumentProvider));
      // Pages adapter bound to this issue and edition, using this component's renderer.
      this.pdfPagesRecyclerAdapterProvider =
          DoubleCheck.provider(
              PdfPagesRecyclerAdapter_Factory.create(
                  issueIdProvider, editionProvider, (Provider) pdfPlugRendererProvider));
      this.provideFragmentManagerProvider =
          DoubleCheck.provider(
              CommonActivityModule_ProvideFragmentManagerFactory.create(
                  builder.commonActivityModule, activityProvider));
      this.loginDialogDispatcherProvider =
          DoubleCheck.provider(
              LoginDialogDispatcher_Factory.create(
                  provideContextProvider,
                  authorizationManagerProvider,
                  provideFragmentManagerProvider,
                  analyticsManagerProvider));
      this.drawerViewImplProvider =
          DoubleCheck.provider(
              DrawerViewImpl_Factory.create(
                  activityProvider,
                  accountProvider,
                  loginDialogDispatcherProvider,
                  authorizationManagerProvider,
                  analyticsManagerProvider,
                  deviceManagerProvider));
      // TocView factory, uncached, given to PdfViewImpl; it receives the nullable billing id as
      // is.
      this.tocViewProvider =
          TocView_Factory.create(
              analyticsManagerProvider, editionProvider, issueIdProvider, billingIdProvider);
      // PdfViewImpl takes eleven providers: the issue values, this component's adapter and drawer,
      // and root billing service, analytics, buy notification and remote config. It is uncached
      // here and cached next.
      this.pdfViewImplProvider =
          PdfViewImpl_Factory.create(
              issueIdProvider,
              productProvider,
              billingIdProvider,
              editionProvider,
              pdfPagesRecyclerAdapterProvider,
              drawerViewImplProvider,
              billingServiceManagerProvider,
              analyticsManagerProvider,
              buyNotificationManagerProvider,
              tocViewProvider,
              provideFirebaseRemoteConfigProvider);
      // Cached as PdfView, so the activity, the components callback and the issue callbacks all
      // work with the same view.
      this.providePdfViewProvider = DoubleCheck.provider((Provider) pdfViewImplProvider);
      // Disposable from CommonActivityModule, cached for this component.
      this.providePdfDocumentDisposableProvider =
          DoubleCheck.provider(
              CommonActivityModule_ProvidePdfDocumentDisposableFactory.create(
                  builder.commonActivityModule));
      // builder(2, 0): two single-element providers, the module disposable and the document
      // provider, which joins the set as a Disposable. Both are cached, so the set holds the same
      // document provider the renderer and page fragments use.
      this.setOfDisposableProvider =
          SetFactory.<Disposable>builder(2, 0)
              .addProvider(providePdfDocumentDisposableProvider)
              .addProvider(plugPdfDocumentProvider)
              .build();
      // Composite over that set, cached next; PdfViewActivity receives it as mDisposable.
      this.compositeDisposableProvider =
          CompositeDisposable_Factory.create(setOfDisposableProvider);
      this.provideCompositeDisposableProvider =
          DoubleCheck.provider((Provider) compositeDisposableProvider);
      // publicationDate may be null; createNullable passes it through unchanged.
      this.publicationDateProvider =
          InstanceFactory.createNullable(builder.publicationDate);
      // Components loader from this activity's context, the issue id and edition and the content
      // manager; cached, then passed raw to the callback factory.
      this.componentsLoaderProvider =
          DoubleCheck.provider(
              ComponentsLoader_Factory.create(
                  provideContextProvider,
                  issueIdProvider,
                  editionProvider,
                  contentManagerProvider));
      // Callback factory takes eight providers, including the cached PdfView, so loaded components
      // reach the same view the activity holds.
      this.componentsLoaderCallbackProvider =
          ComponentsLoaderCallback_Factory.create(
              provideContextProvider,
              bookmarkManagerProvider,
              providePdfViewProvider,
              issueIdProvider,
              editionProvider,
              publicationDateProvider,
              (Provider) componentsLoaderProvider,
              configurationProvider);
      // Cached and exposed as LoaderCallbacks<List<Component>>, which is what PdfViewActivity
      // receives.
      this.provideComponentLoaderCallbacksProvider =
          DoubleCheck.provider(
              (Provider) componentsLoaderCallbackProvider);
      // IssueLoader takes seven providers; billingId may be null here.
      this.issueLoaderProvider =
          DoubleCheck.provider(
              IssueLoader_Factory.create(
                  provideContextProvider,
                  issueIdProvider,
                  billingIdProvider,
                  editionProvider,
                  contentManagerProvider,
                  provideDatabaseManagerProvider,
                  billingServiceManagerProvider));
      // The prefetch manager uses the app context rather than the activity's, alongside this
      // component's renderer and the root configuration and content manager.
      this.prefetchManagerProvider =
          DoubleCheck.provider(
              PrefetchManager_Factory.create(
                  provideAppContextProvider,
                  (Provider) pdfPlugRendererProvider,
                  issueIdProvider,
                  editionProvider,
                  configurationProvider,
                  contentManagerProvider));
      // Issue callbacks combine the PdfView, issue loader and prefetch manager with root managers;
      // ten providers in all, cached so the activity gets one.
      this.issueLoaderCallbacksProvider =
          DoubleCheck.provider(
              IssueLoaderCallbacks_Factory.create(
                  provideContextProvider,
                  providePdfViewProvider,
                  editionProvider,
                  productProvider,
                  (Provider) issueLoaderProvider,
                  downloadControllerProvider,
                  contentManagerProvider,
                  provideDatabaseManagerProvider,
                  prefetchManagerProvider,
                  analyticsManagerProvider));
      this.provideActivityProvider = DoubleCheck.provider((Provider) activityProvider);
      this.providesActivityCheckoutProvider =
          DoubleCheck.provider(
              CheckoutModule_ProvidesActivityCheckoutFactory.create(
                  builder.checkoutModule, provideActivityProvider, providesBillingProvider));
      // Same BillingManager wiring as the issue screen, over this component's activity,
      // FragmentManager and checkout.
      this.billingManagerProvider =
          DoubleCheck.provider(
              BillingManager_Factory.create(
                  provideContextProvider,
                  provideFragmentManagerProvider,
                  receiptManagerProvider,
                  editionsManagerProvider,
                  providesActivityCheckoutProvider,
                  syncManagerProvider,
                  billingServiceManagerProvider,
                  analyticsManagerProvider));
    }

    @Override
    public void inject(PdfViewActivity pdfViewActivity) {
      injectPdfViewActivity(pdfViewActivity);
    }

    @Override
    public PdfPageViewComponent.Builder pdfPageViewComponentBuilder() {
      return new PdfPageViewComponentBuilder();
    }

    /**
     * Sets twelve fields. SearchHelper is made with new for each injection, while every other
     * value comes from a cached provider.
     */
    private PdfViewActivity injectPdfViewActivity(PdfViewActivity instance) {
      PdfViewActivity_MembersInjector.injectMPdfView(instance, providePdfViewProvider.get());
      PdfViewActivity_MembersInjector.injectMBookmarkManager(instance, bookmarkManagerProvider.get());
      PdfViewActivity_MembersInjector.injectMDisposable(instance, provideCompositeDisposableProvider.get());
      PdfViewActivity_MembersInjector.injectMPdfRendererProvider(instance, pdfPlugRendererProvider.get());
      PdfViewActivity_MembersInjector.injectMContentManager(instance, contentManagerProvider.get());
      PdfViewActivity_MembersInjector.injectMComponentsLoader(instance, provideComponentLoaderCallbacksProvider.get());
      PdfViewActivity_MembersInjector.injectMIssueLoader(instance, issueLoaderCallbacksProvider.get());
      PdfViewActivity_MembersInjector.injectMDatabaseManager(instance, provideDatabaseManagerProvider.get());
      PdfViewActivity_MembersInjector.injectMAnalyticsManager(instance, analyticsManagerProvider.get());
      PdfViewActivity_MembersInjector.injectMPushManager(instance, pushManagerProvider.get());
      PdfViewActivity_MembersInjector.injectMBillingManager(instance, billingManagerProvider.get());
      PdfViewActivity_MembersInjector.injectMSearchHelper(instance, new SearchHelper());
      return instance;
    }

    /**
     * Builder for page fragments; it accepts any support Fragment, not one particular fragment
     * class.
     */
    private final class PdfPageViewComponentBuilder implements PdfPageViewComponent.Builder {
      private Fragment fragment;

      private PdfPageViewComponentBuilder() {}

      @Override
      public PdfPageViewComponent build() {
        if (fragment == null) {
          throw new IllegalStateException(Fragment.class.getCanonicalName() + " must be set");
        }
        return new PdfPageViewComponentImpl(this);
      }

      @Override
      public PdfPageViewComponentBuilder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }
    }

    /**
     * Has no state of its own. Each page fragment injected here reads the enclosing PDF
     * component's cached renderer and document provider, so all pages of one PDF screen share
     * them.
     */
    private final class PdfPageViewComponentImpl implements PdfPageViewComponent {
      private PdfPageViewComponentImpl(PdfPageViewComponentBuilder builder) {}

      /**
       * A new ShareHelper per call, built from the activity context and root analytics.
       */
      private ShareHelper getShareHelper() {
        return new ShareHelper(provideContextProvider.get(), analyticsManagerProvider.get());
      }

      /**
       * A new bitmap provider factory per call, given providers of the issue id, edition and
       * renderer rather than their values.
       */
      private PdfBitmapProviderFactory getPdfBitmapProviderFactory() {
        return new PdfBitmapProviderFactory(issueIdProvider, editionProvider, pdfPlugRendererProvider);
      }

      @Override
      public void inject(FragmentPdfPageTileView fragmentPdfPageTileView) {
        injectFragmentPdfPageTileView(fragmentPdfPageTileView);
      }

      /**
       * Sets six fields; the ShareHelper and bitmap factory are fresh per fragment, the rest
       * shared within the screen.
       */
      private FragmentPdfPageTileView injectFragmentPdfPageTileView(FragmentPdfPageTileView instance) {
        FragmentPdfPageTileView_MembersInjector.injectMShareHelper(instance, getShareHelper());
        FragmentPdfPageTileView_MembersInjector.injectMConfigurationProvider(instance, configurationProvider.get());
        FragmentPdfPageTileView_MembersInjector.injectMAnalyticsManager(instance, analyticsManagerProvider.get());
        FragmentPdfPageTileView_MembersInjector.injectMPdfBitmapProviderFactory(
            instance, getPdfBitmapProviderFactory());
        FragmentPdfPageTileView_MembersInjector.injectMPdfRendererProvider(instance, pdfPlugRendererProvider.get());
        FragmentPdfPageTileView_MembersInjector.injectMPdfDocumentProvider(instance, plugPdfDocumentProvider.get());
        return instance;
      }
    }
  }

  /**
   * Select edition builder: the activity is required, viewType may be null, and both modules are
   * created if missing.
   */
  private final class SelectEditionViewComponentBuilder implements SelectEditionViewComponent.Builder {
    private CommonActivityModule commonActivityModule;

    private SelectEditionViewModule selectEditionViewModule;

    private SelectEditionActivity activity;

    private SelectEditionViewModule.ViewType viewType;

    private SelectEditionViewComponentBuilder() {}

    @Override
    public SelectEditionViewComponent build() {
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      if (selectEditionViewModule == null) {
        this.selectEditionViewModule = new SelectEditionViewModule();
      }
      if (activity == null) {
        throw new IllegalStateException(SelectEditionActivity.class.getCanonicalName() + " must be set");
      }
      return new SelectEditionViewComponentImpl(this);
    }

    @Override
    public SelectEditionViewComponentBuilder activity(SelectEditionActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Accepts null without a check; the value is later wrapped with createNullable.
     */
    @Override
    public SelectEditionViewComponentBuilder viewType(SelectEditionViewModule.ViewType viewType) {
      this.viewType = viewType;
      return this;
    }
  }

  /**
   * Select edition graph; the activity is bound as SelectEditionActivity and then reused as
   * Context and AppCompatActivity.
   */
  private final class SelectEditionViewComponentImpl implements SelectEditionViewComponent {
    private Provider<SelectEditionViewModule.ViewType> viewTypeProvider;

    private Provider<SelectEditionActivity> activityProvider;

    private Provider<LoginDialogDispatcher> loginDialogDispatcherProvider;

    private Provider<AppCompatActivity> provideAppCompatActivityProvider;

    private Provider<Context> provideContextProvider;

    private Provider<FragmentManager> provideFragmentManagerProvider;

    private Provider<SelectEditionView.SelectEditionViewPresenter> providePresenterProvider;

    private Provider<SelectEditionView> provideSelectEditionViewProvider;

    private SelectEditionViewComponentImpl(SelectEditionViewComponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectEditionViewComponentBuilder builder) {
      // viewType may be null; only the select edition view factory receives it.
      this.viewTypeProvider =
          InstanceFactory.createNullable(builder.viewType);
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.provideContextProvider = DoubleCheck.provider((Provider) activityProvider);
      // The same activity cast to AppCompatActivity; the FragmentManager is taken from this
      // binding rather than from the activity provider.
      this.provideAppCompatActivityProvider =
          DoubleCheck.provider(
              (Provider) activityProvider);
      this.provideFragmentManagerProvider =
          DoubleCheck.provider(
              CommonActivityModule_ProvideFragmentManagerFactory.create(
                  builder.commonActivityModule, provideAppCompatActivityProvider));
      this.loginDialogDispatcherProvider =
          DoubleCheck.provider(
              LoginDialogDispatcher_Factory.create(
                  provideContextProvider,
                  authorizationManagerProvider,
                  provideFragmentManagerProvider,
                  analyticsManagerProvider));
      // The presenter is built from the activity itself through SelectEditionViewModule.
      this.providePresenterProvider =
          DoubleCheck.provider(
              SelectEditionViewModule_ProvidePresenterFactory.create(
                  builder.selectEditionViewModule, activityProvider));
      // The view depends on viewType, the login dispatcher and the presenter, so all three are
      // assigned above it.
      this.provideSelectEditionViewProvider =
          DoubleCheck.provider(
              SelectEditionViewModule_ProvideSelectEditionViewFactory.create(
                  builder.selectEditionViewModule,
                  viewTypeProvider,
                  loginDialogDispatcherProvider,
                  providePresenterProvider));
    }

    @Override
    public void inject(SelectEditionActivity selectEditionActivity) {
      injectSelectEditionActivity(selectEditionActivity);
    }

    /**
     * SelectEditionActivity gets this component's view and root analytics and sync manager.
     */
    private SelectEditionActivity injectSelectEditionActivity(SelectEditionActivity instance) {
      SelectEditionActivity_MembersInjector.injectMSelectEditionView(instance, provideSelectEditionViewProvider.get());
      SelectEditionActivity_MembersInjector.injectMAnalyticsManager(instance, analyticsManagerProvider.get());
      SelectEditionActivity_MembersInjector.injectMSyncManager(instance, syncManagerProvider.get());
      return instance;
    }
  }

  /**
   * Builder for showing a list of pages: activity, issueId, edition and pages are all required.
   */
  private final class SinglePdfViewComponentBuilder implements SinglePdfViewComponent.Builder {
    private AppCompatActivity activity;

    private String issueId;

    private Edition edition;

    private ArrayList<Page> pages;

    private SinglePdfViewComponentBuilder() {}

    /**
     * Checks run in order; a missing pages list is reported with the name java.util.ArrayList.
     */
    @Override
    public SinglePdfViewComponent build() {
      if (activity == null) {
        throw new IllegalStateException(AppCompatActivity.class.getCanonicalName() + " must be set");
      }
      if (issueId == null) {
        throw new IllegalStateException(String.class.getCanonicalName() + " must be set");
      }
      if (edition == null) {
        throw new IllegalStateException(Edition.class.getCanonicalName() + " must be set");
      }
      if (pages == null) {
        throw new IllegalStateException(ArrayList.class.getCanonicalName() + " must be set");
      }
      return new SinglePdfViewComponentImpl(this);
    }

    @Override
    public SinglePdfViewComponentBuilder activity(AppCompatActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public SinglePdfViewComponentBuilder issueId(String issueId) {
      this.issueId = Preconditions.checkNotNull(issueId);
      return this;
    }

    @Override
    public SinglePdfViewComponentBuilder edition(Edition edition) {
      this.edition = Preconditions.checkNotNull(edition);
      return this;
    }

    @Override
    public SinglePdfViewComponentBuilder pages(ArrayList<Page> pages) {
      this.pages = Preconditions.checkNotNull(pages);
      return this;
    }
  }

  /**
   * Page-list viewer graph; like the PDF screen, its renderer and document provider are cached per
   * component.
   */
  private final class SinglePdfViewComponentImpl implements SinglePdfViewComponent {
    private Provider<AppCompatActivity> activityProvider;

    private Provider<String> issueIdProvider;

    private Provider<Edition> editionProvider;

    private Provider<ArrayList<Page>> pagesProvider;

    private Provider<Context> provideContextProvider;

    private ShareHelper_Factory shareHelperProvider;

    private Provider<PlugPdfDocumentProvider> plugPdfDocumentProvider;

    private Provider<PdfPlugRendererProvider> pdfPlugRendererProvider;

    private PdfBitmapProviderFactory_Factory pdfBitmapProviderFactoryProvider;

    private SinglePdfViewImpl_Factory singlePdfViewImplProvider;

    private Provider<SinglePdfView> provideSinglePdfViewProvider;

    private SinglePdfViewComponentImpl(SinglePdfViewComponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SinglePdfViewComponentBuilder builder) {
      this.issueIdProvider = InstanceFactory.create(builder.issueId);
      this.editionProvider = InstanceFactory.create(builder.edition);
      this.pagesProvider = InstanceFactory.create(builder.pages);
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.provideContextProvider = DoubleCheck.provider((Provider) activityProvider);
      // ShareHelper factory left uncached and given to SinglePdfViewImpl.
      this.shareHelperProvider =
          ShareHelper_Factory.create(provideContextProvider, analyticsManagerProvider);
      this.plugPdfDocumentProvider =
          DoubleCheck.provider(
              PlugPdfDocumentProvider_Factory.create(provideContextProvider));
      this.pdfPlugRendererProvider =
          DoubleCheck.provider(
              PdfPlugRendererProvider_Factory.create((Provider) plugPdfDocumentProvider));
      // Bitmap provider factory left uncached, with the raw cast adapting the renderer provider.
      this.pdfBitmapProviderFactoryProvider =
          PdfBitmapProviderFactory_Factory.create(
              issueIdProvider, editionProvider, (Provider) pdfPlugRendererProvider);
      // The view factory takes seven providers; raw casts adapt the concrete renderer and document
      // providers.
      this.singlePdfViewImplProvider =
          SinglePdfViewImpl_Factory.create(
              issueIdProvider,
              editionProvider,
              pagesProvider,
              shareHelperProvider,
              pdfBitmapProviderFactoryProvider,
              (Provider) pdfPlugRendererProvider,
              (Provider) plugPdfDocumentProvider);
      this.provideSinglePdfViewProvider = DoubleCheck.provider((Provider) singlePdfViewImplProvider);
    }

    @Override
    public void inject(SinglePdfViewActivity singlePdfViewActivity) {
      injectSinglePdfViewActivity(singlePdfViewActivity);
    }

    /**
     * SearchHelper is made with new for each injection; the view, bookmarks and analytics come
     * from cached providers.
     */
    private SinglePdfViewActivity injectSinglePdfViewActivity(SinglePdfViewActivity instance) {
      SinglePdfViewActivity_MembersInjector.injectMSinglePdfView(instance, provideSinglePdfViewProvider.get());
      SinglePdfViewActivity_MembersInjector.injectMBookmarkManager(instance, bookmarkManagerProvider.get());
      SinglePdfViewActivity_MembersInjector.injectMAnalyticsManager(instance, analyticsManagerProvider.get());
      SinglePdfViewActivity_MembersInjector.injectMSearchHelper(instance, new SearchHelper());
      return instance;
    }
  }

  /**
   * Bookmarks screen builder; only the activity is required.
   */
  private final class BookmarksActivityComponentBuilder implements BookmarksActivityComponent.Builder {
    private AppCompatActivity activity;

    private BookmarksActivityComponentBuilder() {}

    @Override
    public BookmarksActivityComponent build() {
      if (activity == null) {
        throw new IllegalStateException(AppCompatActivity.class.getCanonicalName() + " must be set");
      }
      return new BookmarksActivityComponentImpl(this);
    }

    @Override
    public BookmarksActivityComponentBuilder activity(AppCompatActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  }

  /**
   * Bookmarks graph; it needs only the PDF fetcher chain for its fragments.
   */
  private final class BookmarksActivityComponentImpl implements BookmarksActivityComponent {
    private Provider<AppCompatActivity> activityProvider;

    private Provider<Context> provideContextProvider;

    private Provider<PlugPdfDocumentProvider> plugPdfDocumentProvider;

    private Provider<PdfPlugRendererProvider> pdfPlugRendererProvider;

    private Provider<PdfFetcherProvider> pdfFetcherProvider;

    private BookmarksActivityComponentImpl(BookmarksActivityComponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Same document, renderer and fetcher chain as the archive component, but separate instances
     * owned by this component.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final BookmarksActivityComponentBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.provideContextProvider = DoubleCheck.provider((Provider) activityProvider);
      this.plugPdfDocumentProvider =
          DoubleCheck.provider(
              PlugPdfDocumentProvider_Factory.create(provideContextProvider));
      this.pdfPlugRendererProvider =
          DoubleCheck.provider(
              PdfPlugRendererProvider_Factory.create((Provider) plugPdfDocumentProvider));
      this.pdfFetcherProvider =
          DoubleCheck.provider(PdfFetcherProvider_Factory.create((Provider) pdfPlugRendererProvider));
    }

    @Override
    public void inject(BookmarksActivity bookmarksActivity) {
      injectBookmarksActivity(bookmarksActivity);
    }

    @Override
    public FragmentBookmarkComponent.Builder fragmentBookmarkComponentBuilder() {
      return new FragmentBookmarkComponentBuilder();
    }

    private BookmarksActivity injectBookmarksActivity(BookmarksActivity instance) {
      BookmarksActivity_MembersInjector.injectMAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    private final class FragmentBookmarkComponentBuilder implements FragmentBookmarkComponent.Builder {
      private FragmentBookmark fragment;

      private FragmentBookmarkComponentBuilder() {}

      @Override
      public FragmentBookmarkComponent build() {
        if (fragment == null) {
          throw new IllegalStateException(FragmentBookmark.class.getCanonicalName() + " must be set");
        }
        return new FragmentBookmarkComponentImpl(this);
      }

      @Override
      public FragmentBookmarkComponentBuilder fragment(FragmentBookmark fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }
    }

    /**
     * Uses this bookmarks component's fetcher, so bookmark fragments in BookmarksActivity get a
     * different fetcher from those inside an archive screen.
     */
    private final class FragmentBookmarkComponentImpl implements FragmentBookmarkComponent {
      private FragmentBookmarkComponentImpl(FragmentBookmarkComponentBuilder builder) {}

      /**
       * A new adapter factory per injection, holding the app context provider and this component's
       * fetcher provider.
       */
      private BookmarksPagesRecyclerAdapterFactory getBookmarksPagesRecyclerAdapterFactory() {
        return new BookmarksPagesRecyclerAdapterFactory(provideAppContextProvider, pdfFetcherProvider);
      }

      @Override
      public void inject(FragmentBookmark fragmentBookmark) {
        injectFragmentBookmark(fragmentBookmark);
      }

      private FragmentBookmark injectFragmentBookmark(FragmentBookmark instance) {
        FragmentBookmark_MembersInjector.injectMFactory(instance, getBookmarksPagesRecyclerAdapterFactory());
        return instance;
      }
    }
  }

  /**
   * Articles builder: billingId is required, while issueId and edition may stay null, the reverse
   * of the PDF builder.
   */
  private final class ArticlesViewComponentBuilder implements ArticlesViewComponent.Builder {
    private CommonActivityModule commonActivityModule;

    private CheckoutModule checkoutModule;

    private AppCompatActivity activity;

    private String issueId;

    private Long billingId;

    private Edition edition;

    private ArticlesViewComponentBuilder() {}

    @Override
    public ArticlesViewComponent build() {
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      if (checkoutModule == null) {
        this.checkoutModule = new CheckoutModule();
      }
      if (activity == null) {
        throw new IllegalStateException(AppCompatActivity.class.getCanonicalName() + " must be set");
      }
      // A missing billingId is reported with the name java.lang.Long.
      if (billingId == null) {
        throw new IllegalStateException(Long.class.getCanonicalName() + " must be set");
      }
      return new ArticlesViewComponentImpl(this);
    }

    @Override
    public ArticlesViewComponentBuilder activity(AppCompatActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Accepts null; the later createNullable passes it through.
     */
    @Override
    public ArticlesViewComponentBuilder issueId(String issueId) {
      this.issueId = issueId;
      return this;
    }

    @Override
    public ArticlesViewComponentBuilder billingId(Long billingId) {
      this.billingId = Preconditions.checkNotNull(billingId);
      return this;
    }

    @Override
    public ArticlesViewComponentBuilder edition(Edition edition) {
      this.edition = edition;
      return this;
    }
  }

  /**
   * Articles screen graph: table of contents, issue loader and billing, keyed by the given billing
   * id.
   */
  private final class ArticlesViewComponentImpl implements ArticlesViewComponent {
    private Provider<String> issueIdProvider;

    private Provider<Long> billingIdProvider;

    private Provider<Edition> editionProvider;

    private TocView_Factory tocViewProvider;

    private ArticlesViewImpl_Factory articlesViewImplProvider;

    private Provider<ArticlesView> provideArticlesViewProvider;

    private Provider<Context> provideContextProvider;

    private Provider<IssueLoader> issueLoaderProvider;

    private Provider<AppCompatActivity> activityProvider;

    private Provider<FragmentManager> provideFragmentManagerProvider;

    private Provider<Activity> provideActivityProvider;

    private Provider<ActivityCheckout> providesActivityCheckoutProvider;

    private Provider<BillingManager> billingManagerProvider;

    private ArticlesViewComponentImpl(ArticlesViewComponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ArticlesViewComponentBuilder builder) {
      // Edition and issue id may be null; TocView and IssueLoader then receive null.
      this.editionProvider = InstanceFactory.createNullable(builder.edition);
      this.issueIdProvider = InstanceFactory.createNullable(builder.issueId);
      // create rejects null, which build has already ruled out for billingId.
      this.billingIdProvider = InstanceFactory.create(builder.billingId);
      // Same TocView factory as the PDF screen, here with a required billing id and nullable issue
      // id and edition.
      this.tocViewProvider =
          TocView_Factory.create(
              analyticsManagerProvider, editionProvider, issueIdProvider, billingIdProvider);
      // Article view factory, uncached here and cached as ArticlesView next.
      this.articlesViewImplProvider =
          ArticlesViewImpl_Factory.create(analyticsManagerProvider, tocViewProvider);
      this.provideArticlesViewProvider = DoubleCheck.provider((Provider) articlesViewImplProvider);
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.provideContextProvider = DoubleCheck.provider((Provider) activityProvider);
      // Same IssueLoader factory as the PDF screen, but here issueId and edition may be null.
      this.issueLoaderProvider =
          DoubleCheck.provider(
              IssueLoader_Factory.create(
                  provideContextProvider,
                  issueIdProvider,
                  billingIdProvider,
                  editionProvider,
                  contentManagerProvider,
                  provideDatabaseManagerProvider,
                  billingServiceManagerProvider));
      this.provideFragmentManagerProvider =
          DoubleCheck.provider(
              CommonActivityModule_ProvideFragmentManagerFactory.create(
                  builder.commonActivityModule, activityProvider));
      this.provideActivityProvider = DoubleCheck.provider((Provider) activityProvider);
      this.providesActivityCheckoutProvider =
          DoubleCheck.provider(
              CheckoutModule_ProvidesActivityCheckoutFactory.create(
                  builder.checkoutModule, provideActivityProvider, providesBillingProvider));
      // Same BillingManager wiring as the issue and PDF screens.
      this.billingManagerProvider =
          DoubleCheck.provider(
              BillingManager_Factory.create(
                  provideContextProvider,
                  provideFragmentManagerProvider,
                  receiptManagerProvider,
                  editionsManagerProvider,
                  providesActivityCheckoutProvider,
                  syncManagerProvider,
                  billingServiceManagerProvider,
                  analyticsManagerProvider));
    }

    @Override
    public FragmentArticleWebComponent.Builder fragmentArticleWebComponentBuilder() {
      return new FragmentArticleWebComponentBuilder();
    }

    @Override
    public void inject(ArticlesActivity articlesActivity) {
      injectArticlesActivity(articlesActivity);
    }

    /**
     * Sets seven fields; SearchHelper is fresh per injection, the rest are cached.
     */
    private ArticlesActivity injectArticlesActivity(ArticlesActivity instance) {
      ArticlesActivity_MembersInjector.injectMArticlesView(instance, provideArticlesViewProvider.get());
      ArticlesActivity_MembersInjector.injectMBookmarkManager(instance, bookmarkManagerProvider.get());
      ArticlesActivity_MembersInjector.injectMIssueLoader(instance, issueLoaderProvider.get());
      ArticlesActivity_MembersInjector.injectMAnalyticsManager(instance, analyticsManagerProvider.get());
      ArticlesActivity_MembersInjector.injectMBillingManager(instance, billingManagerProvider.get());
      ArticlesActivity_MembersInjector.injectMBillingServiceManager(instance, billingServiceManagerProvider.get());
      ArticlesActivity_MembersInjector.injectMSearchHelper(instance, new SearchHelper());
      return instance;
    }

    private final class FragmentArticleWebComponentBuilder implements FragmentArticleWebComponent.Builder {
      private FragmentArticleWeb fragment;

      private FragmentArticleWebComponentBuilder() {}

      @Override
      public FragmentArticleWebComponent build() {
        if (fragment == null) {
          throw new IllegalStateException(FragmentArticleWeb.class.getCanonicalName() + " must be set");
        }
        return new FragmentArticleWebComponentImpl(this);
      }

      @Override
      public FragmentArticleWebComponentBuilder fragment(FragmentArticleWeb fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }
    }

    /**
     * Has no fields; reads the enclosing articles component's context and root providers.
     */
    private final class FragmentArticleWebComponentImpl implements FragmentArticleWebComponent {
      private FragmentArticleWebComponentImpl(FragmentArticleWebComponentBuilder builder) {}

      /**
       * A new ShareHelper per injection, using this articles component's activity context.
       */
      private ShareHelper getShareHelper() {
        return new ShareHelper(provideContextProvider.get(), analyticsManagerProvider.get());
      }

      @Override
      public void inject(FragmentArticleWeb fragmentArticleWeb) {
        injectFragmentArticleWeb(fragmentArticleWeb);
      }

      /**
       * Web article fragment gets the job manager, bookmarks, Gson and analytics from the root and
       * a fresh ShareHelper.
       */
      private FragmentArticleWeb injectFragmentArticleWeb(FragmentArticleWeb instance) {
        FragmentArticleWeb_MembersInjector.injectMJobManager(instance, provideJobManagerProvider.get());
        FragmentArticleWeb_MembersInjector.injectMBookmarkManager(instance, bookmarkManagerProvider.get());
        FragmentArticleWeb_MembersInjector.injectMShareHelper(instance, getShareHelper());
        FragmentArticleWeb_MembersInjector.injectMGson(instance, provideGsonProvider.get());
        FragmentArticleWeb_MembersInjector.injectMAnalyticsManager(instance, analyticsManagerProvider.get());
        return instance;
      }
    }
  }

  /**
   * Single article builder: both the activity and the bookmarked article are required.
   */
  private final class SingleArticleViewComponentBuilder implements SingleArticleViewComponent.Builder {
    private AppCompatActivity activity;

    private BookmarkedArticle article;

    private SingleArticleViewComponentBuilder() {}

    @Override
    public SingleArticleViewComponent build() {
      if (activity == null) {
        throw new IllegalStateException(AppCompatActivity.class.getCanonicalName() + " must be set");
      }
      if (article == null) {
        throw new IllegalStateException(BookmarkedArticle.class.getCanonicalName() + " must be set");
      }
      return new SingleArticleViewComponentImpl(this);
    }

    @Override
    public SingleArticleViewComponentBuilder activity(AppCompatActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public SingleArticleViewComponentBuilder article(BookmarkedArticle article) {
      this.article = Preconditions.checkNotNull(article);
      return this;
    }
  }

  /**
   * Holds the article itself, not a provider, and builds the view from it on demand.
   */
  private final class SingleArticleViewComponentImpl implements SingleArticleViewComponent {
    private Provider<AppCompatActivity> activityProvider;

    private Provider<Context> provideContextProvider;

    private BookmarkedArticle article;

    private SingleArticleViewComponentImpl(SingleArticleViewComponentBuilder builder) {

      initialize(builder);
    }

    /**
     * A new view per call around the stored article; it is not cached, so two injections give two
     * view objects over the same article.
     */
    private SingleArticleViewImpl getSingleArticleViewImpl() {
      return new SingleArticleViewImpl(article);
    }

    /**
     * The article is copied from the builder before anything reads it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SingleArticleViewComponentBuilder builder) {
      this.article = builder.article;
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.provideContextProvider = DoubleCheck.provider((Provider) activityProvider);
    }

    @Override
    public FragmentArticleWebComponent.Builder fragmentArticleWebComponentBuilder() {
      return new FragmentArticleWebComponentBuilder();
    }

    @Override
    public void inject(SingleArticleActivity singleArticleActivity) {
      injectSingleArticleActivity(singleArticleActivity);
    }

    private SingleArticleActivity injectSingleArticleActivity(SingleArticleActivity instance) {
      SingleArticleActivity_MembersInjector.injectMSingleArticleView(instance, getSingleArticleViewImpl());
      SingleArticleActivity_MembersInjector.injectMBookmarkManager(instance, bookmarkManagerProvider.get());
      SingleArticleActivity_MembersInjector.injectMAnalyticsManager(instance, analyticsManagerProvider.get());
      SingleArticleActivity_MembersInjector.injectMSearchHelper(instance, new SearchHelper());
      return instance;
    }

    /**
     * Nested web fragment builder; fragments injected through it use this single-article
     * component's context.
     */
    private final class FragmentArticleWebComponentBuilder implements FragmentArticleWebComponent.Builder {
      private FragmentArticleWeb fragment;

      private FragmentArticleWebComponentBuilder() {}

      @Override
      public FragmentArticleWebComponent build() {
        if (fragment == null) {
          throw new IllegalStateException(FragmentArticleWeb.class.getCanonicalName() + " must be set");
        }
        return new FragmentArticleWebComponentImpl(this);
      }

      @Override
      public FragmentArticleWebComponentBuilder fragment(FragmentArticleWeb fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }
    }

    /**
     * Same injection as the articles screen's web fragment, but the ShareHelper uses this
     * component's activity.
     */
    private final class FragmentArticleWebComponentImpl implements FragmentArticleWebComponent {
      private FragmentArticleWebComponentImpl(FragmentArticleWebComponentBuilder builder) {}

      private ShareHelper getShareHelper() {
        return new ShareHelper(provideContextProvider.get(), analyticsManagerProvider.get());
      }

      @Override
      public void inject(FragmentArticleWeb fragmentArticleWeb) {
        injectFragmentArticleWeb(fragmentArticleWeb);
      }

      private FragmentArticleWeb injectFragmentArticleWeb(FragmentArticleWeb instance) {
        FragmentArticleWeb_MembersInjector.injectMJobManager(instance, provideJobManagerProvider.get());
        FragmentArticleWeb_MembersInjector.injectMBookmarkManager(instance, bookmarkManagerProvider.get());
        FragmentArticleWeb_MembersInjector.injectMShareHelper(instance, getShareHelper());
        FragmentArticleWeb_MembersInjector.injectMGson(instance, provideGsonProvider.get());
        FragmentArticleWeb_MembersInjector.injectMAnalyticsManager(instance, analyticsManagerProvider.get());
        return instance;
      }
    }
  }

  /**
   * Splash builder: SplashViewModule is created if missing and the activity is required.
   */
  private final class SplashViewComponentBuilder implements SplashViewComponent.Builder {
    private SplashViewModule splashViewModule;

    private AppCompatActivity activity;

    private SplashViewComponentBuilder() {}

    @Override
    public SplashViewComponent build() {
      if (splashViewModule == null) {
        this.splashViewModule = new SplashViewModule();
      }
      if (activity == null) {
        throw new IllegalStateException(AppCompatActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashViewComponentImpl(this);
    }

    @Override
    public SplashViewComponentBuilder activity(AppCompatActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  }

  /**
   * Holds only the splash view provider, cached per component.
   */
  private final class SplashViewComponentImpl implements SplashViewComponent {
    private Provider<SplashView> provideSplashViewProvider;

    private SplashViewComponentImpl(SplashViewComponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashViewComponentBuilder builder) {
      this.provideSplashViewProvider =
          DoubleCheck.provider(
              SplashViewModule_ProvideSplashViewFactory.create(builder.splashViewModule));
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    /**
     * SplashActivity sets eleven fields, nearly all root objects, so the first injection here can
     * create much of the root graph, such as the sync manager chain and the content manager chain.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectMSplashView(instance, provideSplashViewProvider.get());
      SplashActivity_MembersInjector.injectMDownloadController(instance, downloadControllerProvider.get());
      SplashActivity_MembersInjector.injectMJobManager(instance, provideJobManagerProvider.get());
      SplashActivity_MembersInjector.injectMSyncManager(instance, syncManagerProvider.get());
      SplashActivity_MembersInjector.injectMContentManager(instance, contentManagerProvider.get());
      SplashActivity_MembersInjector.injectMFirebaseRemoteConfig(instance, provideFirebaseRemoteConfigProvider.get());
      SplashActivity_MembersInjector.injectMAnalyticsManager(instance, analyticsManagerProvider.get());
      SplashActivity_MembersInjector.injectMPushManager(instance, pushManagerProvider.get());
      SplashActivity_MembersInjector.injectMAccountProvider(instance, accountProvider.get());
      SplashActivity_MembersInjector.injectMFileStoreFactory(instance, fileStoreFactoryProvider.get());
      SplashActivity_MembersInjector.injectMDatabaseManager(instance, provideDatabaseManagerProvider.get());
      return instance;
    }
  }

  /**
   * Category details activity builder; both modules are created if missing and the activity is
   * required.
   */
  private final class CategoryDetailsActivityComponentBuilder implements CategoryDetailsActivityComponent.Builder {
    private CommonActivityModule commonActivityModule;

    private CheckoutModule checkoutModule;

    private AppCompatActivity activity;

    private CategoryDetailsActivityComponentBuilder() {}

    @Override
    public CategoryDetailsActivityComponent build() {
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      if (checkoutModule == null) {
        this.checkoutModule = new CheckoutModule();
      }
      if (activity == null) {
        throw new IllegalStateException(AppCompatActivity.class.getCanonicalName() + " must be set");
      }
      return new CategoryDetailsActivityComponentImpl(this);
    }

    @Override
    public CategoryDetailsActivityComponentBuilder activity(AppCompatActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  }

  /**
   * Category details activity graph with only billing wiring: checkout and BillingManager per
   * component.
   */
  private final class CategoryDetailsActivityComponentImpl implements CategoryDetailsActivityComponent {
    private Provider<AppCompatActivity> activityProvider;

    private Provider<Context> provideContextProvider;

    private Provider<FragmentManager> provideFragmentManagerProvider;

    private Provider<Activity> provideActivityProvider;

    private Provider<ActivityCheckout> providesActivityCheckoutProvider;

    private Provider<BillingManager> billingManagerProvider;

    private CategoryDetailsActivityComponentImpl(CategoryDetailsActivityComponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CategoryDetailsActivityComponentBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.provideContextProvider = DoubleCheck.provider((Provider) activityProvider);
      this.provideFragmentManagerProvider =
          DoubleCheck.provider(
              CommonActivityModule_ProvideFragmentManagerFactory.create(
                  builder.commonActivityModule, activityProvider));
      this.provideActivityProvider = DoubleCheck.provider((Provider) activityProvider);
      this.providesActivityCheckoutProvider =
          DoubleCheck.provider(
              CheckoutModule_ProvidesActivityCheckoutFactory.create(
                  builder.checkoutModule, provideActivityProvider, providesBillingProvider));
      this.billingManagerProvider =
          DoubleCheck.provider(
              BillingManager_Factory.create(
                  provideContextProvider,
                  provideFragmentManagerProvider,
                  receiptManagerProvider,
                  editionsManagerProvider,
                  providesActivityCheckoutProvider,
                  syncManagerProvider,
                  billingServiceManagerProvider,
                  analyticsManagerProvider));
    }

    @Override
    public void inject(CategoryDetailsActivity categoryDetailsActivity) {
      injectCategoryDetailsActivity(categoryDetailsActivity);
    }

    @Override
    public CategoryDetailsFragmentComponent.Builder categoryDetailsFragmentComponentBuilder() {
      return new CategoryDetailsFragmentComponentBuilder();
    }

    /**
     * The activity gets root analytics and billing service plus this component's BillingManager.
     */
    private CategoryDetailsActivity injectCategoryDetailsActivity(CategoryDetailsActivity instance) {
      CategoryDetailsActivity_MembersInjector.injectMAnalyticsManager(instance, analyticsManagerProvider.get());
      CategoryDetailsActivity_MembersInjector.injectMBillingServiceManager(instance, billingServiceManagerProvider.get());
      CategoryDetailsActivity_MembersInjector.injectMBillingManager(instance, billingManagerProvider.get());
      return instance;
    }

    /**
     * Nested builder for the category details fragment under this activity; the fragment is
     * required.
     */
    private final class CategoryDetailsFragmentComponentBuilder implements CategoryDetailsFragmentComponent.Builder {
      private CategoryDetailsFragment fragment;

      private CategoryDetailsFragmentComponentBuilder() {}

      @Override
      public CategoryDetailsFragmentComponent build() {
        if (fragment == null) {
          throw new IllegalStateException(CategoryDetailsFragment.class.getCanonicalName() + " must be set");
        }
        return new CategoryDetailsFragmentComponentImpl(this);
      }

      @Override
      public CategoryDetailsFragmentComponentBuilder fragment(CategoryDetailsFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }
    }

    /**
     * Own cached view per component, built from the uncached adapter factory over the shared
     * bookmark manager.
     */
    private final class CategoryDetailsFragmentComponentImpl implements CategoryDetailsFragmentComponent {
      private RssItemsAdapter_Factory rssItemsAdapterProvider;

      private CategoryDetailsViewImpl_Factory categoryDetailsViewImplProvider;

      private Provider<CategoryDetailsView> providesViewProvider;

      private CategoryDetailsFragmentComponentImpl(CategoryDetailsFragmentComponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final CategoryDetailsFragmentComponentBuilder builder) {
        this.rssItemsAdapterProvider =
            RssItemsAdapter_Factory.create(bookmarkManagerProvider);
        this.categoryDetailsViewImplProvider =
            CategoryDetailsViewImpl_Factory.create(rssItemsAdapterProvider);
        this.providesViewProvider =
            DoubleCheck.provider((Provider) categoryDetailsViewImplProvider);
      }

      @Override
      public void inject(CategoryDetailsFragment categoryDetailsFragment) {
        injectCategoryDetailsFragment(categoryDetailsFragment);
      }

      private CategoryDetailsFragment injectCategoryDetailsFragment(CategoryDetailsFragment instance) {
        CategoryDetailsFragment_MembersInjector.injectMCategoryDetailsView(instance, providesViewProvider.get());
        CategoryDetailsFragment_MembersInjector.injectMRssManager(instance, rssManagerProvider.get());
        return instance;
      }
    }
  }

  /**
   * Search results builder; only the activity is required.
   */
  private final class ArticlesSearchResultsComponentBuilder implements ArticlesSearchResultsComponent.Builder {
    private ArticlesSearchResultsActivity activity;

    private ArticlesSearchResultsComponentBuilder() {}

    @Override
    public ArticlesSearchResultsComponent build() {
      if (activity == null) {
        throw new IllegalStateException(ArticlesSearchResultsActivity.class.getCanonicalName() + " must be set");
      }
      return new ArticlesSearchResultsComponentImpl(this);
    }

    @Override
    public ArticlesSearchResultsComponentBuilder activity(ArticlesSearchResultsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  }

  /**
   * No providers of its own; the activity gets root analytics only.
   */
  private final class ArticlesSearchResultsComponentImpl implements ArticlesSearchResultsComponent {
    private ArticlesSearchResultsComponentImpl(ArticlesSearchResultsComponentBuilder builder) {}

    @Override
    public void inject(ArticlesSearchResultsActivity articlesSearchResultsActivity) {
      injectArticlesSearchResultsActivity(articlesSearchResultsActivity);
    }

    private ArticlesSearchResultsActivity injectArticlesSearchResultsActivity(
        ArticlesSearchResultsActivity instance) {
      ArticlesSearchResultsActivity_MembersInjector.injectMAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }
  }

  /**
   * Subscriptions info builder; only the activity is required.
   */
  private final class SubscriptionsInfoComponentBuilder implements SubscriptionsInfoComponent.Builder {
    private AppCompatActivity activity;

    private SubscriptionsInfoComponentBuilder() {}

    @Override
    public SubscriptionsInfoComponent build() {
      if (activity == null) {
        throw new IllegalStateException(AppCompatActivity.class.getCanonicalName() + " must be set");
      }
      return new SubscriptionsInfoComponentImpl(this);
    }

    @Override
    public SubscriptionsInfoComponentBuilder activity(AppCompatActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  }

  private final class SubscriptionsInfoComponentImpl implements SubscriptionsInfoComponent {
    private SubscriptionsInfoComponentImpl(SubscriptionsInfoComponentBuilder builder) {}

    @Override
    public void inject(SubscriptionsInfoActivity subscriptionsInfoActivity) {
      injectSubscriptionsInfoActivity(subscriptionsInfoActivity);
    }

    /**
     * Sets the single field from the root subscriptions manager, shared with IssueActivity.
     */
    private SubscriptionsInfoActivity injectSubscriptionsInfoActivity(
        SubscriptionsInfoActivity instance) {
      SubscriptionsInfoActivity_MembersInjector.injectMSubscriptionsManager(instance, subscriptionsManagerProvider.get());
      return instance;
    }
  }
}
