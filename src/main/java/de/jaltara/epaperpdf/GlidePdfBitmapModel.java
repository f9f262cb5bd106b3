package de.jaltara.epaperpdf;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.PageIdsWithType;
import de.jaltara.epaperpdf.providers.RenderParameter;

import java.util.List;

/**
 * What {@link GlidePdfBitmapLoader} renders: the pages of an issue with the render parameters. The
 * request type tells the uses apart (0 page background, 1 tile, 2 thumbnail), so each has its own
 * cache entries.
 */
@AutoValue
public abstract class GlidePdfBitmapModel {

    public abstract int getRequestType();

    @NonNull
    public abstract String getIssueId();

    @NonNull
    public abstract List<PageIdsWithType> getPageIds();

    @NonNull
    public abstract Edition getEdition();

    @NonNull
    public abstract RenderParameter getRenderParameter();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder requestType(int requestType);

        public abstract Builder issueId(@NonNull String issueId);

        public abstract Builder pageIds(@NonNull List<PageIdsWithType> pageIds);

        public abstract Builder edition(@NonNull Edition edition);

        public abstract Builder renderParameter(@NonNull RenderParameter renderParameter);

        public abstract GlidePdfBitmapModel build();
    }

    public static Builder builder() {
        return new AutoValue_GlidePdfBitmapModel.Builder();
    }
}
