/*
 * Converts the subscriptions response into a Subscriptions model. The device list and the login
 * list go through the same helpers separately, so each keeps its own entries and order, and fields
 * are copied as they are.
 */
package de.jaltara.epaperpdf.api.transformers;

import android.support.annotation.NonNull;

import de.jaltara.epaperpdf.api.json.SubscriptionResponseModel;
import de.jaltara.epaperpdf.api.json.SubscriptionsResponseModel;
import de.jaltara.epaperpdf.model.subscription.Subscription;
import de.jaltara.epaperpdf.model.subscription.Subscriptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a response to a supported Subscriptions model.
 */
public class SubscriptionsTransformer implements Transformer<SubscriptionsResponseModel, Subscriptions> {

    @Override
    public Subscriptions transform(@NonNull SubscriptionsResponseModel input) {
        // Both lists are read unchecked, so the response must supply non-null lists for both
        // device and login subscriptions.
        return Subscriptions.builder()
                .deviceSubscriptions(map(input.deviceSubscriptions()))
                .loginSubscriptions(map(input.loginSubscriptions()))
                .build();
    }

    /**
     * Output is one Subscription per input element in input order; an empty list stays empty, and
     * the same entry in both lists becomes two separate objects.
     */
    private List<Subscription> map(@NonNull List<SubscriptionResponseModel> input) {
        List<Subscription> output = new ArrayList<>(input.size());
        for (SubscriptionResponseModel inputModel : input) {
            output.add(map(inputModel));
        }
        return output;
    }

    /**
     * Carries over id, start date, end date, subscription id, subscription name, edition id and
     * type, with no conversion.
     */
    private Subscription map(@NonNull SubscriptionResponseModel input) {
        return Subscription.builder()
                .id(input.id())
                .startDate(input.startDate())
                .endDate(input.endDate())
                .subscriptionId(input.subscriptionId())
                .subscriptionName(input.subscriptionName())
                .editionId(input.editionId())
                .type(input.type())
                .build();
    }
}
