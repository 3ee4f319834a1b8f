/*
 * Injects the idling resource field of an OrderProcessingDialog from a provider. injectMembers
 * asks the provider for one value per call and hands it to the static injectIdlingResource, which
 * writes the field directly, so the dialog's field must be visible in this package.
 */
package com.melvilor.ui.orderprocessing;

import com.melvilor.ScootersCountingIdlingResource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderProcessingDialog_MembersInjector implements MembersInjector<OrderProcessingDialog> {
  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  public OrderProcessingDialog_MembersInjector(
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    this.idlingResourceProvider = idlingResourceProvider;
  }

  public static MembersInjector<OrderProcessingDialog> create(
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    return new OrderProcessingDialog_MembersInjector(idlingResourceProvider);
  }

  @Override
  public void injectMembers(OrderProcessingDialog instance) {
    injectIdlingResource(instance, idlingResourceProvider.get());
  }

  public static void injectIdlingResource(OrderProcessingDialog instance,
      ScootersCountingIdlingResource idlingResource) {
    // This is a plain assignment with no null check, so a null from the provider is stored as is.
    instance.idlingResource = idlingResource;
  }
}
