/*
 * Integer ids for bindable variables; setVariable compares incoming ids against viewModel.
 */
package com.alvevex.app;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
