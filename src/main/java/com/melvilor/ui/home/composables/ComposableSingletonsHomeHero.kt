/*
 * Holds ready-made composable lambdas that each render HomeHero with fixed sample inputs: a
 * signed-in user, 100 smiles, 24 dp top padding and empty callbacks. Each lambda builds its status
 * tracker card state through rememberStatusTrackerCardState, and the DataState handed to it is the
 * only input that differs between them.
 */
package com.melvilor.ui.home.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.data.models.DataState
import com.melvilor.ui.home.models.rememberStatusTrackerCardState
import com.melvilor.ui.home.models.mocks.statusTrackerCardUiModelMocks

/**
 * Preview content for [HomeHero]: loading state and loaded state with the first mock card.
 */
object `ComposableSingletons$HomeHeroKt` {
  /**
   * Builds the card state from DataState.Loading, so no mock item is involved here.
   */
  internal val `lambda$1926615188`: @Composable () -> Unit =
      composableLambdaInstance(1926615188, false, @Composable {
      // The greeting pairs a format string resource with the argument meant to fill it.
      val greeting = R.string.good_morning_format to "John"
      HomeHero(timelyGreeting = greeting, isSignedIn = true, availableSmiles = 100,
          statusTrackerCardState = rememberStatusTrackerCardState(uiState = DataState.Loading,
          onCardClick = {

          }, onHelpClick = {

          }), contentPaddingTop = 24.dp, onSignInClick = {

      }, onRewardSmilesCountClick = {

      }, onStartOrderClick = {

      })
  }) as @Composable () -> Unit


  internal val `lambda$1033338244`: @Composable () -> Unit =
      composableLambdaInstance(1033338244, false, @Composable {
      val greeting = R.string.good_morning_format to "John"
      // first() throws NoSuchElementException on an empty list, so this needs
      // statusTrackerCardUiModelMocks to hold at least one entry.
      val item = statusTrackerCardUiModelMocks.first()
      // onHelpClick is given as an anonymous function, not a lambda, but it is still an empty ()
      // -> Unit like the other callbacks.
      HomeHero(timelyGreeting = greeting, isSignedIn = true, availableSmiles = 100,
          statusTrackerCardState = rememberStatusTrackerCardState(uiState =
          DataState.Success(item),
          onCardClick = {

          }, onHelpClick = fun() {
          }), contentPaddingTop = 24.dp, onSignInClick = {

      }, onRewardSmilesCountClick = {

      }, onStartOrderClick = {

      })
  }) as @Composable () -> Unit


  /**
   * Takes the same inputs as the lambda above, so both render the same Success card.
   */
  internal val `lambda$1594845517`: @Composable () -> Unit =
      composableLambdaInstance(1594845517, false, @Composable {
      val greeting = R.string.good_morning_format to "John"
      val item = statusTrackerCardUiModelMocks.first()
      HomeHero(timelyGreeting = greeting, isSignedIn = true, availableSmiles = 100,
          statusTrackerCardState = rememberStatusTrackerCardState(uiState =
          DataState.Success(item),
          onCardClick = {

          }, onHelpClick = fun() {
          }), contentPaddingTop = 24.dp, onSignInClick = {

      }, onRewardSmilesCountClick = {

      }, onStartOrderClick = {

      })
  }) as @Composable () -> Unit
}
