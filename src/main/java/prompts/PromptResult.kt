package prompts

/** The user's answer to a yes/no prompt. */
sealed interface PromptResult

data object PromptAccepted : PromptResult

data object PromptDeclined : PromptResult
