/*
 * Groups four static nested classes carrying RSS selections and outcomes: a subcategory with its
 * parent id, a category, a stored path, and a fetch failure with no data. The outer class cannot
 * be instantiated because its only constructor is private.
 */
package de.jaltara.epaperpdf.events;

import android.support.annotation.NonNull;

import de.jaltara.epaperpdf.model.Category;
import de.jaltara.epaperpdf.model.SubCategory;

public final class RssEvents {
    private RssEvents(){}

    public static class OnSubCategorySelected {

        @NonNull
        private final SubCategory mSubCategory;
        @NonNull
        private final String mParentId;

        /**
         * Both arguments are marked non-null but are stored unchecked.
         */
        public OnSubCategorySelected(@NonNull final SubCategory subCategory,
                                     @NonNull final String parentId) {
            mSubCategory = subCategory;
            mParentId = parentId;
        }

        @NonNull
        public SubCategory getSubCategory() {
            return mSubCategory;
        }

        @NonNull
        public String getParentId() {
            return mParentId;
        }
    }

    public static class OnCategorySelected {

        @NonNull
        private final Category mCategory;

        public OnCategorySelected(@NonNull final Category category) {
            mCategory = category;
        }

        @NonNull
        public Category getCategory() {
            return mCategory;
        }
    }

    public static class OnRssPersisted {

        /**
         * Not final, yet only the constructor assigns it.
         */
        @NonNull
        private String mPath;

        public OnRssPersisted(@NonNull final String path) {
            mPath = path;
        }

        @NonNull
        public String getPath() {
            return mPath;
        }
    }

    /**
     * Has no fields, so only its type reports that a fetch failed.
     */
    public static class OnRssFetchFail {
    }
}
