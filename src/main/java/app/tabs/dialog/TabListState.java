/*
 * TabsLoader fills tabs and tabsLiveData. filterTabs narrows tabs using the artist and label
 * selections, and sortTabs orders any list in place by a numbered option.
 */
package app.tabs.dialog;

import androidx.lifecycle.MutableLiveData;

import app.analytics.Tab;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Holds the loaded tabs, the current selections and the observable tab events.
 */
public class TabListState {
    /**
     * Case-insensitive order with nulls last; for example, "beta", null, "Alpha" sorts to "Alpha",
     * "beta", null.
     */
    public static Comparator<String> ignoreCaseOrder;
    /**
     * Reversing nullsFirst puts larger values first and nulls last; for example, 5, null, 9 sorts
     * to 9, 5, null.
     */
    public static Comparator<Long> descendingLongOrder;
    public MutableLiveData<Integer> sortOption;
    /**
     * Null until TabsLoader assigns it; filterTabs dereferences it, so calling filterTabs earlier
     * throws NullPointerException.
     */
    public List<Tab> tabs;
    public final MutableLiveData<List<Tab>> tabsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> updatedTabPosition = new MutableLiveData<>();
    public final MutableLiveData<Integer> removedTabPosition = new MutableLiveData<>();
    public final MutableLiveData<Integer> tabAdded = new MutableLiveData<>();
    public Set<String> selectedArtists = new HashSet();
    public Set<String> selectedLabels = new HashSet();
    public MutableLiveData<Boolean> filterActive = new MutableLiveData<>(Boolean.FALSE);

    static {
        Comparator<String> byIgnoreCase = String::compareToIgnoreCase;
        ignoreCaseOrder = Comparator.nullsLast(byIgnoreCase);
        Comparator.nullsFirst(byIgnoreCase).reversed();
        Comparator<Long> byValue = Long::compareTo;
        Comparator.nullsLast(byValue);
        descendingLongOrder = Comparator.nullsFirst(byValue).reversed();
    }

    /**
     * If both sets are non-empty, a tab must match both. If only artists are selected, only the
     * artist is checked, and in every other case only the label set is checked. Each branch builds
     * a new list and leaves tabs unchanged.
     */
    public final List<Tab> filterTabs() {
        if (!this.selectedArtists.isEmpty() && !this.selectedLabels.isEmpty()) {
            return (List) this.tabs.stream().filter(new ArtistAndLabelFilter(this)).collect(Collectors.toList());
        } else if (!this.selectedArtists.isEmpty()) {
            return (List) this.tabs.stream().filter(new ArtistFilter(this)).collect(Collectors.toList());
        } else {
            return (List) this.tabs.stream().filter(new LabelFilter(this)).collect(Collectors.toList());
        }
    }

    /**
     * Sorts the given list in place and returns that same list; a null or unknown option returns
     * it untouched.
     */
    public static List<Tab> sortTabs(List<Tab> list, Integer num) {
        if (num == null) {
            return list;
        }
        switch (num) {
            case 0:
                Collections.sort(list, Comparator.comparing(TitleExtractor.INSTANCE, ignoreCaseOrder).thenComparing(ArtistExtractor.INSTANCE, ignoreCaseOrder));
                return list;
            case 1:
                Collections.sort(list, Comparator.comparing(ArtistExtractor.INSTANCE, ignoreCaseOrder).thenComparing(TitleExtractor.INSTANCE, ignoreCaseOrder));
                return list;
            case 2:
                Collections.sort(list, Comparator.comparing(LabelExtractor.INSTANCE, ignoreCaseOrder).thenComparing(ArtistExtractor.INSTANCE, ignoreCaseOrder).thenComparing(TitleExtractor.INSTANCE, ignoreCaseOrder));
                return list;
            case 3:
                // Option 3 orders by the TabDateMapper key, largest first with nulls last. Option
                // 4 orders by TabLastPlayedMapper and breaks ties with TabDateMapper.
                Collections.sort(list, Comparator.comparing(TabDateMapper.INSTANCE, descendingLongOrder));
                return list;
            case 4:
                Collections.sort(list, Comparator.comparing(TabLastPlayedMapper.INSTANCE, descendingLongOrder).thenComparing(TabDateMapper.INSTANCE, descendingLongOrder));
                return list;
            default:
                return list;
        }
    }
}
