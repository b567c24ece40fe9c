package app.ui.containers

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app1001.common.domain.model.cms.Container
import joins.callComposable

/** A container's row in compiled form: its title; a tap opens the container. */
@Suppress("UNUSED_PARAMETER")
fun ContainerRow(container: Container, onItemClick: (Container) -> Unit, title: String, composer: Composer, changed: Int) =
    callComposable(composer) { Text(title, Modifier.clickable { onItemClick(container) }) }
