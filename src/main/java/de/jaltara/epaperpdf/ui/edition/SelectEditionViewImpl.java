/*
 * Implements the selection screen on a ButterKnife-bound layout, choosing the group layout or the
 * single-edition layout from doShowGroups. Lists from the presenter are cached and passed on to
 * EditionsView. Picking an edition updates the description text, while picking a group at once
 * triggers the presenter's start-reading action. setContentView must run before the other methods,
 * because it binds the view fields and starts the login dialog dispatcher that onDestroy stops.
 */
package de.jaltara.epaperpdf.ui.edition;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.managers.LoginDialogDispatcher;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.EditionsHierarchy;

import java.util.List;

public class SelectEditionViewImpl
    implements SelectEditionView
{
    @NonNull
    private final LoginDialogDispatcher mLoginDialogDispatcher;

    @NonNull
    private final SelectEditionViewPresenter mPresenter;
    /**
     * True selects the group layout and hides both buttons, so in that mode only a group pick
     * moves the flow on.
     */
    private final boolean doShowGroups;

    @BindView( R.id.select_edition_selection_description )
    TextView mSelectionDescription;

    @BindView( R.id.select_edition_btn_login )
    Button mLoginButton;

    @BindView( R.id.select_edition_btn_start_reading )
    Button mStartReadingButton;

    @BindView( R.id.editions_view )
    EditionsView mEditionsView;

    @Nullable
    private List<Edition> mEditions = null;

    @Nullable
    private List<EditionsHierarchy> mEditionsHierarchy = null;

    @Nullable
    private Unbinder mUnbinder = null;

    public SelectEditionViewImpl(
        @NonNull LoginDialogDispatcher loginDialogDispatcher,
        @NonNull SelectEditionViewPresenter presenter,
        boolean doShowGroups
    ) {
        mLoginDialogDispatcher = loginDialogDispatcher;
        mPresenter = presenter;
        this.doShowGroups = doShowGroups;
    }

    @Override
    public void setContentView( @NonNull AppCompatActivity activity ) {
        if (doShowGroups) {
            activity.setContentView( R.layout.activity_select_editions_group );
        } else {
            activity.setContentView( R.layout.activity_select_edition );
        }
        // Binding must come before the field uses below, and the unbinder is kept for onDestroy.
        mUnbinder = ButterKnife.bind( this, activity );
        // The picker starts empty with index 0 until the presenter delivers lists.
        mEditionsView.setEditions(null, null, 0);
        mEditionsView.setEditionPickerListener( new EditionsView.EditionPickerListener() {
            @Override
            public void onEditionGroupPicked( final int editionGroupIndex ) {
                SelectEditionViewImpl.this.onEditionGroupPicked( editionGroupIndex );
            }

            @Override
            public void onEditionPicked( final int editionIndex ) {
                SelectEditionViewImpl.this.onEditionPicked( editionIndex );
            }
        } );

        // Paired with the onStop call in onDestroy.
        mLoginDialogDispatcher.onStart();

        if (doShowGroups) {
            mStartReadingButton.setVisibility(View.GONE);
            mLoginButton.setVisibility(View.GONE);
        } else {
            mStartReadingButton.setVisibility(View.VISIBLE);
            mLoginButton.setVisibility(View.VISIBLE);
        }
    }

    ///---------------------------------------------------------------------------------------------

    private void onEditionGroupPicked( final int editionGroupIndex ) {

        // A group pick acts as a start-reading click; the presenter then reads the selection back
        // through getSelectedEditionIndex and not from editionGroupIndex.
        onStartReadingButtonClick();
    }

    private void onEditionPicked( final int editionIndex ) {
        // With no list or an out-of-range index, such as -1, the description falls back to the
        // default string.
        if( mEditions != null && editionIndex >= 0 && editionIndex < mEditions.size() ) {
            mSelectionDescription.setText( mEditions.get( editionIndex ).getName() );
        } else {
            mSelectionDescription.setText( R.string.select_edition_description );
        }
    }

    @Override
    public void onDestroy() {
        if( mUnbinder != null ) {
            mUnbinder.unbind();
        }

        mLoginDialogDispatcher.onStop();
    }

    @Override
    public void hideLoginButton( final Context context ) {
        mLoginButton.setVisibility(View.GONE);
        // The start button is relabelled only if the after-login label resource holds text;
        // otherwise it keeps its current label.
        if( !context.getResources().getString(R.string.select_edition_btn_start_reading_after_login_lbl).equals("") ) {
            mStartReadingButton.setText( R.string.select_edition_btn_start_reading_after_login_lbl );
        }
    }

    @Override
    public void updateEditions(
        @Nullable final List<Edition> editions,
        @Nullable final List<EditionsHierarchy> editionsHierarchy,
        final int selectedEdition
    ) {
        mEditions = editions;
        mEditionsHierarchy = editionsHierarchy;

        // Lists are cached before forwarding, so onEditionPicked resolves names from the same list
        // the picker shows.
        mEditionsView.setEditions( mEditions, mEditionsHierarchy, selectedEdition );
    }

    @Override
    public void updateEditions( @Nullable final List<Edition> editions, @Nullable final List<EditionsHierarchy> editionsHierarchy ) {
        mEditions = editions;
        mEditionsHierarchy = editionsHierarchy;

        mEditionsView.setEditions( mEditions, mEditionsHierarchy );
    }

    @Override
    public int getSelectedEditionIndex() {
        // EditionsView holds the selection; the activity reads it both when saving state and when
        // reading starts.
        return mEditionsView.getSelectedEdition();
    }

    @OnClick( R.id.select_edition_btn_start_reading )
    void onStartReadingButtonClick() {
        mPresenter.onStartReading();
    }

    @OnClick( R.id.select_edition_btn_login )
    void onLogInClick() {
        mLoginDialogDispatcher.showLogIn();
    }

}
