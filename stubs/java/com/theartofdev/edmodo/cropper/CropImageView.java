/*
 * Stand-in for CropImageView of android-image-cropper (com.theartofdev.edmodo.cropper), which no
 * registry serves: only the members the app calls. It shows the bitmap scaled to fit, with a crop
 * rectangle the user drags (inside it) or resizes (by a corner); getCroppedImage cuts that
 * rectangle out of the original bitmap.
 */
package com.theartofdev.edmodo.cropper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private static final int NONE = 0, MOVE = 1, LEFT_TOP = 2, RIGHT_TOP = 3, LEFT_BOTTOM = 4, RIGHT_BOTTOM = 5;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final float handleSize;
    private final float minSize;

    private Bitmap bitmap;
    /** Where the bitmap is drawn, in view coordinates. */
    private final RectF imageRect = new RectF();
    /** The crop rectangle, in view coordinates, always inside imageRect. */
    private final RectF cropRect = new RectF();
    private int dragMode = NONE;
    private float lastX, lastY;

    /**
     * No XML attributes are read here, so crop settings given in the layout, such as aspect ratio
     * or shape, have no effect, unlike the library's view.
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        handleSize = 24 * density;
        minSize = 48 * density;
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        cropRect.setEmpty();
        layoutImage();
        invalidate();
    }

    /**
     * The part of the original bitmap under the crop rectangle; the whole bitmap before the view
     * has been laid out; null without a bitmap.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        if (imageRect.isEmpty() || cropRect.isEmpty()) return bitmap;
        float scale = bitmap.getWidth() / imageRect.width();
        int x = clamp(Math.round((cropRect.left - imageRect.left) * scale), 0, bitmap.getWidth() - 1);
        int y = clamp(Math.round((cropRect.top - imageRect.top) * scale), 0, bitmap.getHeight() - 1);
        int w = clamp(Math.round(cropRect.width() * scale), 1, bitmap.getWidth() - x);
        int h = clamp(Math.round(cropRect.height() * scale), 1, bitmap.getHeight() - y);
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cropRect.setEmpty();
        layoutImage();
    }

    /** Fits the bitmap into the view, centred; a new crop rectangle covers its middle 80 %. */
    private void layoutImage() {
        imageRect.setEmpty();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        if (cropRect.isEmpty()) {
            cropRect.set(imageRect);
            cropRect.inset(imageRect.width() * 0.1f, imageRect.height() * 0.1f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || imageRect.isEmpty()) return;
        // Only the dim overlay and a border are drawn; the library also draws corner marks and
        // guidelines.
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, dimPaint);
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, dimPaint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, borderPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (imageRect.isEmpty()) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = hitTest(x, y);
                lastX = x;
                lastY = y;
                return dragMode != NONE;
            case MotionEvent.ACTION_MOVE:
                drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                dragMode = NONE;
                return true;
        }
    }

    /**
     * Only the four corners and the inside count as handles here, while the library also resizes
     * by a single edge; a touch near one edge moves the rectangle when it is inside, and is
     * ignored when it is outside.
     */
    private int hitTest(float x, float y) {
        boolean left = Math.abs(x - cropRect.left) < handleSize, right = Math.abs(x - cropRect.right) < handleSize;
        boolean top = Math.abs(y - cropRect.top) < handleSize, bottom = Math.abs(y - cropRect.bottom) < handleSize;
        if (left && top) return LEFT_TOP;
        if (right && top) return RIGHT_TOP;
        if (left && bottom) return LEFT_BOTTOM;
        if (right && bottom) return RIGHT_BOTTOM;
        return cropRect.contains(x, y) ? MOVE : NONE;
    }

    private void drag(float dx, float dy) {
        RectF r = cropRect;
        switch (dragMode) {
            case MOVE:
                dx = Math.max(imageRect.left - r.left, Math.min(dx, imageRect.right - r.right));
                dy = Math.max(imageRect.top - r.top, Math.min(dy, imageRect.bottom - r.bottom));
                r.offset(dx, dy);
                break;
            case LEFT_TOP:
                r.left = Math.max(imageRect.left, Math.min(r.left + dx, r.right - minSize));
                r.top = Math.max(imageRect.top, Math.min(r.top + dy, r.bottom - minSize));
                break;
            case RIGHT_TOP:
                r.right = Math.min(imageRect.right, Math.max(r.right + dx, r.left + minSize));
                r.top = Math.max(imageRect.top, Math.min(r.top + dy, r.bottom - minSize));
                break;
            case LEFT_BOTTOM:
                r.left = Math.max(imageRect.left, Math.min(r.left + dx, r.right - minSize));
                r.bottom = Math.min(imageRect.bottom, Math.max(r.bottom + dy, r.top + minSize));
                break;
            case RIGHT_BOTTOM:
                r.right = Math.min(imageRect.right, Math.max(r.right + dx, r.left + minSize));
                r.bottom = Math.min(imageRect.bottom, Math.max(r.bottom + dy, r.top + minSize));
                break;
            default:
                break;
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
