package content

import app1001.domain.usecase.ContentRatingController
import usecase.SessionUseCase

class ContentLoader(val sessionUseCase: SessionUseCase) : ContentRatingController()
