/*
 * Holds a dialog's title and message as string resource IDs, not text.
 */
package com.melvilor.models

import androidx.annotation.StringRes

data class DialogMessageDetails(@StringRes val title: Int, @StringRes val message: Int)
