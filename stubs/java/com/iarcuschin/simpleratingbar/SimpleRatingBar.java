// Stand-in for com.iarcuschin:simpleratingbar (not served by Maven Central): a view that holds a
// rating and draws it as filled stars out of five; only the members the app calls.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SimpleRatingBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.YELLOW);
        paint.setTextSize(32f);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        StringBuilder stars = new StringBuilder();
        for (int i = 0; i < 5; i++) stars.append(i < Math.round(rating) ? '\u2605' : '\u2606');
        canvas.drawText(stars.toString(), 0, getHeight() * 0.75f, paint);
    }
}
