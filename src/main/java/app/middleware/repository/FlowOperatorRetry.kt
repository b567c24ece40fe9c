package app.middleware.repository

import connectivity.RetryPolicy
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retry

/**
 * The retrying form of the merged FlowOperator, as the player's reducer calls it: [upstream] is
 * collected again up to the policy's attempts, the policy's seconds apart; a last failure ends it.
 * The merged first-commit FlowOperator class retries by a policy function, not by this policy.
 */
fun FlowOperator(upstream: Flow<Any?>, policy: RetryPolicy): Flow<Any?> =
    upstream.retry(policy.attempts.toLong()) { delay(policy.delaySeconds * 1000L); true }.catch { policy.onRetry?.invoke() }
