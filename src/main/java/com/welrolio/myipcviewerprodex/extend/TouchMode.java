/*
 * Three package-private touch mode constants: NONE, DRAG and ZOOM.
 */
package com.welrolio.myipcviewerprodex.extend;

enum TouchMode {
	NONE, DRAG, ZOOM
}
