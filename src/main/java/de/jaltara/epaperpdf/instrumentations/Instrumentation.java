package de.jaltara.epaperpdf.instrumentations;

/**
 * Something set up once when the application starts.
 */
public interface Instrumentation {
    void start();
}
