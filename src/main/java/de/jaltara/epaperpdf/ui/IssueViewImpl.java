/*
 * Builds the issue screen: it inflates the layout, binds the toolbar, edition spinner, tab strip
 * and pager, and fills the pager with an issue tab and a news tab. Listeners and billing state can
 * be set before or after setContentView. They are cached in fields so initPager can pass them to
 * the new fragments, and they are forwarded straight to the fragments once the pager exists.
 * updateEditions fills the spinner, and each selection there re-registers push topics and
 * analytics, stores the edition and posts an OnEditionSelectedEvent. setContentView must run
 * before updateEditions, because the spinner is only bound there; onDestroy releases the bindings.
 */
package de.jaltara.epaperpdf.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.adapter.viewpager.TabViewPagerAdapter;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.events.OnEditionSelectedEvent;
import de.jaltara.epaperpdf.managers.BillingManager;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.IssueState;
import de.jaltara.epaperpdf.ui.dialog.SimpleDialogFragment;
import de.jaltara.epaperpdf.ui.news.FragmentRss;
import de.jaltara.epaperpdf.util.AppPrefs;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class IssueViewImpl extends ViewWithDrawerImpl implements IssueView {
    /**
     * Tab positions index both the titles array and the adapter, so the order of the addFragment
     * calls in initPager must match them.
     */
    private static final int TAB_ISSUE_NUMBER = 0;
    private static final int TAB_CURRENT_NUMBER = 1;
    @Nullable
    private Unbinder mUnbinder = null;
    @BindView(R.id.issue_fragments_view_pager)
    ViewPager mFragmentsViewPager;
    @BindView(R.id.issue_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.issue_edition_selector)
    Spinner mEditionSelector;
    @BindView(R.id.issue_tabs)
    TabLayout mTabLayout;
    /**
     * Edition currently chosen in the spinner; the selection listener reads it as the previous
     * edition before replacing it.
     */
    private Edition mSelectedEdition = null;
    @Nullable
    private BillingManager.BillingListener mBillingListener;
    /**
     * Last billing state, kept so the news fragment receives it when the pager is built later.
     */
    @Nullable
    private IssueState mIssueState = null;
    @NonNull
    private AnalyticsManager mAnalyticsManager;
    @Nullable
    private IssueViewListener mIssueViewListener;

    @Inject
    public IssueViewImpl(@NonNull DrawerViewImpl drawerView, @NonNull AnalyticsManager analyticsManager) {
        super(R.id.issue_toolbar, drawerView, true);
        mAnalyticsManager = analyticsManager;
    }

    @Override
    public void setContentView(@NonNull AppCompatActivity activity) {
        // The layout has to be set before the superclass setup and the ButterKnife binding,
        // because both look up views in the activity's content.
        activity.setContentView(R.layout.activity_issue);
        super.setContentView(activity);

        mUnbinder = ButterKnife.bind(this, activity);

        activity.setSupportActionBar(mToolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The pager is filled first, so the tab strip is built from the two pages just added.
        initPager(activity);
        mTabLayout.setupWithViewPager(mFragmentsViewPager);
    }

    @Override
    public void onDestroy() {
        // mUnbinder stays null when setContentView never ran. Unbinding sets the four bound view
        // fields back to null.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    private void initPager(AppCompatActivity activity) {
        // The issue fragment gets both listeners but no billing state, while the news fragment
        // gets all three. The values are whatever the setters stored before this call, possibly
        // null.
        TabViewPagerAdapter adapter = new TabViewPagerAdapter(activity.getSupportFragmentManager());
        String[] titles = activity.getResources().getStringArray(R.array.issue_titles);

        FragmentIssue fragmentIssue = FragmentIssue.newInstance();
        fragmentIssue.setIssueViewListener(mIssueViewListener);
        fragmentIssue.setBillingListener(mBillingListener);
        adapter.addFragment(titles[TAB_ISSUE_NUMBER], fragmentIssue);

        FragmentRss fragmentRss = FragmentRss.newInstance();
        fragmentRss.setIssueViewListener(mIssueViewListener);
        fragmentRss.setBillingListener(mBillingListener);
        fragmentRss.setBillingData(mIssueState);
        adapter.addFragment(titles[TAB_CURRENT_NUMBER], fragmentRss);


        mFragmentsViewPager.setAdapter(adapter);
        mFragmentsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The spinner is shown only on the issue tab; any other position leaves its
                // visibility unchanged.
                switch (position) {
                    case TAB_ISSUE_NUMBER:
                        mEditionSelector.setVisibility(View.VISIBLE);
                        break;
                    case TAB_CURRENT_NUMBER:
                        mEditionSelector.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setViewListener(@Nullable IssueViewListener listener) {
        mIssueViewListener = listener;

        // Before setContentView, or after onDestroy, the pager field is null, so the listener is
        // only stored and reaches the fragments later through initPager.
        if (mFragmentsViewPager != null) {
            // Adapter items are looked up by tab position and cast, relying on the order set in
            // initPager.
            FragmentIssue fragmentIssue = (FragmentIssue) ((TabViewPagerAdapter) mFragmentsViewPager.getAdapter()).getItem(TAB_ISSUE_NUMBER);
            if (fragmentIssue != null) {
                fragmentIssue.setIssueViewListener(mIssueViewListener);
            }

            FragmentRss fragmentRSS = (FragmentRss) ((TabViewPagerAdapter) mFragmentsViewPager.getAdapter()).getItem(TAB_CURRENT_NUMBER);
            if (fragmentRSS != null) {
                fragmentRSS.setIssueViewListener(mIssueViewListener);
            }
        }
    }

    @Override
    public void setBillingListener(@Nullable BillingManager.BillingListener listener) {
        mBillingListener = listener;

        // Same flow as setViewListener: store the listener, then forward it to both fragments if
        // the pager exists.
        if (mFragmentsViewPager != null) {
            FragmentIssue fragmentIssue = (FragmentIssue) ((TabViewPagerAdapter) mFragmentsViewPager.getAdapter()).getItem(TAB_ISSUE_NUMBER);
            if (fragmentIssue != null) {
                fragmentIssue.setBillingListener(mBillingListener);
            }

            FragmentRss fragmentRSS = (FragmentRss) ((TabViewPagerAdapter) mFragmentsViewPager.getAdapter()).getItem(TAB_CURRENT_NUMBER);
            if (fragmentRSS != null) {
                fragmentRSS.setBillingListener(mBillingListener);
            }
        }
    }

    @Override
    public void setBillingData(@Nullable IssueState state) {
        mIssueState = state;

        // Only the news fragment takes billing state; the issue fragment does not receive it here.
        if (mFragmentsViewPager != null) {
            FragmentRss fragmentRSS = (FragmentRss) ((TabViewPagerAdapter) mFragmentsViewPager.getAdapter()).getItem(TAB_CURRENT_NUMBER);
            if (fragmentRSS != null) {
                fragmentRSS.setBillingData(mIssueState);
            }
        }
    }

    @Override
    public void updateEditions(@NonNull Context context, @Nullable List<Edition> editions, @Nullable Edition editionToSelect) {
        // A null selection, a null list or an empty list hides the spinner and leaves its current
        // adapter and listener in place.
        if (editionToSelect != null && editions != null && editions.size() > 0) {
            mSelectedEdition = editionToSelect;

            // Position of the list entry whose id matches editionToSelect, used for the initial
            // spinner selection.
            final int selectedItem = Edition.indexOfEditionIdInList(editionToSelect.getId(), editions);

            mEditionSelector.setVisibility(View.VISIBLE);
            ArrayAdapter<Edition> editionsAdapter =
                    new ArrayAdapter<Edition>(context, R.layout.toolbar_editions_spinner_item, R.id.issue_toolbar_edition_selection_txt, editions);
            editionsAdapter.setDropDownViewResource(R.layout.toolbar_editions_spinner_dropdown_item);
            mEditionSelector.setAdapter(editionsAdapter);
            mEditionSelector.setSelection(selectedItem);
            mEditionSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> adapterView, View view, int position, long id) {
                    // mSelectedEdition is non-null here, because updateEditions set it from
                    // editionToSelect before attaching this listener.
                    Edition oldEdition = mSelectedEdition;
                    mSelectedEdition = editions.get(position);
                    handlePushServiceRegistration(context, mSelectedEdition, oldEdition);

                    AppPrefs.storeEdition(context, mSelectedEdition);
                    // Only a change of edition id stores an empty page id. For example, switching
                    // from id "a" to "b" writes it, while reselecting "a" when "a" is already
                    // selected keeps the stored page id.
                    if (!oldEdition.getId().equals(mSelectedEdition.getId())) {
                        AppPrefs.storeCurrentIssuePageId(context, "");
                    }

                    // The event is posted last, after the push topics and the stored edition have
                    // been updated.
                    EventBus.getDefault().post(new OnEditionSelectedEvent(editions.get(position)));
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // Returning false lets the spinner still handle the touch and open its menu. The event
            // is logged on each finger-down only, not on move or up.
            mEditionSelector.setOnTouchListener((view, motionEvent) -> {
                int action = motionEvent.getActionMasked();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        mAnalyticsManager.logEvent("open_edition_menu");
                        break;
                }
                return false;
            });
        } else {
            mEditionSelector.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTurnOffTrackingNotice(@NonNull FragmentActivity activity) {
        // Nothing is shown when the app config is null or the message string is empty.
        if (EpApplication.getConfig() == null) {
            return;
        }

        String title = activity.getString(R.string.tracking_hint_dialog_title);
        String msg = activity.getString(R.string.tracking_hint_dialog_text);
        if(TextUtils.isEmpty(msg)) {
            return;
        }

        SimpleDialogFragment confirmationFragment = SimpleDialogFragment.newInstance(title, msg, null, activity.getString(android.R.string.ok));
        // Only the positive button's listener stores the tracking default.
        confirmationFragment.setPositiveListener((dialogInterface, i) -> {
            AppPrefs.storeTrackingDefault(activity);
        });
        confirmationFragment.show(activity.getSupportFragmentManager(), "DOWNLOAD");
    }

    /**
     * Runs on every spinner selection, even when the edition did not change. Analytics is
     * registered with the new edition, then the old topic is left and the new one joined, so
     * reselecting the same edition unsubscribes and resubscribes the same topic.
     */
    private void handlePushServiceRegistration(@NonNull Context context, @Nullable Edition newEdition, @Nullable Edition oldEdition) {
        mAnalyticsManager.registerWithService(newEdition);

        try {
            if (oldEdition != null && oldEdition.getNotificationTopic() != null) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(oldEdition.getNotificationTopic());
            }

            // A null preference counts as push disabled. The new topic is joined only when the
            // edition has a topic and the preference is true.
            Boolean pushEnabled = AppPrefs.isPushEnabled(context);
            if (newEdition != null && newEdition.getNotificationTopic() != null && pushEnabled != null && pushEnabled) {
                // Logs only whether an FCM token exists, not the token itself.
                Timber.d("App FCM token available: %s", FirebaseInstanceId.getInstance().getToken() != null);
                FirebaseMessaging.getInstance().subscribeToTopic(newEdition.getNotificationTopic());
            }
        } catch (IllegalArgumentException e) {
            Timber.w("Topics have not allowed characters: %s; %s", oldEdition != null ? oldEdition.getNotificationTopic() : null, newEdition != null ? newEdition.getNotificationTopic() : null);
        }
    }
}
