/*
 * Gives the setting screen's three outgoing navigation actions as NavDirections objects without
 * arguments, each wrapping one action id in ActionOnlyNavDirections. The private constructor
 * leaves the companion methods as the only entry points.
 */
package com.briravex.dca.dcanew.ui.fragments.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briravex.dca.R

class FragmentSettingDirections private constructor() {
  companion object {
    public fun actionFragmentSettingToFragmentAboutUs(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentSetting_to_fragmentAboutUs)

    public fun actionFragmentSettingToFragmentTheme(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentSetting_to_fragmentTheme)

    public fun actionFragmentSettingToFragmentDeleteAccount(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentSetting_to_fragmentDeleteAccount)
  }
}
