package model;

import java.io.File;

/**
 * name and path are the only non-final text fields, as a rename changes both. selected starts
 * false and drives the check icon in the providers.
 */
public final class FileItem {
    public final String date;
    public String name;
    public final String parentPath;
    public String path;
    public boolean selected;
    public final String size;

    public FileItem(String name, String path, String parentPath, String size, String date) {
        this.name = name;
        this.path = path;
        this.parentPath = parentPath;
        this.size = size;
        this.date = date;
        this.selected = false;
    }

    /** The extension of the file's name with its dot, e.g. ".jpg", or "" when the name has none. */
    public static String suffixOf(String path) {
        String name = new File(path).getName();
        return name.contains(".") ? name.substring(name.lastIndexOf(".")) : "";
    }
}
