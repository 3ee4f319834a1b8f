// Stand-in for Adyen Checkout 5.x's CardComponent, its PROVIDER and CardComponentState
// (com.adyen.checkout:card, not served here). Card payments are not rebuilt: a plain form (number,
// expiry, security code, and holder name and postal code as the card configuration asks) whose state
// becomes valid once the entries are well-formed; its card fields are Adyen's test-environment
// placeholders ("test_" + the plain value) instead of encrypted blobs.
package com.adyen.checkout.card

import android.content.Context
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.adyen.checkout.components.core.Address
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentComponentState
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.paymentmethod.CardPaymentMethod
import com.adyen.checkout.ui.core.internal.ui.ViewableComponent
import java.time.YearMonth

class CardComponentState(
    override val data: PaymentComponentData<CardPaymentMethod>,
    override val isValid: Boolean,
) : PaymentComponentState<CardPaymentMethod>

class CardComponent private constructor(private val configuration: CardConfiguration) : ViewModel(), ViewableComponent {

    private enum class Field(val hint: String, val inputType: Int) {
        NUMBER("Card number", InputType.TYPE_CLASS_NUMBER),
        EXPIRY("Expiry date (MM/YY)", InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE),
        SECURITY_CODE("Security code", InputType.TYPE_CLASS_NUMBER),
        HOLDER_NAME("Name on card", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME),
        POSTAL_CODE("Postal code", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS),
    }

    private var callback: ComponentCallback<CardComponentState>? = null

    /**
     * The form never gets a switch for storing the card, even when isStorePaymentFieldVisible is
     * true. Adyen's card form shows that switch in that case.
     */
    private val fields = listOfNotNull(
        Field.NUMBER,
        Field.EXPIRY,
        Field.SECURITY_CODE,
        Field.HOLDER_NAME.takeIf { configuration.isHolderNameRequired },
        Field.POSTAL_CODE.takeIf { configuration.addressConfiguration is AddressConfiguration.PostalCode },
    )

    /** What the shopper typed, kept here so it outlives the view. */
    private val input = mutableMapOf<Field, String>()

    private fun entry(field: Field) = input[field].orEmpty().trim()

    private fun isValid(field: Field): Boolean {
        val value = entry(field)
        return when (field) {
            Field.NUMBER -> value.replace(" ", "").let { it.length in 12..19 && it.all(Char::isDigit) && passesLuhn(it) }
            Field.EXPIRY -> expiry(value)?.let { !it.isBefore(YearMonth.now()) } ?: false
            Field.SECURITY_CODE -> value.length in 3..4 && value.all(Char::isDigit)
            Field.HOLDER_NAME, Field.POSTAL_CODE -> value.isNotEmpty()
        }
    }

    private fun passesLuhn(number: String): Boolean =
        number.reversed().mapIndexed { index, char ->
            val digit = char - '0'
            if (index % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
        }.sum() % 10 == 0

    /** MM/YY or MM/YYYY. */
    private fun expiry(value: String): YearMonth? {
        val parts = value.split("/").map(String::trim)
        val month = parts.getOrNull(0)?.toIntOrNull() ?: return null
        val year = parts.getOrNull(1)?.takeIf { parts.size == 2 && (it.length == 2 || it.length == 4) }?.toIntOrNull() ?: return null
        if (month !in 1..12) return null
        return YearMonth.of(if (year < 100) 2000 + year else year, month)
    }

    val state: CardComponentState
        get() {
            val valid = fields.all(::isValid)
            val paymentMethod = if (valid) {
                val expiry = expiry(entry(Field.EXPIRY))!!
                CardPaymentMethod(
                    type = "scheme",
                    encryptedCardNumber = "test_" + entry(Field.NUMBER).replace(" ", ""),
                    encryptedExpiryMonth = "test_%02d".format(expiry.monthValue),
                    encryptedExpiryYear = "test_${expiry.year}",
                    encryptedSecurityCode = "test_" + entry(Field.SECURITY_CODE),
                    holderName = entry(Field.HOLDER_NAME).takeIf { configuration.isHolderNameRequired },
                )
            } else {
                CardPaymentMethod(type = "scheme")
            }
            val billingAddress = if (configuration.addressConfiguration is AddressConfiguration.PostalCode) {
                Address(postalCode = entry(Field.POSTAL_CODE).ifEmpty { null })
            } else {
                null
            }
            return CardComponentState(PaymentComponentData(paymentMethod, billingAddress), valid)
        }

    /** Hands a valid state to the callback; returns false when the entries are not valid yet. */
    fun submit(): Boolean {
        val currentState = state
        if (currentState.isValid) callback?.onSubmit(currentState)
        return currentState.isValid
    }

    override fun createView(context: Context): View {
        val editTexts = fields.associateWith { field ->
            EditText(context).apply {
                hint = field.hint
                inputType = field.inputType
                setText(input[field])
                doAfterTextChanged { input[field] = it?.toString().orEmpty() }
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            editTexts.values.forEach(::addView)
            addView(Button(context).apply {
                text = "Confirm"
                setOnClickListener {
                    if (!submit()) {
                        editTexts.forEach { (field, editText) -> editText.error = if (isValid(field)) null else "Check this entry" }
                    }
                }
            })
        }
    }

    class Provider internal constructor() {
        fun get(
            activity: ComponentActivity,
            paymentMethod: PaymentMethod,
            checkoutConfiguration: CheckoutConfiguration,
            callback: ComponentCallback<CardComponentState>,
            order: Any? = null,
            key: String? = null,
        ): CardComponent {
            // The order argument is ignored here. Adyen's provider uses it for partial payments on
            // an order.
            val configuration = checkoutConfiguration.getConfiguration<CardConfiguration>(CardConfiguration.KEY)
                ?: CardConfiguration.Builder().build()
            val factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                    @Suppress("UNCHECKED_CAST")
                    return CardComponent(configuration) as T
                }
            }
            val provider = ViewModelProvider(activity, factory)
            val component = if (key != null) provider[key, CardComponent::class.java] else provider[CardComponent::class.java]
            // The latest callback receives the results, as the activity's compositions change.
            component.callback = callback
            return component
        }
    }

    companion object {
        @JvmField
        val PROVIDER = Provider()
    }
}
