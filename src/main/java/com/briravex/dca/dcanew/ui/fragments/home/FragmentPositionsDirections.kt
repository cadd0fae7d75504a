/*
 * Supplies the single argument-free navigation action from the positions screen to the position
 * detail screen, reached through the companion.
 */
package com.briravex.dca.dcanew.ui.fragments.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briravex.dca.R

class FragmentPositionsDirections private constructor() {
  companion object {
    fun actionFragmentPositionsToFragmentPositionDetail(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentPositions_to_fragmentPositionDetail)
  }
}
