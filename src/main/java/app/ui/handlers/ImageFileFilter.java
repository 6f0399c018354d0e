/*
 * Accepts only regular files whose names end in .jpg, .jpeg or .png, in any letter case.
 */
package app.ui.handlers;

import black.orange.mega.zoom.camera.corner.MyCreation;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * Lets through the image files the camera saves. Each accepted name has an extension, because
 * MyCreation cuts every name at its last '.'.
 */
public class ImageFileFilter implements FileFilter {
    public final MyCreation creation;

    public ImageFileFilter(MyCreation creation) {
        this.creation = creation;
    }

    @Override
    public boolean accept(File file) {
        // Locale.ROOT keeps the lowercasing the same on every device locale, so a name like
        // edited.PNG passes.
        String name = file.getName().toLowerCase(Locale.ROOT);
        return file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"));
    }
}
