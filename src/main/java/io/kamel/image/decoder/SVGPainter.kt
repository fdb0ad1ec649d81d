/*
 * Renders an AndroidSVG document onto Compose's native canvas. The intrinsic size is the document
 * width and height scaled by density, or Unspecified when both are zero. Each draw first sets a
 * view box if none exists. It then overwrites the document's width and height with the rounded-up
 * draw size and forces STRETCH, so the SVG object itself is changed by drawing.
 */
package io.kamel.image.decoder

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import com.caverock.androidsvg.PreserveAspectRatio
import com.caverock.androidsvg.SVG
import kotlin.math.ceil

public class SVGPainter(
    private val dom: SVG,
    private val density: Density,
) : Painter() {

    /**
     * This is captured once at construction, before drawSvg overwrites the document dimensions, so
     * intrinsic size reflects the document's own size. It is Unspecified only when both values are
     * zero.
     */
    private val defaultSize = dom.run {
        if (documentWidth == 0f && documentHeight == 0f) Size.Unspecified
        else Size(documentWidth, documentHeight)
    }

    override val intrinsicSize: Size
        get() = if (defaultSize == Size.Unspecified) Size.Unspecified
        else defaultSize * density.density

    override fun DrawScope.onDraw() {
        // Each dimension is rounded up, so a 100.2 x 50.0 area is drawn as 101 x 50.
        drawSvg(this, IntSize(ceil(size.width).toInt(), ceil(size.height).toInt()).toSize())
    }

    private fun drawSvg(drawScope: DrawScope, size: Size) {
        val canvas = drawScope.drawContext.canvas

        // The view box is set from the original width and height so the document can be scaled to
        // the new dimensions assigned below.
        if (dom.documentViewBox == null)
            dom.setDocumentViewBox(
                0f,
                0f,
                dom.documentWidth,
                dom.documentHeight
            )

        dom.documentWidth = size.width
        dom.documentHeight = size.height
        dom.documentPreserveAspectRatio = PreserveAspectRatio.STRETCH

        dom.renderToCanvas(canvas.nativeCanvas)
    }
}
