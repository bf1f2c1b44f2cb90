package mobi.pelridex.zhy.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import mobi.pelridex.zhy.R;

/**
 * The ring of the bill chart: style 1, the first shown, draws it red for spending; style 0 draws
 * it green for income.
 */
public class RingView extends View {
    private int style = 1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void changeStyle() {
        style = style == 0 ? 1 : 0;
        invalidate();
    }

    public int getStyle() {
        return style;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 8f;
        paint.setStrokeWidth(stroke);
        paint.setColor(getResources().getColor(style == 0 ? R.color.green : R.color.red));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f - stroke, paint);
    }
}
