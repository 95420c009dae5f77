/*
 * Declares an empty class with no fields or methods.
 */
package com.dordavo.org.autotemplate.ui;

public class Mvc {

}
