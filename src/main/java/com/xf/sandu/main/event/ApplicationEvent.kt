/*
 * Wraps one read-only Boolean, agreed, in an object that can be passed around as an event.
 */
package com.xf.sandu.main.event

class ApplicationEvent (val agreed:Boolean)
