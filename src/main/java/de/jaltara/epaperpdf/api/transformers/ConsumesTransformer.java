/*
 * Converts a list of consumed-item responses into one Consumes model. Each element is mapped on
 * its own, keeping only its id, and the list keeps input order.
 */
package de.jaltara.epaperpdf.api.transformers;

import android.support.annotation.NonNull;

import de.jaltara.epaperpdf.api.json.ConsumedResponseModel;
import de.jaltara.epaperpdf.model.subscription.Consumed;
import de.jaltara.epaperpdf.model.subscription.Consumes;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a response to a supported Consumes model.
 */
public class ConsumesTransformer implements Transformer<List<ConsumedResponseModel>, Consumes> {

    @Override
    public Consumes transform(@NonNull List<ConsumedResponseModel> input) {
        return Consumes.builder()
                .consumes(map(input))
                .build();
    }

    /**
     * The output list is sized to the input; an empty input gives a Consumes with an empty list,
     * while null is not handled.
     */
    private List<Consumed> map(@NonNull List<ConsumedResponseModel> input) {
        List<Consumed> output = new ArrayList<>(input.size());
        for (ConsumedResponseModel inputModel : input) {
            output.add(map(inputModel));
        }
        return output;
    }

    /**
     * Only the id is carried over; any other response fields are dropped.
     */
    private Consumed map(@NonNull ConsumedResponseModel input) {
        return Consumed.builder()
                .id(input.getId())
                .build();
    }
}
