/*
 * Holds an immutable category made of a required name, an optional id and path, and a required
 * list of SubCategory entries, with equals and hashCode based on all four values.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_Category extends Category {

    private final String name;
    private final String id;
    private final String path;
    private final List<SubCategory> categories;
    
    /**
     * Rejects a null name and a null categories list, so an empty list is the way to express no
     * subcategories. The list is stored by reference, so later changes the caller makes to it
     * alter the results of equals and hashCode.
     */
    $$AutoValue_Category(
            String name,
            @Nullable String id,
            @Nullable String path,
            List<SubCategory> categories) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.id = id;
        this.path = path;
        if (categories == null) {
            throw new NullPointerException("Null categories");
        }
        this.categories = categories;
    }

    @NonNull
    @Override
    public String getName() {
        return name;
    }

    @Nullable
    @Override
    public String getId() {
        return id;
    }

    @Nullable
    @Override
    public String getPath() {
        return path;
    }

    @NonNull
    @Override
    public List<SubCategory> getCategories() {
        return categories;
    }

    @Override
    public String toString() {
        return "Category{"
                + "name=" + name + ", "
                + "id=" + id + ", "
                + "path=" + path + ", "
                + "categories=" + categories
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Category) {
            Category that = (Category) o;
            // name and categories are compared directly because the constructor forbids null; id
            // and path treat two nulls as equal. Two categories are equal only when their
            // sub-lists hold equal elements in the same order.
            return this.name.equals(that.getName())
                    && (this.id == null ? that.getId() == null : this.id.equals(that.getId()))
                    && (this.path == null ? that.getPath() == null : this.path.equals(that.getPath()))
                    && this.categories.equals(that.getCategories());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: a name of "a" has hash 97, so after the first step h = 1000003 ^ 97 = 999970. A
        // null id then contributes 0, so the next step only multiplies.
        int h = 1;
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (path == null) ? 0 : this.path.hashCode();
        h *= 1000003;
        h ^= this.categories.hashCode();
        return h;
    }

}
