/*
 * Shows one bookmarked PDF page on a screen of its own. onCreate reads the BookmarkedPage from the
 * intent and rebuilds it as a one-element Page list. From the issue id, the edition and that list
 * it builds a SinglePdfViewComponent, which injects the fields before the view sets up the layout.
 * The options menu drives the rest. The bookmark item flips a local flag, retints the icon and
 * sends BookmarkManager a Bookmark built from the page; share and print go to the view. Search
 * state is saved to and restored from the instance-state bundle through SearchHelper.
 */
package de.jaltara.epaperpdf.ui;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.model.Bookmark;
import de.jaltara.epaperpdf.model.BookmarkedPage;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Page;
import de.jaltara.epaperpdf.storage.BookmarkManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SinglePdfViewActivity extends BaseActivity {

    private static final String TAG = "SinglePdfViewActivity";

    /**
     * Key for the Parcelable BookmarkedPage. onCreate reads it without a null check, so the
     * launching intent must supply it.
     */
    public static final String EXTRA_BOOKMARKED_PAGE = "de.infranken.areader.EXTRA_BOOKMARKED_PAGE";

    private BookmarkedPage mBookmarkedPage;

    /**
     * Starts true, so the first menu shows the bookmarked tint; each bookmark click flips it.
     */
    private boolean isBookmarked = true;

    @Inject
    SinglePdfView mSinglePdfView;

    @Inject
    BookmarkManager mBookmarkManager;

    @Inject
    AnalyticsManager mAnalyticsManager;

    @Inject
    SearchHelper mSearchHelper;

    /**
     * Kept from onCreateOptionsMenu so later clicks can retint the icon; null until the menu
     * exists.
     */
    @Nullable
    private Menu mMenu;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        mBookmarkedPage = intent.getParcelableExtra(EXTRA_BOOKMARKED_PAGE);

        String issueId = mBookmarkedPage.getIssueId();
        Edition edition = mBookmarkedPage.getEdition();

        // The list holds only this page. The builder copies the page's own fields but takes the
        // type from the BookmarkedPage.
        ArrayList<Page> pages = new ArrayList<>();
        pages.add(Page.builder()
                .id(mBookmarkedPage.getPage().getId())
                .shapes(mBookmarkedPage.getPage().getShapes())
                .title(mBookmarkedPage.getPage().getTitle())
                .components(mBookmarkedPage.getPage().getComponents())
                .shareType(mBookmarkedPage.getPage().getShareType())
                .type(mBookmarkedPage.getPageType())
                .build());

        // The component is not stored; it is used once to inject, and setContentView must come
        // after inject.
        getEpApplication().getAppComponent()
                .singlePdfViewComponentBuilder()
                .activity(this)
                .issueId(issueId)
                .edition(edition)
                .pages(pages)
                .build()
                .inject(this);

        mSinglePdfView.setContentView(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        mMenu = menu;
        getMenuInflater().inflate(R.menu.menu_pdf_page, mMenu);
        //  If found, init SearchView
        MenuItem mi = menu.findItem(R.id.mi_search);
        if (mi != null) {
            mSearchHelper.init(getApplicationContext(),
                    menu,
                    (SearchManager) getSystemService(Context.SEARCH_SERVICE));
            mSearchHelper.updateFromPreviousState();
        }

        // mMenu was just assigned, so the icon is tinted from the current flag every time the menu
        // is created.
        if (mMenu != null) {
            mSinglePdfView.tintIcon(this, mMenu, isBookmarked);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch falls through to super, so the returned value is always the superclass's.
        switch (item.getItemId()) {
            case R.id.mi_bookmark:
                onBookmarkClicked();
                break;
            case R.id.mi_share_page:
                mSinglePdfView.onSharePage(this, mBookmarkedPage);
                break;
            case R.id.mi_print_page:
                mSinglePdfView.onPrint(this);
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mSearchHelper.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mSearchHelper.restoreState(savedInstanceState);
    }

    private void onBookmarkClicked() {
        // The flag is flipped first, so the tint shows the new state before the manager is called.
        // Example: from true, the first click tints for false and a second click tints for true
        // again.
        isBookmarked = !isBookmarked;

        if (mMenu != null) {
            mSinglePdfView.tintIcon(this, mMenu, isBookmarked);
        }

        // The call is the same on every click, always with true as the second argument. A
        // singlepage type maps to PAGE; any other type, null included, becomes DOUBLEPAGE.
        mBookmarkManager.addRemoveBookmark(mAnalyticsManager,
                true,
                Bookmark.builder()
                        .issueId(mBookmarkedPage.getIssueId())
                        .billingId(mBookmarkedPage.getBillingId())
                        .edition(mBookmarkedPage.getEdition())
                        .id(mBookmarkedPage.getPage().getId())
                        .bookmarkType(mBookmarkedPage.getPageType() == Page.PageType.singlepage ? Bookmark.Type.PAGE : Bookmark.Type.DOUBLEPAGE)
                        .publicationDate(mBookmarkedPage.getPublicationDate())
                        .number(mBookmarkedPage.getPageNumber())
                        .build());
    }
}
