/*
 * Draws a string one character at a time so that the characters span the full view width. The
 * string comes from the text attribute or from setAlignedText. In mode 0 every character gets an
 * equal slot. In the other modes the last character is pinned to the right edge, sized by a sample
 * glyph the mode picks, and the rest are spread over the remaining width. The superclass's own
 * TextView drawing still runs after the custom glyphs.
 */
package com.quavivia.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.quavivia.driver.R;

public class AlignTextView extends AppCompatTextView {
    
    private static final String TAG = "AlignTextView";
    
    /**
     * Edge mode that measures the pinned last character as one CJK glyph.
     */
    private static final int MODE_CJK = 1;
    
    /**
     * Edge mode that measures the pinned last character as the Latin letter a.
     */
    private static final int MODE_LATIN = 2;
    
    private Context context;

    private String text;

    /**
     * 0 spreads every character evenly; MODE_CJK or MODE_LATIN pins the last character to the
     * right edge.
     */
    private int alignMode;

    private String lastChar;
    
    public AlignTextView(Context context) {
        this(context, null);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The mode defaults to 0 (even spread).
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView);
        text = ta.getString(R.styleable.AlignTextView_text);
        alignMode = ta.getInt(R.styleable.AlignTextView_alignMode, 0);
        ta.recycle();
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(getTextSize());
        paint.setColor(getTextColors().getDefaultColor());
        
        Rect bounds = new Rect(0, 0, getWidth(), getHeight());//文字显示区域
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();//获取文字绘制后的上下左右的xy坐标
        // Centres the font's top-to-bottom box vertically; for example, height 40 with metrics top
        // -30 and bottom 8 gives (40 + 0 - 8 + 30) / 2 = 31.
        int baseline = (bounds.bottom + bounds.top - fontMetrics.bottom - fontMetrics.top) / 2;//垂直方向居中显示
        float textSize = getTextSize();
        int w = getWidth();
        // With no aligned text only the default TextView drawing happens.
        if(TextUtils.isEmpty(text)) {
            super.onDraw(canvas);
            return;
        }
        char[] textNormal = null;
        int padding = 0;
        if(alignMode == 0) {
            textNormal = text.toCharArray();
            // Treats textSize as each character's advance and shares the leftover width among the
            // gaps; for example, w 300, textSize 40 and 5 characters give (300 - 200) / 4 = 25, so
            // characters start at 0, 65, 130, 195, 260 and the last ends at 300.
            padding = (int) ((w-textSize*textNormal.length)/(textNormal.length-1));
            for (int i = 0; i < textNormal.length; i++) {
                canvas.drawText(String.valueOf(textNormal[i]), i*(padding+textSize), baseline, paint);
            }
        } else {
            lastChar = text.substring(text.length()-1, text.length());//最后一个字符
            // The width comes from the mode's sample glyph, not from the real last character.
            int charWidth = measureEdgeWidth(paint, lastChar, alignMode);
            textNormal = text.substring(0, text.length()-1).toCharArray();
            // The leftover excludes the pinned character; for example, 4 remaining characters, w
            // 300, textSize 40 and charWidth 36 give (300 - 160 - 36) / 3 = 34.
            padding = (int) ((w-textSize*textNormal.length-charWidth)/(textNormal.length-1));
    
            for (int i = 0; i < textNormal.length; i++) {
                canvas.drawText(String.valueOf(textNormal[i]), i*(padding+textSize), baseline, paint);
            }
    
            // Places the last character so its measured width ends exactly at the right edge.
            canvas.drawText(lastChar, w-charWidth, baseline, paint);
        }
        super.onDraw(canvas);
    }
    
    /**
     * Returns the bounding-box width of a sample glyph chosen by mode; the text argument is only
     * checked for emptiness. Empty text or mode 0 gives 0, and an unknown mode leaves the bounds
     * empty, which also gives 0.
     */
    private int measureEdgeWidth(Paint paint, String text, int mode) {
        int width = 0;
        if(TextUtils.isEmpty(text) || mode == 0) {
            return width;
        }
        Rect bounds = new Rect();
        switch (mode) {
            case MODE_CJK:
                paint.getTextBounds("啊", 0, 1, bounds);
                break;
                
            case MODE_LATIN:
                paint.getTextBounds("a", 0, 1, bounds);
                break;
            
            default:
                break;
        }
        width = bounds.width();
        return width;
    }
    
    public void setAlignedText(String text) {
        this.text = text;
        // Triggers onDraw so the new string is laid out again.
        invalidate();
    }
}
