/*
 * Mutable, serializable entry for one sender. senderName is fixed at construction, while id,
 * title, subtitle, type, color and haptic start as null or 0 and are filled through setters.
 */
package com.portfolio.platform.data;

import java.io.Serializable;

public class AppFilterHistory implements Serializable {
    /**
     * Pinned so Java serialization accepts streams written by the same class shape instead of
     * computing a new UID from the class.
     */
    public static final long serialVersionUID = -2158356172743946820L;
    public String color;
    public String haptic;
    public int id;
    public final String senderName;
    public String subtitle;
    public String title;
    public String type;

    public AppFilterHistory(String senderName) {
        this.senderName = senderName;
    }

    public String getColor() {
        return this.color;
    }

    public String getHaptic() {
        return this.haptic;
    }

    public int getId() {
        return this.id;
    }

    public String getSenderName() {
        return this.senderName;
    }

    /**
     * The accessor pair for the field subtitle uses the name SubTitle, so code that finds
     * properties by accessor name sees SubTitle.
     */
    public String getSubTitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setHaptic(String haptic) {
        this.haptic = haptic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSubTitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
