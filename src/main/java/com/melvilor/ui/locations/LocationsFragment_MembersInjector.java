/*
 * Fills the three injected fields of a LocationsFragment from Dagger providers. create wraps the
 * providers in an injector. injectMembers then takes one value from each provider and hands it to
 * a static setter, which writes the fragment's field directly. The setters are public and static,
 * so they can also be called on their own with values that are already built.
 */
package com.melvilor.ui.locations;

import com.melvilor.di.ApplicationScope;
import com.melvilor.map.MapManager;
import com.melvilor.permissions.PermissionsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class LocationsFragment_MembersInjector implements MembersInjector<LocationsFragment> {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<MapManager> mapManagerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  /**
   * Private, so instances come only through create, which takes the providers in the same order.
   */
  private LocationsFragment_MembersInjector(Provider<CoroutineScope> applicationScopeProvider,
      Provider<MapManager> mapManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.mapManagerProvider = mapManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public void injectMembers(LocationsFragment instance) {
    // Values are requested in a fixed order: scope, map manager, permissions manager. If a
    // provider throws, the fields before it are already assigned and the fields after it stay
    // unset.
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectMapManager(instance, mapManagerProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
  }

  public static MembersInjector<LocationsFragment> create(
      Provider<CoroutineScope> applicationScopeProvider, Provider<MapManager> mapManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new LocationsFragment_MembersInjector(applicationScopeProvider, mapManagerProvider, permissionsManagerProvider);
  }

  /**
   * The ApplicationScope qualifier records which CoroutineScope binding the fragment's
   * applicationScope field expects.
   */
  @ApplicationScope
  public static void injectApplicationScope(LocationsFragment instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  public static void injectMapManager(LocationsFragment instance, MapManager mapManager) {
    instance.mapManager = mapManager;
  }

  /**
   * Each setter assigns the field as given, with no null check and no return value.
   */
  public static void injectPermissionsManager(LocationsFragment instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }
}
