/*
 * Lists the fit modes a RenderParameter can carry; None is its default.
 */
package de.jaltara.epaperpdf.providers

enum class FitMode {
    Contain, Cover,
    Width, Height,
    None;
}
