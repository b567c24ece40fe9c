package app1001.common.domain.model.isp

/**
 * The partner that provides a piece of content, and where its content opens.
 */
data class ContentProviderMetadata(
    val contentProviderType: ContentProviderType,
    val externalUrl: String? = null,
)

// The order matters: the main view model branches on the ordinal.
enum class ContentProviderType {
    OSN,
    TOD,
}
