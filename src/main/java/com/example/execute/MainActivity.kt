/*
 * Builds the app-list view model when the activity is created and immediately asks it to refresh
 * with a full reload.
 */
package com.example.execute

import android.app.Activity
import android.os.Bundle
import unnamed.AppListViewModel

class MainActivity : Activity() {
    lateinit var viewModel: AppListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = AppListViewModel(application)
        viewModel.refresh(reload = true)
    }
}
