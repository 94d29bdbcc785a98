/*
 * A single public String field held in a mutable object.
 */
package com.daltavia.sdk;

public class StrData {
	public String str;
}
