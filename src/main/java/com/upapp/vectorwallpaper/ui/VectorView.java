/*
 * Draws the whole wallpaper in onDraw from six fields. The setters change the vector, colours and
 * scale and call invalidate, while the offsets are public and callers invalidate after changing
 * them. getBitmap replays the same drawing into an off-screen bitmap.
 */
package com.upapp.vectorwallpaper.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * The wallpaper: the background colour with the vector in the vector colour, centred, its side the
 * scale factor of the view's shorter side, moved by the offsets (in pixels).
 */
public final class VectorView extends View {
    public float offsetX;
    public float offsetY;
    public float offsetStep;
    private float scaleFactor = 0.35f;
    private int backgroundColor = Color.BLACK;
    private int vectorColor = Color.WHITE;
    private Drawable vector;

    public VectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 8 dp in pixels; at density 3, each step moves 24 px.
        offsetStep = 8 * getResources().getDisplayMetrics().density;
    }

    public void setVector(int drawable, int backgroundColor, int vectorColor) {
        Drawable loaded = ContextCompat.getDrawable(getContext(), drawable);
        // mutate keeps the tint applied in onDraw away from other users of the same resource. A
        // null drawable leaves only the background drawn.
        this.vector = loaded != null ? loaded.mutate() : null;
        this.backgroundColor = backgroundColor;
        this.vectorColor = vectorColor;
        invalidate();
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        if (vector == null) {
            return;
        }
        // For example, on 1080 by 2340 at scale 0.35, half is 189, so with zero offsets the bounds
        // span 351 to 729 horizontally.
        float half = Math.min(getWidth(), getHeight()) * scaleFactor / 2;
        float centreX = getWidth() / 2f + offsetX;
        float centreY = getHeight() / 2f + offsetY;
        vector.setBounds(Math.round(centreX - half), Math.round(centreY - half), Math.round(centreX + half),
                Math.round(centreY + half));
        vector.setTint(vectorColor);
        vector.draw(canvas);
    }

    /** The picture as it is shown, for saving. */
    public Bitmap getBitmap() {
        // Needs a laid-out view, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
