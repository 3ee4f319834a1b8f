/*
 * Declares the one method that injects dependencies into a PersonalInfoFragment.
 */
package com.melvilor.ui.settings.personalinfo;

public interface PersonalInfoFragment_GeneratedInjector {
  void injectPersonalInfoFragment(PersonalInfoFragment personalInfoFragment);
}
