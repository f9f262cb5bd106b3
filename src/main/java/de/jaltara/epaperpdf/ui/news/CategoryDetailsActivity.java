/*
 * Screen for a single news category. start packs the category values into intent extras, and
 * onCreate reads them back, sets the toolbar title and places a CategoryDetailsFragment built from
 * the same values. Injection through an activity-scoped component runs first, so the billing and
 * analytics managers are present for every later callback, and the component is exposed through
 * getComponent. Each onResume checks access to the news section and starts the purchase flow when
 * access is missing. Clicked RSS items that arrive as events are logged to analytics.
 */
package de.jaltara.epaperpdf.ui.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.di.component.CategoryDetailsActivityComponent;
import de.jaltara.epaperpdf.events.RssItemClickedEvent;
import de.jaltara.epaperpdf.managers.BillingManager;
import de.jaltara.epaperpdf.managers.BillingServiceManager;
import de.jaltara.epaperpdf.ui.BaseActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class CategoryDetailsActivity extends BaseActivity {

    /**
     * Built in initInjection during onCreate; getComponent throws if called before that.
     */
    @Nullable
    private CategoryDetailsActivityComponent mComponent;

    @Inject
    AnalyticsManager mAnalyticsManager;

    @Inject
    BillingServiceManager mBillingServiceManager;

    @Inject
    BillingManager mBillingManager;

    /**
     * Only non-null values become extras, so missing ones read back as null in onCreate.
     */
    public static void start(@NonNull Context context, @Nullable String baseUrl, @Nullable String name, @Nullable String id, @Nullable String parentId, @Nullable String path) {
        Intent starter = new Intent(context, CategoryDetailsActivity.class);
        if (baseUrl != null) {
            starter.putExtra("category_base_url", baseUrl);
        }
        if (name != null) {
            starter.putExtra("category_name", name);
        }
        if (id != null) {
            starter.putExtra("category_id", id);
        }
        if (parentId != null) {
            starter.putExtra("parent_id", parentId);
        }
        if (path != null) {
            starter.putExtra("category_path", path);
        }
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before everything else in onCreate, so the billing manager and getComponent are
        // ready for the code below and for the fragment added at the end.
        initInjection();

        if (mBillingManager != null) {
            mBillingManager.onCreate();
        }

        String name = null;
        String id = null;
        String baseUrl = null;
        String parentId = null;
        String path = null;

        // With no extras at all, all five values stay null and the title falls back to "Home".
        if (getIntent().getExtras() != null) {
            baseUrl = getIntent().getExtras().getString("category_base_url");
            name = getIntent().getExtras().getString("category_name");
            id = getIntent().getExtras().getString("category_id");
            parentId = getIntent().getExtras().getString("parent_id");
            path = getIntent().getExtras().getString("category_path");
        }

        setContentView(R.layout.activity_category_details);

        Toolbar toolbar = findViewById(R.id.category_details_toolbar);
        toolbar.setTitle(name == null ? "Home" : name);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Append list fragment
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        CategoryDetailsFragment fragment = CategoryDetailsFragment.newInstance(baseUrl, name, id, parentId, path);
        // replace removes any fragment already in the container, such as one restored after
        // recreation, instead of stacking a second one.
        transaction.replace(R.id.category_details_container, fragment);
        transaction.commit();
    }

    @Override
    protected void onPause() {
        mBillingManager.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBillingManager != null) {
            mBillingManager.onDestroy();
        }
        mBillingManager = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the purchase flow starts again each time the user comes back
        // without access.
        if (!mBillingServiceManager.hasAccessToNewsSection()) {
            mBillingManager.onBuyClicked(null);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave exactly like back, returning to the previous screen.
        onBackPressed();
        return true;
    }

    private void initInjection() {
        // Builds the component from the application component with this activity bound, then fills
        // the three injected fields.
        mComponent = getEpApplication().getAppComponent().categoryDetailsActivityComponentBuilder().activity(this).build();
        mComponent.inject(this);
    }

    @NonNull
    public CategoryDetailsActivityComponent getComponent() {
        if (mComponent == null) {
            throw new IllegalStateException("component can't be null");
        }

        return mComponent;
    }

    @Subscribe
    public void onRssItemClicked(RssItemClickedEvent event) {
        // Events without an RSS item are skipped; otherwise the log entry is "select_content" with
        // type "article", the item's id and its title.
        if (event.getRssItem() != null) {
            mAnalyticsManager.logEvent("select_content",
                    "article",
                    event.getRssItem().getId(),
                    event.getRssItem().getTitle(), null);
        }
    }

}
