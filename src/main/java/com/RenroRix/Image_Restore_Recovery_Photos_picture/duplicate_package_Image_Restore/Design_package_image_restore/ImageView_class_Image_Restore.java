/*
 * Displays a bitmap that can be pinch-zoomed and dragged by driving the ImageView's matrix.
 * setImageBitmap records the bitmap size, and each onMeasure fits that size into the view, centres
 * it, resets the zoom to 1 and derives origWidth, origHeight and the pan limits maxPanX and
 * maxPanY. The touch listener hands every event to the ScaleGestureDetector first, whose
 * ScaleListener keeps saveScale within [minScale, maxScale] and rescales the matrix; the listener
 * then pans the matrix by finger movement. Both paths share matrix, matrixValues, saveScale, the
 * pan limits and mode, and pull translation back within [-maxPan, 0] where they clamp.
 */
package com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Design_package_image_restore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class ImageView_class_Image_Restore extends ImageView {
    /**
     * bitmapWidth and bitmapHeight hold the last non-null bitmap's pixel size; onMeasure divides
     * the view size by them.
     */
    public float bitmapHeight;
    public float bitmapWidth;
    public float maxPanY;
    public float viewHeight;
    /**
     * origWidth and origHeight are the fitted image size at zoom 1: the view size minus twice the
     * centring offset.
     */
    public float origHeight;
    public float origWidth;
    /**
     * offsetX and offsetY are the margins that centre the fitted image; onScale uses them again to
     * recompute the pan limits.
     */
    public float offsetX;
    public float offsetY;
    public float maxPanX;
    /**
     * viewWidth and viewHeight hold the view size from the last onMeasure.
     */
    public float viewWidth;
    /**
     * lastTouch is the previous point of a drag, from which each move's delta is taken; startTouch
     * is where the gesture began and is read only to detect a tap.
     */
    public PointF lastTouch = new PointF();
    public Matrix matrix = new Matrix();
    /**
     * onScale holds saveScale between minScale and maxScale, so zoom runs from the fitted size up
     * to four times it.
     */
    public float maxScale = 4.0f;
    public float minScale = 1.0f;
    /**
     * mode is 0 when idle, 1 after ACTION_DOWN for a one-finger drag, and 2 once a scale gesture
     * or a later pointer or move event has switched tracking.
     */
    public int mode = 0;
    public float saveScale = 1.0f;
    public PointF startTouch = new PointF();
    public ScaleGestureDetector scaleDetector;
    /**
     * Reused buffer for Matrix.getValues, so the current translation can be read on each event
     * without a new array.
     */
    public float[] matrixValues;

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // A null bitmap is ignored, leaving the previous image and recorded sizes in place.
        if (bitmap != null) {
            super.setImageBitmap(bitmap);
            this.bitmapWidth = bitmap.getWidth();
            this.bitmapHeight = bitmap.getHeight();
        }
    }

    public ImageView_class_Image_Restore(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        super.setClickable(true);
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        // onMeasure replaces this matrix through setScale, so this translation holds only until
        // the first measure pass.
        this.matrix.setTranslate(1.0f, 1.0f);
        this.matrixValues = new float[9];
        setImageMatrix(this.matrix);
        // The MATRIX scale type makes the ImageView draw with the image matrix, which every zoom
        // and pan step changes.
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ImageView_class_Image_Restore imageView = ImageView_class_Image_Restore.this;
                // The detector runs first so onScaleBegin can set mode to 2 before the action
                // checks below read it.
                imageView.scaleDetector.onTouchEvent(motionEvent);
                // Translation is read before any move so the clamps can compare it with the pan
                // limits.
                imageView.matrix.getValues(imageView.matrixValues);
                float transX = imageView.matrixValues[Matrix.MTRANS_X];
                float transY = imageView.matrixValues[Matrix.MTRANS_Y];
                PointF touch = new PointF(motionEvent.getX(), motionEvent.getY());
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    imageView.lastTouch.set(motionEvent.getX(), motionEvent.getY());
                    imageView.startTouch.set(imageView.lastTouch);
                    imageView.mode = 1;
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_POINTER_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        imageView.mode = 0;
                        int yDiff = (int) Math.abs(touch.y - imageView.startTouch.y);
                        // A release close to the start point counts as a click
                        if ((int) Math.abs(touch.x - imageView.startTouch.x) < 3 && yDiff < 3) {
                            // The tap returns before any panning, so the release does not shift
                            // the image.
                            imageView.performClick();
                            imageView.setImageMatrix(imageView.matrix);
                            imageView.invalidate();
                            return true;
                        }
                    }
                    // Pans only in zoom mode, or in drag mode while zoomed in; at zoom 1 a drag's
                    // first MOVE falls through below, which switches mode to 2 so the next MOVE
                    // pans within the limits.
                    if (action != MotionEvent.ACTION_POINTER_DOWN && (imageView.mode == 2 || imageView.mode == 1 && imageView.saveScale > imageView.minScale)) {
                        float deltaX = touch.x - imageView.lastTouch.x;
                        float deltaY = touch.y - imageView.lastTouch.y;
                        // Rounded scaled sizes decide which axes may move: narrower than the view
                        // keeps only vertical motion, shorter keeps only horizontal.
                        float scaleHeight = Math.round(imageView.origHeight * imageView.saveScale);
                        float scaleWidth = Math.round(imageView.origWidth * imageView.saveScale);
                        float moveX = 0.0f;
                        // Limit the translation so the image edges stay inside the view
                        if (scaleWidth < imageView.viewWidth) {
                            // The image is narrower than the view, so moveX stays 0 and vertical
                            // translation is held within [-maxPanY, 0].
                            float newY = transY + deltaY;
                            // Clamp example: transY -900, deltaY -200 and maxPanY 1000 give newY
                            // -1100, so deltaY becomes -100 and the image stops at -1000.
                            if (newY > 0.0f) {
                                deltaY = -transY;
                            } else if (newY < -imageView.maxPanY) {
                                deltaY = -(transY + imageView.maxPanY);
                            }
                        } else if (scaleHeight < imageView.viewHeight) {
                            // Here the image is wider than the view but shorter, so only
                            // horizontal motion is kept and vertical motion is dropped.
                            float newX = transX + deltaX;
                            if (newX > 0.0f) {
                                deltaX = -transX;
                            } else if (newX < -imageView.maxPanX) {
                                deltaX = -(transX + imageView.maxPanX);
                            }
                            moveX = deltaX;
                            deltaY = 0.0f;
                        } else {
                            // The image fills the view both ways, so both axes are held within
                            // their bounds.
                            float newX = transX + deltaX;
                            if (newX > 0.0f) {
                                deltaX = -transX;
                            } else if (newX < -imageView.maxPanX) {
                                deltaX = -(transX + imageView.maxPanX);
                            }
                            moveX = deltaX;
                            float newY = transY + deltaY;
                            if (newY > 0.0f) {
                                deltaY = -transY;
                            } else if (newY < -imageView.maxPanY) {
                                deltaY = -(transY + imageView.maxPanY);
                            }
                        }
                        // Only the clamped deltas are applied, and lastTouch advances so the next
                        // move is measured from this point.
                        imageView.matrix.postTranslate(moveX, deltaY);
                        imageView.lastTouch.set(touch.x, touch.y);
                        imageView.setImageMatrix(imageView.matrix);
                        imageView.invalidate();
                        return true;
                    }
                    // Otherwise tracking restarts from this point in zoom mode
                    imageView.lastTouch.set(motionEvent.getX(), motionEvent.getY());
                    imageView.startTouch.set(imageView.lastTouch);
                    imageView.mode = 2;
                } else if (action == MotionEvent.ACTION_POINTER_UP) {
                    // Lifting one finger of a pinch idles tracking; the next MOVE restarts from
                    // its own point in mode 2, so the image does not jump.
                    imageView.mode = 0;
                }
                imageView.setImageMatrix(imageView.matrix);
                imageView.invalidate();
                // Returning true consumes the event, so the view's own onTouchEvent does not run
                // and taps are raised only through performClick above.
                return true;
            }
        });
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every measure pass refits the image and sets zoom back to 1, discarding any pan or zoom
        // the user made.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Fit the bitmap into the view and center it
        float scale = Math.min(this.viewWidth / this.bitmapWidth, this.viewHeight / this.bitmapHeight);
        // Example: a 1000x2000 view and a 500x500 bitmap give scale min(2, 4) = 2, a 1000x1000
        // image, offsetX 0 and offsetY 500.
        this.matrix.setScale(scale, scale);
        setImageMatrix(this.matrix);
        this.saveScale = 1.0f;
        float redundantHeight = this.viewHeight - this.bitmapHeight * scale;
        float redundantWidth = this.viewWidth - scale * this.bitmapWidth;
        this.offsetY = redundantHeight / 2.0f;
        this.offsetX = redundantWidth / 2.0f;
        this.matrix.postTranslate(this.offsetX, this.offsetY);
        // Because each offset is half the spare room, origWidth and origHeight equal the fitted
        // bitmap size.
        this.origWidth = this.viewWidth - this.offsetX * 2.0f;
        this.origHeight = this.viewHeight - this.offsetY * 2.0f;
        // This equals origWidth*saveScale - viewWidth, how far the scaled image overhangs the view.
        // Translation is kept within [-maxPanX, 0]. Example: origWidth 1000, saveScale 2 and viewWidth
        // 1000 give 1000.
        this.maxPanX = this.viewWidth * this.saveScale - this.viewWidth - this.offsetX * 2.0f * this.saveScale;
        this.maxPanY = this.viewHeight * this.saveScale - this.viewHeight - this.offsetY * 2.0f * this.saveScale;
        setImageMatrix(this.matrix);
    }

    /**
     * Handles pinch gestures from scaleDetector: onScaleBegin enters zoom mode and onScale applies
     * each step's factor to the shared matrix.
     */
    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            ImageView_class_Image_Restore.this.mode = 2;
            return true;
        }

        @Override
        public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            ImageView_class_Image_Restore imageView = ImageView_class_Image_Restore.this;
            // Example: saveScale 3.5 and factor 1.5 would give 5.25, so saveScale becomes 4 and
            // the factor is cut to 4 / 3.5, about 1.14, letting the matrix reach the limit
            // exactly.
            float scaleFactor = scaleGestureDetector.getScaleFactor();
            float previousScale = imageView.saveScale;
            float newScale = previousScale * scaleFactor;
            imageView.saveScale = newScale;
            if (newScale > imageView.maxScale) {
                imageView.saveScale = imageView.maxScale;
                scaleFactor = imageView.maxScale / previousScale;
            } else if (newScale < imageView.minScale) {
                imageView.saveScale = imageView.minScale;
                scaleFactor = imageView.minScale / previousScale;
            }
            // Pan limits follow the new zoom so the clamps below and later drags use them.
            imageView.maxPanX = imageView.viewWidth * imageView.saveScale - imageView.viewWidth - imageView.offsetX * 2.0f * imageView.saveScale;
            imageView.maxPanY = imageView.viewHeight * imageView.saveScale - imageView.viewHeight - imageView.offsetY * 2.0f * imageView.saveScale;
            // If the zoomed image fits the view on either axis it is scaled about the view centre,
            // otherwise about the fingers' focus point.
            if (imageView.origWidth * imageView.saveScale <= imageView.viewWidth || imageView.origHeight * imageView.saveScale <= imageView.viewHeight) {
                // The image does not fill the view: scale around the view center
                imageView.matrix.postScale(scaleFactor, scaleFactor, imageView.viewWidth / 2.0f, imageView.viewHeight / 2.0f);
                // Clamping happens only when shrinking; if the width fits, only Y is pulled back
                // into [-maxPanY, 0], otherwise only X into [-maxPanX, 0].
                if (scaleFactor < 1.0f) {
                    imageView.matrix.getValues(imageView.matrixValues);
                    float transX = imageView.matrixValues[Matrix.MTRANS_X];
                    float transY = imageView.matrixValues[Matrix.MTRANS_Y];
                    if (Math.round(imageView.origWidth * imageView.saveScale) < imageView.viewWidth) {
                        if (transY < -imageView.maxPanY) {
                            imageView.matrix.postTranslate(0.0f, -(transY + imageView.maxPanY));
                        } else if (transY > 0.0f) {
                            imageView.matrix.postTranslate(0.0f, -transY);
                        }
                    } else if (transX < -imageView.maxPanX) {
                        imageView.matrix.postTranslate(-(transX + imageView.maxPanX), 0.0f);
                    } else if (transX > 0.0f) {
                        imageView.matrix.postTranslate(-transX, 0.0f);
                    }
                }
            } else {
                imageView.matrix.postScale(scaleFactor, scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
                imageView.matrix.getValues(imageView.matrixValues);
                float transX = imageView.matrixValues[Matrix.MTRANS_X];
                float transY = imageView.matrixValues[Matrix.MTRANS_Y];
                // After shrinking about the focus point, both axes are pulled back inside their
                // limits; growing is left unclamped.
                if (scaleFactor < 1.0f) {
                    if (transX < -imageView.maxPanX) {
                        imageView.matrix.postTranslate(-(transX + imageView.maxPanX), 0.0f);
                    } else if (transX > 0.0f) {
                        imageView.matrix.postTranslate(-transX, 0.0f);
                    }
                    if (transY < -imageView.maxPanY) {
                        imageView.matrix.postTranslate(0.0f, -(transY + imageView.maxPanY));
                    } else if (transY > 0.0f) {
                        imageView.matrix.postTranslate(0.0f, -transY);
                    }
                }
            }
            return true;
        }
    }
}
