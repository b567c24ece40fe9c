/*
 * Declares ContentPage, an empty class with no state or behaviour.
 */
package content

class ContentPage
