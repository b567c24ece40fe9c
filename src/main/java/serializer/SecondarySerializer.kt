package serializer

class SecondarySerializer : StringSerializer() {
    companion object {
        @JvmField
        val INSTANCE = SecondarySerializer()
    }
}
