package de.jaltara.epaperpdf.styling;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import de.jaltara.epaperpdf.model.Breadcrumb;
import de.jaltara.epaperpdf.styling.TextStyling.Builder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.Attributes;

/**
 * Contains the font styling information for html tags elements
 */
public class TextStylingFactory {
    private Builder mDefaultTextStyling = new Builder();
    // contains styling of specific tags and tags hierarchies
    private Map<String, Builder> mStylesMap = new HashMap<>();

    public void setDefaultStyling(@Nullable Builder defaultStyling) {
        mDefaultTextStyling = defaultStyling;
    }

    public void register(@Nullable String key, @Nullable Builder value){
        if (key == null) {
            return;
        }
        mStylesMap.put(key, value);
    }

    /**
     * Finds the styling that is specific for the hierarchy of tags. Leading html and body
     * tags are skipped. The longest chain of tags ending at the innermost tag is tried first,
     * then shorter chains ending at the same tag.
     * <p>
     * E.g. in the hierarchy E -> D -> C -> B -> A:<br>
     * First search for declarations to {E|D|C|B|A}<br>
     * Then for tags {D|C|B|A}<br>
     * ...<br>
     * Then for tag {A}<br>
     */
    @NonNull
    public Builder getStylingForTagsHierarchy(Stack<Breadcrumb> breadcrumbs) {
        int hierarchyMaxLevel = breadcrumbs.size();
        int skippedTagsCount;
        // number of leading html and body tags to skip
        if (hierarchyMaxLevel >= 2
                && "html".equalsIgnoreCase(breadcrumbs.get(0).getTagName())
                && "body".equalsIgnoreCase(breadcrumbs.get(1).getTagName())) {
            skippedTagsCount = 2;
        } else if (hierarchyMaxLevel >= 1
                && "html".equalsIgnoreCase(breadcrumbs.get(0).getTagName())) {
            skippedTagsCount = 1;
        } else {
            skippedTagsCount = 0;
        }
        for (int currentMaxDepth = hierarchyMaxLevel - skippedTagsCount; currentMaxDepth > 0; currentMaxDepth--) {
            // start with the biggest hierarchy tag. from top of stack to bottom
            StringBuilder selector = new StringBuilder();
            // remove possible first and second tag; body and html
            for (int i = hierarchyMaxLevel - currentMaxDepth; i < hierarchyMaxLevel; i++) {
                if (selector.length() > 0) {
                    selector.append(" ");
                }
                selector.append(breadcrumbs.get(i).getTagName());
                Attributes attrs = breadcrumbs.get(i).getTagAttributes();
                if (attrs != null) {
                    String classNames = attrs.getValue("class");
                    if (classNames != null) {
                        selector.append(".");
                        selector.append(classNames);
                    }
                }
            }

            String currentSelector = selector.toString();
            List<MatchingString> permutations = MatchingString.getPermutatedStrings(currentSelector);

            for (MatchingString permutation : permutations) {
                if (mStylesMap.containsKey(permutation.mString)) {
                    return mergeWithParent(breadcrumbs, mStylesMap.get(permutation.mString));
                }
            }
        }

        // nothing found
        return mDefaultTextStyling;
    }

    /**
     * Merges element declarations with parent declarations. E.g. D -> C -> B
     * <p>
     * Then the steps are: Find declaration B, find declaration C and merge it with declaration B
     * Then find declaration D and merge it with 'Bs&Cs'
     */
    private Builder mergeWithParent(Stack<Breadcrumb> breadcrumbs, Builder element) {
        if (breadcrumbs == null || breadcrumbs.size() == 0) {
            return element;
        }

        Stack<Breadcrumb> parentBreadcrumbs = new Stack<>();
        parentBreadcrumbs.addAll(breadcrumbs);
        Breadcrumb popped = parentBreadcrumbs.pop();

        Builder parentElement = getStylingForTagsHierarchy(parentBreadcrumbs);
        Builder parentElementWithParent = element.mergeWith(parentElement);
        return mergeWithParent(parentBreadcrumbs, parentElementWithParent);
    }

    private static class MatchingString {
        final String mString;
        final int mComponentsCount;
        final boolean isAttribute;

        @NonNull
        private static List<MatchingString> getPermutatedStrings(@Nullable String input){
            List<MatchingString> permutatedStrings = new ArrayList<>();
            if (TextUtils.isEmpty(input)) {
                return permutatedStrings;
            }
            permutatedStrings.add(new MatchingString(input, 0, false));

            String inputStringCopy = new String(input);

            int dotPosition = inputStringCopy.lastIndexOf('.');
            int spacePosition = inputStringCopy.lastIndexOf(' ');
            boolean isLastSearchIterationAttribute = false;

            while (dotPosition != -1 || spacePosition != -1) {
                // add all matching strings
                if (dotPosition != -1 && dotPosition > spacePosition) {
                    String attribute = input.substring(dotPosition);
                    permutatedStrings.add(new MatchingString(attribute, 0, isLastSearchIterationAttribute));
                    inputStringCopy = inputStringCopy.substring(0, dotPosition);
                } else if (spacePosition != -1) {
                    String parents = input.substring(spacePosition)
                            .trim();
                    permutatedStrings.add(new MatchingString(parents, 0, isLastSearchIterationAttribute));
                    inputStringCopy = inputStringCopy.substring(0, spacePosition)
                            .trim();
                }

                dotPosition = inputStringCopy.lastIndexOf('.');
                spacePosition = inputStringCopy.lastIndexOf(' ');
            }
            if (!TextUtils.isEmpty(inputStringCopy) && !inputStringCopy.equalsIgnoreCase(input)) {
                permutatedStrings.add(new MatchingString(inputStringCopy, 0, isLastSearchIterationAttribute));
            }

            return permutatedStrings;
        }

        private MatchingString(String string, int componentsCount, boolean isAttribute) {
            mString = string;
            mComponentsCount = componentsCount;
            this.isAttribute = isAttribute;
        }
    }
}
