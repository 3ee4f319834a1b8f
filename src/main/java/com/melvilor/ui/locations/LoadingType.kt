/*
 * Names two ways of loading: a default load or a retry.
 */
package com.melvilor.ui.locations

enum class LoadingType {
    DEFAULT,
    RETRY
}
