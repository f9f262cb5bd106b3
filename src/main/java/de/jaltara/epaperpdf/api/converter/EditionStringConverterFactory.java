/*
 * Retrofit converter factory that sends Edition parameters as the string returned by getId().
 */
package de.jaltara.epaperpdf.api.converter;

import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.model.Edition;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * String converter for the Endpoint that cannot handle instances of Edition class.
 */
public class EditionStringConverterFactory extends Converter.Factory {
    /**
     * Holds no state; the result comes only from the Edition value passed in.
     */
    private static class StringConverter<F extends Edition> implements Converter<F, String> {

        @Override
        public String convert(Edition value) throws IOException {
            // A null Edition becomes an empty string, so no getId() call is made on null.
            if (value == null) {
                return "";
            }
            return value.getId();
        }
    }

    public static EditionStringConverterFactory create() {
        return new EditionStringConverterFactory();
    }

    @Nullable
    @Override
    public Converter<Edition, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only an exact Edition.class type matches; for any other type, returning null leaves it
        // to other converter factories.
        if (!type.equals(Edition.class)) {
            return null;
        }

        return new StringConverter<>();
    }
}
