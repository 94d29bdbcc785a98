/*
 * Parallel corner arrays; index i of x1, y1, x2 and y2 gives one mask rectangle.
 */
package com.daltavia.sdk;

public class OSDMaskArea {
	 public int []x1;//4
     public int []y1;//4
     public int []x2;//4
     public int []y2;//4
}
