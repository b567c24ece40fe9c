/*
 * Packs several unrelated helpers into one type, with payload and counter read differently for
 * each use: a size-ordered weak-reference bitmap store, a lazily loaded codec list, a stream-type
 * reader factory with caption descriptor parsing, a growable char buffer, a variable-length
 * integer reader and a cast state tracker. Most methods cast payload to the type they expect, so
 * each must be paired with a constructor that stored that type. The synchronized bitmap methods
 * share counter as an operation count that triggers pruning.
 */
package player.state

import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import animation.Easing
import animation.Keyframe
import assets.GetAssetHistoryContinuation
import audio.MpegAudioReader
import cache.BitmapCache
import cache.BitmapEntry
import cache.BitmapResult
import cast.CastController
import castevents.CastStateEvent
import codec.CodecInfoProvider
import coil.memory.MemoryCache.Key
import collection.MutableIntMap
import com.google.android.gms.cast.framework.CastStateListener
import datasource.DataSource
import events.EventDispatcher
import extractor.ExtractorInput
import hls.HlsDataSourceFactory
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import app.media.DataSourceCounter
import media.FormatBuilder
import media.MimeTypeUtil
import pool.CharPools
import pool.PoolLimits
import scope.ResultScope
import support.PeriodicTask
import support.ReaderConfig
import transport.AdtsReader
import transport.AuxiliaryDataReader
import transport.DolbyReader
import transport.DtsReader
import transport.H264Reader
import transport.H265Reader
import transport.LatmReader
import transport.Mpeg2VideoReader
import transport.Mpeg4VideoReader
import transport.MpeghReader
import transport.PassthroughTrack
import transport.PayloadReader
import transport.PesReader
import util.ParsableBytes

// Shared holder whose [payload] and [counter] meaning depends on [kind].
class TypedHolder : CodecInfoProvider, BitmapCache, HlsDataSourceFactory, CastStateListener {
    val kind: Int
    /**
     * Has a different meaning for each use: operation count for the bitmap store, used length of
     * the char buffer, bit flags for isFlagSet, the MediaCodecList kind, the last cast state, or
     * bytes consumed by readVariableLengthLong.
     */
    var counter = 0
    var payload: Any? = null

    override fun createDataSource(i: Int): DataSource {
        // An argument of 1 is replaced by counter before the call goes to the wrapped factory. For
        // example, counter 8 turns createDataSource(1) into createDataSource(8), while other
        // values pass through unchanged.
        return (payload as HlsDataSourceFactory).createDataSource(if (i == 1) counter else i)
    }

    override fun isFeatureRequired(s1: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureRequired(s1)
    }

