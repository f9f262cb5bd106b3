/*
 * Lifecycle contract shared by the MVP views: setContentView builds the screen on an activity, and
 * onDestroy tears it down.
 */
package de.jaltara.epaperpdf.ui;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

/**
 * Base view interface for MVP.
 */
public interface BaseView {

    void setContentView(@NonNull AppCompatActivity activity);

    void onDestroy();

    interface Presenter {

    }
}
