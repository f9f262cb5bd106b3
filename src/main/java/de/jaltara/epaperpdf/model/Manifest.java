/*
 * Mutable Gson model with a list of strings to delete, set and read through plain accessors.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Manifest {

    /**
     * Filled from the JSON key "delete"; null until set or parsed.
     */
    @Expose
    @SerializedName("delete")
    private List<String> mDelete;

    public void setDelete(List<String> deleteIds) {
        mDelete = deleteIds;
    }

    @Nullable
    public List<String> getDelete() {
        return mDelete;
    }
}
