/*
 * Draws a blurred copy of another view, set with setBlurredView, under a colour overlay. Each draw
 * renders that view into a bitmap shrunk by the downsample factor and blurs it with a RenderScript
 * ScriptIntrinsicBlur. It then scales the result back up and places it at the other view's
 * on-screen offset from this view. updateBitmaps rebuilds the canvas and allocations only when the
 * source size changes or the dirty flag is set. The RenderScript context is destroyed on detach
 * and recreated on attach, which sets dirty.
 */
package com.bravovan.screenlock.timepassword.keypadlock;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.View;

public class BlurView extends View {
    private Allocation inputAllocation, outputAllocation;
    private int blurRadius, downsampleFactor, overlayColor;
    private Bitmap blurOutput, downsampledBitmap;
    private Canvas blurCanvas;

    private RenderScript renderScript;
    private ScriptIntrinsicBlur blurScript;

    private View blurredView;

    /**
     * Set when the downsample factor changes or RenderScript is recreated. It forces updateBitmaps
     * to rebuild even when the size has not changed.
     */
    private boolean dirty;
    private int lastWidth, lastHeight;

    public BlurView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Resources resources = getResources();
        int blurRadius = resources.getInteger(R.integer.blurRadius);
        int downsampleFactor = resources
                .getInteger(R.integer.downsampleFactor);
        int overlayColor = resources.getColor(R.color.blurOverlay);

        // Must run before setBlurRadius, which passes the radius straight to blurScript.
        initRenderScript(context);

        TypedArray attr = context.obtainStyledAttributes(attributeSet,
                R.styleable.blurView);
        setBlurRadius(attr.getInt(R.styleable.blurView_blurRadius, blurRadius));
        setDownsampleFactor(attr.getInt(R.styleable.blurView_downsampleFactor, downsampleFactor));
        setOverlayColor(attr.getColor(R.styleable.blurView_overlayColor, overlayColor));
        attr.recycle();
    }

    private void initRenderScript(Context context) {
        renderScript = RenderScript.create(context);
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
    }

    protected void runBlur() {
        inputAllocation.copyFrom(downsampledBitmap);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(blurOutput);
    }

    /**
     * Each scaled size is rounded down to a multiple of 4 and then raised by 4. A width of 1080
     * with factor 8 gives 135, then 136; an exact 128 becomes 132, and a zero width becomes 4.
     * Bitmaps are reallocated only when that size changes, but the canvas and allocations are
     * remade on every rebuild, so they follow a new RenderScript context.
     */
    protected boolean updateBitmaps() {
        int width = blurredView.getWidth();
        int height = blurredView.getHeight();

        if (blurCanvas == null ||
                dirty ||
                lastWidth != width ||
                lastHeight != height) {
            dirty = false;
            lastWidth = width;
            lastHeight = height;

            int scaledWidth = width/downsampleFactor;
            int scaledHeight = height/downsampleFactor;
            scaledWidth = scaledWidth - scaledWidth % 4 + 4;
            scaledHeight = scaledHeight - scaledHeight % 4 + 4;
            if (blurOutput == null ||
                    blurOutput.getWidth() != scaledWidth ||
                    blurOutput.getHeight() != scaledHeight) {
                downsampledBitmap = Bitmap.createBitmap(scaledWidth,
                        scaledHeight, Bitmap.Config.ARGB_8888);
                // A false return makes onDraw skip the blur and draw only the overlay.
                if (downsampledBitmap == null)
                    return false;
                blurOutput = Bitmap.createBitmap(scaledWidth,
                        scaledHeight, Bitmap.Config.ARGB_8888);
                if (blurOutput == null)
                    return false;
            }
            blurCanvas = new Canvas(downsampledBitmap);
            // Scaling by the inverse factor lets blurredView draw in its full-size coordinates and
            // still land in the small bitmap.
            blurCanvas.scale(1.0f/downsampleFactor, 1.0f/downsampleFactor);
            inputAllocation = Allocation
                    .createFromBitmap(renderScript, downsampledBitmap,
                            Allocation.MipmapControl.MIPMAP_NONE,
                            Allocation.USAGE_SCRIPT);
            outputAllocation = Allocation.createTyped(renderScript,
                    inputAllocation.getType());
        }

        return true;
    }

    public int getBlurRadius() {
        return blurRadius;
    }

    public int getDownsampleFactor() {
        return downsampleFactor;
    }

    public int getOverlayColor() {
        return overlayColor;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view attached again after a detach gets a new context in place of the destroyed one,
        // and the allocations are rebuilt on it at the next draw.
        if (renderScript == null) {
            initRenderScript(getContext());
            // Reapplies the kept radius to the new script object.
            setBlurRadius(blurRadius);
            dirty = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (renderScript != null)
            renderScript.destroy();
        renderScript = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (blurredView != null) {
            if (updateBitmaps()) {
                // The bitmap is cleared on each draw, to blurredView's plain background colour if
                // it has one and to transparent otherwise.
                if (blurredView.getBackground() != null &&
                        blurredView.getBackground() instanceof ColorDrawable) {
                    downsampledBitmap.eraseColor(((ColorDrawable)blurredView
                            .getBackground()).getColor());
                } else {
                    downsampledBitmap.eraseColor(Color.TRANSPARENT);
                }

                int[] blurViewLoc = new int[2], thisViewLoc = new int[2];
                blurredView.getLocationOnScreen(blurViewLoc);
                this.getLocationOnScreen(thisViewLoc);
                blurredView.draw(blurCanvas);

                runBlur();
                canvas.save();
                // The offset is the source's screen position minus this view's. With the source at
                // (0, 0) and this view at (0, 200), the canvas is translated by (0, -200), so the
                // blur lines up with what lies behind.
                canvas.translate(blurViewLoc[0] - thisViewLoc[0],
                        blurViewLoc[1] - thisViewLoc[1]);
                canvas.scale(downsampleFactor, downsampleFactor);
                canvas.drawBitmap(blurOutput, 0.0f, 0.0f, null);
                canvas.restore();
            }

            // The overlay is drawn even when updateBitmaps fails, but not when no blurred view is
            // set.
            canvas.drawColor(overlayColor);
        }
    }

    /**
     * ScriptIntrinsicBlur accepts radii above 0 up to 25.
     */
    public void setBlurRadius(int blurRadius) {
        this.blurRadius = blurRadius;
        blurScript.setRadius(blurRadius);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
    }

    public void setDownsampleFactor(int downsampleFactor) {
        // Zero is rejected because updateBitmaps divides by this factor. Only a real change marks
        // the bitmaps dirty; the field starts at 0, so the constructor's first call does.
        if (downsampleFactor <= 0)
            throw new IllegalArgumentException("Downsample factor must be" +
                    " greater than 0.");
        if (this.downsampleFactor != downsampleFactor) {
            this.downsampleFactor = downsampleFactor;
            dirty = true;
        }
    }

    public void setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
    }
}
