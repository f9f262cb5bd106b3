/*
 * Builds one fragment per pager page of an issue, where each page is keyed by a list of
 * PageIdsWithType. Pages at or beyond the preview limit become placeholder fragments unless the
 * billing service grants access for the issue's billing id. Ressort and bookmark data live in maps
 * keyed by those same page-id lists, which also back lookups used to jump to a ressort or show
 * bookmark state. instantiateItem pushes the current data, including the publication date, into
 * every real page fragment, whether new or one the state adapter already holds.
 */
package de.jaltara.epaperpdf.adapter.viewpager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.ViewGroup;

import de.jaltara.epaperpdf.managers.BillingServiceManager;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.PageIdsWithType;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.ui.pdf.FragmentPdfPageTileView;
import de.jaltara.epaperpdf.ui.pdf.FragmentPdfPlaceholderPageTileView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PdfPageViewFragmentAdapter extends FragmentStatePagerAdapter {

    @NonNull
    private String mIssueId;

    @NonNull
    private Product.Type mProductType;

    @Nullable
    private Long mBillingId;

    @NonNull
    private Edition mEdition;

    @NonNull
    private List<ArrayList<PageIdsWithType>> mPdfPageIds;

    /**
     * Both maps are keyed by the page-id lists in mPdfPageIds, so lookups depend on ArrayList
     * equals and hashCode.
     */
    private Map<ArrayList<PageIdsWithType>, ArrayList<String>> mPageIdWithRessorts;

    private Map<ArrayList<PageIdsWithType>, Boolean> mPageIdWithBookmark;

    private String mPublicationDate;

    /**
     * The number of leading pages that can be shown without access to the issue.
     */
    @NonNull
    private final long mPreviewPagesLimit;

    @NonNull
    private final BillingServiceManager mBillingServiceManager;

    public PdfPageViewFragmentAdapter(@NonNull FragmentManager fm, @NonNull BillingServiceManager billingServiceManager,@NonNull String issueId, @NonNull Product.Type productType, @Nullable Long billingId, @NonNull Edition edition, @NonNull List<ArrayList<PageIdsWithType>> pageIds, Map<ArrayList<PageIdsWithType>, ArrayList<String>> pdfPageIdWithRessorts, Map<ArrayList<PageIdsWithType>, Boolean> pdfPageIdWithBookmark, String publicationDate, @NonNull long previewPagesLimit ) {
        super(fm);

        mBillingServiceManager = billingServiceManager;

        mIssueId = issueId;
        mProductType = productType;
        mBillingId = billingId;
        mEdition = edition;
        mPdfPageIds = pageIds;
        mPageIdWithRessorts = pdfPageIdWithRessorts;
        mPageIdWithBookmark = pdfPageIdWithBookmark;
        mPublicationDate = publicationDate;
        mPreviewPagesLimit = previewPagesLimit;
    }

    @Override
    public Fragment getItem(int position) {

        // Example: with a limit of 3, positions 0 to 2 always show real pages, and position 3 (>
        // 2) shows a placeholder without access; with a limit of 0, every page is a placeholder
        // without access.
        if( position > (mPreviewPagesLimit - 1 ) && ! mBillingServiceManager.hasAccessToIssue(mBillingId)) {

            return FragmentPdfPlaceholderPageTileView.newInstance();

        } else {

            // The position indexes the page-id list directly, so it must lie within
            // 0..getCount()-1.
            ArrayList<PageIdsWithType> currentPageIds = mPdfPageIds.get(position);

            return FragmentPdfPageTileView.newInstance(
                    mIssueId,
                    mBillingId,
                    mProductType,
                    mEdition,
                    currentPageIds,
                    mPageIdWithRessorts.get(currentPageIds),
                    mPageIdWithBookmark.get(currentPageIds),
                    position
            );
        }
    }

    public List<ArrayList<PageIdsWithType>> getPdfPageIds() {

        return mPdfPageIds;
    }

    @Nullable
    public ArrayList<String> getRessortsForPage(int pPage) {

        // Out-of-range pages yield null, the same result as a page with no ressort entry.
        if (pPage >= 0 && pPage < mPdfPageIds.size()) {

            ArrayList<PageIdsWithType> pageIds = mPdfPageIds.get(pPage);
            return mPageIdWithRessorts.get(pageIds);
        }

        return null;
    }

    /**
     * Linear scan that returns the index of the first page whose ressort list contains the name;
     * an empty or null name, or no match, gives -1.
     */
    public int getFirstPageWithRessort(@Nullable String pRessort) {

        if (!TextUtils.isEmpty(pRessort)) {
            for (int i = 0; i < mPdfPageIds.size(); i++) {
                ArrayList<String> ressorts = getRessortsForPage(i);

                if (ressorts != null) {
                    for (String ressort : ressorts) {
                        if (pRessort.equals(ressort)) {
                            return i;
                        }
                    }
                }
            }
        }

        return -1;
    }

    @Nullable
    public boolean getBookmarkedStateForPage(int pCurrentPage) {
        // Out-of-range indices return false.
        if (pCurrentPage >= 0 && pCurrentPage < mPdfPageIds.size()) {
            ArrayList<PageIdsWithType> pageIds = mPdfPageIds.get(pCurrentPage);
            return mPageIdWithBookmark.get(pageIds);
        }

        return false;
    }

    @Override
    public int getCount() {
        return mPdfPageIds.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass returns the fragment it already holds for this position, or creates one
        // via getItem; either way a real page fragment is refreshed below, while placeholders are
        // left alone.
        Object fragment = super.instantiateItem(container, position);

        if (fragment instanceof FragmentPdfPageTileView ) {
            ArrayList<PageIdsWithType> currentPageIds = mPdfPageIds.get(position);

            ((FragmentPdfPageTileView ) fragment).setNewData(
                    mIssueId,
                    mBillingId,
                    mProductType,
                    mEdition,
                    currentPageIds,
                    mPageIdWithRessorts.get(currentPageIds),
                    mPublicationDate,
                    mPageIdWithBookmark.get(currentPageIds)
            );
        }

        return fragment;
    }
}
