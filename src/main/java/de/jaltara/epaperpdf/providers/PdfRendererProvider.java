/*
 * Declares one rendering call that turns the listed pages of an issue, for one edition and render
 * parameters, into a Bitmap, or null when nothing is rendered.
 */
package de.jaltara.epaperpdf.providers;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.PageIdsWithType;

import java.util.List;

public interface PdfRendererProvider {
    @Nullable
    Bitmap render(@NonNull final String issueId,
                  @NonNull final List<PageIdsWithType> pageIds,
                  @NonNull final Edition edition,
                  final RenderParameter params);
}
