/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.galdanex.access.events;

public class CameraInit {
}
