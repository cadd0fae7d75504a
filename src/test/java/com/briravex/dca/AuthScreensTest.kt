/*
 * Drives AuthActivityUI under Robolectric and checks the outcome through toasts, started intents,
 * the finishing state and the nav graph's current destination. setUp calls Servers.use() before
 * every test and tearDown calls closeScreens() after it, so each test launches its own activity.
 */
package com.briravex.dca

import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import com.briravex.dca.dcanew.ui.activities.activitiesUI.AuthActivityUI
import com.briravex.dca.dcanew.ui.activities.activitiesUI.MainActivityUI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign-in without the backend: the form's own checks, the stored session and the navigation. */
@RunWith(RobolectricTestRunner::class)
class AuthScreensTest {
    @Before
    fun setUp() = Servers.use()

    @After
    fun tearDown() = closeScreens()

    private fun launch() = launch(AuthActivityUI::class.java)

    /**
     * Reads the current destination id from the NavHostFragment in the auth container; the !!
     * fails the test if no destination is set.
     */
    private fun AuthActivityUI.destination() =
        (supportFragmentManager.findFragmentById(R.id.FragmentContainerViewAuth) as NavHostFragment)
            .navController.currentDestination!!.id

    @Test
    fun storedTokenSkipsTheForm() {
        // commit writes the token synchronously, so it is stored before the activity reads it on
        // launch.
        userPrefs().edit().putString("AUTH_TOKEN", "t0k3n").commit()
        val activity = launch()
        assertEquals(MainActivityUI::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // A null second nextStartedActivity proves that only one activity was started.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loginRefusesAnEmptyFieldAndOneBackLeaves() {
        val activity = launch()
        activity.findViewById<EditText>(R.id.Login_editText_email).setText("a@b.c")
        // Only the email is filled, so the login button must refuse with the both-fields message.
        activity.findViewById<android.view.View>(R.id.LoginFragment_Login_Button).tap()
        assertEquals("Please enter both email and password", lastToast())
        // Login is the screen in front after launch, so a single back press is enough to finish
        // the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun signUpChecksItsFieldsAndForgotPasswordOpensFromLogin() {
        val activity = launch()
        activity.findViewById<android.view.View>(R.id.LoginFragment_register_text).tap()
        assertEquals(R.id.fragmentSignup, activity.destination())

        val create = activity.findViewById<android.view.View>(R.id.SignupFragment_create_account_btn)
        // All four sign-up fields are still empty here.
        create.tap()
        assertEquals("Please fill in all fields", lastToast())
        activity.findViewById<EditText>(R.id.SignupFragment_fullname_editText).setText("Ada Lovelace")
        activity.findViewById<EditText>(R.id.SignupFragment_email_editText).setText("ada@example.org")
        activity.findViewById<EditText>(R.id.SignupFragment_pass_editText).setText("secret1")
        activity.findViewById<EditText>(R.id.SignupFragment_confirm_pass_editText).setText("secret2")
        // The fields are now filled but the passwords differ, which the match check catches.
        create.tap()
        assertEquals("Passwords do not match", lastToast())

        activity.findViewById<android.view.View>(R.id.SignupFragment_login_account_text).tap()
        assertEquals(R.id.fragmentLogin, activity.destination())
        activity.findViewById<android.view.View>(R.id.LoginFragment_Forgot_password_text).tap()
        assertEquals(R.id.fragmentForgotPassword, activity.destination())
    }
}
