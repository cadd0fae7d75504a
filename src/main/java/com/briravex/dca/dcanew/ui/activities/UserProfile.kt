/*
 * Keeps a balance and a nickname for the profile screen, both stored in the private "UserPrefs"
 * SharedPreferences. onCreate reads the saved values and shows them, then wires the quick-add,
 * deposit and withdraw buttons to DepositBalance and withdrawBalance. Those methods read the
 * stored balance, write the new one and refresh the text. The edit button opens a dialog that
 * saves a new nickname the same way. SharedPreferences holds the balance, and the TextView only
 * mirrors it.
 */
package com.briravex.dca.dcanew.ui.activities

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.briravex.dca.R
import com.briravex.dca.databinding.ActivityUserProfileBinding

class UserProfile : AppCompatActivity() {

    private lateinit var binding: ActivityUserProfileBinding
    private lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPreferences = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)

        val balanceTextView: TextView = findViewById(R.id.balance_amount)
        val editMoney: EditText = findViewById(R.id.edit_money)
        val add10Button: Button = findViewById(R.id.btn_add_10)
        val add20Button: Button = findViewById(R.id.btn_add_20)
        val depositButton: Button = findViewById(R.id.btn_Deposit_balance)
        val withdrawButton: Button = findViewById(R.id.btn_withdraw_balance)

        // These defaults apply before anything has been saved: the balance 0.0 shows as "$0.00"
        // and the nickname as "Nickname".
        val savedBalance = sharedPreferences.getFloat("balance", 0.0f)
        val savedNickname = sharedPreferences.getString("nickname", "Nickname")

        // The first $ is a literal dollar sign in front of the template expression. %.2f rounds to
        // two decimals in the device's default locale, so 12.5f shows as "$12.50".
        balanceTextView.text = "$${String.format("%.2f", savedBalance)}"
        binding.userNickname.text = savedNickname

        add10Button.setOnClickListener {
            DepositBalance(10.0f, balanceTextView)
        }

        add20Button.setOnClickListener {
            DepositBalance(20.0f, balanceTextView)
        }

        depositButton.setOnClickListener {
            val enteredAmount = editMoney.text.toString()
            // Text that doesn't parse as a Float, such as "abc", gives null and only shows a
            // toast, leaving the stored balance untouched.
            val amount = enteredAmount.toFloatOrNull()
            if (amount != null) {
                DepositBalance(amount, balanceTextView)
            } else {
                Toast.makeText(this, "Enter a valid amount", Toast.LENGTH_SHORT).show()
            }
        }

        withdrawButton.setOnClickListener {
            val enteredAmount = editMoney.text.toString()
            val amount = enteredAmount.toFloatOrNull()
            if (amount != null) {
                withdrawBalance(amount, balanceTextView)
            } else {
                Toast.makeText(this, "Enter a valid amount", Toast.LENGTH_SHORT).show()
            }
        }

        binding.editProfile.setOnClickListener {
            // Show the nickname dialog box
            showEditNicknameDialogBox()
        }
    }

    // Function to show the dialog box for editing the nickname
    private fun showEditNicknameDialogBox() {
        // A fresh EditText is built on every call, so the dialog always opens empty instead of
        // showing the current nickname.
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Edit nickname")
        builder.setMessage("Enter your nickname")

        // Create an EditText to allow input
        val input = EditText(this)
        input.inputType = InputType.TYPE_CLASS_TEXT  // Set to accept text input
        builder.setView(input)

        builder.setPositiveButton("Confirm") { _, _ ->
            val enteredNickname = input.text.toString()
            // Only a fully empty entry is rejected. A name made of spaces passes isNotEmpty and is
            // saved as it is.
            if (enteredNickname.isNotEmpty()) {
                // Save the nickname
                val editor = sharedPreferences.edit()
                editor.putString("nickname", enteredNickname)
                editor.apply()  // Asynchronously save the data

                // Update the displayed nickname
                binding.userNickname.text = enteredNickname

            } else {
                Toast.makeText(this, "Invalid nickname", Toast.LENGTH_SHORT).show()
            }
        }

        // Set up the Cancel button
        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }

        // Show the dialog
        builder.show()
    }

    /**
     * Reads the balance from preferences rather than the TextView, adds the amount, stores the
     * result and refreshes the display. apply() updates the in-memory preferences at once, so
     * quick taps add up: 0 + 10 + 20 gives "$30.00". The amount field is cleared even after a
     * quick-add tap.
     */
    private fun DepositBalance(amount: Float, balanceTextView: TextView) {
        val currentBalance = sharedPreferences.getFloat("balance", 0.0f)
        val newBalance = currentBalance + amount

        val editor = sharedPreferences.edit()
        editor.putFloat("balance", newBalance)
        editor.apply()

        balanceTextView.text = "$${String.format("%.2f", newBalance)}"
        binding.editMoney.text.clear()
    }

    private fun withdrawBalance(amount: Float, balanceTextView: TextView) {
        val currentBalance = sharedPreferences.getFloat("balance", 0.0f)

        // Withdrawing the whole balance is allowed: 15 from 15.00 leaves "$0.00". Withdrawing 20
        // from 15.00 only shows the toast, and the typed amount stays in the field.
        if (currentBalance >= amount) {
            val newBalance = currentBalance - amount

            val editor = sharedPreferences.edit()
            editor.putFloat("balance", newBalance)
            editor.apply()

            balanceTextView.text = "$${String.format("%.2f", newBalance)}"
            binding.editMoney.text.clear()
        } else {
            Toast.makeText(this, "Insufficient balance!", Toast.LENGTH_SHORT).show()
        }
    }
}
