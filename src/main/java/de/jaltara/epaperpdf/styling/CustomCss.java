/*
 * Collects CssRule objects keyed by their selector, so adding a rule whose selector is already
 * present replaces the earlier one. The getters return the map's live value and key views, not
 * copies.
 */
package de.jaltara.epaperpdf.styling;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CustomCss {
    private static final String TAG = "CustomCss";

    // here all parsed css rules are saved, selector is used as key
    private Map<String, CssRule> cssRules = new HashMap<>();

    public Collection<CssRule> getCssRules() {
        return cssRules.values();
    }

    public void addCssRule(CssRule cssRule) {
        cssRules.put(cssRule.getSelector(), cssRule);
    }

    public CssRule getCssRule(String selectorId) {
        return cssRules.get(selectorId);
    }

    public Set<String> getSelectors() {
        return cssRules.keySet();
    }
}
