// kotlin-reflect internal: a class's descriptor, with the Java class it stands for when it has one.
package app.reflect.descriptors

class ClassDescriptor(val javaClass: Class<*>?)
