/*
 * Checked exception carrying a message, optionally with an underlying cause.
 */
package com.alralin.common.utility;

public class Reflector$ReflectedException extends Exception
{
    public Reflector$ReflectedException(final String message) {
        super(message);
    }
    
    public Reflector$ReflectedException(final String s, final Throwable cause) {
        super(s, cause);
    }
}
