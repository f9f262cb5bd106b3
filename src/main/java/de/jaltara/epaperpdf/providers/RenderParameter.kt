/*
 * Bundles a tile size, fit mode, scale factor and tile position for rendering, where each factory
 * sets only the dimensions its fit mode uses and puts -1 in the other.
 */
package de.jaltara.epaperpdf.providers

data class RenderParameter(
    val tileWidth: Int,
    val tileHeight: Int,
    val fitMode: FitMode = FitMode.None,
    val scaleFactor: Float = -1f,
    val tileColumn: Int = 0,
    val tileRow: Int = 0
) {

    companion object {
        @JvmStatic
        fun createContain(width: Int, height: Int) = RenderParameter(width, height, FitMode.Contain, tileColumn = 0, tileRow = 0)

        @JvmStatic
        fun createFitHeight(height: Int) = RenderParameter(-1, height, FitMode.Height, tileColumn = 0, tileRow = 0)

        @JvmStatic
        fun createFitWidth(width: Int) = RenderParameter(width, -1, FitMode.Width, tileColumn = 0, tileRow = 0)
    }
}
