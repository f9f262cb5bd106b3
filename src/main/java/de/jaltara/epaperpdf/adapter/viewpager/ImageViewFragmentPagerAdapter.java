/*
 * Pages a list of image paths, one image fragment per path, and lets callers append, insert or
 * remove paths. Each change calls notifyDataSetChanged, and because getItemPosition always returns
 * POSITION_NONE, all pages are then rebuilt. Null or empty paths are ignored by the add methods
 * and by remove-by-path.
 */
package de.jaltara.epaperpdf.adapter.viewpager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import de.jaltara.epaperpdf.ui.FragmentImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageViewFragmentPagerAdapter extends FragmentStatePagerAdapter {

    @Nullable
    private List<String> mImagePaths;

    public ImageViewFragmentPagerAdapter(FragmentManager fm, @Nullable List<String> imagePaths) {
        super(fm);
        mImagePaths = imagePaths;
    }

    @Nullable
    @Override
    public Fragment getItem(int position) {
        // There is no bounds check here, and a null path entry yields no fragment.
        if (mImagePaths != null && mImagePaths.get(position) != null) {
            return FragmentImageView.newInstance(mImagePaths.get(position));
        }
        return null;
    }

    @Override
    public int getCount() {
        if (mImagePaths != null) {
            return mImagePaths.size();
        }
        return 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public void add(@NonNull String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        // Appends at getCount(), which is the list size, or 0 when no list exists yet.
        add(getCount(), path);
    }

    public void add(int position, @NonNull String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        if (mImagePaths == null) {
            mImagePaths = new ArrayList<>();
        }

        // The position must be between 0 and the current size, or the list throws.
        mImagePaths.add(position, path);
        notifyDataSetChanged();
    }

    /**
     * Creates the list even when paths is null, and notifies the pager in either case.
     */
    public void addAll(@Nullable List<String> paths) {
        if (mImagePaths == null) {
            mImagePaths = new ArrayList<>();
        }

        if (paths != null) {
            mImagePaths.addAll(paths);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the list by reference, and null leaves the pager with zero pages.
     */
    public void setImagePaths(@Nullable List<String> imagePaths) {
        mImagePaths = imagePaths;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        if (mImagePaths == null) {
            return;
        }

        if (position < 0 || position >= mImagePaths.size()) {
            return;
        }

        mImagePaths.remove(position);
        notifyDataSetChanged();
    }

    public void remove(@Nullable String path) {
        if (mImagePaths == null || TextUtils.isEmpty(path)) {
            return;
        }

        // Removes only the first equal entry, and notifies the pager even when nothing matched.
        mImagePaths.remove(path);
        notifyDataSetChanged();
    }
}
