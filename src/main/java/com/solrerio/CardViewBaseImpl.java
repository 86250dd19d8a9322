/*
 * Renders a card through a RoundRectDrawable that serves as the delegate's background. initialize
 * builds and attaches the drawable, the getters and setters read or change it through getDrawable,
 * and updatePadding pushes its padding and minimum size back to the delegate. initStatic installs
 * one draw routine on RoundRectDrawable that fills a rounded rectangle from four quarter-circle
 * wedges and three bands, using this instance's tempBounds as scratch space. setRadius and
 * setMaxElevation re-run updatePadding after changing the drawable; setElevation does not.
 */
package com.solrerio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class CardViewBaseImpl implements CardViewImpl {
    /**
     * Scratch bounds for the corner arcs, set anew on each draw, so no RectF is allocated per
     * frame.
     */
    public final RectF tempBounds;

    public CardViewBaseImpl() {
        this.tempBounds = new RectF();
    }

    /**
     * The getters, setters, updatePadding and invalidate all go through this cast, so the
     * background must be the RoundRectDrawable installed by initialize, or a ClassCastException
     * follows.
     */
    public final RoundRectDrawable getDrawable(CardViewDelegate cardViewDelegate) {
        return (RoundRectDrawable) cardViewDelegate.getCardBackground();
    }

    @Override
    public ColorStateList getBackgroundColor(CardViewDelegate cardViewDelegate) {
        return getDrawable(cardViewDelegate).getColor();
    }

    @Override
    public float getElevation(CardViewDelegate cardViewDelegate) {
        return getDrawable(cardViewDelegate).getShadowSize();
    }

    @Override
    public float getMinHeight(CardViewDelegate cardViewDelegate) {
        return getDrawable(cardViewDelegate).getMinHeight();
    }

    @Override
    public float getMinWidth(CardViewDelegate cardViewDelegate) {
        return getDrawable(cardViewDelegate).getMinWidth();
    }

    @Override
    public float getMaxElevation(CardViewDelegate cardViewDelegate) {
        // Max elevation is the maximum shadow size, not the current shadow size.
        return getDrawable(cardViewDelegate).getMaxShadowSize();
    }

    @Override
    public float getRadius(CardViewDelegate cardViewDelegate) {
        return getDrawable(cardViewDelegate).getCornerRadius();
    }

    @Override
    public void initialize(CardViewDelegate cardViewDelegate, Context context, ColorStateList colorStateList, float radius, float elevation, float maxElevation) {
        RoundRectDrawable createDrawable = createDrawable(context, colorStateList, radius, elevation, maxElevation);
        // The overlap flag is copied onto the drawable before it is attached as the background.
        createDrawable.setCornerOverlapPrevented(cardViewDelegate.getPreventCornerOverlap());
        cardViewDelegate.setCardBackground(createDrawable);
        // updatePadding reads the drawable back through getDrawable, so it has to run after
        // setCardBackground.
        updatePadding(cardViewDelegate);
    }

    @Override
    public void initStatic() {
        // Assigns a static field, so the routine applies class-wide, yet it draws into this
        // instance's tempBounds.
        RoundRectDrawable.drawCallback = new RoundRectDrawable.DrawCallback() {
            @Override
            public void drawRoundRect(Canvas canvas, RectF rectF, float cornerRadius, Paint paint) {
                float diameter = 2.0f * cornerRadius;
                // width and height are the distances between opposite corner centres; for a 100x50
                // rect with radius 10, the arc radius is 10.5, width 79 and height 29, so the
                // first centre (10.5, 10.5) moves to (89.5, 10.5) and then to (89.5, 39.5).
                float width = (rectF.width() - diameter) - 1.0f;
                float height = (rectF.height() - diameter) - 1.0f;
                // Below radius 1 no arcs are drawn, and the middle band alone covers the rect
                // except a strip under one pixel at the top and bottom.
                if (cornerRadius >= 1.0f) {
                    float arcRadius = cornerRadius + 0.5f;
                    CardViewBaseImpl.this.tempBounds.set(-arcRadius, -arcRadius, arcRadius, arcRadius);
                    // Each step translates to the next corner centre and rotates 90 degrees, so
                    // the same 180 to 270 degree wedge lands top-left, top-right, bottom-right,
                    // then bottom-left; restoreToCount undoes all of these transforms.
                    int save = canvas.save();
                    canvas.translate(rectF.left + arcRadius, rectF.top + arcRadius);
                    canvas.drawArc(CardViewBaseImpl.this.tempBounds, 180.0f, 90.0f, true, paint);
                    canvas.translate(width, 0.0f);
                    canvas.rotate(90.0f);
                    canvas.drawArc(CardViewBaseImpl.this.tempBounds, 180.0f, 90.0f, true, paint);
                    canvas.translate(height, 0.0f);
                    canvas.rotate(90.0f);
                    canvas.drawArc(CardViewBaseImpl.this.tempBounds, 180.0f, 90.0f, true, paint);
                    canvas.translate(width, 0.0f);
                    canvas.rotate(90.0f);
                    canvas.drawArc(CardViewBaseImpl.this.tempBounds, 180.0f, 90.0f, true, paint);
                    canvas.restoreToCount(save);
                    // Top and bottom bands between the arcs, widened by one pixel on each side so
                    // they overlap the wedges.
                    canvas.drawRect((rectF.left + arcRadius) - 1.0f, rectF.top, (rectF.right - arcRadius) + 1.0f, rectF.top + arcRadius, paint);
                    canvas.drawRect((rectF.left + arcRadius) - 1.0f, rectF.bottom - arcRadius, (rectF.right - arcRadius) + 1.0f, rectF.bottom, paint);
                }
                // Middle band spans the full width from top plus radius to bottom minus radius,
                // and it is drawn whether or not the corners were.
                canvas.drawRect(rectF.left, rectF.top + cornerRadius, rectF.right, rectF.bottom - cornerRadius, paint);
            }
        };
    }

    @Override
    public void releaseResources(CardViewDelegate cardViewDelegate) {
    }

    @Override
    public void setBackgroundColor(CardViewDelegate cardViewDelegate, ColorStateList colorStateList) {
        getDrawable(cardViewDelegate).setColor(colorStateList);
    }

    @Override
    public void setElevation(CardViewDelegate cardViewDelegate, float elevation) {
        // Only the shadow size changes here; padding is not recomputed, unlike setMaxElevation and
        // setRadius.
        getDrawable(cardViewDelegate).setShadowSize(elevation);
    }

    @Override
    public void setMaxElevation(CardViewDelegate cardViewDelegate, float maxElevation) {
        getDrawable(cardViewDelegate).setMaxShadowSize(maxElevation);
        updatePadding(cardViewDelegate);
    }

    @Override
    public void setRadius(CardViewDelegate cardViewDelegate, float radius) {
        getDrawable(cardViewDelegate).setCornerRadius(radius);
        updatePadding(cardViewDelegate);
    }

    @Override
    public void updatePadding(CardViewDelegate cardViewDelegate) {
        Rect rect = new Rect();
        getDrawable(cardViewDelegate).fillPadding(rect);
        // Minimum sizes are rounded up with ceil, so 12.2 becomes 13 pixels.
        cardViewDelegate.setMinSize((int) Math.ceil(getMinHeight(cardViewDelegate)), (int) Math.ceil(getMinWidth(cardViewDelegate)));
        cardViewDelegate.setShadowPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public void invalidate(CardViewDelegate cardViewDelegate) {
        // Re-reads the delegate's corner-overlap flag, then recomputes padding from the updated
        // drawable.
        getDrawable(cardViewDelegate).setCornerOverlapPrevented(cardViewDelegate.getPreventCornerOverlap());
        updatePadding(cardViewDelegate);
    }

    public final RoundRectDrawable createDrawable(Context context, ColorStateList colorStateList, float radius, float elevation, float maxElevation) {
        return new RoundRectDrawable(context.getResources(), colorStateList, radius, elevation, maxElevation);
    }
}
