/*
 * Shows a read-only list of loyalty tiers taken from the navigation arguments, plus a back button
 * that pops the back stack. When the view is created, it is bound and passed to initBinding.
 * initBinding pads the top bar and the list for system insets, attaches a new tier adapter and
 * submits the tiers from the arguments.
 */
package com.melvilor.ui.rewardsoriginal

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.melvilor.R
import com.melvilor.databinding.FragmentRewardDetailsOriginalBinding
import com.melvilor.utils.applyNavigationBarsPadding
import com.melvilor.utils.applySafeDrawingPaddingTop

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class OriginalDetailsAndBenefitsFragment: Hilt_OriginalDetailsAndBenefitsFragment(R.layout.fragment_reward_details_original) {

    /**
     * Parsed lazily from the fragment's arguments on first read, through
     * OriginalDetailsAndBenefitsFragmentArgs.fromBundle, so a missing or null loyaltyInfo throws
     * at that point.
     */
    private val args: OriginalDetailsAndBenefitsFragmentArgs by navArgs()

    private lateinit var rewardsTiersAdapter: OriginalRewardsTierAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding(FragmentRewardDetailsOriginalBinding.bind(view))
    }

    private fun initBinding(binding: FragmentRewardDetailsOriginalBinding) {
        binding.topBar.applySafeDrawingPaddingTop()
        binding.tierRV.applyNavigationBarsPadding()

        // A new adapter is made on every view creation, so a recreated view never shares an
        // adapter with a destroyed RecyclerView.
        rewardsTiersAdapter = OriginalRewardsTierAdapter()
        binding.tierRV.adapter = rewardsTiersAdapter
        rewardsTiersAdapter.submitList(args.loyaltyInfo.tiers)

        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
