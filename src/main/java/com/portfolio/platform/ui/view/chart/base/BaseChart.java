/*
 * Abstract chart container that splits its padded area among four child views and routes each
 * child's drawing, resizing and overlay touches back to overridable methods on itself. A subclass
 * calls initViews to create the children, then overrides the draw hooks to paint them and the size
 * hooks to react to resizing. When the chart's own size changes, onSizeChanged records the size
 * and padding and lays the children out. The background covers the whole inner area, the graph and
 * overlay cover the part above a strip legendHeight tall, and the legend fills that strip. Child
 * size changes write graphWidth, graphHeight and legendWidth into the shared fields before the
 * hooks run.
 */
package com.portfolio.platform.ui.view.chart.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.evlaria.frameworks.buttonservice.log.FLogger;

/**
 * Chart made of four stacked child views (background, graph, legend, overlay); each child forwards
 * its drawing and size changes to the overridable hooks of this class.
 */
public abstract class BaseChart extends ViewGroup {
    /**
     * Shared stateless helper whose only method is isPointInRect.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Set to the runtime class's simple name, so subclasses log under their own name.
     */
    public final String TAG;
    /**
     * The padding fields are copied from the view's padding in onSizeChanged, so a padding change
     * without a size change is not picked up until the next resize.
     */
    public int bottomPadding;
    /**
     * Whole chart size in pixels, recorded in onSizeChanged.
     */
    public int chartHeight;
    public int chartWidth;
    public GraphView graph;
    /**
     * The graph child's size, which GraphView.onSizeChanged writes before onGraphSizeChanged is
     * called.
     */
    public int graphHeight;
    public int graphWidth;
    public BackgroundView background;
    public OverlayView graphOverlay;
    public LegendView legend;
    /**
     * Height of the legend strip at the bottom of the inner area. Only setMLegendHeight changes it
     * and onSizeChanged reads it, so it must be set before the chart is sized; at its default 0
     * the legend gets zero height and the graph fills the inner area.
     */
    public int legendHeight;
    /**
     * Written from the legend child's width when it is resized; the legend's height is not updated
     * this way.
     */
    public int legendWidth;
    public int leftPadding;
    public int rightPadding;
    public int topPadding;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Edges count as inside, so a point on any side returns true; for rect (0,0)-(100,50), the
         * point (100,50) is inside and (100.5,50) is not.
         */
        public final boolean isPointInRect(PointF pointF, RectF rectF) {
            Intrinsics.checkParameterIsNotNull(pointF, "point");
            Intrinsics.checkParameterIsNotNull(rectF, "rect");
            float x = pointF.x;
            if (x <= rectF.right && x >= rectF.left) {
                float y = pointF.y;
                if (y <= rectF.bottom && y >= rectF.top) {
                    return true;
                }
            }
            return false;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The four constructors only set TAG; the children do not exist until initViews is called.
     */
    public BaseChart(Context context) {
        super(context);
        String simpleName = getClass().getSimpleName();
        if (simpleName == null) {
            simpleName = "BaseChart";
        }
        this.TAG = simpleName;
    }

    public BaseChart(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        String simpleName = getClass().getSimpleName();
        if (simpleName == null) {
            simpleName = "BaseChart";
        }
        this.TAG = simpleName;
    }

    public BaseChart(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        String simpleName = getClass().getSimpleName();
        if (simpleName == null) {
            simpleName = "BaseChart";
        }
        this.TAG = simpleName;
    }

    public BaseChart(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        String simpleName = getClass().getSimpleName();
        if (simpleName == null) {
            simpleName = "BaseChart";
        }
        this.TAG = simpleName;
    }

    /**
     * Creates and adds the four children. Their fields stay null until this runs, so
     * onSizeChanged, invalidateChildren and the child getters reach their uninitialized-property
     * branch before then. With default drawing order, the child index order sets the stacking:
     * background at the bottom, then graph, legend, and overlay on top. Touches go to the topmost
     * child first.
     */
    public void initViews() {
        // Calling this again adds four more children; the fields then refer only to the newest
        // set, and the earlier views stay in the hierarchy.
        FLogger.INSTANCE.getLocal().d(this.TAG, "initGraph");
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        GraphView graphView = new GraphView(context);
        this.graph = graphView;
        if (graphView != null) {
            addView(graphView);
            Context legendContext = getContext();
            Intrinsics.checkExpressionValueIsNotNull(legendContext, "context");
            LegendView legendView = new LegendView(legendContext);
            this.legend = legendView;
            if (legendView != null) {
                addView(legendView);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mLegend");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mGraph");
            throw null;
        }
        Context backgroundContext = getContext();
        Intrinsics.checkExpressionValueIsNotNull(backgroundContext, "context");
        BackgroundView backgroundView = new BackgroundView(backgroundContext);
        this.background = backgroundView;
        if (backgroundView != null) {
            addView(backgroundView, 0);
            Context overlayContext = getContext();
            Intrinsics.checkExpressionValueIsNotNull(overlayContext, "context");
            OverlayView overlayView = new OverlayView(overlayContext);
            this.graphOverlay = overlayView;
            if (overlayView != null) {
                addView(overlayView);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mGraphOverlay");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBackground");
            throw null;
        }
    }

    /**
     * Draw hooks: each default does nothing beyond rejecting a null canvas, and each is called
     * from the matching child's onDraw with a canvas in that child's local coordinates.
     */
    public void drawBackground(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
    }

    /**
     * Receives every touch that the overlay gets, in coordinates local to the overlay, which is
     * offset from the chart by leftPadding and topPadding. The default hands the event to View's
     * onTouchEvent for this chart, skipping any onTouchEvent override in a subclass; the result
     * becomes the overlay's return value.
     */
    public boolean handleTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkParameterIsNotNull(motionEvent, "event");
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Size hooks: empty by default; each receives the matching child's new and old size in pixels.
     */
    public void onBackgroundSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    }

