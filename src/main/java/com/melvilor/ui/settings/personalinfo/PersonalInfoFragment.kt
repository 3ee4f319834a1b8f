/*
 * Runs the personal-info settings screen. It binds the layout, pads the top bar and scroll view
 * for system bars, and embeds a Compose form that reads two view-model flows and sends each field
 * edit and the save click back to the view model. While the view is at least started, it also
 * collects the UI state to toggle a loading indicator or show an error snackbar, and the info
 * model to fill the initials badge and email.
 */
package com.melvilor.ui.settings.personalinfo

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.FragmentPersonalInfoBinding
import com.melvilor.ui.settings.personalinfo.composables.PersonalInfoForm
import com.melvilor.ui.settings.personalinfo.models.PersonalInfoUiState
import com.melvilor.utils.applyNavigationBarsPadding
import com.melvilor.utils.applySafeDrawingPaddingTop
import com.melvilor.utils.setThemedContent
import com.melvilor.utils.showSnackbarWithButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Extends the Hilt-generated base class so the view model can be injected, and passes the layout
 * id up so Fragment inflates the view itself.
 */
@AndroidEntryPoint(Fragment::class)
class PersonalInfoFragment : Hilt_PersonalInfoFragment(R.layout.fragment_personal_info) {
    val viewModel: PersonalInfoViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The view was already inflated from the constructor's layout, so bind only wraps it.
        val binding = FragmentPersonalInfoBinding.bind(view)
        initBinding(binding)
        initFlowCollections(binding)
    }

    private fun initBinding(binding: FragmentPersonalInfoBinding) =
        with(binding) {
            topBar.applySafeDrawingPaddingTop()
            scrollView.applyNavigationBarsPadding()

            backButton.setOnClickListener { findNavController().popBackStack() }

            // Posting delays the focus event until the view is attached and laid out, so screen
            // readers start on the back button.
            backButton.post {
                binding.backButton.sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_FOCUSED,
                )
            }

            // Both flows are collected with lifecycle awareness, so collection pauses below
            // STARTED, and each callback is a method reference straight into the view model.
            personalInfoForm.setThemedContent {
                val personalInfoModel by viewModel.personalInfoUiModel.collectAsStateWithLifecycle()
                val saveButtonState by viewModel.saveButtonState.collectAsStateWithLifecycle()

                PersonalInfoForm(
                    uiModel = personalInfoModel,
                    saveButtonState = saveButtonState,
                    onFirstNameChange = viewModel::onFirstNameChange,
                    onLastNameChange = viewModel::onLastNameChange,
                    onPhoneNumberChange = viewModel::onPhoneNumberChange,
                    onBirthdayChange = viewModel::onBirthdayChange,
                    onGenderChange = viewModel::onGenderChange,
                    onSaveChangesClick = viewModel::onSaveChangesClick,
                )
            }
        }

    private fun initFlowCollections(binding: FragmentPersonalInfoBinding) =
        with(binding) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Both child collectors are cancelled when the view drops below STARTED and
                // restarted on return, so views are never updated while hidden.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        // The indicator is visible only for Loading, and only Error triggers more
                        // UI.
                        viewModel.uiState.collect { state ->
                            loadingIndicator.visibility =
                                if (state is PersonalInfoUiState.Loading) View.VISIBLE else View.GONE
                            when (state) {
                                PersonalInfoUiState.Error -> showErrorSnackBar(root)
                                PersonalInfoUiState.Loading,
                                PersonalInfoUiState.InitialState,
                                PersonalInfoUiState.Saved,
                                -> Unit
                            }
                        }
                    }

                    launch {
                        // The form reads this same model, but here it only updates the badge and
                        // email text views.
                        viewModel.personalInfoUiModel.collect { model ->
                            profileBadgeText.setText(model.initials)
                            userEmail.setText(model.email)
                        }
                    }
                }
            }
        }

    /**
     * Needs an attached fragment, because requireContext throws otherwise.
     */
    fun showErrorSnackBar(view: View) =
        view.showSnackbarWithButton(
            requireContext(),
            R.string.save_user_info_error,
            R.string.accept,
        )
}
