/*
 * Wraps one SessionRepository as a public property; declares no methods.
 */
package usecase

import auth.SessionRepository

class SessionUseCase(val sessionRepository: SessionRepository)
