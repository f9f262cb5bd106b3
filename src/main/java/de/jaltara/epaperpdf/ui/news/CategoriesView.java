/*
 * Contract the fragment drives: setContentView once views are bound, setCategories for each loaded
 * or reset list, and the two selection methods as events arrive.
 */
package de.jaltara.epaperpdf.ui.news;

import android.support.annotation.NonNull;

import de.jaltara.epaperpdf.model.Category;
import de.jaltara.epaperpdf.model.SubCategory;
import de.jaltara.epaperpdf.ui.BaseView;

import java.util.List;

public interface CategoriesView {

    // UI in CategoriesView was loaded
    void setContentView();

    void setCategories(@NonNull List<Category> categories);

    // time to mark subcategory as selected in adapter
    void subCategorySelected(SubCategory subCategory);

    // time to mark category as selected in adapter
    void categorySelected(Category category);

    interface CategoriesViewPresenter extends BaseView.Presenter {

    }

}
