// Stand-in for the tab indicator library's title interface (renamed).
package title;

public interface PagerTitle {
}
