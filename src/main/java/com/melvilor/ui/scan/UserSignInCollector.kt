/*
 * For each emitted user, asks the view model to fetch scan data, but only when that user is signed
 * in.
 */
package com.melvilor.ui.scan

import com.melvilor.data.models.User
import kotlinx.coroutines.flow.FlowCollector

private class UserSignInCollector(
    private val viewModel: ScanViewModel
) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        if (value.isSignedIn()) {
            viewModel.fetchUserScanData()
        }
    }
}
