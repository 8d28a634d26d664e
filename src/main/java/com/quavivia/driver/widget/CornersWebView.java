/*
 * A web view whose drawing is clipped to a rounded rectangle with a separate radius for each
 * corner. The radii come from the topLeft, topRight, bottomLeft and bottomRight attributes or from
 * setCornerRadii. The clip rectangle follows the current scroll offset, so the rounded corners
 * stay at the visible edges while the page scrolls. The view reports touch events as not handled.
 */
package com.quavivia.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.quavivia.driver.R;

public class CornersWebView extends CostomProressBarWebView {
	private int viewWidth;

	private int viewHeight;

	private int scrollX;

	private int scrollY;

	private float cornerTopLeft = 0;

	private float cornerTopRight = 0;

	private float cornerBottomLeft = 0;

	private float cornerBottomRight = 0;

	/**
	 * Eight values as Path.addRoundRect expects: an x and y radius for each corner, clockwise from
	 * top-left.
	 */
	private float[] cornerRadii = { 0, 0, 0, 0, 0, 0, 0, 0 };

	private Paint clipPaint;

	@SuppressWarnings("unused")
	private Paint paint;

	public CornersWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public CornersWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs);
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		clipPaint = new Paint();
		clipPaint.setColor(Color.WHITE);
		clipPaint.setAntiAlias(true);
		clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

		paint = new Paint();
		paint.setXfermode(null);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CornersWebView);

		cornerTopLeft = a.getDimension(
				R.styleable.CornersWebView_topLeft, 0);
		cornerTopRight = a.getDimension(
				R.styleable.CornersWebView_topRight, 0);
		cornerBottomLeft = a.getDimension(
				R.styleable.CornersWebView_bottomLeft, 0);
		cornerBottomRight = a.getDimension(
				R.styleable.CornersWebView_bottomRight, 0);
		a.recycle();

		// The parameter order is top-left, top-right, bottom-right, bottom-left, which differs
		// from the order the attributes are read in.
		setCornerRadii(cornerTopLeft, cornerTopRight, cornerBottomRight,
				cornerBottomLeft);
	}

	/**
	 * Only fills the array and does not invalidate, so new radii appear on the next draw.
	 */
	public void setCornerRadii(float topLeft, float topRight,
			float bottomRight, float bottomLeft) {
		cornerRadii[0] = cornerRadii[1] = topLeft;
		cornerRadii[2] = cornerRadii[3] = topRight;
		cornerRadii[4] = cornerRadii[5] = bottomRight;
		cornerRadii[6] = cornerRadii[7] = bottomLeft;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The measured size is stored for the clip rectangle in onDraw.
		viewWidth = getMeasuredWidth();
		viewHeight = getMeasuredHeight();
	}

	@Override
	public void onDraw(Canvas canvas) {
		scrollX = getScrollX();
		scrollY = getScrollY();
		Path path = new Path();
		// The canvas uses content coordinates, so the rectangle is shifted by the scroll; for
		// example, scrollY 500 and height 800 give a rectangle spanning 500 to 1300.
		path.addRoundRect(new RectF(scrollX, scrollY, 0 + scrollX + viewWidth, 0
				+ scrollY + viewHeight), cornerRadii, Path.Direction.CW);
		canvas.clipPath(path);
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch is reported as not consumed, and the superclass handler is never called.
		return false;
	}

}
