/*
 * Reads Article objects from JSON files stored in an issue's folder on disk. With no id list, it
 * scans each direct subdirectory of the issue folder for files named article.json. With an id
 * list, it reads the path given for each id. Unreadable or malformed files are logged and dropped.
 * A FileObserver on the issue folder runs while the loader is started, and each create, delete or
 * modify event calls onContentChanged so the list reloads.
 */
package de.jaltara.epaperpdf.loader;

import android.content.Context;
import android.os.FileObserver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import de.jaltara.common.utils.io.Streams;
import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.model.Article;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.util.ArrayUtils;
import de.jaltara.epaperpdf.util.PathHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ArticlesLoader extends AbstractLoader<List<Article>> {

    // <editor-fold desc="Injected Fields">
    @Inject Gson mGson;
    // </editor-fold>

    @NonNull private String mIssueId;
    @Nullable private Edition mEdition;
    /**
     * Null selects the folder scan in loadInBackground; a list selects reading by id in list
     * order.
     */
    private List<String> mArticleIds;

    /**
     * Resolved once in the constructor, so a change of location afterwards is not seen.
     */
    private File mIssueFolderPath;

    private boolean isRegistered = false;
    private FileObserver mObserver;

    public ArticlesLoader(@NonNull String issueId, @Nullable Edition edition, @NonNull Context context) {
        this(issueId, edition, context, null);
    }

    public ArticlesLoader(@NonNull String issueId, @Nullable Edition edition, @NonNull Context context, @Nullable List<String> articles) {
        super(context);

        mIssueId = issueId;
        mEdition = edition;

        if(context.getApplicationContext() instanceof EpApplication){
            ((EpApplication) context.getApplicationContext()).getAppComponent().inject(this);
        }

        mArticleIds = articles;
        // Depends on mIssueId and mEdition, which are set above, so this line must stay after
        // those assignments.
        mIssueFolderPath = PathHelper.getIssueDir(getContext(), mIssueId, mEdition);

        if (mIssueFolderPath != null) {
            // FileObserver watches only the folder itself, not its subdirectories, so changes
            // directly inside the issue folder trigger reloads.
            mObserver = new FileObserver(mIssueFolderPath.getAbsolutePath(), FileObserver.MODIFY | FileObserver.CREATE | FileObserver.DELETE) {
                @Override
                public void onEvent(int event, @Nullable String path) {
                    String action;
                    // Masking with ALL_EVENTS strips extra flag bits, so that an event with a flag
                    // set still matches its base case.
                    switch (event & FileObserver.ALL_EVENTS) {
                        case FileObserver.CREATE:
                            action = "create";
                            break;
                        case FileObserver.DELETE:
                            action = "delete";
                            break;
                        case FileObserver.MODIFY:
                            action = "modify";
                            break;
                        default:
                            action = "unknown";
                    }

                    Timber.d("We received event[%h: %s] for observed path[%s].", event, action, path);
                    // Runs on the observer's thread and reloads for every received event,
                    // including those labelled unknown.
                    onContentChanged();
                }
            };
        }
    }

    @NonNull
    @Override
    public List<Article> loadInBackground() {
        List<Article> result = new ArrayList<>();
        if (mArticleIds == null) {
            // listFiles returns null when the directory cannot be read, which is why it is checked
            // before iterating.
            if (mIssueFolderPath != null && mIssueFolderPath.exists() && mIssueFolderPath.isDirectory() && mIssueFolderPath.listFiles() != null) {
                for (File pageDirectory : mIssueFolderPath.listFiles()) {
                    if (pageDirectory.isDirectory() && pageDirectory.listFiles() != null) {
                        for (File targetFile : pageDirectory.listFiles()) {
                            // Only files exactly one level below the issue folder and named
                            // article.json are read; listFiles gives no set order, so the result
                            // order is unspecified.
                            if (targetFile.isFile() && "article.json".equals(targetFile.getName())) {
                                ArrayUtils.addIfNotNull(result, readArticleFromFile(targetFile));
                            }
                        }

                    }
                }
            }
        } else {
            for (String articleId : mArticleIds) {
                // A missing or unreadable file for an id is skipped, so the result can be shorter
                // than mArticleIds.
                ArrayUtils.addIfNotNull(result, readArticleFromFile(PathHelper.getArticleJson(getContext(), mIssueId, articleId, mEdition)));
            }
        }
        return result;
    }

    @Nullable
    private Article readArticleFromFile(@Nullable File targetFile) {
        if (targetFile == null) {
            return null;
        }

        // Declared outside the try block so that the parse-error logs can include the raw content;
        // it stays null if reading failed.
        String json = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(targetFile);
            json = Streams.getContent(in, null);

            return mGson.fromJson(json, Article.class);
        } catch (FileNotFoundException e) {
            Timber.e("Could not find file: %s", targetFile.getAbsolutePath());
        } catch (MalformedJsonException e) {
            Timber.e(e, "Malformed JSON file[%s] with content: %s", targetFile.getAbsolutePath(), json);
        } catch (JsonParseException e) {
            Timber.e(e, "Malformed JSON file[%s] content: %s", targetFile.getAbsolutePath(), json);
        } catch (IOException e) {
            Timber.e("Could not read file: %s", targetFile.getAbsolutePath());
        } finally {
            // The stream is closed on every path; a failure to close is only logged.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Timber.d(e, "Could not close input stream. Can't do anything about it.");
                }
            }
        }
        // Every failure ends here with null, which addIfNotNull in the caller drops.
        return null;
    }

    // <editor-fold desc="Life Cycle">
    @Override
    protected void onStartLoading() {
        if (mObserver != null) {
            mObserver.startWatching();
        }
        super.onStartLoading();
    }

    @Override
    protected void onAbandon() {
        // Abandoning stops file watching, so later changes on disk no longer trigger reloads.
        if (mObserver != null) {
            mObserver.stopWatching();
        }

        isRegistered = false;
    }

    @Override
    protected void onReset() {
        if (mObserver != null) {
            mObserver.stopWatching();
        }

        isRegistered = false;

        super.onReset();
    }

    @Override
    protected void onNewDataDelivered(List<Article> data) {
        super.onNewDataDelivered(data);

        // The first result after an abandon or reset starts watching again, once, until
        // isRegistered is cleared.
        if (!isRegistered) {
            isRegistered = true;

            if(mObserver != null){
                mObserver.startWatching();
            }
        }
    }

    // </editor-fold>
}
