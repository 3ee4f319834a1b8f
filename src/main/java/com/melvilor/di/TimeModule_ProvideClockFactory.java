/*
 * Supplies a java.time Clock from TimeModule.provideClock. The static provideClock rejects a null.
 * get() does no caching of its own, so each call runs the module method again.
 */
package com.melvilor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.Clock;

public final class TimeModule_ProvideClockFactory implements Factory<Clock> {
  private final TimeModule module;

  private TimeModule_ProvideClockFactory(TimeModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    return provideClock(module);
  }

  public static TimeModule_ProvideClockFactory create(TimeModule module) {
    return new TimeModule_ProvideClockFactory(module);
  }

  /**
   * A null Clock from the module throws a NullPointerException instead of being returned.
   */
  public static Clock provideClock(TimeModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideClock());
  }
}
