/*
 * Defines the fixed, ordered FAQ content as six question-and-answer pairs of string resource ids,
 * which the view model publishes unchanged at construction.
 */
package com.melvilor.ui.missingsmiles.faq.models

import com.melvilor.R

/**
 * Question n pairs with answer n. Adding an entry needs both string resources to exist, or the
 * generated R references will not compile.
 */
val missingSmilesFaqItems = listOf(
    MissingSmilesFaqItem(
        questionResId = R.string.missing_smiles_faq_question_1,
        answerResId = R.string.missing_smiles_faq_answer_1
    ),
    MissingSmilesFaqItem(
        questionResId = R.string.missing_smiles_faq_question_2,
        answerResId = R.string.missing_smiles_faq_answer_2
    ),
    MissingSmilesFaqItem(
        questionResId = R.string.missing_smiles_faq_question_3,
        answerResId = R.string.missing_smiles_faq_answer_3
    ),
    MissingSmilesFaqItem(
        questionResId = R.string.missing_smiles_faq_question_4,
        answerResId = R.string.missing_smiles_faq_answer_4
    ),
    MissingSmilesFaqItem(
        questionResId = R.string.missing_smiles_faq_question_5,
        answerResId = R.string.missing_smiles_faq_answer_5
    ),
    MissingSmilesFaqItem(
        questionResId = R.string.missing_smiles_faq_question_6,
        answerResId = R.string.missing_smiles_faq_answer_6
    )
)
