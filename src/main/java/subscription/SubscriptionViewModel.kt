package subscription

import kotlinx.coroutines.flow.StateFlow

/** The subscribe flow's state as its success event reads it: the option chosen and how it is paid. */
class SubscriptionViewModel(val uiState: StateFlow<SubscriptionUiState>)

class SubscriptionUiState(val selectedOption: SubscriptionOption?, val paymentMethod: String)

/** A subscription option: its title and its price. */
class SubscriptionOption(val optionTitle: String, val price: OptionPrice?)

/** An option's price; iq is its price in Iraqi dinars, with how often it is paid. */
class OptionPrice(val iq: PriceFrequency?)

class PriceFrequency(val frequency: String?)
