/*
 * Carries a MiddlewareRepository and an int kind; declares no methods.
 */
package usecase

import app.middleware.repository.MiddlewareRepository

class MiddlewareUseCase(val middlewareRepository: MiddlewareRepository, val kind: Int)
