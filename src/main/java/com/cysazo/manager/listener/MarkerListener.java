/*
 * Declares no methods. Implementing it adds only the type itself.
 */
package com.cysazo.manager.listener;

public interface MarkerListener {
}
