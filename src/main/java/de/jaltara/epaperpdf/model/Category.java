/*
 * Immutable, parcelable category with a name, optional id and path, and its subcategories, exposed
 * as a parent row for the expandable RecyclerView library whose children are those subcategories.
 * JSON goes through the Gson adapter.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class Category implements ParentListItem, Parcelable {

    @NonNull
    public abstract String getName();

    @Nullable
    public abstract String getId();

    @Nullable
    public abstract String getPath();

    @NonNull
    public abstract List<SubCategory> getCategories();

    /**
     * The expandable list shows these subcategories as the child rows.
     */
    @Override
    public List<SubCategory> getChildItemList() {
        return getCategories();
    }

    /**
     * Every category starts collapsed.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    public static Category create(@NonNull String name,
                           @Nullable String id,
                           @Nullable String path,
                           @NonNull List<SubCategory> categories) {
        return new AutoValue_Category(name, id, path, categories);
    }

    /**
     * If the JSON lacks the categories field, the list defaults to empty instead of null, keeping
     * getCategories non-null.
     */
    public static TypeAdapter<Category> typeAdapter(Gson gson) {
        return new AutoValue_Category.GsonTypeAdapter(gson).setDefaultCategories(Collections.<SubCategory>emptyList());
    }
}
