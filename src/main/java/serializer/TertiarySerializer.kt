package serializer

class TertiarySerializer : StringSerializer() {
    companion object {
        @JvmField
        val INSTANCE = TertiarySerializer()
    }
}
