/*
 * A compound view that shows an integer with plus and minus buttons, each stepping it by one
 * inside a min–max range. The range comes from XML attributes or from configureStepper. Every
 * change refreshes which buttons are enabled and how they are tinted, rewrites the text and its
 * content description, announces the value for accessibility and then notifies the listener. Only
 * the disabled buttons keep the value within its bounds.
 */
package com.melvilor.ui.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityEvent

import androidx.constraintlayout.widget.ConstraintLayout

import com.melvilor.KoverIgnore
import com.melvilor.R
import com.melvilor.databinding.ValueStepperBinding
import com.melvilor.utils.getThemeColorStateList

@KoverIgnore(reason = "View-level helper")
class ValueStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ValueStepperBinding.inflate(LayoutInflater.from(context), this, true)

    private var _currentValue: Int = 0
    private var _maxValue: Int = 0
    private var _minValue: Int = 0
    private var valueChangedListener: ((Int) -> Unit)? = null

    /**
     * The getter reads the button's actual enabled state, so the backing field is written but
     * never read. The setter tints the button red when enabled and with the theme's outlineVariant
     * color when disabled.
     */
    var plusButtonIsEnabled: Boolean = true
        get() = binding.plusButton.isEnabled
        set(value) {
            val red = context.getColorStateList(R.color.scooters_red)
            val grey = context.getThemeColorStateList(R.attr.outlineVariant)
            binding.plusButton.imageTintList = if (value) red else grey
            binding.plusButton.isEnabled = value
            field = value
        }

    private var minusButtonIsEnabled: Boolean = true
        get() = binding.minusButton.isEnabled
        set(value) {
            val red = context.getColorStateList(R.color.scooters_red)
            val grey = context.getThemeColorStateList(R.attr.outlineVariant)
            binding.minusButton.imageTintList = if (value) red else grey
            binding.minusButton.isEnabled = value
            field = value
        }

    val currentValue: Int
        get() = _currentValue

    val minValue: Int
        get() = _minValue

    val maxValue: Int
        get() = _maxValue

    init {
        val style = context.obtainStyledAttributes(attrs, R.styleable.ValueStepper, 0, 0)
        val typedStyle = context.obtainStyledAttributes(attrs, R.styleable.ValueStepper)

        // All three attributes default to 0, so a stepper declared without them is fixed at 0 with
        // both buttons disabled.
        configureStepper(
            initialValue = typedStyle.getInt(R.styleable.ValueStepper_initialValue, 0),
            minValue = typedStyle.getInt(R.styleable.ValueStepper_minValue, 0),
            maxValue = typedStyle.getInt(R.styleable.ValueStepper_maxValue, 0)
        )

        typedStyle.recycle()
        style.recycle()

        binding.plusButton.setOnClickListener { increaseValue() }
        binding.minusButton.setOnClickListener { decreaseValue() }
    }

    /**
     * Reports this view's class name and appends the current value to the event text.
     */
    override fun onPopulateAccessibilityEvent(event: AccessibilityEvent?) {
        super.onPopulateAccessibilityEvent(event)
        event?.className = javaClass.name
        event?.text?.add(_currentValue.toString())
    }

    fun configureStepper(initialValue: Int, minValue: Int, maxValue: Int) {
        // Throws IllegalArgumentException when initialValue lies outside minValue..maxValue, which
        // includes any case where min exceeds max. For example, 5 with the range 0..3 fails.
        require(initialValue in minValue..maxValue) {
            "Initial value must be between min and max values"
        }
        _currentValue = initialValue
        _minValue = minValue
        _maxValue = maxValue
        refreshButtonStates()
        updateValueText(_currentValue)
    }

    fun setValueChangedListener(listener: (Int) -> Unit) {
        valueChangedListener = listener
    }

    private fun updateValueText(newValue: Int) {
        binding.valueText.text = newValue.toString()
        binding.valueText.contentDescription =
            context.getString(R.string.current_quantity_format, newValue.toString())
    }

    private fun increaseValue() {
        // There is no bound check here; the plus button being disabled at the maximum is what
        // stops the value. With max 3, a click at 2 gives 3 and then disables plus.
        _currentValue++
        refreshButtonStates()
        updateValueText(_currentValue)
        announceForAccessibility(_currentValue.toString())
        valueChangedListener?.let { it.invoke(_currentValue) }
    }

    private fun decreaseValue() {
        _currentValue--
        refreshButtonStates()
        updateValueText(_currentValue)
        announceForAccessibility(_currentValue.toString())
        valueChangedListener?.invoke(_currentValue)
    }

    /**
     * Minus is enabled only above the minimum and plus only below the maximum. For min 0, max 3
     * and value 0, minus is disabled and plus is enabled.
     */
    private fun refreshButtonStates() {
        minusButtonIsEnabled = _currentValue > _minValue
        plusButtonIsEnabled = _currentValue < _maxValue
    }
}
