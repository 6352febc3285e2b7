package model;

/**
 * name is the only non-final text field. selected starts false and drives the check icon in the
 * providers.
 */
public final class FileItem {
    public final String date;
    public String name;
    public final String parentPath;
    public final String path;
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
}
