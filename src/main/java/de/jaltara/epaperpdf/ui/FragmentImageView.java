/*
 * Displays one image, loaded with Glide from a path passed in the fragment arguments. newInstance
 * stores the path under IMAGE_PATH, onCreate reads it back, and onCreateView binds the image view
 * and starts the load. An empty or missing path leaves the view blank.
 */
package de.jaltara.epaperpdf.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.jaltara.epaperpdf.GlideApp;
import de.jaltara.epaperpdf.R;

public class FragmentImageView extends Fragment {

    private static final String IMAGE_PATH = "de.infranken.areader.IMAGE_PATH";

    @BindView(R.id.img_view)
    ImageView mImageView;
    private Unbinder mUnbinder;
    private String mImagePath;

    public static FragmentImageView newInstance(@NonNull String imagePath) {
        FragmentImageView fragment = new FragmentImageView();

        Bundle arguments = new Bundle();
        arguments.putString(IMAGE_PATH, imagePath);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reading the path in onCreate keeps it available across view re-creation, because the
        // arguments bundle stays with the fragment.
        if(getArguments() != null && getArguments().containsKey(IMAGE_PATH)) {
            mImagePath = getArguments().getString(IMAGE_PATH);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_image_view, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        if(!TextUtils.isEmpty(mImagePath) && mImageView != null) {
            // with(this) ties the request to this fragment's lifecycle, so the request is paused
            // or cleared along with the fragment.
            GlideApp.with(this).load(mImagePath).into(mImageView);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // There is no null check here, so this relies on onCreateView having run and set
        // mUnbinder.
        mUnbinder.unbind();
    }
}
