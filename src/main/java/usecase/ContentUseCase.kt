/*
 * Carries a ContentRepository plus an int kind, with no behaviour.
 */
package usecase

import repository.ContentRepository

class ContentUseCase(val contentRepository: ContentRepository, val kind: Int)
