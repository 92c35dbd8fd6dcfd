package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing between the cells of a grid: space between columns and between rows, none on the
 * outer edges, and none around rows that span the whole grid (a footer). The setters add space
 * on the left and right edges, above the first row, and above full-width rows.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private boolean paddingEdgeSide;
    private boolean paddingStart;
    private boolean paddingHeaderFooter;

    public GridSpacingItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = manager.getSpanCount();
        // A full-width row gets no offsets unless paddingHeaderFooter, and then only above it.
        if (params.getSpanSize() == spanCount) {
            if (paddingHeaderFooter) {
                int edge = paddingEdgeSide ? space : 0;
                outRect.set(edge, space, edge, 0);
            }
            return;
        }
        int column = params.getSpanIndex();
        if (paddingEdgeSide) {
            // With edges each column's left plus right is space. With space 12 and 3 columns:
            // 12/4, 8/8, 4/12. Neighbouring sides add to 12.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
        } else {
            // Without edges the outer sides are 0 and each gap still adds to space. With space 12
            // and 3 columns: 0/8, 4/4, 8/0. With 10: 0/7, 3/4, 6/0.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
        }
        int position = parent.getChildAdapterPosition(view);
        // Positions below spanCount are taken as the first row. A position of -1, from a view
        // being removed, counts as first row too.
        outRect.top = position >= spanCount || paddingStart ? space : 0;
    }

    public void setPaddingEdgeSide(boolean paddingEdgeSide) {
        this.paddingEdgeSide = paddingEdgeSide;
    }

    public void setPaddingStart(boolean paddingStart) {
        this.paddingStart = paddingStart;
    }

    public void setPaddingHeaderFooter(boolean paddingHeaderFooter) {
        this.paddingHeaderFooter = paddingHeaderFooter;
    }
}
