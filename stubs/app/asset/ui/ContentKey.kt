// The image loader's key of a request (an image library's own class): what the request loads.
package app.asset.ui

class ContentKey(val data: Any?)
