/*
 * Supplies PushMessageManager for injection by combining a Context provider with a
 * FileStoreFactory provider.
 */
package de.jaltara.epaperpdf.storage;

import android.content.Context;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.store.FileStoreFactory;

import javax.inject.Provider;

public final class PushMessageManager_Factory implements Factory<PushMessageManager> {
    private final Provider<Context> contextProvider;

    private final Provider<FileStoreFactory> fileStoreFactoryProvider;

    public PushMessageManager_Factory(
            Provider<Context> contextProvider,
            Provider<FileStoreFactory> fileStoreFactoryProvider) {
        this.contextProvider = contextProvider;
        this.fileStoreFactoryProvider = fileStoreFactoryProvider;
    }

    @Override
    public PushMessageManager get() {
        // Both providers are resolved again on every call, so each call constructs a new manager
        // from whatever they return.
        return new PushMessageManager(contextProvider.get(), fileStoreFactoryProvider.get());
    }

    /**
     * Only stores the providers; resolution is deferred to get().
     */
    public static PushMessageManager_Factory create(
            Provider<Context> contextProvider,
            Provider<FileStoreFactory> fileStoreFactoryProvider) {
        return new PushMessageManager_Factory(contextProvider, fileStoreFactoryProvider);
    }
}
