/*
 * Displays its image cropped to a circle, with an optional stroked ring around it. Every image
 * setter turns the content into a Bitmap and calls setupShader. setupShader builds a BitmapShader,
 * derives the ring and image radii from the view size, and scales the bitmap to cover the image
 * circle. onDraw then only fills two circles. Setup requested before the constructor finishes is
 * deferred through ready and pendingSetup, and the scale type is fixed to CENTER_CROP.
 */
package com.quavivia.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.quavivia.driver.R;

public class CircleImageView extends AppCompatImageView {

    /**
     * The only scale type accepted; the shader matrix does its own centre-crop.
     */
    private static final ImageView.ScaleType SCALE_TYPE = ImageView.ScaleType.CENTER_CROP;

    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    private static final int DEFAULT_CIRCLE_MODE = 1;

    private static final int DEFAULT_BORDER_WIDTH = 0;

    private static final int DEFAULT_BORDER_COLOR = Color.BLACK;

    /**
     * Has no initializer, so a bitmap set by the superclass constructor is not reset after it
     * returns.
     */
    private Bitmap bitmap;

    private BitmapShader shader;

    private int bitmapWidth;

    private int bitmapHeight;

    private float imageRadius;

    private float borderRadius;

    private final RectF imageBounds = new RectF();

    private final RectF viewBounds = new RectF();

    private final Matrix shaderMatrix = new Matrix();

    private final Paint imagePaint = new Paint();

    private final Paint borderPaint = new Paint();

    private int borderColor = DEFAULT_BORDER_COLOR;

    private int borderWidth = DEFAULT_BORDER_WIDTH;

    /**
     * Neither flag has an initializer, so a pendingSetup set during the superclass constructor
     * survives until the check below.
     */
    private boolean ready;

    private boolean pendingSetup;

    @Override
    public ImageView.ScaleType getScaleType() {
        return SCALE_TYPE;
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        // Any other type is rejected; the same type is a no-op because the constructor already
        // applied it.
        if (scaleType != SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Calls the superclass directly to bypass the throwing override.
        super.setScaleType(SCALE_TYPE);
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.CircleImageView, defStyle, 0);
        borderWidth = typedArray.getDimensionPixelSize(R.styleable.CircleImageView_border_width, DEFAULT_BORDER_WIDTH);
        borderColor = typedArray.getColor(R.styleable.CircleImageView_border_color, DEFAULT_BORDER_COLOR);
        typedArray.recycle();
        // From here setupShader may run, because the border values and paints are now initialized.
        ready = true;
        if (pendingSetup) {
            setupShader();
            pendingSetup = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }

        // Integer division sets the centre; for example, a width of 101 gives 50.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, imageRadius, imagePaint);
        if (borderWidth > 0) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radii and matrix depend on the view size, so they are recomputed on every size
        // change.
        setupShader();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        // Color only affects the border paint, so no shader rebuild is needed.
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        // Width changes both radii and the image inset, so the whole setup runs again.
        setupShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        setupShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = toBitmap(drawable);
        setupShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        bitmap = toBitmap(getDrawable());
        setupShader();
    }

    /**
     * A BitmapDrawable is used as is. A ColorDrawable becomes a 1x1 bitmap that the CLAMP shader
     * stretches. Other drawables are rendered at their intrinsic size, and running out of memory
     * or lacking an intrinsic size yields null.
     */
    private Bitmap toBitmap(Drawable drawable) {
        Bitmap bitmap = null;

        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            // Stretches the drawable over the entire new bitmap, 1x1 for a ColorDrawable.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } catch (OutOfMemoryError | IllegalArgumentException e) {
            return null;
        }
        return bitmap;
    }

    private void setupShader() {
        if (!ready) {
            pendingSetup = true;
            return;
        }

        // Without a bitmap, the current shader and radii stay as they were.
        if (bitmap == null) {
            return;
        }

        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        viewBounds.set(0, 0, getWidth(), getHeight());
        // The stroke is centred on its circle, so the radius is reduced by half the width to keep
        // the ring inside the view; for example, 100x80 with border 4 gives min(38, 48) = 38, so
        // the stroke covers 36 to 40 and meets the image circle at 36.
        borderRadius = Math.min((viewBounds.height() - borderWidth) / 2,
                (viewBounds.width() - borderWidth) / 2);

        // The image area is the view size inset by the border width. Example: 100x80 with border 4
        // gives imageRadius min(36, 46) = 36.
        imageBounds.set(borderWidth, borderWidth,
                viewBounds.width() - borderWidth,
                viewBounds.height() - borderWidth);
        imageRadius = Math.min(imageBounds.height() / 2,
                imageBounds.width() / 2);

        updateShaderMatrix();
        invalidate();
    }

    /**
     * Scales the bitmap to cover the inset image area and centres the overflow, which matches a
     * centre-crop inside the border.
     */
    private void updateShaderMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        // Resets to the identity so earlier scale and translation do not accumulate.
        shaderMatrix.set(null);

        // Compares aspect ratios without dividing; for example, a 200x100 bitmap in a 92x72 area
        // gives 14400 > 9200, so the height sets the scale to 0.72 and the scaled width is 144.
        if (bitmapWidth * imageBounds.height() > imageBounds.width() * bitmapHeight) {
            scale = imageBounds.height() / (float) bitmapHeight;
            // Continuing that example, dx = (92 - 144) / 2 = -26.
            dx = (imageBounds.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = imageBounds.width() / (float) bitmapWidth;
            dy = (imageBounds.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // The cast truncates toward zero, so -26 + 0.5 becomes -25, and adding a border of 4 gives
        // -21.
        shaderMatrix.postTranslate(
                (int) (dx + 0.5f) + borderWidth,
                (int) (dy + 0.5f) + borderWidth);

        shader.setLocalMatrix(shaderMatrix);
    }

}
