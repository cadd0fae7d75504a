/*
 * Hosts the authentication screens in a navigation host, gets that host's controller once the
 * layout is set, and sends the action bar's up button through the same controller. The fragments
 * inside the graph do the navigation between login and its neighbouring screens.
 */
package com.briravex.dca.dcanew.ui.activities.activitiesUI

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.briravex.dca.R
import com.briravex.dca.databinding.ActivityAuthUiBinding

class AuthActivityUI : AppCompatActivity() {
    private lateinit var binding: ActivityAuthUiBinding
    private lateinit var navController: NavController
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthUiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast relies on the layout's container holding a NavHostFragment, and setContentView
        // has to run first so that container is already inflated.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.FragmentContainerViewAuth) as NavHostFragment
        navController = navHostFragment.navController

        // The graph starts on the login screen; a recreated activity standing elsewhere goes back to it.
        if (navController.currentDestination?.id != R.id.fragmentLogin) navController.navigate(R.id.fragmentLogin)

    }
    override fun onSupportNavigateUp(): Boolean {
        // When the graph has nothing to go up to, navigateUp returns false and the activity's
        // default up handling runs instead.
        navController = findNavController(R.id.FragmentContainerViewAuth)
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}
