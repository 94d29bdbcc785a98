/*
 * Pairs an array of SDK discovery nodes with a count, as public fields.
 */
package com.welrolio.myipcviewerprodex.model;

import com.daltavia.sdk.FosDiscovery_Node;

public class DiscoveryResult
{
	public FosDiscovery_Node[] nodes;
	public Integer count;
}
