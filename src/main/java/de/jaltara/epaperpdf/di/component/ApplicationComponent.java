/*
 * Root Dagger graph of the app: a @Singleton component built from eleven modules, and every
 * subcomponent below inherits its bindings. It does two jobs. Its inject methods fill the @Inject
 * fields of objects created outside Dagger: the application, background loaders, a task, job and
 * messaging services, and one fragment. Its builder methods hand out factories for the per-screen
 * subcomponents. A caller needs this component instance first. It then either passes an existing
 * object to an inject method, or gets a builder, binds the screen's runtime values and calls
 * build().
 */
package de.jaltara.epaperpdf.di.component;

import dagger.Component;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.di.module.PushModule;
import de.jaltara.epaperpdf.di.module.SubscriptionModule;
import de.jaltara.epaperpdf.di.module.activity.AnalyticsModule;
import de.jaltara.epaperpdf.di.module.application.ApplicationModule;
import de.jaltara.epaperpdf.di.module.application.BillingModule;
import de.jaltara.epaperpdf.di.module.application.EndpointsModule;
import de.jaltara.epaperpdf.di.module.application.GsonModule;
import de.jaltara.epaperpdf.di.module.application.ManagersModule;
import de.jaltara.epaperpdf.di.module.application.NetworkModule;
import de.jaltara.epaperpdf.di.module.application.ProvidersModule;
import de.jaltara.epaperpdf.di.module.application.StoreModule;
import de.jaltara.epaperpdf.loader.ArchiveProductLoader;
import de.jaltara.epaperpdf.loader.ArchiveProductsLoader;
import de.jaltara.epaperpdf.loader.ArticlesLoader;
import de.jaltara.epaperpdf.loader.BookmarkArticlesLoader;
import de.jaltara.epaperpdf.loader.BookmarkPagesLoader;
import de.jaltara.epaperpdf.loader.ConfigLoader;
import de.jaltara.epaperpdf.loader.EditionsHierarchyLoader;
import de.jaltara.epaperpdf.loader.EditionsLoader;
import de.jaltara.epaperpdf.loader.IssuesLoader;
import de.jaltara.epaperpdf.loader.KioskLoader;
import de.jaltara.epaperpdf.loader.OfflineArticleLoader;
import de.jaltara.epaperpdf.loader.OnlineArticleLoader;
import de.jaltara.epaperpdf.loader.PageLoader;
import de.jaltara.epaperpdf.loader.SearchResultsLoader;
import de.jaltara.epaperpdf.loader.TocLoader;
import de.jaltara.epaperpdf.services.EpFirebaseInstanceIdService;
import de.jaltara.epaperpdf.services.EpFirebaseMessagingService;
import de.jaltara.epaperpdf.services.EpGcmJobService;
import de.jaltara.epaperpdf.services.EpJobService;
import de.jaltara.epaperpdf.tasks.DeltaTask;
import de.jaltara.epaperpdf.ui.FragmentArchive;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ApplicationModule.class,
        ProvidersModule.class,
        ManagersModule.class,
        GsonModule.class,
        SubscriptionModule.class,
        PushModule.class,
        NetworkModule.class,
        EndpointsModule.class,
        StoreModule.class,
        BillingModule.class,
        AnalyticsModule.class})

public interface ApplicationComponent {
    // Members injection only fills @Inject fields and methods declared on the parameter's static
    // type and its supertypes; a subclass passed here gets none of its own extra fields injected.
    void inject(EpApplication app);

    void inject(TocLoader tocLoader);

    void inject(DeltaTask deltaTask);

    void inject(PageLoader pageLoader);

    void inject(KioskLoader kioskLoader);

    void inject(ConfigLoader configLoader);

    void inject(IssuesLoader issuesLoader);

    void inject(EpJobService epJobService);

    void inject(EditionsLoader editionsLoader);

    void inject(ArticlesLoader articlesLoader);

    void inject(EpGcmJobService epGcmJobService);

    void inject(BookmarkPagesLoader bookmarkPagesLoader);

    void inject(OnlineArticleLoader onlineArticleLoader);

    void inject(ArchiveProductLoader archiveProductLoader);

    void inject(BookmarkArticlesLoader bookmarkArticlesLoader);

    void inject(EpFirebaseMessagingService epFirebaseMessagingService);

    void inject(EpFirebaseInstanceIdService epFirebaseInstanceIdService);

    void inject(SearchResultsLoader searchResultsLoader);

    void inject(ArchiveProductsLoader archiveProductsLoader);

    // This fragment is injected from the root graph, so it reaches application-wide bindings but
    // none of the activity- or fragment-scoped ones defined in the subcomponents.
    void inject(FragmentArchive fragmentArchive);

    void inject(OfflineArticleLoader offlineArticleLoader);

    void inject(EditionsHierarchyLoader editionsHierarchyLoader);

    /* subcomponents */

    SplashViewComponent.Builder splashViewComponentBuilder();

    // Each builder call returns a new builder, and each build() yields a separate subcomponent
    // instance whose scoped objects live only as long as that instance is held.
    IssueViewComponent.Builder issueViewComponentBuilder();

    PdfViewComponent.Builder pdfViewComponentBuilder();

    SinglePdfViewComponent.Builder singlePdfViewComponentBuilder();

    SettingsViewComponent.Builder settingsViewComponentBuilder();

    ArticlesViewComponent.Builder articlesViewComponentBuilder();

    InternViewComponent.Builder internViewComponentBuilder();

    SelectEditionViewComponent.Builder selectEditionViewComponentBuilder();

    SingleArticleViewComponent.Builder singleArticleViewComponentBuilder();

    BookmarksActivityComponent.Builder bookmarksActivityComponentBuilder();

    CategoryDetailsActivityComponent.Builder categoryDetailsActivityComponentBuilder();

    ArticlesSearchResultsComponent.Builder articlesSearchResultsComponentBuilder();

    ArchiveViewComponent.Builder archiveViewComponentBuilder();

    SubscriptionsInfoComponent.Builder subscriptionsInfoComponentBuilder();
}
