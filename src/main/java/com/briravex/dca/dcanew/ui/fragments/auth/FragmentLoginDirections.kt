/*
 * Wraps the two navigation actions that leave the login screen as argument-free NavDirections
 * objects. The private constructor leaves the companion functions as the only way to use it.
 */
package com.briravex.dca.dcanew.ui.fragments.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briravex.dca.R

class FragmentLoginDirections private constructor() {
    companion object {
        fun actionFragmentLoginToFragmentSignup(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_fragmentLogin_to_fragmentSignup)
        }
        fun actionFragmentLoginToFragmentForgotPassword(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_fragmentLogin_to_fragmentForgotPassword)
        }
    }
}
