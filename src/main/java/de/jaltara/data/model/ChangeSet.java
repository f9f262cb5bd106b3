package de.jaltara.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Files deleted, modified and added by a delta update, as read by {@link DeltaJsonAdapter}.
 */
public class ChangeSet {

    final List<String> deleted = new ArrayList<>();
    final List<String> modified = new ArrayList<>();
    final List<String> added = new ArrayList<>();

    public ChangeSet() {
    }

    public Iterable<String> getDeletedFiles() {
        return deleted;
    }

}
