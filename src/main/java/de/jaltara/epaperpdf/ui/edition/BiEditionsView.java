/*
 * Shows edition groups as two side-by-side image-and-title options and remembers which side was
 * picked. setEditions fills both slots from the hierarchy, keeping only groups whose name has an
 * entry in the name-to-drawable map, then animates the chosen side to full opacity and dims the
 * other. Taps on either image update the stored index, rerun the same animation and pass the index
 * to the registered listener. Each constructor inflates and binds the child views first, because
 * every other method reads those bound fields.
 */
package de.jaltara.epaperpdf.ui.edition;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.EditionsHierarchy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class BiEditionsView extends EditionsView {

    /**
     * Duration in milliseconds, applied inside scale.
     */
    public static final int ANIMATION_DURATION = 275;
    /**
     * Alpha targets: the unpicked image fades to 0.7 and the picked one returns to 1.
     */
    public static final float UNSELECTED_ALPHA_VALUE = 0.7f;
    public static final float SCALE_DOWN_FACTOR = 1f;
    private static final float SCALE_UP_FACTOR = 1f;
    public static final float SELECTED_ALPHA_VALUE = 1f;
    /**
     * Keys for the image map; a hierarchy group whose name matches neither key is skipped and
     * never shown.
     */
    private static final String KOMPAKT_GROUP_NAME = "Berliner Morgenpost Kompakt";
    private static final String STANDARD_GROUP_NAME = "Berliner Morgenpost";
    @NonNull
    private final Map<String, Integer> mEditionImageMapping = new HashMap<>();
    @BindView(R.id.edition_left_image_view)
    ImageView mLeftImageView;
    @BindView(R.id.edition_right_image_view)
    ImageView mRightImageView;
    @BindView(R.id.edition_left_title)
    TextView mLeftTitleTxt;
    @BindView(R.id.edition_right_title)
    TextView mRightTitleTxt;
    /**
     * 0 stands for the left option and any other value for the right; it is kept so the
     * two-argument setEditions can reapply the last choice.
     */
    private int mSelectedEditionGroupIndex = 0;

    private @Nullable
    EditionPickerListener mPickerListener = null;

    public BiEditionsView(@NonNull Context context) {
        super(context);
        init(context);
        initMapping();
    }

    public BiEditionsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initMapping();
    }

    public BiEditionsView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initMapping();
    }

    /**
     * Inflates the layout into this frame and binds the fields; until this runs the bound views
     * are null, so setEditions or a click before it would fail.
     */
    private void init(@NonNull Context context) {
        inflate(context, R.layout.select_bi_edition_view, this);
        ButterKnife.bind(this);
    }

    private void initMapping() {
        mEditionImageMapping.put(KOMPAKT_GROUP_NAME, R.drawable.edition_group_image_kompakt);
        mEditionImageMapping.put(STANDARD_GROUP_NAME, R.drawable.edition_group_image_standard);
    }

    @Override
    public void setEditions(@Nullable List<Edition> editions, @Nullable List<EditionsHierarchy> editionsHierarchy,
                            int selectedEditionIndex) {
        Timber.d("Editions: %s", editions);
        Timber.d("EditionsHierarchy: %s", editionsHierarchy);
        Timber.d("Selected index: %d", selectedEditionIndex);

        // A null hierarchy hides all four views but leaves the stored index as it was, so a later
        // refresh restores the same side.
        if (editionsHierarchy == null) {
            mLeftImageView.setVisibility(INVISIBLE);
            mLeftTitleTxt.setVisibility(INVISIBLE);
            mRightImageView.setVisibility(INVISIBLE);
            mRightTitleTxt.setVisibility(INVISIBLE);
            return;
        }

        // Both arrays come from the same filter over the same list, so imageIds[i] and titles[i]
        // always describe the same group.
        int[] imageIds = getImageIds(editionsHierarchy);
        String[] titles = getTitles(editionsHierarchy);

        mLeftImageView.setVisibility(VISIBLE);
        mLeftImageView.setImageResource(imageIds[0]);

        mLeftTitleTxt.setVisibility(VISIBLE);
        mLeftTitleTxt.setText(titles[0]);

        mRightImageView.setVisibility(VISIBLE);
        mRightImageView.setImageResource(imageIds[1]);

        mRightTitleTxt.setVisibility(VISIBLE);
        mRightTitleTxt.setText(titles[1]);

        // The index is stored as given; any nonzero value highlights the right side, e.g. 3
        // selects the right image while getSelectedEdition then returns 3.
        mSelectedEditionGroupIndex = selectedEditionIndex;

        if (mSelectedEditionGroupIndex == 0) {
            scale(mLeftImageView, SCALE_UP_FACTOR, SELECTED_ALPHA_VALUE);
            scaleDown(mRightImageView);
        } else {
            scale(mRightImageView, SCALE_UP_FACTOR, SELECTED_ALPHA_VALUE);
            scaleDown(mLeftImageView);
        }
    }

    @Override
    public void setEditionPickerListener(@Nullable EditionPickerListener listener) {
        this.mPickerListener = listener;
    }

    /**
     * Walks the hierarchy in order, skips names without a drawable and stops after two hits; e.g.
     * [unmapped, A, B, C] gives the drawables of A and B, and with only one mapped group the
     * second slot stays 0.
     */
    @NonNull
    private int[] getImageIds(@NonNull List<EditionsHierarchy> hierarchy) {
        // only the first two mapped groups are used
        int[] imageIds = new int[2];

        int idx = 0;
        for (EditionsHierarchy h : hierarchy) {
            if (!mEditionImageMapping.containsKey(h.getGroupName())) {
                // without mapping we can't show the option in the select view
                continue;
            }
            imageIds[idx] = mEditionImageMapping.get(h.getGroupName());
            idx++;
            if (idx == 2) {
                break;
            }
        }
        return imageIds;
    }

    /**
     * Same filter as getImageIds so titles line up with images; an unfilled slot stays null.
     */
    private @NonNull
    String[] getTitles(@NonNull List<EditionsHierarchy> hierarchy) {
        // only the first two mapped groups are used
        String[] titles = new String[2];

        int idx = 0;
        for (EditionsHierarchy h : hierarchy) {
            if (!mEditionImageMapping.containsKey(h.getGroupName())) {
                // without mapping we can't show the option in the select view
                continue;
            }
            titles[idx] = h.getGroupName();
            idx++;
            if (idx == 2) {
                break;
            }
        }
        return titles;
    }


    /**
     * Reuses the last stored group index, so refreshing the data keeps the user's side selected.
     */
    @Override
    public void setEditions(@Nullable List<Edition> editions, @Nullable List<EditionsHierarchy> editionsHierarchy) {
        setEditions(editions, editionsHierarchy, mSelectedEditionGroupIndex);
    }

    /**
     * Returns the group index (left 0, right 1), not a position in the edition list.
     */
    @Override
    public int getSelectedEdition() {
        return mSelectedEditionGroupIndex;
    }

    @OnClick(R.id.edition_left_image_view)
    void onLeftClick() {
        // The index changes only when both options are shown; the animation and listener call
        // still run otherwise, reporting the unchanged index.
        if (mLeftImageView.getVisibility() == VISIBLE && mRightImageView.getVisibility() == VISIBLE) {
            mSelectedEditionGroupIndex = 0;
        }
        scaleUp(mLeftImageView);
        scaleDown(mRightImageView);

        if (mPickerListener != null) {
            mPickerListener.onEditionGroupPicked(getSelectedEdition());
        }
    }

    @OnClick(R.id.edition_right_image_view)
    void onRightClick() {
        if (mLeftImageView.getVisibility() == VISIBLE && mRightImageView.getVisibility() == VISIBLE) {
            mSelectedEditionGroupIndex = 1;
        }
        scaleUp(mRightImageView);
        scaleDown(mLeftImageView);

        if (mPickerListener != null) {
            mPickerListener.onEditionGroupPicked(getSelectedEdition());
        }
    }

    private void scaleUp(@NonNull View view) {
        scale(view, SCALE_UP_FACTOR, SELECTED_ALPHA_VALUE);
    }

    private void scaleDown(@NonNull View view) {
        scale(view, SCALE_DOWN_FACTOR, UNSELECTED_ALPHA_VALUE);
    }

    /**
     * Each ObjectAnimator drives the named View property from its current value to the absolute
     * target, so calling this on a view already at the target leaves it unchanged; the set plays
     * all three together.
     */
    private void scale(@NonNull View view, float scale, float alpha) {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", scale);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", scale);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", alpha);
        scaleYAnimator.setDuration(ANIMATION_DURATION);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
        animatorSet.start();
    }
}
