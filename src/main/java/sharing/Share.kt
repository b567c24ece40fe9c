package sharing

import android.content.Context
import android.content.Intent
import app1001.common.domain.model.MediaAsset
import content.ContentType

/** Offers the asset's link to the apps that can send it. */
fun MediaAsset.share(context: Context, type: ContentType) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, "https://www.streaming.example/${type.path}/$id")
    context.startActivity(Intent.createChooser(send, title))
}
