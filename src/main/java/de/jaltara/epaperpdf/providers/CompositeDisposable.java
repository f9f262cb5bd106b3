/*
 * Disposes a whole injected set of Disposable objects through one call, forwarding dispose to each
 * member in the set's iteration order.
 */
package de.jaltara.epaperpdf.providers;

import android.support.annotation.NonNull;

import de.jaltara.epaperpdf.interfaces.Disposable;

import java.util.Set;

import javax.inject.Inject;

public class CompositeDisposable implements Disposable {

    @NonNull
    private final Set<Disposable> mDisposables;

    @Inject
    public CompositeDisposable(@NonNull Set<Disposable> disposables) {
        mDisposables = disposables;
    }

    @Override
    public void dispose() {
        for (Disposable disposable : mDisposables) {
            disposable.dispose();
        }
    }
}
