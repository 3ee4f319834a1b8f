/*
 * Declares the method through which a Hilt component injects a ProductDetailsFragment instance.
 */
package com.melvilor.ui.order.productdetails;

public interface ProductDetailsFragment_GeneratedInjector {
  void injectProductDetailsFragment(ProductDetailsFragment productDetailsFragment);
}
