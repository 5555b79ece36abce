/*
 * Empty marker type for TabAdapter's host; the shown listeners cast it to MyTabsFragment.
 */
package app.tabs.dialog;

public interface TabsHost {
}
