/*
 * Exposes an OkHttp response body as Ktor outgoing content. It streams the bytes through one
 * channel made at construction and copies the body's length and content type.
 */
package com.npaw.bitmovin

import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import okhttp3.ResponseBody

internal class OkHttpBody(body: ResponseBody) : OutgoingContent.ReadChannelContent() {
  private val bodyChannel: ByteReadChannel = body.source().inputStream().toByteReadChannel()
  override val contentLength: Long = body.contentLength()
  override val contentType: ContentType? = body.contentType()
    ?.toString()
    ?.let { ContentType.parse(it) }

  override fun readFrom(): ByteReadChannel = bodyChannel
}
