/*
 * Declares the single method a Dagger component uses to inject a MenuCategoryDetailFragment.
 */
package com.melvilor.ui.order.menucategorydetail;

public interface MenuCategoryDetailFragment_GeneratedInjector {
  void injectMenuCategoryDetailFragment(MenuCategoryDetailFragment menuCategoryDetailFragment);
}
