/*
 * Draws a stroked circle centred in the padded content area, with the digit "1" drawn inside it.
 * The colour, text size and radius come from theme attributes read when the view is built. The
 * constructor resolves those attributes, sets up one shared Paint and measures the bounds of "1"
 * once into mBound. onMeasure sizes the view from radius, stroke and padding. onDraw recomputes
 * the radius from the laid-out size and reuses the same Paint, switching its style between the
 * circle and the text.
 */
package cor.com.module.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import cor.com.module.R

import org.jetbrains.anko.dip

import kotlin.math.min

class PassWordInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var mTextSize = 20
    private var mRadius = 10
    /**
     * Created lazily but first touched in init, so the Paint and Rect exist before any measure or
     * draw pass.
     */
    private val mPaint: Paint by lazy { Paint() }
    private val mBound: Rect by lazy { Rect() }

    private val mDefaultRdius = context.dip(20)
    private val mStrokeWith = 2
    private var mColor = 0

    init {
        val array = context.theme.obtainStyledAttributes(
            attrs, R.styleable.PassWordInputView, defStyleAttr, 0
        )

        (0 until array.indexCount).map { array.getIndex(it) }.forEach {
            when (it) {
                R.styleable.PassWordInputView_password_view_text_size -> {
                    mTextSize = array.getDimensionPixelSize(it, TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics).toInt()
                    )
                }
                R.styleable.PassWordInputView_password_view_color -> {
                    mColor = array.getColor(it, R.color.black)
                }
                R.styleable.PassWordInputView_password_view_radius -> {
                    mRadius = array.getDimensionPixelSize(it, mDefaultRdius)
                }
            }
        }

        array.recycle()
        mPaint.let {
            it.color = mColor
            it.style = Paint.Style.STROKE
            it.strokeCap = Paint.Cap.ROUND // 圆角
            it.strokeJoin = Paint.Join.ROUND
            it.textSize = mTextSize.toFloat()
            it.strokeWidth = mStrokeWith.toFloat()  // 线的宽度
            // mBound keeps the pixel bounds of "1" at the configured text size; onDraw uses its
            // width and height to place the glyph.
            it.getTextBounds("1", 0, 1, mBound)

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)

        when (widthMode) {
            MeasureSpec.EXACTLY -> {
                widthSize = widthSize
            }
            MeasureSpec.AT_MOST -> {
                // With stroke 2, radius 10 and no padding this gives 2*2 + 10*2 = 24 px; the
                // parent's size limit is not used.
                widthSize = mStrokeWith * 2 + mRadius * 2 + paddingLeft + paddingRight
            }
            MeasureSpec.UNSPECIFIED -> {
                // An unspecified measure spec produces a zero-sized dimension.
                widthSize = 0
            }
        }

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        when (heightMode) {
            MeasureSpec.EXACTLY -> {
                heightSize = heightSize
            }
            MeasureSpec.AT_MOST -> {
                heightSize = mStrokeWith * 2 + mRadius * 2 + paddingTop + paddingBottom
            }
            MeasureSpec.UNSPECIFIED -> {
                heightSize = 0
            }
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        // The radius becomes half the smaller content side, e.g. 100x60 content gives 30; this
        // overwrites the attribute value, so later AT_MOST measures use it.
        mRadius = min(contentWidth, contentHeight) / 2
        mPaint.style = Paint.Style.STROKE
        canvas.drawCircle(
            (paddingLeft + contentWidth / 2).toFloat(),
            (paddingTop + contentHeight / 2).toFloat(), mRadius.toFloat(), mPaint
        )

        // The style is switched after the circle is drawn; the next draw sets STROKE again.
        mPaint.style = Paint.Style.FILL_AND_STROKE

        // The baseline sits half the glyph height below the centre, which centres the glyph
        // vertically; x is paddingLeft + radius - half the glyph width, which matches the
        // horizontal centre only when content width is twice the radius.
        canvas.drawText(
            "1",
            (paddingLeft + mRadius - mBound.width() / 2).toFloat(),
            (paddingTop + contentHeight / 2 + mBound.height() / 2).toFloat(), mPaint
        )
    }
}
