/*
 * Three mutually exclusive states for loading menu categories; only Success carries data, as a
 * persistent list of rows.
 */
package com.melvilor.ui.order.models

import kotlinx.collections.immutable.PersistentList

sealed interface MenuCategoriesUiState {
    data object Loading : MenuCategoriesUiState
    data object Error : MenuCategoriesUiState
    data class Success(val menusCategories: PersistentList<MenuCategoriesListItem>) : MenuCategoriesUiState
}
