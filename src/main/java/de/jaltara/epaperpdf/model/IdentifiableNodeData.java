/*
 * Mutable JSON record with an id, a type string and a ready flag, derived from an Issue,
 * Component, Article or Media. Each of those constructors starts isReady as false; the flag and
 * both strings can later be changed through setters.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Identifies downloadable data by id and type, together with a ready flag.
 */
public class IdentifiableNodeData {

    @Expose
    @SerializedName("id")
    private String mId;

    @Expose
    @SerializedName("type")
    private String mType;

    @Expose
    @SerializedName("isReady")
    private boolean isReady;

    /**
     * Leaves id and type null and isReady false until they are set.
     */
    public IdentifiableNodeData() {}

    public IdentifiableNodeData(@NonNull Issue issue) {
        mId = issue.getId();
        mType = "issue";
        isReady = false;
    }

    public IdentifiableNodeData(@NonNull Component component) {
        mId = component.getId();
        // Uses the enum constant's name, so Component.Type.singlePage becomes "singlePage";
        // without a type the string "component" is used.
        mType = component.getType() != null ? component.getType().name() : "component";
        isReady = false;
    }

    public IdentifiableNodeData(@NonNull Article article) {
        mId = article.getId();
        mType = "article";
        isReady = false;
    }

    public IdentifiableNodeData(@NonNull Media media) {
        mId = media.getId();
        // Same rule as for components: the type's enum name, or "media" when it has none.
        mType = media.getType() != null ? media.getType().name() : "media";
        isReady = false;
    }

    @Nullable
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    @Nullable
    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public boolean isReady() {
        return isReady;
    }

    public void setIsReady(boolean ready) {
        isReady = ready;
    }
}
