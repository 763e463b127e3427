/*
 * Empty marker event that carries no data, only the fact that it was posted.
 */
package com.xf.sandu.main.event;

public class CourseBuyEvent {
}
