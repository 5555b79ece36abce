/*
 * Adapter for the filter dialog's expandable list, with exactly two groups in a fixed order,
 * artists then labels, whose headers come from GROUP_NAMES. Each child is a FilterItem that holds
 * its label, its checked flag and its own inflated checkbox row. The checkbox listener writes each
 * change back into the item, and that is how the dialog's OK handler learns the user's choices.
 */
package app.tabs.observer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pritetor.tabflow.free.R;

import java.util.ArrayList;
import java.util.List;

public class TabFilterExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Indices match the order in which the constructor adds the groups: 0 is artists and 1 is
     * labels.
     */
    public static final String[] GROUP_NAMES = new String[]{"Artists", "Labels"};

    public final Context context;

    /**
     * The constructor adds the caller's own lists, so checked changes made here are seen by the
     * dialog that built them.
     */
    public final List<List<FilterItem>> groups = new ArrayList<>();

    public TabFilterExpandableAdapter(Context context, List<FilterItem> artists, List<FilterItem> labels) {
        this.context = context;
        groups.add(artists);
        groups.add(labels);
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).size();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable; toggling goes through each row's checkbox.
        return false;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return GROUP_NAMES[groupPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions inside a group, so the same id repeats across the two groups.
        return childPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group headers reuse convertView when the list offers one.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.tab_filter_group, parent, false);
        }
        String name = GROUP_NAMES[groupPosition];
        TextView textView = convertView.findViewById(R.id.group_text);
        textView.setText(name);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        FilterItem item = groups.get(groupPosition).get(childPosition);
        // Child rows ignore convertView and are cached on each item instead, so every item keeps
        // one checkbox view whose state survives collapsing and expanding. Inflation and listener
        // setup happen once, the first time the item is shown.
        if (item.checkBoxView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);

            item.checkBoxView = inflater.inflate(R.layout.tab_filter_item, parent, false);
            CheckBox checkBox = item.checkBoxView.findViewById(R.id.check_box);
            checkBox.setText(item.label);
            checkBox.setChecked(item.checked);
            checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    item.checked = checked;
                }
            });
        }
        return item.checkBoxView;
    }


    public static class FilterItem {

        public final String label;

        public boolean checked = false;

        public View checkBoxView = null;

        public FilterItem(String label, boolean checked) {
            this.label = label;
            this.checked = checked;
        }
    }

}
