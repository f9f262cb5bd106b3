/*
 * Holds one XML element's tag name and SAX attributes and renders them as text such as a[href:x;
 * class:y] through toString. Marked deprecated; the ATTR_ constants name two attribute keys.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import org.xml.sax.Attributes;

@Deprecated
public class Breadcrumb {

    public static final String ATTR_HREF = "href";
    public static final String ATTR_CLASS = "class";

    final String mTagName;

    final Attributes mTagAttributes;

    /**
     * Leaves both fields null, so toString on such an instance returns null.
     */
    private Breadcrumb() {
        mTagName = null;
        mTagAttributes = null;
    }

    public Breadcrumb(@Nullable String tagName, @Nullable Attributes attributes) {
        mTagName = tagName;
        mTagAttributes = attributes;
    }

    @Nullable
    public Attributes getTagAttributes() {
        return mTagAttributes;
    }

    @Nullable
    public String getTagName() {
        return mTagName;
    }

    @Override
    public String toString() {
        if (mTagName != null) {
            StringBuilder tagStringBuilder = new StringBuilder();

            tagStringBuilder.append(mTagName);

            // Brackets are added only when at least one attribute exists; an element without
            // attributes prints just its tag name.
            if (mTagAttributes != null && mTagAttributes.getLength() > 0) {
                tagStringBuilder.append("[");
                for (int i = 0; i < mTagAttributes.getLength(); i++) {
                    // Attributes with an empty local name or value are left out of the text.
                    if (!TextUtils.isEmpty(mTagAttributes.getLocalName(i)) && !TextUtils.isEmpty(mTagAttributes.getValue(i))) {
                        tagStringBuilder.append(mTagAttributes.getLocalName(i));
                        tagStringBuilder.append(":");
                        tagStringBuilder.append(mTagAttributes.getValue(i));

                        // No separator follows the attribute at the last index.
                        if (i != mTagAttributes.getLength() - 1) {
                            tagStringBuilder.append("; ");
                        }
                    }
                }
                tagStringBuilder.append("]");
            }

            return tagStringBuilder.toString();
        }

        // Null, not an empty string, when there is no tag name.
        return null;
    }
}
