/*
 * Declares one method that receives a MissingSmilesFragment for member injection.
 */
package com.melvilor.ui.missingsmiles;

public interface MissingSmilesFragment_GeneratedInjector {
  void injectMissingSmilesFragment(MissingSmilesFragment missingSmilesFragment);
}
