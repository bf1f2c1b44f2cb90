/*
 * Draws 27 labels stacked evenly down the view. On each touch event it maps the touch height to
 * one label and looks that label up among the sections of the list's adapter, unwrapping a header
 * wrapper first. It then jumps the list to the first row of that section. setListView must be
 * called before the view receives a touch.
 */
package mobi.pelridex.zhy.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import mobi.pelridex.zhy.R;

/**
 * The letter index beside a contact list: touching a letter scrolls the list to the first contact
 * under it, through the adapter's SectionIndexer.
 */
public class Sidebar extends View {
    static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private ListView listView;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Sidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.text_light));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight() / (float) LETTERS.length;
        paint.setTextSize(height * 0.8f);
        for (int i = 0; i < LETTERS.length; i++) {
            // Each baseline sits a fifth of a slot above the slot's bottom: in a 540 px tall view
            // each slot is 20 px, so "A" is drawn at y 16.
            canvas.drawText(LETTERS[i], getWidth() / 2f, height * (i + 1) - height * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // A drag that strays above or below the view reports a y outside it; the index is clamped
        // to the first or last label.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        ListAdapter adapter = listView.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter instanceof SectionIndexer) {
            Object[] sections = ((SectionIndexer) adapter).getSections();
            for (int i = 0; i < sections.length; i++) {
                // Matching uses equals against the label strings, so the sections must be those
                // same strings. A letter with no section leaves the list where it is.
                if (LETTERS[index].equals(sections[i])) {
                    listView.setSelection(((SectionIndexer) adapter).getPositionForSection(i));
                    break;
                }
            }
        }
        // Returning true keeps the gesture's move events coming, so dragging along the bar keeps
        // scrolling the list.
        return true;
    }
}
