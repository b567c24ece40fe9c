package model

import app1001.common.domain.model.cms.Container

/**
 * The state ComposeSheetLambda kind 2 draws: its containers while [showContainers], else the voucher form's four
 * fields under the header's title; [showAction] lets its action button show.
 */
data class ContentHolder(
    val header: Header = Header(),
    val showContainers: Boolean = false,
    val containers: Containers = Containers(),
    val firstField: String = "",
    val secondField: String = "",
    val thirdField: String = "",
    val fourthField: String = "",
    val showAction: Boolean = false,
) {
    data class Header(val info: Info = Info())
    data class Info(val title: String = "")
    data class Containers(private val list: List<Container> = emptyList()) {
        fun getContainerList(): List<Container> = list
    }
}
