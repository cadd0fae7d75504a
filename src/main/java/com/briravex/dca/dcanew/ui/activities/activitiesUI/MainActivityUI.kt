/*
 * Shows the signed-in area, where a bottom navigation bar drives a navigation graph rooted at the
 * home screen. A destination listener keeps the bar's checked item in step with whatever the
 * controller shows. Tab taps reset the stack to home before moving, so switching tabs doesn't pile
 * tab screens on top of each other. Back on a tab screen returns to home, and back on home asks
 * before closing the activity.
 */
package com.briravex.dca.dcanew.ui.activities.activitiesUI

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.briravex.dca.R
import com.briravex.dca.databinding.ActivityMainUiBinding

class MainActivityUI : AppCompatActivity() {
    lateinit var binding : ActivityMainUiBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainUiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.FragmentContainerViewMainUI) as NavHostFragment
        navController = navHostFragment.navController

        // Menu item ids double as destination ids. Tapping the current tab does nothing. Otherwise
        // the stack pops back to home, which is kept. The second check stops a duplicate home
        // entry: from profile, tapping home pops to home, which is then already current.
        binding.bottomNavigationUI.setOnItemSelectedListener { item ->
            if (navController.currentDestination?.id != item.itemId) {
                navController.popBackStack(R.id.fragmentHome, false)
                if (navController.currentDestination?.id != item.itemId) navController.navigate(item.itemId)
            }
            // Returning true lets the bar mark the tapped item as selected.
            true
        }

        // Only on first creation. Popping home inclusively and navigating to it again leaves one
        // fresh home entry. Selecting the home item then reaches the listener above, which finds
        // home already current and does nothing.
        if (savedInstanceState == null) {
            navController.popBackStack(R.id.fragmentHome, true)
            navController.navigate(R.id.fragmentHome)
            binding.bottomNavigationUI.selectedItemId = R.id.fragmentHome
        }

        // Keeps the bar in sync when navigation happens outside it, such as back presses or
        // navigation from inside a fragment. Destinations without a matching menu item leave the
        // check unchanged.
        navController.addOnDestinationChangedListener { _,destination, _ ->
            Log.d("NavDebug", "Current destination ID: ${destination.id}")
            val menuItem = binding.bottomNavigationUI.menu.findItem(destination.id)
            menuItem?.isChecked = true
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        navController = findNavController(R.id.FragmentContainerViewMainUI)
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * On home, asks for confirmation before finish(). On any other tab screen, navigates to home
     * with popUpTo home and single top, so the existing home entry is reused rather than stacked.
     * Any other destination gets the default back behaviour.
     */
    override fun onBackPressed() {
        val navController = findNavController(R.id.FragmentContainerViewMainUI)
        val currentDestinationId = navController.currentDestination?.id

        // fragmentHome in this set is never matched below, because the first branch of the when
        // catches it before the set is tested.
        val primaryDestinations = setOf(R.id.fragmentHome, R.id.fragmentProfile, R.id.fragmentPositions, R.id.fragmentHistory, R.id.fragmentSetting)

        when (currentDestinationId) {
            R.id.fragmentHome -> {
                AlertDialog.Builder(this)
                    .setTitle("Exit App")
                    .setMessage("Are you sure you want to exit?")
                    .setPositiveButton("Yes") { _, _ ->
                        finish()
                    }
                    .setNegativeButton("No", null)
                    .show()
            }
            in primaryDestinations -> {

                navController.navigate(R.id.fragmentHome, null, NavOptions.Builder()
                    .setPopUpTo(R.id.fragmentHome, false)
                    .setLaunchSingleTop(true)
                    .build())
            }
            else -> {

                super.onBackPressed()
            }
        }
    }
}
