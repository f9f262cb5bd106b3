/*
 * Holds an immutable issue state made of five optional parts: product, issue, billing issue, state
 * product and the list of state pages. The constructor is private, so instances come only from the
 * nested Builder. Each builder setter stores its argument and returns the builder, and build
 * passes the current values to a new instance. equals and hashCode both cover all five fields in
 * the same order and treat null as a value of its own, so states built from equal parts compare
 * equal and hash alike.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.model.subscription.BillingIssue;

import java.util.List;

final class AutoValue_IssueState extends IssueState {

    /**
     * Each field holds whatever the builder had when build ran. Parts never set stay null.
     */
    private final Product product;
    private final Issue issue;
    private final BillingIssue billingIssue;
    private final StateProduct stateProduct;
    /**
     * The list reference is stored as given, so later changes to that list show through
     * getStatePages, equals and hashCode.
     */
    private final List<StatePage> statePages;

    private AutoValue_IssueState(@Nullable Product product,
                                 @Nullable Issue issue,
                                 @Nullable BillingIssue billingIssue,
                                 @Nullable StateProduct stateProduct,
                                 @Nullable List<StatePage> statePages) {
        this.product = product;
        this.issue = issue;
        this.billingIssue = billingIssue;
        this.stateProduct = stateProduct;
        this.statePages = statePages;
    }

    @Nullable
    @Override
    public Product getProduct() {
        return product;
    }

    @Nullable
    @Override
    public Issue getIssue() {
        return issue;
    }

    @Nullable
    @Override
    public BillingIssue getBillingIssue() {
        return billingIssue;
    }

    @Nullable
    @Override
    public StateProduct getStateProduct() {
        return stateProduct;
    }

    @Nullable
    @Override
    public List<StatePage> getStatePages() {
        return statePages;
    }

    /**
     * Prints each of the five fields by name, with null printed as "null".
     */
    @Override
    public String toString() {
        return "IssueState{"
                + "product=" + product + ", "
                + "issue=" + issue + ", "
                + "billingIssue=" + billingIssue + ", "
                + "stateProduct=" + stateProduct + ", "
                + "statePages=" + statePages
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any IssueState is compared through its getters, not just this class, so another subclass
        // with equal parts also counts as equal.
        if (o instanceof IssueState) {
            IssueState that = (IssueState) o;
            // Two fields match when both are null or when equals on this side holds. A null on one
            // side only makes the states unequal.
            return ((this.product == null) ? (that.getProduct() == null) : this.product.equals(that.getProduct()))
                    && ((this.issue == null) ? (that.getIssue() == null) : this.issue.equals(that.getIssue()))
                    && ((this.billingIssue == null) ? (that.getBillingIssue() == null) : this.billingIssue.equals(that.getBillingIssue()))
                    && ((this.stateProduct == null) ? (that.getStateProduct() == null) : this.stateProduct.equals(that.getStateProduct()))
                    && ((this.statePages == null) ? (that.getStatePages() == null) : this.statePages.equals(that.getStatePages()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in turn, multiplies by 1000003 and then XORs that
        // field's hash, using 0 for null. The int arithmetic wraps on overflow, and the field
        // order matters to the result.
        int h = 1;
        h *= 1000003;
        h ^= (product == null) ? 0 : this.product.hashCode();
        h *= 1000003;
        h ^= (issue == null) ? 0 : this.issue.hashCode();
        h *= 1000003;
        h ^= (billingIssue == null) ? 0 : this.billingIssue.hashCode();
        h *= 1000003;
        h ^= (stateProduct == null) ? 0 : this.stateProduct.hashCode();
        h *= 1000003;
        h ^= (statePages == null) ? 0 : this.statePages.hashCode();
        return h;
    }

    /**
     * Setters may be called in any order and any number of times, and the last value wins. build
     * does not reset the builder, so it can be called again to make another equal state.
     */
    static final class Builder extends IssueState.Builder {
        private Product product;
        private Issue issue;
        private BillingIssue billingIssue;
        private StateProduct stateProduct;
        private List<StatePage> statePages;
        @Override
        public IssueState.Builder product(@Nullable Product product) {
            this.product = product;
            return this;
        }
        @Override
        public IssueState.Builder issue(@Nullable Issue issue) {
            this.issue = issue;
            return this;
        }
        @Override
        public IssueState.Builder billingIssue(@Nullable BillingIssue billingIssue) {
            this.billingIssue = billingIssue;
            return this;
        }
        @Override
        public IssueState.Builder stateProduct(@Nullable StateProduct stateProduct) {
            this.stateProduct = stateProduct;
            return this;
        }
        @Override
        public IssueState.Builder statePages(@Nullable List<StatePage> statePages) {
            this.statePages = statePages;
            return this;
        }
        @Override
        public IssueState build() {
            return new AutoValue_IssueState(
                this.product,
                this.issue,
                this.billingIssue,
                this.stateProduct,
                this.statePages);
        }
    }

}
