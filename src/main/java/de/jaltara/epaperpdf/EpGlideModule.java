package de.jaltara.epaperpdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: PDF pages are loaded as {@link GlidePdfBitmapModel} through
 * {@link GlidePdfBitmapLoader}.
 */
@GlideModule
public final class EpGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.prepend(GlidePdfBitmapModel.class, Bitmap.class, new GlidePdfBitmapLoader.Factory());
    }
}
