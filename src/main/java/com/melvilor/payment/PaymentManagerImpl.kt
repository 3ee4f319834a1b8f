/*
 * Loads the supported payment methods, keeps only card ("scheme") ones and opens Adyen Drop-In
 * with them, while this class, acting as the DropInCallback, receives the final outcome and only
 * logs it. init must run first, because it creates the launcher that collectPaymentMethodInfo
 * hands to DropIn.startPayment. Card submission itself goes to AdyenDropInService. Consumption of
 * the add-payment result is passed straight to PaymentRepository.
 */
package com.melvilor.payment

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity

import com.adyen.checkout.dropin.DropIn
import com.adyen.checkout.dropin.DropInCallback
import com.adyen.checkout.dropin.DropInResult
import com.adyen.checkout.dropin.internal.ui.model.DropInResultContractParams
import com.melvilor.R
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.MainRepository
import com.melvilor.data.PaymentRepository
import com.melvilor.data.models.ScootersResult
import com.melvilor.di.ApplicationScope
import com.melvilor.utils.CreditCardHelper
import com.melvilor.utils.launchUiBusy

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

/**
 * Default implementation of [PaymentManager]
 */
class PaymentManagerImpl @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val mainRepository: MainRepository,
    @ApplicationScope private val applicationScope: CoroutineScope,
    private val idlingResource: ScootersCountingIdlingResource,
) : PaymentManager, DropInCallback {

    /**
     * Assigned only in init; using it before init throws, as for any unset lateinit property.
     */
    private lateinit var dropInLauncher: ActivityResultLauncher<DropInResultContractParams>

    override fun collectPaymentMethodInfo(activity: AppCompatActivity) {
        applicationScope.launchUiBusy(idlingResource = idlingResource) {
            paymentRepository.getSupportedPaymentMethods(null).apply {
                // On Success the list is filtered, so types ["scheme", "paypal", "scheme"] leave
                // two entries; a null list stays null through the safe call and is copied as null.
                when (this) {
                    is ScootersResult.Success -> {
                        // Only card ("scheme") payment methods are offered in Drop-In
                        val filteredPaymentMethods = data.paymentMethods?.filter { paymentMethod ->
                            paymentMethod.type == "scheme"
                        }
                        // Naming AdyenDropInService routes the submitted card data there, and the
                        // outcome returns through dropInLauncher to onDropInResult.
                        DropIn.startPayment(
                            activity,
                            dropInLauncher,
                            data.copy(paymentMethods = filteredPaymentMethods),
                            CreditCardHelper.checkoutConfiguration,
                            AdyenDropInService::class.java,
                        )
                    }
                    is ScootersResult.Error -> {
                        // On Error no Drop-In opens; a generic dialog is raised instead, with text
                        // taken from the activity's resources.
                        mainRepository.triggerShowDialogEvent(
                            activity.getString(R.string.something_went_wrong),
                            activity.getString(R.string.double_check_service_or_wifi),
                        )
                    }
                }
            }
        }
    }

    override fun onAddPaymentResultConsumed() {
        paymentRepository.onAddPaymentResultConsumed()
    }

    override fun init(activity: AppCompatActivity) {
        // Registers this object as the callback, so results reach onDropInResult.
        dropInLauncher = DropIn.registerForDropInResult(activity, this)
    }

    /**
     * Handles the result after trying to process add payment method.
     *
     * @param dropInResult DropInResult
     */
    override fun onDropInResult(dropInResult: DropInResult?) {
        // Each outcome is only logged and no state changes; an Error is logged as an exception
        // carrying its reason.
        when (dropInResult) {
            is DropInResult.Finished -> Timber.d("Adyen DropInResult: Finished")
            is DropInResult.CancelledByUser -> Timber.d("Adyen DropInResult: Cancelled by user")
            is DropInResult.Error -> Timber.e(Exception("Adyen DropInResult: Error. Reason: ${dropInResult.reason}"))
            null -> Timber.d("Adyen DropInResult: null")
        }
    }
}
