/*
 * Builds the archive screen. It inflates the layout, binds the views with ButterKnife, installs
 * the toolbar as the action bar and sets up a pager holding the archive fragment. updateEditions
 * shows the edition spinner only when it gets a selection and a non-empty list, and then
 * preselects the matching entry. When the user changes the edition, the new one is stored in
 * AppPrefs, push topic subscriptions move from the old edition to the new one, and an
 * OnEditionSelectedEvent is posted. The selected edition is tracked here apart from the activity's
 * own copy.
 */
package de.jaltara.epaperpdf.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.adapter.viewpager.TabViewPagerAdapter;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.events.OnEditionSelectedEvent;
import de.jaltara.epaperpdf.model.ArchiveMonthProducts;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.util.AppPrefs;

import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

@SuppressWarnings({"ConstantConditions", "Convert2Diamond"})
public class ArchiveViewImpl extends ViewWithDrawerImpl implements ArchiveView, View.OnClickListener, View.OnLongClickListener {

    // Tab positions matched in onPageSelected to choose the analytics list name.
    private static final int TAB_ARCHIVE_NUMBER = 0;
    private static final int TAB_CURRENT_NUMBER = 1;

    @BindView(R.id.archive_toolbar) Toolbar mToolbar;
    @BindView(R.id.archive_tabs) TabLayout mTabLayout;
    @BindView(R.id.archive_view_pager) ViewPager mViewPager;
    @BindView(R.id.archive_edition_selector) Spinner mEditionSelector;

    @Nullable
    private ArchiveViewListener mArchiveViewListener = null;

    // Edition the spinner currently shows; compared before and after a selection to detect a real
    // change.
    private Edition mSelectedEdition = null;
    // Taken from the intent in setContentView before initPager, which passes it to the archive
    // fragment.
    private boolean showOnlyDownloaded;

    private Unbinder mUnbinder = null;

    // Negating compareTo gives descending dates, so a later month sorts before an earlier one.
    private Comparator<ArchiveMonthProducts> COMPARATOR = new Comparator<ArchiveMonthProducts>() {
        @Override
        public int compare(ArchiveMonthProducts o1, ArchiveMonthProducts o2) {
            return -o1.getDate().compareTo(o2.getDate());
        }
    };

    @NonNull private AnalyticsManager mAnalyticsManager;

    @Inject
    public ArchiveViewImpl(
            @NonNull DrawerViewImpl drawerViewImpl,
            @NonNull AnalyticsManager analyticsManager
    ) {
        // Passes the toolbar id and drawer view to the drawer base class.
        super(R.id.archive_toolbar, drawerViewImpl, false);
        mAnalyticsManager = analyticsManager;
    }

