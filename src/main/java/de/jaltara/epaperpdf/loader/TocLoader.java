/*
 * Builds the navigation drawer's table of contents for one issue on a background thread. It walks
 * the issue's single- and double-page components, turns each titled page that has sub-components
 * into a parent item whose children are its titled article components, and merges pages that share
 * a title into one parent, keeping first-seen order. For each article it reads the stored article
 * JSON with the injected Gson and uses the path of the first media file as the child's image. The
 * loader registers on the default EventBus when loading starts or data is delivered, unregisters
 * on abandon or reset, and reloads when a page of the same edition and issue is persisted.
 */
package de.jaltara.epaperpdf.loader;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import de.jaltara.common.utils.io.Streams;
import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.events.ContentEvents;
import de.jaltara.epaperpdf.item.DrawerChildItem;
import de.jaltara.epaperpdf.item.DrawerParentItem;
import de.jaltara.epaperpdf.model.Article;
import de.jaltara.epaperpdf.model.Component;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Issue;
import de.jaltara.epaperpdf.model.Media;
import de.jaltara.epaperpdf.util.ArrayUtils;
import de.jaltara.epaperpdf.util.PathHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class TocLoader extends AbstractLoader<List<DrawerParentItem>> {

    /**
     * Filled by TocLoader_MembersInjector through the app component in the constructor; it stays
     * unset when the application context is not an EpApplication.
     */
    @Inject
    Gson mGson;

    @Nullable
    private Issue mIssue;
    @Nullable
    private Edition mEdition;
    /**
     * Set by the first delivery after a start or reset and cleared by abandon and reset, so
     * onNewDataDelivered re-checks EventBus registration only once per cycle.
     */
    private boolean isRegistered = false;

    public TocLoader(@NonNull Context context, @Nullable Edition edition, @Nullable Issue issue) {
        super(context);

        if (context.getApplicationContext() instanceof EpApplication) {
            ((EpApplication) context.getApplicationContext()).getAppComponent().inject(this);
        }

        mEdition = edition;
        mIssue = issue;
    }

    @Nullable
    @Override
    public List<DrawerParentItem> loadInBackground() {
        // Returns null when there is no issue or its component list is null; an issue without page
        // components yields an empty list instead.
        if (mIssue != null) {
            List<Component> components = mIssue.getComponents();
            if (components != null) {
                List<DrawerParentItem> drawerParentItems = new ArrayList<>();
                // Keyed by page title so that repeated titles merge while insertion order is kept.
                // Example: pages titled "Sport", "Lokal", "Sport" give two parents, "Sport"
                // holding the articles of both Sport pages, then "Lokal".
                Map<String, DrawerParentItem> map = new LinkedHashMap<>();
                for (Component component : components) {
                    // Any other component type at this level is skipped and never becomes a drawer
                    // entry.
                    if (component.getType() == Component.Type.doublePage || component.getType() == Component.Type.singlePage) {
                        DrawerParentItem drawerParentItem = getDrawerParentItem(component);
                        if(drawerParentItem == null) {
                            continue;
                        }
                        // For a repeated title the new parent is discarded and only its children
                        // are appended to the parent stored first; if either child list is null
                        // nothing is merged.
                        if(map.containsKey(drawerParentItem.getTitle())) {
                            if(map.get(drawerParentItem.getTitle()).getChildItems() != null && drawerParentItem.getChildItems() != null) {
                                map.get(drawerParentItem.getTitle()).getChildItems().addAll(drawerParentItem.getChildItems());
                            }
                        } else {
                            map.put(drawerParentItem.getTitle(), drawerParentItem);
                        }
                    }
                }
                drawerParentItems.addAll(map.values());
                return drawerParentItems;
            }
        }
        return null;
    }

    @Nullable
    private DrawerParentItem getDrawerParentItem(@NonNull Component componentParent) {
        // Yields null for a page with no sub-components or no title; a titled page whose
        // sub-components contain no article still yields a parent with an empty child list.
        List<DrawerChildItem> drawerChildItems = new ArrayList<>();

        List<Component> components = componentParent.getComponents();
        if(components != null && !components.isEmpty()) {
            for (Component component : components) {
                if(component.getType() == Component.Type.article) {
                    // getDrawerChildItem yields null for untitled articles or when no issue is
                    // set.
                    ArrayUtils.addIfNotNull(drawerChildItems, getDrawerChildItem(component));
                }
            }
        } else {
            return null;
        }

        if(componentParent.getTitle() != null) {
            return new DrawerParentItem(drawerChildItems, componentParent.getTitle());
        } else {
            return null;
        }
    }

    @Nullable
    private DrawerChildItem getDrawerChildItem(@NonNull final Component component) {
        // The issue id is needed to locate the stored article JSON and media files.
        if (mIssue == null) {
            return null;
        }

        if(component.getTitle() == null) {
            return null;
        }

        // Title and id always come from the component; the image path is added only when a stored
        // article with at least one media resolves to a file.
        DrawerChildItem.Builder drawerChildItemBuilder = DrawerChildItem.builder().title(component.getTitle()).id(component.getId());

        // read the stored article, if present, to pick its first media as image
        File jsonFile = PathHelper.getArticleJson(getContext(), mIssue.getId(), component.getId(), mEdition);
        Article article = readArticleFromFile(jsonFile);
        if(article != null) {
            List<Media> medias = article.getMedias();
            if(medias != null && !medias.isEmpty()) {
                // Only the first media is used: its id and type, together with the issue and
                // article ids, select the file.
                Media firstMedia = medias.get(0);
                File firstMediaFile = PathHelper.getMediaFile(getContext(), mIssue.getId(), article.getId(), firstMedia.getId(), firstMedia.getType(), mEdition);
                if(firstMediaFile != null) {
                    drawerChildItemBuilder.imagePath(firstMediaFile.getAbsolutePath());
                }
            }
        }

        return drawerChildItemBuilder.build();
    }

    @Nullable
    private Article readArticleFromFile(@Nullable File jsonFile) {
        // A null path means no stored article, so the child is built without an image.
        if(jsonFile == null) {
            return null;
        }

        FileInputStream stream = null;
        String content = null;
        Article article = null;
        // Every read or parse failure is logged and leads to a null article rather than an
        // exception; content is declared outside the try so the parse-error logs can include the
        // raw text.
        try {
            stream = new FileInputStream(jsonFile);
            content = Streams.getContent(stream, null);
            article = mGson.fromJson(content, Article.class);
        } catch (FileNotFoundException e) {
            Timber.e("Could not find file: %s", jsonFile.getAbsolutePath());
        } catch (MalformedJsonException e) {
            Timber.e(e, "Malformed JSON file[%s] with content: %s", jsonFile.getAbsolutePath(), content);
        } catch (JsonParseException e) {
            Timber.e(e, "Malformed JSON file[%s] content: %s", jsonFile.getAbsolutePath(), content);
        } catch (IOException e) {
            Timber.e("Could not read file: %s", jsonFile.getAbsolutePath());
        } finally {
            // Closing in finally covers every path, including parse failures; a failing close is
            // only logged.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    Timber.d(e, "Could not close input stream. Can't do anything about it.");
                }
            }
        }

        return article;
    }

    @Override
    protected void onStartLoading() {
        // greenrobot EventBus throws when a subscriber registers twice, hence the isRegistered
        // check before each register call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStartLoading();
    }

    @Override
    protected void onAbandon() {
        // Unregistering keeps persisted-page events from reloading a loader that is no longer in
        // use.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        isRegistered = false;
    }

    @Override
    protected void onReset() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cleared so the next delivered result registers again.
        isRegistered = false;
        super.onReset();
    }

    @Override
    protected void onNewDataDelivered(List<DrawerParentItem> data) {
        super.onNewDataDelivered(data);
        if (!isRegistered) {
            isRegistered = true;
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Subscribe
    public void onPageWasPersisted(ContentEvents.OnPagePersisted event) {
        // Only events for this edition and issue id trigger a reload; onContentChanged forces a
        // new load when the loader is started and otherwise marks the content as changed.
        if (event.getEdition().equals(mEdition) && mIssue != null && event.getIssueId().equals(mIssue.getId())) {
           onContentChanged();
        }
    }
}
