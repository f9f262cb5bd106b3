/*
 * Turns a set of text attributes into a list of Android span objects plus a prefix string for a
 * piece of text. Settings are collected on the mutable Builder, which can take over unset
 * attributes from another Builder through mergeWith. build() passes the builder to the private
 * constructor, which adds one span for each attribute that is set, in a fixed order. Only the span
 * list can change after construction, because getSpansToApply hands it out directly.
 */
package de.jaltara.epaperpdf.styling;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list of 'Spans' which tell how a TextView will be styled. Use the builder to
 * set Text Styles
 */
public class TextStyling {

    /**
     * Filled once in the builder constructor, in this order: font, style, absolute size, relative
     * size, text colour, background colour, subscript, superscript, strikethrough, underline,
     * leading margin, link.
     */
    private final List<Object> mSpansToApply = new ArrayList<>();
    private final String mTextPrefix;

    /**
     * Produces an instance with no spans and an empty prefix.
     */
    private TextStyling(){
        mTextPrefix = "";
    }

    private TextStyling(@NonNull Builder builder) {
        // The path must exist and be a regular file before Typeface.createFromFile is called, so a
        // directory or a missing path adds no font span.
        if (builder.mFontPath != null
                && builder.mFontPath.exists()
                && builder.mFontPath.isFile()) {
            Typeface tf = Typeface.createFromFile(builder.mFontPath);
            mSpansToApply.add(new CustomTypefaceSpan("", tf));
        }
        if (builder.mFontStyle != null) {
            mSpansToApply.add(new StyleSpan(builder.mFontStyle));
        }
        if (builder.mFontSizePt != null) {
            // The true argument makes AbsoluteSizeSpan read the size in density-independent
            // pixels, so 12 renders as 12dp rather than 12 raw pixels.
            mSpansToApply.add(new AbsoluteSizeSpan(builder.mFontSizePt, true));
        }
        // 1f stands for "unset", so a factor of exactly 1 adds no span, while 1.5f enlarges the
        // text by half.
        if (builder.mFontSizeRelative != 1f) {
            mSpansToApply.add(new RelativeSizeSpan(builder.mFontSizeRelative));
        }
        if (builder.mFontColor != null) {
            mSpansToApply.add(new ForegroundColorSpan(builder.mFontColor));
        }
        if (builder.mBackgroundColor != null) {
            mSpansToApply.add(new BackgroundColorSpan(builder.mBackgroundColor));
        }
        if (builder.isSubscript) {
            mSpansToApply.add(new SubscriptSpan());
        }
        // Subscript and superscript are independent flags, so both spans are added if both are
        // set.
        if (builder.isSuperscript) {
            mSpansToApply.add(new SuperscriptSpan());
        }
        if (builder.isStrikethrough) {
            mSpansToApply.add(new StrikethroughSpan());
        }
        if (builder.isUnderlined) {
            mSpansToApply.add(new UnderlineSpan());
        }
        if (builder.mTextGapWidth != null) {
            // LeadingMarginSpan.Standard with one width indents the first line and every following
            // line of the paragraph by that many pixels.
            mSpansToApply.add(new LeadingMarginSpan.Standard(builder.mTextGapWidth));
        }
        // textPrefix ignores null, so the builder's prefix is normally non-null; the else branch
        // still keeps getTextPrefix non-null.
        if (builder.mTextPrefix != null) {
            mTextPrefix = builder.mTextPrefix;
        } else {
            mTextPrefix = "";
        }
        if (builder.isLink) {
            // A ClickableSpan draws its text underlined in the link colour through its default
            // updateDrawState, and this one does nothing when tapped.
            mSpansToApply.add(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // nothing to do
                }
            });
        }
    }

    @NonNull
    public List<Object> getSpansToApply() {
        // Returns the internal list itself, so changes a caller makes show up in this instance.
        return mSpansToApply;
    }

    @NonNull
    public String getTextPrefix() {
        return mTextPrefix;
    }

    /**
     * Every field starts unset (null, false, 1f or an empty prefix), and each setter stores its
     * value and returns the same builder so calls can be chained.
     */
    public static class Builder {

        private File mFontPath = null;
        /**
         * Typeface style flags; null means no StyleSpan is added.
         */
        private Integer mFontStyle = null;
        private Integer mFontSizePt = null;
        private float mFontSizeRelative = 1f;
        private Integer mFontColor = null;
        private Integer mBackgroundColor = null;
        private boolean isSubscript = false;
        private boolean isSuperscript = false;
        private boolean isStrikethrough = false;
        private boolean isUnderlined = false;
        private Integer mTextGapWidth = null;
        private String mTextPrefix = ""; // prepended to the text
        private boolean isLink = false;

        public Builder(){
        }

        public Builder fontPath(@Nullable File path){
            mFontPath = path;
            return this;
        }

        /**
         * @param style e.g. Typeface.BOLD, Typeface.ITALIC
         * @return self
         */
        public Builder fontStyle(int style){
            mFontStyle = style;
            return this;
        }

        /**
         * The constructor passes this value to AbsoluteSizeSpan as density-independent pixels.
         */
        public Builder fontSize(int fontSizePt) {
            mFontSizePt = fontSizePt;
            return this;
        }

        public Builder fontSizeRelative(float relativeSize) {
            mFontSizeRelative = relativeSize;
            return this;
        }

        public Builder fontColor(int fontColor) {
            mFontColor = fontColor;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            mBackgroundColor = backgroundColor;
            return this;
        }

        public Builder subscript(boolean isSubscript) {
            this.isSubscript = isSubscript;
            return this;
        }

        public Builder superscript(boolean isSuperscript) {
            this.isSuperscript = isSuperscript;
            return this;
        }

        public Builder strikethrough(boolean isStrikethrough) {
            this.isStrikethrough = isStrikethrough;
            return this;
        }

        public Builder underlined(boolean isUnderlined) {
            this.isUnderlined = isUnderlined;
            return this;
        }

        public Builder link(boolean isLink) {
            this.isLink = isLink;
            return this;
        }

        /**
         * Gap between the beginning of the paragraph and the beginning of the first row in PIXEL
         */
        public Builder textGapWidth(int gapWidth) {
            this.mTextGapWidth = gapWidth;
            return this;
        }

        /**
         * A null prefix leaves the earlier prefix in place instead of clearing it.
         */
        public Builder textPrefix(@Nullable String prefix) {
            if (prefix != null) {
                this.mTextPrefix = prefix;
            }
            return this;
        }

        // takes over the attributes of 'object' which are not set in this object;
        // font styles set in both are combined
        @NonNull
        public Builder mergeWith(Builder object) {
            // simple Object attribute
            if (this.mFontPath == null && object.mFontPath != null) {
                // This builder is changed in place and returned, so anything else holding it sees
                // the merged values; "object" must not be null.
                this.mFontPath = object.mFontPath;
            }

            // bitmask variables
            if (this.mFontStyle == null && object.mFontStyle != null) {
                this.mFontStyle = object.mFontStyle;
            } else if (this.mFontStyle != null && object.mFontStyle != null) {
                // When both are set the flags are OR-ed, e.g. Typeface.BOLD (1) with
                // Typeface.ITALIC (2) gives 3, Typeface.BOLD_ITALIC.
                this.mFontStyle |= object.mFontStyle;
            }

            // remaining attributes
            if (this.mFontSizePt == null && object.mFontSizePt != null) {
                this.mFontSizePt = object.mFontSizePt;
            }
            // 1f counts as unset, so a factor explicitly set to 1f is still replaced by the other
            // builder's value, e.g. 1.5f.
            if (this.mFontSizeRelative == 1f && object.mFontSizeRelative != 1f) {
                this.mFontSizeRelative = object.mFontSizeRelative;
            }
            if (this.mFontColor == null && object.mFontColor != null) {
                this.mFontColor = object.mFontColor;
            }
            if (this.mBackgroundColor == null && object.mBackgroundColor != null) {
                this.mBackgroundColor = object.mBackgroundColor;
            }
            // For each boolean flag a true on either side wins, so merging can turn a flag on but
            // never off.
            if (this.isSubscript == false && object.isSubscript == true) {
                this.isSubscript = true;
            }
            if (this.isSuperscript == false && object.isSuperscript == true) {
                this.isSuperscript = true;
            }
            if (this.isStrikethrough == false && object.isStrikethrough == true) {
                this.isStrikethrough = true;
            }
            if (this.isUnderlined == false && object.isUnderlined == true) {
                this.isUnderlined = true;
            }
            if (this.mTextGapWidth == null && object.mTextGapWidth != null) {
                this.mTextGapWidth = object.mTextGapWidth;
            }
            // An empty prefix counts as unset and takes over the other builder's non-empty prefix.
            if (this.mTextPrefix.isEmpty() && !object.mTextPrefix.isEmpty()) {
                this.mTextPrefix = object.mTextPrefix;
            }
            if (this.isLink == false && object.isLink == true) {
                this.isLink = true;
            }

            return this;
        }

        /**
         * @return Instance of TextStyling that satisfies the builder's settings
         */
        @NonNull
        public TextStyling build() {
            // Each call creates new span objects and loads the font file again if one is set.
            return new TextStyling(this);
        }
    }
}
