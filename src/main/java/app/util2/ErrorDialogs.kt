@file:JvmMultifileClass
@file:JvmName("AppUtilsKt")

package app.util2

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.settings.ViewModelActionLambda
import app1001.common.domain.model.cms.ApplicationStatus
import dialog.ErrorDialogContent
import functions.Action2
import functions.ActionListener
import query.QueryNormalizer
import resources.StringResources
import rows.SwitchRow
import tv.app1001.android.R

@Composable
fun showErrorDialog(
    @DrawableRes icon: Int,
    title: String?,
    description: String?,
    buttonText: String?,
    showContinue: Boolean,
    action: Action2
) {
    QueryNormalizer.render(
        null,
        0L,
        0L,
        ErrorDialogContent(icon, title, description, buttonText, action, showContinue)
    )

    SwitchRow.trackScreen("Error Dialog", "error")
}

@Composable
fun showErrorForStatus(
    status: ApplicationStatus,
    listener: ActionListener,
    allowContinue: Boolean,
    showContinue: Boolean
) {
    val icon = when (status) {
        ApplicationStatus.ACTIVE, ApplicationStatus.MAINTENANCE -> R.drawable.settings
        ApplicationStatus.ERROR, ApplicationStatus.NO_OP -> R.drawable.generic_error
        ApplicationStatus.SIDELOADED -> R.drawable.generic_error
        ApplicationStatus.OFFLINE -> R.drawable.wifi_off
        ApplicationStatus.GEOBLOCKED -> R.drawable.location_off
        ApplicationStatus.VPN_CONNECTED -> R.drawable.no_network
    }

    val title = when (status) {
        // Geoblock shows a description but no title and no button.
        ApplicationStatus.ACTIVE, ApplicationStatus.GEOBLOCKED -> null
        ApplicationStatus.MAINTENANCE -> StringResources.load(R.string.maintenceErrorTitle)
        ApplicationStatus.ERROR, ApplicationStatus.NO_OP -> StringResources.load(R.string.genericErrorTitle)
        ApplicationStatus.SIDELOADED -> StringResources.load(R.string.appIsSideloadedTitle)
        ApplicationStatus.OFFLINE -> StringResources.load(R.string.noInternetErrorTitle)
        ApplicationStatus.VPN_CONNECTED -> StringResources.load(R.string.vpnErrorMessageTitle)
    }

    val description = when (status) {
        ApplicationStatus.ACTIVE -> null
        // Maintenance and generic errors share the maintenance description.
        ApplicationStatus.MAINTENANCE,
        ApplicationStatus.ERROR -> StringResources.load(R.string.maintenceErrorDescription)

        ApplicationStatus.NO_OP -> StringResources.load(R.string.genericErrorDescription)
        ApplicationStatus.SIDELOADED -> StringResources.load(R.string.appIsSideloadedDescription)
        ApplicationStatus.OFFLINE -> StringResources.load(R.string.noInternetErrorDescription)
        ApplicationStatus.GEOBLOCKED -> StringResources.load(R.string.geoblockErrorDescription)
        ApplicationStatus.VPN_CONNECTED -> StringResources.load(R.string.vpnErrorMessage)
    }

    val buttonText = when (status) {
        ApplicationStatus.ACTIVE ->
            null

        ApplicationStatus.OFFLINE,
        ApplicationStatus.MAINTENANCE,
        ApplicationStatus.ERROR,
        ApplicationStatus.NO_OP -> StringResources.load(R.string.tryAgain)

        // A sideloaded app shows a continue button only when allowContinue is set. Otherwise the
        // dialog has no button.
        ApplicationStatus.SIDELOADED ->
            if (allowContinue) StringResources.load(R.string.continueButton) else null

        ApplicationStatus.GEOBLOCKED ->
            null

        ApplicationStatus.VPN_CONNECTED ->
            StringResources.load(R.string.tryAgain)
    }

    showErrorDialog(
        icon = icon,
        title = title,
        description = description,
        buttonText = buttonText,
        showContinue = showContinue,
        action = remember(listener, status) { ViewModelActionLambda(4, listener, status) }
    )
}
