package de.jaltara.epaperpdf.styling;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A {@link TypefaceSpan} that draws with a given {@link Typeface}, e.g. one loaded from a font file.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    @NonNull
    private final Typeface mTypeface;

    public CustomTypefaceSpan(@NonNull String family, @NonNull Typeface typeface) {
        super(family);
        mTypeface = typeface;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        apply(paint);
    }

    private void apply(@NonNull Paint paint) {
        paint.setTypeface(mTypeface);
    }
}
