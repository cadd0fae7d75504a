/*
 * Shows the stored profile and a locally kept balance, and lets the user change that balance and
 * save a nickname. Everything reads and writes the "UserPrefs" SharedPreferences file.
 * onViewCreated loads balance, email, UID and full name into the views, then wires the buttons to
 * DepositBalance or withdrawBalance. Each of those re-reads the stored balance, writes the new
 * total back and refreshes the balance text. The amount field is parsed on each click, and the
 * nickname dialog writes its own key to the same file.
 */
package com.briravex.dca.dcanew.ui.fragments.home

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.briravex.dca.databinding.FragmentProfileBinding
import com.briravex.dca.dcanew.remoteApi.client.ApiClient
import com.briravex.dca.dcanew.remoteApi.repos.UserReposRemote
import com.briravex.dca.dcanew.viewmodel.UserViewModel
import com.briravex.dca.dcanew.viewmodel.UserViewModelFactory

class FragmentProfile : Fragment() {

    /**
     * Set in onCreateView; the click handlers and both balance methods reach the amount field
     * through it.
     */
    private lateinit var binding: FragmentProfileBinding
    private lateinit var viewModel: UserViewModel
    /**
     * Assigned in onViewCreated, so DepositBalance, withdrawBalance and the nickname dialog only
     * work once the view exists.
     */
    private lateinit var sharedPreferences: SharedPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        // Initialize ViewModel with its factory
        val userRepos = UserReposRemote(ApiClient.userApiService)
        val userViewModelFactory = UserViewModelFactory(userRepos)
        // Scoped to this fragment, so the same UserViewModel instance comes back while the
        // fragment lives, and the factory supplies its repository only when one is first created.
        viewModel = ViewModelProvider(this, userViewModelFactory).get(UserViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedPreferences = requireContext().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)

        val Balance = binding.balanceAmount
        val EditBalance = binding.editMoney
        val add10 = binding.btnAdd10
        val add20 = binding.btnAdd20
        val depositBalanceBtn = binding.btnDepositBalance
        val withdrawBalanceBtn = binding.btnWithdrawBalance
        val UserEmail = binding.UserEmail
        val UserUID = binding.UserUID
        val UserFullName = binding.UserFullName


        // Missing keys fall back to defaults: no saved UID shows "UID: -1", no name shows "Name:
        // -" and a new user starts at 0.00.
        val savedBalance = sharedPreferences.getFloat("balance", 0.0f)
        val savedEmail = sharedPreferences.getString("email", "email")!!
        val savedUID = sharedPreferences.getInt("UID", -1)
        val savedFullName = sharedPreferences.getString("FULLNAME", "-")

        // The first $ in the template is a literal dollar sign, so a stored 12.5 shows as
        // "$12.50".
        val formattedBalance = String.format("%.2f", savedBalance)
        Balance.text = "$$formattedBalance"
        UserEmail.text = "Email: $savedEmail"
        UserUID.text = "UID: $savedUID"
        UserFullName.text = "Name: $savedFullName"

        // Quick-add buttons skip the text field and deposit a fixed amount.
        add10.setOnClickListener {
            DepositBalance(10f, Balance)
        }

        add20.setOnClickListener {
            DepositBalance(20f, Balance)
        }
        depositBalanceBtn.setOnClickListener {
            val enteredAmount = EditBalance.text.toString()
            // An empty or non-numeric field only shows a toast and leaves the stored balance
            // untouched.
            val amount = enteredAmount.toFloatOrNull()
            if (amount != null) {
                DepositBalance(amount, Balance)
            } else {
                Toast.makeText(requireContext(), "Enter a valid amount", Toast.LENGTH_SHORT).show()
            }

        }

        // Parsing matches the deposit button; the balance check happens inside withdrawBalance.
        withdrawBalanceBtn.setOnClickListener {
            val enteredAmount = EditBalance.text.toString()
            val amount = enteredAmount.toFloatOrNull()
            if (amount != null) {
                withdrawBalance(amount, Balance)
            } else {
                Toast.makeText(requireContext(), "Enter a valid amount", Toast.LENGTH_SHORT).show()
            }
        }
        binding.editProfile.setOnClickListener {
            showEditNicknameDialogBox()
        }

    }

    private fun showEditNicknameDialogBox() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Edit nickname")
        builder.setMessage("Enter your nickname")

        val input = EditText(requireContext())
        input.inputType = InputType.TYPE_CLASS_TEXT
        builder.setView(input)

        // Only a non-empty nickname is saved, under the "nickname" key; the dialog closes either
        // way after Confirm.
        builder.setPositiveButton("Confirm") { dialog, which ->
            val nickname = input.text.toString()
            if (nickname.isNotEmpty()) {
                val editor = sharedPreferences.edit()
                editor.putString("nickname", nickname)
                editor.apply()
            } else {
                Toast.makeText(requireContext(), "Invalid nickname", Toast.LENGTH_SHORT).show()
            }
        }

        builder.setNegativeButton("Cancel") { dialog, which ->
            dialog.dismiss()
        }

        builder.show()
    }

    /**
     * Reads the balance from storage rather than from the text view, so each deposit builds on the
     * last saved total: 2.50 plus 10 stores 12.5 and shows "$12.50". apply() writes in the
     * background, and the amount field is cleared afterwards.
     */
    private fun DepositBalance(amount: Float, balance: TextView) {
        val currentBalance = sharedPreferences.getFloat("balance", 0.0f)
        val totalBalance = currentBalance + amount
        val editor = sharedPreferences.edit()
        editor.putFloat("balance", totalBalance)
        editor.apply()
        val formattedBalance = String.format("%.2f", totalBalance)
        balance.text = "$$formattedBalance"
        binding.editMoney.text.clear()
    }

    private fun withdrawBalance(amount: Float, balance: TextView) {
        val currentBalance = sharedPreferences.getFloat("balance", 0.0f)
        // A withdrawal equal to the balance is allowed and leaves 0.00; a larger one only shows a
        // toast and keeps the entered text.
        if (currentBalance >= amount) {
            val totalBalance = currentBalance - amount
            val editor = sharedPreferences.edit()
            editor.putFloat("balance", totalBalance)
            editor.apply()
            val formattedBalance = String.format("%.2f", totalBalance)
            balance.text = "$$formattedBalance"
            binding.editMoney.text.clear()
        } else {
            Toast.makeText(requireContext(), "Insufficient balance!", Toast.LENGTH_SHORT).show()
        }
    }

}
