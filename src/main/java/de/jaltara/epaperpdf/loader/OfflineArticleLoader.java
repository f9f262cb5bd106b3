/*
 * Loads one Article from an article.json file in the background and reloads when that file is
 * created, modified or deleted. A FileObserver on the file's path calls onContentChanged for each
 * event it receives. Watching starts in onStartLoading and is also started after the first
 * delivered result; it stops on abandon or reset. The Gson used for parsing is injected from the
 * application component, but only when the context's application is an EpApplication.
 */
package de.jaltara.epaperpdf.loader;

import android.content.Context;
import android.os.FileObserver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.model.Article;
import de.jaltara.epaperpdf.util.IO;

import java.io.File;

import javax.inject.Inject;

import timber.log.Timber;

public class OfflineArticleLoader extends AbstractLoader<Article> {

    @NonNull
    private final File mArticleJsonPath;

    private final FileObserver mObserver;

    @Inject
    Gson mGson;

    private boolean isRegistered = false;

    public OfflineArticleLoader(@NonNull Context context, @NonNull File articleJsonPath) {
        super(context);

        // Without an EpApplication nothing is injected and mGson stays null.
        if(context.getApplicationContext() instanceof EpApplication) {
            EpApplication application = (EpApplication) context.getApplicationContext();
            application.getAppComponent().inject(this);
        }

        mArticleJsonPath = articleJsonPath;

        mObserver = new FileObserver(mArticleJsonPath.getAbsolutePath(), FileObserver.CREATE | FileObserver.MODIFY | FileObserver.DELETE) {
            @Override
            public void onEvent(int event, String path) {

                // Masking with ALL_EVENTS keeps only the event-type bits, so the switch can match
                // the plain CREATE, DELETE or MODIFY value. Any extra flag bits in event would
                // otherwise send it to the default branch.
                int action = event & FileObserver.ALL_EVENTS;

                String text;
                switch(action) {
                    case FileObserver.CREATE: text = "create"; break;
                    case FileObserver.DELETE: text = "delete"; break;
                    case FileObserver.MODIFY: text = "modify"; break;
                    default:
                        text = "unknown";
                }

                Timber.d("We received event[%h: %s] for observed path[%s].", event, text, path);

                onContentChanged();
            }
        };
    }

    @Nullable
    @Override
    public Article loadInBackground() {
        // Returns null when the path is missing, is a directory, or names any file other than
        // article.json.
        if (mArticleJsonPath.exists() && mArticleJsonPath.isFile() && "article.json".equals(mArticleJsonPath.getName())) {
            return IO.readArticleFromFile(mArticleJsonPath, mGson);
        }

        return null;
    }

    @Override protected void onStartLoading() {
        mObserver.startWatching();
        super.onStartLoading();
    }

    @Override protected void onAbandon() {
        mObserver.stopWatching();
        isRegistered = false;
    }

    @Override protected void onReset() {
        mObserver.stopWatching();
        isRegistered = false;
        super.onReset();
    }

    @Override
    protected void onNewDataDelivered(Article data) {
        super.onNewDataDelivered(data);

        if(!isRegistered) {
            isRegistered = true;
            mObserver.startWatching();
        }
    }
}
