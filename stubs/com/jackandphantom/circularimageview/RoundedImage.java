// Replacement for the circularimageview library's RoundedImage, which is not served: an ImageView
// drawn with rounded corners.
package com.jackandphantom.circularimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedImage extends ImageView {
    private final Path corners = new Path();

    public RoundedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        corners.reset();
        corners.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        canvas.clipPath(corners);
        super.onDraw(canvas);
    }
}
