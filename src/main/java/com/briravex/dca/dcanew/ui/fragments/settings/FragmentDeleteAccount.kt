/*
 * Shows the delete-account screen, whose one button removes the stored login fields from the
 * "UserPrefs" preferences, opens AuthActivityUI and finishes the hosting activity.
 */
package com.briravex.dca.dcanew.ui.fragments.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.briravex.dca.databinding.FragmentDeleteAccountBinding
import com.briravex.dca.dcanew.ui.activities.activitiesUI.AuthActivityUI

class FragmentDeleteAccount : Fragment() {
    /**
     * Assigned in onCreateView, so it may only be read once the view exists; earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding : FragmentDeleteAccountBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeleteAccountBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnDeleteAccount.setOnClickListener {
            val intent = Intent(requireContext(), AuthActivityUI::class.java)
            val sharedPreferences = requireContext().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            // Only these four keys are removed in one batch, any other "UserPrefs" entries stay,
            // and apply() writes to disk asynchronously.
            sharedPreferences.edit().apply {
                remove("AUTH_TOKEN")
                remove("UID")
                remove("email")
                remove("FULLNAME")
                apply()
            }
            startActivity(intent)
            // Finishing after startActivity keeps Back from returning to the signed-in screens.
            requireActivity().finish()
        }

    }
}
