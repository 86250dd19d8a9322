/*
 * Fixed ScreenLayout with ten blocks and constant constructor arguments; getLayoutResource returns
 * one value for indexes up to 8 and another value above 8.
 */
package com.solrerio;

public final class ScreenLayoutSpec extends ScreenLayout {
    @Override // com.solrerio.ScreenLayout
    public int getBlockCount() {
        return 10;
    }

    @Override // com.solrerio.ScreenLayout
    public int getLayoutResource(int i) {
        return i <= 8 ? 156 : 155;
    }

    public ScreenLayoutSpec() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }
}
