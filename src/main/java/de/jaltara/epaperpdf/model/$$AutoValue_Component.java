/*
 * Holds an immutable component record of ten properties, which can nest further components through
 * its components list, and a Builder that creates it through AutoValue_Component. Every reference
 * property may be null. Only the primitive standalone flag is required, and the builder keeps it
 * as a Boolean so build() can detect that it was never set. equals, hashCode and toString cover
 * all ten properties and, through the child list, reach into nested components.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

abstract class $$AutoValue_Component extends Component {

    private final String id;
    private final Component.Type type;
    private final String tarRelativeUrl;
    private final String title;
    private final String url;
    private final String kicker;
    private final String ressort;
    /**
     * Children of the same type. A component tree is formed by nesting these lists, so equals,
     * hashCode and toString walk the whole tree below this node.
     */
    private final ArrayList<Component> components;
    private final Pages pages;
    private final boolean standalone;

    /**
     * Performs no null checks, since every reference may be absent. The child list and the pages
     * object are stored by reference.
     */
    $$AutoValue_Component(
            @Nullable String id,
            @Nullable Component.Type type,
            @Nullable String tarRelativeUrl,
            @Nullable String title,
            @Nullable String url,
            @Nullable String kicker,
            @Nullable String ressort,
            @Nullable ArrayList<Component> components,
            @Nullable Pages pages,
            boolean standalone) {
        this.id = id;
        this.type = type;
        this.tarRelativeUrl = tarRelativeUrl;
        this.title = title;
        this.url = url;
        this.kicker = kicker;
        this.ressort = ressort;
        this.components = components;
        this.pages = pages;
        this.standalone = standalone;
    }

    @Nullable
    @Override
    public String getId() {
        return id;
    }

    @Nullable
    @Override
    public Component.Type getType() {
        return type;
    }

    /**
     * Declares the Gson serialized name "tar", which differs from the property name.
     */
    @SerializedName(value = "tar")
    @Nullable
    @Override
    public String getTarRelativeUrl() {
        return tarRelativeUrl;
    }

    @Nullable
    @Override
    public String getTitle() {
        return title;
    }

    @Nullable
    @Override
    public String getUrl() {
        return url;
    }

    @Nullable
    @Override
    public String getKicker() {
        return kicker;
    }

    @Nullable
    @Override
    public String getRessort() {
        return ressort;
    }

    @Nullable
    @Override
    public ArrayList<Component> getComponents() {
        return components;
    }

    @Nullable
    @Override
    public Pages getPages() {
        return pages;
    }

    @Override
    public boolean isStandalone() {
        return standalone;
    }

    @Override
    public String toString() {
        // Nested components are printed in full through the list's toString, so deep trees produce
        // long output.
        return "Component{"
                + "id=" + id + ", "
                + "type=" + type + ", "
                + "tarRelativeUrl=" + tarRelativeUrl + ", "
                + "title=" + title + ", "
                + "url=" + url + ", "
                + "kicker=" + kicker + ", "
                + "ressort=" + ressort + ", "
                + "components=" + components + ", "
                + "pages=" + pages + ", "
                + "standalone=" + standalone
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Component) {
            Component that = (Component) o;
            // Reads the other side through its getters, so any Component implementation can be
            // compared. Every reference uses the null-safe comparison, so two components whose
            // references are all null are equal when their standalone flags match.
            return (this.id == null ? that.getId() == null : this.id.equals(that.getId()))
                    && (this.type == null ? that.getType() == null : this.type.equals(that.getType()))
                    && (this.tarRelativeUrl == null ? that.getTarRelativeUrl() == null : this.tarRelativeUrl.equals(that.getTarRelativeUrl()))
                    && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
                    && (this.url == null ? that.getUrl() == null : this.url.equals(that.getUrl()))
                    && (this.kicker == null ? that.getKicker() == null : this.kicker.equals(that.getKicker()))
                    && (this.ressort == null ? that.getRessort() == null : this.ressort.equals(that.getRessort()))
                    && (this.components == null ? that.getComponents() == null : this.components.equals(that.getComponents()))
                    && (this.pages == null ? that.getPages() == null : this.pages.equals(that.getPages()))
                    && this.standalone == that.isStandalone();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in a field's hash, with null giving 0. The flag
        // mixes in 1231 for true and 1237 for false, the values Boolean.hashCode uses. A child
        // list's hash depends on its nested components.
        int h = 1;
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (tarRelativeUrl == null) ? 0 : this.tarRelativeUrl.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : this.url.hashCode();
        h *= 1000003;
        h ^= (kicker == null) ? 0 : this.kicker.hashCode();
        h *= 1000003;
        h ^= (ressort == null) ? 0 : this.ressort.hashCode();
        h *= 1000003;
        h ^= (components == null) ? 0 : this.components.hashCode();
        h *= 1000003;
        h ^= (pages == null) ? 0 : this.pages.hashCode();
        h *= 1000003;
        h ^= this.standalone ? 1231 : 1237;
        return h;
    }

    static final class Builder extends Component.Builder {
        private String id;
        private Component.Type type;
        private String tarRelativeUrl;
        private String title;
        private String url;
        private String kicker;
        private String ressort;
        private ArrayList<Component> components;
        private Pages pages;
        /**
         * A Boolean rather than a boolean, so that build() can tell an unset flag from false.
         */
        private Boolean standalone;
        Builder() {
        }
        /**
         * None of these setters checks for null; each one stores its argument and returns this for
         * chaining.
         */
        @Override
        public Component.Builder id(@Nullable String id) {
            this.id = id;
            return this;
        }
        @Override
        public Component.Builder type(@Nullable Component.Type type) {
            this.type = type;
            return this;
        }
        @Override
        public Component.Builder tarRelativeUrl(@Nullable String tarRelativeUrl) {
            this.tarRelativeUrl = tarRelativeUrl;
            return this;
        }
        @Override
        public Component.Builder title(@Nullable String title) {
            this.title = title;
            return this;
        }
        @Override
        public Component.Builder url(@Nullable String url) {
            this.url = url;
            return this;
        }
        @Override
        public Component.Builder kicker(@Nullable String kicker) {
            this.kicker = kicker;
            return this;
        }
        @Override
        public Component.Builder ressort(@Nullable String ressort) {
            this.ressort = ressort;
            return this;
        }
        @Override
        public Component.Builder components(@Nullable ArrayList<Component> components) {
            this.components = components;
            return this;
        }
        @Override
        public Component.Builder pages(@Nullable Pages pages) {
            this.pages = pages;
            return this;
        }
        @Override
        public Component.Builder standalone(boolean standalone) {
            this.standalone = standalone;
            return this;
        }
        @Override
        public Component build() {
            // Only standalone is checked. A builder where only standalone(false) was called builds
            // a component with every other property null, while calling build() with nothing set
            // throws "Missing required properties: standalone". The flag is unboxed when passed
            // on.
            String missing = "";
            if (this.standalone == null) {
                missing += " standalone";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_Component(
                    this.id,
                    this.type,
                    this.tarRelativeUrl,
                    this.title,
                    this.url,
                    this.kicker,
                    this.ressort,
                    this.components,
                    this.pages,
                    this.standalone);
        }
    }

}
