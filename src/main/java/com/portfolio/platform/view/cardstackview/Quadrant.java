package com.portfolio.platform.view.cardstackview;

/**
 * Quarter of the plane that a drag from one point to another points into, in screen coordinates
 * (y grows downwards).
 */
public enum Quadrant {
    TopLeft,
    TopRight,
    BottomLeft,
    BottomRight
}
