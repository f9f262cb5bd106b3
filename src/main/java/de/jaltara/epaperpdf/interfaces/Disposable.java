package de.jaltara.epaperpdf.interfaces;

/**
 * Something holding resources that have to be released.
 */
public interface Disposable {
    void dispose();
}
