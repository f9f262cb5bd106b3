/*
 * Records a thumbnail's position and width as two ints fixed at construction.
 */
package de.jaltara.epaperpdf.events;

public class OnThumbClicked {

    private final int mThumbPosition;
    private final int mThumbWidth;

    /**
     * This private default uses -1 for both values, marking an instance with no real thumb.
     */
    private OnThumbClicked(){
        this(-1, -1);
    }

    public OnThumbClicked(int position, int width){
        mThumbPosition = position;
        mThumbWidth = width;
    }

    public int getThumbPosition() {
        return mThumbPosition;
    }

    public int getThumbWidth() {
        return mThumbWidth;
    }
}
