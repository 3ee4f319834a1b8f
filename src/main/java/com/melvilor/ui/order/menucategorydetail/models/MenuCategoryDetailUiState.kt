/*
 * Screen state for a menu category view: loading, a loaded category name with its immutable list
 * of item previews, or an error with its type.
 */
package com.melvilor.ui.order.menucategorydetail.models

import com.melvilor.models.UiErrorType
import kotlinx.collections.immutable.PersistentList

sealed class MenuCategoryDetailUiState {
    object Loading : MenuCategoryDetailUiState()

    data class Success(
        val categoryName: String,
        val menuItemPreviewList: PersistentList<MenuDetailPreviewListItem>
    ) : MenuCategoryDetailUiState()

    data class Error(
        val errorType: UiErrorType
    ) : MenuCategoryDetailUiState()
}
