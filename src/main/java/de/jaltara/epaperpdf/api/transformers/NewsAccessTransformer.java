package de.jaltara.epaperpdf.api.transformers;

import android.support.annotation.NonNull;

import de.jaltara.epaperpdf.api.json.NewsAccessResponseModel;

/**
 * Maps a response to a supported news access model.
 *
 * Returns boolean that indicates whether news are accessible.
 */
public class NewsAccessTransformer implements Transformer<NewsAccessResponseModel, Boolean> {

    @Override
    public Boolean transform(@NonNull NewsAccessResponseModel input) {
        return input.getAccess() != null ? input.getAccess() : true;
    }
}
