/*
 * Holds two int values for image flip and mirror state.
 */
package com.daltavia.sdk;

public class MirrorAndFlipState {
	public int isFlip;
	public int isMirror;
}
