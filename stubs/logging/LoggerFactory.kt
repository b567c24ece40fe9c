// SLF4J's LoggerFactory.
package logging

typealias LoggerFactory = org.slf4j.LoggerFactory
