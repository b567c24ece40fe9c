/*
 * Holds a ContentRepository and an int kind; declares no methods.
 */
package usecase

import repository.ContentRepository

class AssetUseCase(val contentRepository: ContentRepository, val kind: Int)
