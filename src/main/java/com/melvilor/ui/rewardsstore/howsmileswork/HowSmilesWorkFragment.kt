/*
 * Hosts the HowSmilesWorkScreen composable inside this fragment's layout. Once the view exists, it
 * binds the layout and sets themed Compose content whose back action pops the navigation back
 * stack.
 */
package com.melvilor.ui.rewardsstore.howsmileswork

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.FragmentHowSmilesWorkBinding
import com.melvilor.ui.rewardsstore.howsmileswork.composables.HowSmilesWorkScreen
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class HowSmilesWorkFragment : Hilt_HowSmilesWorkFragment(R.layout.fragment_how_smiles_work) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind is used rather than inflate because the constructor's layout id already inflated
        // the view.
        val binding = FragmentHowSmilesWorkBinding.bind(view)
        initBinding(binding)
    }

    private fun initBinding(binding: FragmentHowSmilesWorkBinding) {
        binding.howSmilesWorkComposeView.setThemedContent {
            // findNavController runs only when back is clicked, not when the content is set.
            HowSmilesWorkScreen(
                onBackClick = { findNavController().popBackStack() },
            )
        }
    }
}
