/*
 * Empty marker event; OpenPrivilegeFrag reloads its web page when it receives one.
 */
package com.xf.sandu.main.event;

public class OpenPrivilegeEvent {
}