    @Override
    public void setContentView(@NonNull AppCompatActivity activity) {
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        activity.setContentView(R.layout.activity_archive);
        super.setContentView(activity);

        mUnbinder = ButterKnife.bind(this, activity);
        // Works only after binding, because mToolbar is set by ButterKnife.
        activity.setSupportActionBar(mToolbar);
        showOnlyDownloaded = activity.getIntent().getBooleanExtra(ArchiveActivity.KEY_EXTRA_OFFLINE_ARCHIVE, false);

        if(activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The adapter has to exist before setupWithViewPager so that the tabs take their titles
        // from it.
        initPager(activity);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if setContentView never ran.
        if(mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    private void initPager(final AppCompatActivity activity) {
        TabViewPagerAdapter adapter = new TabViewPagerAdapter(activity.getSupportFragmentManager());

        // Titles are indexed by the tab position constants.
        String[] tabTitles = activity.getResources().getStringArray(R.array.archive_titles);

        FragmentArchive fragmentArchive = FragmentArchive.newInstance(showOnlyDownloaded);
        adapter.addFragment(tabTitles[TAB_ARCHIVE_NUMBER], fragmentArchive);

        // The tab strip is hidden; the pager still shows the archive fragment.
        mTabLayout.setVisibility(View.GONE);
        mViewPager.setAdapter(adapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 logs the list name archive and 1 logs current_news; any other
                // position logs nothing.
                switch (position) {
                    case TAB_ARCHIVE_NUMBER:
                        mAnalyticsManager.logEvent(
                                FirebaseAnalytics.Event.VIEW_ITEM_LIST,
                                "archive",
                                null,
                                null,
                                null
                        );
                        break;
                    case TAB_CURRENT_NUMBER:
                        mAnalyticsManager.logEvent(
                                FirebaseAnalytics.Event.VIEW_ITEM_LIST,
                                "current_news",
                                null,
                                null,
                                null
                        );
                        break;
                    default:
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setViewListener(@Nullable ArchiveViewListener archiveViewListener) {
        mArchiveViewListener = archiveViewListener;
    }

    @Override
    public void updateEditions(@NonNull final Context context,
                               @Nullable final List<Edition> editions,
                               @Nullable final Edition selectedEdition) {
        // With no selection or an empty list the selector is hidden, which is also what happens on
        // loader reset.
        if (selectedEdition != null && editions != null && editions.size() > 0) {
            updateSelectedEdition(selectedEdition);

            // set selected entry
            int selectedIndex = Edition.indexOfEditionIdInList(mSelectedEdition.getId(), editions);

            // Set up spinner
            mEditionSelector.setVisibility(View.VISIBLE);

            ArrayAdapter<Edition> adapter = new ArrayAdapter<Edition>
                    (context, R.layout.toolbar_editions_spinner_item,
                            R.id.issue_toolbar_edition_selection_txt, editions);
            adapter.setDropDownViewResource
                    (R.layout.toolbar_editions_spinner_dropdown_item);
            mEditionSelector.setAdapter(adapter);
            mEditionSelector.setSelection(selectedIndex);
            mEditionSelector.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    mAnalyticsManager.logEvent("open_edition_menu");
                }
                // Returning false lets the spinner handle the touch as usual, so the dropdown
                // still opens.
                return false;
            });


            mEditionSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The previous edition is kept both to detect a change and to unsubscribe from
                    // its topic.
                    Edition previousEdition = mSelectedEdition;
                    // Uses the list captured from this updateEditions call, so positions match the
                    // adapter's entries.
                    updateSelectedEdition(editions.get(position));

                    // A callback for the edition that is already selected changes nothing.
                    if(mSelectedEdition != null && !mSelectedEdition.equals(previousEdition)) {
                        // register in the service for push notifications
                        handlePushServiceRegistration(context, mSelectedEdition, previousEdition);
                        AppPrefs.storeEdition(context, mSelectedEdition);
                        // Other components learn of the change through the default EventBus.
                        EventBus.getDefault().post(new OnEditionSelectedEvent(mSelectedEdition));

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            mEditionSelector.setVisibility(View.GONE);
        }
    }

    private void updateSelectedEdition(@Nullable final Edition edition) {
        mSelectedEdition = edition;
    }

    private void handlePushServiceRegistration(@NonNull Context context,
                                               @Nullable Edition edition,
                                               @Nullable Edition previousEdition) {
        //register user for push updates for correct edition
        mAnalyticsManager.registerWithService(edition);

        try {
            // unsubscribe from previous edition's push notifications
            if (previousEdition != null && previousEdition.getNotificationTopic() != null) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(previousEdition.getNotificationTopic());
            }

            // subscribe only if push is enabled
            Boolean doPush = AppPrefs.isPushEnabled(context);

            // register for currently selected edition if available
            if (edition != null && edition.getNotificationTopic() != null &&
                    doPush != null && doPush) {
                FirebaseMessaging.getInstance().subscribeToTopic(edition.getNotificationTopic());
            }
        } catch(IllegalArgumentException e)  {
            Timber.w("Topics have not allowed characters: %s; %s",
                    (previousEdition != null ? previousEdition.getNotificationTopic() : null),
                    (edition != null ? edition.getNotificationTopic() : null));
        }
    }
}
