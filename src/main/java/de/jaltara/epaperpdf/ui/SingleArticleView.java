/*
 * Marker type for the single-article screen's view; it adds nothing to BaseView.
 */
package de.jaltara.epaperpdf.ui;

public interface SingleArticleView extends BaseView {
}
