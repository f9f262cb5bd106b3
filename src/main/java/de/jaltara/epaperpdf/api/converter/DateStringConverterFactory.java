/*
 * Retrofit converter factory that turns Date parameters into strings. It uses the DateFormat given
 * at creation, or Date.toString() when that format is null.
 */
package de.jaltara.epaperpdf.api.converter;

import android.support.annotation.Nullable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.Date;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * String converter for converting instances of Date class for use with Retrofit 2.
 */
public class DateStringConverterFactory extends Converter.Factory {
    /**
     * Writes null as "", uses the shared format when there is one, and otherwise uses toString().
     */
    private static class StringConverter<F extends Date> implements Converter<F, String> {

        @Nullable
        private final DateFormat mDateFormat;

        private StringConverter(@Nullable final DateFormat dateFormat) {
            mDateFormat = dateFormat;
        }

        @Override
        public String convert(Date value) throws IOException {
            // A null Date becomes an empty string, not "null".
            if (value == null) {
                return "";
            }

            if (mDateFormat != null) {
                return mDateFormat.format(value);
            } else {
                return value.toString();
            }
        }
    }

    public static DateStringConverterFactory create(@Nullable final DateFormat format) {
        return new DateStringConverterFactory(format);
    }

    /**
     * One DateFormat instance is shared by every converter this factory returns.
     */
    @Nullable
    private final DateFormat mDateFormat;

    public DateStringConverterFactory(@Nullable final DateFormat dateFormat) {
        mDateFormat = dateFormat;
    }

    @Nullable
    @Override
    public Converter<Date, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only an exact Date.class type matches; returning null for any other type lets Retrofit
        // ask the next converter factory.
        if (!type.equals(Date.class)) {
            return null;
        }

        // A new converter per lookup, though all of them share the factory's DateFormat.
        return new StringConverter<>(mDateFormat);
    }
}
