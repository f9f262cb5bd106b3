/*
 * Converts a feed response into an Rss model, mapping each entry to an RssItem and stamping the
 * result with the path given at construction. The public transform feeds the entry list to a
 * private overload, which calls a per-item overload for each element in order.
 */
package de.jaltara.epaperpdf.api.transformers;

import android.support.annotation.NonNull;

import de.jaltara.epaperpdf.api.json.RssItemResponseModel;
import de.jaltara.epaperpdf.api.json.RssResponseModel;
import de.jaltara.epaperpdf.model.rss.Rss;
import de.jaltara.epaperpdf.model.rss.RssItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a response to a supported Feed model.
 */
public class RssFeedTransformer implements Transformer<RssResponseModel, Rss> {

    /**
     * Set once in the constructor, so every feed built by this instance carries the same path.
     */
    private String mPath;

    public RssFeedTransformer(@NonNull String path) {
        this.mPath = path;
    }

    @Override
    public Rss transform(@NonNull RssResponseModel input) {
            // The entry list must be non-null, since the list overload iterates it without a
            // check.
            return Rss.builder()
                    .title(input.getTitle())
                    .description(input.getDescription())
                    .logo(input.getLogo())
                    .entries(transform(input.getEntries()))
                    .path(mPath)
                    .build();
    }

    /**
     * Overloads transform by argument type; entries keep response order, and an empty list gives
     * an empty entry list.
     */
    @NonNull
    private List<RssItem> transform(@NonNull List<RssItemResponseModel> input) {
        List<RssItem> output = new ArrayList<>(input.size());
        for (RssItemResponseModel inputModel : input) {
            output.add(transform(inputModel));
        }
        return output;
    }

    @NonNull
    private RssItem transform(@NonNull RssItemResponseModel input) {
        // linkAmp is filled from the response's getLink, while linkJson keeps its own response
        // field.
        return RssItem.builder()
                .id(input.getId())
                .category(input.getCategory())
                .title(input.getTitle())
                .linkJson(input.getLinkJson())
                .linkAmp(input.getLink())
                .published(input.getPublished())
                .summary(input.getSummary())
                .image(input.getImage())
                .build();
    }
}
