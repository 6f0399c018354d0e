package app.ui.handlers;

/**
 * Holds the title and file path of one image shown in the grid.
 */
public class ImageItem {
    public String path;
    public String title;

    public ImageItem(String title, String path) {
        this.title = title;
        this.path = path;
    }
}
