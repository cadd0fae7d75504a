/*
 * Supplies navigation actions from the home screen to history, profile, positions and settings.
 * Each returns an argument-free ActionOnlyNavDirections for a NavController to navigate with; the
 * private constructor means callers use the companion functions instead of instances.
 */
package com.briravex.dca.dcanew.ui.fragments.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briravex.dca.R

class FragmentHomeDirections private constructor() {
  companion object {
    fun actionFragmentHomeToFragmentHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentHome_to_fragmentHistory)


    fun actionFragmentHomeToFragmentProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentHome_to_fragmentProfile)


    fun actionFragmentHomeToFragmentPositions(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentHome_to_fragmentPositions)


    fun actionFragmentHomeToFragmentSetting(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentHome_to_fragmentSetting)
  }
}
