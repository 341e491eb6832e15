package com.lorrilin.router;

/**
 * Marker of a module's route interface.
 */
public interface RouterService {
}
