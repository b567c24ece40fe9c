package content

import usecase.SessionUseCase

class ContentLoader(val sessionUseCase: SessionUseCase)
