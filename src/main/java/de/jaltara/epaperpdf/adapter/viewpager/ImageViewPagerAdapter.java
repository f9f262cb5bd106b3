/*
 * Pages image paths as plain ImageViews, without fragments. instantiateItem creates a view, adds
 * it to the container and loads the path through Glide, and destroyItem removes it again. Because
 * the view itself is the page key, isViewFromObject compares by identity.
 */
package de.jaltara.epaperpdf.adapter.viewpager;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import de.jaltara.epaperpdf.GlideApp;

import java.util.List;

public class ImageViewPagerAdapter extends PagerAdapter {

    @Nullable
    private List<String> mImagePaths;

    private Activity mActivity;

    public ImageViewPagerAdapter(@Nullable Activity activity, @Nullable List<String> imagePaths) {
        mActivity = activity;
        mImagePaths = imagePaths;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Nullable
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Without an activity there is no context for the view, so no page view is created and
        // null is returned.
        if (mActivity == null) {
            return null;
        }

        ImageView imageView = new ImageView(mActivity);
        container.addView(imageView);

        if (mImagePaths != null) {
            GlideApp.with(mActivity).load(mImagePaths.get(position)).into(imageView);
        }
        return imageView;
    }

    @Override
    public int getCount() {
        if (mImagePaths != null) {
            return mImagePaths.size();
        }
        return 0;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast relies on the key being the ImageView returned by instantiateItem.
        container.removeView((ImageView) object);
    }
}
