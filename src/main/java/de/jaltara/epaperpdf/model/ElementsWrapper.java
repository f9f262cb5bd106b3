package de.jaltara.epaperpdf.model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Wrapper for parsing a JSON object holding a list of elements.
 */
public class ElementsWrapper {

    @Expose
    private List<Element> elements;

    public List<Element> getElements() {
        return elements;
    }
}
