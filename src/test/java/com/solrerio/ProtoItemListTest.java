package com.solrerio;

import static org.junit.Assert.assertSame;

import org.junit.Test;

/** A list of items hands back the item at the index asked for. */
public class ProtoItemListTest {

    @Test
    public void getItemReturnsTheItemAtTheIndex() {
        ProtoItem.Builder second = new ProtoItem.Builder();
        ProtoItemList.Builder builder = ProtoItemList.newBuilder().addItem(new ProtoItem.Builder()).addItem(second);
        assertSame(second.build(), builder.getItem(1));
        assertSame(second.build(), builder.build().getItem(1));
    }
}
