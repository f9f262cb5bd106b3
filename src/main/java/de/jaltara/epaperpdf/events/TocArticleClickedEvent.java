/*
 * Declares an AutoValue value type whose generated subclass supplies the fields, equals, hashCode
 * and toString. Instances are made through builder() by setting the issue id, billing id, article
 * id and edition, then calling build().
 */
package de.jaltara.epaperpdf.events;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import de.jaltara.epaperpdf.model.Edition;

@AutoValue
public abstract class TocArticleClickedEvent {

    @Nullable
    public abstract String getIssueId();
    @Nullable
    public abstract Long getBillingId();
    @Nullable
    public abstract String getArticleId();
    @Nullable
    public abstract Edition getEdition();

    public static Builder builder() {
        return new AutoValue_TocArticleClickedEvent.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder{

        public abstract Builder issueId(@Nullable String issueId);
        public abstract Builder billingId(@Nullable Long billingId);
        public abstract Builder articleId(@Nullable String articleId);
        public abstract Builder edition(@Nullable Edition edition);

        public abstract TocArticleClickedEvent build();
    }
}
