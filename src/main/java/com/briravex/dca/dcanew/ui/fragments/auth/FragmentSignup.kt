/*
 * Collects a new account's name, email and password, checks them locally, and asks UserViewModel
 * to register the user through a UserReposRemote built on ApiClient's service. The ViewModel is
 * created in onCreateView, before onViewCreated wires the buttons and observes isUserRegistered.
 * Each result hides the spinner and re-enables the button, then either returns to login or shows a
 * failure toast.
 */
package com.briravex.dca.dcanew.ui.fragments.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.briravex.dca.R
import com.briravex.dca.databinding.FragmentSignupBinding
import com.briravex.dca.dcanew.remoteApi.client.ApiClient
import com.briravex.dca.dcanew.remoteApi.models.User
import com.briravex.dca.dcanew.remoteApi.repos.UserReposRemote
import com.briravex.dca.dcanew.viewmodel.UserViewModel
import com.briravex.dca.dcanew.viewmodel.UserViewModelFactory

class FragmentSignup : Fragment() {
    lateinit var binding: FragmentSignupBinding
    private lateinit var viewModel: UserViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignupBinding.inflate(inflater, container, false)
        val repository = UserReposRemote(ApiClient.userApiService)
        // Scoped to this fragment, so the ViewModel and its registration result last as long as
        // the fragment, not just its view.
        viewModel = ViewModelProvider(this, UserViewModelFactory(repository))[UserViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val loadingIndicator = binding.signupProgressBar
        binding.SignupFragmentLoginAccountText.setOnClickListener {
            it.findNavController().navigate(R.id.action_fragmentSignup_to_fragmentLogin)
        }

        binding.SignupFragmentCreateAccountBtn.setOnClickListener {
            // All four fields are trimmed, so input made only of spaces counts as empty, and
            // passwords lose leading and trailing spaces.
            val fullName = binding.SignupFragmentFullnameEditText.text.toString().trim()
            val email = binding.SignupFragmentEmailEditText.text.toString().trim()
            val password = binding.SignupFragmentPassEditText.text.toString().trim()
            val confirmPassword = binding.SignupFragmentConfirmPassEditText.text.toString().trim()

            // Empty fields are checked before the match, so when every field is blank the user
            // sees only the fill-in message.
            if (fullName.isEmpty() || email.isEmpty() || password.isEmpty() || confirmPassword.isEmpty()) {
                Toast.makeText(requireContext(), "Please fill in all fields", Toast.LENGTH_SHORT).show()
            } else if (password != confirmPassword) {
                Toast.makeText(requireContext(), "Passwords do not match", Toast.LENGTH_SHORT).show()
            } else {
                // Disabled until the registration result arrives, so only one request is in flight.
                binding.SignupFragmentCreateAccountBtn.isEnabled = false
                loadingIndicator.visibility = View.VISIBLE
                viewModel.registerUser(User(full_name = fullName, email = email, password = password))
            }
        }

        // Observed with the view's lifecycle, so each recreated view gets its own observer and
        // none outlives its view.
        viewModel.isUserRegistered.observe(viewLifecycleOwner) { registered ->
            loadingIndicator.visibility = View.GONE
            binding.SignupFragmentCreateAccountBtn.isEnabled = true
            // True returns to login; false keeps the form filled so the user can edit it and
            // retry.
            if (registered) {
                Toast.makeText(requireContext(), "Account created. Please log in.", Toast.LENGTH_SHORT).show()
                view.findNavController().navigate(R.id.action_fragmentSignup_to_fragmentLogin)
            } else {
                Toast.makeText(requireContext(), "Registration failed. The email may already be taken.", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
