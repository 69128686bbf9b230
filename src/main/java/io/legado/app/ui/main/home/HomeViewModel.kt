package io.legado.app.ui.main.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.HomeListData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Observed by HomeFragment; each value set here replaces the fragment's whole item list.
     */
    val homeData = MutableLiveData<HomeListData>()

    fun loadHomeData(scope: CoroutineScope) {
        // Runs in the caller's scope on the IO dispatcher
        scope.launch(Dispatchers.IO) {
        }
    }

}
