/*
 * Names four swipe directions: ALL, LEFT, RIGHT and NONE.
 */
package de.jaltara.epaperpdf.ui;

public enum SwipeDirection {
    ALL, LEFT, RIGHT, NONE;
}
