package ratings

/** The body of a rating the user gives, as the middleware takes it. */
typealias RatingRequest = network.RatingBody
