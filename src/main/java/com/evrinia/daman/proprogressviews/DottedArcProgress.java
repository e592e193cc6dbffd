/*
 * Draws six short arcs, 30 degrees apart, on a circle centred in the view, and turns them by
 * moving every start angle 10 degrees each 30 ms. The Runnable animationTask advances the shared
 * angle fields and calls invalidate, so onDraw then paints the arcs at their new angles. The
 * visibility and detach callbacks remove the pending run before any re-post, so posted runs don't
 * pile up.
 */
package com.evrinia.daman.proprogressviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.R;

public class DottedArcProgress extends View {
    private Paint arcPaint = new Paint();
    /**
     * Start angles of the six arcs in degrees, 30 apart. Canvas puts 0 at three o'clock and counts
     * clockwise, so raising the angles turns the dots clockwise.
     */
    private int dotAngle1  = 30;
    private int dotAngle2 = 60;
    private int dotAngle3 = 90;
    private int dotAngle4 = 120;
    private int dotAngle5 = 150;
    private int dotAngle6 = 180;
    private RectF arcBounds = new RectF();
    /**
     * Length of each arc in degrees.
     */
    private int dotSweep  = 10;
    /**
     * Radius in pixels of the circle the arcs lie on, read from the layout with 50 px as the
     * default.
     */
    private float dotsRadius;
    private int dotsColor;

    public DottedArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Stroke style makes drawArc paint only the curved outline, so each arc shows as a short
        // thick dash.
        arcPaint.setStyle(Paint.Style.STROKE);

        //Set attributes
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.DottedArcProgress,
                0, 0);
        try {
            //Get dots radius and color
            dotsRadius = a.getDimension(R.styleable.DottedArcProgress_dots_radius,50);
            dotsColor = a.getColor(R.styleable.DottedArcProgress_dots_color, Color.parseColor("#5C6BC0"));
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            // Runs in finally so the TypedArray is returned to its pool even when reading an
            // attribute throws.
            a.recycle();
        }

        // Starts the animation loop as soon as the view is built; it re-posts itself while the
        // view is shown and attached.
        post(animationTask);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Drop any pending run first. Posting without removing it would queue a second chain, and
        // each angle would then move 20 degrees per 30 ms.
        removeCallbacks(animationTask);
        if (isShown()) {
            post(animationTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting loop once the view leaves its window.
        removeCallbacks(animationTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // setFlags replaces all paint flags with anti-aliasing alone, which smooths the arc edges.
        arcPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(dotsColor);
        arcPaint.setStrokeWidth(7);



        // A square of side 2 × dotsRadius centred in the view. getWidth()/2 is integer division,
        // so a 301 px wide view with radius 50 gives left 100 and right 200.
        arcBounds.set(this.getWidth()/2 - dotsRadius, this.getHeight()/2 - dotsRadius, this.getWidth()/2 + dotsRadius, this.getHeight()/2 + dotsRadius);
        canvas.drawArc(arcBounds, dotAngle1, dotSweep, false, arcPaint);
        arcBounds.set(this.getWidth()/2 - dotsRadius, this.getHeight()/2 - dotsRadius, this.getWidth()/2 + dotsRadius, this.getHeight()/2 + dotsRadius);
        canvas.drawArc(arcBounds, dotAngle2, dotSweep, false, arcPaint);
        arcBounds.set(this.getWidth()/2 - dotsRadius, this.getHeight()/2 - dotsRadius, this.getWidth()/2 + dotsRadius, this.getHeight()/2 + dotsRadius);
        canvas.drawArc(arcBounds, dotAngle3, dotSweep, false, arcPaint);
        arcBounds.set(this.getWidth()/2 - dotsRadius, this.getHeight()/2 - dotsRadius, this.getWidth()/2 + dotsRadius, this.getHeight()/2 + dotsRadius);
        canvas.drawArc(arcBounds, dotAngle4, dotSweep, false, arcPaint);
        arcBounds.set(this.getWidth()/2 - dotsRadius, this.getHeight()/2 - dotsRadius, this.getWidth()/2 + dotsRadius, this.getHeight()/2 + dotsRadius);
        canvas.drawArc(arcBounds, dotAngle5, dotSweep, false, arcPaint);
        arcBounds.set(this.getWidth()/2 - dotsRadius, this.getHeight()/2 - dotsRadius, this.getWidth()/2 + dotsRadius, this.getHeight()/2 + dotsRadius);
        canvas.drawArc(arcBounds, dotAngle6, dotSweep, false, arcPaint);
    }

    /**
     * Each run moves every angle 10 degrees. An angle past 360 restarts at 1: 360 becomes 370, and
     * the next run sets it to 1. The run then redraws and posts itself again 30 ms later.
     */
    Runnable animationTask = new Runnable() {
        @Override
        public void run() {
            if (dotAngle1 <=360 )
                dotAngle1 = dotAngle1 + 10;
            else
                dotAngle1 =  1;

            if (dotAngle2 <=360)
                dotAngle2 = dotAngle2 + 10;
            else
                dotAngle2 =  1;

            if (dotAngle3 <=360)
                dotAngle3 = dotAngle3 + 10;
            else
                dotAngle3 =  1;


            if (dotAngle4 <=360)
                dotAngle4 = dotAngle4 + 10;
            else
                dotAngle4 =  1;


            if (dotAngle5 <=360)
                dotAngle5 = dotAngle5 + 10;
            else
                dotAngle5 =  1;

            if (dotAngle6 <=360)
                dotAngle6 = dotAngle6 + 10;
            else
                dotAngle6 =  1;
            invalidate();

            postDelayed(this,30);
        }
    };
}