    override fun isFeatureSupported(s1: String, s2: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureSupported(s1)
    }
    @Synchronized override fun putBitmap(key: Key, bitmap: Bitmap, dependencies: Map<*, *>, sizeBytes: Int) {
        val memory = payload as LinkedHashMap<Key, Any>
        // Each key maps to a list kept in descending sizeBytes order, which is created and stored
        // on first use.
        val list = memory[key] as ArrayList<BitmapEntry>? ?: arrayListOf<BitmapEntry>().also { memory[key] = it }
        val identityHash = System.identityHashCode(bitmap)
        val entry = BitmapEntry(identityHash, WeakReference(bitmap), dependencies, sizeBytes)

        // Finds the first entry no larger than the new one, so inserting there keeps the order.
        // Sizes [300, 200, 100] with a new 200 give index 1.
        val index = list.indexOfFirst { sizeBytes >= (it as BitmapEntry).sizeBytes }
        if (index == -1) {
            list.add(entry)
        } else {
            val oldEntry = list[index] as BitmapEntry
            if (oldEntry.identityHashCode == identityHash && oldEntry.bitmap.get() === bitmap) {
                // The old entry can be safely replaced.
                list[index] = entry
            } else {
                // A different bitmap of equal size goes ahead of the old one, giving [300, new
                // 200, 200, 100].
                list.add(index, entry)
            }
        }

        // Check the references periodically.
        if (counter++ >= 10) removeClearedReferences()
    }
    @Synchronized override fun onTrimMemory(i: Int) {
        if (i >= 10 && i != 20) removeClearedReferences()
    }
    fun enqueueRequest(i: Int, f: Float?): Keyframe {
        return Keyframe(f, Easing.DEFAULT).apply {
            mode = 0
            (payload as MutableIntMap).put(i, this)
        }
    }
    @Synchronized override fun getBitmap(key: Key): BitmapResult? {
        val entries = (payload as LinkedHashMap<Key, Any>)[key] as ArrayList<BitmapEntry>?
            ?: return null

        // Returns the first entry whose bitmap is still reachable, which is the largest live one
        // given the list order. Cleared entries are skipped but not removed, and a missing key
        // returns null without counting.
        var result: BitmapResult? = null
        for (entry in entries) {
            val cachedValue = entry.bitmap.get() as Bitmap?
            val bitmap = cachedValue?.let { BitmapResult(it, entry.extras) }
            if (bitmap != null) {
                result = bitmap
                break
            }
        }

        // Check the references periodically.
        if (counter++ >= 10) removeClearedReferences()

        return result
    }
    fun removeClearedReferences() {
        // After this reset, the eleventh following put or get call prunes again, because each call
        // checks counter before incrementing it.
        counter = 0
        val iterator = (payload as LinkedHashMap<*, *>).values.iterator()
        while (iterator.hasNext()) {
            val entries = iterator.next() as ArrayList<BitmapEntry>

            // Use a less costly algorithm for single element collections.
            if (entries.size <= 1) {
                // Remove the collection if its entry is empty.
                if (entries.firstOrNull()?.bitmap?.get() == null) {
                    // A list of zero or one entry is dropped from the map when it holds no live
                    // bitmap.
                    iterator.remove()
                }
                continue
            }

            var removedEntries = 0
            for (i in entries.indices) {
                // Each removal shifts later entries left, so the loop index is reduced by the
                // removals so far. With [cleared, live, cleared], the loop removes at 0, keeps at
                // 0, then removes at 1.
                val entryIndex = i - removedEntries
                val entry = entries[entryIndex]

                if (entry.bitmap.get() == null) {
                    entries.removeAt(entryIndex)
                    removedEntries++
                }
            }
            // Remove the collection if it's empty.
            if (entries.isEmpty()) {
                iterator.remove()
            }
        }
    }
    override fun getCodecCount(): Int {
        // Loads MediaCodecList(counter).codecInfos on the first call and reuses it afterwards.
        // payload must be null or already that array.
        if (payload == null) payload = MediaCodecList(counter).codecInfos
        return (payload as Array<MediaCodecInfo>).size
    }
    override fun getCodecInfoAt(i: Int): MediaCodecInfo {
        if (payload == null) payload = MediaCodecList(counter).codecInfos
        return (payload as Array<MediaCodecInfo>)[i]
    }
    fun createPayloadReader(i: Int, streamInfo: GetAssetHistoryContinuation): PayloadReader? {
        val language = streamInfo.language as String

        // Maps a stream type number to a reader, and some counter bits veto a type. Flag 2 drops
        // types 15 and 17, flag 4 drops 27, flag 16 drops 134, and 130 needs flag 64. Flags 1 and
        // 8 are passed to H264Reader, and unlisted types give null.
        return when (i) {
            2 -> PesReader(Mpeg2VideoReader(ResultScope(parseCea608Descriptors(streamInfo)), "video/mp2t"))
            3, 4 -> PesReader(MpegAudioReader(language, streamInfo.roleFlags(), "video/mp2t"))
            15 -> {
                if (!isFlagSet(2)) PesReader(AdtsReader(streamInfo.roleFlags(), language, "video/mp2t", false))
                else null
            }
            16 -> PesReader(Mpeg4VideoReader(ResultScope(parseCea608Descriptors(streamInfo))))
            17 -> {
                if (!isFlagSet(2)) PesReader(LatmReader(language, streamInfo.roleFlags()))
                else null
            }
            21 -> PesReader(AuxiliaryDataReader())
            27 -> {
                if (!isFlagSet(4)) {
                    val descriptors = parseCea608Descriptors(streamInfo)
                    PesReader(H264Reader(ReaderConfig(descriptors, 14), isFlagSet(1), isFlagSet(8)))
                } else null
            }
            36 -> PesReader(H265Reader(ReaderConfig(parseCea608Descriptors(streamInfo), 14)))
            45 -> PesReader(MpeghReader())
            89 -> PesReader(AuxiliaryDataReader(streamInfo.subtitleInfos as List<*>))
            128 -> PesReader(Mpeg2VideoReader(ResultScope(parseCea608Descriptors(streamInfo)), "video/mp2t"))
            129, 135 -> PesReader(DolbyReader(streamInfo.roleFlags(), 0, language, "video/mp2t"))
            130 -> {
                if (!isFlagSet(64)) null
                else PesReader(DtsReader(language, streamInfo.roleFlags(), 4096))
            }
            134 -> {
                if (!isFlagSet(16)) PassthroughTrack(ReaderConfig("application/x-scte35"))
                else null
            }
            136 -> PesReader(DtsReader(language, streamInfo.roleFlags(), 4096))
            138 -> PesReader(DtsReader(language, streamInfo.roleFlags(), 4096))
            139 -> PesReader(DtsReader(language, streamInfo.roleFlags(), 5408))
            172 -> PesReader(DolbyReader(streamInfo.roleFlags(), 1, language, "video/mp2t"))
            257 -> PassthroughTrack(ReaderConfig("application/vnd.dvb.ait"))
            else -> null
        }
    }
    /**
     * Treats counter as a bitmask. For example, counter 6 makes isFlagSet(2) and isFlagSet(4) true
     * and isFlagSet(1) false.
     */
    fun isFlagSet(i: Int): Boolean = (i and counter) != 0
    fun ensureCapacity(length: Int, extra: Int) {
        val newCapacity = length + extra
        val character = payload as CharArray

        // Grows when the array has no room beyond length + extra, to at least double length. Size
        // 16, length 10 and extra 8 copy into 20 chars.
        if (character.size <= newCapacity) {
            payload = character.copyOf(maxOf(length * 2, newCapacity))
        }
    }
    fun parseCea608Descriptors(streamInfo: GetAssetHistoryContinuation): List<Any> {
        if (isFlagSet(32)) return payload as List<Any>

        val reader = ParsableBytes(streamInfo.descriptorBytes as ByteArray)
        // Starts from the stored list, so that list is returned unchanged when no tag 134
        // descriptor is found. With several such descriptors, the last one wins.
        var payload: List<Any> = payload as List<Any>
        while (reader.bytesLeft() > 0) {
            val descriptorTag = reader.readUnsignedByte()
            // descriptorEnd is the length byte plus the position after it, so the setPosition
            // below skips any bytes the loop did not read.
            val descriptorEnd = reader.readUnsignedByte() + reader.position
            if (descriptorTag == 134) {
                val formats = arrayListOf<Any>()
                // The low five bits hold the service count. Each service takes six bytes: three
                // language bytes, a flags byte, an extra flags byte and one skipped byte.
                val serviceCount = reader.readUnsignedByte() and 0x1f
                for (index in 0 until serviceCount) {
                    val serviceLanguage = reader.readString(3, StandardCharsets.UTF_8)
                    val serviceFlags = reader.readUnsignedByte()
                    // The top flag bit selects CEA-708, with the channel taken from the low six
                    // bits, so 0x85 gives channel 5. Otherwise the service is CEA-608 on channel
                    // 1.
                    val isDigital = (serviceFlags and 0x80) != 0
                    val serviceMimeType = if (isDigital) "application/cea-708" else "application/cea-608"
                    val serviceChannel = if (isDigital) serviceFlags and 0x3f else 1
                    val extraFlags = reader.readUnsignedByte().toByte()
                    reader.skipBytes(1)
                    var serviceInitializationData: List<ByteArray>? = null
                    if (isDigital) {
                        serviceInitializationData = Collections.singletonList(
                            if ((extraFlags.toInt() and 0x40) != 0) byteArrayOf(1) else byteArrayOf(0)
                        )
                    }
                    formats.add(
                        androidx.media3.common.a_2(
                            FormatBuilder().apply {
                                sampleMimeType = MimeTypeUtil.normalize(serviceMimeType)
                                language = serviceLanguage
                                accessibilityChannel = serviceChannel
                                initializationData = serviceInitializationData
                            }
                        )
                    )
                }
                payload = formats
            }
            reader.setPosition(descriptorEnd)
        }

        return payload
    }
    override fun secureDecodersExplicit(): Boolean = true
    override fun onCastStateChanged(state: Int) {
        // counter holds the last state and starts at 1 from the CastController constructor. An
        // event is posted when leaving or entering state 1: 1 to 2 posts, 2 to 3 does not, 3 to 1
        // posts. A repeated state returns early.
        val castState = counter
        if (state == castState) return

        val media = payload as CastController

        if (castState == 1) {
            media.eventBus.post(CastStateEvent())
        } else if (state == 1) {
            media.eventBus.post(CastStateEvent())
        }
        counter = state
    }
    constructor(kind: Int) {
        this.kind = kind
        // Picks the payload type from kind: 15 gets an empty list, 17 an 8-byte ParsableBytes, 18
        // a MutableIntMap with counter 300, 10 a StringBuilder, and all other kinds a
        // LinkedHashMap.
        payload = when (kind) {
            15 -> {
                counter = 0
                arrayListOf<Any>()
            }
            17 -> ParsableBytes(8)
            18 -> {
                counter = 300
                MutableIntMap()
            }
            10 -> {
                counter = 0
                StringBuilder()
            }
            else -> linkedMapOf<Any, Any>()
        }
    }
    constructor(seekPosition: DataSourceCounter, cause: IOException, errorOffset: Int) {
        kind = 9
        payload = cause
        counter = errorOffset
    }
    constructor(isBlotterProviderEnabled: Boolean, isMagicTetherConfigEnabled: Boolean, isNitrogenEnabled: Boolean) {
        kind = 5
        counter = if (!isBlotterProviderEnabled && !isMagicTetherConfigEnabled && !isNitrogenEnabled) 0 else 1
    }
    constructor(castContext: CastController) {
        kind = 19
        payload = castContext
        counter = 1
    }
    constructor(player: PeriodicTask) {
        kind = 0
        payload = player
        // Registers a listener built on this holder with the player's dispatcher, which must be an
        // EventDispatcher.
        val listener = DataSourceListener(this, 2)
        (player.dispatcher as EventDispatcher).addListener(listener)
    }
    constructor(length: Int, hlsDataSourceFactory: HlsDataSourceFactory) {
        kind = 8
        counter = length
        payload = hlsDataSourceFactory
    }
    constructor(data: Any?, counter: Int, kind: Int) {
        this.kind = kind
        this.counter = counter
        payload = data
    }
    constructor(counter: Int, data: Any?, kind: Int) {
        this.kind = kind
        this.counter = counter
        payload = data
    }
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }
    override fun toString(): String {
        return when (kind) {
            14 -> String(payload as CharArray, 0, counter)
            else -> super.toString()
        }
    }
    @Throws(IOException::class)
    fun readVariableLengthLong(input: ExtractorInput): Long {
        val scratch = payload as ParsableBytes
        input.peekFully(scratch.data, 0, 1, false)
        // Peeks one byte, whose leading zero bits give the count of extra bytes. A zero byte
        // returns Long.MIN_VALUE without advancing counter.
        val firstByte = 255 and scratch.data[0].toInt()

        if (firstByte == 0) return Long.MIN_VALUE

        var value = firstByte
        var mask = 0x80

        // Determine the number of bytes after the first byte used to define the value
        var offset = 0
        while ((firstByte and mask) == 0) {
            mask = mask shr 1
            offset++
        }
        // Clear the value flags of the first byte to get the actual value
        value = value and mask.inv()

        // Clears the marker bit, then appends each extra byte. For 0x41 0x02, the mask is 0x40 and
        // offset is 1, so value goes from 0x01 to 0x0102, which is 258.
        input.peekFully(scratch.data, 1, offset, false)
        for (index in 0 until offset) {
            value = value shl 8
            value = value or (0xff and scratch.data[1 + index].toInt())
        }

        // Bytes are only peeked, so counter records the total length read, which is 2 in the
        // example above.
        counter += 1 + offset

        return value.toLong()
    }
    fun recycleBuffer() {
        val instance = CharPools.shared
        val arr = payload as CharArray

        synchronized(instance) {
            val sizeInBytes = arr.size
            // The array joins the shared pool only while the pooled total plus its size stays
            // below PoolLimits.maxTotalChars; otherwise it is not kept.
            if (instance.a + sizeInBytes < PoolLimits.maxTotalChars) {
                instance.a += sizeInBytes
                (instance.b as ArrayDeque<CharArray>).addLast(arr)
            }
        }
    }
    fun append(text: String) {
        val textLength = text.length
        if (textLength == 0) return

        // counter is the used length, so the text is copied in at that offset after growth and
        // counter then advances by its length.
        ensureCapacity(counter, textLength)
        text.toCharArray(payload as CharArray, counter, 0, text.length)
        counter += textLength
    }
}
