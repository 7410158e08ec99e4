/*
 * Layout and scroll math live in the view itself here: the LayoutManager only carries orientation
 * and span count, while in the library the layout manager lays out the children, so overriding
 * LayoutManager methods changes no placement in this stub.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.recyclerview.widget.RecyclerView (not on Maven Central): a small working
 * replacement. It creates a holder for every item of its adapter (holders come back through the
 * recycled view pool when the data changes), binds it, lays the items out in rows and columns
 * from its layout manager (LinearLayoutManager: one span, GridLayoutManager: spanCount spans,
 * vertical or horizontal), adds the item decorations' offsets, scrolls (instantly) to a position
 * or to a focused child, reports scrolling to its OnScrollListeners, and reports the first
 * visible item through the layout manager. No animations and no view recycling while scrolling.
 * Q0.j0_2, recycler.GridRecyclerView and app.widget.GridRecyclerView extend it.
 */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final RecycledViewPool pool = new RecycledViewPool();
    private final State state = new State();
    private final Rect offsets = new Rect();
    private int[] itemStarts = new int[0];
    private int[] itemCrossStarts = new int[0];
    private int contentLength;
    private int pendingPosition = NO_POSITION;
    private int pendingOffset;
    private int scrollState = SCROLL_STATE_IDLE;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setWillNotDraw(true);
    }

    // ----- adapter and holders -----

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observers.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observers.add(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return this.adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        if (this.layoutManager != null) {
            this.layoutManager.recyclerView = null;
        }
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            layoutManager.recyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        this.decorations.add(decoration);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        this.scrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        this.scrollListeners.remove(listener);
    }

    public RecycledViewPool getRecycledViewPool() {
        return this.pool;
    }

    public boolean isAnimating() {
        // Always false, while the library answers true as long as its item animator runs.
        return false;
    }

    /** Stops any scrolling; scrolls here are instant, so this only settles the scroll state. */
    public void stopScroll() {
        setScrollState(SCROLL_STATE_IDLE);
    }

    /** Shrunk name of stopScroll(). */
    public void f0() {
        stopScroll();
    }

    public ViewHolder getChildViewHolder(View child) {
        // The library throws IllegalArgumentException for a view that is not a direct child; here
        // such a view, or any view with other layout params, gives null, and
        // getChildAdapterPosition then gives NO_POSITION.
        ViewGroup.LayoutParams params = child.getLayoutParams();
        return params instanceof LayoutParams ? ((LayoutParams) params).holder : null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder != null ? holder.getBindingAdapterPosition() : NO_POSITION;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Every adapter item has a holder here, so any position in range returns one, while the
        // library gives null for items that are not laid out.
        return position >= 0 && position < this.holders.size() ? this.holders.get(position) : null;
    }

    void rebuild() {
        for (ViewHolder holder : this.holders) {
            unbind(holder);
            this.pool.putRecycledView(holder);
        }
        this.holders.clear();
        removeAllViews();
        Adapter current = this.adapter;
        if (current != null) {
            int count = current.getItemCount();
            for (int position = 0; position < count; position++) {
                int viewType = current.getItemViewType(position);
                ViewHolder holder = this.pool.getRecycledView(viewType);
                if (holder == null) {
                    holder = current.onCreateViewHolder(this, viewType);
                    holder.itemViewType = viewType;
                }
                this.holders.add(holder);
                bind(holder, position);
                View view = holder.itemView;
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                ViewGroup.LayoutParams given = view.getLayoutParams();
                LayoutParams params = given == null ? generateDefaultLayoutParams() : new LayoutParams(given);
                params.holder = holder;
                addView(view, params);
            }
        }
        requestLayout();
        invalidate();
    }

    void rebind(int position) {
        if (position >= 0 && position < this.holders.size() && this.adapter != null) {
            bind(this.holders.get(position), position);
            requestLayout();
        }
    }

    private void bind(ViewHolder holder, int position) {
        holder.position = position;
        holder.owner = this;
        holder.bindingAdapter = this.adapter;
        if (holder instanceof recycler.RowHolder) {
            recycler.RowHolder row = (recycler.RowHolder) holder;
            row.boundAdapter = this.adapter instanceof recycler.GridAdapter ? (recycler.GridAdapter) this.adapter : null;
            row.ownerView = this instanceof recycler.GridRecyclerView ? (recycler.GridRecyclerView) this : null;
        }
        this.adapter.onBindViewHolder(holder, position);
    }

    private void unbind(ViewHolder holder) {
        holder.position = NO_POSITION;
        holder.owner = null;
        holder.bindingAdapter = null;
        if (holder instanceof recycler.RowHolder) {
            ((recycler.RowHolder) holder).boundAdapter = null;
            ((recycler.RowHolder) holder).ownerView = null;
        }
    }

    // ----- measuring and layout -----

    private boolean vertical() {
        return this.layoutManager == null || this.layoutManager.orientation == VERTICAL;
    }

    private int spans() {
        return this.layoutManager == null ? 1 : Math.max(1, this.layoutManager.spanCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean vertical = vertical();
        int spans = spans();
        int crossSpec = vertical ? widthMeasureSpec : heightMeasureSpec;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int crossSize = MeasureSpec.getMode(crossSpec) == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(crossSpec);
        int cell = Math.max(0, (crossSize - crossPadding) / spans);
        int count = this.holders.size();
        this.itemStarts = new int[count];
        this.itemCrossStarts = new int[count];
        int lineStart = vertical ? getPaddingTop() : getPaddingLeft();
        int lineLength = 0;
        int widestLine = 0;
        for (int position = 0; position < count; position++) {
            View child = this.holders.get(position).itemView;
            int span = position % spans;
            if (span == 0 && position > 0) {
                lineStart += lineLength;
                lineLength = 0;
            }
            getItemOffsetsFor(child);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            int crossInsets = vertical ? this.offsets.left + this.offsets.right : this.offsets.top + this.offsets.bottom;
            int mainInsets = vertical ? this.offsets.top + this.offsets.bottom : this.offsets.left + this.offsets.right;
            int crossParam = vertical ? params.width : params.height;
            int mainParam = vertical ? params.height : params.width;
            int crossChildSpec = cell > 0
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, cell - crossInsets), crossParam >= 0 && crossParam < cell - crossInsets ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY)
                    : (crossParam >= 0 ? MeasureSpec.makeMeasureSpec(crossParam, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (cell > 0 && crossParam >= 0 && crossParam < cell - crossInsets) {
                crossChildSpec = MeasureSpec.makeMeasureSpec(crossParam, MeasureSpec.EXACTLY);
            }
            int mainChildSpec = mainParam >= 0 ? MeasureSpec.makeMeasureSpec(mainParam, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            if (vertical) {
                child.measure(crossChildSpec, mainChildSpec);
            } else {
                child.measure(mainChildSpec, crossChildSpec);
            }
            int childMain = (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + mainInsets;
            int childCross = (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + crossInsets;
            lineLength = Math.max(lineLength, childMain);
            int crossStart = (vertical ? getPaddingLeft() : getPaddingTop()) + span * (cell > 0 ? cell : childCross);
            this.itemStarts[position] = lineStart;
            this.itemCrossStarts[position] = crossStart;
            widestLine = Math.max(widestLine, crossStart + childCross);
        }
        int mainPaddingEnd = vertical ? getPaddingBottom() : getPaddingRight();
        this.contentLength = lineStart + lineLength + mainPaddingEnd;
        int crossPaddingEnd = vertical ? getPaddingRight() : getPaddingBottom();
        int crossContent = Math.max(widestLine + crossPaddingEnd, crossPadding);
        int width = resolveSize(vertical ? crossContent : this.contentLength, widthMeasureSpec);
        int height = resolveSize(vertical ? this.contentLength : crossContent, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private void getItemOffsetsFor(View child) {
        this.offsets.set(0, 0, 0, 0);
        Rect one = new Rect();
        for (ItemDecoration decoration : this.decorations) {
            one.set(0, 0, 0, 0);
            decoration.getItemOffsets(one, child, this, this.state);
            this.offsets.left += one.left;
            this.offsets.top += one.top;
            this.offsets.right += one.right;
            this.offsets.bottom += one.bottom;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = vertical();
        for (int position = 0; position < this.holders.size() && position < this.itemStarts.length; position++) {
            View child = this.holders.get(position).itemView;
            getItemOffsetsFor(child);
            int left = (vertical ? this.itemCrossStarts[position] : this.itemStarts[position]) + this.offsets.left;
            int top = (vertical ? this.itemStarts[position] : this.itemCrossStarts[position]) + this.offsets.top;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        if (this.pendingPosition != NO_POSITION) {
            int position = this.pendingPosition;
            this.pendingPosition = NO_POSITION;
            scrollToPositionWithOffset(position, this.pendingOffset);
        } else {
            scrollToOffset(currentOffset());
        }
        dispatchScrolled(0, 0);
    }

    private int viewportLength() {
        return vertical() ? getHeight() : getWidth();
    }

    private int maxOffset() {
        return Math.max(0, this.contentLength - viewportLength());
    }

    private int currentOffset() {
        return vertical() ? getScrollY() : getScrollX();
    }

    private void scrollToOffset(int offset) {
        int target = Math.max(0, Math.min(offset, maxOffset()));
        if (vertical()) {
            scrollTo(0, target);
        } else {
            scrollTo(target, 0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        dispatchScrolled(l - oldl, t - oldt);
    }

    private void dispatchScrolled(int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(this.scrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    private void setScrollState(int newState) {
        if (this.scrollState == newState) {
            return;
        }
        this.scrollState = newState;
        for (OnScrollListener listener : new ArrayList<>(this.scrollListeners)) {
            listener.onScrollStateChanged(this, newState);
        }
    }

    public int getScrollState() {
        return this.scrollState;
    }

    // ----- scrolling to positions -----

    public void scrollToPosition(int position) {
        scrollToPositionWithOffset(position, 0);
    }

    public void smoothScrollToPosition(int position) {
        // The state goes to SETTLING and back to IDLE within this call around an instant jump,
        // while the library animates and reports IDLE only when the scroll ends.
        setScrollState(SCROLL_STATE_SETTLING);
        scrollToPosition(position);
        setScrollState(SCROLL_STATE_IDLE);
    }

    void scrollToPositionWithOffset(int position, int offset) {
        if (position < 0) {
            return;
        }
        if (position >= this.itemStarts.length || isLayoutRequested()) {
            this.pendingPosition = position;
            this.pendingOffset = offset;
            requestLayout();
            return;
        }
        int start = this.itemStarts[position] - (vertical() ? getPaddingTop() : getPaddingLeft());
        scrollToOffset(start - offset);
    }

    public void scrollBy(int x, int y) {
        scrollToOffset(currentOffset() + (vertical() ? y : x));
    }

    int findFirstVisibleItemPosition() {
        int offset = currentOffset();
        int end = offset + viewportLength();
        boolean vertical = vertical();
        for (int position = 0; position < this.holders.size() && position < this.itemStarts.length; position++) {
            View child = this.holders.get(position).itemView;
            int childStart = vertical ? child.getTop() : child.getLeft();
            int childEnd = vertical ? child.getBottom() : child.getRight();
            if (childEnd > offset && childStart < end) {
                return position;
            }
        }
        return NO_POSITION;
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rect, boolean immediate) {
        // The immediate flag is ignored and the scroll is always instant, while the library
        // scrolls smoothly when it is false.
        boolean vertical = vertical();
        int start = (vertical ? child.getTop() + rect.top : child.getLeft() + rect.left);
        int end = start + (vertical ? rect.height() : rect.width());
        int offset = currentOffset();
        int viewStart = offset + (vertical ? getPaddingTop() : getPaddingLeft());
        int viewEnd = offset + viewportLength() - (vertical ? getPaddingBottom() : getPaddingRight());
        int delta = 0;
        if (start < viewStart) {
            delta = start - viewStart;
        } else if (end > viewEnd) {
            delta = Math.min(end - viewEnd, start - viewStart);
        }
        if (delta == 0) {
            return false;
        }
        setScrollState(SCROLL_STATE_SETTLING);
        scrollToOffset(offset + delta);
        setScrollState(SCROLL_STATE_IDLE);
        return true;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        // Uses the whole child's bounds, while the library brings the focused descendant's
        // rectangle on screen.
        Rect rect = new Rect(0, 0, child.getWidth(), child.getHeight());
        requestChildRectangleOnScreen(child, rect, true);
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return getScrollX();
    }

    @Override
    public int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    public int computeVerticalScrollRange() {
        return vertical() ? this.contentLength : getHeight();
    }

    @Override
    public int computeHorizontalScrollRange() {
        return vertical() ? getWidth() : this.contentLength;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new LayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    // ----- nested types -----

    /** Item layout params; they carry the item's holder. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        ViewHolder holder;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** Adapter: creates and binds the holders. recycler.GridAdapter and Q0.I_2 extend it. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public void onBindViewHolder(VH holder, int position) {
        }

        /**
         * In the library getItemCount and onBindViewHolder are abstract; here they default to 0
         * and to doing nothing.
         */
        public int getItemCount() {
            return 0;
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(this.observers)) {
                view.rebuild();
            }
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView view : new ArrayList<>(this.observers)) {
                view.rebind(position);
            }
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (int position = positionStart; position < positionStart + itemCount; position++) {
                notifyItemChanged(position);
            }
        }

        /**
         * Insert and remove notices rebuild and rebind every holder at once, instead of the
         * library's positional update with animations.
         */
        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }

    /** One item's views. recycler.RowHolder and Q0.i0 extend it. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;
        RecyclerView owner;
        Adapter bindingAdapter;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getBindingAdapterPosition() {
            if (this.owner == null || this.bindingAdapter == null || this.owner.getAdapter() != this.bindingAdapter) {
                return NO_POSITION;
            }
            return this.position;
        }

        public final int getAdapterPosition() {
            return getBindingAdapterPosition();
        }

        public final int getLayoutPosition() {
            return this.position;
        }

        public final int getItemViewType() {
            return this.itemViewType;
        }
    }

    /** Lays the items out: orientation and spanCount. Q0.Q_2 extends it. */
    public abstract static class LayoutManager {
        protected RecyclerView recyclerView;
        protected int orientation = VERTICAL;
        protected int spanCount = 1;

        public int getChildCount() {
            return this.recyclerView == null ? 0 : this.recyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return this.recyclerView == null ? null : this.recyclerView.getChildAt(index);
        }

        public void scrollToPosition(int position) {
            if (this.recyclerView != null) {
                this.recyclerView.scrollToPosition(position);
            }
        }
    }

    /** Adds space around items. */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /** Layout state handed to decorations. */
    public static class State {
    }

    /** Hears scrolling. Q0.U_2 extends it. */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** Holds holders between data changes, by view type; a() is its shrunk clear(). */
    public static class RecycledViewPool {
        private final SparseArray<ArrayList<ViewHolder>> scrap = new SparseArray<>();

        public void clear() {
            this.scrap.clear();
        }

        public void a() {
            clear();
        }

        public void putRecycledView(ViewHolder holder) {
            ArrayList<ViewHolder> list = this.scrap.get(holder.itemViewType);
            if (list == null) {
                list = new ArrayList<>();
                this.scrap.put(holder.itemViewType, list);
            }
            // No cap per view type here, while the library's pool keeps at most five holders of a
            // type by default and drops the rest.
            list.add(holder);
        }

        public ViewHolder getRecycledView(int viewType) {
            ArrayList<ViewHolder> list = this.scrap.get(viewType);
            return list == null || list.isEmpty() ? null : list.remove(list.size() - 1);
        }
    }
}
