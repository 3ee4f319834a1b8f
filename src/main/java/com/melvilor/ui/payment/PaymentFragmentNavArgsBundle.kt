/*
 * Returns the fragment's arguments Bundle, throwing IllegalStateException instead of returning
 * null when the fragment has none set.
 */
package com.melvilor.ui.payment

import android.os.Bundle
import androidx.fragment.app.Fragment

class PaymentFragmentNavArgsBundle(private val navArgs: Fragment): () -> Bundle {
	public override operator fun invoke(): Bundle {
		val arguments: Bundle? = this.navArgs.getArguments()
		if (arguments == null) {
			throw IllegalStateException("Fragment " + this.navArgs + " has null arguments")
		} else {
			return arguments
		}
	}
}
