/*
 * Draws a hue strip that darkens toward the bottom. Each touch sets the stored colour from the HSV
 * value under the finger, and getColor returns that colour.
 */
package app.wishes.misc

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.MotionEvent
import android.view.View

// A colour field: hue across, brightness down; a touch picks the colour under the finger.
class ColorPickerView(context: Context) : View(context) {
    /**
     * Black until the first touch, so a read before any touch gives black.
     */
    private var color = Color.BLACK
    private val paint = Paint()

    fun getColor(): Int = color

    /**
     * Takes the full width the parent allows and a fixed height of 200 dp; for example, at density
     * 2 the height is 400 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (200 * resources.displayMetrics.density).toInt())

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // Seven stops at 0, 60, and so on up to 360 degrees, so the strip ends on the same red it
        // starts with.
        val hues = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f, 1f, 1f)) }
        paint.shader = LinearGradient(0f, 0f, w, 0f, hues, null, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, w, h, paint)
        // A second pass over the same rect fades from transparent at the top to black at the
        // bottom, and this pass gives the visible brightness.
        paint.shader = LinearGradient(0f, 0f, 0f, h, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, w, h, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Clamped so a drag past the edge keeps the edge colour instead of going out of range.
        val x = event.x.coerceIn(0f, width.toFloat())
        val y = event.y.coerceIn(0f, height.toFloat())
        // For example, x at half the width and y at a quarter of the height give hue 360 × 0.5 =
        // 180 and value 1 − 0.25 = 0.75.
        color = Color.HSVToColor(floatArrayOf(360f * x / width, 1f, 1f - y / height))
        return true
    }
}
