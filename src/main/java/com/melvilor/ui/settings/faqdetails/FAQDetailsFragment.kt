/*
 * Shows a back-navigable list of FAQ detail items received through navigation arguments. Once the
 * view exists it is bound, insets are applied to the top bar and the list, and the adapter gets a
 * copy of the argument array.
 */
package com.melvilor.ui.settings.faqdetails

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melvilor.R
import com.melvilor.databinding.FragmentFaqDetailsBinding
import com.melvilor.utils.applyNavigationBarsPadding
import com.melvilor.utils.applySafeDrawingPaddingTop

class FAQDetailsFragment : Fragment(R.layout.fragment_faq_details) {
    /**
     * Read lazily from the fragment arguments, so a missing or null list throws only on first
     * access.
     */
    private val args: FAQDetailsFragmentArgs by navArgs()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initBinding(FragmentFaqDetailsBinding.bind(view))
    }

    private fun initBinding(binding: FragmentFaqDetailsBinding) =
        with(binding) {
            topBar.applySafeDrawingPaddingTop()
            faqDetailsListView.applyNavigationBarsPadding()
            backButton.setOnClickListener {
                findNavController().popBackStack()
            }
            val adapter = FAQDetailsItemAdapter()
            faqDetailsListView.adapter = adapter
            // submitList takes a List, so the argument array is converted first.
            adapter.submitList(args.faqDetailsList.toList())
        }
}
