// Stand-in for androidx RecyclerView: a ScrollView over a vertical LinearLayout holding one
// holder view per adapter item; every adapter change rebinds the rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class RecyclerView extends ScrollView {
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() { }

        public void onItemRangeChanged(int positionStart, int itemCount) { }

        public void onItemRangeInserted(int positionStart, int itemCount) { }

        public void onItemRangeRemoved(int positionStart, int itemCount) { }
    }

    public abstract static class Adapter {
        final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void notifyDataSetChanged() {
            for (AdapterDataObserver o : observers) {
                o.onChanged();
            }
        }

        public void notifyItemChanged(int position) {
            for (AdapterDataObserver o : observers) {
                o.onItemRangeChanged(position, 1);
            }
        }

        public void notifyItemRemoved(int position) {
            for (AdapterDataObserver o : observers) {
                o.onItemRangeRemoved(position, 1);
            }
        }
    }

    public abstract static class LayoutManager { }

    public abstract static class ItemDecoration { }

    final LinearLayout rows;
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHasFixedSize(boolean fixed) { }

    /**
     * The layout manager is ignored, and rows always stack vertically.
     */
    public void setLayoutManager(LayoutManager layout) { }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                refresh();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                refresh();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                refresh();
            }
        });
        refresh();
    }

    /** Keeps one holder per item (creating or dropping rows at the end) and binds them all. */
    void refresh() {
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            rows.removeView(holders.remove(holders.size() - 1).itemView);
        }
        // Every row is rebound on any change, not just the changed range, and all holders stay
        // attached with no recycling.
        for (int i = 0; i < count; i++) {
            if (i == holders.size()) {
                // Always asks for view type 0, while the library passes getItemViewType(position).
                ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
                holders.add(holder);
                rows.addView(holder.itemView);
            }
            adapter.onBindViewHolder(holders.get(i), i);
        }
    }

    /** addItemDecoration: a divider drawn between the rows. */
    public void g(ItemDecoration decoration) {
        // Only a DividerItemDecoration has any effect, while the library calls the drawing hooks
        // of every decoration.
        if (decoration instanceof DividerItemDecoration) {
            rows.setDividerDrawable(((DividerItemDecoration) decoration).divider);
            rows.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
    }

    /** scrollToPosition, clamped to the last row. */
    public void o0(int position) {
        View row = rows.getChildAt(Math.min(position, rows.getChildCount() - 1));
        if (row != null) {
            scrollTo(0, row.getTop());
        }
    }
}
