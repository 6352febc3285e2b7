/*
 * With no constructor, name and path start null and selected starts false until set.
 */
package model;

public final class FolderItem {
    public String name;
    public String path;
    public boolean selected;
}
