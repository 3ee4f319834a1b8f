/*
 * Shows a full-screen, frameless dialog where the user enters a location query, and renders the
 * search view model's state as a loading indicator, a result list or a message panel. Search-key
 * actions, clear-icon clicks and result taps are forwarded to LocationSearchViewModel, and the
 * fragment only reacts to that view model's flows. When a clicked result is emitted, it is
 * returned to the caller as a fragment result under "locationSearchResult" and the dialog
 * dismisses itself. The theme is read from the activity-scoped MainViewModel.
 */
package com.melvilor.ui.locations.search

import androidx.fragment.app.DialogFragment
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.melvilor.R
import com.melvilor.databinding.FragmentLocationSearchBinding
import com.melvilor.models.MessageDetails
import com.melvilor.ui.common.views.configureMessageLayout
import com.melvilor.ui.locations.search.LocationSearchUiState.Error
import com.melvilor.ui.locations.search.LocationSearchUiState.Loading
import com.melvilor.ui.locations.search.LocationSearchUiState.Success
import com.melvilor.ui.main.MainViewModel
import com.melvilor.utils.applyNavigationBarsPadding
import com.melvilor.utils.applySafeDrawingMarginTop
import com.melvilor.utils.closeKeyboard
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(DialogFragment::class)
class LocationSearchDialogFragment : Hilt_LocationSearchDialogFragment(R.layout.fragment_location_search) {

    private val searchViewModel: LocationSearchViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built. The theme is read once, so a
        // later theme change does not restyle a dialog that is already open.
        setStyle(STYLE_NO_FRAME, mainViewModel.appTheme.value.themeResId)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog is created, so the size is set in onStart to
        // make the frameless dialog fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentLocationSearchBinding.bind(view)
        // A tap only notifies the view model, and the dialog closes later, when
        // clickedSearchResult emits a non-null value.
        val locationSearchResultAdapter = LocationSearchResultAdapter {
            searchViewModel.onSearchResultClick(it)
        }
        binding.searchResultRecycler.adapter = locationSearchResultAdapter
        initBinding(binding)
        initFlowCollections(binding, locationSearchResultAdapter)
    }

    private fun initBinding(binding: FragmentLocationSearchBinding) {
        binding.backButton.applySafeDrawingMarginTop()
        binding.searchResultRecycler.applyNavigationBarsPadding()

        binding.backButton.setOnClickListener { dismiss() }
        binding.locationSearchEditText.setOnEditorActionListener { editText, actionId, keyEvent ->
            if (keyEvent == null && actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            // Blank input is not searched, but the keyboard still closes and the action is
            // consumed.
            if (!editText.text.isBlank()) {
                searchViewModel.onLocationSearch(editText.text.toString())
            }
            binding.locationSearchEditText.closeKeyboard()
            true
        }
        binding.locationSearchInputButton.setEndIconOnClickListener {
            binding.locationSearchEditText.text = null
            searchViewModel.onEndIconClick()
        }
        // The keyboard is requested only when focus was actually gained.
        if (binding.locationSearchEditText.requestFocus())
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    private fun initFlowCollections(binding: FragmentLocationSearchBinding, searchAdapter: LocationSearchResultAdapter) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and restarts on return. The two
            // inner launches let both flows collect at the same time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    searchViewModel.uiState.collect { state ->
                        binding.loadingIndicator.isVisible = state is Loading
                        // The list shows only for a non-empty Success. Error or an empty Success
                        // shows the message panel instead, and Loading hides both.
                        binding.searchResultRecycler.isVisible = (state as? Success)?.results?.isNotEmpty() == true
                        val messageVisibilityCondition = state is Error || (state as? Success)?.results?.isEmpty() == true
                        binding.includeLocationMessage.root.isVisible = messageVisibilityCondition
                        when (state) {
                            Loading -> {}
                            is Error -> {
                                binding.includeLocationMessage.configureMessageLayout(
                                    requireContext(),
                                    action = { searchViewModel.onLocationSearch("${binding.locationSearchEditText.text}") }
                                )
                            }
                            is Success -> {
                                searchAdapter.submitList(state.results)
                                binding.includeLocationMessage.configureMessageLayout(
                                    context = requireContext(),
                                    iconDrawable = R.drawable.ic_empty_nearby_secondary,
                                    details = MessageDetails(
                                        getString(if (state.hasSearched) R.string.no_locations_found else R.string.pre_search_header),
                                        getString(if (state.hasSearched) R.string.no_search_result else R.string.pre_search_details)
                                    ),
                                    null
                                )
                            }
                        }
                    }
                }
                launch {
                    searchViewModel.clickedSearchResult.collect { result ->
                        result?.let {
                            // The bundle stores the flow's current value rather than the collected
                            // one. The same string serves as the request key and the bundle key.
                            setFragmentResult("locationSearchResult", bundleOf("locationSearchResult" to searchViewModel.clickedSearchResult.value))
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "LocationSearchDialogFragment"
    }
}
