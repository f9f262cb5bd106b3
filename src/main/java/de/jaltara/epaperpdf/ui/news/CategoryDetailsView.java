/*
 * Contract the fragment drives: setContentView once after binding, setItems on each load,
 * onContentReady when data has arrived, and onStart on each fragment start.
 */
package de.jaltara.epaperpdf.ui.news;

import android.support.annotation.NonNull;

import de.jaltara.epaperpdf.model.rss.RssItem;
import de.jaltara.epaperpdf.ui.BaseView;

import java.util.List;

/**
 * View for {@link CategoryDetailsFragment}
 */
public interface CategoryDetailsView extends BaseView {

    void onStart();

    void onContentReady();

    void setItems(@NonNull List<RssItem> items);

    void setContentView();

    interface NewsItemsViewPresenter extends BaseView.Presenter {
    }
}
