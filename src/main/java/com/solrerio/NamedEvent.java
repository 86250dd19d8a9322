/*
 * Event builder whose name is normalized by the inherited config; toString lists the name and its
 * params.
 */
package com.solrerio;

public class NamedEvent extends ParamBuilder<NamedEvent> {
    public final String eventName;

    public NamedEvent(String name) {
        if (name != null) {
            this.eventName = config.normalize(name);
            return;
        }
        // A null name is rejected before any normalization.
        throw new NullPointerException("eventName must not be null");
    }

    public String getEventName() {
        return this.eventName;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{eventName:\"");
        sb.append(this.eventName);
        sb.append('\"');
        sb.append(", customAttributes:");
        sb.append(this.params);
        sb.append("}");
        return sb.toString();
    }
}
