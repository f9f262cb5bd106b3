/*
 * Holds a tile's detail level, the scale factor used when rendering it and whether it may be
 * rendered; PdfBitmapProvider reads it from each tile's data and skips rendering when canRender is
 * false.
 */
package de.jaltara.epaperpdf.tileview;

public class DetailData {
    private int mDetailLevel;
    private float mDetailLevelFactor;
    private boolean mCanRender;

    public DetailData(int detailLevel, float detailLevelFactor, boolean canRender) {
        mDetailLevel = detailLevel;
        mDetailLevelFactor = detailLevelFactor;
        mCanRender = canRender;
    }

    public int getDetailLevel() {
        return mDetailLevel;
    }

    public float getDetailLevelFactor() {
        return mDetailLevelFactor;
    }

    public boolean canRender() {
        return mCanRender;
    }
}
