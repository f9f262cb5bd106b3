/*
 * Keeps the user's bookmark list in memory and stores it as a JSON string in a private
 * SharedPreferences file. It also mirrors each bookmarked page, double page or article directory
 * into a bookmark directory on disk. addRemoveBookmark toggles each bookmark it is given:
 * bookmarks already in the list are removed, others are copied through addData and appended, and
 * then the whole list is written back by saveBookmark. Deleting a removed bookmark's directory
 * happens either at once or later, when flush is called. The list is loaded in the constructor and
 * reloaded lazily by getBookmarks and isEntityBookmarked while it is empty.
 */
package de.jaltara.epaperpdf.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import de.jaltara.common.utils.io.Files;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.di.qualifires.ForApplication;
import de.jaltara.epaperpdf.model.Bookmark;
import de.jaltara.epaperpdf.util.PathHelper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class BookmarkManager {

    /**
     * Name of the preferences file; clear() wipes every key in it, not only the bookmark entry.
     */
    private static final String PREF_FILE_NAME = "android_epaper_prefs";

    /**
     * Key under which the JSON array of all bookmarks is stored.
     */
    private static final String SAVED_BOOKMARKS = "saved_bookmarks";

    /**
     * Replaced as a whole by loadBookmarks and clear; membership checks rely on Bookmark.equals.
     */
    @NonNull
    private List<Bookmark> mBookmarks = new ArrayList<>();

    /**
     * Removed bookmarks whose directories still exist and wait for flush(). This queue is never
     * persisted, so pending deletions live only as long as this instance.
     */
    private List<Bookmark> mToRemove = new ArrayList<>();


    @NonNull
    private final Gson mGson;

    @NonNull
    private final SharedPreferences mPreferences;

    @NonNull
    private final Context mContext;

    @Inject
    public BookmarkManager(@ForApplication @NonNull Context pContext, @NonNull Gson pGson) {
        mGson = pGson;
        mPreferences = pContext.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        mContext = pContext;
        // Loaded eagerly so that the first membership check already sees the persisted bookmarks.
        loadBookmarks();
    }

    /**
     * Empties the stored preferences and the in-memory list; bookmark directories on disk and the
     * pending-removal queue are left as they are.
     */
    public void clear() {
        mPreferences.edit().clear().apply();
        mBookmarks = new ArrayList<>();
    }

    /**
     * Toggles every given bookmark and logs one analytics event per removal. For example, with the
     * list [A], a call with A and B removes A, copies B's data and leaves [B]. pRemoveNow chooses
     * between deleting A's directory immediately and queueing it for flush().
     */
    public synchronized void addRemoveBookmark(@Nullable AnalyticsManager pAnalyticsManager, boolean pRemoveNow, @Nullable Bookmark... pBookmark) {
        if (pBookmark == null || pBookmark.length == 0) {
            return;
        }
        // Changes are collected and applied after the loop, so every argument is checked against
        // the list as it was before the call.
        List<Bookmark> toRemove = new ArrayList<>();
        List<Bookmark> toAdd = new ArrayList<>();

        for (Bookmark item : pBookmark) {
            if (mBookmarks.contains(item)) {
                toRemove.add(item);
                if (pAnalyticsManager != null) {
                    pAnalyticsManager.logEvent("delete_bookmark");
                }
                if (pRemoveNow) {
                    removeData(item);
                } else {
                    mToRemove.add(item);
                }
            } else {
                // Re-adding a bookmark cancels its queued deletion, so a later flush() does not
                // wipe the freshly copied data.
                mToRemove.remove(item);
                // Stores the copy with its bookmark-directory path, or the original bookmark if
                // nothing could be copied.
                toAdd.add(addData(item));
            }
        }
        mBookmarks.addAll(toAdd);
        mBookmarks.removeAll(toRemove);
        // The full list is re-serialized after every toggle.
        saveBookmark();
    }

    /**
     * Deletes the directories of all deferred removals and empties the queue.
     */
    public void flush() {
        for (Bookmark bookmark : mToRemove) {
            removeData(bookmark);
        }
        mToRemove.clear();
    }

    /**
     * Returns a copy of the bookmark whose path points to its bookmark directory. A bookmark
     * without an issue id or edition is treated as an online article: only the path is computed
     * and nothing is copied. Any other bookmark has its source directory copied recursively.
     * Whenever a step fails, the input bookmark is returned unchanged.
     */
    private Bookmark addData(Bookmark pBookmark) {
        File sourceFile = null, destinationFile;
        File destinationRoot;
        Bookmark result = null;

        if (TextUtils.isEmpty(pBookmark.getIssueId()) || pBookmark.getEdition() == null) {
            destinationRoot = PathHelper.getOnlineArticleBookmarkDir(mContext, pBookmark.getId());
            if (destinationRoot != null) {
                String path = destinationRoot.getAbsolutePath();
                return Bookmark.builder()
                                       .issueId(pBookmark.getIssueId())
                                       .billingId(pBookmark.getBillingId())
                                       .edition(pBookmark.getEdition())
                                       .id(pBookmark.getId())
                                       .path(path)
                                       .publicationDate(pBookmark.getPublicationDate())
                                       .bookmarkType(pBookmark.getBookmarkType())
                                       .number(pBookmark.getNumber())
                                       .build();
            }
        } else {

            // Only PAGE, DOUBLEPAGE and ARTICLE have a source directory; any other type leaves
            // sourceFile null, so nothing is copied and the input is returned.
            if (pBookmark.getBookmarkType().equals(Bookmark.Type.PAGE)
                || pBookmark.getBookmarkType().equals(Bookmark.Type.DOUBLEPAGE)) {
                sourceFile = PathHelper.getPageDir(mContext, pBookmark.getIssueId(), pBookmark.getId(), pBookmark.getEdition());
            } else if (pBookmark.getBookmarkType().equals(Bookmark.Type.ARTICLE)) {
                sourceFile = PathHelper.getArticleDir(mContext, pBookmark.getIssueId(), pBookmark.getId(), pBookmark.getEdition());
            }
            try {
                destinationFile = PathHelper.getBookmarkDir(mContext, pBookmark.getIssueId(), pBookmark.getId(), pBookmark.getEdition(), pBookmark.getBookmarkType());
                if (sourceFile != null && destinationFile != null) {
                    // The result is built before copying, and the catch below resets it, so a
                    // failed copy falls back to the input bookmark.
                    result = Bookmark.builder()
                                     .issueId(pBookmark.getIssueId())
                                     .billingId(pBookmark.getBillingId())
                                     .edition(pBookmark.getEdition())
                                     .id(pBookmark.getId())
                                     .path(destinationFile.getAbsolutePath())
                                     .publicationDate(pBookmark.getPublicationDate())
                                     .bookmarkType(pBookmark.getBookmarkType())
                                     .number(pBookmark.getNumber())
                                     .build();
                    Files.copyRecursive(sourceFile, destinationFile);
                }
            } catch (IOException | InterruptedException e) {
                Timber.e(e, "Could not copy files to 'Bookmarks' folder.");
                result = null;
            }
        }
        return (result != null) ? result : pBookmark;
    }

    /**
     * Picks the directory with the same test addData uses, so it deletes exactly the place addData
     * copied into.
     */
    private void removeData(Bookmark pBookmark) {
        File destinationFile;
        if (pBookmark.getEdition() == null || TextUtils.isEmpty(pBookmark.getIssueId())) {
            destinationFile = PathHelper.getOnlineArticleBookmarkDir(mContext, pBookmark.getId());
        } else {
            destinationFile = PathHelper.getBookmarkDir(mContext, pBookmark.getIssueId(), pBookmark.getId(), pBookmark.getEdition(), pBookmark.getBookmarkType());
        }
        try {
            Files.deleteRecursive(destinationFile);
        } catch (InterruptedException e) {
            Timber.e(e, "Could not delete 'Bookmark' folder: %s", (destinationFile != null ? destinationFile.getAbsolutePath() : null));
        }

    }

    /**
     * Matches on id alone, going through getBookmarks so that an empty list is reloaded first.
     */
    public boolean isIdBookmarked(@NonNull String pId) {
        for (Bookmark item : getBookmarks()) {
            if (pId.equals(item.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * apply() writes to disk asynchronously; the in-memory list is already up to date.
     */
    private void saveBookmark() {
        String json = mGson.toJson(mBookmarks);
        mPreferences.edit()
            .putString(SAVED_BOOKMARKS, json)
            .apply();

    }

    /**
     * A missing key leaves the current list untouched; malformed JSON is logged and the current
     * list is kept.
     */
    private void loadBookmarks() {
        String json = mPreferences.getString(SAVED_BOOKMARKS, null);

        if (json != null) {
            // The anonymous TypeToken subclass preserves the generic element type that Gson needs
            // to build Bookmark objects.
            Type type = new TypeToken<List<Bookmark>>(){}.getType();
            try {
                mBookmarks = mGson.fromJson(json, type);
            } catch (JsonParseException e) {
                Timber.e(e, "Malformed JSON content: %s", json);
            }
        }
    }

    @NonNull
    public List<Bookmark> getBookmarks() {
        // An empty list triggers a fresh read from preferences on every call.
        if (mBookmarks == null || mBookmarks.isEmpty()) {
            loadBookmarks();
        }
        return mBookmarks;
    }

    /**
     * True as soon as any one of the given bookmarks is in the list; no arguments yields false.
     */
    public boolean isEntityBookmarked(@Nullable Bookmark... bookmark) {
        if (bookmark == null || bookmark.length == 0) {
            return false;
        }
        if (mBookmarks.isEmpty()) {
            loadBookmarks();
        }
        for (Bookmark item : bookmark) {
            if (mBookmarks.contains(item)) {
                return true;
            }
        }
        return false;
    }
}
