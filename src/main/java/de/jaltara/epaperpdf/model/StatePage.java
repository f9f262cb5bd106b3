/*
 * Stores whether one page of a product has been downloaded, as an AutoValue implementation of the
 * SQLDelight row model, with ready mappers that turn state_page cursor rows into instances through
 * CREATOR.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.squareup.sqldelight.RowMapper;

@AutoValue
public abstract class StatePage implements StatePageModel {

    public static final StatePageModel.Creator<StatePage> CREATOR = (dbId, pageId, downloaded, productDbId) -> builder()
            .dbId(dbId).pageId(pageId).downloaded(downloaded).productDbId(productDbId).build();

    public static final StatePageModel.Factory<StatePage> FACTORY = new StatePageModel.Factory<>(CREATOR);

    /**
     * Both mappers read the four state_page columns by position, so they only fit queries whose
     * first four columns are state_page's, in table order.
     */
    public static final RowMapper<StatePage> FOR_ISSUE_ALL_MAPPER = FACTORY.select_all_for_issueMapper();

    public static final RowMapper<StatePage> FOR_ISSUE_EDITION_ALL_MAPPER = FACTORY.select_all_for_issue_editionMapper();

    /**
     * dbId is preset to -1 so build() succeeds before an id is known; AutoValue builders throw for
     * unset non-null properties.
     */
    public static Builder builder() {
        return new AutoValue_StatePage.Builder().dbId(-1);
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder dbId(long id);

        public abstract Builder pageId(@NonNull String id);

        public abstract Builder downloaded(boolean downloaded);

        public abstract Builder productDbId(@NonNull long productDbId);

        public abstract StatePage build();
    }

}
