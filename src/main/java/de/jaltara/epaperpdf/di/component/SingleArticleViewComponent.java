/*
 * Activity-scoped graph for one bookmarked article: the builder binds the activity and the
 * article, the graph injects SingleArticleActivity, and through the inherited provider it builds
 * article-web fragment graphs that see the same article.
 */
package de.jaltara.epaperpdf.di.component;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;

import de.jaltara.epaperpdf.di.module.activity.ActivityModule;
import de.jaltara.epaperpdf.di.module.activity.SingleArticleViewModule;
import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.model.BookmarkedArticle;
import de.jaltara.epaperpdf.ui.SingleArticleActivity;

@Subcomponent(modules = {
        SingleArticleViewModule.class,
        ActivityModule.class
})
@ActivityScope
public interface SingleArticleViewComponent extends ArticleWebComponentBuilderProvider {
    void inject(SingleArticleActivity singleArticleActivity);


    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        Builder activity(AppCompatActivity activity);

        /**
         * Non-null; Dagger throws on a null article, and build() requires it to have been set.
         */
        @BindsInstance
        Builder article(@NonNull BookmarkedArticle article);

        SingleArticleViewComponent build();
    }
}
