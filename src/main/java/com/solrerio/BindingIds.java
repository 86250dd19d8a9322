/*
 * Exposes one constant integer identifier named dataBinding for lookup elsewhere.
 */
package com.solrerio;

public final class BindingIds {
  public static final int dataBinding = 2131362112;
}
