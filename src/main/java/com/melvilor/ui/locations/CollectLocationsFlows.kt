/*
 * Starts ten child coroutines in the receiver scope, one per locations observer, without waiting
 * for any of them. Eight get both the fragment and its view binding, while the third and tenth get
 * only the fragment. They run independently, and cancelling the scope cancels all of them.
 */
package com.melvilor.ui.locations

import com.melvilor.databinding.FragmentLocationsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.collectLocationsFlows(
  fragment: LocationsFragment,
  binding: FragmentLocationsBinding,
) {
  launch { observeLocationsFlow1(fragment, binding)  }
  launch { observeLocationsFlow2(fragment, binding)  }
  launch { observeLocationsFlow3(fragment)  }
  launch { observeLocationsFlow4(fragment, binding)  }
  launch { observeLocationsFlow5(fragment, binding)  }
  launch { observeLocationsFlow6(fragment, binding)  }
  launch { observeLocationsFlow7(fragment, binding)  }
  launch { observeLocationsFlow8(fragment, binding)  }
  launch { observeLocationsFlow9(fragment, binding)  }
  launch { observeLocationsFlow10(fragment)  }
}
