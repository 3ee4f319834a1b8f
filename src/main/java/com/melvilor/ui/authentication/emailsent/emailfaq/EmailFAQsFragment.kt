/*
 * Shows an email FAQ screen that binds its layout, pads the top bar and scroll view for system
 * bars, and wires the back button to pop the navigation stack. It then collects the view model's
 * contact-us form URL while the view is at least started. Each non-null URL is put into a string
 * resource, parsed as HTML, and shown as clickable, accessible links in the troubleshooting
 * details text.
 */
package com.melvilor.ui.authentication.emailsent.emailfaq

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.FragmentEmailFaqsBinding
import com.melvilor.utils.applyNavigationBarsPadding
import com.melvilor.utils.applySafeDrawingPaddingTop
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class EmailFAQsFragment : Hilt_EmailFAQsFragment(R.layout.fragment_email_faqs) {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes of
     * the fragment's view.
     */
    private val viewModel by viewModels<EmailFAQsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is already inflated through the constructor, so the binding only attaches to
        // it; it is kept local and reaches the listener and the coroutine by capture.
        val binding = FragmentEmailFaqsBinding.bind(view)
        initBinding(binding)
        initFlowCollections(binding)
    }

    private fun initBinding(binding: FragmentEmailFaqsBinding) {
        binding.topBar.applySafeDrawingPaddingTop()
        binding.scrollView.applyNavigationBarsPadding()
        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun initFlowCollections(binding: FragmentEmailFaqsBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted on return,
            // so no text is set while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.contactUsFormUrl.collect {
                        // A null URL leaves whatever text the view already shows.
                        it?.let {
                            binding.troubleshootingTipsDetails.text = HtmlCompat.fromHtml(
                                binding.troubleshootingTipsDetails.resources.getString(
                                    R.string.troubleshoot_details_format,
                                    it
                                ),
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                            // Without a LinkMovementMethod, the links parsed from the HTML render
                            // but do not respond to taps.
                            binding.troubleshootingTipsDetails.movementMethod =
                                LinkMovementMethod()
                            // Lets accessibility services find and activate the clickable spans in
                            // this text.
                            binding.troubleshootingTipsDetails.let { view ->
                                ViewCompat.enableAccessibleClickableSpanSupport(view)
                            }
                        }
                    }
                }
            }
        }
    }
}
