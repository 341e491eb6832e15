/*
 * Marker event with no fields, so its type alone is the signal.
 */
package cor.com.module.events

class UpdateLanguageEvent
