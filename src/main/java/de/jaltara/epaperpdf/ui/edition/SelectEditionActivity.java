/*
 * Lets the user pick either a single edition or an edition group. It loads both lists through two
 * support loaders and hands them to an injected SelectEditionView, acting as that view's
 * presenter. The EXTRA_VIEW_TYPE intent extra sets the mode, and a missing extra reads as null. In
 * DEFAULT mode, confirming stores an Edition in AppPrefs and opens IssueActivity. In any other
 * mode, confirming stores an EditionsHierarchy and opens a new DEFAULT-mode instance of this
 * activity, while back from a non-group mode returns to group mode. Loader results are cached in
 * mEditions and mEditionsHierarchy and pushed to the view together, and the selected index
 * survives recreation through saved state.
 */
package de.jaltara.epaperpdf.ui.edition;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.Loader;

import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.di.module.activity.SelectEditionViewModule.ViewType;
import de.jaltara.epaperpdf.events.BillingEvents;
import de.jaltara.epaperpdf.loader.EditionsHierarchyLoader;
import de.jaltara.epaperpdf.loader.EditionsLoader;
import de.jaltara.epaperpdf.managers.SyncManager;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.EditionsHierarchy;
import de.jaltara.epaperpdf.ui.BaseActivity;
import de.jaltara.epaperpdf.ui.IssueActivity;
import de.jaltara.epaperpdf.util.AppPrefs;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class SelectEditionActivity
extends BaseActivity
implements SelectEditionView.SelectEditionViewPresenter
{
    /**
     * Intent extra holding a ViewType ordinal; getViewType indexes ViewType.values() with it, so
     * its value must be an ordinal of that enum.
     */
    public static final String EXTRA_VIEW_TYPE = "de.infranken.areader.EXTRA_VIEW_TYPE";

    /**
     * Bundle key under which onSaveInstanceState stores the view's selected index for onCreate to
     * read back.
     */
    private static final String KEY_SELECTED_EDITION_INDEX = "de.infranken.areader.KEY_SELECTED_EDITION_INDEX";
    /**
     * Loader-args key that carries the stored EditionsHierarchy from initEditionsLoader to the
     * editions loader's onCreateLoader.
     */
    private static final String KEY_SELECTED_EDITIONS_GROUP = "de.infranken.areader.KEY_SELECTED_EDITIONS_GROUP";

    /**
     * Loader ids must differ so that initLoader keeps the two loaders and their callbacks apart.
     */
    private static final int LOADER_EDITIONS = 0;
    private static final int LOADER_EDITIONS_HIERARCHY = 1;

    /**
     * Index read from saved state, or -1 when nothing was restored; the loader callbacks test for
     * -1 to pick the updateEditions overload without an index.
     */
    private int mRestoredEditionIndex = -1;

    @Nullable
    private List<Edition> mEditions;

    @Nullable
    private List<EditionsHierarchy> mEditionsHierarchy;

    /**
     * Declared nullable, so every use below is guarded and does nothing without a view.
     */
    @Inject
    @Nullable
    SelectEditionView mSelectEditionView;

    @Inject
    AnalyticsManager mAnalyticsManager;

    @Inject
    SyncManager mSyncManager;

    //----------------------------------------------------------------------------------------------
    // LifeCycle
    //----------------------------------------------------------------------------------------------

    @Override
    protected void onCreate( @Nullable final Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // Only a recreated activity that saved an index restores it; a first start keeps the -1
        // default.
        if( savedInstanceState != null && savedInstanceState.containsKey( KEY_SELECTED_EDITION_INDEX ) ) {
            mRestoredEditionIndex = savedInstanceState.getInt( KEY_SELECTED_EDITION_INDEX, -1 );
        }

        // Injection must come first: initView needs mSelectEditionView, the loader callbacks read
        // it, and mAnalyticsManager is used right after.
        initInjection();
        initView();
        initEditionsLoader();

        mAnalyticsManager.logEvent( "tutorial_begin" );

        Timber.d( "Stored edition: %s", AppPrefs.getEdition( this ) );
        Timber.d( "Stored editionsHierarchy: %s", AppPrefs.getEditionsHierarchy( this ) );
    }

    private void initInjection() {
        // Passes this activity and the intent's view type, which may be null, to the subcomponent
        // builder, then fills the @Inject fields.
        getEpApplication()
            .getAppComponent()
            .selectEditionViewComponentBuilder()
            .activity( this )
            .viewType( getViewType() )
            .build()
            .inject( this );
    }

    private void initView() {
        if( mSelectEditionView != null ) {
            mSelectEditionView.setContentView( this );
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Forwards start and stop to SyncManager so its work is tied to this screen being visible.
        if( mSyncManager != null ) {
            mSyncManager.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if( mSyncManager != null ) {
            mSyncManager.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if( mSelectEditionView != null ) {
            mSelectEditionView.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState( final Bundle outState ) {
        // Saves the index currently selected in the view, so that a recreated activity can select
        // it again once the lists load.
        if( mSelectEditionView != null ) {
            outState.putInt( KEY_SELECTED_EDITION_INDEX, mSelectEditionView.getSelectedEditionIndex() );
        }

        super.onSaveInstanceState( outState );
    }

    //----------------------------------------------------------------------------------------------
    // Controll
    //----------------------------------------------------------------------------------------------

    @Nullable
    private ViewType getViewType() {
        // Returns null when the extra is absent. Otherwise the stored ordinal maps back to its
        // constant; for example, GROUP.ordinal() put by onBackPressed yields GROUP.
        return getIntent().hasExtra( EXTRA_VIEW_TYPE ) ? ViewType.values()[getIntent().getIntExtra( EXTRA_VIEW_TYPE, ViewType.DEFAULT.ordinal() )] : null;
    }

    private void startSignUpAction() {
        final Intent intent = new Intent( Intent.ACTION_VIEW );
        intent.setData( Uri.parse( "https://www.newspaper.example/" ) );

        // Launches only if some app can handle the view intent, since startActivity would
        // otherwise throw ActivityNotFoundException.
        if( intent.resolveActivity( getPackageManager() ) != null ) {
            startActivity( intent );
        }
    }

    private void initEditionsLoader() {
        // A group chosen earlier narrows the editions loader; without one, the loader gets null
        // args and therefore a null hierarchy.
        final EditionsHierarchy storedGroup = AppPrefs.getEditionsHierarchy( this );

        Bundle bundle = null;
        if( storedGroup != null ) {
            bundle = new Bundle();
            bundle.putParcelable( KEY_SELECTED_EDITIONS_GROUP, storedGroup );
        }
        // After recreation, initLoader reuses the existing loader, ignores the bundle and delivers
        // the cached result again.
        getSupportLoaderManager().initLoader( LOADER_EDITIONS, bundle, mEditionsLoader );
        getSupportLoaderManager().initLoader( LOADER_EDITIONS_HIERARCHY, null, mEditionsHierarchyLoader );
    }

    @Override
    public void onBackPressed() {
        // In group mode, back behaves normally. In any other mode, including a null type, this
        // screen is replaced by a fresh group-mode instance.
        if( getViewType() == ViewType.GROUP ) {
            super.onBackPressed();
        } else {
            final Intent upIntent = new Intent( this, SelectEditionActivity.class );
            upIntent.putExtra( EXTRA_VIEW_TYPE, ViewType.GROUP.ordinal() );
            // The new instance is started through TaskStackBuilder, and finish() then removes this
            // screen.
            TaskStackBuilder.create( this )
                .addNextIntent( upIntent )
                .startActivities();
            finish();
        }
    }

    private void openNextScreen() {
        // DEFAULT mode ends the flow at IssueActivity together with its parent stack. Any other
        // mode moves on to a DEFAULT-mode instance, whose editions loader uses the group just
        // stored.
        if( getViewType() == ViewType.DEFAULT ) {
            final Intent upIntent = new Intent( this, IssueActivity.class );
            TaskStackBuilder.create( this )
                .addNextIntentWithParentStack( upIntent )
                .startActivities();
            finish();
        } else {
            final Intent upIntent = new Intent( this, SelectEditionActivity.class );
            upIntent.putExtra( EXTRA_VIEW_TYPE, ViewType.DEFAULT.ordinal() );
            TaskStackBuilder.create( this )
                .addNextIntent( upIntent )
                .startActivities();
            finish();
        }
    }

    //----------------------------------------------------------------------------------------------
    // Loaders
    //----------------------------------------------------------------------------------------------

    LoaderManager.LoaderCallbacks<List<Edition>> mEditionsLoader = new LoaderManager.LoaderCallbacks<List<Edition>>() {
        @Override
        public Loader<List<Edition>> onCreateLoader( final int id, final Bundle args ) {
            // Args are null when no group was stored, and the hierarchy then stays null.
            EditionsHierarchy hierarchy = null;
            if( args != null ) {
                hierarchy = args.getParcelable( KEY_SELECTED_EDITIONS_GROUP );
            }

            return new EditionsLoader( SelectEditionActivity.this, "", hierarchy );
        }

        @Override
        public void onLoadFinished( final Loader<List<Edition>> loader, @Nullable final List<Edition> data ) {
            // Both callbacks push the current pair of lists, so the loader that finishes second
            // gives the view both; the first may push null for the list not yet loaded.
            mEditions = data;

            if( mSelectEditionView != null ) {
                // -1 means no index was saved, so the view keeps its own selection; otherwise the
                // restored index is applied again on every delivery.
                if( mRestoredEditionIndex == -1 ) {
                    mSelectEditionView.updateEditions( mEditions, mEditionsHierarchy );
                } else {
                    mSelectEditionView.updateEditions( mEditions, mEditionsHierarchy, mRestoredEditionIndex );
                }
            }
        }

        @Override
        public void onLoaderReset( final Loader<List<Edition>> loader ) {
            mEditions = null;
            if( mSelectEditionView != null ) {
                // A reset empties both of the view's lists and selects index 0.
                mSelectEditionView.updateEditions( null, null, 0 );
            }
        }
    };

    LoaderManager.LoaderCallbacks<List<EditionsHierarchy>> mEditionsHierarchyLoader = new LoaderManager.LoaderCallbacks<List<EditionsHierarchy>>() {
        @Override
        public Loader<List<EditionsHierarchy>> onCreateLoader( final int id, final Bundle args ) {
            return new EditionsHierarchyLoader( SelectEditionActivity.this, "" );
        }

        @Override
        public void onLoadFinished( final Loader<List<EditionsHierarchy>> loader, @Nullable final List<EditionsHierarchy> data ) {
            // Mirrors the editions callback so that the view always receives the latest pair,
            // whichever loader delivers.
            mEditionsHierarchy = data;

            if( mSelectEditionView != null ) {
                if( mRestoredEditionIndex == -1 ) {
                    mSelectEditionView.updateEditions( mEditions, mEditionsHierarchy );
                } else {
                    mSelectEditionView.updateEditions( mEditions, mEditionsHierarchy, mRestoredEditionIndex );
                }

            }
        }

        @Override
        public void onLoaderReset( final Loader<List<EditionsHierarchy>> loader ) {
            mEditionsHierarchy = null;
            if( mSelectEditionView != null ) {
                mSelectEditionView.updateEditions( null, null, 0 );
            }
        }
    };

    //----------------------------------------------------------------------------------------------
    // EventBus
    //----------------------------------------------------------------------------------------------

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onLoginSuccess( final BillingEvents.OnLoginSuccess event ) {
        // Runs on the main thread because hideLoginButton changes view visibility and text.
        mAnalyticsManager.logEvent( "login" );

        if( mSelectEditionView != null ) {
            mSelectEditionView.hideLoginButton( this );
        }
    }

    //----------------------------------------------------------------------------------------------
    // Presenter
    //----------------------------------------------------------------------------------------------

    @Override
    public void onSignUpClicked() {
        startSignUpAction();
    }

    @Override
    public void onStartReading() {
        // The selected index comes from the view, so without a view there is nothing to confirm.
        if( mSelectEditionView == null ) {
            return;
        }

        final int selectedEditionIndex = mSelectEditionView.getSelectedEditionIndex();

        // DEFAULT mode confirms a single edition; any other mode, including null, confirms a
        // group.
        if( getViewType() == ViewType.DEFAULT ) {
            processPickerEdition( selectedEditionIndex );
        } else {
            processBiEdition( selectedEditionIndex );
        }
    }

    private void processPickerEdition( int selectedEdition ) {
        // The bounds check ignores a list that has not loaded yet and any out-of-range index; for
        // example, index 3 with three editions does nothing.
        if( mEditions != null && selectedEdition >= 0 && mEditions.size() > selectedEdition ) {
            final Edition selectedEditionSafe = mEditions.get( selectedEdition );

            // selected edition
            mAnalyticsManager.logEvent( "select_content", "edition", selectedEditionSafe.getId(), selectedEditionSafe.getName(), null );

            mAnalyticsManager.logEvent( "tutorial_complete" );

            // The edition is persisted before leaving; openNextScreen then finishes this activity.
            AppPrefs.storeEdition( this, selectedEditionSafe );
            openNextScreen();
        }
    }

    private void processBiEdition( int selectedEdition ) {
        if( mEditionsHierarchy != null && selectedEdition >= 0 && mEditionsHierarchy.size() > selectedEdition ) {
            // The stored group is what initEditionsLoader in the next, DEFAULT-mode instance
            // passes to its editions loader.
            AppPrefs.storeEditionsHierarchy( this, mEditionsHierarchy.get( selectedEdition ) );
            openNextScreen();
        }
    }
}
