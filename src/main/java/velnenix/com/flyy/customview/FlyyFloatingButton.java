/*
 * Makes a floating action button that can be dragged around its parent and still works as a click.
 * The four fields carry state from ACTION_DOWN to the later MOVE and UP events, so a drag needs a
 * down event first. During a move the button is placed where the finger is, clamped to the
 * parent's bounds minus the button's margins. On release, a movement under 10 raw pixels on both
 * axes counts as a click.
 */
package velnenix.com.flyy.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FlyyFloatingButton extends FloatingActionButton implements View.OnTouchListener {

    private float touchDownRawX;
    private float touchDownRawY;
    private float offsetX;
    private float offsetY;

    public FlyyFloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTouchListener();
    }

    public FlyyFloatingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTouchListener();
    }

    private void setupTouchListener() {
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The parent's layout params must be MarginLayoutParams, or this cast throws on every
        // touch.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownRawX = event.getRawX();
                touchDownRawY = event.getRawY();
                // The offsets keep the button at the same spot under the finger. If the view sits
                // at x 100 and the finger is at raw x 150, offsetX is -50, and a move to raw x 200
                // places the view at 150.
                offsetX = v.getX() - touchDownRawX;
                offsetY = v.getY() - touchDownRawY;
                return true;

            case MotionEvent.ACTION_MOVE:
                final int viewWidth = v.getWidth();
                final int viewHeight = v.getHeight();

                View parentView = (View) v.getParent();
                final int parentWidth = parentView.getWidth();
                final int parentHeight = parentView.getHeight();

                // Keep the button inside the parent, respecting its margins
                float newX = event.getRawX() + offsetX;
                newX = Math.max(layoutParams.leftMargin, newX);
                // Example: with a parent width of 1080, a view width of 150 and a right margin of
                // 16, x is capped at 914. If the parent is narrower than the view plus its
                // margins, this upper cap wins over the left margin.
                newX = Math.min(parentWidth - viewWidth - layoutParams.rightMargin, newX);

                float newY = event.getRawY() + offsetY;
                newY = Math.max(layoutParams.topMargin, newY);
                newY = Math.min(parentHeight - viewHeight - layoutParams.bottomMargin, newY);

                // A zero-duration animation moves the view immediately, with no easing between
                // move events.
                v.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start();
                return true;

            case MotionEvent.ACTION_UP:
                float upRawX = event.getRawX();
                float upRawY = event.getRawY();
                // The distance is measured from the touch-down point, so a drag that returns near
                // its start still counts as a click.
                float deltaX = upRawX - touchDownRawX;
                float deltaY = upRawY - touchDownRawY;
                // A release close to the touch-down point counts as a click
                if (Math.abs(deltaX) < 10 && Math.abs(deltaY) < 10) {
                 // performClick runs any OnClickListener set on the button.
                 return    performClick();
                }
                return true;

            default:
                // Events such as ACTION_CANCEL go to the button's normal touch handling.
                return super.onTouchEvent(event);
        }
    }


}
