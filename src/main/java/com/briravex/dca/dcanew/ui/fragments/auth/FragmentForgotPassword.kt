package com.briravex.dca.dcanew.ui.fragments.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.briravex.dca.databinding.FragmentForgotPasswordBinding

/**
 * Shows the reset form only: the backend (UserApiService) offers no password reset to send it to.
 */
class FragmentForgotPassword : Fragment() {
    private lateinit var binding: FragmentForgotPasswordBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }
}
