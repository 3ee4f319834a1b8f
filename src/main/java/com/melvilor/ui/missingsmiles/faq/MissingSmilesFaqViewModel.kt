/*
 * Exposes the FAQ entries and a contact-form URL to a screen as state flows. The FAQ list is
 * filled once, at construction, from a fixed list. The URL is mapped from the repository's app
 * config and shared only while something collects it.
 */
package com.melvilor.ui.missingsmiles.faq

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melvilor.data.AppStartUpRepository
import com.melvilor.ui.missingsmiles.faq.models.MissingSmilesFaqItem
import com.melvilor.ui.missingsmiles.faq.models.missingSmilesFaqItems

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class MissingSmilesFaqViewModel @Inject constructor(
    appStartUpRepository: AppStartUpRepository
) : ViewModel() {

    private val _faqItems = MutableStateFlow<List<MissingSmilesFaqItem>>(emptyList())
    val faqItems: StateFlow<List<MissingSmilesFaqItem>> = _faqItems.asStateFlow()

    val contactUsFormUrl: StateFlow<String?>

    init {
        _faqItems.value = missingSmilesFaqItems

        // Emits null until the config flow first yields a value. Upstream collection stops 5000 ms
        // after the last subscriber leaves, so a subscriber returning within that window keeps the
        // running upstream.
        contactUsFormUrl = appStartUpRepository.appConfig
            .map { it.contactUsFormUrl }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = null
            )
    }
}
