package unnamed;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list's adapter: its items, made by onCreateItemViewHolder and shown by the holder's setData,
 * and a footer row after them that tells a page failed (setError) until items are added or
 * paging stops (stopMore). With setMore the footer shows the "more" layout after items are added
 * and asks the listener for the next page when it comes into view, until pauseMore, setNoMore or
 * setError puts another footer there. A tap on an item goes to the OnItemClickListener with its
 * position, a long press to the OnItemLongClickListener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /** A paging screen's hooks for a "more" footer: shown, and tapped. */
    public interface AdapterStateListener {
        void onMoreShow();

        void onMoreClick();
    }

    protected final Context context;
    private final List<T> data;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private int moreLayout;
    private OnLoadMoreListener moreListener;
    /** The layout the footer shows now; 0 for no footer. */
    private int footerLayout;

    /**
     * Starts with an empty list of its own.
     */
    public BaseRecyclerAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    /**
     * The list is kept as given, not copied, so the caller's later changes show here after a
     * notify.
     */
    public BaseRecyclerAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public abstract BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public void onBindItemViewHolder(BaseViewHolder holder, int position) {
        holder.setData(data.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Items use view type 0 and the footer uses its layout id, so a footer is inflated here
        // with no item listeners. A footerLayout of 0 is never a footer type.
        if (viewType != 0 && viewType == footerLayout) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }
        final BaseViewHolder holder = onCreateItemViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because rows shift after binding. -1 (no
                // position) and positions past the items are dropped.
                int position = holder.getAdapterPosition();
                if (itemClickListener != null && position >= 0 && position < data.size()) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                // Returns false, so the press is not consumed, when there is no listener or no
                // valid item.
                return itemLongClickListener != null && position >= 0 && position < data.size()
                        && itemLongClickListener.onItemLongClick(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Positions past the items are the footer. Binding the "more" footer is the cue to load
        // the next page. It fires each time that row is bound, and every notifyDataSetChanged
        // rebinds it.
        if (position < data.size()) {
            onBindItemViewHolder(holder, position);
        } else if (moreLayout != 0 && footerLayout == moreLayout) {
            moreListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        // The footer row counts only when a footer layout is set and there is at least one item.
        // An empty list shows no footer at all.
        return data.size() + (footerLayout != 0 && !data.isEmpty() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer's view type is its layout id, so each kind of footer gets its own holders.
        return position < data.size() ? 0 : footerLayout;
    }

    /** Items take one span of the grid; the footer takes the whole row. */
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup(final int spanCount) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With spanCount 3 and 10 items, positions 0-9 take 1 span each and position 10,
                // the footer, takes all 3.
                return position < data.size() ? 1 : spanCount;
            }
        };
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    /**
     * This is the live list, so changes made through it need a notify call to show.
     */
    public List<T> getAllData() {
        return data;
    }

    public void addAll(Collection<? extends T> items) {
        data.addAll(items);
        // New items bring back the "more" footer and replace any error or no-more footer. If
        // setMore was never called, moreLayout is 0 and the footer goes.
        footerLayout = moreLayout;
        notifyDataSetChanged();
    }

    /**
     * index must be within 0..size, or List.add throws. The whole list is redrawn.
     */
    public void insert(T item, int index) {
        data.add(index, item);
        notifyDataSetChanged();
    }

    /**
     * position must be an item's index, or List.remove throws.
     */
    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /** The footer goes: no page is being asked for. */
    public void stopMore() {
        setFooter(0);
    }

    /** The footer shows the layout after items are added and asks the listener for more when seen. */
    public void setMore(int layout, OnLoadMoreListener listener) {
        moreLayout = layout;
        moreListener = listener;
        setFooter(layout);
    }

    /** The footer stops asking for pages. */
    public void pauseMore() {
        setFooter(0);
    }

    /** Shows the layout in the footer, as there are no more pages. */
    public void setNoMore(int layout) {
        setFooter(layout);
    }

    /** Shows the layout in the footer, as the last page failed. */
    public void setError(int layout) {
        setFooter(layout);
    }

    /**
     * Every footer change redraws the whole list.
     */
    private void setFooter(int layout) {
        footerLayout = layout;
        notifyDataSetChanged();
    }
}
