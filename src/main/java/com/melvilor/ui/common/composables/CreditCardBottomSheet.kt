/*
 * Shows a modal bottom sheet that hosts a card-entry view for adding a payment card. The
 * composable finds the hosting AppCompatActivity and builds success and error callbacks. Each
 * callback forwards to the caller and then hides the sheet through dismiss, which calls onDismiss
 * once hiding ends. It then creates a CardComponent from the provider and embeds an
 * AdyenComponentView, attached to that component and the current lifecycle owner, through
 * AndroidView.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.melvilor.ui.common.composables

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.ui.core.AdyenComponentView
import com.adyen.checkout.ui.core.internal.ui.ViewableComponent
import com.melvilor.data.models.EncryptedCreditCardDetails
import com.melvilor.models.CreditCardBottomSheetData
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.CreditCardComponentCallback
import com.melvilor.utils.CreditCardHelper
import com.melvilor.utils.getActivityOrNull
import com.melvilor.utils.safeDrawingPaddingTop
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * By default the sheet state skips the partially expanded position, so the sheet opens fully.
 * Success and error both end in onDismiss, so callers get onDismiss after either outcome as well
 * as on a user dismissal.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreditCardBottomSheet(
    data: CreditCardBottomSheetData,
    onAddCardSuccess: (EncryptedCreditCardDetails) -> Unit,
    onAddCardError: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
) {
    val context = LocalContext.current
    // If no AppCompatActivity can be reached from the context, the composable returns early and
    // shows nothing.
    val activity = context.getActivityOrNull() as? AppCompatActivity ?: return
    val scope = rememberCoroutineScope()
    // The keys make recompositions reuse the same lambda until one of the captured values changes.
    val creditCardDetailsCallback = remember(onAddCardSuccess, scope, sheetState, onDismiss) {
        { creditCardDetails: EncryptedCreditCardDetails ->
            onAddCardSuccess(creditCardDetails)
            // Runs only after the caller's success handler has returned.
            dismiss(scope, sheetState, onDismiss)
        }
    }
    val onAddCardErrorCallback = remember(onAddCardError, scope, sheetState, onDismiss) {
        {
            onAddCardError()
            dismiss(scope, sheetState, onDismiss)
        }
    }
    // The provider is called on every recomposition rather than inside remember. The result is
    // cast, so a provider returning another type throws a ClassCastException.
    val component = (CardComponent.PROVIDER.get(
        activity,
        data.paymentMethod,
        CreditCardHelper.checkoutConfiguration,
        CreditCardComponentCallback(
            onAddCardSuccess = creditCardDetailsCallback,
            onError = onAddCardErrorCallback
        ),
        null,
        data.cardComponentKey
    ) as CardComponent)

    // A swipe or outside tap calls onDismiss directly, without going through dismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier.safeDrawingPaddingTop(),
        sheetState = sheetState
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // AndroidView calls the factory when the view is first created. Remembering it keeps the
        // same lambda unless the context, component or lifecycle owner changes.
        val factory = remember(context, component, lifecycleOwner) {
            { _: Context ->
                // The Adyen view is inflated with the outer context wrapped in the Adyen theme
                val theme = ContextThemeWrapper(context, com.melvilor.R.style.Adyen)
                AdyenComponentView(theme).apply {
                    // Binding to the lifecycle owner ties the view to the lifecycle of the sheet's
                    // content.
                    attach(component as ViewableComponent, lifecycleOwner)
                }
            }
        }
        // verticalScroll lets a form taller than the sheet scroll inside it.
        AndroidView(
            factory = factory,
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        )
    }
}

// Hides the sheet, then notifies the caller once hiding has finished.
@OptIn(ExperimentalMaterial3Api::class)
private fun dismiss(scope: CoroutineScope, sheetState: SheetState, onDismiss: () -> Unit) {
    // invokeOnCompletion also fires if the job is cancelled, for example when the scope leaves
    // composition. In that case onDismiss still runs even though hide did not finish.
    scope.launch {
        sheetState.hide()
    }.invokeOnCompletion {
        onDismiss()
    }
}

@Preview(widthDp = 400, heightDp = 500)
@Composable
private fun CreditCardBottomSheetPreview() {
    // The preview uses a PaymentMethod with every field null and a fresh random component key.
    ScootersTheme {
        CreditCardBottomSheet(
            data = CreditCardBottomSheetData(
                paymentMethod = PaymentMethod(
                    type = null,
                    name = null,
                    brands = null,
                    fundingSource = null,
                    configuration = null
                ),
                cardComponentKey = UUID.randomUUID().toString()
            ),
            onAddCardSuccess = {},
            onAddCardError = {},
            onDismiss = {}
        )
    }
}
