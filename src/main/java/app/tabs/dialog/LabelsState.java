package app.tabs.dialog;

import c.o.q;

import java.util.TreeSet;

/**
 * One shared instance. LabelsLoader publishes the label set into it.
 */
public class LabelsState {
    public static final LabelsState INSTANCE = new LabelsState();
    public q<TreeSet<String>> labels = new q<>();
}
