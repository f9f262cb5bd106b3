/*
 * Immutable value describing a clicked article: edition, issue id, billing id, product type, page,
 * shape and ressort, each of which may be null. Callers get a Builder from builder(), set any
 * subset of fields and call build(). The concrete AutoValue_ArticleClickedEvent stores the values
 * and supplies equals, hashCode and toString.
 */
package de.jaltara.epaperpdf.events;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Product;

@AutoValue
public abstract class ArticleClickedEvent {

    public abstract @Nullable Edition getEdition();

    public abstract @Nullable
    String getIssueId();

    public abstract @Nullable
    Long getBillingId();

    public abstract @Nullable
    Product.Type getProductType();

    public abstract @Nullable String getPageId();

    public abstract @Nullable String getShapeId();

    public abstract @Nullable String getRessort();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder edition(@Nullable Edition edition);

        public abstract Builder issueId(@Nullable String issueId);

        public abstract Builder billingId(@Nullable Long billingId);

        public abstract Builder productType(@Nullable Product.Type productType);

        public abstract Builder pageId(@Nullable String pageId);

        public abstract Builder shapeId(@Nullable String shapeId);

        public abstract Builder ressort(@Nullable String ressort);

        public abstract ArticleClickedEvent build();
    }

    /**
     * Returns a fresh builder with every field null, so any field the caller never sets stays null
     * in the built event.
     */
    public static Builder builder() {
        return new AutoValue_ArticleClickedEvent.Builder();
    }

}
