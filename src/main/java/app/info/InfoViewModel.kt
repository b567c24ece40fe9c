package app.info

import androidx.lifecycle.ViewModel

/**
 * The view model ServiceProvider builds in case 10; constructor only so far.
 */
class InfoViewModel : ViewModel()
