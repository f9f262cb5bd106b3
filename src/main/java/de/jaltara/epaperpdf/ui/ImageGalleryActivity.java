package de.jaltara.epaperpdf.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.adapter.viewpager.ImageViewFragmentPagerAdapter;
import de.jaltara.epaperpdf.model.Media;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the images of an article one per page, with the caption of the current one as title.
 */
public class ImageGalleryActivity extends BaseActivity {

    public static final String KEY_PATHS = "de.infranken.areader.KEY_PATHS";
    public static final String KEY_IMAGE_MEDIAS = "de.infranken.areader.KEY_IMAGE_MEDIAS";

    @Nullable
    private List<Media> mImageMedias;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);

        Toolbar toolbar = findViewById(R.id.image_gallery_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ArrayList<String> paths = getIntent().getStringArrayListExtra(KEY_PATHS);

        // the paths belong to the image medias of the article, in their order
        ArrayList<Media> medias = getIntent().getParcelableArrayListExtra(KEY_IMAGE_MEDIAS);
        if (medias != null) {
            mImageMedias = new ArrayList<>();
            for (Media media : medias) {
                if (media.getType() == Media.Type.image) {
                    mImageMedias.add(media);
                }
            }
        }

        ViewPager viewPager = findViewById(R.id.image_gallery_view_pager);
        viewPager.setAdapter(new ImageViewFragmentPagerAdapter(getSupportFragmentManager(), paths));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCaption(position);
            }
        });
        showCaption(viewPager.getCurrentItem());
    }

    private void showCaption(int position) {
        if (getSupportActionBar() == null) {
            return;
        }

        String caption = null;
        if (mImageMedias != null && position < mImageMedias.size()) {
            caption = mImageMedias.get(position).getCaption();
        }
        getSupportActionBar().setTitle(caption != null ? caption : "");
    }
}
