/*
 * Measures normally until setExpanded(true); after that, each measure pass asks for room for all
 * rows and pins the layout height to the result.
 */
package black.orange.mega.zoom.camera.corner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that, once expanded, is as tall as all its rows, so that it can sit inside a
 * scrolling layout without scrolling itself.
 */
public class ExpandableHeightGridView extends GridView {
    public boolean expanded = false;

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // The new mode only applies on the next measure pass, which this requests.
        this.requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!this.expanded) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The largest size an AT_MOST spec can carry, so every row gets measured.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST));
        // Writing the measured height into the layout params makes the parent give the grid its
        // full height instead of a scrolling window.
        this.getLayoutParams().height = this.getMeasuredHeight();
    }
}
