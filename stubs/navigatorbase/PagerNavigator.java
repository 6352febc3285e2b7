// Stand-in for the tab indicator library's navigator interface (renamed).
package navigatorbase;

public interface PagerNavigator {
}
