package app.flow

import androidx.lifecycle.ViewModel

/**
 * The view model ServiceProvider builds in case 16; constructor only so far. The class stands in
 * ChannelViewModel.java too, which is not in the build yet (its channel state and load coroutine
 * are missing); that copy replaces this file when it comes in.
 */
class ChannelViewModel : ViewModel()
