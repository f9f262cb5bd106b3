/*
 * Supplies the TocView that a screen holds.
 */
package de.jaltara.epaperpdf.ui;

public interface TocViewProvider {
    TocView getTocView();
}
