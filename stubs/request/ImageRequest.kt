// Coil: ImageRequest.
package request

typealias ImageRequest = coil3.request.ImageRequest
