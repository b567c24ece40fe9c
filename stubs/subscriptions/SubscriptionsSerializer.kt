// kotlinx.serialization's generated serializer of a class holding a list of subscriptions: the serializer of each
// item, whose list the class's descriptor builder describes.
package subscriptions

import kotlinx.serialization.KSerializer

class SubscriptionsSerializer(val itemSerializer: KSerializer<*>)
