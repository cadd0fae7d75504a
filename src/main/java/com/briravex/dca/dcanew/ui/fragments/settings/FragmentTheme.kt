/*
 * Lets the user pick a light or dark theme and go back. Each radio click stores the choice under
 * "isDarkMode" in "ThemePrefs", sets AppCompat's default night mode to match, and restarts the
 * hosting activity with its own intent so the layout is redrawn in the new theme. The back arrow
 * pops one navigation step.
 */
package com.briravex.dca.dcanew.ui.fragments.settings

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.briravex.dca.R
import com.briravex.dca.databinding.FragmentThemeBinding

class FragmentTheme : Fragment() {

    private lateinit var binding : FragmentThemeBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentThemeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // requireContext() here is the hosting activity, which setDarkMode needs for its Activity
        // cast.
        binding.SettingThemeDarkThemeRadio.setOnClickListener {
            setDarkMode(requireContext(),true)
        }

        binding.SettingThemeLightThemeRadio.setOnClickListener {
            setDarkMode(requireContext(),false)
        }

        binding.SettingThemeBackArrow.setOnClickListener {
            it.findNavController().navigateUp()
        }
    }

    /**
     * The context must be an Activity, or the cast below throws ClassCastException. Clicking the
     * already selected option still saves and restarts.
     */
    fun setDarkMode(context: Context, isDarkMode: Boolean) {
        val sharedPrefs = context.getSharedPreferences("ThemePrefs", Context.MODE_PRIVATE)
        sharedPrefs.edit().putBoolean("isDarkMode", isDarkMode).apply()
        // This default applies to every AppCompat activity in the process, not just this one.
        AppCompatDelegate.setDefaultNightMode(
            if (isDarkMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
        val intent = (context as Activity).intent // Get the current activity's intent
        context.finish() // Finish the current activity
        context.startActivity(intent) // Restart the activity
    }
}
