package usecase

import middleware.MiddlewareRepository

class MiddlewareUseCase(val middlewareRepository: MiddlewareRepository, val kind: Int)
