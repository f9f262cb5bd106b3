/*
 * Holds a single nested class that wraps a DrawerChildItem, fixed at construction and without a
 * null annotation.
 */
package de.jaltara.epaperpdf.events;

import de.jaltara.epaperpdf.item.DrawerChildItem;

public class TocEvents {

    public static class OnTocArticleClicked {

        private final DrawerChildItem mItem;

        public OnTocArticleClicked(final DrawerChildItem item) {
            mItem = item;
        }

        public DrawerChildItem getItem() {
            return mItem;
        }
    }
}
