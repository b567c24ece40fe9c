package features

// The recommendations a feature configuration carries, as the middleware repository gives them.
typealias RecommendationsResult = app.middleware.repository.RecommendationsResult
