/*
 * Searches the stored issues of the current edition for articles whose title contains a query and
 * returns them as SearchArticle records. For each issue folder it reads Issue.json first to learn
 * the publication date, product type and component tree. It then reads every article.json in the
 * issue's subfolders and tags each title match with those issue values and a ressort looked up by
 * article id. The edition and issues folder are fixed when the loader is built. The Gson used for
 * parsing is injected from the application component.
 */
package de.jaltara.epaperpdf.loader;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.model.Article;
import de.jaltara.epaperpdf.model.Component;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Issue;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.model.SearchArticle;
import de.jaltara.epaperpdf.util.AppPrefs;
import de.jaltara.epaperpdf.util.IO;
import de.jaltara.epaperpdf.util.PathHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SearchResultsLoader extends AbstractLoader<List<SearchArticle>> {

    public static final String KEY_SEARCH_QUERY = "KEY_SEARCH_QUERY";

    /**
     * May be null or empty; loadInBackground then returns null without reading the disk.
     */
    private String mTitleQuery;

    private final Edition mEdition;

    private File mIssuesFolderPath;

    @Inject
    Gson mGson;

    private boolean isRegistered = false;

    public SearchResultsLoader(@NonNull Context context,
                               @Nullable String titleQuery) {
        super(context);

        if(context.getApplicationContext() instanceof EpApplication) {
            EpApplication application = (EpApplication) context.getApplicationContext();
            application.getAppComponent().inject(this);
        }

        mTitleQuery = titleQuery;

        // Read once here, so a later edition change in preferences does not reach this instance.
        mEdition = AppPrefs.getEdition(context);
        mIssuesFolderPath = PathHelper.getIssuesDir(getContext(), mEdition);
    }

    @Override
    public List<SearchArticle> loadInBackground() {
        if (!TextUtils.isEmpty(mTitleQuery) && mIssuesFolderPath != null && mIssuesFolderPath.exists()
                && mIssuesFolderPath.isDirectory() && mIssuesFolderPath.listFiles() != null) {

            List<SearchArticle> searchArticles = null;

            for (File issueDir : mIssuesFolderPath.listFiles()) {
                final String issueId = PathHelper.getIdForDirectory(issueDir);

                // Reset for every issue folder, so values from one Issue.json never carry into the
                // next issue. An issue without a readable Issue.json gives results with null date,
                // type and ressort.
                Date date = null;
                Product.Type type = null;
                List<Component> components = null;

                if (issueDir.isDirectory() && issueDir.listFiles() != null) {

                    // sorted, Issue.json comes before the article folders that take its date, type and ressorts
                    File[] issueFiles = issueDir.listFiles();
                    Arrays.sort(issueFiles, new Comparator<File>() {
                        @Override
                        public int compare(File a, File b) {
                            boolean aIssue = "Issue.json".equals(a.getName());
                            boolean bIssue = "Issue.json".equals(b.getName());
                            if (aIssue != bIssue) {
                                return aIssue ? -1 : 1;
                            }
                            // The remaining entries are ordered by pathname, which also fixes the
                            // order in which results are added.
                            return a.compareTo(b);
                        }
                    });
                    for (File articleJsonFolder : issueFiles) {

                        if (articleJsonFolder.isDirectory() && articleJsonFolder.listFiles() != null) {
                            final String articleId = PathHelper.getIdForDirectory(articleJsonFolder);

                            for (File articleJsonFile : articleJsonFolder.listFiles()) {
                                if (articleJsonFile.isFile() && "article.json".equals(articleJsonFile.getName())) {

                                    //load article through json
                                    if (searchArticles == null) {
                                        // The list is created as soon as any article.json is
                                        // found, before the title check. An issue tree with
                                        // articles but no match therefore yields an empty list,
                                        // while one with no article.json at all yields null.
                                        searchArticles = new ArrayList<>();
                                    }

                                    // readArticleFromFile returns null both for unreadable files
                                    // and for titles that do not match; either case skips the
                                    // file.
                                    Article article = readArticleFromFile(articleJsonFile);
                                    if (article == null) {
                                        continue;
                                    }

                                    //search if for article there is a component and ressort set
                                    String ressort = null;
                                    // Without components no ressort is set. Every match in the
                                    // loop overwrites the previous one, so the last matching
                                    // component wins. Example: with components A (id 7, ressort
                                    // Sport) and P (ressort Lokal, children containing 7), article
                                    // 7 first gets Sport from A, then Lokal from P's nested match.
                                    if(components != null) {
                                        for (Component component : components) {
                                            if (component.getId().equals(articleId)) {
                                                ressort = component.getRessort();
                                            }
                                            // an article on a page takes the page's ressort
                                            if (component.getComponents() != null) {
                                                for (Component pageArticle : component.getComponents()) {
                                                    if (pageArticle.getId().equals(articleId)) {
                                                        ressort = component.getRessort();
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    searchArticles.add(new SearchArticle(issueId, null, type, articleId, date, mEdition, article, ressort));
                                }
                            }
                        } else if (articleJsonFolder.isFile() && "Issue.json".equals(articleJsonFolder.getName())) {
                            // Only an Issue.json lying directly in the issue folder is read. If it
                            // cannot be read, date, type and components keep their null values.
                            Issue issue = IO.readIssueFromFile(articleJsonFolder, mGson);
                            if (issue != null) {
                                //get raw date
                                Calendar calendar = de.jaltara.epaperpdf.util.Date.getCalendarRepresentationFromPublicationDate(getContext(), issue.getPublicationDate());
                                if (calendar != null) {
                                    date = calendar.getTime();
                                }

                                //try add a type
                                if (issue.getStructure() != null) {

                                    // The switch is case-sensitive and has no default, so any
                                    // other structure string, such as Newspaper, leaves type null.
                                    switch (issue.getStructure()) {
                                        case "newspaper":
                                            type = Product.Type.newspaper;
                                            break;
                                        case "insert":
                                            type = Product.Type.insert;
                                            break;
                                        case "advertisement":
                                            type = Product.Type.advertisement;
                                            break;
                                        case "supplement":
                                            type = Product.Type.supplement;
                                            break;
                                        case "unknown":
                                            type = Product.Type.unknown;
                                            break;
                                    }
                                }

                                // Kept for the ressort lookup of the article folders that follow
                                // in this issue.
                                components = issue.getComponents();
                            }
                        }
                    }
                }
            }

            return searchArticles;
        }

        return null;
    }

    /**
     * Returns the article only when it parses, has a title, and that title contains the query,
     * with both lower-cased using the default locale. Example: the query WAHL matches the title
     * Landtagswahl heute, since both lower-case to text containing wahl. An article with a null
     * title never matches.
     */
    @Nullable
    private Article readArticleFromFile(@Nullable File articleJsonFile) {
        Article article = IO.readArticleFromFile(articleJsonFile, mGson);
        if (article == null || article.getTitle() == null) {
            return null;
        }

        if (!article.getTitle().toLowerCase(Locale.getDefault()).contains(mTitleQuery.toLowerCase(Locale.getDefault()))) {
            return null;
        }

        return article;
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
    }

    @Override
    protected void onAbandon() {
        isRegistered = false;
    }

    @Override
    protected void onReset() {
        isRegistered = false;
        super.onReset();
    }

    @Override
    protected void onNewDataDelivered(List<SearchArticle> data) {
        super.onNewDataDelivered(data);

        if (!isRegistered) {
            isRegistered = true;
        }
    }

}
