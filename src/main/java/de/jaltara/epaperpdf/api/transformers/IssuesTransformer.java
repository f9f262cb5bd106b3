/*
 * Converts a list of issue responses into a BillingIssues model. Each response is copied field by
 * field into a BillingIssue, and the overloaded map methods keep the input order.
 */
package de.jaltara.epaperpdf.api.transformers;

import android.support.annotation.NonNull;

import de.jaltara.epaperpdf.api.json.IssueResponseModel;
import de.jaltara.epaperpdf.model.subscription.BillingIssue;
import de.jaltara.epaperpdf.model.subscription.BillingIssues;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a response to a supported billing issues model.
 */
public class IssuesTransformer implements Transformer<List<IssueResponseModel>, BillingIssues> {

    @Override
    public BillingIssues transform(@NonNull List<IssueResponseModel> input) {
        return BillingIssues.builder()
                .issues(map(input))
                .build();
    }

    /**
     * Maps elements one by one; the result has exactly as many entries as the input, so an empty
     * response yields an empty BillingIssues.
     */
    private List<BillingIssue> map(@NonNull List<IssueResponseModel> input) {
        List<BillingIssue> output = new ArrayList<>(input.size());
        for (IssueResponseModel inputModel : input) {
            output.add(map(inputModel));
        }
        return output;
    }

    /**
     * Copies id, name, description, date and price as they are; no field is parsed or converted
     * here.
     */
    private BillingIssue map(@NonNull IssueResponseModel input) {
        return BillingIssue.builder()
                .id(input.getId())
                .name(input.getName())
                .description(input.getDescription())
                .date(input.getDate())
                .price(input.getPrice())
                .build();
    }
}
