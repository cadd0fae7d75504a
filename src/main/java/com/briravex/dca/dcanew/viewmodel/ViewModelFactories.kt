/*
 * Factories that let ViewModelProvider build ViewModels that take a repository; each subclass
 * passes a lambda capturing its repository, and the shared create calls it.
 */
package com.briravex.dca.dcanew.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briravex.dca.dcanew.remoteApi.repos.UserReposRemote
import com.briravex.dca.dcanew.remoteApi.repos.old.PositionDetailRepos
import com.briravex.dca.dcanew.remoteApi.repos.old.PositionRepos

/**
 * Hands its repository to the one ViewModel that each factory below builds.
 */
open class RepositoryViewModelFactory(private val build: () -> ViewModel) : ViewModelProvider.Factory {
    /**
     * create ignores modelClass and casts whatever the lambda builds, so a request for a different
     * class is not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = build() as T
}

/**
 * Each create call runs the lambda again, building a new ViewModel over the same repository.
 */
class HistoryViewModelFactory(repository: PositionRepos) :
    RepositoryViewModelFactory({ HistoryViewModel(repository) })

class PositionViewModelFactory(repository: PositionRepos) :
    RepositoryViewModelFactory({ PositionViewModel(repository) })

class PositionDetailViewModelFactory(repository: PositionDetailRepos) :
    RepositoryViewModelFactory({ PositionDetailViewModel(repository) })

class UserViewModelFactory(repository: UserReposRemote) :
    RepositoryViewModelFactory({ UserViewModel(repository) })
