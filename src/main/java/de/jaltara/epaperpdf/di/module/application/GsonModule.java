/*
 * Builds the single Gson instance shared through Dagger, configured for this app's API date types
 * and model classes.
 */
package de.jaltara.epaperpdf.di.module.application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import de.jaltara.epaperpdf.adapter.gson.AutoGsonAdapterFactory;
import de.jaltara.epaperpdf.adapter.gson.DateDeserializer;
import de.jaltara.epaperpdf.adapter.gson.ManifestTypeAdapter;
import de.jaltara.epaperpdf.adapter.gson.NotifiableNodeTypeAdapter;
import de.jaltara.epaperpdf.api.json.RssDate;
import de.jaltara.epaperpdf.api.json.SuseDate;
import de.jaltara.epaperpdf.model.Manifest;
import de.jaltara.epaperpdf.model.NotifiableNode;

import javax.inject.Singleton;

@dagger.Module
public class GsonModule {

    @Provides @Singleton Gson provideGson() {
        // Only fields annotated @Expose are read or written, and nulls are written out rather than
        // skipped. Lenient mode lets malformed JSON, such as unquoted names, still parse. RssDate
        // and SuseDate each get a DateDeserializer with their own format constant. Manifest and
        // NotifiableNode get dedicated adapters, and AutoGsonAdapterFactory is added for the types
        // it handles. Pretty printing adds whitespace to any serialized output.
        return new GsonBuilder().setPrettyPrinting().excludeFieldsWithoutExposeAnnotation()
                .serializeNulls()
                .setLenient()
                .registerTypeAdapter(RssDate.class, new DateDeserializer<>(RssDate.DATE_FORMAT, RssDate.class))
                .registerTypeAdapter(SuseDate.class, new DateDeserializer<>(SuseDate.DATE_FORMAT, SuseDate.class))
                .registerTypeAdapter(Manifest.class, new ManifestTypeAdapter())
                .registerTypeAdapter(NotifiableNode.class, new NotifiableNodeTypeAdapter())
                .registerTypeAdapterFactory(AutoGsonAdapterFactory.create())
                .create();
    }

}
