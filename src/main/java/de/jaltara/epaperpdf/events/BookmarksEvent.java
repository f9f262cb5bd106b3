/*
 * Event types for bookmark interactions: a state change, clicks that ask to bookmark an article or
 * pages, and clicks on items already bookmarked. The two bookmarking events turn raw ids and issue
 * data into Bookmark values inside their constructors. When required input is missing they hold
 * null instead of a bookmark, so handlers must check for null.
 */
package de.jaltara.epaperpdf.events;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import de.jaltara.epaperpdf.model.Bookmark;
import de.jaltara.epaperpdf.model.BookmarkedArticle;
import de.jaltara.epaperpdf.model.BookmarkedPage;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Page;
import de.jaltara.epaperpdf.model.PageIdsWithType;

import java.util.ArrayList;
import java.util.List;

public class BookmarksEvent {

    private BookmarksEvent() {}

    public static class OnBookmarkedStateChanged {
    }

    public static class OnArticleBookmarkClicked {
        @Nullable
        private Bookmark mBookmark;

        /**
         * An empty or null id produces no bookmark. Otherwise one ARTICLE bookmark is built from
         * all arguments, and the remaining ones are passed through even when null.
         */
        public OnArticleBookmarkClicked(@Nullable String issueId, @Nullable Long billingId, @Nullable Edition edition, @Nullable String id, @Nullable String publicationDate, int number) {
            if (TextUtils.isEmpty(id)) {
                mBookmark = null;
            } else {
                this.mBookmark = Bookmark.builder()
                        .issueId(issueId)
                        .billingId(billingId)
                        .edition(edition)
                        .id(id)
                        .bookmarkType(Bookmark.Type.ARTICLE)
                        .publicationDate(publicationDate)
                        .number(number)
                        .build();
            }
        }

        @Nullable
        public Bookmark getBookmark() {
            return mBookmark;
        }
    }

    public static class OnPageBookmarkClicked {
        @Nullable
        private final List<Bookmark> mBookmarks;

        private OnPageBookmarkClicked() {
            mBookmarks = null;
        }

        public OnPageBookmarkClicked(@Nullable List<PageIdsWithType> pagesIds, @Nullable String issueId, @Nullable Long billingId, @Nullable Edition edition, @Nullable String publicationDate, int number) {
            // Any missing piece, whether a null or empty issue id, a null edition or a null or
            // empty id list, leaves the list null rather than empty.
            if (TextUtils.isEmpty(issueId) || edition == null || pagesIds == null || pagesIds.isEmpty()) {
                mBookmarks = null;
            } else {
                mBookmarks = new ArrayList<>(pagesIds.size());
                // Builds one bookmark per entry, in input order, all sharing the same issue data.
                // A singlepage entry becomes PAGE and any other type, including null, becomes
                // DOUBLEPAGE; for example entries [singlepage, another type] yield [PAGE,
                // DOUBLEPAGE].
                for(PageIdsWithType pageIdWithType : pagesIds) {
                    mBookmarks.add(Bookmark.builder()
                            .issueId(issueId)
                            .billingId(billingId)
                            .edition(edition)
                            .id(pageIdWithType.getId())
                            .bookmarkType(pageIdWithType.getType() == Page.PageType.singlepage ? Bookmark.Type.PAGE : Bookmark.Type.DOUBLEPAGE)
                            .publicationDate(publicationDate)
                            .number(number)
                            .build());
                }
            }
        }

        @Nullable
        public List<Bookmark> getBookmarks() {
            return mBookmarks;
        }
    }

    /**
     * Carries a bookmarked page the user selected; the constructor stores the given reference
     * without checking it.
     */
    public static class OnBookmarkedPageClicked {
        private BookmarkedPage mBookmarkedPage;

        public OnBookmarkedPageClicked(@NonNull BookmarkedPage bookmarkedPage) {
            mBookmarkedPage = bookmarkedPage;
        }

        @NonNull
        public BookmarkedPage getBookmarkedPage() {
            return mBookmarkedPage;
        }
    }

    public static class OnBookmarkedArticleClicked {
        private BookmarkedArticle mArticle;

        public OnBookmarkedArticleClicked(@NonNull BookmarkedArticle article) {
            mArticle = article;
        }

        @NonNull
        public BookmarkedArticle getBookmarkedArticle() {
            return mArticle;
        }
    }
}
