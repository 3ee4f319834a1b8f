/*
 * Shows the invite-friends screen and drives it entirely from the view model's UI state flow.
 * onViewCreated binds the layout, wires the back and invite buttons, starts collecting state, and
 * then notifies the view model that the view exists. Each emitted state sets which of the loading,
 * error and text sections are visible. A Sharing state opens the system share chooser and
 * immediately reports completion, so the view model can move on from Sharing. Retry on the error
 * layout is forwarded back to the view model.
 */
package com.melvilor.ui.settings.invitefriends

import androidx.fragment.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.FragmentInviteFriendsBinding
import com.melvilor.models.MessageDetails
import com.melvilor.ui.common.views.setupErrorLayout
import com.melvilor.ui.settings.invitefriends.models.InviteFriendsUiState
import com.melvilor.utils.safeStartActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The annotation names Fragment as the real superclass, and Hilt generates
 * Hilt_InviteFriendsFragment in between; the layout id given to it is the view passed to
 * onViewCreated.
 */
@AndroidEntryPoint(Fragment::class)
class InviteFriendsFragment :
    Hilt_InviteFriendsFragment(R.layout.fragment_invite_friends) {

    private val viewModel: InviteFriendsViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentInviteFriendsBinding.bind(view)
        initBinding(binding)
        initFlowCollections(binding)
        // Called last, once the buttons and the collector are already set up.
        viewModel.handleFragmentViewCreation()
    }

    private fun initFlowCollections(binding: FragmentInviteFriendsBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so the
            // binding is never updated while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.inviteFriendsUiState.collect { uiState ->
                        binding.loadingIndicator.visibility =
                            if (uiState is InviteFriendsUiState.Loading) View.VISIBLE else View.GONE

                        // Error and InviteFriendsNotAvailable share the same included error layout
                        // and differ only in its setup below.
                        binding.includedErrorMessage.root.visibility =
                            if (uiState is InviteFriendsUiState.Error || uiState is InviteFriendsUiState.InviteFriendsNotAvailable) View.VISIBLE else View.GONE

                        binding.textsContainer.visibility =
                            if (uiState is InviteFriendsUiState.Success || uiState is InviteFriendsUiState.Sharing) View.VISIBLE else View.GONE

                        // The button is disabled in every other state, including Sharing, so a
                        // second tap cannot start another share while one is pending.
                        binding.inviteButton.isEnabled = uiState is InviteFriendsUiState.Success

                        when(uiState) {
                            is InviteFriendsUiState.Sharing -> {
                                openOSShare(uiState.shareText)
                                // If the flow replays its latest value, a Sharing state left in
                                // place would reopen the chooser each time collection restarts
                                // after returning from it.
                                viewModel.handleShareComplete()
                            }
                            is InviteFriendsUiState.Success -> {
                                val successUiState = uiState.inviteFriendsUiModel

                                binding.inviteFriendsTitle.text = successUiState.title

                                binding.inviteFriendsDescription.text = successUiState.description
                            }
                            is InviteFriendsUiState.Error -> {
                                binding.includedErrorMessage.setupErrorLayout(context = requireContext()){
                                    viewModel.handleErrorRetryClick()
                                }
                            }
                            is InviteFriendsUiState.InviteFriendsNotAvailable -> {
                                binding.textsContainer.visibility = View.GONE
                                // Unlike the other states, this one hides the invite button itself
                                // rather than only disabling it.
                                binding.inviteButton.visibility = View.GONE
                                binding.includedErrorMessage.setupErrorLayout(
                                    context = requireContext(),
                                    details = MessageDetails(
                                        title = getString(R.string.uh_oh),
                                        description = getString(R.string.invite_friends_not_available_message)
                                    ),
                                ){}
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    private fun initBinding(binding: FragmentInviteFriendsBinding) {
        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.inviteButton.setOnClickListener {
            viewModel.handleInviteButtonClick()
        }
    }

    private fun openOSShare(shareText: String){
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareText)
            type = "text/plain"
        }
        // The chooser always asks the user to pick a target app, titled with the invite_friends
        // string.
        val shareIntent = Intent.createChooser(sendIntent, getString(R.string.invite_friends))
        safeStartActivity(shareIntent)
    }
}
