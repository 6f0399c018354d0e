/*
 * Builds MyCreation over the photo folder and checks the empty state, which files the grid takes,
 * the date titles, the Glide thumbnails and opening one photo. Files are made in the folder before
 * the activity is built.
 */
package black.orange.mega.zoom.camera.corner;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import app.ui.handlers.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MyCreationTest extends AppTestBase {

    @Test
    public void withoutPhotosTheNoImageTextShows() throws Exception {
        MyCreation creation = Robolectric.buildActivity(MyCreation.class).setup().get();
        assertEquals(View.VISIBLE, creation.findViewById(R.id.mywork_noimage).getVisibility());
        assertEquals(View.GONE, creation.findViewById(R.id.mywork_gridView).getVisibility());

        // A photo folder path that can't be listed shows no images either.
        File folder = photos();
        folder.delete();
        // With a plain file at the folder path, File.listFiles returns null, and the screen still
        // falls back to the no-image text.
        folder.createNewFile();
        creation = Robolectric.buildActivity(MyCreation.class).setup().get();
        assertEquals(View.VISIBLE, creation.findViewById(R.id.mywork_noimage).getVisibility());
    }

    @Test
    public void theGridListsOnlyTheImagesWithTheirDatesAndOpensOne() throws Exception {
        File folder = photos();
        File photo = new File(folder, "IMG_20260101_120000.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40 by 30 JPEG, so Glide has something it can decode for the thumbnail.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A fixed modification time makes the expected title below computable.
        photo.setLastModified(1767268800000L);
        // Of these, edited.PNG passes the filter through its lowercase check; the text file, the
        // name without an extension and the directory named album.jpg do not, so the count is 2.
        new File(folder, "edited.PNG").createNewFile();
        new File(folder, "notes.txt").createNewFile();
        new File(folder, "noextension").createNewFile();
        new File(folder, "album.jpg").mkdir();

        MyCreation creation = Robolectric.buildActivity(MyCreation.class).setup().get();
        GridView grid = creation.findViewById(R.id.mywork_gridView);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.GONE, creation.findViewById(R.id.mywork_noimage).getVisibility());
        // The grid's order is not relied on; the item is found by its path.
        ImageItem item = creation.items.get(0).path.equals(photo.getAbsolutePath()) ? creation.items.get(0) : creation.items.get(1);
        assertEquals(MyCreation.dateFormat.format(new Date(1767268800000L)), item.title);

        // Glide loads the photo into its cell's thumbnail.
        ImageView thumbnail = grid.getChildAt(creation.items.indexOf(item)).findViewById(R.id.mywork_grid_image);
        idleUntil(() -> thumbnail.getDrawable() != null);
        assertNotNull(thumbnail.getDrawable());

        assertTrue(creation.interstitialAd.isLoaded());
        // Clicking position 1 opens MyCreationView with that item's path as imgPath and shows the
        // loaded interstitial.
        grid.performItemClick(null, 1, 1);
        assertEquals(creation.items.get(1).path, opened(creation, MyCreationView.class).getStringExtra("imgPath"));
        assertFalse(creation.interstitialAd.isLoaded());
    }
}