    /**
     * Invalidates graph, legend, background and overlay in that order; if a child is not yet
     * assigned, it throws at that child after invalidating the ones before it.
     */
    public final void invalidateChildren() {
        View graphView = this.graph;
        if (graphView != null) {
            graphView.invalidate();
            View legendView = this.legend;
            if (legendView != null) {
                legendView.invalidate();
                View backgroundView = this.background;
                if (backgroundView != null) {
                    backgroundView.invalidate();
                    View overlayView = this.graphOverlay;
                    if (overlayView != null) {
                        overlayView.invalidate();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mGraphOverlay");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBackground");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mLegend");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mGraph");
            throw null;
        }
    }

    public void onOverlaySizeChanged(int width, int height, int oldWidth, int oldHeight) {
    }

    public void drawGraph(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
    }

    /**
     * Redraws all four children without invalidating the chart itself; it needs initViews to have
     * run.
     */
    public final void refresh() {
        invalidateChildren();
    }

    public void onGraphSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    }

    public void drawOverlay(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
    }

    public void onLegendSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    }

    public void drawLegend(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
    }

    /**
     * The child getters throw UninitializedPropertyAccessException until initViews or the matching
     * setter has assigned the child.
     */
    public final BackgroundView getMBackground() {
        BackgroundView backgroundView = this.background;
        if (backgroundView != null) {
            return backgroundView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBackground");
        throw null;
    }

    /**
     * The size and padding getters return the values last recorded, which stay 0 until the first
     * onSizeChanged unless they are set directly.
     */
    public final int getMBottomPadding() {
        return this.bottomPadding;
    }

    public final GraphView getMGraph() {
        GraphView graphView = this.graph;
        if (graphView != null) {
            return graphView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mGraph");
        throw null;
    }

    public final int getMGraphHeight() {
        return this.graphHeight;
    }

    public final OverlayView getMGraphOverlay() {
        OverlayView overlayView = this.graphOverlay;
        if (overlayView != null) {
            return overlayView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mGraphOverlay");
        throw null;
    }

    public final int getMGraphWidth() {
        return this.graphWidth;
    }

    public final int getMHeight() {
        return this.chartHeight;
    }

    public final int getMLeftPadding() {
        return this.leftPadding;
    }

    public final LegendView getMLegend() {
        LegendView legendView = this.legend;
        if (legendView != null) {
            return legendView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mLegend");
        throw null;
    }

    public final int getMLegendHeight() {
        return this.legendHeight;
    }

    public final int getMLegendWidth() {
        return this.legendWidth;
    }

    public final int getMRightPadding() {
        return this.rightPadding;
    }

    public final int getMTopPadding() {
        return this.topPadding;
    }

    public final int getMWidth() {
        return this.chartWidth;
    }

    public final String getTAG() {
        return this.TAG;
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.chartWidth = width;
        this.chartHeight = height;
        this.leftPadding = getPaddingLeft();
        this.topPadding = getPaddingTop();
        this.rightPadding = getPaddingRight();
        this.bottomPadding = getPaddingBottom();
        View graphView = this.graph;
        if (graphView != null) {
            // For a 400x300 chart with padding 10 on each side and legendHeight 40, the graph and
            // overlay span (10,10)-(390,250), the legend spans (10,250)-(390,290) and the
            // background spans (10,10)-(390,290).
            graphView.layout(this.leftPadding, this.topPadding, width - this.rightPadding, (height - this.legendHeight) - this.bottomPadding);
            View legendView = this.legend;
            if (legendView != null) {
                int left = this.leftPadding;
                legendView.layout(left, (height - this.legendHeight) - this.bottomPadding, width - this.rightPadding, height - this.bottomPadding);
                View backgroundView = this.background;
                if (backgroundView != null) {
                    backgroundView.layout(this.leftPadding, this.topPadding, width - this.rightPadding, height - this.bottomPadding);
                    View overlayView = this.graphOverlay;
                    if (overlayView != null) {
                        overlayView.layout(this.leftPadding, this.topPadding, width - this.rightPadding, (height - this.legendHeight) - this.bottomPadding);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mGraphOverlay");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBackground");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mLegend");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mGraph");
            throw null;
        }
    }

    /**
     * The child setters only swap the stored reference; they do not add the view to or remove it
     * from the hierarchy, so a replacement is laid out and invalidated but not drawn unless it is
     * added separately.
     */
    public final void setMBackground(BackgroundView backgroundView) {
        Intrinsics.checkParameterIsNotNull(backgroundView, "<set-?>");
        this.background = backgroundView;
    }

    public final void setMBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public final void setMGraph(GraphView graphView) {
        Intrinsics.checkParameterIsNotNull(graphView, "<set-?>");
        this.graph = graphView;
    }

    /**
     * Setting this does not move any child, and the graph's next resize overwrites it.
     */
    public final void setMGraphHeight(int graphHeight) {
        this.graphHeight = graphHeight;
    }

    public final void setMGraphOverlay(OverlayView overlayView) {
        Intrinsics.checkParameterIsNotNull(overlayView, "<set-?>");
        this.graphOverlay = overlayView;
    }

    public final void setMGraphWidth(int graphWidth) {
        this.graphWidth = graphWidth;
    }

    public final void setMHeight(int chartHeight) {
        this.chartHeight = chartHeight;
    }

    public final void setMLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public final void setMLegend(LegendView legendView) {
        Intrinsics.checkParameterIsNotNull(legendView, "<set-?>");
        this.legend = legendView;
    }

    /**
     * Not applied until the chart's next onSizeChanged lays out the children again.
     */
    public final void setMLegendHeight(int legendHeight) {
        this.legendHeight = legendHeight;
    }

    public final void setMLegendWidth(int legendWidth) {
        this.legendWidth = legendWidth;
    }

    public final void setMRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public final void setMTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public final void setMWidth(int chartWidth) {
        this.chartWidth = chartWidth;
    }

    /**
     * Bottom-most child, which also covers the legend strip; it forwards its drawing and size
     * changes to the chart.
     */
    public final class BackgroundView extends View {
        public BackgroundView(Context context) {
            super(context);
            Intrinsics.checkParameterIsNotNull(context, "context");
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }

        @Override
        public void onDraw(Canvas canvas) {
            Intrinsics.checkParameterIsNotNull(canvas, "canvas");
            super.onDraw(canvas);
            BaseChart.this.drawBackground(canvas);
        }

        @Override
        public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
            super.onSizeChanged(width, height, oldWidth, oldHeight);
            BaseChart.this.onBackgroundSizeChanged(width, height, oldWidth, oldHeight);
        }
    }

    public final class GraphView extends View {
        public GraphView(Context context) {
            super(context);
            Intrinsics.checkParameterIsNotNull(context, "context");
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }

        @Override
        public void onDraw(Canvas canvas) {
            Intrinsics.checkParameterIsNotNull(canvas, "canvas");
            super.onDraw(canvas);
            BaseChart.this.drawGraph(canvas);
        }

        @Override
        public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
            super.onSizeChanged(width, height, oldWidth, oldHeight);
            // Records the new size before calling the hook, so onGraphSizeChanged can read the
            // updated values through getMGraphWidth and getMGraphHeight.
            BaseChart.this.setMGraphWidth(width);
            BaseChart.this.setMGraphHeight(height);
            BaseChart.this.onGraphSizeChanged(width, height, oldWidth, oldHeight);
        }
    }

    public final class LegendView extends View {
        public LegendView(Context context) {
            super(context);
            Intrinsics.checkParameterIsNotNull(context, "context");
        }

        @Override
        public void onDraw(Canvas canvas) {
            Intrinsics.checkParameterIsNotNull(canvas, "canvas");
            super.onDraw(canvas);
            BaseChart.this.drawLegend(canvas);
        }

        @Override
        public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
            super.onSizeChanged(width, height, oldWidth, oldHeight);
            // Records only the width; the legend's height is decided by the chart's legendHeight
            // during layout.
            BaseChart.this.setMLegendWidth(width);
            BaseChart.this.onLegendSizeChanged(width, height, oldWidth, oldHeight);
        }
    }

    public final class OverlayView extends View {
        public OverlayView(Context context) {
            super(context);
            Intrinsics.checkParameterIsNotNull(context, "context");
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }

        @Override
        public void onDraw(Canvas canvas) {
            Intrinsics.checkParameterIsNotNull(canvas, "canvas");
            super.onDraw(canvas);
            BaseChart.this.drawOverlay(canvas);
        }

        @Override
        public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
            super.onSizeChanged(width, height, oldWidth, oldHeight);
            BaseChart.this.onOverlaySizeChanged(width, height, oldWidth, oldHeight);
        }

        /**
         * Only the overlay forwards touches; the background, graph and legend keep View's default
         * touch handling.
         */
        @Override
        public boolean onTouchEvent(MotionEvent motionEvent) {
            Intrinsics.checkParameterIsNotNull(motionEvent, "event");
            return BaseChart.this.handleTouchEvent(motionEvent);
        }
    }
}
