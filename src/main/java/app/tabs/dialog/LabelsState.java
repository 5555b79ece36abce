/*
 * Process-wide holder whose LiveData stays empty until LabelsLoader posts the sorted label set.
 */
package app.tabs.dialog;

import androidx.lifecycle.MutableLiveData;

import java.util.TreeSet;

public class LabelsState {
    public static final LabelsState INSTANCE = new LabelsState();
    public MutableLiveData<TreeSet<String>> labels = new MutableLiveData<>();
}
