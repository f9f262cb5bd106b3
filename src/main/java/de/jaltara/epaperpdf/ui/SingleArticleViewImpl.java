/*
 * Builds the single-article screen for a given activity. It inflates the layout, binds the toolbar
 * and installs it as the action bar, then puts a FragmentArticleWeb for the held BookmarkedArticle
 * into the content container. The article is fixed at construction, and onDestroy releases the
 * bindings taken in setContentView.
 */
package de.jaltara.epaperpdf.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.model.BookmarkedArticle;

import javax.inject.Inject;

public class SingleArticleViewImpl implements SingleArticleView {

    @BindView(R.id.single_article_toolbar)
    Toolbar mToolbar;

    private final BookmarkedArticle mBookmarkedArticle;

    @Nullable
    private Unbinder mUnbinder;

    @Inject
    public SingleArticleViewImpl(@NonNull BookmarkedArticle article) {
        mBookmarkedArticle = article;
    }

    @Override
    public void setContentView(@NonNull AppCompatActivity activity) {
        // The layout must be set before binding, because ButterKnife looks up
        // single_article_toolbar among the activity's views.
        activity.setContentView(R.layout.activity_single_article);

        mUnbinder = ButterKnife.bind(this, activity);

        activity.setSupportActionBar(mToolbar);
        // Shows the up arrow and blanks the title text.
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setTitle("");
        }

        // The first argument is always null here; the rest comes from the bookmarked article.
        FragmentArticleWeb fragment = FragmentArticleWeb.newInstance(
                null,
                mBookmarkedArticle.getArticle(),
                mBookmarkedArticle.getIssueId(),
                mBookmarkedArticle.getBillingId(),
                mBookmarkedArticle.getEdition(),
                mBookmarkedArticle.getPublicationDate());

        // replace drops whatever fragment the container already holds, so each call puts in a
        // fresh one.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.single_article_content, fragment)
                .commit();
    }

    @Override
    public void onDestroy() {
        // mUnbinder is null if setContentView never ran; nothing is unbound then.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
