/*
 * Supplies DialogTimes from TimeModule.provideDialogTimes, with no other inputs. get() delegates
 * to the static provideDialogTimes method, which rejects a null result. The module instance is
 * fixed when create() runs.
 */
package com.melvilor.di;

import com.melvilor.ui.orderprocessing.DialogTimes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeModule_ProvideDialogTimesFactory implements Factory<DialogTimes> {
  private final TimeModule module;

  private TimeModule_ProvideDialogTimesFactory(TimeModule module) {
    this.module = module;
  }

  @Override
  public DialogTimes get() {
    return provideDialogTimes(module);
  }

  public static TimeModule_ProvideDialogTimesFactory create(TimeModule module) {
    return new TimeModule_ProvideDialogTimesFactory(module);
  }

  public static DialogTimes provideDialogTimes(TimeModule module) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideDialogTimes());
  }
}
