/*
 * Settings screen that routes taps to other destinations, QR-code dialogs or sign-out.
 * onCreateView inflates the binding and attaches every listener. Theme, about and delete-account
 * go through navigation action ids, both Telegram views open the same Telegram dialog, and the
 * Instagram view opens its own. Sign-out clears the login keys from the "UserPrefs" file that
 * FragmentProfile also uses and restarts at AuthActivityUI.
 */
package com.briravex.dca.dcanew.ui.fragments.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.briravex.dca.R
import com.briravex.dca.databinding.FragmentSettingBinding
import com.briravex.dca.dcanew.ui.activities.activitiesUI.AuthActivityUI

class FragmentSetting : Fragment() {

    private lateinit var binding: FragmentSettingBinding

    @SuppressLint("IntentReset")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingBinding.inflate(inflater, container, false)

        binding.SettingToTheme.setOnClickListener {
            // findNavController on the clicked view finds the NavController hosting this fragment;
            // the action id must belong to this destination's graph or navigate throws.
            it.findNavController().navigate(R.id.action_fragmentSetting_to_fragmentTheme)
        }

        binding.SettingToAboutUs.setOnClickListener {
            it.findNavController().navigate(R.id.action_fragmentSetting_to_fragmentAboutUs)
        }

        // Both Telegram entries share one dialog method.
        binding.SettingToTelegramLogo.setOnClickListener {
            showTelegramQRDialog()
        }

        binding.SettingToTelegramLogo2.setOnClickListener {
            showTelegramQRDialog()
        }

        binding.SettingToInstaLogo.setOnClickListener {
            showIGQRDialog()
        }
        binding.SettingToDeleteAccount.setOnClickListener{
            it.findNavController().navigate(R.id.action_fragmentSetting_to_fragmentDeleteAccount)
        }
        binding.SettingFragmentSignoutBtn.setOnClickListener {
            signOut()
        }

        return binding.root
    }

    private fun showIGQRDialog() {
        // Inflated with a null parent because the AlertDialog becomes the view's parent once
        // setView is applied.
        val dialogView = layoutInflater.inflate(R.layout.dialogeiglogo, null)

        val dialogBuilder = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .setCancelable(true)

        val dialog = dialogBuilder.create()

        // Load QR code image directly from resources
        val qrImageView: ImageView = dialogView.findViewById(R.id.qrCodeImageViewa)
        qrImageView.setImageResource(R.drawable.ig)

        dialog.show()
    }



    private fun showTelegramQRDialog() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_telegram_qr, null)

        val dialogBuilder = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .setCancelable(true)

        val dialog = dialogBuilder.create()

        // Load QR code image directly from drawable
        val qrImageView: ImageView = dialogView.findViewById(R.id.qrCodeImageView)
        qrImageView.setImageResource(R.drawable.briravex_tg)

        dialog.show()
    }

    /**
     * Only these four keys are removed, so entries such as "balance" and "nickname" stay in the
     * file.
     */
    private fun signOut() {
        val sharedPreferences = requireContext().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.remove("AUTH_TOKEN")
        editor.remove("UID")
        editor.remove("email")
        editor.remove("FULLNAME")
        editor.apply()

        // NEW_TASK with CLEAR_TASK drops every activity in the task, so Back from the auth screen
        // cannot return to the settings screen; finish() also ends the hosting activity.
        val intent = Intent(requireContext(), AuthActivityUI::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        activity?.finish()
    }
}
