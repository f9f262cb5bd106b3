/*
 * Converts a list of edition responses into one Editions model. Each response becomes an Edition
 * with its id and name, and list order follows the input.
 */
package de.jaltara.epaperpdf.api.transformers;

import android.support.annotation.NonNull;

import de.jaltara.epaperpdf.api.json.EditionResponseModel;
import de.jaltara.epaperpdf.model.subscription.Edition;
import de.jaltara.epaperpdf.model.subscription.Editions;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a response to a supported editions model.
 */
public class EditionsTransformer implements Transformer<List<EditionResponseModel>, Editions> {

    @Override
    public Editions transform(@NonNull List<EditionResponseModel> input) {
        return Editions.builder()
                .editions(map(input))
            .build();
    }

    /**
     * One output per input element, in the same order; duplicates are kept and an empty list stays
     * empty.
     */
    private List<Edition> map(@NonNull List<EditionResponseModel> input) {
        List<Edition> output = new ArrayList<>(input.size());
        for (EditionResponseModel inputModel : input) {
            output.add(map(inputModel));
        }
        return output;
    }

    /**
     * Copies id and name without checking them, so a missing value on the response reaches the
     * builder as it is.
     */
    private Edition map(@NonNull EditionResponseModel input) {
        return Edition.builder()
                .id(input.getId())
                .name(input.getName())
                .build();
    }
}
