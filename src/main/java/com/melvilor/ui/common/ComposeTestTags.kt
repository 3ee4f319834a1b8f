package com.melvilor.ui.common

import com.melvilor.KoverIgnore

/**
 * All tags share one prefix, e.g. prefix "qty" gives "qty_decrementButton" and "qty_value".
 */
@KoverIgnore(reason = "Only used for Composable tagging and referencing in UI tests")
fun getValueStepperTags(testTagPrefix: String) = ValueStepperTags(
    decrementButton = "${testTagPrefix}_decrementButton",
    incrementButton = "${testTagPrefix}_incrementButton",
    value = "${testTagPrefix}_value"
)

@KoverIgnore(reason = "Only used for Composable tagging and referencing in UI tests")
fun getChipTag(chipGroupSharedPrefix: String, uniqueChipTag: String) =
    "${chipGroupSharedPrefix}_$uniqueChipTag"

/**
 * The index keeps option tags distinct under one prefix, e.g. "size" and 2 give "size_2".
 */
@KoverIgnore(reason = "Only used for Composable tagging and referencing in UI tests")
fun getSelectFieldOptionTag(optionTagPrefix: String, uniqueOptionIndex: Int) =
    "${optionTagPrefix}_$uniqueOptionIndex"

@KoverIgnore(reason = "Only used for Composable tagging and referencing in UI tests")
fun getTwoTextsButtonTags(testTagPrefix: String) = TwoTextsButtonTags(
    primaryText = "${testTagPrefix}_primaryText",
    secondaryText = "${testTagPrefix}_secondaryText"
)
