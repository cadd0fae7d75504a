/*
 * Runs the login screen. A stored token skips the form and opens the main activity; otherwise the
 * form sends credentials through the view model, and the fragment reacts to its two LiveData
 * outputs. A returned token is saved with the typed email in shared preferences before the main
 * activity replaces the auth activity. While a request is pending, the login button stays disabled
 * and the progress bar shows, and both observers undo that.
 */
package com.briravex.dca.dcanew.ui.fragments.auth

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.briravex.dca.R
import com.briravex.dca.databinding.FragmentLoginBinding
import com.briravex.dca.dcanew.remoteApi.client.ApiClient
import com.briravex.dca.dcanew.remoteApi.models.UserLoginRequest
import com.briravex.dca.dcanew.remoteApi.repos.UserReposRemote
import com.briravex.dca.dcanew.ui.activities.activitiesUI.MainActivityUI
import com.briravex.dca.dcanew.viewmodel.UserViewModel
import com.briravex.dca.dcanew.viewmodel.UserViewModelFactory

class FragmentLogin : Fragment() {
    lateinit var binding: FragmentLoginBinding
    lateinit var sharedPreferences: SharedPreferences
    private lateinit var viewModel: UserViewModel
    /**
     * Holds the email from the last accepted login press, so the token observer, which fires
     * later, stores the address that went with that request.
     */
    var enteredEmail = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        // Initialize ViewModel
        val repository = UserReposRemote(ApiClient.userApiService)
        val viewModelFactory = UserViewModelFactory(repository)
        // The view model is scoped to this fragment and built through a factory because it needs
        // the remote repository passed in.
        viewModel = ViewModelProvider(this, viewModelFactory)[UserViewModel::class.java]

        return binding.root
    }
    override fun onViewCreated(view: View,savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedPreferences = requireActivity().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)

        // Any non-empty stored token counts as a signed-in session; no server check happens here.
        // The return skips wiring the form entirely.
        val authToken = sharedPreferences.getString("AUTH_TOKEN", null)
        if (!authToken.isNullOrEmpty()) {
            startActivity(Intent(requireContext(), MainActivityUI::class.java))
            requireActivity().finish()
            return
        }


        val loadingIndicator = binding.loginProgressBar
        binding.LoginFragmentRegisterText.setOnClickListener {
            it.findNavController().navigate(R.id.action_fragmentLogin_to_fragmentSignup)
        }

        binding.LoginFragmentForgotPasswordText.setOnClickListener {
            it.findNavController().navigate(R.id.action_fragmentLogin_to_fragmentForgotPassword)
        }

        binding.LoginFragmentLoginButton.setOnClickListener {
            // Both fields are trimmed, so input of only spaces counts as empty and shows the toast
            // instead of sending a request.
            val email = binding.LoginEditTextEmail.text.toString().trim()
            val password = binding.LoginPasswordEdittext.text.toString().trim()

            if (email.isNotEmpty() && password.isNotEmpty()) {
                enteredEmail = email
                val userLoginRequest = UserLoginRequest(email, password)
                // Disabling the button blocks a second request while one is pending.
                binding.LoginFragmentLoginButton.isEnabled = false
                loadingIndicator.visibility = View.VISIBLE
                viewModel.loginUser(userLoginRequest)
            } else {
                Toast.makeText(requireContext(), "Please enter both email and password", Toast.LENGTH_SHORT).show()
            }
        }

        // A null token is treated as rejected credentials, and a non-null token as success.
        viewModel.loginToken.observe(viewLifecycleOwner) { token ->
            loadingIndicator.visibility = View.GONE
            binding.LoginFragmentLoginButton.isEnabled = true
            if (token != null) {
                // apply() writes to disk asynchronously, but the in-memory preferences hold the
                // new values at once, so the next screen reading them sees them.
                sharedPreferences.edit().apply {
                    putString("email", enteredEmail)
                    putString("AUTH_TOKEN", token)
                    apply()
                }
                val intent = Intent(requireContext(), MainActivityUI::class.java)
                startActivity(intent)
                // Finishing the auth activity keeps back from the main screen from returning to
                // login.
                requireActivity().finish()
            } else {
                Toast.makeText(requireContext(), "Login failed. Please check your credentials.", Toast.LENGTH_SHORT).show()
            }
        }

        // Only true values act. A false value leaves the loading state alone, and the token
        // observer resets that state on its own.
        viewModel.networkError.observe(viewLifecycleOwner) { isError ->
            if (isError) {
                loadingIndicator.visibility = View.GONE
                binding.LoginFragmentLoginButton.isEnabled = true
                Toast.makeText(requireContext(), "Network error. Please try again.", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
