/*
 * Declares the method a component calls to inject a HomeFragment.
 */
package com.melvilor.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
