/*
 * Gives the content rating controller its repository, read through the session use case on each
 * access.
 */
package content

import app.account.AuthRepository
import app.account.MiddlewareApi
import app1001.domain.usecase.ContentRatingController
import repository.DataRepositoryImpl
import usecase.SessionUseCase

class ContentLoader(val sessionUseCase: SessionUseCase) : ContentRatingController() {
    /**
     * Both casts throw ClassCastException unless the data repository is a DataRepositoryImpl whose
     * remote source is a MiddlewareApi.
     */
    override val repository: AuthRepository
        get() = (sessionUseCase.sessionRepository.dataRepository as DataRepositoryImpl).remoteDataSource as MiddlewareApi
}
