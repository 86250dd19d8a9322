/*
 * Runnable that passes its stored item to the owner's handleItem when run, keeping both from
 * construction so the handling can be queued for later.
 */
package com.solrerio;

public final class ItemRunnableTask implements Runnable {
    public final ItemModel item;
    public final ServiceHost2 owner;

    public ItemRunnableTask(ServiceHost2 serviceHost2, ItemModel itemModel) {
        this.owner = serviceHost2;
        this.item = itemModel;
    }

    @Override
    public final void run() {
        this.owner.handleItem(this.item);
    }
}
