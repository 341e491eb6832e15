package cor.com.modulePersonal.event

/**
 * Posted after the user's avatar changed, so screens showing it reload it.
 */
class UpdateHeadEvent
