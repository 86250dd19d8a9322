package com.solrerio;

/**
 * A filter that decides about an {@link Item}.
 */
public interface ItemFilter {
    /**
     * Tests an {@link Item}.
     * @param item The {@link Item} to be tested.
     * @return True if the {@link Item} is accepted, false otherwise.
     */
    boolean accept(Item item);
}
