package de.jaltara.epaperpdf.ui;

import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import de.jaltara.epaperpdf.EpApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import timber.log.Timber;

/**
 * Base of the app's activities. While started, the activity is registered on the default
 * EventBus, if it has subscriber methods. The toolbar's up arrow leaves the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public EpApplication getEpApplication() {
        return (EpApplication) getApplication();
    }

    /**
     * @return the view with the navigation drawer of this screen, or null if it has none
     */
    @Nullable
    public ViewWithDrawerImpl getViewWithDrawerImpl() {
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // the activity has no @Subscribe methods
                Timber.v("%s listens to no events", getClass().getSimpleName());
            }
        }
    }

    @Override
    protected void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // go up to the declared parent if there is one, otherwise leave the screen
        if (!super.onSupportNavigateUp()) {
            finish();
        }
        return true;
    }
}
