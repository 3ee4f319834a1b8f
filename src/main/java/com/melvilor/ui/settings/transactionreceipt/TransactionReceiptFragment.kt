/*
 * Shows a transaction receipt for the order passed as a navigation argument, drawing a Compose
 * screen inside a view-binding wrapper layout. Once the view exists, the order goes to the view
 * model, which also supplies the survey and contact-form URLs that the screen and its callbacks
 * read. A process id is written on save and compared on create, so the survey is hidden whenever
 * state comes back in a process other than the one that saved it.
 */
package com.melvilor.ui.settings.transactionreceipt

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melvilor.FeatureFlags
import com.melvilor.PhotoPickerFragment
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.settings.transactionreceipt.composables.TransactionReceiptScreen
import com.melvilor.utils.launchCustomTab
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint
import jakarta.inject.Inject

@AndroidEntryPoint(PhotoPickerFragment::class)
class TransactionReceiptFragment : Hilt_TransactionReceiptFragment(R.layout.compose_view_wrapper) {

    companion object {
        private const val KEY_PROCESS_ID = "keyProcessId"
    }

    @Inject
    lateinit var featureFlags: FeatureFlags

    private val args: TransactionReceiptFragmentArgs by navArgs()

    private val receiptViewModel: TransactionReceiptViewModel by viewModels()

    /**
     * Read each time the screen composes, so it gives the view model's current value, with null
     * turned into an empty string.
     */
    private val surveyUrl: String
        get() = receiptViewModel.surveyUrl.value ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A state restored into a different process hides the survey
        if (savedInstanceState != null && savedInstanceState.getInt(KEY_PROCESS_ID, -1) != android.os.Process.myPid()) {
            receiptViewModel.hideSurvey()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Example: state saved under pid 4100 and restored after the process is recreated as pid
        // 5230 makes onCreate see a mismatch and call hideSurvey.
        outState.putInt(KEY_PROCESS_ID, android.os.Process.myPid())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ComposeViewWrapperBinding.bind(view)
        initBinding(binding)

        // Runs after the screen content is set, and runs again each time the view is recreated, as
        // on return from the back stack.
        receiptViewModel.handleFragmentViewCreation(args.transactionHistoryOrder)
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        // Initialize the composable for the TransactionReceiptScreen
        binding.composeView.setThemedContent {
            TransactionReceiptScreen(
                surveyUrl = surveyUrl,
                isCancelOrder = featureFlags.cancelOrder,
                onBackClick = { findNavController().popBackStack() },
                onSurveyError = { openContactUsWebView() },
                onShowPhotoPicker = ::launchPhotoPicker
            )
        }
    }

    private fun openContactUsWebView() {
        requireContext().launchCustomTab(receiptViewModel.contactUsFormUrl.value)
    }
}
