/*
 * Declares one hook for injecting dependencies into a CreateAccountFragment instance.
 */
package com.melvilor.ui.authentication.createaccount;

public interface CreateAccountFragment_GeneratedInjector {
  void injectCreateAccountFragment(CreateAccountFragment createAccountFragment);
}
