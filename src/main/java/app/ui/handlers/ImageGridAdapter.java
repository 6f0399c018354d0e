/*
 * Grid adapter that shows each ImageItem as a row with its title and a thumbnail that Glide loads
 * from the item's file path. Rows are reused through a ViewHolder kept as the view's tag, and
 * every row is sized to a third of the screen height.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import black.orange.mega.zoom.camera.corner.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImageGridAdapter extends ArrayAdapter<ImageItem> {
    /**
     * Must be an Activity, because getView casts it to get a layout inflater.
     */
    public Context context;
    /**
     * The constructor replaces this default with the same list it hands to ArrayAdapter.
     */
    public ArrayList<ImageItem> items = new ArrayList<ImageItem>();
    public int layoutResId;

    public ImageGridAdapter(Context context, int layoutResId, ArrayList<ImageItem> items) {
        super(context, layoutResId, items);
        this.layoutResId = layoutResId;
        this.context = context;
        this.items = items;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;
        // A null convertView means there is no recycled row, so one is inflated and its two child
        // views are cached in a holder; later reuse then skips findViewById.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResId, parent, false);
            holder = new ViewHolder();
            holder.label = (TextView) row.findViewById(R.id.text);
            holder.thumbnail = (ImageView) row.findViewById(R.id.mywork_grid_image);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        ImageItem item = items.get(position);
        holder.label.setText(item.title);
        try {

            String filePath = "file://" + item.path;
            Glide.with(context).load(filePath).into(holder.thumbnail);
            // The height is heightPixels / 3 with integer division, so 1920 gives 640 pixels.
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDisplayMetrics().heightPixels / 3));
        } catch (Exception e) {
            // Sets the same size so a row whose load threw still keeps the grid's height.
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDisplayMetrics().heightPixels / 3));
        }
        return row;
    }

    public static class ViewHolder {
        public ImageView thumbnail;
        public TextView label;
    }
}
