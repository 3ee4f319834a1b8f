/*
 * Declares the call the component uses to inject an AdyenDropInService's fields.
 */
package com.melvilor.payment;

public interface AdyenDropInService_GeneratedInjector {
  void injectAdyenDropInService(AdyenDropInService adyenDropInService);
}
