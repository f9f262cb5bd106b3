/*
 * Immutable bundle of an issue's billing record, state pages, issue content, product and state
 * product, each optional. Built only through the builder; unlike most models here it has neither a
 * Gson adapter nor Parcelable support.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import de.jaltara.epaperpdf.model.subscription.BillingIssue;

import java.util.List;

@AutoValue
public abstract class IssueState {

    @Nullable
    public abstract BillingIssue getBillingIssue();

    @Nullable
    public abstract List<StatePage> getStatePages();

    @Nullable
    public abstract Issue getIssue();

    @Nullable
    public abstract Product getProduct();

    @Nullable
    public abstract StateProduct getStateProduct();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder billingIssue(@Nullable BillingIssue billingIssue);

        public abstract Builder statePages(@Nullable List<StatePage> statePages);

        public abstract Builder issue(@Nullable Issue issue);

        public abstract Builder product(@Nullable Product product);

        public abstract Builder stateProduct(@Nullable StateProduct stateProduct);

        public abstract IssueState build();
    }

    /**
     * Any property left unset stays null, since all are nullable.
     */
    public static Builder builder() {
        return new AutoValue_IssueState.Builder();
    }
}
