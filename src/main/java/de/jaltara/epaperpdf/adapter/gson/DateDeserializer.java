/*
 * Turns a JSON string into an instance of the configured Date subtype: the supplied
 * SimpleDateFormat parses it and the resulting milliseconds go into a newly created object; every
 * failure surfaces as JsonParseException.
 */
package de.jaltara.epaperpdf.adapter.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateDeserializer<T extends Date> implements JsonDeserializer<T> {
    private final Class<T> mClazz;
    private final SimpleDateFormat mSimpleDateFormat;

    public DateDeserializer(SimpleDateFormat simpleDateFormat, Class<T> clazz) {
        mSimpleDateFormat = simpleDateFormat;
        mClazz = clazz;
    }

    @Override
    public T deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
        String date = element.getAsString();

        try {
            // newInstance needs an accessible no-argument constructor; java.sql.Timestamp has none
            // and would fail here with InstantiationException.
            T d = mClazz.newInstance();
            d.setTime(mSimpleDateFormat.parse(date).getTime());
            return d;
        } catch (InstantiationException e) {
            throw new JsonParseException(e.getMessage(), e);
        } catch (IllegalAccessException e) {
            throw new JsonParseException(e.getMessage(), e);
        } catch (ParseException e) {
            throw new JsonParseException(e.getMessage(), e);
        }
    }
}
