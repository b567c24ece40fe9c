package app.pager

/** The channel pager's state, by the name PagerItemContent gives it. */
typealias PageState = app.flow.ChannelState
