/*
 * A checked exception with no fields or constructors of its own, so callers must declare or catch
 * it.
 */
package com.dordavo.org.utils.exception;

public class ProjectCheckException extends Exception {
}
