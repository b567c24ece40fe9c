package app.channels

/** The channel page's view model, by the name PagerItemContent gives it: the first-commit ChannelViewModel. */
typealias ChannelsViewModel = app.flow.ChannelViewModel
