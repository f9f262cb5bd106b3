/*
 * Provides one FileStore per persisted model type: subscriptions, device, billing issues,
 * editions, RSS, kiosk content and consumes. Each method passes the model's Class to the injected
 * FileStoreFactory, so the returned store's type parameter matches that class. @Singleton keeps
 * one store per type in the graph.
 */
package de.jaltara.epaperpdf.di.module.application;

import dagger.Module;
import dagger.Provides;

import de.jaltara.epaperpdf.model.Device;
import de.jaltara.epaperpdf.model.content.Kiosk;
import de.jaltara.epaperpdf.model.rss.Rss;
import de.jaltara.epaperpdf.model.subscription.BillingIssues;
import de.jaltara.epaperpdf.model.subscription.Consumes;
import de.jaltara.epaperpdf.model.subscription.Editions;
import de.jaltara.epaperpdf.model.subscription.Subscriptions;
import de.jaltara.epaperpdf.store.FileStore;
import de.jaltara.epaperpdf.store.FileStoreFactory;

import javax.inject.Singleton;

@Module
public class StoreModule {

    @Provides
    @Singleton
    FileStore<Subscriptions> provideSubscriptionFileStore(FileStoreFactory factory) {
        // The Class argument is what ties the store to its model, so it has to match the type
        // parameter in the return type.
        return factory.create(Subscriptions.class);
    }

    @Provides
    @Singleton
    FileStore<Device> provideDeviceFileStore(FileStoreFactory factory) {
        return factory.create(Device.class);
    }

    @Provides
    @Singleton
    FileStore<BillingIssues> provideSubscriptionIssuesStore(FileStoreFactory factory) {
        // Named for subscription issues but typed FileStore<BillingIssues>; injection sites match
        // on the type and qualifiers, not on the method name.
        return factory.create(BillingIssues.class);
    }

    @Provides
    @Singleton
    FileStore<Editions> provideEditionsStore(FileStoreFactory factory) {
        return factory.create(Editions.class);
    }

    @Provides
    @Singleton
    FileStore<Rss> provideRssStore(FileStoreFactory factory) {
        return factory.create(Rss.class);
    }

    @Provides
    @Singleton
    FileStore<Kiosk> provideContentStore(FileStoreFactory factory) {
        // Exposed as FileStore<Kiosk>, so consumers request it by that type even though the method
        // is named for content.
        return factory.create(Kiosk.class);
    }

    @Provides
    @Singleton
    FileStore<Consumes> provideConsumes(FileStoreFactory factory) {
        return factory.create(Consumes.class);
    }

}
