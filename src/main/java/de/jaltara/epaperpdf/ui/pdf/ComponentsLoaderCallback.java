/*
 * Turns the loaded list of issue components into pager pages for the PDF view. When the load
 * finishes, it walks the components in order and builds one entry list per pager page. In
 * landscape it may pair a component with the next one. It collects each page's ressort labels and
 * asks the bookmark manager whether the page's bookmarks exist. It then hands the page lists, the
 * bookmark and tag maps, and the de-duplicated tag list to the PdfView in one updateData call. A
 * loader reset clears the view by passing nulls.
 */
package de.jaltara.epaperpdf.ui.pdf;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import de.jaltara.epaperpdf.di.qualifires.ForActivity;
import de.jaltara.epaperpdf.model.Bookmark;
import de.jaltara.epaperpdf.model.Component;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Page;
import de.jaltara.epaperpdf.model.PageIdsWithType;
import de.jaltara.epaperpdf.model.PagePart;
import de.jaltara.epaperpdf.providers.ConfigurationProvider;
import de.jaltara.epaperpdf.storage.BookmarkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Handles the loaded list of {@link Component} entities and groups them into pager pages.
 */
public class ComponentsLoaderCallback
    implements LoaderManager.LoaderCallbacks<List<Component>> {

  @NonNull
  private final Context mContext;

  @NonNull
  private final BookmarkManager mBookmarkManager;

  @NonNull
  private final PdfView mPdfView;

  @NonNull
  private final String mIssueId;

  @NonNull
  private final Edition mEdition;

  /**
   * May be null; it is copied into every Bookmark built for a page and passed through to the view
   * unchanged.
   */
  @Nullable
  private final String mPublicationDate;

  /**
   * onCreateLoader hands back this one instance whatever id or arguments it is given.
   */
  @NonNull
  private final Loader<List<Component>> mComponentsLoader;

  @NonNull
  private final ConfigurationProvider mConfigurationProvider;

  @Inject
  public ComponentsLoaderCallback(@ForActivity @NonNull Context applicationContext,
                                  @NonNull BookmarkManager bookmarkManager,
                                  @NonNull PdfView pdfView,
                                  @Named("issueId") @NonNull String issueId,
                                  @NonNull Edition edition,
                                  @Named("publicationDate") @Nullable String publicationDate,
                                  @NonNull Loader<List<Component>> componentsLoader,
                                  @NonNull ConfigurationProvider configurationProvider) {

    mContext = applicationContext;
    mBookmarkManager = bookmarkManager;
    mPdfView = pdfView;
    mIssueId = issueId;
    mEdition = edition;
    mPublicationDate = publicationDate;
    mComponentsLoader = componentsLoader;
    mConfigurationProvider = configurationProvider;

  }

  @Override
  public Loader<List<Component>> onCreateLoader(int id, Bundle args) {
    return mComponentsLoader;
  }

  @Override
  public void onLoadFinished(Loader<List<Component>> loader, @Nullable List<Component> components) {

    // pageIds keeps the pager order, one list per pager page. pageTags and pageBookmarks are keyed
    // by those same list objects, and allTags holds every label once, in the order it was first
    // seen.
    List<ArrayList<PageIdsWithType>> pageIds = new ArrayList<>();
    // ArrayList keys hash by their contents, so a page list must not be changed after it is put
    // into a map, and two pages with equal id lists would share one map entry.
    Map<ArrayList<PageIdsWithType>, ArrayList<String>> pageTags = new HashMap<>();
    Map<ArrayList<PageIdsWithType>, Boolean> pageBookmarks = new HashMap<>();
    List<String> allTags = new ArrayList<>();

    // On a null or empty result nothing is sent to the view, and onContentAvailable is not called.
    if (components != null && components.size() > 0) {

      mPdfView.onContentAvailable();

      for (int i = 0; i < components.size(); i++) {

        ArrayList<PageIdsWithType> pageWithPageTypes = new ArrayList<>();

        final Component component = components.get(i);

        /*
        Always add the current component as the first entry of this pager page.
         */
        pageWithPageTypes.add(PageIdsWithType.builder()
            .id(component.getId())
            .type(component.getType() == Component.Type.doublePage
                ? Page.PageType.doublepage : Page.PageType.singlepage)
            .build());

        ArrayList<String> labels = new ArrayList<>();

        // A double page takes one label from each half that is present, so it can contribute zero,
        // one or two labels. Any other component contributes its own ressort.
        if (component.getType() == Component.Type.doublePage && component.getPages() != null) {
          PagePart left = component.getPages().getLeft();
          PagePart right = component.getPages().getRight();

          if (left != null) {
            labels.add(left.getRessort());
          }

          if (right != null) {
            labels.add(right.getRessort());
          }
        } else {
          labels.add(components.get(i).getRessort());
        }

        Timber.d("Should be shown standalone? %s", components.get(i).isStandalone());

        // Example in landscape with four single, non-standalone components A B C D: at i=0 the
        // inner check fails because i is 0, so A stands alone; at i=1, C joins B and i becomes 2,
        // so the loop moves on to 3; at i=3 there is no next component, so D stands alone, giving
        // the pages [A], [B, C] and [D].
        if (mConfigurationProvider.isLandscape()
            && !components.get(i).isStandalone()
            && (i + 1) < components.size()
            && !components.get(i + 1).isStandalone()) {

          /*
          If the configuration is in landscape, and this component, as well as the next one, should not be shown standalone, and the
          index for the next component is not out of bounds (e.g., last component does not allow next), add the next component and its tag
          to the list for pager index (i) and tag map respectively, unless this is the first component or a double page.
          Also increase the outer loop by one element as it was consumed in this iteration.
           */
          if (i > 0 &&
              i + 1 < components.size() &&
              components.get(i).getType() != Component.Type.doublePage) {

            pageWithPageTypes.add(PageIdsWithType.builder()
                .id(components.get(i + 1).getId())
                .type(components.get(i + 1).getType() == Component.Type.doublePage
                    ? Page.PageType.doublepage : Page.PageType.singlepage)
                .build());
            labels.add(components.get(i + 1).getRessort());
            // Skipping the merged component here stops it from also appearing as a pager page of
            // its own.
            i = i + 1;
          }
        }

        // One bookmark per entry on the page, typed PAGE or DOUBLEPAGE from the page type, and
        // each stamped with the view's currently selected pager index.
        Bookmark[] bookmarks = new Bookmark[pageWithPageTypes.size()];

        for (int j = 0; j < bookmarks.length; j++) {
          bookmarks[j] = Bookmark.builder()
              .issueId(mIssueId)
              .edition(mEdition)
              .id(pageWithPageTypes.get(j).getId())
              .bookmarkType(pageWithPageTypes.get(j).getType() == Page.PageType.singlepage
                  ? Bookmark.Type.PAGE : Bookmark.Type.DOUBLEPAGE)
              .publicationDate(mPublicationDate)
              .number(mPdfView.getCurrentSelectedViewPagerItem())
              .build();
        }

        // Stores, for the whole page, the result of the bookmark manager's check over all of that
        // page's bookmarks.
        pageBookmarks.put(pageWithPageTypes, mBookmarkManager.isEntityBookmarked(bookmarks));
        pageIds.add(pageWithPageTypes);
        pageTags.put(pageWithPageTypes, labels);

        // Uses a linear contains check, so allTags stays free of duplicates while keeping
        // first-seen order.
        for (String label : labels) {
          if (!allTags.contains(label)) {
            allTags.add(label);
          }
        }
      }

      mPdfView.updateData(mContext, pageIds, pageBookmarks, pageTags, allTags, mPublicationDate);
    }
  }

  @Override
  public void onLoaderReset(Loader<List<Component>> loader) {
    // Passing nulls for every argument tells the view to drop the data it was given earlier.
    mPdfView.updateData(mContext, null, null, null, null, null);
  }
}
