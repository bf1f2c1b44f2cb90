/*
 * Lets ImageView measure itself, then replaces the height with the measured width, ignoring the
 * height spec.
 */
package mobi.pelridex.zhy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view as tall as it is wide.
 */
public class SquaredImageView extends ImageView {
    public SquaredImageView(Context context) {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A cell that allows a width of 300 comes out 300x300.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
