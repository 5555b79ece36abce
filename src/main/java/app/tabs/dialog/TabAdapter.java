/*
 * RecyclerView adapter that shows Tab rows inflated from my_tab_item. onCreateViewHolder wires the
 * listeners once per holder. onBindViewHolder fills the views and stores the tab in the holder,
 * which is how those listeners later find the row's tab and report through the TabsHost.
 */
package app.tabs.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Tab;

import com.pritetor.tabflow.free.R;

import java.util.List;

import org.joda.time.Period;

public class TabAdapter extends RecyclerView.Adapter {
    /**
     * Passed to each listener; the shown listeners cast it to MyTabsFragment.
     */
    public final TabsHost host;
    /**
     * Fixed at construction; false hides the option button and leaves long press unset.
     */
    public final boolean showOptions;
    /**
     * Null until the owner assigns it; getItemCount treats null as an empty list.
     */
    public List<Tab> tabs = null;

    public TabAdapter(TabsHost tabsHost, boolean showOptions) {
        this.host = tabsHost;
        this.showOptions = showOptions;
    }

    @Override
    public int getItemCount() {
        List<Tab> list = this.tabs;
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String str;
        TabViewHolder tabViewHolder = (TabViewHolder) viewHolder;
        // RecyclerView only binds positions below getItemCount, so tabs is non-null whenever this
        // runs.
        Tab tab = this.tabs.get(position);
        if (tab.title == null) {
            tabViewHolder.titleView.setText("Untitled");
        } else {
            tabViewHolder.titleView.setText(tab.title);
        }
        if (tab.artist != null) {
            tabViewHolder.artistView.setText(tab.artist);
        }
        // Null or empty labels set the label view to GONE so it takes no space. Otherwise the view
        // is made visible again, because a recycled holder may have hidden it.
        if (tab.label == null || tab.label.isEmpty()) {
            tabViewHolder.labelView.setVisibility(View.GONE);
        } else {
            tabViewHolder.labelView.setVisibility(View.VISIBLE);
            tabViewHolder.labelView.setText(tab.label);
        }
        // Stored so the click, long-press and option listeners act on the tab shown now, not the
        // one shown when the holder was created.
        tabViewHolder.tab = tab;
        TextView lastPlayedView = tabViewHolder.lastPlayedView;
        Long playedTimestamp = tab.playedTimestamp;
        if (playedTimestamp == null) {
            str = "Never played";
        } else {
            // report the largest non-zero unit of time since the tab was last played
            Period period = new Period(playedTimestamp.longValue(), System.currentTimeMillis());
            if (period.getYears() > 0) {
                int count = period.getYears();
                str = String.format("Played %d %s ago", Integer.valueOf(count), count > 1 ? "years" : "year");
            } else if (period.getMonths() > 0) {
                int count = period.getMonths();
                str = String.format("Played %d %s ago", Integer.valueOf(count), count > 1 ? "months" : "month");
            } else if (period.getWeeks() > 0) {
                int count = period.getWeeks();
                str = String.format("Played %d %s ago", Integer.valueOf(count), count > 1 ? "weeks" : "week");
            } else if (period.getDays() > 0) {
                int count = period.getDays();
                str = String.format("Played %d %s ago", Integer.valueOf(count), count > 1 ? "days" : "day");
            } else if (period.getHours() > 0) {
                int count = period.getHours();
                str = String.format("Played %d %s ago", Integer.valueOf(count), count > 1 ? "hours" : "hour");
            } else if (period.getMinutes() > 0) {
                int count = period.getMinutes();
                str = String.format("Played %d %s ago", Integer.valueOf(count), count > 1 ? "minutes" : "minute");
            } else {
                // Less than one minute, or a timestamp in the future, ends up here.
                str = "Played recently";
            }
        }
        lastPlayedView.setText(str);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        TabViewHolder tabViewHolder = new TabViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_tab_item, viewGroup, false), this.showOptions);
        // The plain click handler is attached whether or not showOptions is set.
        tabViewHolder.itemView.setOnClickListener(new ItemClickListener(this, tabViewHolder));
        if (this.showOptions) {
            tabViewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, tabViewHolder));
            tabViewHolder.optionButton.setOnClickListener(new OptionClickListener(this, tabViewHolder));
        }
        return tabViewHolder;
    }

    public static class TabViewHolder extends RecyclerView.ViewHolder {
        public Tab tab;
        public TextView titleView;
        public TextView artistView;
        public TextView lastPlayedView;
        public TextView optionButton;
        public TextView labelView;

        public TabViewHolder(View view, boolean showOptions) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tab_title);
            this.artistView = (TextView) view.findViewById(R.id.tab_artist);
            this.lastPlayedView = (TextView) view.findViewById(R.id.last_played);
            this.optionButton = (TextView) view.findViewById(R.id.tab_option);
            this.labelView = (TextView) view.findViewById(R.id.label_text);
            // The button is disabled as well as set to GONE, so it cannot take clicks even if it
            // is made visible.
            if (!showOptions) {
                this.optionButton.setEnabled(false);
                this.optionButton.setVisibility(View.GONE);
            }
        }
    }
}
