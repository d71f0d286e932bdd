// Stand-in for VoiceLineView: a voice waveform line; each redraw (invalidate) moves the wave on a step.
package com.carlos.voiceline.mylibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class VoiceLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float phase;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFF4A85BE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        float middle = getHeight() / 2f;
        // The amplitude is fixed at a third of the height, and the second sine tapers it to zero
        // at both ends. No sound level changes it.
        float amplitude = getHeight() / 3f;
        path.reset();
        path.moveTo(0, middle);
        for (int x = 0; x <= width; x += 4) {
            double t = (double) x / Math.max(width, 1);
            path.lineTo(x, middle + (float) (Math.sin(t * 4 * Math.PI + phase) * Math.sin(t * Math.PI) * amplitude));
        }
        canvas.drawPath(path, paint);
        phase += 0.6f;
    }
}
