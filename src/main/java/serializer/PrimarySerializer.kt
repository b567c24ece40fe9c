package serializer

class PrimarySerializer : StringSerializer() {
    companion object {
        @JvmField
        val INSTANCE = PrimarySerializer()
    }
}
