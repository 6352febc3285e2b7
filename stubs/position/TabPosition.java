// Stand-in for the tab indicator library's tab position bean (renamed).
package position;

public class TabPosition {
    public int left, right;

    public int width() {
        return right - left;
    }
}
