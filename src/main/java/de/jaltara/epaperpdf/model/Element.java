package de.jaltara.epaperpdf.model;

/**
 * One entry of the list read by {@link ElementsWrapper}.
 */
public class Element {
}
