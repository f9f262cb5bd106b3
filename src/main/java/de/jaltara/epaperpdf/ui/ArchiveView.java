/*
 * Contract between the archive activity and its view: the activity registers a listener for user
 * actions and pushes the edition list and the current selection into the view, where nulls mean
 * nothing to show.
 */
package de.jaltara.epaperpdf.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.model.Edition;

import java.util.List;

/**
 * Contract to implement an ArchiveView
 */
public interface ArchiveView extends BaseView {

    enum FilterBy {
        ALL,
        DOWNLOADED,
        CURRENT
    }

    interface ArchiveViewListener {
        void onOpenSettingsClicked();

        void onEditionSelected(@NonNull Edition edition);

        void onFilterClicked(@NonNull FilterBy filterBy);
    }

    void setViewListener(@Nullable ArchiveViewListener listener);

    void updateEditions(
            @NonNull Context context,
            @Nullable List<Edition> editions,
            @Nullable Edition selectedEdition
    );


}
