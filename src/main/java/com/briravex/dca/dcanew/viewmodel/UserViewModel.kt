/*
 * Runs user account calls against a remote repository and publishes each result as LiveData for
 * the UI to observe. Each public method launches a coroutine in viewModelScope, makes one
 * repository call, and posts the outcome to a private MutableLiveData whose read-only view is
 * exposed below it. Because results go through postValue, observers receive them asynchronously,
 * and overlapping calls may post in either order. Login and fetchAllUsers share the networkError
 * flag, and the two single-user fetches share userDetails.
 */
package com.briravex.dca.dcanew.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briravex.dca.dcanew.remoteApi.models.User
import com.briravex.dca.dcanew.remoteApi.models.UserLoginRequest
import com.briravex.dca.dcanew.remoteApi.repos.UserReposRemote
import kotlinx.coroutines.launch

class UserViewModel(private val repository: UserReposRemote) : ViewModel() {

    private val _allUsers = MutableLiveData<List<User>>()
    private val _userDetails = MutableLiveData<User>()
    private val _isUserRegistered = MutableLiveData<Boolean>()
    private val _loginToken = MutableLiveData<String?>()
    private val _isUserDeleted = MutableLiveData<Boolean>()
    private val _networkError = MutableLiveData<Boolean>()
    private val _userByEmail = MutableLiveData<User?>()

    val userByEmail: LiveData<User?> = _userByEmail

    val allUsers: LiveData<List<User>> get() = _allUsers
    val userDetails: LiveData<User> get() = _userDetails
    val isUserRegistered: LiveData<Boolean> get() = _isUserRegistered
    val loginToken: LiveData<String?> get() = _loginToken
    val isUserDeleted: LiveData<Boolean> get() = _isUserDeleted
    val networkError: LiveData<Boolean> get() = _networkError

    fun registerUser(user: User) {
        viewModelScope.launch {
            try {
                val response = repository.register(user)
                // Only 201 counts as success, so a 200 reply falls to the else branch and posts
                // false; observers cannot tell a 409 conflict from other failures except through
                // the log.
                when (response.code()) {
                    201 -> {
                        val apiResponse = response.body()
                        Log.d("UserViewModel", "Success: ${apiResponse?.message}")
                        _isUserRegistered.postValue(true)
                    }
                    409 -> {
                        val apiResponse = response.body()
                        Log.e("UserViewModel", "Conflict: ${apiResponse?.message}")
                        _isUserRegistered.postValue(false)
                    }
                    else -> {
                        // Reads the raw error body text for logging, since body() holds no parsed
                        // value for a non-2xx response.
                        val errorBody = response.errorBody()?.string()
                        Log.e("UserViewModel", "Registration failed: ${response.code()} - ${response.message()} - $errorBody")
                        _isUserRegistered.postValue(false)
                    }
                }
            } catch (e: Exception) {
                Log.e("UserViewModel", "Registration error: ${e.message}")
                // An exception from the call or from reading the response posts false, the same as
                // any failed registration.
                _isUserRegistered.postValue(false)
            }
        }
    }

    fun loginUser(request: UserLoginRequest) {
        viewModelScope.launch {
            try {
                val response = repository.login(request)
                if (response.isSuccessful) {
                    // The body is read as a map and its token entry is cast to a string; a missing
                    // body gives a null token, while a body that is not a map or a non-string
                    // token throws and is handled by the catch below.
                    val token = (response.body() as Map<*, *>?)?.get("token") as String?
                    _loginToken.postValue(token)
                    _networkError.postValue(false)
                } else {
                    Log.e("UserViewModel", "Login failed: ${response.code()}")
                    // An HTTP failure clears the token but leaves networkError at its previous
                    // value; only an exception sets it to true.
                    _loginToken.postValue(null)
                }
            } catch (e: Exception) {
                Log.e("UserViewModel", "Login exception: ${e.message}")
                _networkError.postValue(true)
                _loginToken.postValue(null)
            }
        }
    }

    fun fetchAllUsers(token: String) {
        viewModelScope.launch {
            try {
                val response = repository.getAllUsers(token)
                if (response.isSuccessful) {
                    _allUsers.postValue(response.body())
                    _networkError.postValue(false)
                } else {
                    Log.e("UserViewModel", "Fetch users failed: ${response.code()}")
                    // Unlike login, an HTTP failure here is also reported through networkError.
                    _networkError.postValue(true)
                }
            } catch (e: Exception) {
                Log.e("UserViewModel", "Fetch users exception: ${e.message}")
                _networkError.postValue(true)
            }
        }
    }

    fun fetchUserById(token: String, userId: Int) {
        viewModelScope.launch {
            try {
                val response = repository.getUserById(token, userId)
                // The body is posted whatever the status code, so with Retrofit an error reply
                // posts null to userDetails; exceptions are only logged and post nothing.
                _userDetails.postValue(response.body())
            } catch (e: Exception) {
                Log.e("UserViewModel", "Get user by ID error: ${e.message}")
            }
        }
    }

    fun fetchUserByEmail(token: String, email: String) {
        viewModelScope.launch {
            try {
                val response = repository.getUserByEmail(token, email)
                // Writes to userDetails, so observers of that value cannot tell whether an email
                // lookup or an ID lookup produced it.
                _userDetails.postValue(response.body())
                Log.d("UserViewModel", "User response body: ${response.body()}")
            } catch (e: Exception) {
                Log.e("UserViewModel", "Get user by email error: ${e.message}")
            }
        }
    }

    fun updateUser(token: String, userId: Int, user: User) {
        viewModelScope.launch {
            try {
                val response = repository.updateUser(token, userId, user)
                // No LiveData is updated, so the outcome of an update is visible only in the log.
                if (!response.isSuccessful) {
                    Log.e("UserViewModel", "Update failed: ${response.code()}")
                }
            } catch (e: Exception) {
                Log.e("UserViewModel", "Update error: ${e.message}")
            }
        }
    }

    fun deleteUser(token: String, userId: Int) {
        viewModelScope.launch {
            try {
                val response = repository.deleteUser(token, userId)
                // The success flag is posted before the failure is logged, so observers get false
                // for any non-2xx reply as well as for exceptions.
                _isUserDeleted.postValue(response.isSuccessful)
                if (!response.isSuccessful) {
                    Log.e("UserViewModel", "Delete failed: ${response.code()}")
                }
            } catch (e: Exception) {
                Log.e("UserViewModel", "Delete error: ${e.message}")
                _isUserDeleted.postValue(false)
            }
        }
    }

    fun clearUsers() {
        // Posts an empty list rather than null, so observers of allUsers can keep treating the
        // value as a list.
        _allUsers.postValue(emptyList())
    }
}
