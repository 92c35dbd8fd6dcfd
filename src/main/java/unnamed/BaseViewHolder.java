package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list item inflated from its layout into the parent. BaseRecyclerAdapter hands each item's
 * data to setData, which the item classes override to show it.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Inflated with attachToRoot false, because the RecyclerView attaches the view itself.
     */
    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    /**
     * Unchecked cast: the type the caller asks for must match the view with that id, or the
     * assignment throws ClassCastException.
     */
    public <V extends View> V findView(int id) {
        return (V) itemView.findViewById(id);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public void setData(Object data) {
    }
}
