/*
 * One-way conversion from an input of type F to a result of type T.
 */
package de.jaltara.epaperpdf.api.transformers;

import android.support.annotation.NonNull;

public interface Transformer<F, T> {
    T transform(@NonNull F input);
}
