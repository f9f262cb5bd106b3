/*
 * Holds one parsed CSS rule: a single selector and its map of raw declaration names to values,
 * both stored exactly as passed to the constructor.
 */
package de.jaltara.epaperpdf.styling;

import java.util.Map;

public class CssRule {
    private Map<String, String> declarations;
    private String selector;

    public CssRule(String selector, Map<String, String> declarations) {
        this.declarations = declarations;
        this.selector = selector;
    }

    public String getDeclaration(String string) {
        return null;
    }


    public Map<String, String> getDeclarations() {
        return declarations;
    }

    public String getSelector() {
        return selector;
    }
}
