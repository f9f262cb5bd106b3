/*
 * Adds an element to a list only when the element is not null, so callers can skip their own null
 * check.
 */
package de.jaltara.epaperpdf.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

public class ArrayUtils {

    public static <E> void addIfNotNull(@NonNull List<E> list, @Nullable E element) {
        if (element == null) {
            return;
        }

        list.add(element);
    }

}
