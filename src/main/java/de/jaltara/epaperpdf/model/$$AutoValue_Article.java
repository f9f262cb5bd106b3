/*
 * Holds an immutable article record of fourteen properties behind the abstract Article getters,
 * plus a fluent Builder that collects values and turns them into an instance. The constructor
 * rejects a null id, shareType or content. Because of that, equals and hashCode call those three
 * directly, while every other reference field is compared and hashed with a null check. Builder
 * setters for the required references fail at once on null. build() then checks all five required
 * properties together, including the two int counts, which the builder holds as boxed Integers so
 * that an unset count can be detected.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends Article, so every getter below overrides an abstract accessor; all fields are final and
 * there are no setters, so values change only by building a new instance.
 */
abstract class $$AutoValue_Article extends Article {

    /**
     * Only id, shareType and content must be non-null; wordCount and charCount are primitives, so
     * a built article always has a value for them, possibly 0.
     */
    private final String id;
    private final String style;
    private final List<String> authors;
    private final String title;
    private final String kicker;
    private final Article.ShareType shareType;
    private final int wordCount;
    private final int charCount;
    private final String dateline;
    private final String shareUrl;
    private final String leadText;
    private final String content;
    private final String teaser;
    private final ArrayList<Media> medias;
    
    /**
     * The null checks run in parameter order, so when both id and content are null the exception
     * names id. The authors and medias lists are kept as the same references passed in, so later
     * changes the caller makes to them show up in the getters, equals and hashCode.
     */
    $$AutoValue_Article(
            String id,
            @Nullable String style,
            @Nullable List<String> authors,
            @Nullable String title,
            @Nullable String kicker,
            Article.ShareType shareType,
            int wordCount,
            int charCount,
            @Nullable String dateline,
            @Nullable String shareUrl,
            @Nullable String leadText,
            String content,
            @Nullable String teaser,
            @Nullable ArrayList<Media> medias) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.style = style;
        this.authors = authors;
        this.title = title;
        this.kicker = kicker;
        if (shareType == null) {
            throw new NullPointerException("Null shareType");
        }
        this.shareType = shareType;
        this.wordCount = wordCount;
        this.charCount = charCount;
        this.dateline = dateline;
        this.shareUrl = shareUrl;
        this.leadText = leadText;
        if (content == null) {
            throw new NullPointerException("Null content");
        }
        this.content = content;
        this.teaser = teaser;
        this.medias = medias;
    }

    @NonNull
    @Override
    public String getId() {
        return id;
    }

    @Nullable
    @Override
    public String getStyle() {
        return style;
    }

    /**
     * Declares the Gson serialized name "author", which differs from the property name authors;
     * changing this value changes the key the property is mapped to.
     */
    @SerializedName(value = "author")
    @Nullable
    @Override
    public List<String> getAuthors() {
        return authors;
    }

    @Nullable
    @Override
    public String getTitle() {
        return title;
    }

    @Nullable
    @Override
    public String getKicker() {
        return kicker;
    }

    @Override
    public Article.ShareType getShareType() {
        return shareType;
    }

    /**
     * The serialized name is all lower case while the property is camel case; charcount below
     * follows the same pattern.
     */
    @SerializedName(value = "wordcount")
    @Override
    public int getWordCount() {
        return wordCount;
    }

    @SerializedName(value = "charcount")
    @Override
    public int getCharCount() {
        return charCount;
    }

    @Deprecated
    @Nullable
    @Override
    public String getDateline() {
        return dateline;
    }

    @Nullable
    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    @Deprecated
    @Nullable
    @Override
    public String getLeadText() {
        return leadText;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Nullable
    @Override
    public String getTeaser() {
        return teaser;
    }

    /**
     * The serialized name is the singular "media", while the property is medias.
     */
    @SerializedName(value = "media")
    @Nullable
    @Override
    public ArrayList<Media> getMedias() {
        return medias;
    }

    @Override
    public String toString() {
        // Prints every property, including the full content text, and shows absent values as null,
        // so the output can be as long as the article body.
        return "Article{"
                + "id=" + id + ", "
                + "style=" + style + ", "
                + "authors=" + authors + ", "
                + "title=" + title + ", "
                + "kicker=" + kicker + ", "
                + "shareType=" + shareType + ", "
                + "wordCount=" + wordCount + ", "
                + "charCount=" + charCount + ", "
                + "dateline=" + dateline + ", "
                + "shareUrl=" + shareUrl + ", "
                + "leadText=" + leadText + ", "
                + "content=" + content + ", "
                + "teaser=" + teaser + ", "
                + "medias=" + medias
                + "}";
    }

    /**
     * Accepts any Article, not only this class, and reads the other side through its getters.
     * Nullable fields use the ternary so that two nulls count as equal and null versus a value
     * does not. The && chain stops at the first property that differs. Lists compare element by
     * element, so order matters.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Article) {
            Article that = (Article) o;
            return this.id.equals(that.getId())
                    && (this.style == null ? that.getStyle() == null : this.style.equals(that.getStyle()))
                    && (this.authors == null ? that.getAuthors() == null : this.authors.equals(that.getAuthors()))
                    && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
                    && (this.kicker == null ? that.getKicker() == null : this.kicker.equals(that.getKicker()))
                    && this.shareType.equals(that.getShareType())
                    && this.wordCount == that.getWordCount()
                    && this.charCount == that.getCharCount()
                    && (this.dateline == null ? that.getDateline() == null : this.dateline.equals(that.getDateline()))
                    && (this.shareUrl == null ? that.getShareUrl() == null : this.shareUrl.equals(that.getShareUrl()))
                    && (this.leadText == null ? that.getLeadText() == null : this.leadText.equals(that.getLeadText()))
                    && this.content.equals(that.getContent())
                    && (this.teaser == null ? that.getTeaser() == null : this.teaser.equals(that.getTeaser()))
                    && (this.medias == null ? that.getMedias() == null : this.medias.equals(that.getMedias()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each property, multiplies by 1000003 and then XORs in that
        // property's hash, with null giving 0; int overflow simply wraps. Example: an id of "a"
        // has hash 97, so after the first step h is 1000003 ^ 97 = 999970. It uses the same
        // properties as equals, so equal articles get equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (style == null) ? 0 : this.style.hashCode();
        h *= 1000003;
        h ^= (authors == null) ? 0 : this.authors.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (kicker == null) ? 0 : this.kicker.hashCode();
        h *= 1000003;
        h ^= this.shareType.hashCode();
        h *= 1000003;
        // The two counts are mixed in as their raw int values, with no further hashing.
        h ^= this.wordCount;
        h *= 1000003;
        h ^= this.charCount;
        h *= 1000003;
        h ^= (dateline == null) ? 0 : this.dateline.hashCode();
        h *= 1000003;
        h ^= (shareUrl == null) ? 0 : this.shareUrl.hashCode();
        h *= 1000003;
        h ^= (leadText == null) ? 0 : this.leadText.hashCode();
        h *= 1000003;
        h ^= this.content.hashCode();
        h *= 1000003;
        h ^= (teaser == null) ? 0 : this.teaser.hashCode();
        h *= 1000003;
        h ^= (medias == null) ? 0 : this.medias.hashCode();
        return h;
    }

    /**
     * Mutable and unsynchronized. Setters return this for chaining, and a later call overwrites an
     * earlier one. build() can be called more than once, and each call creates a new Article from
     * the current values.
     */
    static final class Builder extends Article.Builder {
        private String id;
        private String style;
        private List<String> authors;
        private String title;
        private String kicker;
        private Article.ShareType shareType;
        /**
         * Boxed so that null means never set; with a primitive int the default 0 would make an
         * omitted count indistinguishable from a count of zero.
         */
        private Integer wordCount;
        private Integer charCount;
        private String dateline;
        private String shareUrl;
        private String leadText;
        private String content;
        private String teaser;
        private ArrayList<Media> medias;
        Builder() {
        }
        @Override
        public Article.Builder id(String id) {
            // The required setters reject null at the call site, so build() can only find these
            // unset, never explicitly set to null.
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }
        @Override
        public Article.Builder style(@Nullable String style) {
            this.style = style;
            return this;
        }
        @Override
        public Article.Builder authors(@Nullable List<String> authors) {
            this.authors = authors;
            return this;
        }
        @Override
        public Article.Builder title(@Nullable String title) {
            this.title = title;
            return this;
        }
        @Override
        public Article.Builder kicker(@Nullable String kicker) {
            this.kicker = kicker;
            return this;
        }
        @Override
        public Article.Builder shareType(Article.ShareType shareType) {
            if (shareType == null) {
                throw new NullPointerException("Null shareType");
            }
            this.shareType = shareType;
            return this;
        }
        @Override
        public Article.Builder wordCount(int wordCount) {
            this.wordCount = wordCount;
            return this;
        }
        @Override
        public Article.Builder charCount(int charCount) {
            this.charCount = charCount;
            return this;
        }
        @Override
        public Article.Builder dateline(@Nullable String dateline) {
            this.dateline = dateline;
            return this;
        }
        @Override
        public Article.Builder shareUrl(@Nullable String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }
        @Override
        public Article.Builder leadText(@Nullable String leadText) {
            this.leadText = leadText;
            return this;
        }
        @Override
        public Article.Builder content(String content) {
            if (content == null) {
                throw new NullPointerException("Null content");
            }
            this.content = content;
            return this;
        }
        @Override
        public Article.Builder teaser(@Nullable String teaser) {
            this.teaser = teaser;
            return this;
        }
        @Override
        public Article.Builder medias(@Nullable ArrayList<Media> medias) {
            this.medias = medias;
            return this;
        }
        @Override
        public Article build() {
            // Collects every missing name before throwing, so one exception lists them all in
            // field order. For example, a builder with only id and content set fails with "Missing
            // required properties: shareType wordCount charCount". The two counts are unboxed when
            // passed to the constructor, which cannot fail once they have passed this check.
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.shareType == null) {
                missing += " shareType";
            }
            if (this.wordCount == null) {
                missing += " wordCount";
            }
            if (this.charCount == null) {
                missing += " charCount";
            }
            if (this.content == null) {
                missing += " content";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_Article(
                    this.id,
                    this.style,
                    this.authors,
                    this.title,
                    this.kicker,
                    this.shareType,
                    this.wordCount,
                    this.charCount,
                    this.dateline,
                    this.shareUrl,
                    this.leadText,
                    this.content,
                    this.teaser,
                    this.medias);
        }
    }

}
