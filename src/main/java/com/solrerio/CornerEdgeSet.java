/*
 * Holds one GestureListenerAdapter for each corner and one EdgeShape for each side. All eight
 * start as shared static defaults. Only the top edge has a setter, though every field is public.
 */
package com.solrerio;

public class CornerEdgeSet {
    /**
     * One object shared by every new instance, so mutating it changes the corners of every set
     * still pointing at the default.
     */
    public static final GestureListenerAdapter DEFAULT_CORNER = new GestureListenerAdapter();
    public static final EdgeShape DEFAULT_EDGE = new EdgeShape();
    public EdgeShape bottomEdge;
    public GestureListenerAdapter bottomLeft;
    public GestureListenerAdapter bottomRight;
    public EdgeShape leftEdge;
    public EdgeShape rightEdge;
    public EdgeShape topEdge;
    public GestureListenerAdapter topLeft;
    public GestureListenerAdapter topRight;

    /**
     * All four corners reference the same DEFAULT_CORNER and all four edges the same DEFAULT_EDGE.
     * A reference comparison against these constants therefore tells whether a field has been
     * replaced.
     */
    public CornerEdgeSet() {
        GestureListenerAdapter gestureListenerAdapter = DEFAULT_CORNER;
        this.topLeft = gestureListenerAdapter;
        this.topRight = gestureListenerAdapter;
        this.bottomLeft = gestureListenerAdapter;
        this.bottomRight = gestureListenerAdapter;
        EdgeShape edgeShape = DEFAULT_EDGE;
        this.topEdge = edgeShape;
        this.rightEdge = edgeShape;
        this.bottomEdge = edgeShape;
        this.leftEdge = edgeShape;
    }

    public EdgeShape getBottomEdge() {
        return this.bottomEdge;
    }

    public GestureListenerAdapter getBottomLeft() {
        return this.bottomLeft;
    }

    public GestureListenerAdapter getBottomRight() {
        return this.bottomRight;
    }

    public EdgeShape getLeftEdge() {
        return this.leftEdge;
    }

    public EdgeShape getRightEdge() {
        return this.rightEdge;
    }

    public EdgeShape getTopEdge() {
        return this.topEdge;
    }

    public GestureListenerAdapter getTopLeft() {
        return this.topLeft;
    }

    public GestureListenerAdapter getTopRight() {
        return this.topRight;
    }

    public void setTopEdge(EdgeShape edgeShape) {
        this.topEdge = edgeShape;
    }
}
